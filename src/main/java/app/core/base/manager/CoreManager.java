/*
 * Holds the host application, handed over by the start, for the code that needs an application or
 * a context.
 */
package app.core.base.manager;

import android.app.Application;
import android.content.Context;

public class CoreManager {
    private static final CoreManager instance = new CoreManager();
    private Application application;

    public static CoreManager getInstance() {
        return instance;
    }

    public void init(Application application) {
        this.application = application;
    }

    public Application getApplication() {
        return application;
    }

    public Context getContext() {
        return application.getApplicationContext();
    }
}
