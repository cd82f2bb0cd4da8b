/*
 * Server addresses: the address configured for a host key, joined with a path.
 */
package com.brilavan.core.common.utils;

import android.content.Context;

import com.brilavan.core.kinetic.jni.MmChnlManager;

public class m {
    public static String d(Context context, boolean flag, String hostKey, String path) {
        return MmChnlManager.getValueForKey(hostKey) + path;
    }
}
