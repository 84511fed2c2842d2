package com.brivivia.android;

import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.common.utils.SdkSettings;

import app.sdk.SdkEntry;
import core.AppContextHolder;
import core.SdkConfigHelper;

/**
 * The app's Application. Once the user agreed to the privacy policy on an earlier start, the SDK
 * configuration and state are brought in here, since the splash screen does that only on the
 * first agreement.
 */
public class ThisApplication extends BaseApplication {

    public static ThisApplication getInstance() {
        return (ThisApplication) instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        SdkEntry.attachBaseContext(this);
        if (SdkSettings.getInstance().hasConfirmedPrivacyPolicy()) {
            SdkConfigHelper.init();
            AppContextHolder.init();
        }
    }
}
