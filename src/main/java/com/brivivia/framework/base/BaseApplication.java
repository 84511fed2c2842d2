/*
 * Runs once per process at startup. It keeps itself in a static field, initialises AppContext and
 * registers two activity lifecycle listeners. All three static getters return that same instance,
 * which is null until onCreate has run.
 */
package com.brivivia.framework.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.brivivia.android.common.helper.PendingActionHolder;

import app.config.AppContext;
import stack.ActivityStack;

/**
 * The process-wide Application: keeps the instance, initialises AppContext and feeds the activity
 * lifecycle to ActivityStack and PendingActionHolder.
 */
public class BaseApplication extends Application {

    public static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The instance is set before AppContext.init and the registrations, so any code they run
        // can already use getInstance.
        instance = this;
        AppContext.init(this);
        // ActivityStack receives every lifecycle event. PendingActionCallbacks, below, reacts only
        // to starts.
        registerActivityLifecycleCallbacks(ActivityStack.getInstance());
        registerActivityLifecycleCallbacks(new PendingActionCallbacks());
    }

    /**
     * Hands each started activity to PendingActionHolder, which replays an action kept for it.
     */
    public static class PendingActionCallbacks implements ActivityLifecycleCallbacks {
        /**
         * Only the start event is forwarded. The other callbacks are required by the interface and
         * do nothing.
         */
        @Override
        public void onActivityStarted(Activity activity) {
            PendingActionHolder.getInstance().onActivityStarted(activity);
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
