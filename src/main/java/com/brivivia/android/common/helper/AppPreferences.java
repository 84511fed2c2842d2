/*
 * Persists the app's flags, timestamps, counters and small lists as key/value entries through the
 * get/put methods inherited from PreferenceStore, all in the one file opened by getInstance. Key
 * names come from PrefKeys. Entries ending in Prefix, and several others, are joined with a user
 * id, game id, tip id or other caller value, so each scope gets its own entry. Once-a-day checks
 * compare a stored local-midnight value, in epoch seconds, from getTodayStartTime with today's
 * value. The no-reminder checks compare an absolute deadline in seconds with the current time.
 * Search histories are stored as JSON text built with Gson.
 */
package com.brivivia.android.common.helper;

import android.content.Context;
import android.text.TextUtils;

import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.common.user.UserManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import log.Logger;
import storage.PreferenceStore;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

public class AppPreferences extends PreferenceStore {

    /**
     * Shared store; stays null until the first getInstance call creates it.
     */
    public static AppPreferences instance;

    /**
     * Synchronized, so two threads making the first call at once still create only one store. It
     * reads the context from BaseApplication, so it must not run before that context is available.
     */
    public static synchronized AppPreferences getInstance() {
        if (instance == null) {
            Context ctx = BaseApplication.getContext();
            // Every key below lives in this one named file. A different name here would open a
            // different, empty file, and all stored values would fall back to their defaults.
            instance = new AppPreferences(ctx, "btgo_preference");
        }
        return instance;
    }

    /**
     * Hands the context and file name to PreferenceStore, which backs every get/put call in this
     * class.
     */
    public AppPreferences(Context context, String preferenceFileName) {
        super(context, preferenceFileName);
    }

