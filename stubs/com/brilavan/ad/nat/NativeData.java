/*
 * Stand-in for the ad SDK's native ad data: a plain holder.
 */
package com.brilavan.ad.nat;

import android.graphics.Bitmap;

import com.brilavan.ad.common.g_2;

import java.util.List;

/**
 * Public fields hold the ad data; getters return them and p sets the bitmap.
 */
public class NativeData {
    public List<String> images;
    public Bitmap bitmap;
    public g_2 message;
    public String html;
    public Object view;
    public String kind;

    public List<String> i() { return images; }
    public Bitmap e() { return bitmap; }
    public void p(Bitmap bitmap) { this.bitmap = bitmap; }
    public g_2 b() { return message; }
    public String h() { return html; }
    public Object j() { return view; }
    public String k() { return kind; }
}
