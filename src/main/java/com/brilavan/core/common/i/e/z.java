/*
 * The host's listener for the data that the SDK reports.
 */
package com.brilavan.core.common.i.e;

import android.content.Context;

import java.util.HashMap;

public interface z {
    void g(Context context, String event, HashMap map);
}
