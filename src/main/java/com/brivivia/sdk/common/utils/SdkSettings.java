/*
 * Stores SDK settings in a preference store named "btgo_setting", reached through one lazily
 * created shared instance. Most members are typed get/set pairs over a fixed key. Many keys end
 * with the current user id from UserManager, so each account keeps its own value. Reminder
 * suppression uses epoch-second timestamps. A "today" setter stores the start of the local day,
 * and its check compares that with today's start. A "three day" setter stores a day start three
 * days ahead, and its check compares that with the current time. Two config objects round-trip
 * through Gson JSON and fall back to a default instance.
 */
package com.brivivia.sdk.common.utils;

import android.content.Context;
import android.text.TextUtils;

import com.brivivia.sdk.common.entity.FloatWindowGiftCopyConfig;
import com.brivivia.sdk.common.entity.SdkAcceleratorConfigInfo;
import com.brivivia.sdk.common.user.UserManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import annotations.NonNullReturn;
import app.config.AppContext;
import storage.PreferenceStore;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.TimeZone;

public class SdkSettings extends PreferenceStore {
    /**
     * Assigned on the first call to getInstanceForContext and returned from then on.
     */
    public static SdkSettings instance;

    public SdkSettings(Context context, String name) {
        super(context, name);
    }

    /**
     * Delegates to getInstanceForContext with the application context from AppContext.
     */
    public static synchronized SdkSettings getInstance() {
        return getInstanceForContext(AppContext.getContext());
    }

    /**
     * Static synchronized, so concurrent first calls create only one instance. The context passed
     * on the first call is the one the store keeps; contexts passed on later calls are ignored.
     */
    public static synchronized SdkSettings getInstanceForContext(Context context) {
        if (instance == null) {
            instance = new SdkSettings(context, "btgo_setting");
        }
        return instance;
    }

    /**
     * The key combines user id and notice name. For user "42" and name "pay" it is
     * "NOTICE_NO_REMINDER_TODAY_42_pay". Suppressing stores today's local day start and clearing
     * stores 0. isNoticeDueToday reads the same key.
     */
    public void setNoticeSuppressedTodayFor(String name, boolean suppressed) {
        String noticeTodayNoReminderKey = "NOTICE_NO_REMINDER_TODAY_" + UserManager.getUserId() + "_" + name;
        if (suppressed) {
            putLong(noticeTodayNoReminderKey, getTodayStartTimestamp());
        } else {
            putLong(noticeTodayNoReminderKey, 0L);
        }
    }

    /**
     * Per user; getRedDotMessageId returns 0 when nothing was stored for this user.
     */
    public void setRedDotMessageId(int messageId) {
        putInt("SDK_RED_DOT_MSG_" + UserManager.getUserId(), messageId);
    }

    public int getRedDotMessageId() {
        return getInt("SDK_RED_DOT_MSG_" + UserManager.getUserId(), 0);
    }

    /**
     * Keyed by user and type. For user "42" and type 3 the key is "SDK_RED_DOT_LAST_TIME_42_3";
     * the getter defaults to 0.
     */
    public void setRedDotLastTime(int type, long time) {
        putLong("SDK_RED_DOT_LAST_TIME_" + UserManager.getUserId() + "_" + type, time);
    }

    public long getRedDotLastTime(int type) {
        return getLong("SDK_RED_DOT_LAST_TIME_" + UserManager.getUserId() + "_" + type, 0L);
    }

    /**
     * Shares its key with getRedDotVersion and hasRedDotVersion. The getter returns "" both when
     * absent and when "" was stored, so hasRedDotVersion is the way to tell the two apart.
     */
    public void setRedDotVersion(int type, String version) {
        putString("SDK_RED_DOT_VERSION_" + UserManager.getUserId() + "_" + type, version);
    }

    public String getRedDotVersion(int type) {
        return getString("SDK_RED_DOT_VERSION_" + UserManager.getUserId() + "_" + type, "");
    }

    /**
     * The user id is appended with no separator, so the key for user "42" is
     * "SDK_GAME_HD_RED_DOT_LAST_TIME42". getLastGameHdRedDotTime must build it the same way.
     */
    public void setGameHdRedDotLastTime(long time) {
        putLong("SDK_GAME_HD_RED_DOT_LAST_TIME" + UserManager.getUserId(), time);
    }

    public long getLastGameHdRedDotTime() {
        return getLong("SDK_GAME_HD_RED_DOT_LAST_TIME" + UserManager.getUserId(), 0L);
    }

    /**
     * Device-wide rather than per user; false until setPrivacyPolicyConfirmed(true) is called.
     */
    public boolean hasConfirmedPrivacyPolicy() {
        return getBoolean("HAS_CONFIRM_PRIVACY_POLICY", false);
    }

    public void setPrivacyPolicyConfirmed(boolean confirmed) {
        putBoolean("HAS_CONFIRM_PRIVACY_POLICY", confirmed);
    }

