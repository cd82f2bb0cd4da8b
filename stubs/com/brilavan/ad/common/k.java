/*
 * Stand-in for the ad SDK's core: the native data of an ad, and the application.
 */
package com.brilavan.ad.common;

import android.app.Application;
import android.content.Context;

import app.core.base.manager.CoreManager;

import com.brilavan.ad.nat.NativeData;

public class k {
    private static final k instance = new k();

    public static k y() {
        return instance;
    }

    public NativeData A(g_2 ad) {
        return ad.nativeData;
    }

    public Application getApplication() {
        return CoreManager.getInstance().getApplication();
    }

    public Context x() {
        return CoreManager.getInstance().getContext();
    }
}
