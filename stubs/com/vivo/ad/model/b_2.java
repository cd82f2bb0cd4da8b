/*
 * Stand-in for the vivo ad SDK's ad model: a plain holder of the fields that are read from it.
 */
package com.vivo.ad.model;

public class b_2 {
    public String posId;
    public int adType;
    public int adStyle;
    public String appName;
    public Deeplink deeplink;
    public AppInfo appInfo;
    public Material material;

    public String F() { return posId; }
    public int l() { return adType; }
    public int j() { return adStyle; }
    public String f() { return appName; }
    public Deeplink C() { return deeplink; }
    public AppInfo T() { return appInfo; }
    public Material B() { return material; }

    public static class Deeplink {
        public int flag;
        public int a() { return flag; }
    }

    public static class AppInfo {
        public String text;
        public String e() { return text; }
    }

    public static class Material {
        public String title;
        public String json;
        public String d() { return title; }
        public String r() { return json; }
    }
}
