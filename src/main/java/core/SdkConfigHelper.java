package core;

import android.app.Application;

import app.config.AppContext;
import request.RemoteConfigRequest;

/**
 * Brings the SDK configuration in: attach() when the application starts, init() once the user
 * agreed to the privacy policy (it loads the server's configuration off the main thread).
 */
public class SdkConfigHelper {

    public static void attach(Application application) {
        if (AppContext.getContext() == null) {
            AppContext.init(application);
        }
    }

    public static void init() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                new RemoteConfigRequest().execute();
            }
        }, "sdk-config").start();
    }
}
