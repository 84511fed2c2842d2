/*
 * Runs HTTP downloads on a two-thread pool and keeps one DownloadFile record per key in a static
 * map. The map is written as JSON to shared preferences after each state change. addDownload and
 * resume put a record into waiting through enqueue; download claims it as downloading and ends it
 * as finished or failed, while pauseDownload sets it to stopped. Each run registers an identity
 * token in activeRuns and checks it between buffers, so a pause or a newer run makes the old one
 * quit without touching state. Listener calls and the state broadcast are posted through
 * runOnMain.
 */
package download;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.brivivia.android.common.core.Actions;
import com.brivivia.android.common.helper.AppSettings;
import com.brivivia.android.service.WifiDownloadFinishReceiver;
import com.brivivia.framework.download.core.DownloadFile;
import com.brivivia.framework.download.core.manager.DownloadTask;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.config.AppContext;
import app.helper.InstallManager;
import download.DownloadTask.DownloadListener;
import log.Logger;
import util.BroadcastHelper;
import utils.NetworkHelper;

/**
 * Downloads files over HTTP and keeps their records (persisted as JSON). Lookups take the record
 * key or the download URL. A queued record is "paused" (waiting for a free slot, or for Wi-Fi
 * while the setting 仅通过WiFi下载 is on); a record the user paused is neither downloading nor
 * paused. With 下载完成后自动安装游戏 on, a finished download goes to the installer.
 */
public final class DownloadManager {
    private static final String TAG = "DownloadManager";
    private static final String PREFS_NAME = "download_records";
    private static final String KEY_RECORDS = "records";
    private static final String CHANNEL_ID = "download";

