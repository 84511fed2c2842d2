/*
 * Keeps a process-wide map of server-reported updates for the installed non-system packages. init
 * sends each package name and version code from a background thread, and a successful answer
 * replaces the map. Lookups then compare the live installed version against the map, so an update
 * that is already installed is no longer returned. Until the first answer arrives, every lookup
 * returns null.
 */
package cache;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.helper.AsyncTaskHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import api.ApiRequest;
import app.config.AppContext;
import net.ApiResponse;

/**
 * Updates the server offers for the games installed on this device.
 */
public class PackageCacheManager {
    /**
     * The command number that the update request is sent with.
     */
    public static final int CMD_CHECK_UPDATES = 13104;

    /** The update of each installed package, by package name. */
    private static final Map<String, AppInfo> updates = new ConcurrentHashMap<>();

    /**
     * Asks the server, off the main thread, which installed packages have a newer version.
     */
    public static void init() {
        final Context context = AppContext.getContext();
        if (context == null) {
            return;
        }
        // Both the package scan and the network call block, so they run on AsyncTaskHelper's
        // thread.
        AsyncTaskHelper.execute(() -> load(context));
    }

    @SuppressWarnings("unchecked")
    private static void load(Context context) {
        List<Map<String, Object>> installed = new ArrayList<>();
        for (PackageInfo info : context.getPackageManager().getInstalledPackages(0)) {
            // Packages with FLAG_SYSTEM set are skipped; a package without applicationInfo is
            // still sent.
            if (info.applicationInfo != null && (info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                continue;
            }
            Map<String, Object> item = new HashMap<>();
            item.put("package", info.packageName);
            item.put("versioncode", info.versionCode);
            installed.add(item);
        }
        // When only system packages are installed, nothing is sent and the previous map is kept.
        if (installed.isEmpty()) {
            return;
        }
        ApiResponse response = new ApiRequest(CMD_CHECK_UPDATES)
                .addParam("packages", installed)
                .setDataClass(AppInfo.class)
                .execute();
        // The map is replaced only when a successful answer carries a list, so a failed request
        // keeps the old entries. Entries without a package name are dropped.
        if (response.isSuccess() && response.getData() instanceof List) {
            updates.clear();
            for (AppInfo appInfo : (List<AppInfo>) response.getData()) {
                if (appInfo != null && appInfo.getPackageName() != null) {
                    updates.put(appInfo.getPackageName(), appInfo);
                }
            }
        }
    }

    /**
     * The update for the package while the installed version is older than it, else null.
     */
    public static AppInfo getCachedPackage(String packageName) {
        AppInfo appInfo = packageName == null ? null : updates.get(packageName);
        if (appInfo == null) {
            return null;
        }
        Context context = AppContext.getContext();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            // Example: installed versionCode 40 and offered 42 returns the update, while installed
            // 42 returns null. A package that is no longer installed also returns null, through
            // the exception.
            return info.versionCode < appInfo.getVersionCode() ? appInfo : null;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * The update whose app id this is, or null.
     */
    public static AppInfo getAppInfo(String appId) {
        // This is a linear scan, and a null appId returns null. If two updates share an app id,
        // the first one in the map's iteration order is returned.
        for (AppInfo appInfo : updates.values()) {
            if (appId != null && appId.equals(appInfo.getAppId())) {
                return appInfo;
            }
        }
        return null;
    }
}
