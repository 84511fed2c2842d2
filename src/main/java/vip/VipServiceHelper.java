/*
 * Starts the SDK's VIP service activity from the topmost tracked activity, passing along the
 * service tips from the SDK's global configuration.
 */
package vip;

import android.app.Activity;
import android.content.Intent;

import com.brivivia.framework.base.BaseActivity;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.OtherConfigInfo;
import com.brivivia.sdk.common.entity.VipServiceConfigInfo;

import stack.ActivityStack;

/**
 * Opens the members' own customer service (the SDK's VIP service page) with the service tips of
 * the configuration.
 */
public class VipServiceHelper {

    public static final String VIP_SERVICE_ACTIVITY = "com.brivivia.sdk.ui.activity.SdkVipServiceActivity";

    public static void open() {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        // With no tracked activity nothing is opened, since the intent is started from an
        // activity.
        if (activity == null) {
            return;
        }
        OtherConfigInfo other = SdkGlobalConfig.getInstance().getOtherConfigInfo();
        VipServiceConfigInfo config = other == null ? null : other.getVipServiceConfig();
        Intent intent = new Intent();
        // setClassName with a context targets that context's own package, so the activity must be
        // part of this app.
        intent.setClassName(activity, VIP_SERVICE_ACTIVITY);
        // Missing configuration at either level sends an empty tips string instead.
        BaseActivity.putStringExtra(intent, config == null ? "" : config.getServiceTips());
        activity.startActivity(intent);
    }
}
