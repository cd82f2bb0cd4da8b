/*
 * HTTP client: a GET off the main thread, answered on the main thread. Callers put the query in
 * the URL and pass no params.
 */
package com.brilavan.core.common.g;

import com.brilavan.core.common.utils.l;
import com.brilavan.core.common.utils.o;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class b_2 {
    private static final b_2 instance = new b_2();

    public static b_2 f() {
        return instance;
    }

    public void c(String url, Map<String, String> params, a_2.a_3 callback, String tag) {
        new Thread(() -> {
            String body = null;
            try (InputStream in = new URL(url).openStream()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            } catch (Exception e) {
                o.a("http", tag + " GET " + url + " failed: " + e);
            }
            d_2 response = new d_2(body);
            l.c(() -> callback.a(response), 0);
        }).start();
    }
}
