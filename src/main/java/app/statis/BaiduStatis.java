/*
 * Holds the ad conversion settings that init stores and turns each conversion event into a debug
 * log line. Events sent before init, or after init with a null appKey, are dropped without output.
 */
package app.statis;

import android.content.Context;

import org.json.JSONObject;

import log.Logger;

/**
 * Baidu ad conversion statistics. The vendor SDK is not part of this build: init keeps the
 * settings, and each event is logged instead of handed to the SDK.
 */
public class BaiduStatis {

    private static final String TAG = "sdkstatis";

    /**
     * Stays 0 until init, and getSdkInfo sends it as a string.
     */
    private static long appId;
    private static String appKey;
    private static String channelId;

    public static void init(Context context, long appId, String appKey, String channelId) {
        BaiduStatis.appId = appId;
        BaiduStatis.appKey = appKey;
        BaiduStatis.channelId = channelId;
        Logger.d(TAG, "百度 init appId=" + appId + ", channelId=" + channelId);
    }

    /**
     * Keyed on appKey, because appId is a primitive and is always set, so it cannot show whether
     * init ran.
     */
    public static boolean isConfigured() {
        return appKey != null;
    }

    /**
     * Returns a JSON object of the three settings, or an empty string when init has not run or
     * building the JSON fails.
     */
    public static String getSdkInfo() {
        if (!isConfigured()) {
            return "";
        }
        try {
            JSONObject info = new JSONObject();
            info.put("appId", String.valueOf(appId));
            info.put("appKey", appKey);
            info.put("channelId", channelId);
            return info.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Like the other event methods, this only formats its arguments and passes them on to event.
     */
    public static void onActivate(int delayMillis) {
        event("activate delay=" + delayMillis);
    }

    public static void onRegister() {
        event("register");
    }

    public static void onLogin() {
        event("login");
    }

    public static void onPurchase(int payType, int money) {
        event("purchase payType=" + payType + ", money=" + money);
    }

    public static void onCheckOut(int result) {
        event("checkout result=" + result);
    }

    private static void event(String text) {
        if (isConfigured()) {
            Logger.d(TAG, "百度 " + text);
        }
    }
}
