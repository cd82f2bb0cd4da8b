/*
 * Int preferences, in a named preferences file.
 */
package com.brilavan.core.common.utils;

public class w {
    public static void n(String file, String key, int value) {
        q.prefs(file).edit().putInt(key, value).apply();
    }
}
