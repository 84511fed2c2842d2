/*
 * Stores the app's on/off settings as booleans in a preference store named "btgo_setting", reached
 * through one lazily created shared instance. Each getter reads its key with a fixed default and
 * each setter writes the same key. The game-recommend setting is kept per user, because its key is
 * prefixed with the current user id.
 */
package com.brivivia.android.common.helper;

import android.content.Context;

import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.common.user.UserManager;

import storage.PreferenceStore;

/**
 * 设置存储
 */
public class AppSettings extends PreferenceStore {

    /**
     * These strings are the keys actually saved in the store, so changing one leaves values saved
     * under the old key unread and the getter falls back to its default.
     */
    public interface SettingKeys {
        String KEY_ONLY_WIFI_DOWNLOAD = "only_wifi_download";
        String KEY_AUTO_DELETE_AFTER_INSTALL = "atuo_delete_after_install";
        String KEY_AUTO_INSTALL = "atuo_install";
        String KEY_USER_LOGOUT = "user_logout";
        String KEY_HAS_SHOWED_LICENCE = "has_showed_licence";
        String KEY_GAME_RECOMMEND = "game_recommend";
    }

    /**
     * Set only by getInstance; read it through that method so the store exists.
     */
    public static AppSettings instance;

    public AppSettings(Context context, String name) {
        super(context, name);
    }

    // 单例模式
    public synchronized static AppSettings getInstance() {
        // The method is synchronized, so concurrent first calls create only one instance;
        // BaseApplication must already have its context when this first runs.
        if(instance == null) {
            Context context = BaseApplication.getAppContext();
            instance = new AppSettings(context, "btgo_setting");
        }
        return instance;
    }

    public boolean isOnlyWifiDownload() {
        // Unset means true, so a fresh install downloads only on Wi-Fi until the user turns it
        // off.
        return getBoolean(SettingKeys.KEY_ONLY_WIFI_DOWNLOAD, true);
    }

    public void setOnlyWifiDownload(boolean value) {
        putBoolean(SettingKeys.KEY_ONLY_WIFI_DOWNLOAD, value);
    }

    public boolean isAutoInstall() {
        return getBoolean(SettingKeys.KEY_AUTO_INSTALL, true);
    }

    public void setAutoInstall(boolean value) {
        putBoolean(SettingKeys.KEY_AUTO_INSTALL, value);
    }

    public boolean isAutoDeleteAfterInstall() {
        return getBoolean(SettingKeys.KEY_AUTO_DELETE_AFTER_INSTALL, true);
    }

    public void setAutoDeleteAfterInstall(boolean value) {
        putBoolean(SettingKeys.KEY_AUTO_DELETE_AFTER_INSTALL, value);
    }

    public boolean isUserLogout() {
        // Unset means false; unlike the download and install flags, this one starts off.
        return getBoolean(SettingKeys.KEY_USER_LOGOUT, false);
    }

    public void setUserLogout(boolean value) {
        putBoolean(SettingKeys.KEY_USER_LOGOUT, value);
    }

    public boolean hasShowedLicence() {
        return getBoolean(SettingKeys.KEY_HAS_SHOWED_LICENCE, false);
    }

    public void setHasShowedLicence(boolean value) {
        putBoolean(SettingKeys.KEY_HAS_SHOWED_LICENCE, value);
    }

    public boolean isGameRecommendEnabled() {
        // The key is the user id followed by "game_recommend", for example "42game_recommend" for
        // id 42. Each user therefore keeps an independent value, defaulting to true, and the
        // setter below must build the key the same way.
        String gameRecommendKey = UserManager.getUserId() + SettingKeys.KEY_GAME_RECOMMEND;
        return getBoolean(gameRecommendKey, true);
    }

    public void setGameRecommendEnabled(boolean enabled) {
        String gameRecommendKey = UserManager.getUserId() + SettingKeys.KEY_GAME_RECOMMEND;
        putBoolean(gameRecommendKey, enabled);
    }
}
