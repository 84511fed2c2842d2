package com.fenvedor.android.base.sdk;

import android.content.Context;

import com.fenvedor.android.base.sdk.internal.DeviceIdManager;
import com.fenvedor.android.base.sdk.internal.PreferenceHelper;
import com.fenvedor.android.base.sdk.internal.SdkRequester;
import com.fenvedor.android.base.sdk.listener.OnAuthListener;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.config.AppContext;
import log.Logger;

/**
 * The base SDK's entry: init keeps the context and the privacy consent, auth checks a feature's
 * licence with the licence server on a worker thread and tells the feature's listener.
 */
public class YTBaseSdk {

    /**
     * The SDK's version code, sent with every request.
     */
    public static final int VERSION_CODE = 100;

    /**
     * The setting (system property) that points SdkRequester at the licence server to use.
     */
    public static final String LICENCE_URL_PROPERTY = "fenvedor.licence.url";

    /**
     * The listener of each feature's licence check, by feature id.
     */
    public static final Map<Integer, OnAuthListener> authListenerMap = new ConcurrentHashMap<>();

    private static Context context;

    public static void init(Context context, boolean privacyAgreed) {
        YTBaseSdk.context = context.getApplicationContext();
        PreferenceHelper.setPrivacyAgreed(privacyAgreed);
        DeviceIdManager.register(YTBaseSdk.context);
    }

    /**
     * Checks the feature's licence (partnerId and appKey as the licence server issued them); the
     * listener hears onSuccess only when the server grants it.
     */
    public static void auth(final int feature, final String partnerId, final String appKey, OnAuthListener listener) {
        authListenerMap.put(feature, listener);
        new Thread(new Runnable() {
            @Override
            public void run() {
                SdkRequester.checkAuth(partnerId, feature, appKey);
            }
        }, "yt-auth").start();
    }

    public static Context getContext() {
        return context != null ? context : AppContext.getContext();
    }

    public static int getVersionCode() {
        return VERSION_CODE;
    }

    /**
     * Hands a granted token to the SDK's native part. No native library is part of this build, so
     * the token is only kept by SdkRequester.
     */
    public static void nativeRefresh(int feature, String token, String uuid, String deviceId, String u, String d) {
        Logger.log("feature " + feature + ": no native library to refresh");
    }
}
