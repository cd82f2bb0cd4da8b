/*
 * Log helper.
 */
package com.brilavan.core.common.utils;

import android.util.Log;

/**
 * Writes to the Android log, with a() at info level and d() at debug level.
 */
public class o {
    public static void a(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
