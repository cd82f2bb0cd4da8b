/*
 * Stand-in for the native channel-config library: the value of a key is the system property of
 * that name (so -Du=http://127.0.0.1:PORT points the server address at this machine).
 */
package com.brilavan.core.kinetic.jni;

public class MmChnlManager {
    public static String getValueForKey(String key) {
        return System.getProperty(key);
    }
}
