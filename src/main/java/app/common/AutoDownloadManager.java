/*
 * Handles reserved-app downloads for the logged-in user. scheduleAutoDownload runs runAutoDownload
 * on a background task, which fetches up to 100 apps for one command. For each released,
 * uninstalled, reserved app it either starts the download at once (on wifi with auto download
 * enabled) or queues a paused task. Per-app flags live in WifiAutoDownloadPrefs keyed by app id,
 * and most methods return false, null or nothing when no user id is present. The static running
 * flag blocks overlapping runs, and pendingApp keeps the latest-opened app picked by the last
 * productive run.
 */
package app.common;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import download.AppInstallTracker;

import com.brivivia.android.common.helper.WifiAutoDownloadPrefs;
import com.brivivia.framework.download.core.DownloadFile;
import com.brivivia.framework.download.core.manager.DownloadTask;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.PageResult;
import com.brivivia.sdk.common.helper.AsyncTaskHelper;
import com.brivivia.sdk.common.user.UserManager;

import handler.PackageInstallHandler;

import java.util.ArrayList;
import java.util.List;

import api.ApiRequest;
import download.DownloadManager;
import download.PackageChecker;
import http.HttpRequest;
import http.HttpResponse;
import http.RequestParams;
import log.Logger;
import bus.BusDispatcher;
import utils.NetworkHelper;

public class AutoDownloadManager {
    public static final String TAG;
    /**
     * runAutoDownload posts the same literal rather than this constant, so the two strings must
     * stay equal for listeners to match.
     */
    public static final String EVENT_AUTO_DOWNLOAD_INSERT = "BUS_AUTO_DOWNLOAD_INSERT";
    /**
     * Set on the caller's thread before the background run and reset when the run ends or aborts;
     * while it is true, scheduleAutoDownload does nothing.
     */
    public static boolean running;
    /**
     * Latest-opened app chosen by the last run that started or queued something; cleared only
     * through clearPendingApp.
     */
    public static AppInfo pendingApp;

    static {
        TAG = "d0";
    }