    /**
     * key
     */
    public interface PrefKeys {
        /**
         * 是否第一次启动
         */
        String firstLauncherKey = "IS_FIRST_LAUNCHER";
        /**
         * 标记是否打开过游戏偏好页面
         */
        String hasOpenedGamePreferenceKey = "HAS_OPENED_GAMEPREFERENCE_ACTIVITY";
        /**
         * 全局配置
         */
        String globalConfigKey = "GLOBAL_CONFIG";
        /**
         * 是否已在启动时请求过权限
         */
        String requestPermissionWhenLaunchKey = "HAS_REQUEST_PERMISSION_WHEN_LUANCH";
        /**
         * Joined directly with a caller value and no separator, then stored as a boolean that
         * defaults to true.
         */
        String firstShowReturnBackDialogPrefix = "IS_FIRST_SHOW_RETURNBACK_DIALOG";
        /**
         * 是否第一次显示免费试玩dialog
         */
        String firstShowTrialDialogPrefix = "IS_FIRST_SHOW_TRIAL_DIALOG";
        /**
         * 标记是否已经显示过开通VIP的tip
         */
        String showedOpenVipTipKey = "HAS_SHOWED_OPEN_VIP_TIP";
        /**
         * 标记是否已经显示过vip过期提醒对话框
         */
        String vipExpireDialogPrefix = "IS_HAS_SHOW_VIP_EXPIRE_DIALOG";
        /**
         * 标记是否点击过我的页模块tips
         */
        String clickHomeMineModuleTipsPrefix = "IS_CLICK_HOME_MINE_MODULE1_TIPS";
        /**
         * 推广HD弹框当天已显示次数
         */
        String promotionHdDialogTimesKey = "SHOW_PROMOTION_HD_DIALOG_TIMES";
        /**
         * 推广HD弹框是否不再提醒
         */
        String promotionHdNoRemindKey = "IS_PROMOTION_HD_DIALOG_NO_REMIND";
        /**
         * 推广HD弹框显示当天的零点时间
         */
        String promotionHdTodayKey = "SHOW_PROMOTION_HD_DIALOG_TODAY";
        /**
         * Holds the local-midnight seconds of the day the play-without-worry promotion was marked,
         * or 0 when none is stored.
         */
        String playWithoutWorryPromotionTodayKey = "SHOW_PLAY_WITHOUT_WORRY_PROMOTION_HD_DIALOG_TODAY";
        /**
         * 缓存游戏详细页优惠HD当天日期零点时间
         */
        String gameDetailPromotionTodayKey = "SHOW_GAME_DETAIL_PROMOTION_HD_DIALOG_TODAY";
        /**
         * Boolean read by isPassedChannelPackage; it defaults to false.
         */
        String passedChannelPackageKey = "IS_PASSED_CHANNEL_PACKAGE";
        /**
         * 红点版本号缓存
         */
        String redDotVersionCodeKey = "RED_DOT_VERSION_CODE";
        /**
         * 存储上一次已经显示的消息的 id
         */
        String msgShowTimeIdKey = "MSG_SHOW_TIME_ID";
        /**
         * 存储上一次已经显示的消息的显示次数
         */
        String msgShowTimeKey = "MSG_SHOW_TIME";
        /**
         * 免费信息不再提醒的截止时间
         */
        String gameFreeInfoNoReminderPrefix = "GAME_FREE_INFO_NO_REMINDER_";
        /**
         * 标记上次是否已登录
         */
        String hadLoginedLastTimeKey = "HAD_LOGINED_LAST_TIME";
        /**
         * Read by isOldUser with a default of false.
         */
        String oldUserKey = "IS_OLD_USER";
        /**
         * 记录下载进度显示是否为真实值
         */
        String showRealDownloadProgressKey = "IS_SHOW_REAL_DOWNLOAD_PROGRESS";
        /**
         * 是否需要上报QG行为
         */
        String needReportQgActionKey = "IS_NEED_REPORT_QG_ACTION";
        /**
         * Int read by getQgActionType; it defaults to 0.
         */
        String qgActionTypeKey = "QG_ACTION_ACTION_TYPE";
        /**
         * 标记显示过主页的引导浮层
         */
        String showedMainPagerGuideKey = "IS_SHOWED_MAIN_PAGER_GUIDE";
        /**
         * 标记是否已经静默登录
         */
        String hasLoginSilentlyKey = "HAS_LOGIN_SILENTLY";
        /**
         * 标记是否已经解锁了调试页面
         */
        String hadUnlockDebugPageKey = "HAD_UNLOCK_DEBUG_PAGE";
        /**
         * 上次显示福利弹窗的时间
         */
        String welfareDialogTimeKey = "SHOW_WELFARE_DIALOG_TIME";
        /**
         * 上次显示游戏广告弹窗的时间
         */
        String gameAdDialogTimeKey = "SHOW_GAME_AD_DIALOG_TIME";
        /**
         * 上次登录用户类型
         */
        String lastLoginTypeKey = "LAST_LOGIN_TYPE";
        /**
         * 上次登录用户信息
         */
        String lastLoginUserJsonKey = "LAST_LOGIN_USER_JSON";
        /**
         * 是否自动登录
         */
        String autoLoginKey = "IS_AUTO_LOGIN";
        /**
         * 绑定手机获取积分的时间
         */
        String scoreByBindPhoneTimePrefix = "GET_SCORE_BY_BIND_PHONE_TIME";
        /**
         * 是否第一次点击我的tab
         */
        String firstClickHomeMineTabKey = "IS_FIRST_CLICK_HOME_MINE_TAB";
        /**
         * 是否关闭安装引导
         */
        String closeInstallGuideKey = "IS_CLOSE_INSTALL_GUIDE";
        /**
         * 上次显示专属优惠券弹窗的时间
         */
        String exclusiveCouponDialogTimeKey = "SHOW_EXCLUSIVE_COUPON_DIALOG_TIME";
        /**
         * 上次显示节日弹窗的时间
         */
        String festivalDialogTimeKey = "SHOW_FESTIVAL_DIALOG_TIME";
        /**
         * 上次显示新手福利弹窗的时间
         */
        String newbieWelfareDialogTimePrefix = "SHOW_NEWBIE_WELFARE_DIALOG_TIME";
        /**
         * 上次显示退出应用弹窗的时间
         */
        String exitAppDialogTimeKey = "SHOW_EXIT_APP_DIALOG_TIME";
        /**
         * 闪屏图片地址列表
         */
        String splashImgUrlListKey = "SPLASH_IMG_URL_LIST";
        /**
         * 福利tab的tips标记
         */
        String mainTabWelfareTipsPrefix = "MAIN_TAB_WELFARE_TIPS_";
        /**
         * 福利tab礼包跳转的会员ID
         */
        String welfareCenterGiftVipIdKey = "MAIN_TAB_WELFARE_CENTER_GIFT_VIP_ID";
        /**
         * 上次显示省钱卡推荐的时间
         */
        String recSaveMoneyCardTimeKey = "SHOW_REC_SAVE_MONEY_CARD_TIME";
        /**
         * 渠道礼包弹框配置
         */
        String channelGiftDialogConfigKey = "CHANNEL_GIFT_DIALOG_CONFIG";
        /**
         * 游戏搜索历史
         */
        String gameSearchHistoryKey = "GAME_SEARCH_HISTORY";
        /**
         * 传奇游戏搜索历史
         */
        String chuanQiSearchHistoryKey = "CHUAN_QI_GAME_SEARCH_HISTORY";

        /**
         * Long read by getFirstInstallDate; 0 is returned when nothing is stored.
         */
        String firstInstallDateKey = "FIRST_INSTALL_DATE";

        /**
         * 记录是否显示跳蚤市场弹框
         */
        String showFleaMarketDialogPrefix = "IS_SHOW_FLEA_MARKET_DIALOG";

        /**
         * Joined with the current user id; the value is a deadline in epoch seconds.
         */
        String gameRecommendNoReminderPrefix = "GAME_RECOMMEND_NO_REMINDER_";

        /**
         * Boolean read by isMailiangRestoreOriginalStyle; it defaults to false.
         */
        String mailiangRestoreStyleKey = "MAILIANG_IS_RESTORE_ORIGINAL_STYLE";

