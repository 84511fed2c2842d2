package com.brivivia.android.common.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.common.DimenUtils;
import app.config.AppContext;
import stack.ActivityStack;

/**
 * The app's router: one static method per destination of the box app (SDK pages go through
 * app.helper.PageJumper).
 */
public final class JumpHelper {

    private JumpHelper() {
    }

    /**
     * 登录页
     */
    public static void openLogin() {
        startPage("com.brivivia.android.ui2.login.LoginByPhoneActivity", null);
    }

    /**
     * 绑定手机号
     */
    public static void goToBindPhone() {
        startPage("com.brivivia.sdk.ui.activity.BindPhoneActivity", null);
    }

    /**
     * 秒开游戏（H5 页面）
     */
    public static void openH5Game(String url) {
        DimenUtils.openUrl(url);
    }

    /**
     * 申请返利
     */
    public static void openRebateApply(String appId, String appName) {
        Intent extras = new Intent();
        extras.putExtra("appid", appId);
        extras.putExtra("appname", appName);
        startPage("com.brivivia.sdk.ui.activity.ApplyRebateActivity", extras);
    }

    /**
     * 首次运行的权限引导
     */
    public static void showFirstRunGuide() {
        startPage("com.brivivia.android.ui.activity.PermissionRequestActivity", null);
    }

    /**
     * Starts a page of this app by class name, from the top activity (or a new task), with the
     * extras of the given intent.
     */
    private static void startPage(String className, Intent extras) {
        Context context = ActivityStack.getInstance().getTopActivity();
        if (context == null) {
            context = AppContext.getContext();
        }
        Intent intent = extras != null ? extras : new Intent();
        intent.setClassName(context.getPackageName(), className);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
