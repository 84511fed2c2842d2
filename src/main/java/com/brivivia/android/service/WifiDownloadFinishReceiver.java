/*
 * Reacts to a download-finished broadcast by looking up the download through the intent's fileKey.
 * If the download finished and its file still exists, it installs the file and records an install
 * action with the app ID and name; otherwise it shows a toast asking the user to download again.
 */
package com.brivivia.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brivivia.framework.download.core.DownloadFile;

import tracking.ActionTracker;

import app.common.DimenUtils;

import utils.FileHelper;
import toast.ToastUtils;

import download.DownloadManager;

import app.helper.InstallManager;

/**
 * 文件下载完成广播接收者
 */

public class WifiDownloadFinishReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        String fileKey = intent.getStringExtra("fileKey");
        String appId = intent.getStringExtra("appId");
        String appName = intent.getStringExtra("appName");

        DownloadFile file = DownloadManager.getDownloadFile(fileKey);
        if (file != null
                && file.getState() == 5
                && (FileHelper.exists(file.getFilePath())
                || FileHelper.exists(DimenUtils.getAlternatePath(file.getFilePath())))) {

            // Prefers the recorded path and falls back to the alternate path from DimenUtils,
            // matching the existence check above.
            String filePath = FileHelper.exists(file.getFilePath()) ? file.getFilePath() : DimenUtils.getAlternatePath(file.getFilePath());
            InstallManager.getInstance().install(filePath);
            ActionTracker.track("ACTION_DOWNLOAD_INSTALL", appId, appName);

        } else {
            ToastUtils.show("安装文件已删除，请重新下载");
        }
    }
}
