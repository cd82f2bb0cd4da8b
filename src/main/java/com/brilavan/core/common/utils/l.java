/*
 * Runs a task on the main thread after a delay.
 */
package com.brilavan.core.common.utils;

import android.os.Handler;
import android.os.Looper;

public class l {
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void c(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }
}
