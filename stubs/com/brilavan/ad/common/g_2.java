/*
 * Stand-in for the ad SDK's ad: its type, open type, parameter map and native data; errors are
 * logged under "ad".
 */
package com.brilavan.ad.common;

import com.brilavan.ad.nat.NativeData;
import com.brilavan.core.common.utils.o;

import java.util.HashMap;

public class g_2 {
    public String type;
    public String openType;
    public NativeData nativeData;
    private final HashMap<String, String> params = new HashMap<>();

    public String getType() { return type; }
    public String y() { return openType; }
    public HashMap<String, String> z() { return params; }

    public void X(String code, String msg, String a, String b) {
        o.a("ad", "X " + code + " " + msg);
    }

    public void r0(String code, String msg, String a, String b) {
        o.a("ad", "r0 " + code + " " + msg);
    }
}