    public void setUserCenterRedPointVersion(String version) {
        putString("USER_CENTER_RED_POINT_VERSION", version);
    }

    public long getApkChannelId() {
        return getLong("APK_CHANNEL_ID", 0L);
    }

    public void setApkChannelId(long value) {
        putLong("APK_CHANNEL_ID", value);
    }

    public boolean isDebugPageUnlocked() {
        return getBoolean("HAD_UNLOCK_DEBUG_PAGE", false);
    }

    public void setDebugPageUnlocked(boolean value) {
        putBoolean("HAD_UNLOCK_DEBUG_PAGE", value);
    }

    /**
     * Device-wide. Suppressing stores the local day start three days ahead, so the notice returns
     * at that boundary rather than exactly 72 hours later. Clearing stores 0, which makes
     * isSdkPmdTopNoticeDue true at once.
     */
    public void setSdkPmdTopNoticeSuppressedThreeDay(boolean suppressed) {
        if (suppressed) {
            putLong("SHOW_SDK_PMD_TOP_NOTICE_REMINDER_THREEDAY", getNextThreeDayTimestamp());
        } else {
            putLong("SHOW_SDK_PMD_TOP_NOTICE_REMINDER_THREEDAY", 0L);
        }
    }

    /**
     * A value of 0 or below (never set or cleared) counts as due. Otherwise the notice is due once
     * the current second passes the stored value. For example, suppressing on the day starting at
     * 57600 stores 316800; the notice is not due at 316800 and is due at 316801.
     */
    public boolean isSdkPmdTopNoticeDue() {
        long suppressedUntil = getLong("SHOW_SDK_PMD_TOP_NOTICE_REMINDER_THREEDAY", 0L);
        if (suppressedUntil <= 0) {
            return true;
        }
        // Milliseconds are divided by 1000 because the stored value is in seconds, as produced by
        // getNextThreeDayTimestamp.
        return suppressedUntil < System.currentTimeMillis() / 1000;
    }

    /**
     * Same three-day scheme as setSdkPmdTopNoticeSuppressedThreeDay, but the key carries the user
     * id, so suppression applies only to the current account.
     */
    public void setBoxNoticeSuppressedThreeDay(boolean suppressed) {
        String key = "BOX_NOTICE_NO_REMINDER_THREEDAY_" + UserManager.getUserId();
        if (suppressed) {
            putLong(key, getNextThreeDayTimestamp());
        } else {
            putLong(key, 0L);
        }
    }

    /**
     * Reads the per-user key written by setBoxNoticeSuppressedThreeDay. It is due when the key is
     * unset or cleared, or when its day-start deadline has passed.
     */
    public boolean isBoxNoticeDue() {
        long suppressedUntil = getLong("BOX_NOTICE_NO_REMINDER_THREEDAY_" + UserManager.getUserId(), 0L);
        if (suppressedUntil <= 0) {
            return true;
        }
        return suppressedUntil < System.currentTimeMillis() / 1000;
    }

    /**
     * Per-user three-day suppression, paired with isSuperCardDue.
     */
    public void setSuperCardSuppressedThreeDay(boolean suppressed) {
        String key = "SUPER_CARD_NO_REMINDER_THREEDAY_" + UserManager.getUserId();
        if (suppressed) {
            putLong(key, getNextThreeDayTimestamp());
        } else {
            putLong(key, 0L);
        }
    }

    /**
     * Same due rule as isBoxNoticeDue, applied to the super card key.
     */
    public boolean isSuperCardDue() {
        long suppressedUntil = getLong("SUPER_CARD_NO_REMINDER_THREEDAY_" + UserManager.getUserId(), 0L);
        if (suppressedUntil <= 0) {
            return true;
        }
        return suppressedUntil < System.currentTimeMillis() / 1000;
    }

    /**
     * Per-user suppression until the next local midnight: it stores today's start, or 0 to clear.
     * It is paired with isGameActivityNoticeDueToday.
     */
    public void setGameActivityNoticeSuppressedToday(boolean suppressed) {
        String key = "GAME_ACTIVITY_NOTICE_NO_REMINDER_TODAY_" + UserManager.getUserId();
        if (suppressed) {
            putLong(key, getTodayStartTimestamp());
        } else {
            putLong(key, 0L);
        }
    }

    /**
     * Uses the "..._TODAY_" key, which is separate from the three-day key used by
     * setBuildConnectionVipDialogSuppressedThreeDay. The two suppressions are set and checked
     * independently.
     */
    public void setBuildConnectionVipDialogSuppressedToday(boolean suppressed) {
        String key = "BUILD_CONNECTION_VIP_DIALOG_NO_REMINDER_TODAY_" + UserManager.getUserId();
        if (suppressed) {
            putLong(key, getTodayStartTimestamp());
        } else {
            putLong(key, 0L);
        }
    }

