/*
 * Static helpers between AppInfo and DownloadManager. createDownloadTask packs the app id, package
 * and name into the task's ext fields, and startDownload adds the entrance before queueing the
 * task. fromDownloadFile reads those ext fields back out of a stored record. getDownloadFiles and
 * getProgress read the state that DownloadManager keeps. The track methods send named events
 * through ActionTracker.
 */
package download;

import android.text.TextUtils;

import com.brivivia.framework.download.core.DownloadFile;
import com.brivivia.framework.download.core.manager.DownloadTask;
import com.brivivia.sdk.common.entity.AppInfo;

import java.util.ArrayList;

import toast.ToastUtils;
import tracking.ActionTracker;

/**
 * Starts game downloads from an AppInfo and reads their progress.
 */
public final class AppInstallTracker {

    /**
     * Called right after the task is handed to the download queue, before any bytes arrive.
     */
    public interface SilentDownloadCallback {
        void onStart();
    }

    private AppInstallTracker() {
    }

    /**
     * The job for the app's package; null without a download URL. The record key is the file
     * hash (the URL when the hash is empty).
     */
    public static DownloadTask createDownloadTask(AppInfo appInfo) {
        if (appInfo == null || TextUtils.isEmpty(appInfo.getDownloadUrl())) {
            return null;
        }
        // For example, hash "abc" gives key "abc", and an empty hash gives the download URL;
        // either way the same app maps to the same record.
        String key = TextUtils.isEmpty(appInfo.getFileHash()) ? appInfo.getDownloadUrl() : appInfo.getFileHash();
        DownloadTask task = new DownloadTask(appInfo.getDownloadUrl(), key);
        task.setExt1(appInfo.getAppId());
        task.setExt3(appInfo.getPackageName());
        task.setExt4(appInfo.getAppName());
        return task;
    }

    public static void startDownload(AppInfo appInfo, String toast, SilentDownloadCallback callback) {
        startDownload(appInfo, null, toast, callback);
    }

    /**
     * Returns false after a toast when no task can be built; ext2 stores the entrance on the
     * record.
     */
    public static boolean startDownload(AppInfo appInfo, String entrance, String toast, SilentDownloadCallback callback) {
        DownloadTask task = createDownloadTask(appInfo);
        if (task == null) {
            ToastUtils.show("下载地址无效");
            return false;
        }
        task.setExt2(entrance);
        // If a record with this key is already queued or running, or is finished with its file
        // present, DownloadManager leaves it unchanged, yet the toast and callback below still
        // run.
        DownloadManager.addDownload(task, null);
        if (!TextUtils.isEmpty(toast)) {
            ToastUtils.show(toast);
        }
        if (callback != null) {
            callback.onStart();
        }
        return true;
    }

    /**
     * All records, or only the unfinished ones.
     */
    public static ArrayList<DownloadFile> getDownloadFiles(boolean includeFinished) {
        ArrayList<DownloadFile> files = new ArrayList<>();
        for (DownloadFile file : DownloadManager.getDownloadFiles()) {
            // With includeFinished false, waiting, downloading, stopped and failed records are
            // kept.
            if (includeFinished || file.getState() != DownloadFile.STATE_FINISHED) {
                files.add(file);
            }
        }
        return files;
    }

    public static int getProgress(DownloadFile file) {
        // An unknown or zero size gives 0 rather than dividing by zero.
        if (file == null || file.getFileSize() <= 0) {
            return 0;
        }
        // Integer percent, rounded down and capped at 100; for example, 2,500 of 10,000 bytes
        // gives 25.
        return (int) Math.min(100, file.getHaveRead() * 100 / file.getFileSize());
    }

    public static String getProgressText(DownloadFile file) {
        return getProgress(file) + "%";
    }

    /**
     * Reverses createDownloadTask: the record key comes back as the hash, so when the key was a
     * URL the hash holds that URL, and createDownloadTask on the result yields the same key again.
     */
    public static AppInfo fromDownloadFile(DownloadFile file) {
        AppInfo appInfo = new AppInfo();
        appInfo.setAppId(file.getExt1());
        appInfo.setPackageName(file.getExt3());
        appInfo.setAppName(file.getExt4());
        appInfo.setFileHash(file.getKey());
        appInfo.setDownloadUrl(file.getResUrl());
        appInfo.setSize(file.getFileSize());
        return appInfo;
    }

    /**
     * A null app sends nothing, and a null entrance or page name is sent as an empty string.
     */
    public static void trackClick(AppInfo appInfo, String entrance, String pageName) {
        if (appInfo != null) {
            ActionTracker.track("ACTION_DOWNLOAD_CLICK", appInfo.getAppId(), appInfo.getAppName(),
                    entrance == null ? "" : entrance, pageName == null ? "" : pageName);
        }
    }

    public static void trackPause(String key) {
        ActionTracker.track("ACTION_DOWNLOAD_PAUSE", key);
    }
}
