package com.brivivia.sdk.common.user;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.brivivia.android.common.helper.AppPreferences;
import com.brivivia.android.common.helper.AppSettings;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.OtherConfigInfo;
import com.brivivia.sdk.common.utils.AppUtils;
import com.google.gson.Gson;

import java.math.BigDecimal;

import app.config.AppContext;
import login.LoginHelper;
import session.LoginState;

/**
 * The logged-in user. The user is kept as Gson JSON (UserInfo.toString drops fields), so it
 * survives a restart; login and logout are announced through LoginHelper.
 */
public class UserManager {

    private static final String PREFS = "btgo_user";
    private static final String KEY_USER = "user_info";

    private static UserManager instance;

    private UserInfo userInfo;
    private boolean loaded;
    private int mainPageFlag;

    public static synchronized UserManager getInstance() {
        if (instance == null) {
            instance = new UserManager();
        }
        return instance;
    }

    /**
     * Whether the main page is showing (1) or not (0).
     */
    public void setMainPageFlag(int flag) {
        mainPageFlag = flag;
    }

    /**
     * The logged-in user, or null.
     */
    public static UserInfo getUserInfo() {
        UserManager manager = getInstance();
        synchronized (manager) {
            if (!manager.loaded) {
                manager.userInfo = manager.read();
                manager.loaded = true;
            }
            return manager.userInfo;
        }
    }

    public static boolean isLogin() {
        UserInfo user = getUserInfo();
        return user != null && !TextUtils.isEmpty(user.getToken());
    }

    /**
     * Keeps user as the logged-in user and as the last one (for a game's hand-off, SdkIntentHandler),
     * adds it to the saved accounts and announces the login.
     */
    public static void login(UserInfo user) {
        getInstance().write(user);
        AppPreferences.getInstance().setLastLoginUserJson(new Gson().toJson(user));
        AccountStore.addAccount(user);
        LoginState.loggedIn = true;
        LoginHelper.notifyLogin(true);
    }

    /**
     * Stores changed data of the logged-in user (after a refresh or an edit of getUserInfo()).
     */
    public static void updateUserInfo(UserInfo user) {
        getInstance().write(user);
    }

    public static void logout() {
        getInstance().write(null);
        LoginState.loggedIn = false;
        AppSettings.getInstance().setUserLogout(true);
        AppPreferences.getInstance().setHadLoginedLastTime(false);
        LoginHelper.notifyLogin(false);
    }

    /**
     * Drops the user held in memory, so the next read comes from storage as after a restart.
     */
    static void reload() {
        UserManager manager = getInstance();
        synchronized (manager) {
            manager.loaded = false;
            manager.userInfo = null;
        }
    }

    public static String getUserId() {
        return isLogin() ? getUserInfo().getUserId() : "";
    }

    public static String getToken() {
        return isLogin() ? getUserInfo().getToken() : "";
    }

    public static String getBindPhone() {
        return isLogin() ? getUserInfo().getBindPhoneNum() : "";
    }

    public static String getAccount() {
        return isLogin() ? getUserInfo().getUserName() : "";
    }

    public static String getUserNickName() {
        return isLogin() ? getUserInfo().getNickName() : "";
    }

    public static String getUserImgUrl() {
        return isLogin() ? getUserInfo().getUserHeadUrl() : "";
    }

    /**
     * The head frame drawn around the avatar.
     */
    public static String getUserIndividuationImgUrl() {
        return isLogin() ? getUserInfo().getHeadFrameUrl() : "";
    }

    public static String getUserTitleUrl() {
        return isLogin() ? getUserInfo().getUserTitleUrl() : "";
    }

    /**
     * The membership status, UserInfo.STATUS_*; 0 when logged out.
     */
    public static int getUserType() {
        return isLogin() ? getUserInfo().getIsVip() : 0;
    }

    /**
     * UserInfo.LOGIN_TYPE_*: how the account was made.
     */
    public static int getAccountType() {
        return isLogin() ? getUserInfo().getLoginType() : 0;
    }

    /**
     * 1 when the account has no password of its own (made by phone), so it is changed by SMS.
     */
    public static int getPwdType() {
        return getAccountType() == UserInfo.LOGIN_TYPE_PHONE ? 1 : 0;
    }

    public static int getRealNameStatus() {
        return isLogin() ? getUserInfo().getIsIdentityReg() : 0;
    }

    public static String getUserChannelId() {
        return isLogin() ? getUserInfo().getUserChannelId() : "";
    }

    /**
     * The channel the account uses now, else the packaged channel.
     */
    public static String getAppChannelId() {
        if (isLogin() && !TextUtils.isEmpty(getUserInfo().getAdChannelId())) {
            return getUserInfo().getAdChannelId();
        }
        return String.valueOf(AppUtils.getChannelId());
    }

    public static String getToutiaoUserId() {
        return isLogin() ? getUserInfo().getUidToutiao() : "";
    }

    public static String getCoinCount() {
        return isLogin() ? formatAmount(getUserInfo().getCoin()) : "0";
    }

    public static String getPointCount() {
        return isLogin() ? String.valueOf(getUserInfo().getScore()) : "0";
    }

    /**
     * 点券
     */
    public static String getTicketCount() {
        return isLogin() ? formatAmount(getUserInfo().getDianquan()) : "0";
    }

    /**
     * 福币 (welfare coins)
     */
    public static String getWelfareCoinCount() {
        return isLogin() ? formatAmount(getUserInfo().getWelfareCoin()) : "0";
    }

    public static String getDaijinquanCount() {
        return isLogin() ? String.valueOf(getUserInfo().getCouponTotal()) : "0";
    }

    /**
     * Teen mode bars paying and VIP pages.
     */
    public static boolean isRestricted() {
        return isLogin() && getUserInfo().getYoungModState() == 1;
    }

    /**
     * True while the server keeps the app in its shielded (mock) mode.
     */
    public static boolean isMockUser() {
        OtherConfigInfo config = SdkGlobalConfig.getInstance().getOtherConfigInfo();
        return config != null && (config.getShieldFlag() != 0 || config.getAreaShieldFlag() != 0);
    }

    private static String formatAmount(double amount) {
        if (Double.isNaN(amount) || Double.isInfinite(amount)) {
            return "0";
        }
        return BigDecimal.valueOf(amount).stripTrailingZeros().toPlainString();
    }

    private SharedPreferences prefs() {
        return AppContext.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private UserInfo read() {
        String json = prefs().getString(KEY_USER, null);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new Gson().fromJson(json, UserInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private synchronized void write(UserInfo user) {
        userInfo = user;
        loaded = true;
        SharedPreferences.Editor editor = prefs().edit();
        if (user == null) {
            editor.remove(KEY_USER);
        } else {
            editor.putString(KEY_USER, new Gson().toJson(user));
        }
        editor.commit();
    }
}