    /**
     * The stored day start equals today's start for the rest of the day it was set, so the strict
     * comparison reports the notice as not due. For example, suppressing during the day starting
     * at 57600 stores 57600: later that day 57600 < 57600 is false, and the next day 57600 <
     * 144000 is true.
     */
    public boolean isNoticeDueToday(String name) {
        String noticeTodayNoReminderKey = "NOTICE_NO_REMINDER_TODAY_" + UserManager.getUserId() + "_" + name;
        long suppressedDayStart = getLong(noticeTodayNoReminderKey, 0L);
        if (suppressedDayStart <= 0) {
            return true;
        }
        return suppressedDayStart < getTodayStartTimestamp();
    }

    /**
     * The three-day counterpart for the same dialog, read by isBuildConnectionVipDialogDue.
     * Clearing it does not touch the "today" key.
     */
    public void setBuildConnectionVipDialogSuppressedThreeDay(boolean suppressed) {
        String key = "BUILD_CONNECTION_VIP_DIALOG_NO_REMINDER_" + UserManager.getUserId();
        if (suppressed) {
            putLong(key, getNextThreeDayTimestamp());
        } else {
            putLong(key, 0L);
        }
    }

    /**
     * Applies the day-boundary rule described at isNoticeDueToday to the game activity key.
     */
    public boolean isGameActivityNoticeDueToday() {
        long suppressedDayStart = getLong("GAME_ACTIVITY_NOTICE_NO_REMINDER_TODAY_" + UserManager.getUserId(), 0L);
        if (suppressedDayStart <= 0) {
            return true;
        }
        return suppressedDayStart < getTodayStartTimestamp();
    }

    /**
     * Compares the three-day deadline with the current epoch second, like isBoxNoticeDue.
     */
    public boolean isBuildConnectionVipDialogDue() {
        long suppressedUntil = getLong("BUILD_CONNECTION_VIP_DIALOG_NO_REMINDER_" + UserManager.getUserId(), 0L);
        if (suppressedUntil <= 0) {
            return true;
        }
        return suppressedUntil < System.currentTimeMillis() / 1000;
    }

    /**
     * Compares against today's start, like isNoticeDueToday, using the key written by
     * setBuildConnectionVipDialogSuppressedToday.
     */
    public boolean isBuildConnectionVipDialogDueToday() {
        long suppressedDayStart = getLong("BUILD_CONNECTION_VIP_DIALOG_NO_REMINDER_TODAY_" + UserManager.getUserId(), 0L);
        if (suppressedDayStart <= 0) {
            return true;
        }
        return suppressedDayStart < getTodayStartTimestamp();
    }

    /**
     * Device-wide integer flag. Its getter returns -1 when nothing is stored, which separates
     * "never set" from any stored value.
     */
    public void setSpeedSupport(int value) {
        putInt("IS_SUPPORT_SPEED", value);
    }

    public int getSpeedSupport() {
        return getInt("IS_SUPPORT_SPEED", -1);
    }

    /**
     * With no user id the guide is reported as already shown, so callers treat it as done when no
     * account is present.
     */
    public boolean isSpeedGuideShowed() {
        String userId = UserManager.getUserId();
        if (TextUtils.isEmpty(userId)) {
            return true;
        }
        return getBoolean("SDK_SHOWED_SPEED_GUIDE_" + userId, false);
    }

    /**
     * Writes nothing when there is no user id, which matches the getter treating that case as
     * shown.
     */
    public void setSdkSpeedGuideShowed(boolean value) {
        String userId = UserManager.getUserId();
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        putBoolean("SDK_SHOWED_SPEED_GUIDE_" + userId, value);
    }

    /**
     * Per-user suppression until the next local midnight, paired with
     * isSdkFloatWindowServerInfoDueToday.
     */
    public void setSdkFloatWindowServerInfoSuppressedToday(boolean suppressed) {
        String key = "SDK_FLOAT_WINDOW_SERVER_INFO_NO_REMINDER_TODAY_" + UserManager.getUserId();
        if (suppressed) {
            putLong(key, getTodayStartTimestamp());
        } else {
            putLong(key, 0L);
        }
    }

    /**
     * Due when unset or cleared, or when the stored day start is from an earlier day.
     */
    public boolean isSdkFloatWindowServerInfoDueToday() {
        long suppressedDayStart = getLong("SDK_FLOAT_WINDOW_SERVER_INFO_NO_REMINDER_TODAY_" + UserManager.getUserId(), 0L);
        if (suppressedDayStart <= 0) {
            return true;
        }
        return suppressedDayStart < getTodayStartTimestamp();
    }

    // Start of the current local day (raw time zone offset) in epoch seconds.
    public final long getTodayStartTimestamp() {
        long nowSeconds = System.currentTimeMillis() / 1000;
        // The day boundary uses the raw offset, which excludes daylight saving, so in such zones
        // it can sit an hour from wall-clock midnight. Example with a +8h offset (28800 s) and
        // nowSeconds 100000: 128800 % 86400 = 42400, and 100000 − 42400 = 57600. Adding 28800 to
        // 57600 gives 86400, a local midnight.
        return nowSeconds - ((nowSeconds + (TimeZone.getDefault().getRawOffset() / 1000)) % 86400);
    }