        /**
         * Joined with the current user id; the boolean defaults to true until
         * resetVipPersonalCenterRedPoint writes false.
         */
        String vipServicesRedPointPrefix = "VIP_SERVICES_PERSONAL_CENTER_RED_POINT_";
        /**
         * Joined with the current user id; the boolean defaults to true until
         * resetVipServicesPayDialogShown writes false.
         */
        String vipServicesPayDialogPrefix = "VIP_SERVICES_DIALOG_SHOW_ON_PAY_";
        /**
         * Joined with the current user id; it holds the local-midnight seconds of the last
         * showing.
         */
        String vipServicesRebateDialogPrefix = "VIP_SERVICES_DIALOG_SHOW_ON_REBATE_";
        /**
         * A single key, not a prefix, holding local-midnight seconds, or 0 when cleared.
         */
        String todayRequestPermissionKey = "HAS_TODAY_REQUEST_PERMISSION";
        /**
         * Key form is this prefix + user id + "_" + caller value.
         */
        String bossBillDialogShowedPrefix = "BOSS_BILL_DIALOG_SHOWED_";
        /**
         * Key form is this prefix + user id + "_" + game id.
         */
        String playWithoutWorryDialogPrefix = "IS_PLAY_WITHOUT_WORRY_DIALOG_SHOWED_";

        /**
         * Long time value, stored exactly as the caller passes it; it defaults to 0.
         */
        String videoPlayMobileNetReminderKey = "THE_REMINDER_OF_VIDEO_PLAY_MOBILE_NET";
        /**
         * Int read by getSettingVideoPlayType; it defaults to 1.
         */
        String settingVideoPlayTypeKey = "SETTING_VIDEO_PLAY_TYPE";
    }

    public boolean isAutoLogin() {
        // Defaults to true, so auto login counts as on until setAutoLogin(false) is stored.
        return getBoolean(PrefKeys.autoLoginKey, true);
    }

    public void setAutoLogin(boolean autoLogin) {
        putBoolean(PrefKeys.autoLoginKey, autoLogin);
    }

    /**
     * 是否点击过我的页模块的tips
     */
    public boolean isClickHomeMineModuleTips(int tipId) {
        // The tip id is appended with no separator; for example, tipId 5 reads
        // "IS_CLICK_HOME_MINE_MODULE1_TIPS5".
        return getBoolean(PrefKeys.clickHomeMineModuleTipsPrefix + tipId, false);
    }

    public void setClickHomeMineModuleTips(int tipId, boolean isClick) {
        putBoolean(PrefKeys.clickHomeMineModuleTipsPrefix + tipId, isClick);
    }

    public boolean isShowedMainPagerGuide() {
        return getBoolean(PrefKeys.showedMainPagerGuideKey, false);
    }

    public void setShowedMainPagerGuide(boolean isClick) {
        putBoolean(PrefKeys.showedMainPagerGuideKey, isClick);
    }

    public boolean isNeedReportQgAction() {
        return getBoolean(PrefKeys.needReportQgActionKey, false);
    }

    public void setNeedReportQgAction(boolean value) {
        putBoolean(PrefKeys.needReportQgActionKey, value);
    }

    /**
     * 获取QG行为类型
     */
    public int getQgActionType() {
        return getInt(PrefKeys.qgActionTypeKey, 0);
    }


    /**
     * 设置QG行为类型
     */
    public void setQgActionType(int value) {
        putInt(PrefKeys.qgActionTypeKey, value);
    }

    /**
     * 是否第一次点击我的tab
     */
    public boolean isFirstClickHomeMineTab() {
        // Defaults to true until setFirstClickHomeMineTab(false) is stored.
        return getBoolean(PrefKeys.firstClickHomeMineTabKey, true);
    }

    public void setFirstClickHomeMineTab(boolean value) {
        putBoolean(PrefKeys.firstClickHomeMineTabKey, value);
    }

    public boolean isCloseInstallGuide() {
        return getBoolean(PrefKeys.closeInstallGuideKey, false);
    }

    public void setCloseInstallGuide(boolean value) {
        putBoolean(PrefKeys.closeInstallGuideKey, value);
    }

    /**
     * 是否第一次启动应用
     */
    public boolean isFirstLaunch() {
        // Returns true until resetFirstLaunch runs; nothing in this class writes true back.
        return getBoolean(PrefKeys.firstLauncherKey, true);
    }

    public void resetFirstLaunch() {
        // One-way switch: after this, isFirstLaunch returns false for as long as the file keeps
        // the entry.
        putBoolean(PrefKeys.firstLauncherKey, false);
    }

    public long getFirstInstallDate() {
        return getLong(PrefKeys.firstInstallDateKey, 0L);
    }

    public void setFirstInstallDate(long time) {
        putLong(PrefKeys.firstInstallDateKey, time);
    }

    public boolean shouldShowChannelGiftDialog() {
        // Defaults to true. resetChannelGiftDialogConfig writes false, and no method here sets it
        // back.
        return getBoolean(PrefKeys.channelGiftDialogConfigKey, true);
    }

    public void resetChannelGiftDialogConfig() {
        putBoolean(PrefKeys.channelGiftDialogConfigKey, false);
    }

    public String getMainTabWelfareCenterGiftVipId() {
        return getString(PrefKeys.welfareCenterGiftVipIdKey, "");
    }

