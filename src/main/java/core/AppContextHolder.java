/*
 * Holds the SDK's process-wide state in static fields: the parameters from init, an initialized
 * flag, the last calling activity, a click id, the pending PayInfo and the pay and user listeners.
 * init(Context, SdkParams) sets up AppContext and the app id and then calls init(), which starts
 * the statistics configuration load the first time. The other methods are plain getters and
 * setters, apart from getActivity's fallback to the top of the activity stack and a build-property
 * emulator check. None of the fields are synchronized.
 */
package core;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.brivivia.sdk.api.PayInfo;

import java.lang.ref.WeakReference;

import app.config.AppContext;
import app.sdk.PayListener;
import app.sdk.SdkParams;
import app.sdk.UserListener;
import app.statis.StatisManager;
import base.UrlParamsHelper;
import stack.ActivityStack;

/**
 * The SDK's state: its parameters, the activity in front, the pending payment and the listeners.
 */
public class AppContextHolder {

    private static SdkParams sdkParams;
    private static boolean initialized;
    /**
     * This holds a weak reference so the holder does not keep a finished activity in memory.
     */
    private static WeakReference<Activity> currentActivity;
    private static String clickId;
    private static PayInfo payInfo;
    private static PayListener payListener;
    private static UserListener userListener;

    /**
     * Once the user agreed to the privacy policy. The first call also loads the ad-statistics
     * configuration off the main thread: StatisManager.loadSdkConfigAsync waits for it.
     */
    public static void init() {
        // The background load starts only when the flag is still false, so later calls only
        // reassert it.
        if (!initialized) {
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    StatisManager.init(AppContext.getContext());
                    StatisManager.loadSdkConfig(false);
                }
            }, "statis-config");
            // As a daemon thread it does not keep the VM alive.
            thread.setDaemon(true);
            thread.start();
        }
        // This is set whether or not the thread started on this call.
        initialized = true;
    }

    public static void init(Context context, SdkParams params) {
        // AppContext is set before init() starts the thread, because the thread reads
        // AppContext.getContext.
        AppContext.init(context);
        sdkParams = params;
        UrlParamsHelper.setAppId(params.getAppId());
        init();
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static long getAppId() {
        // Before init(Context, SdkParams) has run, this returns 0.
        return sdkParams != null ? sdkParams.getAppId() : 0;
    }

    public static String getToken() {
        return com.brivivia.sdk.common.user.UserManager.getToken();
    }

    public static Context getContext() {
        return AppContext.getContext();
    }

    /**
     * The activity the SDK was last called from, else the one in front.
     */
    public static Activity getActivity() {
        Activity activity = currentActivity != null ? currentActivity.get() : null;
        // The code falls back to the top of the activity stack when the remembered activity has
        // been collected, is finishing, or was never set.
        if (activity == null || activity.isFinishing()) {
            activity = ActivityStack.getInstance().getTopActivity();
        }
        return activity;
    }

    public static void setCurrentActivity(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }

    public static void setClickId(String id) {
        clickId = id;
    }

    /**
     * The install's attribution tags for the detail report.
     */
    public static String getFeatures() {
        // For example, a click id "abc" gives "clickid=abc", and no click id gives an empty
        // string.
        return clickId == null ? "" : "clickid=" + clickId;
    }

    public static boolean isRunInEmulator() {
        // Null build fields are treated as empty strings so the string checks below cannot throw.
        String fingerprint = Build.FINGERPRINT == null ? "" : Build.FINGERPRINT;
        String model = Build.MODEL == null ? "" : Build.MODEL;
        // Any one match counts as an emulator: a generic or emulator fingerprint, an emulator
        // model name, or the goldfish or ranchu hardware names.
        return fingerprint.startsWith("generic") || fingerprint.contains("emulator")
                || model.contains("Emulator") || model.contains("Android SDK built for")
                || "goldfish".equals(Build.HARDWARE) || "ranchu".equals(Build.HARDWARE);
    }

    /**
     * Keeps the payment the pay screen is about to take.
     */
    public static void pay(PayInfo info) {
        // This replaces any earlier payment; getPayInfo returns the latest one until another call.
        payInfo = info;
    }

    public static PayInfo getPayInfo() {
        return payInfo;
    }

    public static void setOnPayListener(PayListener listener) {
        payListener = listener;
    }

    public static PayListener getPayListener() {
        return payListener;
    }

    public static void setUserListener(UserListener listener) {
        userListener = listener;
    }

    public static UserListener getUserListener() {
        return userListener;
    }
}
