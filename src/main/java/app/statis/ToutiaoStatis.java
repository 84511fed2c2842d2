/*
 * Stores the app settings from init and logs each event, adding the current userId and
 * oaidCallback. Those two are set by their own setters and can change between events. Events sent
 * before init, or after init with a null appId, are dropped without output.
 */
package app.statis;

import android.content.Context;

import org.json.JSONObject;

import log.Logger;

/**
 * Toutiao (Ocean Engine) ad statistics. The vendor SDK is not part of this build: init keeps the
 * settings, and each event is logged instead of handed to the SDK.
 */
public class ToutiaoStatis {

    private static final String TAG = "sdkstatis";

    private static String appId;
    private static String appName;
    private static String channelId;
    /**
     * Null until setUserId runs, and then printed as "null" in each event line.
     */
    private static String userId;
    private static String oaidCallback;

    /**
     * Note the parameter order: channelId comes before appName, unlike the other statistics
     * classes.
     */
    public static void init(Context context, String appId, String channelId, String appName) {
        ToutiaoStatis.appId = appId;
        ToutiaoStatis.channelId = channelId;
        ToutiaoStatis.appName = appName;
        Logger.d(TAG, "头条 init appId=" + appId + ", appName=" + appName + ", channelId=" + channelId);
    }

    /**
     * Depends on appId alone; the other settings may still be null.
     */
    public static boolean isConfigured() {
        return appId != null;
    }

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

    /**
     * The SDK would read the device OAID; there is none here.
     */
    public static String getOaid() {
        // Always an empty string, whatever has been set.
        return "";
    }

    public static void setUserId(String userId) {
        ToutiaoStatis.userId = userId;
    }

    /**
     * Only stored, and echoed in each later event line.
     */
    public static void setOaidCallback(String callback) {
        oaidCallback = callback;
    }

    public static void onActivate(int delayMillis) {
        event("activate delay=" + delayMillis);
    }

    public static void onRegister(boolean success) {
        event("register success=" + success);
    }

    public static void onLogin(boolean success) {
        event("login success=" + success);
    }

    public static void onPurchase(int payType, boolean success, int money) {
        event("purchase payType=" + payType + ", success=" + success + ", money=" + money);
    }

    public static void onCheckOut(boolean success, int result) {
        event("checkout success=" + success + ", result=" + result);
    }

    /**
     * Appends userId and oaidCallback as they are at the moment the event is logged.
     */
    private static void event(String text) {
        if (isConfigured()) {
            Logger.d(TAG, "头条 " + text + ", userId=" + userId + ", oaidCallback=" + oaidCallback);
        }
    }
}
