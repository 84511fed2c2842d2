/*
 * Stores the user-action settings from init and logs each event as a debug line. Events sent
 * before init, or after init with a null userActionSetID, are dropped without output.
 */
package app.statis;

import android.content.Context;

import org.json.JSONObject;

import log.Logger;

/**
 * GDT (Tencent ads) user-action statistics. The vendor SDK is not part of this build: init keeps
 * the settings, and each event is logged instead of handed to the SDK.
 */
public class GdtStatis {

    private static final String TAG = "sdkstatis";

    private static String userActionSetID;
    private static String appSecretKey;
    private static String channelId;

    public static void init(Context context, String userActionSetID, String appSecretKey, String channelId) {
        GdtStatis.userActionSetID = userActionSetID;
        GdtStatis.appSecretKey = appSecretKey;
        GdtStatis.channelId = channelId;
        Logger.d(TAG, "广点通 init userActionSetID=" + userActionSetID + ", channelId=" + channelId);
    }

    /**
     * Only userActionSetID is checked; a null secret key or channel still counts as configured.
     */
    public static boolean isConfigured() {
        return userActionSetID != null;
    }

    /**
     * JSON of the three settings, or an empty string when not configured or when building the JSON
     * throws.
     */
    public static String getSdkInfo() {
        if (!isConfigured()) {
            return "";
        }
        try {
            JSONObject info = new JSONObject();
            info.put("userActionSetID", userActionSetID);
            info.put("appSecretKey", appSecretKey);
            info.put("channelId", channelId);
            return info.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public static void onStatisReady() {
        event("start app");
    }

    public static void onRegister() {
        event("register");
    }

    public static void onPurchase(int payType, int money) {
        event("purchase payType=" + payType + ", money=" + money);
    }

    /**
     * Unlike the other reporters, checkout here takes no result code.
     */
    public static void onCheckOut() {
        event("checkout");
    }

    /**
     * Each event becomes one debug line under the shared tag, prefixed with the platform label.
     */
    private static void event(String text) {
        if (isConfigured()) {
            Logger.d(TAG, "广点通 " + text);
        }
    }
}
