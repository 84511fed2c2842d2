// Stand-in for com.tencent.bugly.crashreport.CrashReport (Bugly crash-report SDK): nothing is uploaded;
// each call is logged.
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

public class CrashReport {

    private static final String TAG = "CrashReport";

    private CrashReport() {
    }

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
        Log.i(TAG, "initCrashReport appId=" + appId + " debug=" + isDebug);
    }

    public static void setDeviceModel(Context context, String deviceModel) {
        Log.i(TAG, "setDeviceModel " + deviceModel);
    }
}
