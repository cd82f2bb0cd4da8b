/*
 * Holds the host's listener, set by the host.
 */
package com.brilavan.core.common.i;

import com.brilavan.core.common.i.e.z;

public class b_2 {
    public static z b;
}
