/*
 * Wraps one private SharedPreferences file, yt_preference, behind static typed getters and
 * setters, and adds accessors for the privacy-consent flag, the UUID, the OAID and per-feature
 * URLs using the PrefKeys names. Every call goes through getPrefs, which opens the file lazily
 * from YTBaseSdk.getContext(), so the SDK context must be available before the first access.
 * Writes use apply(), which updates the in-memory values at once and saves to disk in the
 * background, so a read right after a write already sees the new value.
 */
package com.fenvedor.android.base.sdk.internal;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenvedor.android.base.sdk.YTBaseSdk;

/**
 * 基于 SharedPreferences 的轻量持久化存储。
 *
 * <p>提供 get/put 系列方法用于存取 uuid、oaid、各 feature 的 URL 以及隐私协议状态。
 */
public class PreferenceHelper {

    /** SharedPreferences 文件名 */
    private static final String PREF_NAME = "yt_preference";

    /** SharedPreferences 单例 */
    private static SharedPreferences prefs;

    /** 获取 SharedPreferences 单例。 */
    private static SharedPreferences getPrefs() {
        // The instance is created on first use and cached, and each later call reuses it.
        if (prefs == null) {
            prefs = YTBaseSdk.getContext()
                    .getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        }
        return prefs;
    }

    // ==================== String ====================

    /** 写入字符串。 */
    public static void putString(String key, String value) {
        // Each put opens its own editor and applies a single change, so several puts are saved as
        // separate writes.
        getPrefs().edit().putString(key, value).apply();
    }

    /** 读取字符串，不存在时返回 defaultValue。 */
    public static String getString(String key, String defaultValue) {
        return getPrefs().getString(key, defaultValue);
    }

    // ==================== Int ====================

    /** 写入整数。 */
    public static void putInt(String key, int value) {
        getPrefs().edit().putInt(key, value).apply();
    }

    /** 读取整数，不存在时返回 0。 */
    public static int getInt(String key) {
        return getPrefs().getInt(key, 0);
    }

    /** 读取整数，不存在时返回 defaultValue。 */
    public static int getInt(String key, int defaultValue) {
        return getPrefs().getInt(key, defaultValue);
    }

    // ==================== Long ====================

    /** 写入长整数。 */
    public static void putLong(String key, Long value) {
        getPrefs().edit().putLong(key, value).apply();
    }

    /** 读取长整数，不存在时返回 0。 */
    public static Long getLong(String key) {
        // A missing key reads as 0L, returned boxed as a Long.
        return getPrefs().getLong(key, 0L);
    }

    /** 读取长整数，不存在时返回 defaultValue。 */
    public static Long getLong(String key, Long defaultValue) {
        return getPrefs().getLong(key, defaultValue);
    }

    // ==================== Boolean ====================

    /** 写入布尔值。 */
    public static void putBoolean(String key, boolean value) {
        getPrefs().edit().putBoolean(key, value).apply();
    }

    /** 读取布尔值，不存在时返回 false。 */
    public static boolean getBoolean(String key) {
        return getPrefs().getBoolean(key, false);
    }

    /** 读取布尔值，不存在时返回 defaultValue。 */
    public static boolean getBoolean(String key, boolean defaultValue) {
        return getPrefs().getBoolean(key, defaultValue);
    }

    // ==================== Float ====================

    /** 写入浮点数。 */
    public static void putFloat(String key, float value) {
        getPrefs().edit().putFloat(key, value).apply();
    }

    /** 读取浮点数，不存在时返回 0。 */
    public static float getFloat(String key) {
        return getPrefs().getFloat(key, 0.0F);
    }

    /** 读取浮点数，不存在时返回 defaultValue。 */
    public static float getFloat(String key, float defaultValue) {
        return getPrefs().getFloat(key, defaultValue);
    }

    // ==================== 通用 ====================

    /** 删除指定 key 的值。 */
    public static void remove(String key) {
        getPrefs().edit().remove(key).apply();
    }

    /** 判断是否包含指定 key。 */
    public static boolean contains(String key) {
        return getPrefs().contains(key);
    }

    /** 清空所有已持久化的数据。 */
    public static void clear() {
        // Removes every key in the file, including the privacy flag, the UUID and the OAID. Values
        // that DeviceIdManager already holds in its static fields are not affected.
        getPrefs().edit().clear().apply();
    }

    // ==================== 业务方法 ====================

    /** 判断用户是否已同意隐私协议。 */
    public static boolean isPrivacyAgreed() {
        // Defaults to false, so until consent is recorded DeviceIdManager returns empty strings
        // for the OAID and the AndroidId.
        return getBoolean(PrefKeys.KEY_AGREE_PRIVACY, false);
    }

    /** 设置用户隐私协议同意状态。 */
    public static void setPrivacyAgreed(boolean agreed) {
        putBoolean(PrefKeys.KEY_AGREE_PRIVACY, agreed);
    }

    /** 从 SP 读取 UUID。 */
    public static String getUuid() {
        // A UUID that is absent reads as an empty string, which DeviceIdManager.resolveUuid takes
        // as the cue to check the external file or generate a new one.
        return getStringOrEmpty(PrefKeys.KEY_UUID);
    }

    /** 持久化保存 UUID。 */
    public static void setUuid(String uuid) {
        putString(PrefKeys.KEY_UUID, uuid);
    }

    /** 从 SP 读取 OAID。 */
    public static String getOaid() {
        return getStringOrEmpty(PrefKeys.KEY_OAID);
    }

    /** 持久化保存 OAID。 */
    public static void setOaid(String oaid) {
        putString(PrefKeys.KEY_OAID, oaid);
    }

    /** 获取指定 feature 的 URL。 */
    public static String getUrl(int feature) {
        // The key is the yt_url prefix followed by the feature number, so feature 5 uses yt_url5.
        // A feature that was never set returns an empty string.
        return getStringOrEmpty(PrefKeys.KEY_URL + feature);
    }

    /** 设置指定 feature 的 URL。 */
    public static void setUrl(int feature, String url) {
        // Storing a null url removes the key in SharedPreferences, so a later getUrl for that
        // feature returns an empty string.
        putString(PrefKeys.KEY_URL + feature, url);
    }

    // -------------------- 辅助 --------------------

    /** 读取字符串，不存在时返回空字符串。 */
    public static String getStringOrEmpty(String key) {
        return getString(key, "");
    }
}
