/*
 * Stand-in for the ad SDK's manager: it keeps the application and the resumed activity and logs
 * each lifecycle call.
 */
package com.brilavan.ad.common;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.brilavan.core.common.utils.o;

/**
 * Keeps the application and the last resumed activity, clearing it only when that same activity
 * pauses; every other call just logs.
 */
public class ADManager {
    private static final ADManager instance = new ADManager();
    public Application application;
    public Activity resumed;

    public static ADManager getInstance() {
        return instance;
    }

    public void applicationAttachBaseContext(Application app, Context base) {
        application = app;
        o.a("ad-manager", "attachBaseContext " + app);
    }

    public void applicationOnCreate(Application app) {
        application = app;
        o.a("ad-manager", "onCreate " + app);
    }

    public void init() {
        o.a("ad-manager", "init");
    }

    public void activityOnCreate(Activity activity) {
        o.a("ad-manager", "activity created " + activity);
    }

    public void activityOnResume(Activity activity) {
        resumed = activity;
        o.a("ad-manager", "activity resumed " + activity);
    }

    public void activityOnPause(Activity activity) {
        if (resumed == activity) resumed = null;
        o.a("ad-manager", "activity paused " + activity);
    }

    public void activityOnDestory(Activity activity) {
        o.a("ad-manager", "activity destroyed " + activity);
    }
}