    public void setMainTabWelfareCenterGiftVipId(String vipId) {
        putString(PrefKeys.welfareCenterGiftVipIdKey, vipId);
    }

    public boolean shouldShowMainTabWelfareTips(String tips) {
        // One flag per current user id, so each account tracks the tip on its own.
        String key = PrefKeys.mainTabWelfareTipsPrefix + UserManager.getUserId();
        // Only a non-empty tip that starts with "http" can be shown. The result is then the stored
        // flag, which defaults to true and is false after resetMainTabWelfareTips.
        if (!TextUtils.isEmpty(tips) && tips.startsWith("http")) {
            return getBoolean(key, true);
        }
        // Any other tip sets the flag back to true. After resetMainTabWelfareTips, one call with a
        // non-http tip makes the next http tip show again.
        putBoolean(key, true);
        return false;
    }

    public void resetMainTabWelfareTips() {
        putBoolean(PrefKeys.mainTabWelfareTipsPrefix + UserManager.getUserId(), false);
    }

    public String getLastLoginUserJson() {
        // A null default lets callers tell "never stored" apart from any stored text.
        return getString(PrefKeys.lastLoginUserJsonKey, null);
    }

    public void setLastLoginUserJson(String json) {
        putString(PrefKeys.lastLoginUserJsonKey, json);
    }

    public int getLastLoginType() {
        // -1 means no login type has been recorded.
        return getInt(PrefKeys.lastLoginTypeKey, -1);
    }

    public void setLastLoginType(int loginType) {
        putInt(PrefKeys.lastLoginTypeKey, loginType);
    }

    public long getRecSaveMoneyCardTime() {
        return getLong(PrefKeys.recSaveMoneyCardTimeKey, 0);
    }

    public void setRecSaveMoneyCardTime(long time) {
        putLong(PrefKeys.recSaveMoneyCardTimeKey, time);
    }

    public long getExclusiveCouponDialogTime() {
        return getLong(PrefKeys.exclusiveCouponDialogTimeKey, 0);
    }

    public void setExclusiveCouponDialogTime(long time) {
        putLong(PrefKeys.exclusiveCouponDialogTimeKey, time);
    }

    public long getFestivalDialogTime() {
        return getLong(PrefKeys.festivalDialogTimeKey, 0);
    }

    public void setFestivalDialogTime(long time) {
        putLong(PrefKeys.festivalDialogTimeKey, time);
    }

    public long getWelfareDialogTime() {
        return getLong(PrefKeys.welfareDialogTimeKey, 0);
    }

    public void setWelfareDialogTime(long time) {
        putLong(PrefKeys.welfareDialogTimeKey, time);
    }

    public boolean canShowWelfareDialog() {
        // This check works in milliseconds. setWelfareDialogTime must therefore receive a
        // millisecond timestamp, unlike the seconds-based checks further down.
        long currentTime = System.currentTimeMillis();
        long preDayTime = getWelfareDialogTime();
        // True once at least 86,400,000 ms (24 hours) have passed. With the default 0 it is true
        // on first use. Stored 1,000 and now 86,401,000 gives true; now 86,400,999 gives false.
        return (currentTime - preDayTime) >= 24 * 3600 * 1000;
    }

    public long getNewbieWelfareDialogTime(String date) {
        // The date string is appended with no separator, so each distinct date text gets its own
        // timestamp entry.
        return getLong(PrefKeys.newbieWelfareDialogTimePrefix + date, 0);
    }

    public void setNewbieWelfareDialogTime(String date, long time) {
        putLong(PrefKeys.newbieWelfareDialogTimePrefix + date, time);
    }

    public long getExitAppDialogTime() {
        return getLong(PrefKeys.exitAppDialogTimeKey, 0);
    }

    public void setExitAppDialogTime(long time) {
        putLong(PrefKeys.exitAppDialogTimeKey, time);
    }

    public long getGameAdDialogTime(String userInfo) {
        // Key form is gameAdDialogTimeKey + "_" + caller value.
        return getLong(PrefKeys.gameAdDialogTimeKey + "_" + userInfo, 0);
    }

    public void setGameAdDialogTime(String userInfo, long time) {
        putLong(PrefKeys.gameAdDialogTimeKey + "_" + userInfo, time);
    }

    public String getSplashImgUrlList() {
        return getString(PrefKeys.splashImgUrlListKey, "");
    }

    /**
     * Appends to a comma-joined list: storing "a" and then "b" leaves "a,b". A URL that contains a
     * comma cannot be told apart once split, and a repeated URL is appended again.
     */
    public void addSplashImgUrl(String url) {
        String preUrl = getSplashImgUrlList();
        // When the list is empty, the first URL is stored alone, so the text never starts with a
        // comma.
        if (TextUtils.isEmpty(preUrl)) {
            putString(PrefKeys.splashImgUrlListKey, url);
        } else {
            putString(PrefKeys.splashImgUrlListKey, preUrl + "," + url);
        }
    }

    public void clearSplashImgUrlList() {
        // Writes the same "" that getSplashImgUrlList returns when nothing is stored.
        putString(PrefKeys.splashImgUrlListKey, "");
    }

