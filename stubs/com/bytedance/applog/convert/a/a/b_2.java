/*
 * Stand-in for the analytics SDK's channel reader: the channel is the system property "channel".
 */
package com.bytedance.applog.convert.a.a;

import android.content.Context;

public class b_2 {
    public static String b(Context context) {
        return System.getProperty("channel");
    }
}
