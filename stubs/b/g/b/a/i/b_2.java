/*
 * Stand-in for the pay SDK: the orientation of its dialogs follows the app's configuration, and it
 * keeps the dialog activity that is shown.
 */
package b.g.b.a.i;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;

import app.core.base.manager.CoreManager;

import com.brilavan.core.common.utils.o;

public class b_2 {
    private static final b_2 instance = new b_2();
    public Activity activity;

    public static b_2 w() {
        return instance;
    }

    public int C() {
        return CoreManager.getInstance().getContext().getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE
                ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
    }

    public void o0(Activity activity) {
        this.activity = activity;
        o.a("pay", "dialog " + activity);
    }
}
