/*
 * Stores per-user, per-package Wi-Fi auto-download flags in one private preference file. Every key
 * is a Keys prefix plus the current UserManager user id; package flags add "_" and the package
 * name, so switching users changes which entries every method sees. The two list methods scan the
 * whole file and strip the user prefix off again to recover package names. The last
 * auto-downloaded game is kept as JSON under a key with no package part.
 */
package com.brivivia.android.common.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.user.UserManager;
import com.brivivia.sdk.common.utils.JsonUtil;

import storage.PreferenceStore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * WIFi自动下载配置
 */
public class WifiAutoDownloadPrefs extends PreferenceStore {

    /**
     * Used both for the superclass and for getPrefs; changing it points both at a new, empty file.
     */
    private static final String PREF_NAME = "btgo_wifi_auto_download";

    private static WifiAutoDownloadPrefs instance;

    private WifiAutoDownloadPrefs(Context context, String name) {
        super(context, name);
    }

    /**
     * Built lazily from the application context, so no activity is needed. It is synchronized so
     * that concurrent first calls share one instance.
     */
    public static synchronized WifiAutoDownloadPrefs getInstance() {
        if (instance == null) {
            Context context = BaseApplication.getAppContext();
            instance = new WifiAutoDownloadPrefs(context, PREF_NAME);
        }
        return instance;
    }

