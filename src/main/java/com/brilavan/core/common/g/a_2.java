/*
 * HTTP request types.
 */
package com.brilavan.core.common.g;

public class a_2 {
    public interface a_3 {
        void a(d_2 response);
    }
}
