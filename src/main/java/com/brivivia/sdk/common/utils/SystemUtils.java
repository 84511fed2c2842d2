/*
 * Resolves the current process name directly on API 28 and later, otherwise by matching this pid
 * among the running processes.
 */
package com.brivivia.sdk.common.utils;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;

/**
 * Facts about the running process.
 */
public class SystemUtils {

    /**
     * The name of the process this code runs in ("" when unknown).
     */
    public static String getProcessName(Application app) {
        // Application.getProcessName is static from API 28 on, so app goes unused here.
        if (Build.VERSION.SDK_INT >= 28) {
            return Application.getProcessName();
        }
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null && am.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == Process.myPid()) {
                    return info.processName;
                }
            }
        }
        // Reached when no entry matches this pid or the list is unavailable.
        return "";
    }
}