    public boolean hasLoginSilently() {
        return getBoolean(PrefKeys.hasLoginSilentlyKey, false);
    }

    public void setHasLoginSilently(boolean hasLoginSilently) {
        putBoolean(PrefKeys.hasLoginSilentlyKey, hasLoginSilently);
    }

    public boolean hasUnlockDebugPage() {
        return getBoolean(PrefKeys.hadUnlockDebugPageKey, false);
    }

    public void setHadUnlockDebugPage(boolean hadUnlockDebugPage) {
        putBoolean(PrefKeys.hadUnlockDebugPageKey, hadUnlockDebugPage);
    }

    public String getGlobalConfig() {
        // Returns null, not "", when no config has been stored.
        return getString(PrefKeys.globalConfigKey, null);
    }

    public void setGlobalConfig(String config) {
        putString(PrefKeys.globalConfigKey, config);
    }

    public boolean hasOpenedGamePreferenceActivity() {
        return getBoolean(PrefKeys.hasOpenedGamePreferenceKey, false);
    }

    public void setHasOpenedGamePreferenceActivity(boolean value) {
        putBoolean(PrefKeys.hasOpenedGamePreferenceKey, value);
    }

    public boolean isFirstShowReturnBackDialog(String userInfo) {
        // The caller value is appended with no separator; the flag defaults to true until set
        // false.
        return getBoolean(PrefKeys.firstShowReturnBackDialogPrefix + userInfo, true);
    }

    public void setFirstShowReturnBackDialog(String userInfo, boolean value) {
        putBoolean(PrefKeys.firstShowReturnBackDialogPrefix + userInfo, value);
    }

    public boolean isFirstShowTrialDialog(String userInfo) {
        // Same key pattern and true default as the return-back dialog flag, but under its own
        // prefix.
        return getBoolean(PrefKeys.firstShowTrialDialogPrefix + userInfo, true);
    }

    public void setFirstShowTrialDialog(String userInfo, boolean value) {
        putBoolean(PrefKeys.firstShowTrialDialogPrefix + userInfo, value);
    }

    public boolean isShowFleaMarketDialog(String userInfo) {
        // Defaults to true for each new caller value until set false.
        return getBoolean(PrefKeys.showFleaMarketDialogPrefix + userInfo, true);
    }

    public void setShowFleaMarketDialog(String userInfo, boolean value) {
        putBoolean(PrefKeys.showFleaMarketDialogPrefix + userInfo, value);
    }

    public boolean isPassedChannelPackage() {
        return getBoolean(PrefKeys.passedChannelPackageKey, false);
    }

    public void setPassedChannelPackage(boolean value) {
        putBoolean(PrefKeys.passedChannelPackageKey, value);
    }

    public boolean isMailiangRestoreOriginalStyle() {
        return getBoolean(PrefKeys.mailiangRestoreStyleKey, false);
    }

    public void setMailiangRestoreOriginalStyle(boolean value) {
        putBoolean(PrefKeys.mailiangRestoreStyleKey, value);
    }

    public boolean hadLoginedLastTime() {
        return getBoolean(PrefKeys.hadLoginedLastTimeKey, false);
    }

    public void setHadLoginedLastTime(boolean value) {
        putBoolean(PrefKeys.hadLoginedLastTimeKey, value);
    }

    public boolean isOldUser() {
        return getBoolean(PrefKeys.oldUserKey, false);
    }

    public boolean isVipExpireDialogShowed(String userInfo) {
        // Defaults to false, so the dialog counts as not yet shown for each new caller value.
        return getBoolean(PrefKeys.vipExpireDialogPrefix + userInfo, false);
    }

    public void setVipExpireDialogShowed(String userInfo, boolean value) {
        putBoolean(PrefKeys.vipExpireDialogPrefix + userInfo, value);
    }

    public boolean hasShowedOpenVipTip() {
        return getBoolean(PrefKeys.showedOpenVipTipKey, false);
    }

    public void setHasShowedOpenVipTip(boolean value) {
        putBoolean(PrefKeys.showedOpenVipTipKey, value);
    }

    /**
     * 是否显示游戏推荐
     *
     * @return 不再提醒的截止时间已过或未设置时返回true
     */
    public boolean canShowGameRecommend() {
        // Reads the current user's no-reminder deadline, stored in epoch seconds.
        long preTime = getLong(PrefKeys.gameRecommendNoReminderPrefix + UserManager.getUserId(), 0);
        // 0 or a negative value means no deadline is set, which is how
        // setGameRecommendNoReminder(false) re-enables showing.
        if (preTime <= 0) {
            return true;
        }
        long nowTime = System.currentTimeMillis() / 1000L;
        // Strictly after the deadline: deadline 1000 with now 1000 gives false, and now 1001 gives
        // true.
        return preTime < nowTime;
    }

    public void setGameRecommendNoReminder(boolean ignoreFirst) {
        String preFix = PrefKeys.gameRecommendNoReminderPrefix + UserManager.getUserId();
        if (ignoreFirst) {
            // Blocks showing until local midnight three days from today, not 72 hours from now.
            putLong(preFix, getThreeDaysLaterStartTime());
        } else {
            // Writing 0 clears the deadline; canShowGameRecommend then returns true.
            putLong(preFix, 0);
        }
    }

