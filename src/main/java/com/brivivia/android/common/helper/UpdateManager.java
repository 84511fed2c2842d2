/*
 * Drives the app's self-update prompt. checkUpdate records the activity and update info, then
 * either shows the dialog at once (manual check) or, on an automatic check, shows it only if a
 * finished package at least as new is present. Otherwise, on Wi-Fi or an unknown network, it
 * starts a silent download and waits. The download callbacks react only to the update's own file:
 * they stop the task and show the dialog. showUpdateDialog never opens a second dialog while one
 * is showing, and uses the saved activity before the top one.
 */
package com.brivivia.android.common.helper;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.brivivia.android.common.entity.UpdateInfo;
import com.brivivia.android.ui.dialog.UpdateAppDialog;
import com.brivivia.framework.download.core.DownloadFile;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.utils.CommonUtils;

import java.lang.ref.SoftReference;

import log.Logger;

import stack.ActivityStack;

import utils.FileHelper;
import utils.NetworkHelper;

import download.DownloadManager;
import download.DownloadTask;

import download.AppInstallTracker;

/**
 * desc   : 更新管家，单例模式
 */
public class UpdateManager implements DownloadTask.DownloadListener {

    public static final String TAG = "UpdateApp";

    /**
     * Replaced on every checkUpdate, and read later by the download callbacks and the dialog.
     */
    public UpdateInfo updateInfo;

    public UpdateAppDialog updateDialog;

    public DownloadTask downloadTask;

    /**
     * A soft reference, so the saved activity can still be collected; showUpdateDialog then falls
     * back to the top activity.
     */
    public SoftReference<Activity> activityRef;

    public static UpdateManager instance;

    public UpdateManager() {
    }

    public static UpdateManager getInstance() {
        if (instance == null) {
            instance = new UpdateManager();
        }
        return instance;
    }

    @Override
    public void onDownloadUpdated(DownloadFile downloadFile, int progress) {
        // On progress 5 of the update's own file, as on its error, the task is cancelled and
        // cleared before the dialog shows, so a later check can start a new one.
        if (progress == 5 && isUpdateFile(downloadFile)) {
            Logger.d(TAG, "===onProgressChanged finished ");
            cancelDownload();

            UpdateManager.this.showUpdateDialog();
        }
    }

    @Override
    public void onDownloadStateChanged(DownloadFile downloadFile, int errorCode) {
        // Any state change of the update file, whatever the error code, ends the task and shows
        // the dialog.
        if (!isUpdateFile(downloadFile)) {
            return;
        }
        Logger.d(TAG, "=== onError：" + errorCode);
        cancelDownload();

        UpdateManager.this.showUpdateDialog();
    }

    /**
     * The listener hears every download; only the update's own file counts.
     */
    private boolean isUpdateFile(DownloadFile downloadFile) {
        return updateInfo != null && updateInfo.getAppInfo() != null && downloadFile != null
                && TextUtils.equals(downloadFile.getKey(), updateInfo.getAppInfo().getFileHash());
    }

    /**
     * 取消下载任务
     */
    public final void cancelDownload() {
        // Stopping and then clearing lets repeated calls do nothing and lets a later check start a
        // fresh task.
        if (downloadTask != null) {
            downloadTask.stop();
            downloadTask = null;
        }
    }

    /**
     * Returns 1000 when the archive cannot be read or parsed. Example: with a server version of
     * 1200, an unreadable file gives 1200 > 1000, so it is deleted; with a server version of 900,
     * it is kept.
     */
    public final int getApkVersionCode(Context context, String fileName) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo info = pm.getPackageArchiveInfo(fileName, PackageManager.GET_ACTIVITIES);
            if (info != null) {
                return info.versionCode;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 1000;
    }

    /**
     * 有更新显示更新弹窗
     */

