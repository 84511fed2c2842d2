package com.brivivia.android.common.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.brivivia.sdk.common.entity.JumpInfo;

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
     * 游戏详情: tabIndex 0 详情 / 1 社区 / 2 工具箱 / 3 交易; autoDownload starts the download once the
     * game is loaded. False (nothing opened) without an app id.
     */
    public static boolean openAppDetail(String appId, String appName, String source, int tabIndex, boolean autoDownload) {
        if (appId == null || appId.isEmpty()) {
            return false;
        }
        Intent extras = new Intent();
        extras.putExtra("key_app_id", appId);
        extras.putExtra("key_app_name", appName);
        extras.putExtra("key_tab_index", tabIndex);
        extras.putExtra("KEY_SOURCE", source);
        extras.putExtra("KEY_AUTO_DOWNLOAD", autoDownload);
        startPage("com.brivivia.android.ui2.gamedetail.GameDetailActivity", extras);
        return true;
    }

    public static boolean openAppDetail(String appId, String appName, String source) {
        return openAppDetail(appId, appName, source, 0, false);
    }

    public static boolean openAppDetail(String appId) {
        return openAppDetail(appId, null, null, 0, false);
    }

    /**
     * 游戏检索
     */
    public static void toSearch(String source) {
        Intent extras = new Intent();
        extras.putExtra("KEY_SOURCE", source);
        startPage("com.brivivia.android.ui2.search.SearchAppActivity", extras);
    }

    /**
     * 找你想玩（申请新游戏），gameName prefills the name field
     */
    public static void openApplyNewGame(String gameName) {
        Intent extras = new Intent();
        extras.putExtra("INTENT_FIND_GAME_NAME", gameName);
        startPage("com.brivivia.android.ui2.jingang.FindWannaPlayGameActivity", extras);
    }

    /**
     * 主界面的底部 Tab（tabId 是 Tab 类型），extras 里可带 subTabType / appRankClassId
     */
    public static void openMainTab(int tabId, Bundle extras) {
        Intent intent = new Intent();
        if (extras != null) {
            intent.putExtras(extras);
        }
        intent.putExtra("tabId", tabId);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startPage("com.brivivia.android.ui.activity.MainActivity", intent);
    }

    /**
     * 新游日历
     */
    public static void jumpToCalendarGames(String source) {
        Intent extras = new Intent();
        extras.putExtra("KEY_SOURCE", source);
        startPage("com.brivivia.android.ui2.home.CalendarGameListActivity", extras);
    }

    /**
     * 按跳转信息打开页面；带链接的跳转打开网页（各功能的跳转类型加在这里）
     */
    public static void jump(JumpInfo jumpInfo) {
        if (jumpInfo == null) {
            return;
        }
        if (!TextUtils.isEmpty(jumpInfo.getUrl())) {
            DimenUtils.openUrl(jumpInfo.getUrl());
        }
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
