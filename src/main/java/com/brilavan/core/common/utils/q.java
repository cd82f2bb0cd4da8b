/*
 * String preferences of the application.
 */
package com.brilavan.core.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import app.core.base.manager.CoreManager;

/**
 * Reads and writes strings in the private preferences file "config" of the application held by
 * CoreManager. prefs() also serves other files and throws if CoreManager has no application yet.
 * Writes use apply(), so they reach disk asynchronously.
 */
public class q {
    static SharedPreferences prefs(String file) {
        return CoreManager.getInstance().getContext().getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    public static String g(String key, String def) {
        return prefs("config").getString(key, def);
    }

    public static void l(String key, String value) {
        prefs("config").edit().putString(key, value).apply();
    }
}