    /**
     * 获取三天后的 0:00:00 时间戳
     */
    public final long getThreeDaysLaterStartTime() {
        long currentTime = System.currentTimeMillis() / 1000;
        // Subtracts the seconds elapsed since local midnight, then adds 3 days. getRawOffset is in
        // ms, hence the division by 1000. At UTC+8 (28800 s) with now 1,000,000 s: (1,028,800 %
        // 86400) = 78,400, midnight = 921,600, result = 921,600 + 259,200 = 1,180,800.
        return currentTime - ((currentTime + (TimeZone.getDefault().getRawOffset() / 1000)) % 86400)
                + (86400 * 3);
    }

    /**
     * 获取当前时间24小时后的时间戳
     */
    public final long getNextDayTime() {
        long currentTime = System.currentTimeMillis() / 1000;
        // Exactly 86,400 s after now, not aligned to midnight.
        return currentTime + 86400;
    }

    /**
     * 是否显示免费信息提醒
     *
     * @return 不再提醒的截止时间已过或未设置时返回true
     */
    public boolean canShowGameFreeInfo(String gameId) {
        // Same deadline rule as canShowGameRecommend, but keyed only by game id, so the entry is
        // shared by every user on the device.
        long preTime = getLong(PrefKeys.gameFreeInfoNoReminderPrefix + gameId, 0);
        if (preTime <= 0) {
            return true;
        }
        long nowTime = System.currentTimeMillis() / 1000L;
        return preTime < nowTime;
    }

    public void setGameFreeInfoNoReminder(String gameId, boolean ignoreFirst) {
        String preFix = PrefKeys.gameFreeInfoNoReminderPrefix + gameId;
        if (ignoreFirst) {
            // Blocks showing for 24 hours from now; passing false writes 0 and re-enables showing
            // at once.
            putLong(preFix, getNextDayTime());
        } else {
            putLong(preFix, 0);
        }
    }

    /**
     * 获取消息已显示次数
     */
    public int getMsgShowTimeForId(String msgId) {
        // Only one message id is tracked at a time.
        String serId = getString(PrefKeys.msgShowTimeIdKey, "");
        // The count applies only to the stored id. With "m1" and 2 stored, asking for "m2" gives
        // 0.
        if (TextUtils.equals(serId, msgId)) {
            return getInt(PrefKeys.msgShowTimeKey, 0);
        }
        return 0;
    }

    /**
     * 缓存消息已经显示次数
     */
    public void setMsgShowTime(String msgId, int times) {
        // Overwrites both the id and the count together, so switching to a new message drops the
        // old message's count.
        putString(PrefKeys.msgShowTimeIdKey, msgId);
        putInt(PrefKeys.msgShowTimeKey, times);
    }

    public String getRedDotVersionCode(int type) {
        // The type number is appended with no separator, for example "RED_DOT_VERSION_CODE3". The
        // text "0" is returned when nothing is stored.
        return getString(PrefKeys.redDotVersionCodeKey + type, "0");
    }

    public void setRedDotVersionCode(int type, String versionCode) {
        putString(PrefKeys.redDotVersionCodeKey + type, versionCode);
    }

    /**
     * @return 是否显示真实下载进度
     */
    public boolean isShowRealDownloadProgress() {
        return getBoolean(PrefKeys.showRealDownloadProgressKey, false);
    }

    /**
     * @param isShow 是否显示真实下载进度
     */
    public void setShowRealDownloadProgress(boolean isShow) {
        putBoolean(PrefKeys.showRealDownloadProgressKey, isShow);
    }

    /**
     * 能否显示推广弹窗，当天最多显示3次
     */
    public boolean canShowPromotionDialog() {
        // Shares its day value with setPromotionHdDialogShownToday and its count with the get/set
        // times methods.
        long preDayTime = getPromotionHdTodayTime();
        Logger.d("HomePopDialogHelper", "=====>推广弹窗，canShowPromotionDialog，preDay=" + preDayTime);
        // No stored day means the dialog has never been marked, so it may show.
        if (preDayTime <= 0) {
            return true;
        }
        long today = getTodayStartTime();
        Logger.d("HomePopDialogHelper", "=====>推广弹窗，canShowPromotionDialog，today=" + today);
        // Only on the same local day does the count limit apply: counts 0–2 allow showing, and 3
        // or more blocks it.
        if (preDayTime == today) {
            int times = getPromotionHdDialogTimes();
            Logger.d("HomePopDialogHelper", "=====>推广弹窗，canShowPromotionDialog，处于当天，已弹次数times=" + times);
            return times < 3;
        }
        // On any other stored day the stored count is ignored, whatever its value. This method
        // never resets the count; callers write a fresh value through setPromotionHdDialogTimes.
        return true;
    }

    public void setPromotionHdDialogShownToday() {
        // Records only the day; the count is left unchanged.
        long today = getTodayStartTime();
        putLong(PrefKeys.promotionHdTodayKey, today);
    }

