/*
 * Reports an event with its data by logging it.
 */
package com.brilavan.core.common.utils;

import android.content.Context;

import java.util.HashMap;

public class b0 {
    public static void a(Context context, String event, HashMap map) {
        o.a("event", event + " " + map);
    }
}
