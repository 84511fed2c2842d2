/*
 * Decides whether the current user counts as a new install by combining a feature switch, a stored
 * old-user flag and the number of whole days since the first install time kept in AppPreferences.
 * recordFirstInstallTime stamps that time when none is stored and mirrors it into SdkSettings;
 * isWithinInstallWindow compares its age with AppConfig.sInstallDays. isNewInstallUser caches the
 * computed answer in static fields, so the window and switch are evaluated at most once per
 * process, while the old-user flag is rechecked on every call.
 */
package com.brivivia.android.common.helper;

import com.brivivia.android.common.core.AppConfig;
import com.brivivia.sdk.common.utils.SdkSettings;

import log.Logger;

/**
 * 根据应用首次安装时间判断是否为新安装用户
 */

public class MailiangHelper {

    public static final String TAG = "MailiangHelper";

    // 新安装标识，一次初始化，缓存起来避免高频读取
    public static boolean sNewInstallUser;
    /**
     * Set by resolveNewInstallUser before computing; once true, isNewInstallUser returns the
     * cached sNewInstallUser.
     */
    public static boolean sNewInstallInited;
    public static final long MILLIS_PER_DAY = 24 * 3600 * 1000L;

    public static boolean resolveNewInstallUser() {
        sNewInstallInited = true;
        boolean isNewInstall = isWithinInstallWindow();
        Logger.d(TAG, "isNewInstall=" + isNewInstall + "," + "isMailiang=" + FeatureSwitch.isMailiang());
        return FeatureSwitch.isMailiang() && isNewInstall;
    }

    public static boolean isNewInstallUser() {

        // Checked before the cache, so a user marked old gets false even after true was cached.
        if (AppPreferences.getInstance().isOldUser()){
            return false;
        }

        if (sNewInstallInited){
            Logger.d(TAG, "sNewInstallInited=" + sNewInstallInited + "," + "sIsNewInstallUser=" + sNewInstallUser);
            return sNewInstallUser;
        }
        sNewInstallUser = resolveNewInstallUser();

        Logger.d(TAG, "sNewInstallInited=" + sNewInstallInited + "," + "sIsNewInstallUser=" + sNewInstallUser);

        return sNewInstallUser;
    }

    public static boolean isWithinInstallWindow() {

        int installDays = AppConfig.sInstallDays;
        Logger.d(TAG,"AppGlobalConfig.sInstallDays="+installDays);
        // A window of zero days turns the new-install result off entirely.
        if (installDays == 0) {
            return false;
        }
        long firstInstallTime = AppPreferences.getInstance().getFirstInstallDate();
        // With no stored time (0 or less) the user counts as inside the window. Example:
        // sInstallDays 3 and an install 3.9 days ago give intervalDay 3, and 3 - 3 = 0 is not a
        // timeout; at 4 days 4 - 3 = 1 and the result is false.
        if (firstInstallTime > 0) {
            long intervalDay = daysSince(firstInstallTime);
            boolean timeout = intervalDay - installDays > 0;
            Logger.d(TAG,"intervalDay="+intervalDay+"AppGlobalConfig.sInstallDays="+installDays+"超时间?="+timeout);
            if (timeout) {
                return false;
            }
        }
        return true;
    }

    public static void recordFirstInstallTime() {
        long firstInstallTime = AppPreferences.getInstance().getFirstInstallDate();


        // The stored value goes to SdkSettings before the check below, even when it is 0.
        SdkSettings.getInstance().saveFirstInstallDateIfAbsent(firstInstallTime);
        Logger.d(TAG,"firstInstallTime="+firstInstallTime);

        // The same timestamp is written to both stores so later reads agree.
        if (firstInstallTime <= 0) {
            // 初始化首次安装时间戳
            long currentTime = System.currentTimeMillis();
            SdkSettings.getInstance().setFirstInstallDate(currentTime);
            AppPreferences.getInstance().setFirstInstallDate(currentTime);
        }
    }

    public static long daysSince(long openTimeMs) {
        long nowMs = System.currentTimeMillis();
        // Integer division truncates, so 47 hours gives 1 day; a start time in the future gives a
        // negative count.
        long days = (nowMs - openTimeMs) / MILLIS_PER_DAY;
        return days;
    }


}