    public final void showUpdateDialog() {
        // Prevents stacking a second update dialog on top of a visible one.
        if (updateDialog != null && updateDialog.isShowing()) {
            Logger.d(TAG, "=== 弹窗正在显示 ===");
            return;
        }

        Activity activity;
        if (activityRef != null && activityRef.get() != null) {
            activity = activityRef.get();
        } else {
            activity = ActivityStack.getInstance().getTopActivity();
        }

        Logger.d(TAG, "=== 显示更新弹窗,mUpdateInfo=" + updateInfo + ",activity=" + activity);

        if (updateInfo != null && activity != null) {
            // An activity that CommonUtils.isActivityAlive rejects gets no dialog.
            if (!CommonUtils.isActivityAlive(activity)) {
                return;
            }

            try {
                Logger.d(TAG, "=== 显示更新弹窗 show ===");

                // Errors from building or showing the dialog are caught and printed.
                updateDialog = new UpdateAppDialog(activity, updateInfo);
                updateDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 检查更新
     *
     * @param activity    界面
     * @param isAutoCheck 是否自动检查更新
     * @param checkInfo   检测结果数据
     */
    public void checkUpdate(Activity activity, boolean isAutoCheck, UpdateInfo checkInfo) {
        if (!CommonUtils.isActivityAlive(activity)) {
            return;
        }

        // Saved before the early return below, so later callbacks use the newest activity and info
        // even while a dialog is open.
        activityRef = new SoftReference<>(activity);
        updateInfo = checkInfo;

        // 已经显示更新对话框
        if (updateDialog != null && updateDialog.isShowing()) {
            Logger.d(TAG, "=== 弹窗正在显示 ===");
            return;
        }

        if (!isAutoCheck) {
            Logger.d(TAG, "用户手动更新显示更新弹窗");

            showUpdateDialog();
        } else {
            // An automatic check needs checkInfo to be non-null; with no app info, nothing
            // happens.
            AppInfo appInfo = updateInfo.getAppInfo();
            if (appInfo != null) {
                String key = appInfo.getFileHash();
                DownloadFile downloadFile = DownloadManager.getDownloadFile(key);
                boolean isDownloaded = false;
                if (downloadFile != null) {
                    //检查APK文件是否已下载完成
                    isDownloaded = downloadFile.getState() == 5
                            && FileHelper.exists(downloadFile.getFilePath());

                    //本地安装包版本低于服务端版本时删除安装包
                    int localVersion = getApkVersionCode(activity, downloadFile.getFilePath());
                    Logger.d(TAG, "hepler ===origin version=" + appInfo.getVersionCode() + ",downLoadApkVersion=" + localVersion);
                    // Also runs when the file is missing; the fallback version 1000 then decides
                    // whether delete is called.
                    if (appInfo.getVersionCode() > localVersion) {
                        FileHelper.delete(downloadFile.getFilePath());
                        isDownloaded = false;
                    }
                }

                Logger.d(TAG, "hepler ===key=" + key + "===isDownloaded=" + isDownloaded);

                if (isDownloaded) {
                    Logger.d(TAG, "===已下载,显示更新弹窗，提示免流量升级");
                    showUpdateDialog();
                } else {
                    String netType = NetworkHelper.getNetworkType();
                    // An unknown network type is handled like Wi-Fi, so it downloads silently too.
                    if ("unknown".equalsIgnoreCase(netType) || "wifi".equalsIgnoreCase(netType)) {
                        Logger.d(TAG, "===wifi环境静默下载");

                        // 静默下载安装包
                        AppInstallTracker.startDownload(appInfo, "", new AppInstallTracker.SilentDownloadCallback() {
                            @Override
                            public void onStart() {
                                // The task is given this manager as its listener, which is how the
                                // callbacks above can reach it.
                                downloadTask = new DownloadTask(UpdateManager.this);
                                downloadTask.start();
                            }
                        });
                    } else {
                        Logger.d(TAG, "===非wifi环境显示更新弹窗");
                        showUpdateDialog();
                    }
                }
            }
        }
    }
}
