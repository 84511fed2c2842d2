/*
 * Static entry points for download buttons. They act through AppInstallTracker and
 * DownloadManager, keyed by the app's file hash, hand a finished package to InstallManager, and
 * send ACTION_ tracking events.
 */
package handler;

import com.brivivia.framework.download.core.DownloadFile;
import com.brivivia.sdk.common.entity.AppInfo;

import app.helper.InstallManager;
import download.AppInstallTracker;
import download.DownloadManager;
import tracking.ActionTracker;
import utils.FileHelper;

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
        // The download is reported only when AppInstallTracker says it started.
        if (appInfo != null && AppInstallTracker.startDownload(appInfo, entrance, null, null)) {
            reportDownload(appInfo, entrance, pageName, sourcePath);
        }
    }

    /**
     * Downloads the app's package (an update), or installs it when it is already downloaded.
     */
    public static void startDownload(AppInfo appInfo, String reason) {
        DownloadFile file = appInfo == null ? null : DownloadManager.getDownloadFile(appInfo.getFileHash());
        // A finished record whose file is still on disk is installed instead of downloaded again;
        // a finished record whose file is missing falls through to a new download.
        if (file != null && file.getState() == DownloadFile.STATE_FINISHED && FileHelper.exists(file.getFilePath())) {
            InstallManager.getInstance().install(file.getFilePath());
            return;
        }
        if (appInfo != null && AppInstallTracker.startDownload(appInfo, null, null, null)) {
            // The reason becomes the report's reason, with an empty module and page name.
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
        // Neither a resumed nor a freshly started download here sends a download report.
        if (DownloadManager.getDownloadFile(appInfo.getFileHash()) != null) {
            DownloadManager.resume(appInfo.getFileHash());
        } else {
            AppInstallTracker.startDownload(appInfo, null, null);
        }
    }

    public static void onOrderFinished(AppInfo appInfo, boolean ordered, boolean wifiAutoDownload) {
        // Expects a non-null appInfo; the auto-download flag is sent as the text true or false.
        ActionTracker.track(ordered ? "ACTION_ORDER_GAME" : "ACTION_CANCEL_ORDER_GAME",
                appInfo.getAppId(), appInfo.getAppName(), String.valueOf(wifiAutoDownload));
    }

    public static void reportDownload(AppInfo appInfo, String reason) {
        reportDownload(appInfo, reason, null, null);
    }

    public static void reportDownload(AppInfo appInfo, String reason, String module, String pageName) {
        // Expects a non-null appInfo; a null reason, module or page name is sent as an empty
        // string.
        ActionTracker.track("ACTION_DOWNLOAD_START", appInfo.getAppId(), appInfo.getAppName(),
                reason == null ? "" : reason, module == null ? "" : module, pageName == null ? "" : pageName);
    }
}