    /**
     * 今天是否还未显示过该推广弹窗
     */
    public boolean canShowPlayWithoutWorryPromotion() {
        // 每天最多弹出一次
        long preDayTime = getPlayWithoutWorryPromotionTodayTime();
        if (preDayTime <= 0) {
            return true;
        }
        long today = getTodayStartTime();
        // Any stored day other than today, earlier or not, allows showing again.
        return preDayTime != today;
    }

    public void setPlayWithoutWorryPromotionShownToday(boolean showAgainToday) {
        long today = getTodayStartTime();
        // true stores today's midnight, which makes canShowPlayWithoutWorryPromotion return false
        // for the rest of the day. false stores 0, which makes it return true.
        putLong(PrefKeys.playWithoutWorryPromotionTodayKey, showAgainToday ? today : 0);
    }

    /**
     * 能否显示游戏详细页优惠活动跳转HD弹窗，每天最多一次
     */
    public boolean canShowGameDetailPromotion() {
        // 每天最多弹出一次
        long preDayTime = getGameDetailPromotionTodayTime();
        if (preDayTime <= 0) {
            return true;
        }
        long today = getTodayStartTime();
        // Same once-a-day rule, tracked under its own key.
        return preDayTime != today;
    }

    public void setGameDetailPromotionShownToday() {
        long today = getTodayStartTime();
        // After this call, canShowGameDetailPromotion returns false until getTodayStartTime moves
        // to the next day.
        putLong(PrefKeys.gameDetailPromotionTodayKey, today);
    }

    /**
     * @return 推广HD弹窗是否不再提醒
     */
    public boolean isPromotionHdDialogNoRemind() {
        // Defaults to false, so the dialog may be shown until a caller stores true.
        return getBoolean(PrefKeys.promotionHdNoRemindKey, false);
    }

    /**
     * 设置推广HD弹窗是否不再提醒
     */
    public void setPromotionHdDialogNoRemind(boolean value) {
        putBoolean(PrefKeys.promotionHdNoRemindKey, value);
    }

    /**
     * BOSS账单弹窗是否已显示过，区分用户
     */
    public boolean isBossBillDialogShowed(String userInfo) {
        // Scoped to the current user id and the caller value, joined with "_". The flag defaults
        // to false.
        return getBoolean(PrefKeys.bossBillDialogShowedPrefix + UserManager.getUserId() + "_" + userInfo, false);
    }

    /**
     * 标记BOSS账单弹窗已显示
     */
    public void setBossBillDialogShowed(String userInfo) {
        // Only ever writes true; no method here clears the flag.
        putBoolean(PrefKeys.bossBillDialogShowedPrefix + UserManager.getUserId() + "_" + userInfo, true);
    }

    /**
     * 获取推广信息弹窗今日显示过时间
     */
    public long getPromotionHdTodayTime() {
        return getLong(PrefKeys.promotionHdTodayKey, 0);
    }

    public long getPlayWithoutWorryPromotionTodayTime() {
        return getLong(PrefKeys.playWithoutWorryPromotionTodayKey, 0);
    }

    /**
     * 获取游戏详细页优惠活动推广信息弹窗今日显示过时间
     */
    public long getGameDetailPromotionTodayTime() {
        return getLong(PrefKeys.gameDetailPromotionTodayKey, 0);
    }

    /**
     * 获取推广信息弹窗显示过次数
     */
    public int getPromotionHdDialogTimes() {
        // Defaults to 0; the daily limit of 3 is checked in canShowPromotionDialog.
        return getInt(PrefKeys.promotionHdDialogTimesKey, 0);
    }

    /**
     * 设置推广信息弹窗显示过次数，一天最多三次
     */
    public void setPromotionHdDialogTimes(int times) {
        putInt(PrefKeys.promotionHdDialogTimesKey, times);
    }