    // Start of the current local day plus three days, in epoch seconds.
    public final long getNextThreeDayTimestamp() {
        long nowSeconds = System.currentTimeMillis() / 1000;
        // Repeats the formula of getTodayStartTimestamp and adds 259200 (3 × 86400). With the same
        // inputs the result is 57600 + 259200 = 316800. Both methods must change together, or the
        // "today" and "three day" checks will disagree about where a day begins.
        return (nowSeconds - ((nowSeconds + (TimeZone.getDefault().getRawOffset() / 1000)) % 86400)) + 259200;
    }

    /**
     * Saves only when a user id exists and stores the object as Gson JSON under a per-user key
     * that getSpeedConfig reads.
     */
    public void saveSpeedConfig(SdkAcceleratorConfigInfo sdkAcceleratorConfigInfo) {
        String userId = UserManager.getUserId();
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        putString("SDK_SPEED_CONFIG_" + userId, new Gson().toJson(sdkAcceleratorConfigInfo));
    }

    /**
     * Returns the parsed config when the per-user JSON is non-empty. If nothing is stored or
     * parsing throws, the exception is printed and a new default SdkAcceleratorConfigInfo is
     * returned instead.
     */
    @NonNullReturn
    public SdkAcceleratorConfigInfo getSpeedConfig() {
        try {
            String userId = UserManager.getUserId();
            String string = getString("SDK_SPEED_CONFIG_" + userId, "");
            if (!TextUtils.isEmpty(string)) {
                return new Gson().fromJson(string, SdkAcceleratorConfigInfo.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new SdkAcceleratorConfigInfo();
    }

    /**
     * An empty id is ignored. Each id gets its own integer under a shared prefix.
     */
    public void setPromotionFloatViewId(String id, int value) {
        if (TextUtils.isEmpty(id)) {
            return;
        }
        putInt("SHOW_SDK_PROMOTION_FLOAT_VIEW_ID_" + id, value);
    }

    /**
     * Returns 0 both for an empty id and for an id with nothing stored, so callers cannot tell
     * these apart from a stored 0.
     */
    public int getPromotionFloatViewId(String id) {
        if (TextUtils.isEmpty(id)) {
            return 0;
        }
        return getInt("SHOW_SDK_PROMOTION_FLOAT_VIEW_ID_" + id, 0);
    }

    public void setForceRegGuideShowed(boolean value) {
        putBoolean("IS_SDK_FORCE_REG_GUIDE_DIALOG_SHOWED", value);
    }

    public boolean isForceRegGuideShowed() {
        return getBoolean("IS_SDK_FORCE_REG_GUIDE_DIALOG_SHOWED", false);
    }

    /**
     * Stores the caller's JSON text unchanged; getAppTipsList parses it on every read.
     */
    public void setAppTipsListJson(String json) {
        putString("APP_TIPS_LIST_JSON", json);
    }

    /**
     * Parses the stored text as a JSON array of strings. Gson returns null for the default empty
     * string, and malformed JSON is caught and also gives null, so callers must check for null.
     */
    public List<String> getAppTipsList() {
        try {
            Type listType = new TypeToken<ArrayList<String>>() {
            }.getType();
            return (List) new Gson().fromJson(getString("APP_TIPS_LIST_JSON", ""), listType);
        } catch (Exception unused) {
            return null;
        }
    }

    /**
     * Returns "" when the list is null, empty or fails to load. Otherwise it picks an index
     * uniformly from 0 to size − 1; with three tips, nextInt(3) yields 0, 1 or 2.
     */
    public String getRandomAppTip() {
        try {
            List<String> appTipsList = getInstance().getAppTipsList();
            if (appTipsList != null) {
                if (appTipsList.size() != 0) {
                    return appTipsList.get(new Random().nextInt(appTipsList.size()));
                }
            }
        } catch (Exception unused) {
        }
        return "";
    }

    /**
     * Non-empty brands are upper-cased before saving, so "abc" is stored as "ABC". Null or empty
     * values pass through unchanged.
     */
    public void saveReceiveBoxBrand(String brand) {
        if (!TextUtils.isEmpty(brand)) {
            brand = brand.toUpperCase();
        }
        putString("KEY_SDK_RECEIVE_BOX_BRAND", brand);
    }

    public String getReceiveBoxBrand() {
        return getString("KEY_SDK_RECEIVE_BOX_BRAND", "");
    }

    /**
     * Writes only if the new date is positive and no positive date is stored yet, so the first
     * positive value wins. If 0 is stored, a call with 1700 saves it and a later call with 1800 is
     * ignored.
     */
    public void saveFirstInstallDateIfAbsent(long installDate) {
        if (installDate > 0 && getFirstInstallDate() <= 0) {
            setFirstInstallDate(installDate);
        }
    }

    /**
     * Shares its key with the two readers below, which use different defaults.
     */
    public void setDebugScreenOrientation(int value) {
        putInt("SDK_DEBUG_SCREEN_ORIENTATION", value);
    }

    /**
     * Returns 0 when unset, which looks the same as a stored 0; use isDebugScreenOrientationSet to
     * tell them apart.
     */
    public int getDebugScreenOrientation() {
        return getInt("SDK_DEBUG_SCREEN_ORIENTATION", 0);
    }

    /**
     * Uses -100 as a sentinel default, so any stored value counts as set except -100 itself.
     */
    public boolean isDebugScreenOrientationSet() {
        return getInt("SDK_DEBUG_SCREEN_ORIENTATION", -100) != -100;
    }

    /**
     * Skips saving without a user id and otherwise stores Gson JSON under a per-user key.
     */
    public void saveFloatWindowGiftCopyConfig(FloatWindowGiftCopyConfig floatWindowGiftCopyConfig) {
        String userId = UserManager.getUserId();
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        putString("SDK_FLOAT_WINDOW_GIFT_COPY_CONFIG_" + userId, new Gson().toJson(floatWindowGiftCopyConfig));
    }

    /**
     * Falls back to a new default FloatWindowGiftCopyConfig when nothing is stored for this user
     * or parsing throws.
     */
    @NonNullReturn
    public FloatWindowGiftCopyConfig getFloatWindowGiftCopyConfig() {
        try {
            String userId = UserManager.getUserId();
            String string = getString("SDK_FLOAT_WINDOW_GIFT_COPY_CONFIG_" + userId, "");
            if (!TextUtils.isEmpty(string)) {
                return new Gson().fromJson(string, FloatWindowGiftCopyConfig.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new FloatWindowGiftCopyConfig();
    }

    /**
     * Defaults to true, so auto-login counts as enabled until false is stored.
     */
    public final boolean isUserAutoLoginEnabled() {
        return getBoolean("USER_IS_AUTO_LOGIN", true);
    }

    public final void setUserAutoLogin(boolean value) {
        putBoolean("USER_IS_AUTO_LOGIN", value);
    }

    /**
     * Device-wide flag; defaults to false.
     */
    public void setUserLogout(boolean value) {
        putBoolean("USER_IS_LOGOUT", value);
    }

    public boolean isUserLogout() {
        return getBoolean("USER_IS_LOGOUT", false);
    }

    public void setReceiveBoxBrandId(int value) {
        putInt("KEY_SDK_RECEIVE_BOX_BRAND_ID", value);
    }

    public int getReceiveBoxBrandId() {
        return getInt("KEY_SDK_RECEIVE_BOX_BRAND_ID", 0);
    }

    public void setServerHostType(int value) {
        putInt("SERVER_HOST_TYPE", value);
    }

    /**
     * Returns -1 when no host type has been stored.
     */
    public int getServerHostType() {
        return getInt("SERVER_HOST_TYPE", -1);
    }

    public void setLastUserDataFilePath(String value) {
        putString("LAST_USER_DATA_FILE_PATH", value);
    }

    public String getLastUserDataFilePath() {
        return getString("LAST_USER_DATA_FILE_PATH", "");
    }

    public String getUserCenterRedPointVersion() {
        return getString("USER_CENTER_RED_POINT_VERSION", "");
    }

    public void setKefuCenterRedPointVersion(String version) {
        putString("KEFU_CENTER_RED_POINT_VERSION", version);
    }

    public String getKefuCenterRedPointVersion() {
        return getString("KEFU_CENTER_RED_POINT_VERSION", "");
    }

    public void setPersonalMsgLastTime(long value) {
        putLong("PERSONAL_MSG_LAST_TIME", value);
    }

    public long getPersonalMsgLastTime() {
        return getLong("PERSONAL_MSG_LAST_TIME", 0L);
    }

    public void setSystemMsgLastTime(long value) {
        putLong("SYSTEM_MSG_LAST_TIME", value);
    }

    public long getSystemMsgLastTime() {
        return getLong("SYSTEM_MSG_LAST_TIME", 0L);
    }

    public void setTextPushMsgId(int value) {
        putInt("TEXT_PUSH_MSG_ID", value);
    }

    /**
     * The push message id getters here and below return -1 when nothing is stored.
     */
    public int getTextPushMsgId() {
        return getInt("TEXT_PUSH_MSG_ID", -1);
    }

    public void setAppPushMsgId(int value) {
        putInt("APP_PUSH_MSG_ID", value);
    }

    public int getAppPushMsgId() {
        return getInt("APP_PUSH_MSG_ID", -1);
    }

    public void setUpdatePushMsgId(int value) {
        putInt("UPDATE_PUSH_MSG_ID", value);
    }

    public int getUpdatePushMsgId() {
        return getInt("UPDATE_PUSH_MSG_ID", -1);
    }

    public void setCommentMsgLastId(String value) {
        putString("COMMENT_MSG_LASTID", value);
    }

    public String getCommentMsgLastId() {
        return getString("COMMENT_MSG_LASTID", "");
    }

    public void setStatisActivationReported(boolean value) {
        putBoolean("HAS_REPORT_STATIS_ACTIVATION", value);
    }

    public boolean hasReportedStatisActivation() {
        return getBoolean("HAS_REPORT_STATIS_ACTIVATION", false);
    }

    public void setUpdateDownloadManagerRequestId(long value) {
        putLong("UPDATE_DOWNLOAD_MANAGER_REQUEST_ID", value);
    }

    public long getUpdateDownloadManagerRequestId() {
        return getLong("UPDATE_DOWNLOAD_MANAGER_REQUEST_ID", 0L);
    }

    public void setLastReportAppStartTime(long value) {
        putLong("LAST_REPORT_APP_START_TIME", value);
    }

    public long getLastReportAppStartTime() {
        return getLong("LAST_REPORT_APP_START_TIME", 0L);
    }

    /**
     * Defaults to 1 when never written, so the first read reports a first load until a caller
     * stores another value.
     */
    public int getFirstLoadSdkConfig() {
        return getInt("IS_FIRST_LOAD_SDK_CONFIG", 1);
    }

    public void setFirstLoadSdkConfig(int value) {
        putInt("IS_FIRST_LOAD_SDK_CONFIG", value);
    }

    public void setAccountLoginInPhonePage(boolean value) {
        putBoolean("SDK_IS_OPEN_ACCOUNT_LOGIN_IN_PHONE_PAGE", value);
    }

    public boolean isAccountLoginInPhonePage() {
        return getBoolean("SDK_IS_OPEN_ACCOUNT_LOGIN_IN_PHONE_PAGE", false);
    }

    public void setPhoneRegOpen(boolean value) {
        putBoolean("SDK_IS_OPEN_PHONE_REG", value);
    }

    public boolean isPhoneRegOpen() {
        return getBoolean("SDK_IS_OPEN_PHONE_REG", false);
    }

    public void setFirstInstallDate(long value) {
        putLong("FIRST_INSTALL_DATE", value);
    }

    public long getFirstInstallDate() {
        return getLong("FIRST_INSTALL_DATE", 0L);
    }

    public void setChatMonitor(int value) {
        putInt("IS_CHAT_MONITOR", value);
    }

    public int getChatMonitor() {
        return getInt("IS_CHAT_MONITOR", -1);
    }

    public void setBuyMediaChannelType(String value) {
        putString("BUY_MEDIA_CHANNEL_TYPE", value);
    }

    public String getBuyMediaChannelType() {
        return getString("BUY_MEDIA_CHANNEL_TYPE", "");
    }

    public void setFirstOpenGame(int value) {
        putInt("IS_FIRST_OPEN_GAME", value);
    }

    /**
     * Returns -1 when unset, which differs from any value a caller has stored.
     */
    public int getFirstOpenGame() {
        return getInt("IS_FIRST_OPEN_GAME", -1);
    }

    public int getPrivacyVersionCode() {
        return getInt("PRIVACY_VERSION_CODE", 0);
    }

    public void setPrivacyVersionCode(int value) {
        putInt("PRIVACY_VERSION_CODE", value);
    }

    public String getRebateListLastPayTime() {
        return getString("REBATE_LIST_LAST_PAY_TIME", "");
    }

    public void setRebateListLastPayTime(String value) {
        putString("REBATE_LIST_LAST_PAY_TIME", value);
    }

    public String getTouTiaoOaidCache() {
        return getString("TOU_TIAO_OAID_CACHE", "");
    }

    public void setTouTiaoOaidCache(String value) {
        putString("TOU_TIAO_OAID_CACHE", value);
    }

    public void setShowSdkPmdTopNoticeTimes(int value) {
        putInt("SHOW_SDK_PMD_TOP_NOTICE_TIMES", value);
    }

    public int getShowSdkPmdTopNoticeTimes() {
        return getInt("SHOW_SDK_PMD_TOP_NOTICE_TIMES", 0);
    }

    public boolean hasReportedStatisAgreePrivacy() {
        return getBoolean("HAS_REPORT_STATIS_AGREE_PRIVACY_AGREEMENT", false);
    }

    public void setStatisAgreePrivacyReported(boolean value) {
        putBoolean("HAS_REPORT_STATIS_AGREE_PRIVACY_AGREEMENT", value);
    }

    public void setPayTypeWhenClickPayNow(int value) {
        putInt("PAY_TYPE_WHEN_CLICK_PAY_NOW", value);
    }

    public int getPayTypeWhenClickPayNow() {
        return getInt("PAY_TYPE_WHEN_CLICK_PAY_NOW", 0);
    }

    /**
     * Defaults to true. setDownloadAppTipShown writes this same key, so passing false is what
     * makes this check return false.
     */
    public boolean shouldShowDownloadAppTip() {
        return getBoolean("IS_SHOW_DOWNLOAD_APP_TIP", true);
    }

    public void setDownloadAppTipShown(boolean value) {
        putBoolean("IS_SHOW_DOWNLOAD_APP_TIP", value);
    }

    public boolean hasLaunchedBtgoApp() {
        return getBoolean("HAS_LAUNCHERED_BTGO_APP", false);
    }

    public void setLaunchedBtgoApp(boolean value) {
        putBoolean("HAS_LAUNCHERED_BTGO_APP", value);
    }

    public void setAlipayUsed(boolean value) {
        putBoolean("APP_HAS_USED_ALIPAY", value);
    }

    public boolean hasUsedAlipay() {
        return getBoolean("APP_HAS_USED_ALIPAY", false);
    }

    public void setPermissionRequestedOnLaunch(boolean value) {
        putBoolean("HAS_REQUEST_PERMISSION_WHEN_LUANCH", value);
    }

    public boolean hasRequestedPermissionOnLaunch() {
        return getBoolean("HAS_REQUEST_PERMISSION_WHEN_LUANCH", false);
    }

    public void setVipServiceDialogShown(boolean value) {
        putBoolean("HAS_SHOW_VIP_SERVICE_DIALOG", value);
    }

    public boolean hasShownVipServiceDialog() {
        return getBoolean("HAS_SHOW_VIP_SERVICE_DIALOG", false);
    }

    /**
     * Reads with "error" as the default, so it returns false only when no value is stored for this
     * user and type. A stored "" still counts as present.
     */
    public boolean hasRedDotVersion(int type) {
        return !"error".equals(getString("SDK_RED_DOT_VERSION_" + UserManager.getUserId() + "_" + type, "error"));
    }

    public void setQjlLoginSuccess(boolean value) {
        putBoolean("IS_QJL_LOGIN_SUCCESS", value);
    }

    public boolean isQjlLoginSuccess() {
        return getBoolean("IS_QJL_LOGIN_SUCCESS", false);
    }

    public void setQiyuAppKey(String value) {
        putString("QIYU_APP_KEY", value);
    }

    public String getQiyuAppKey() {
        return getString("QIYU_APP_KEY", "");
    }

    /**
     * Lists the literal key names and prefixes used above. The methods build their keys from their
     * own string literals, not from these constants, so renaming a key means updating both places.
     */
    public interface Keys {
        String SDK_IS_OPEN_ACCOUNT_LOGIN_IN_PHONE_PAGE = "SDK_IS_OPEN_ACCOUNT_LOGIN_IN_PHONE_PAGE";
        String HAS_REQUEST_PERMISSION_WHEN_LUANCH = "HAS_REQUEST_PERMISSION_WHEN_LUANCH";
        String HAS_REPORT_STATIS_ACTIVATION = "HAS_REPORT_STATIS_ACTIVATION";
        String HAS_SHOW_VIP_SERVICE_DIALOG = "HAS_SHOW_VIP_SERVICE_DIALOG";
        String APP_HAS_USED_ALIPAY = "APP_HAS_USED_ALIPAY";
        String PRIVACY_VERSION_CODE = "PRIVACY_VERSION_CODE";
        String TOU_TIAO_OAID_CACHE = "TOU_TIAO_OAID_CACHE";
        String IS_FIRST_LOAD_SDK_CONFIG = "IS_FIRST_LOAD_SDK_CONFIG";
        String PAY_TYPE_WHEN_CLICK_PAY_NOW = "PAY_TYPE_WHEN_CLICK_PAY_NOW";
        String BUILD_CONNECTION_VIP_DIALOG_NO_REMINDER_PREFIX = "BUILD_CONNECTION_VIP_DIALOG_NO_REMINDER_";
        String BUILD_CONNECTION_VIP_DIALOG_NO_REMINDER_TODAY_PREFIX = "BUILD_CONNECTION_VIP_DIALOG_NO_REMINDER_TODAY_";
        String FIRST_INSTALL_DATE = "FIRST_INSTALL_DATE";
        String QIYU_APP_KEY = "QIYU_APP_KEY";
        String BOX_NOTICE_NO_REMINDER_THREEDAY_PREFIX = "BOX_NOTICE_NO_REMINDER_THREEDAY_";
        String APP_TIPS_LIST_JSON = "APP_TIPS_LIST_JSON";
        String SUPER_CARD_NO_REMINDER_THREEDAY_PREFIX = "SUPER_CARD_NO_REMINDER_THREEDAY_";
        String SHOW_SDK_PMD_TOP_NOTICE_TIMES = "SHOW_SDK_PMD_TOP_NOTICE_TIMES";
        String SHOW_SDK_PMD_TOP_NOTICE_REMINDER_THREEDAY = "SHOW_SDK_PMD_TOP_NOTICE_REMINDER_THREEDAY";
        String SHOW_SDK_PROMOTION_FLOAT_VIEW_ID_PREFIX = "SHOW_SDK_PROMOTION_FLOAT_VIEW_ID_";
        String IS_FIRST_OPEN_GAME = "IS_FIRST_OPEN_GAME";
        String IS_SDK_FORCE_REG_GUIDE_DIALOG_SHOWED = "IS_SDK_FORCE_REG_GUIDE_DIALOG_SHOWED";
        String IS_QJL_LOGIN_SUCCESS = "IS_QJL_LOGIN_SUCCESS";
        String APK_CHANNEL_ID = "APK_CHANNEL_ID";
        String SDK_SPEED_CONFIG_PREFIX = "SDK_SPEED_CONFIG_";
        String SDK_SHOWED_SPEED_GUIDE_PREFIX = "SDK_SHOWED_SPEED_GUIDE_";
        String IS_SUPPORT_SPEED = "IS_SUPPORT_SPEED";
        String SERVER_HOST_TYPE = "SERVER_HOST_TYPE";
        String HAS_REPORT_STATIS_AGREE_PRIVACY_AGREEMENT = "HAS_REPORT_STATIS_AGREE_PRIVACY_AGREEMENT";
        String LAST_USER_DATA_FILE_PATH = "LAST_USER_DATA_FILE_PATH";
        String KEY_SDK_RECEIVE_BOX_BRAND = "KEY_SDK_RECEIVE_BOX_BRAND";
        String USER_CENTER_RED_POINT_VERSION = "USER_CENTER_RED_POINT_VERSION";
        String KEY_SDK_RECEIVE_BOX_BRAND_ID = "KEY_SDK_RECEIVE_BOX_BRAND_ID";
        String KEFU_CENTER_RED_POINT_VERSION = "KEFU_CENTER_RED_POINT_VERSION";
        String SDK_FLOAT_WINDOW_GIFT_COPY_CONFIG_PREFIX = "SDK_FLOAT_WINDOW_GIFT_COPY_CONFIG_";
        String PERSONAL_MSG_LAST_TIME = "PERSONAL_MSG_LAST_TIME";
        String SDK_FLOAT_WINDOW_SERVER_INFO_NO_REMINDER_TODAY_PREFIX = "SDK_FLOAT_WINDOW_SERVER_INFO_NO_REMINDER_TODAY_";
        String SYSTEM_MSG_LAST_TIME = "SYSTEM_MSG_LAST_TIME";
        String HAD_UNLOCK_DEBUG_PAGE = "HAD_UNLOCK_DEBUG_PAGE";
        String TEXT_PUSH_MSG_ID = "TEXT_PUSH_MSG_ID";
        String BUY_MEDIA_CHANNEL_TYPE = "BUY_MEDIA_CHANNEL_TYPE";
        String APP_PUSH_MSG_ID = "APP_PUSH_MSG_ID";
        String IS_CHAT_MONITOR = "IS_CHAT_MONITOR";
        String UPDATE_PUSH_MSG_ID = "UPDATE_PUSH_MSG_ID";
        String USER_IS_LOGOUT = "USER_IS_LOGOUT";
        String USER_IS_AUTO_LOGIN = "USER_IS_AUTO_LOGIN";
        String UPDATE_DOWNLOAD_MANAGER_REQUEST_ID = "UPDATE_DOWNLOAD_MANAGER_REQUEST_ID";
        String COMMENT_MSG_LASTID = "COMMENT_MSG_LASTID";
        String REBATE_LIST_LAST_PAY_TIME = "REBATE_LIST_LAST_PAY_TIME";
        String IS_SHOW_DOWNLOAD_APP_TIP = "IS_SHOW_DOWNLOAD_APP_TIP";
        String HAS_LAUNCHERED_BTGO_APP = "HAS_LAUNCHERED_BTGO_APP";
        String LAST_REPORT_APP_START_TIME = "LAST_REPORT_APP_START_TIME";
        String GAME_ACTIVITY_NOTICE_NO_REMINDER_TODAY_PREFIX = "GAME_ACTIVITY_NOTICE_NO_REMINDER_TODAY_";
        String NOTICE_NO_REMINDER_TODAY_PREFIX = "NOTICE_NO_REMINDER_TODAY_";
        String SDK_RED_DOT_VERSION_PREFIX = "SDK_RED_DOT_VERSION_";
        String SDK_RED_DOT_LAST_TIME_PREFIX = "SDK_RED_DOT_LAST_TIME_";
        String SDK_RED_DOT_MSG_PREFIX = "SDK_RED_DOT_MSG_";
        String SDK_GAME_HD_RED_DOT_LAST_TIME = "SDK_GAME_HD_RED_DOT_LAST_TIME";
        String HAS_CONFIRM_PRIVACY_POLICY = "HAS_CONFIRM_PRIVACY_POLICY";
        String SDK_DEBUG_SCREEN_ORIENTATION = "SDK_DEBUG_SCREEN_ORIENTATION";
        String SDK_IS_OPEN_PHONE_REG = "SDK_IS_OPEN_PHONE_REG";
    }
}
