/*
 * A lazy singleton pairs a package broadcast receiver with a map of package names whose install
 * was started here, each stored with its start time. install() adds an entry. The receiver removes
 * it when a broadcast for that package arrives, and isInstalling treats an entry older than one
 * minute as ended.
 */
package app.helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.brivivia.android.common.core.Actions;
import com.brivivia.android.common.helper.AppSettings;
import com.brivivia.framework.download.core.DownloadFile;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.config.AppContext;
import download.ApkFileProvider;
import download.DownloadManager;
import util.BroadcastHelper;
import utils.FileHelper;

/**
 * Installs APKs through the system installer and turns the system's package added / removed /
 * replaced broadcasts into the app's APP_INSTALL / APP_REMOVE / APP_REPLACE; with the setting
 * 安装后删除APK on, an installed package's downloaded APK is deleted.
 */
public class InstallManager {
    /** How long a started install counts as running when no package broadcast ends it. */
    private static final long INSTALL_TIMEOUT_MS = 60 * 1000;

    /**
     * Created and registered only through getInstance.
     */
    private static InstallManager instance;

    /**
     * Concurrent map, because install() and the receiver can run on different threads.
     */
    private final Map<String, Long> installing = new ConcurrentHashMap<>();
    private Context receiverContext;

    private final BroadcastReceiver packageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Uri data = intent.getData();
            String packageName = data == null ? null : data.getSchemeSpecificPart();
            if (TextUtils.isEmpty(packageName)) {
                return;
            }
            // An ADDED or REMOVED broadcast that belongs to an update carries EXTRA_REPLACING.
            boolean replacing = intent.getBooleanExtra(Intent.EXTRA_REPLACING, false);
            String action;
            if (Intent.ACTION_PACKAGE_REPLACED.equals(intent.getAction())) {
                action = Actions.APP_REPLACE;
            } else if (replacing) {
                return; // the REPLACED broadcast follows
            } else if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())) {
                action = Actions.APP_INSTALL;
            } else {
                action = Actions.APP_REMOVE;
            }
            // The install is considered finished here, before any APK cleanup.
            installing.remove(packageName);
            // Install and replace both remove matching APKs; a removal never touches files.
            // Matching uses each download record's ext3 value as the package name.
            if (!Actions.APP_REMOVE.equals(action) && AppSettings.getInstance().isAutoDeleteAfterInstall()) {
                // 安装后删除APK
                for (DownloadFile file : DownloadManager.getDownloadFiles()) {
                    if (packageName.equals(file.getExt3())) {
                        FileHelper.delete(file.getFilePath());
                    }
                }
            }
            // Receivers get the package under the extra key "packageName".
            Intent appIntent = new Intent(action);
            appIntent.putExtra("packageName", packageName);
            BroadcastHelper.send(appIntent);
        }
    };

    private InstallManager() {
    }

    /**
     * Registers the package receiver with the app context, once it is there.
     */
    public static synchronized InstallManager getInstance() {
        if (instance == null) {
            instance = new InstallManager();
        }
        Context context = AppContext.getContext();
        // Registration happens again only when AppContext returns a different context object, so
        // repeated calls do not stack receivers on the same context. Until a context exists,
        // package broadcasts are not received.
        if (context != null && context != instance.receiverContext) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_PACKAGE_ADDED);
            filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
            filter.addAction(Intent.ACTION_PACKAGE_REPLACED);
            filter.addDataScheme("package");
            context.registerReceiver(instance.packageReceiver, filter);
            instance.receiverContext = context;
        }
        return instance;
    }

    /**
     * Opens the system installer for the APK and marks its package as installing.
     */
    public void install(String apkPath) {
        Context context = AppContext.getContext();
        if (context == null || TextUtils.isEmpty(apkPath)) {
            return;
        }
        String packageName = getPackageName(context, apkPath);
        if (!TextUtils.isEmpty(packageName)) {
            // An APK whose package cannot be found is still opened, but isInstalling never reports
            // it.
            installing.put(packageName, System.currentTimeMillis());
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The file is handed over as a content URI with read permission granted, rather than as a
        // raw path.
        intent.setDataAndType(ApkFileProvider.getUri(context, new File(apkPath)), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
        // Sent right after the installer activity is started, before the user confirms anything.
        BroadcastHelper.send(new Intent(Actions.INSTALL_STATE_CHANGED));
    }

    public boolean isInstalling(String packageName) {
        Long since = packageName == null ? null : installing.get(packageName);
        // An entry from 61 seconds ago reads as not installing, even though it stays in the map.
        return since != null && System.currentTimeMillis() - since < INSTALL_TIMEOUT_MS;
    }

    /**
     * The package inside the APK, or the one its download record names.
     */
    private static String getPackageName(Context context, String apkPath) {
        // Returns null when the archive cannot be parsed, which moves lookup to the download
        // records; the first record with the same path wins.
        PackageInfo info = context.getPackageManager().getPackageArchiveInfo(apkPath, 0);
        if (info != null) {
            return info.packageName;
        }
        for (DownloadFile file : DownloadManager.getDownloadFiles()) {
            if (apkPath.equals(file.getFilePath())) {
                return file.getExt3();
            }
        }
        return null;
    }
}
