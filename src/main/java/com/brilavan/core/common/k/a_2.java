/*
 * Screen unit conversion.
 */
package com.brilavan.core.common.k;

import android.content.Context;

/**
 * Converts px to dp, rounding to nearest: 600 px at density 1.5 gives 400.
 */
public class a_2 {
    public static int b(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