    public List<String> getGameSearchHistory() {
        // Stored as JSON text; "" means no history has been saved.
        String str = getString(PrefKeys.gameSearchHistoryKey, "");
        if (TextUtils.isEmpty(str)) {
            return new ArrayList<>(0);
        }
        try {
            // An anonymous TypeToken subclass keeps the element type List<String>, which Gson
            // needs to parse a generic list.
            Type type = new TypeToken<List<String>>() {
            }.getType();
            return new Gson().fromJson(str, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>(0);
    }

    public void setGameSearchHistory(List<String> value) {
        // Serializes the whole list and replaces any stored history, so callers must pass the
        // complete list.
        String str = new Gson().toJson(value);
        putString(PrefKeys.gameSearchHistoryKey, str);
    }

    public List<String> getChuanQiSearchHistory() {
        // Same storage and parse rules as the game search history, under its own key.
        String str = getString(PrefKeys.chuanQiSearchHistoryKey, "");
        if (TextUtils.isEmpty(str)) {
            return new ArrayList<>(0);
        }
        try {
            Type type = new TypeToken<List<String>>() {
            }.getType();
            return new Gson().fromJson(str, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>(0);
    }

    public void setChuanQiSearchHistory(List<String> value) {
        String str = new Gson().toJson(value);
        // Replaces the whole stored list, as setGameSearchHistory does.
        putString(PrefKeys.chuanQiSearchHistoryKey, str);
    }

    /**
     * 绑定手机获取积分的时间
     */
    public String getScoreByBindPhoneTime(String id) {
        // Caller id is appended with no separator; "" is returned when no time is stored.
        return getString(PrefKeys.scoreByBindPhoneTimePrefix + id, "");
    }

    public void setScoreByBindPhoneTime(String id, String time) {
        putString(PrefKeys.scoreByBindPhoneTimePrefix + id, time);
    }

    public void setHasRequestPermissionWhenLaunch(boolean value) {
        putBoolean(PrefKeys.requestPermissionWhenLaunchKey, value);
    }

    public boolean hasRequestPermissionWhenLaunch() {
        // Defaults to false.
        return getBoolean(PrefKeys.requestPermissionWhenLaunchKey, false);
    }

    public boolean shouldRequestPermissionToday() {
        long time = getLong(PrefKeys.todayRequestPermissionKey, 0L);
        // 0 means no request was recorded, or it was cleared with
        // setHasTodayRequestPermission(false).
        if (time <= 0) {
            return true;
        }
        long todayTime = getTodayStartTime();
        // True only when the stored midnight is from an earlier day. Today's value, or any later
        // one, gives false.
        return time < todayTime;
    }

    public boolean canShowVipRebateDialog() {
        // One entry per current user id.
        String key = PrefKeys.vipServicesRebateDialogPrefix + UserManager.getUserId();
        long time = getLong(key, 0L);
        if (time <= 0) {
            return true;
        }
        long todayTime = getTodayStartTime();
        // Same day rule as shouldRequestPermissionToday: false only once today's midnight or later
        // has been stored.
        return time < todayTime;
    }

    public void setVipRebateDialogShowToday() {
        // Stores today's midnight, which blocks the rebate dialog for this user until the next
        // local day.
        putLong(PrefKeys.vipServicesRebateDialogPrefix + UserManager.getUserId(), getTodayStartTime());
    }

    public boolean isPlayWithoutWorryDialogShowed(String gameId) {
        // Scoped to user and game; for example, user 7 and game 42 give
        // "IS_PLAY_WITHOUT_WORRY_DIALOG_SHOWED_7_42".
        return getBoolean(PrefKeys.playWithoutWorryDialogPrefix + UserManager.getUserId() + "_" + gameId, false);
    }

    public void setPlayWithoutWorryDialogShowed(String gameId, boolean value) {
        putBoolean(PrefKeys.playWithoutWorryDialogPrefix + UserManager.getUserId() + "_" + gameId, value);
    }

    public void setHasTodayRequestPermission(boolean value) {
        // true stores today's midnight, blocking shouldRequestPermissionToday for the rest of the
        // day. false stores 0, which allows a request again.
        if (value) {
            long todayTime = getTodayStartTime();
            putLong(PrefKeys.todayRequestPermissionKey, todayTime);
        } else {
            putLong(PrefKeys.todayRequestPermissionKey, 0L);
        }
    }

    public boolean isVipPersonalCenterRedPointShown() {
        String key = PrefKeys.vipServicesRedPointPrefix + UserManager.getUserId();
        // Defaults to true per user until resetVipPersonalCenterRedPoint stores false.
        return getBoolean(key, true);
    }

    public void resetVipPersonalCenterRedPoint() {
        String key = PrefKeys.vipServicesRedPointPrefix + UserManager.getUserId();
        putBoolean(key, false);
    }

    public boolean isVipServicesPayDialogShown() {
        String key = PrefKeys.vipServicesPayDialogPrefix + UserManager.getUserId();
        // Defaults to true per user until resetVipServicesPayDialogShown stores false.
        return getBoolean(key, true);
    }

    public void resetVipServicesPayDialogShown() {
        String key = PrefKeys.vipServicesPayDialogPrefix + UserManager.getUserId();
        putBoolean(key, false);
    }

    /**
     * 获取当天的0:00:00 时间戳
     */
    public final long getTodayStartTime() {
        long currentTime = System.currentTimeMillis() / 1000L;
        // The same formula as getThreeDaysLaterStartTime without the added 3 days. At UTC+8 with
        // now 1,000,000 s the result is 921,600, and 921,600 + 28,800 is an exact multiple of
        // 86,400. Every day check in this class compares against this value.
        long today = currentTime - ((currentTime + (TimeZone.getDefault().getRawOffset() / 1000)) % 86400);
        return today;
    }

    public long getVideoPlayMobileNetReminderTime() {
        // Returns whatever long was stored, or 0 when none.
        return getLong(PrefKeys.videoPlayMobileNetReminderKey, 0L);
    }

    public void setVideoPlayMobileNetReminderTime(long time) {
        putLong(PrefKeys.videoPlayMobileNetReminderKey, time);
    }

    public int getSettingVideoPlayType() {
        // Defaults to 1 when no play type has been chosen.
        return getInt(PrefKeys.settingVideoPlayTypeKey, 1);
    }

    public void setSettingVideoPlayType(int type) {
        putInt(PrefKeys.settingVideoPlayTypeKey, type);
    }
}
