/*
 * An HTTP response: e() is the body, null when the request failed.
 */
package com.brilavan.core.common.g;

public class d_2 {
    private final String body;

    d_2(String body) {
        this.body = body;
    }

    public String e() {
        return body;
    }
}
