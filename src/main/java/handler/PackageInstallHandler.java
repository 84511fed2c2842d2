package handler;

import com.brivivia.sdk.common.entity.AppInfo;

import download.AppInstallTracker;
import download.DownloadManager;
import tracking.ActionTracker;

/**
 * Starts, pauses and resumes game downloads for the buttons, and reports them.
 */
public final class PackageInstallHandler {

    private PackageInstallHandler() {
    }

    /**
     * The download click: starts (or continues) the app's download and reports it.
     */
    public static void handleLaunch(AppInfo appInfo, String entrance, String pageName, String sourcePath) {
        if (appInfo != null && AppInstallTracker.startDownload(appInfo, entrance, null, null)) {
            reportDownload(appInfo, entrance, pageName, sourcePath);
        }
    }

    public static void startDownload(AppInfo appInfo, String reason) {
        if (appInfo != null && AppInstallTracker.startDownload(appInfo, null, null, null)) {
            reportDownload(appInfo, reason, null, null);
        }
    }

    public static void pauseDownload(AppInfo appInfo) {
        if (appInfo != null) {
            DownloadManager.pauseDownload(appInfo.getFileHash());
        }
    }

    /**
     * Continues the app's paused download, or starts it when there is no record.
     */
    public static void resumeDownload(AppInfo appInfo) {
        if (appInfo == null) {
            return;
        }
        if (DownloadManager.getDownloadFile(appInfo.getFileHash()) != null) {
            DownloadManager.resume(appInfo.getFileHash());
        } else {
            AppInstallTracker.startDownload(appInfo, null, null);
        }
    }

    public static void onOrderFinished(AppInfo appInfo, boolean ordered, boolean wifiAutoDownload) {
        ActionTracker.track(ordered ? "ACTION_ORDER_GAME" : "ACTION_CANCEL_ORDER_GAME",
                appInfo.getAppId(), appInfo.getAppName(), String.valueOf(wifiAutoDownload));
    }

    public static void reportDownload(AppInfo appInfo, String reason) {
        reportDownload(appInfo, reason, null, null);
    }

    public static void reportDownload(AppInfo appInfo, String reason, String module, String pageName) {
        ActionTracker.track("ACTION_DOWNLOAD_START", appInfo.getAppId(), appInfo.getAppName(),
                reason == null ? "" : reason, module == null ? "" : module, pageName == null ? "" : pageName);
    }
}
