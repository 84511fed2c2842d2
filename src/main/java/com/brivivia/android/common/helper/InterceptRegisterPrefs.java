/*
 * Persists eight one-time "already happened" boolean flags in a dedicated preference store named
 * btgo_intercept_register, reached through a lazily created singleton built on the application
 * context. Each flag has a key constant in Keys, a getter that reads it with false as the default,
 * and a setter that writes it through the inherited putBoolean. The accessors share nothing but
 * the store, so a flag reads false until its setter has run with true, and writing false gives the
 * same answer as never having written it.
 */
package com.brivivia.android.common.helper;

import android.content.Context;

import com.brivivia.framework.base.BaseApplication;

import storage.PreferenceStore;

/**
 * 拦截注册相关状态的存储工具类
 */
public class InterceptRegisterPrefs extends PreferenceStore {
    public static InterceptRegisterPrefs instance;

    /**
     * Synchronized so that concurrent first calls create only one instance; later calls return the
     * cached one. The application context is used rather than an activity, so the store does not
     * depend on any screen.
     */
    public static synchronized InterceptRegisterPrefs getInstance() {
        if (instance == null) {
            Context context = BaseApplication.getAppContext();
            instance = new InterceptRegisterPrefs(context, "btgo_intercept_register");
        }

        return instance;
    }


    /**
     * Public, so callers can also build an instance with another store name; such an instance is
     * not the one getInstance returns.
     */
    public InterceptRegisterPrefs(Context context, String name) {
        super(context, name);
    }


    /**
     * Fields in an interface are implicitly public static final. Renaming a key string leaves
     * values already written under the old key, and the getter for the new key falls back to
     * false.
     */
    public interface Keys{
        final String openBoxKey = "is_already_open_box";
        final String clickDownloadGameButtonKey = "is_already_click_download_game_button";
        final String showPhoneLoginPageKey ="is_already_show_phone_login_page";
        final String clickLoginButtonKey = "is_already_click_login_button";
        final String clickLoginPageBannerKey = "is_already_click_login_page_banner";
        final String activationConnectionGuidePageKey = "is_already_activation_connection_guide_page";
        final String showExitDialogKey = "is_already_show_exit_dialog";
        final String showedConnectionGuidePageKey = "is_already_showed_connection_guide_page";
    }

    /**
     * 1.是否开过宝箱
     */
    public boolean isAlreadyOpenBox() {
        // The false default means a fresh install or a cleared store reads every flag as not yet
        // done.
        return getBoolean(Keys.openBoxKey, false);
    }

    /** 2.是否点击过下载游戏按钮 */
    public boolean isAlreadyClickDownloadGameButton() {
        return getBoolean(Keys.clickDownloadGameButtonKey, false);
    }

    /** 3.是否显示过手机号登录页面 */
    public boolean isAlreadyShowPhoneLoginPage() {
        return getBoolean(Keys.showPhoneLoginPageKey, false);
    }

    /** 4.是否点击过登录按钮 */
    public boolean isAlreadyClickLoginButton() {
        return getBoolean(Keys.clickLoginButtonKey, false);
    }

    /** 5.是否点击过登录页面的banner */
    public boolean isAlreadyClickLoginPageBanner() {
        return getBoolean(Keys.clickLoginPageBannerKey, false);
    }

    /** 6. 是否激活过连接引导页面 */
    public boolean isAlreadyActivationConnectionGuidePage() {
        return getBoolean(Keys.activationConnectionGuidePageKey, false);
    }

    /** 7. 是否显示过退出弹窗 */
    public boolean isAlreadyShowExitDialog() {
        return getBoolean(Keys.showExitDialogKey, false);
    }

    /** 8. 是否显示过连接引导页面 */
    public boolean isAlreadyShowedConnectionGuidePage() {
        return getBoolean(Keys.showedConnectionGuidePageKey, false);
    }




    /**
     * Each setter writes exactly one key; passing false makes the matching getter answer as if the
     * flag were unset.
     */
    public void setAlreadyOpenBox(boolean alreadyOpenBox) {
        putBoolean(Keys.openBoxKey, alreadyOpenBox);
    }


    public void setAlreadyClickDownloadGameButton(boolean alreadyClickDownloadGameButton) {
        putBoolean(Keys.clickDownloadGameButtonKey, alreadyClickDownloadGameButton);
    }


    public void setAlreadyShowPhoneLoginPage(boolean alreadyShowPhoneLoginPage) {
        putBoolean(Keys.showPhoneLoginPageKey, alreadyShowPhoneLoginPage);
    }


    public void setAlreadyClickLoginButton(boolean alreadyClickLoginButton) {
        putBoolean(Keys.clickLoginButtonKey, alreadyClickLoginButton);
    }


    public void setAlreadyClickLoginPageBanner(boolean alreadyClickLoginPageBanner) {
        putBoolean(Keys.clickLoginPageBannerKey, alreadyClickLoginPageBanner);
    }


    public void setAlreadyActivationConnectionGuidePage(boolean alreadyActivationConnectionGuidePage) {
        putBoolean(Keys.activationConnectionGuidePageKey, alreadyActivationConnectionGuidePage);
    }

    public void setAlreadyShowExitDialog(boolean alreadyShowExitDialog) {
        putBoolean(Keys.showExitDialogKey, alreadyShowExitDialog);
    }


    public void setAlreadyShowedConnectionGuidePage(boolean alreadyShowedConnectionGuidePage) {
        putBoolean(Keys.showedConnectionGuidePageKey, alreadyShowedConnectionGuidePage);
    }


}
