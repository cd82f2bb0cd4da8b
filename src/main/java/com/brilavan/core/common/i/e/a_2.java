/*
 * A service driven through the application and activity lifecycle by the start.
 */
package com.brilavan.core.common.i.e;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

public interface a_2 {
    void c(Activity activity);

    void d(Application app);

    void e(Activity activity);

    void f(Activity activity);

    void h(Activity activity);

    void i(Application app, Context base);

    void init(Context ctx);

    void j();
}