    /**
     * An app counts as handled when the prefs hold a check record for its id, or when any tracked
     * download file carries that id in ext1; without a user id the answer is false.
     */
    public static boolean isAlreadyDownloading(AppInfo appInfo) {
        if (appInfo == null || TextUtils.isEmpty(UserManager.getUserId())) {
            return false;
        }
        if (WifiAutoDownloadPrefs.getInstance().hasCheckRecord(appInfo.getAppId())) {
            return true;
        }
        ArrayList<DownloadFile> downloadFiles = AppInstallTracker.getDownloadFiles(true);
        for (int i = 0; i < downloadFiles.size(); i++) {
            DownloadFile downloadFile = downloadFiles.get(i);
            if (TextUtils.equals(appInfo.getAppId(), downloadFile.getExt1())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Because running is set before the task is queued, a second call made before the task even
     * starts is already rejected.
     */
    public static void scheduleAutoDownload() {
        if (running) {
            return;
        }
        if (!UserManager.isLogin()) {
            Logger.d(TAG, "未登录");
            return;
        }
        running = true;
        // The same command id serves as the page parameter and as the response key inside
        // runAutoDownload.
        AsyncTaskHelper.execute(() -> runAutoDownload(13103));
    }

    public static void clearReservation(AppInfo appInfo) {
        if (appInfo == null || TextUtils.isEmpty(UserManager.getUserId())) {
            return;
        }
        WifiAutoDownloadPrefs.getInstance().removeAutoDownload(appInfo.getAppId());
    }

    @Nullable
    public static List<String> getReservedAppIds() {
        if (TextUtils.isEmpty(UserManager.getUserId())) {
            return null;
        }
        return WifiAutoDownloadPrefs.getInstance().getAutoDownloadGames();
    }

    @Nullable
    public static List<String> getDownloadedAppIds() {
        if (TextUtils.isEmpty(UserManager.getUserId())) {
            return null;
        }
        return WifiAutoDownloadPrefs.getInstance().getEnabledAutoDownloadGames();
    }

    /**
     * Needs login as well as a stored app, so a pending app stays hidden while no one is logged
     * in.
     */
    public static boolean hasPendingApp() {
        if (!UserManager.isLogin()) {
            return false;
        }
        return getPendingApp() != null;
    }

    public static boolean isReserved(String appId) {
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(UserManager.getUserId())) {
            return false;
        }
        return WifiAutoDownloadPrefs.getInstance().hasAutoDownload(appId);
    }

    /**
     * True for an app queued as a paused task (checked flag set) whose auto start has not been
     * recorded yet.
     */
    public static boolean isReservedPending(AppInfo appInfo) {
        if (!UserManager.isLogin() || appInfo == null) {
            return false;
        }
        return WifiAutoDownloadPrefs.getInstance().isAutoDownloadChecked(appInfo.getAppId()) && !WifiAutoDownloadPrefs.getInstance().isAutoStartDownload(appInfo.getAppId());
    }

    /**
     * Only files tied to an app id through ext1 and holding a check record qualify; among those,
     * the result is true unless both the auto download and the auto start flags are set for that
     * id.
     */
    public static boolean shouldResumeDownload(DownloadFile downloadFile) {
        if (downloadFile != null && !TextUtils.isEmpty(downloadFile.getExt1())) {
            if (TextUtils.isEmpty(UserManager.getUserId())) {
                return false;
            }
            if (!WifiAutoDownloadPrefs.getInstance().hasCheckRecord(downloadFile.getExt1())) {
                return false;
            }
            return !WifiAutoDownloadPrefs.getInstance().isAutoDownload(downloadFile.getExt1()) || !WifiAutoDownloadPrefs.getInstance().isAutoStartDownload(downloadFile.getExt1());
        }
        return false;
    }

    public static boolean isEligibleForAutoDownload(AppInfo appInfo) {
        if (appInfo == null || TextUtils.isEmpty(UserManager.getUserId())) {
            return false;
        }
        return WifiAutoDownloadPrefs.getInstance().isAutoDownload(appInfo.getAppId());
    }

    public static boolean isWifiNetwork() {
        return "wifi".equalsIgnoreCase(NetworkHelper.getNetworkType());
    }

    /**
     * Blocking call meant for a worker thread: it builds a one-page request, executes it
     * synchronously, and walks the returned list.
     */
    public static void runAutoDownload(int cmd) {
        ApiRequest.Builder requestBuilder = ApiRequest.newBuilder();
        // Page 1 with size 100, so reservations beyond the first 100 entries are not seen in this
        // run.
        requestBuilder.getParams().putPageParams(cmd, 1, 100, "");
        RequestParams params = requestBuilder.build();
        HttpRequest.Builder httpBuilder = new HttpRequest.Builder();
        httpBuilder.setParams(params);
        httpBuilder.addCommand(cmd, PageResult.typeOf(AppInfo.class));
        HttpResponse response = httpBuilder.build().execute();
        AppInfo appInfo = null;
        boolean hasNewApp = false;
        if (response.isSuccess()) {
            try {
                // An unexpected response shape makes this cast throw; the catch below still lets
                // running be reset and the event be posted.
                List list = ((PageResult) response.getData(cmd)).getList();
                boolean isWifiNetwork = isWifiNetwork();
                // Only created on wifi; it stays null otherwise, which finishAutoDownloadBatch
                // tolerates because the wifi flag is false too.
                List<AppInfo> wifiApps = isWifiNetwork ? new ArrayList<>() : null;
                for (int i = 0; i < list.size(); i++) {
                    AppInfo item = (AppInfo) list.get(i);
                    if (item != null) {
                        // A logout mid-loop aborts the run: running is reset, but no pending app
                        // is set and no bus event is posted.
                        if (TextUtils.isEmpty(UserManager.getUserId())) {
                            running = false;
                            return;
                        }
                        if (item.getState() == 1 && !DimenUtils.isAppInstalled(item.getPackageName()) && isReserved(item.getAppId())) {
                            // On wifi with auto download enabled the download starts right away,
                            // otherwise the task is only added to the download list.
                            if (isWifiNetwork && isEligibleForAutoDownload(item)) {
                                if (!isAlreadyDownloading(item)) {
                                    AppInstallTracker.startDownload(item, null, null);
                                    // The checked flag is stored as false here for an immediate
                                    // wifi start, while the paused-queue branch below stores true.
                                    WifiAutoDownloadPrefs.getInstance().setAutoDownloadChecked(item.getAppId(), false);
                                    Logger.d(TAG, item.getAppId() + "自动下载 " + item.getAppName());
                                    // Keeps the item with the largest open time; with open times 5
                                    // then 9, the second replaces the first, while a later item
                                    // that also has 9 would not, since the comparison is strict.
                                    if (appInfo == null || item.getOpenTimeMillis() > appInfo.getOpenTimeMillis()) {
                                        appInfo = item;
                                        hasNewApp = true;
                                    }
                                    // When a check record exists, auto start is stored as true,
                                    // which makes finishAutoDownloadBatch skip this app.
                                    setReservedState(item, true);
                                    PackageInstallHandler.reportDownload(item, "预约自动下载");
                                }
                            } else if (!isAlreadyDownloading(item)) {
                                // Off wifi or without auto download, the task is added, checked
                                // against its package, marked as checked, and then paused at once,
                                // so it sits in the download list without transferring.
                                DownloadTask task = AppInstallTracker.createDownloadTask(item);
                                DownloadManager.addDownload(task, null);
                                DownloadFile downloadFile = DownloadManager.getDownloadFile(task.getUrl());
                                PackageChecker.check(task.getUrl(), downloadFile);
                                WifiAutoDownloadPrefs.getInstance().setAutoDownloadChecked(item.getAppId(), true);
                                DownloadManager.pauseDownload(task.getUrl());
                                if (appInfo == null || item.getOpenTimeMillis() > appInfo.getOpenTimeMillis()) {
                                    appInfo = item;
                                    hasNewApp = true;
                                }
                                Logger.d(TAG, item.getAppId() + "非wifi状态或者没勾选wifi自动下载 " + item.getAppName() + " === " + task.getUrl() + downloadFile);
                            }
                            // Eligible apps are collected even when the branch above skipped them
                            // as already downloading, so finishAutoDownloadBatch can still start
                            // those whose auto start flag is unset.
                            if (isWifiNetwork && isEligibleForAutoDownload(item)) {
                                wifiApps.add(item);
                            }
                        }
                    }
                }
                finishAutoDownloadBatch(isWifiNetwork, wifiApps);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        running = false;
        if (hasNewApp) {
            // pendingApp is replaced only when this run started or queued an app; otherwise the
            // earlier value stays.
            setPendingApp(appInfo);
        }
        BusDispatcher.post("BUS_AUTO_DOWNLOAD_INSERT");
    }

    /**
     * Does nothing unless the user is logged in and a check record exists, so it never creates an
     * auto-start flag for an app that was never checked.
     */
    public static void setReservedState(AppInfo appInfo, boolean autoStart) {
        if (!UserManager.isLogin() || appInfo == null || !WifiAutoDownloadPrefs.getInstance().hasCheckRecord(appInfo.getAppId())) {
            return;
        }
        WifiAutoDownloadPrefs.getInstance().setAutoStartDownload(appInfo.getAppId(), autoStart);
    }

    /**
     * Stores the per-app auto download flag that isEligibleForAutoDownload reads.
     */
    public static void setReserved(AppInfo appInfo, boolean autoDownload) {
        if (appInfo == null || TextUtils.isEmpty(UserManager.getUserId())) {
            return;
        }
        WifiAutoDownloadPrefs.getInstance().setAutoDownload(appInfo.getAppId(), autoDownload);
    }

    /**
     * Second pass over wifi-eligible apps: it starts each one whose auto start flag is not set,
     * records that flag, and reports the download. Off wifi, or with a null or empty list, it does
     * nothing.
     */
    public static void finishAutoDownloadBatch(boolean isWifiNetwork, List<AppInfo> list) {
        if (isWifiNetwork && list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                AppInfo appInfo = list.get(i);
                if (appInfo != null && !WifiAutoDownloadPrefs.getInstance().isAutoStartDownload(appInfo.getAppId())) {
                    AppInstallTracker.startDownload(appInfo, null, null);
                    setReservedState(appInfo, true);
                    PackageInstallHandler.reportDownload(appInfo, "预约自动下载");
                }
            }
        }
    }

    @Nullable
    public static AppInfo getPendingApp() {
        return pendingApp;
    }

    public static void clearPendingApp() {
        pendingApp = null;
    }

    public static void setPendingApp(AppInfo appInfo) {
        pendingApp = appInfo;
    }

    /**
     * Same as setReserved with the arguments swapped.
     */
    public static void updateReservation(boolean autoDownload, AppInfo appInfo) {
        if (appInfo == null) {
            return;
        }
        setReserved(appInfo, autoDownload);
    }
}
