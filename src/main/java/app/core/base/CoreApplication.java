/*
 * The start: hands the application to CoreManager, loads every registered a_2 service and drives
 * each one through the application and activity lifecycle.
 */
package app.core.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import app.core.base.manager.CoreManager;

import com.brilavan.core.common.i.e.a_2;

import java.util.ArrayList;
import java.util.List;
import java.util.ServiceLoader;

/**
 * Hands the application to CoreManager, then loads every a_2 service found by ServiceLoader during
 * attachBaseContext and drives each one, in load order, through the application and activity
 * lifecycle. Each service gets i(app, base) at attach time, then d, init and j in that order in
 * onCreate. Activity created, resumed, paused and destroyed reach e, f, c and h. Started, stopped
 * and save-state callbacks reach no service. With no registered service the list stays empty and
 * every callback does nothing.
 */
public class CoreApplication extends Application implements Application.ActivityLifecycleCallbacks {
    /**
     * Filled once in attachBaseContext and only read afterwards, so onCreate and the activity
     * callbacks reach exactly the services loaded there.
     */
    private final List<a_2> services = new ArrayList<>();

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before any service is loaded, so a service that reaches CoreManager from i()
        // already finds the application there instead of failing on a null one.
        CoreManager.getInstance().init(this);
        // The interface's own class loader is used for lookup, and each service is stored before
        // it is called.
        for (a_2 service : ServiceLoader.load(a_2.class, a_2.class.getClassLoader())) {
            services.add(service);
            service.i(this, base);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registered only here, so activity callbacks start after every service has run d, init
        // and j.
        registerActivityLifecycleCallbacks(this);
        for (a_2 service : services) {
            service.d(this);
            service.init(this);
            service.j();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        for (a_2 service : services) service.e(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        for (a_2 service : services) service.f(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        for (a_2 service : services) service.c(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        for (a_2 service : services) service.h(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