    /**
     * 获取Wifi自动下载的游戏包名
     */
    public List<String> getAutoDownloadGames() {
        List<String> result = new ArrayList<>();
        try {
            // getAll returns every entry in the file, including other prefixes and other users'
            // keys, so only the filter below limits the result.
            Map prefKVList = getPrefs().getAll();
            if (prefKVList != null) {
                for (Object entry : prefKVList.entrySet()) {
                    Map.Entry<String, Object> mapEntry = (Map.Entry<String, Object>) entry;
                    // The trailing "_" keeps user 4 from matching keys of user 42. contains finds
                    // the prefix anywhere in the key, and replaceAll reads it as a regular
                    // expression. Any value counts here, so a package stored as false is still
                    // listed. Example: user 42 and key
                    // "wifi_auto_download_prefix_u42_com.example.game" yield "com.example.game".
                    boolean isCurrent = mapEntry.getKey().contains(Keys.PREFIX_AUTO_DOWNLOAD + UserManager.getUserId() + "_");
                    if (!TextUtils.isEmpty(mapEntry.getKey()) && isCurrent) {
                        result.add(mapEntry.getKey().replaceAll(Keys.PREFIX_AUTO_DOWNLOAD + UserManager.getUserId() + "_", ""));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 获取已开启Wifi自动下载的游戏包名
     */
    public List<String> getEnabledAutoDownloadGames() {
        List<String> result = new ArrayList<>();
        try {
            Map prefKVList = getPrefs().getAll();
            if (prefKVList != null) {
                for (Object entry : prefKVList.entrySet()) {
                    Map.Entry<String, Object> mapEntry = (Map.Entry<String, Object>) entry;
                    // Boolean.TRUE.equals is false for a stored false and for non-boolean values
                    // such as the last-game JSON string, so only enabled flags pass.
                    boolean isEnable = Boolean.TRUE.equals(mapEntry.getValue());
                    if (isEnable) {
                        boolean isCurrent = mapEntry.getKey().contains(Keys.PREFIX_AUTO_DOWNLOAD + UserManager.getUserId() + "_");
                        if (!TextUtils.isEmpty(mapEntry.getKey()) && isCurrent) {
                            result.add(mapEntry.getKey().replaceAll(Keys.PREFIX_AUTO_DOWNLOAD + UserManager.getUserId() + "_", ""));
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 获取最后一次Wifi自动下载的游戏
     */
    public AppInfo getLastGame() {
        try {
            // Any exception from parsing, including when nothing was saved and the default is
            // parsed, gives null.
            return AppInfo.parseSingle(getString(Keys.PREFIX_LAST_GAME + UserManager.getUserId(), ""));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 是否有Wifi自动下载的记录
     */
    public boolean hasAutoDownload(String pkg) {
        try {
            // Tests for the key, not its value, so a package stored with setAutoDownload(pkg,
            // false) still has a record until removeAutoDownload deletes it.
            return getPrefs().contains(Keys.PREFIX_AUTO_DOWNLOAD + UserManager.getUserId() + "_" + pkg);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 移除自动下载的记录
     */
    public void removeAutoDownload(String pkg) {
        remove(Keys.PREFIX_AUTO_DOWNLOAD + UserManager.getUserId() + "_" + pkg);
    }

    /**
     * 是否是自动开始下载的游戏
     */
    public boolean isAutoStartDownload(String pkg) {
        // A missing key reads as false, so these getters cannot tell "never recorded" from "turned
        // off". hasAutoDownload and hasCheckRecord make that distinction.
        return getBoolean(Keys.PREFIX_AUTO_START + UserManager.getUserId() + "_" + pkg, false);
    }

    /**
     * 是否是Wifi自动下载的游戏
     */
    public boolean isAutoDownload(String pkg) {
        return getBoolean(Keys.PREFIX_AUTO_DOWNLOAD + UserManager.getUserId() + "_" + pkg, false);
    }

    /**
     * 是否已经检查过自动下载的游戏
     */
    public boolean isAutoDownloadChecked(String pkg) {
        return getBoolean(Keys.PREFIX_CHECK_RECORD + UserManager.getUserId() + "_" + pkg, false);
    }

    /**
     * 有没有Wifi自动下载检查过的记录
     */
    public boolean hasCheckRecord(String pkg) {
        // Same key as isAutoDownloadChecked, checked only for presence.
        return getPrefs().contains(Keys.PREFIX_CHECK_RECORD + UserManager.getUserId() + "_" + pkg);
    }

    /**
     * 设置是否是自动开始下载的游戏
     */
    public void setAutoStartDownload(String pkg, boolean isAuto) {
        putBoolean(Keys.PREFIX_AUTO_START + UserManager.getUserId() + "_" + pkg, isAuto);
    }

    /**
     * 设置游戏是否自动下载
     */
    public void setAutoDownload(String pkg, boolean isAuto) {
        putBoolean(Keys.PREFIX_AUTO_DOWNLOAD + UserManager.getUserId() + "_" + pkg, isAuto);
    }

    /**
     * 设置是否已经检查过自动下载的游戏
     */
    public void setAutoDownloadChecked(String pkg, boolean isChecked) {
        putBoolean(Keys.PREFIX_CHECK_RECORD + UserManager.getUserId() + "_" + pkg, isChecked);
    }

    /**
     * 保存最后一次Wifi自动下载的游戏
     */
    public void saveLastGame(AppInfo appInfo) {
        // Overwrites the previous game for this user; getLastGame reads it back through
        // AppInfo.parseSingle.
        String data = JsonUtil.toJson(appInfo);
        putString(Keys.PREFIX_LAST_GAME + UserManager.getUserId(), data);
    }

    /**
     * 获取配置文件
     */
    private SharedPreferences getPrefs() {
        // Opens the file named PREF_NAME directly, the name also given to the superclass
        // constructor, so the scans and contains checks read that file.
        return getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 存储KEY
     */
    private interface Keys {
        /**
         * 保存最后一次Wifi自动下载的游戏数据
         */
        String PREFIX_LAST_GAME = "wifi_auto_download_last_game_u";

        /**
         * 是否是Wifi自动下载的游戏
         */
        String PREFIX_AUTO_DOWNLOAD = "wifi_auto_download_prefix_u";

        /**
         * 是否是Wifi自动下载的游戏，已检查过
         */
        String PREFIX_CHECK_RECORD = "wifi_auto_download_check_prefix_u";

        /**
         * 是否是自动开始下载的游戏
         */
        String PREFIX_AUTO_START = "wifi_auto_start_download_prefix_u";
    }

}
