/*
 * Stores the app settings from init and writes each lifecycle event as a debug log line. Events
 * sent before init, or after init with a null appId, are dropped without output.
 */
package app.statis;

import android.content.Context;

import org.json.JSONObject;

import log.Logger;

/**
 * Kuaishou ad statistics. The vendor SDK is not part of this build: init keeps the settings, and
 * each event is logged instead of handed to the SDK.
 */
public class KuaishouStatis {

    private static final String TAG = "sdkstatis";

    private static String appId;
    private static String appName;
    private static String channelId;

    public static void init(Context context, String appId, String appName, String channelId) {
        KuaishouStatis.appId = appId;
        KuaishouStatis.appName = appName;
        KuaishouStatis.channelId = channelId;
        Logger.d(TAG, "快手 init appId=" + appId + ", appName=" + appName + ", channelId=" + channelId);
    }

    /**
     * A null appId leaves the class unconfigured even after init runs, so events are still
     * dropped.
     */
    public static boolean isConfigured() {
        return appId != null;
    }

    /**
     * JSON with appId, appName and channelId, or an empty string when not configured or when
     * building it fails.
     */
    public static String getSdkInfo() {
        if (!isConfigured()) {
            return "";
        }
        try {
            JSONObject info = new JSONObject();
            info.put("appId", appId);
            info.put("appName", appName);
            info.put("channelId", channelId);
            return info.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public static void onStatisReady() {
        event("start app");
    }

    /**
     * The delay is only written into the log text; nothing waits for it.
     */
    public static void onActivate(int delayMillis) {
        event("activate delay=" + delayMillis);
    }

    public static void onRegister() {
        event("register");
    }

    public static void onPurchase(int payType, int money) {
        event("purchase payType=" + payType + ", money=" + money);
    }

    public static void onCheckOut(int result) {
        event("checkout result=" + result);
    }

    /**
     * Each event becomes one debug line under the shared tag, prefixed with the platform label.
     */
    private static void event(String text) {
        if (isConfigured()) {
            Logger.d(TAG, "快手 " + text);
        }
    }
}
