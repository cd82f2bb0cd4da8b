/*
 * Runs a task on the main thread after a delay.
 */
package com.brilavan.core.common.utils;

import android.os.Handler;
import android.os.Looper;

public class l {
    public static void c(Runnable runnable, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }
}
