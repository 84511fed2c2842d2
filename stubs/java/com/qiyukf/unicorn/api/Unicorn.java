// Stand-in for com.qiyukf.unicorn.api.Unicorn (Qiyu customer-service SDK): no service session here;
// each call is logged.
package com.qiyukf.unicorn.api;

import android.util.Log;

public class Unicorn {

    private static final String TAG = "Unicorn";

    private Unicorn() {
    }

    public static void initSdk() {
        Log.i(TAG, "initSdk");
    }

    public static void logout() {
        Log.i(TAG, "logout");
    }
}