    /**
     * Kept in insertion order, which is also the order of getDownloadFiles and of the saved JSON;
     * accessed under the class lock.
     */
    private static final Map<String, DownloadFile> records = new LinkedHashMap<>();
    /** The run currently allowed to write each record's file; a pause or a newer run replaces it. */
    private static final Map<String, Object> activeRuns = new LinkedHashMap<>();
    /**
     * Copy-on-write, so iteration on the main thread is not disturbed when another thread adds or
     * removes a listener.
     */
    private static final List<DownloadListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * At most two transfers run at once; further waiting records sit in the pool's queue until a
     * thread frees up.
     */
    private static final ExecutorService executor = Executors.newFixedThreadPool(2);
    private static Handler mainHandler;
    /**
     * Set only once preferences were reachable, so load tries again on later calls while the app
     * context is missing.
     */
    private static boolean loaded;
    /**
     * Remembers the context the receiver was registered on, so repeated waits do not register it
     * again on the same context.
     */
    private static Context wifiContext;
    /** Starts the records that wait for Wi-Fi once it is there. */
    private static final BroadcastReceiver wifiReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any connectivity change lands here; nothing starts while the Wi-Fi-only setting
            // still blocks downloads.
            if (waitsForWifi()) {
                return;
            }
            for (DownloadFile file : getDownloadFiles()) {
                // download rechecks the waiting state under the lock, so a record started both
                // here and by enqueue runs once.
                if (file.getState() == DownloadFile.STATE_WAITING) {
                    executor.execute(() -> download(file));
                }
            }
        }
    };

    private DownloadManager() {
    }

    /**
     * Looks up by key first and then by URL; if two records share a URL, the first in insertion
     * order wins.
     */
    public static synchronized DownloadFile getDownloadFile(String keyOrUrl) {
        if (TextUtils.isEmpty(keyOrUrl)) {
            return null;
        }
        load();
        DownloadFile file = records.get(keyOrUrl);
        if (file == null) {
            for (DownloadFile f : records.values()) {
                if (keyOrUrl.equals(f.getResUrl())) {
                    return f;
                }
            }
        }
        return file;
    }

    public static synchronized List<DownloadFile> getDownloadFiles() {
        load();
        // Returns a copy, so callers can iterate without the lock, but the DownloadFile objects
        // inside are shared and change during downloads.
        return new ArrayList<>(records.values());
    }

    public static boolean isDownloading(String keyOrUrl) {
        DownloadFile file = getDownloadFile(keyOrUrl);
        return file != null && file.getState() == DownloadFile.STATE_DOWNLOADING;
    }

    /**
     * True while the record is queued (等待中).
     */
    public static boolean isPaused(String keyOrUrl) {
        DownloadFile file = getDownloadFile(keyOrUrl);
        return file != null && file.getState() == DownloadFile.STATE_WAITING;
    }

    /**
     * Queues the job. An existing record of the same key continues where it stopped; a finished
     * one whose file is still there is left alone.
     */
    public static void addDownload(DownloadTask task, DownloadListener listener) {
        if (listener != null) {
            addListener(listener);
        }
        // A listener passed in stays registered even when the task is rejected here.
        if (task == null || TextUtils.isEmpty(task.getUrl()) || TextUtils.isEmpty(task.getKey())) {
            return;
        }
        DownloadFile file;
        synchronized (DownloadManager.class) {
            load();
            file = records.get(task.getKey());
            if (file == null) {
                file = new DownloadFile();
                file.setKey(task.getKey());
                // Every character other than letters, digits, dot, underscore and hyphen becomes
                // an underscore; for example, key "a/b c" gives "a_b_c.apk".
                file.setFilePath(new File(getDownloadDir(), task.getKey().replaceAll("[^A-Za-z0-9._-]", "_") + ".apk").getPath());
                records.put(task.getKey(), file);
            } else if (file.getState() == DownloadFile.STATE_WAITING || file.getState() == DownloadFile.STATE_DOWNLOADING) {
                return;
            } else if (file.getState() == DownloadFile.STATE_FINISHED) {
                if (new File(file.getFilePath()).exists()) {
                    return;
                }
                // The finished file is gone, so the count restarts; download also starts from zero
                // because no file exists.
                file.setHaveRead(0);
            }
            // Stopped and failed records reach here too and keep their partial file, so the
            // transfer resumes from its length.
            file.setResUrl(task.getUrl());
            file.setExt1(task.getExt1());
            file.setExt2(task.getExt2());
            file.setExt3(task.getExt3());
            file.setExt4(task.getExt4());
        }
        // Called outside the lock because enqueue notifies listeners and may register a receiver.
        enqueue(file);
    }

    public static void pauseDownload(String keyOrUrl) {
        DownloadFile file = getDownloadFile(keyOrUrl);
        if (file == null) {
            return;
        }
        synchronized (DownloadManager.class) {
            // Only waiting or running records can be paused.
            if (file.getState() != DownloadFile.STATE_WAITING && file.getState() != DownloadFile.STATE_DOWNLOADING) {
                return;
            }
            // Dropping the token makes a running transfer stop at its next buffer without writing
            // more or changing the state set here.
            activeRuns.remove(file.getKey());
            file.setState(DownloadFile.STATE_STOPPED);
            save();
        }
        notifyStopped(file, DownloadFile.STATE_STOPPED);
    }

    /**
     * Queues a paused or failed record again.
     */
    public static void resume(String keyOrUrl) {
        DownloadFile file = getDownloadFile(keyOrUrl);
        // Finished, waiting and running records are ignored.
        if (file == null || (file.getState() != DownloadFile.STATE_STOPPED && file.getState() != DownloadFile.STATE_FAILED)) {
            return;
        }
        enqueue(file);
    }

    static void addListener(DownloadListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    static void removeListener(DownloadListener listener) {
        listeners.remove(listener);
    }

    /**
     * The state is saved as waiting before the Wi-Fi check, so a blocked record stays queued until
     * the receiver starts it.
     */
    private static void enqueue(final DownloadFile file) {
        synchronized (DownloadManager.class) {
            file.setState(DownloadFile.STATE_WAITING);
            save();
        }
        notifyUpdated(file, DownloadFile.STATE_WAITING, true);
        if (waitsForWifi()) {
            watchWifi();
            return;
        }
        executor.execute(() -> download(file));
    }

    private static boolean waitsForWifi() {
        // True when the Wi-Fi-only setting is on and the network type is anything but "wifi",
        // including no network.
        return AppSettings.getInstance().isOnlyWifiDownload() && !"wifi".equals(NetworkHelper.getNetworkType());
    }

    private static synchronized void watchWifi() {
        Context context = AppContext.getContext();
        if (context != null && context != wifiContext) {
            context.registerReceiver(wifiReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            wifiContext = context;
        }
    }

    private static void download(DownloadFile file) {
        // A fresh token per run; isActive compares it by identity, which tells this run apart from
        // any other run of the same key.
        Object run = new Object();
        synchronized (DownloadManager.class) {
            // Claims the record under the lock; a record that was paused, finished or already
            // claimed by another thread is left alone.
            if (file.getState() != DownloadFile.STATE_WAITING) {
                return;
            }
            // The network may have changed since enqueue; the record then stays waiting for the
            // receiver.
            if (waitsForWifi()) {
                watchWifi();
                return;
            }
            file.setState(DownloadFile.STATE_DOWNLOADING);
            activeRuns.put(file.getKey(), run);
        }
        notifyUpdated(file, DownloadFile.STATE_DOWNLOADING, true);
        HttpURLConnection conn = null;
        try {
            File out = new File(file.getFilePath());
            File dir = out.getParentFile();
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            // Resumes from the bytes already on disk; for example, a 4,000,000-byte partial file
            // sends "Range: bytes=4000000-".
            long start = out.exists() ? out.length() : 0;
            conn = (HttpURLConnection) new URL(file.getResUrl()).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            if (start > 0) {
                conn.setRequestProperty("Range", "bytes=" + start + "-");
            }
            int code = conn.getResponseCode();
            // 206 means the range was honoured and bytes are appended; 200 means the whole body
            // follows, so the file is rewritten from zero.
            boolean append = code == HttpURLConnection.HTTP_PARTIAL;
            if (code != HttpURLConnection.HTTP_OK && !append) {
                throw new IOException("HTTP " + code);
            }
            if (!append) {
                start = 0;
            }
            long length = conn.getContentLengthLong();
            // A partial reply's length covers only the rest, so the total is start plus length; an
            // unknown length stores 0, and progress then reads 0.
            file.setFileSize(length > 0 ? start + length : 0);
            file.setHaveRead(start);
            try (InputStream in = conn.getInputStream(); OutputStream os = new FileOutputStream(out, append)) {
                byte[] buffer = new byte[16 * 1024];
                int lastProgress = -1;
                int n;
                while ((n = in.read(buffer)) != -1) {
                    // Checked before each write; after a pause or a newer run, this thread returns
                    // without writing or changing any state.
                    if (!isActive(file, run)) {
                        return;
                    }
                    os.write(buffer, 0, n);
                    file.setHaveRead(file.getHaveRead() + n);
                    int progress = AppInstallTracker.getProgress(file);
                    // Listeners get one update per percent step rather than one per 16 KB buffer.
                    if (progress != lastProgress) {
                        lastProgress = progress;
                        notifyUpdated(file, DownloadFile.STATE_DOWNLOADING, false);
                    }
                }
            }
            synchronized (DownloadManager.class) {
                // Rechecked under the lock, so a pause that lands after the last read still wins
                // over finishing.
                if (!isActive(file, run)) {
                    return;
                }
                activeRuns.remove(file.getKey());
                // Size and count come from the file on disk, which also covers replies without a
                // content length.
                file.setFileSize(out.length());
                file.setHaveRead(out.length());
                file.setState(DownloadFile.STATE_FINISHED);
                save();
            }
            notifyUpdated(file, DownloadFile.STATE_FINISHED, true);
            // Posted only for records that carry an app id in ext1.
            showFinishNotification(file);
            // A game only: the app's own update waits for its update dialog (UpdateManager).
            if (AppSettings.getInstance().isAutoInstall()
                    && !TextUtils.equals(file.getExt3(), AppContext.getContext().getPackageName())) {
                // After the listeners: an install one of them started is not started twice.
                runOnMain(() -> {
                    // ext3 holds the package name that AppInstallTracker put into the task.
                    if (!InstallManager.getInstance().isInstalling(file.getExt3())) {
                        InstallManager.getInstance().install(file.getFilePath());
                    }
                });
            }
        } catch (IOException e) {
            // Any IOException, whether a status other than 200 or 206 or a timeout, marks the
            // record failed unless this run was already replaced.
            Logger.d(TAG, "download failed: " + file.getResUrl() + " " + e);
            synchronized (DownloadManager.class) {
                // A paused or replaced run ends quietly, so the state set by pauseDownload or by
                // the newer run stands.
                if (!isActive(file, run)) {
                    return;
                }
                activeRuns.remove(file.getKey());
                file.setState(DownloadFile.STATE_FAILED);
                save();
            }
            notifyStopped(file, DownloadFile.STATE_FAILED);
        } finally {
            if (conn != null) {
                // Runs on every exit path, including the early returns taken when the run is no
                // longer active.
                conn.disconnect();
            }
        }
    }

    /**
     * Both the run token and the downloading state must still match.
     */
    private static synchronized boolean isActive(DownloadFile file, Object run) {
        return activeRuns.get(file.getKey()) == run && file.getState() == DownloadFile.STATE_DOWNLOADING;
    }

    /**
     * stateChanged is false for progress ticks, which skip the state broadcast.
     */
    private static void notifyUpdated(final DownloadFile file, final int state, final boolean stateChanged) {
        runOnMain(() -> {
            for (DownloadListener l : listeners) {
                l.onDownloadUpdated(file, state);
            }
            if (stateChanged) {
                BroadcastHelper.send(new Intent(Actions.DOWNLOAD_STATE_CHANGED));
            }
        });
    }

    /**
     * Uses the state-change callback rather than the update callback, and always sends the
     * broadcast.
     */
    private static void notifyStopped(final DownloadFile file, final int state) {
        runOnMain(() -> {
            for (DownloadListener l : listeners) {
                l.onDownloadStateChanged(file, state);
            }
            BroadcastHelper.send(new Intent(Actions.DOWNLOAD_STATE_CHANGED));
        });
    }

    /**
     * On the main thread the work runs at once inside the caller; elsewhere it is posted through a
     * handler created on first use.
     */
    private static synchronized void runOnMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
            return;
        }
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(r);
    }

    /**
     * Tells the user a game finished downloading; tapping installs it (WifiDownloadFinishReceiver).
     */
    private static void showFinishNotification(DownloadFile file) {
        Context context = AppContext.getContext();
        if (context == null || TextUtils.isEmpty(file.getExt1())) {
            return;
        }
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        // From API 26 a channel is required; creating it again with the same id is allowed by the
        // platform.
        if (Build.VERSION.SDK_INT >= 26) {
            nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "下载", NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        Intent intent = new Intent(context, WifiDownloadFinishReceiver.class);
        intent.putExtra("fileKey", file.getKey());
        intent.putExtra("appId", file.getExt1());
        intent.putExtra("appName", file.getExt4());
        // The key's hash is both the request code and the notification id, so each record gets its
        // own intent, and a repeated finish replaces the earlier notification.
        PendingIntent pi = PendingIntent.getBroadcast(context, file.getKey().hashCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.setSmallIcon(android.R.drawable.stat_sys_download_done)
                .setContentTitle(file.getExt4())
                .setContentText("下载完成，点击安装")
                .setContentIntent(pi)
                .setAutoCancel(true);
        nm.notify(file.getKey().hashCode(), builder.build());
    }

    private static File getDownloadDir() {
        Context context = AppContext.getContext();
        // Uses the external app-specific directory first and the internal files directory when
        // external storage is unavailable.
        File dir = context.getExternalFilesDir("download");
        return dir != null ? dir : new File(context.getFilesDir(), "download");
    }

    private static SharedPreferences prefs() {
        Context context = AppContext.getContext();
        // Null before the app context exists; load and save then do nothing.
        return context == null ? null : context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Reads the saved records once. Downloads that were queued or running when the process ended
     * come back paused.
     */
    private static void load() {
        // loaded is set only after preferences exist, so an early call before the app context is
        // ready retries later.
        if (loaded) {
            return;
        }
        SharedPreferences prefs = prefs();
        if (prefs == null) {
            return;
        }
        loaded = true;
        String json = prefs.getString(KEY_RECORDS, null);
        if (TextUtils.isEmpty(json)) {
            return;
        }
        List<DownloadFile> saved = new Gson().fromJson(json, new TypeToken<List<DownloadFile>>() {
        }.getType());
        for (DownloadFile file : saved) {
            // The runs of an earlier process are gone, so their records become stopped and need
            // resume or addDownload.
            if (file.getState() == DownloadFile.STATE_WAITING || file.getState() == DownloadFile.STATE_DOWNLOADING) {
                file.setState(DownloadFile.STATE_STOPPED);
            }
            records.put(file.getKey(), file);
        }
    }

    private static void save() {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            // The whole list is rewritten each time; apply stores it without blocking the caller.
            prefs.edit().putString(KEY_RECORDS, new Gson().toJson(new ArrayList<>(records.values()))).apply();
        }
    }
}
