/*
 * Image loader: loads and decodes an image URL off the main thread, then answers on the main thread.
 */
package com.brilavan.core.common.e;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.brilavan.core.common.utils.l;

import java.io.InputStream;
import java.net.URL;

/**
 * Loads an image from a URL on a new thread and decodes it with BitmapFactory. It then posts the
 * result to the main thread with no delay through l.c. The callback's b gets the bitmap. Otherwise
 * a gets the exception text, or "decode failed" when the stream opened but decoded to null.
 */
public class a_2 {
    private static final a_2 instance = new a_2();

    public interface a_3 {
        void b(String url, Bitmap bitmap);

        void a(String url, String msg);
    }

    public static a_2 w() {
        return instance;
    }

    public void v(Context context, String url, a_3 callback) {
        new Thread(() -> {
            Bitmap bitmap = null;
            String error = "decode failed";
            try (InputStream in = new URL(url).openStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                error = e.toString();
            }
            // Copied into effectively final locals so the main-thread lambda can capture them.
            Bitmap result = bitmap;
            String msg = error;
            l.c(() -> {
                if (result != null) callback.b(url, result);
                else callback.a(url, msg);
            }, 0);
        }).start();
    }
}
