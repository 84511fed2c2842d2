/*
 * Static helpers that read the host app's label, package name and version from PackageManager.
 * Every helper turns a missing value into an empty string or 0 instead of null.
 */
package com.fenvedor.android.base.sdk.internal;

import android.content.Context;
import android.content.pm.PackageInfo;

/**
 * The host app's name, package and version, for the request parameters.
 */
public class AppInfoUtils {

    public static String getAppName(Context context) {
        CharSequence label = context.getApplicationInfo().loadLabel(context.getPackageManager());
        // The label is resolved through PackageManager. A null label becomes an empty string.
        return label == null ? "" : label.toString();
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        // A failed package lookup or a missing versionName both give an empty string.
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static long getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        // A failed package lookup gives 0.
        return info == null ? 0 : info.getLongVersionCode();
    }

    private static PackageInfo getPackageInfo(Context context) {
        // Any failure, such as NameNotFoundException, becomes null, which the getters above map to
        // their defaults.
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }
}
