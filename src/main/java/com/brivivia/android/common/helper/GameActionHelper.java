/*
 * Decides what tapping a game does: onGameClick takes the top activity and shows a confirm dialog
 * whose button launches an installed game, installs a finished download, or opens the game's
 * detail page to download it. A download counts as finished when its record has state 5 and its
 * file exists at the recorded path or at DimenUtils' alternate path. The record is looked up first
 * by the app's file hash, then by the hash of its quicken copy. installGame repeats that check
 * when the button is pressed, so a file removed in the meantime sends the user to the detail page
 * instead.
 */
package com.brivivia.android.common.helper;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.brivivia.framework.download.core.DownloadFile;
import com.brivivia.sdk.common.entity.AppInfo;

import app.common.DimenUtils;

import stack.ActivityStack;

import utils.FileHelper;
import toast.ToastUtils;

import download.DownloadManager;

import dialog.ConfirmDialog;

import app.helper.InstallManager;

/**
 * 游戏相关操作助手
 */
public class GameActionHelper {

    /**
     * Does nothing for a null app; otherwise installs the finished file or falls back to the
     * detail page.
     */
    public static void installGame(AppInfo appInfo, String referrer) {
        if (appInfo == null) {
            return;
        }
        AppInfo newAppInfo = appInfo.createQuickenCopy();
        String hashKey = appInfo.getFileHash();
        // Chooses which hash to look up: the quicken copy's hash only when the app's own hash has
        // no record and a copy exists. Example: no record under "A" and the copy's hash is "B", so
        // "B" is looked up.
        DownloadFile downloadFile = DownloadManager.getDownloadFile(
                DownloadManager.getDownloadFile(hashKey) == null && newAppInfo != null ? newAppInfo.getFileHash() : hashKey);
        // State 5 is the same finished state that isDownloaded and UpdateManager test for.
        if (downloadFile != null && downloadFile.getState() == 5
                && (FileHelper.exists(downloadFile.getFilePath())
                || FileHelper.exists(DimenUtils.getAlternatePath(downloadFile.getFilePath())))) {
            // Prefers the recorded path and uses the alternate path only when the recorded file is
            // absent.
            String filePath = FileHelper.exists(downloadFile.getFilePath())
                    ? downloadFile.getFilePath()
                    : DimenUtils.getAlternatePath(downloadFile.getFilePath());

            // 开始安装
            InstallManager.getInstance().install(filePath);

        } else {
            // Covers every other case (no record, another state, or no file on either path): the
            // user is told to download again and taken to the detail page.
            ToastUtils.show("安装文件已删除，请重新下载");
            // 跳转到游戏详情页
            JumpHelper.openAppDetail(appInfo.getAppId(), appInfo.getAppName(), referrer);
        }
    }

    /**
     * Same lookup and test as installGame, written in two steps; keep the two in step, or the
     * dialog may offer "install" for a file installGame then rejects.
     */
    public static boolean isDownloaded(AppInfo appInfo) {
        if (appInfo == null) {
            return false;
        }

        AppInfo newAppInfo = appInfo.createQuickenCopy();
        DownloadFile downloadFile = DownloadManager.getDownloadFile(appInfo.getFileHash());
        if (downloadFile == null && newAppInfo != null) {
            downloadFile = DownloadManager.getDownloadFile(newAppInfo.getFileHash());
        }

        return downloadFile != null
                && downloadFile.getState() == 5
                && (
                FileHelper.exists(downloadFile.getFilePath())
                        || FileHelper.exists(DimenUtils.getAlternatePath(downloadFile.getFilePath()))
        );
    }

    /**
     * The view is not used; appInfo must be non-null because its id and name are read directly.
     */
    public static void downloadGame(AppInfo appInfo, String referrer, View view) {
        JumpHelper.openAppDetail(appInfo.getAppId(), appInfo.getAppName(), referrer);
    }

    /**
     * 游戏登录弹框
     */
    public static void showLoginDialog(Context context, String title, String positiveButtonText, View.OnClickListener onClickListener) {
        // Without a context no dialog can be built, so the call does nothing.
        if (context == null) {
            return;
        }
        ConfirmDialog confirmDialog = new ConfirmDialog(context, title);
        confirmDialog.setMessageGravity(Gravity.CENTER);
        confirmDialog.setDismissOnPositive(true);
        confirmDialog.setMessageSize(18);
        confirmDialog.setPositiveButton(positiveButtonText, onClickListener);
        confirmDialog.setNegativeText("取消");
        confirmDialog.show();

    }

    /**
     * 游戏点击
     */

    public static void onGameClick(AppInfo appInfo, String referrer) {
        // With no top activity, or a null app, the click is ignored.
        Context context = ActivityStack.getInstance().getTopActivity();
        if (context != null) {
            if (appInfo == null) {
                return;
            }
            String packageName = appInfo.getPackageName();
            // Three outcomes share one title and differ only in the button: installed leads to
            // launch, downloaded to install, anything else to the detail page.
            if (DimenUtils.isAppInstalled(packageName)) {
                showLoginDialog(context, "请先完成游戏登录", "启动", view -> launchGame(context, packageName, view));
            } else {
                // 是否下载
                if (isDownloaded(appInfo)) {
                    // The install runs later, when the button is pressed, so it re-checks the file
                    // at that moment.
                    showLoginDialog(context, "请先完成游戏登录", "安装", view -> installGameClick(appInfo, referrer, view));
                } else {
                    showLoginDialog(context, "请先完成游戏登录", "下载游戏", view -> downloadGame(appInfo, referrer, view));
                }
            }
        }
    }

    /**
     * Adapts launching to the click listener's shape; the view is ignored.
     */
    public static void launchGame(Context context, String packageName, View view) {
        DimenUtils.launchApp(context, packageName);
    }

    /**
     * Adapts installGame to the click listener's shape; the view is ignored.
     */
    public static void installGameClick(AppInfo appInfo, String referrer, View view) {
        installGame(appInfo, referrer);
    }
}
