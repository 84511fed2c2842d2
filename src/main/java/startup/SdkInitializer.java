package startup;

import android.app.Application;
import android.content.Context;

import com.brivivia.framework.base.BaseApplication;

import app.config.AppContext;
import stack.ActivityStack;

/**
 * The first step of SdkEntry.init. Inside the box app its Application has done this already;
 * inside a game the SDK keeps the context and tracks the game's activities itself.
 */
public class SdkInitializer {

    private static boolean initialized;

    public static synchronized void init(Context context) {
        if (initialized) {
            return;
        }
        initialized = true;
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (AppContext.getContext() == null) {
            AppContext.init(app);
        }
        if (app instanceof Application && !(app instanceof BaseApplication)) {
            ((Application) app).registerActivityLifecycleCallbacks(ActivityStack.getInstance());
        }
    }
}
