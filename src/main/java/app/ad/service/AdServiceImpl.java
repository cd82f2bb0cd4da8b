/*
 * Connects the a_2 service interface to the ADManager singleton, mapping each application and
 * activity lifecycle callback one-to-one onto the matching ADManager method. It keeps no state of
 * its own, and every call goes through ADManager.getInstance().
 */
package app.ad.service;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.razerdp.annotations.modules.ServiceImpl;
import com.brilavan.ad.common.ADManager;
import com.brilavan.core.common.i.e.a_2;

@ServiceImpl
public class AdServiceImpl implements a_2 {
    @Override
    public void c(Activity activity) {
        ADManager.getInstance().activityOnPause(activity);
    }

    @Override
    public void d(Application app) {
        ADManager.getInstance().applicationOnCreate(app);
    }

    @Override
    public void e(Activity activity) {
        ADManager.getInstance().activityOnCreate(activity);
    }

    @Override
    public void f(Activity activity) {
        ADManager.getInstance().activityOnResume(activity);
    }

    @Override
    public void h(Activity activity) {
        ADManager.getInstance().activityOnDestory(activity);
    }

    @Override
    public void i(Application app, Context base) {
        ADManager.getInstance().applicationAttachBaseContext(app, base);
    }

    @Override
    public void init(Context ctx) {
        // The ctx argument is not passed on; ADManager.init takes none.
        ADManager.getInstance().init();
    }

    @Override
    public void j() {
        // Only obtains the singleton and drops the result, so the only effect is whatever
        // getInstance does on first access.
        ADManager.getInstance();
    }
}
