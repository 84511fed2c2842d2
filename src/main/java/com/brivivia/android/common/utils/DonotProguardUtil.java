/*
 * Static entry points that open app screens. shareCoupon shows a share dialog for a coupon
 * described by JSON on the top activity and broadcasts the coupon id once a channel is chosen.
 * showWelfareActivity switches the main screen to a tab.
 */
package com.brivivia.android.common.utils;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.brivivia.android.common.entity.ShareChannel;
import com.brivivia.android.common.helper.JumpHelper;
import com.brivivia.android.ui.dialog.ShareDialog;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.entity.ShareInfo;
import com.brivivia.sdk.common.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import stack.ActivityStack;

import util.BroadcastHelper;

/**
 * 不要混淆的功能工具类
 */
public class DonotProguardUtil {

    /**
     * 分享优惠券
     */
    public static void shareCoupon(String shareJson, final String couponId) {
        ShareInfo shareInfo = null;
        try {
            // A parse failure leaves shareInfo null, and the method then returns without showing
            // anything.
            shareInfo = ShareInfo.fromJson(shareJson);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Activity activity = ActivityStack.getInstance().getTopActivity();
        // Nothing is shown unless a live activity is on top of the stack.
        if (CommonUtils.isActivityAlive(activity) && shareInfo != null) {
            List<Integer> extraChannelList = new ArrayList<>();
            extraChannelList.add(2);
            extraChannelList.add(5);
            ShareDialog shareDialog = new ShareDialog(activity, shareInfo, extraChannelList);
            shareDialog.setOnShareOptionSelectedListener(new ShareDialog.OnShareOptionSelectedListener() {
                @Override
                public void onShareOptionSelected(int code, ShareChannel shareChannel, ShareInfo shareInfo) {
                    // Sent on every selection, whatever the code or channel, and carries the id
                    // captured from the call under "couponId".
                    Intent intent = new Intent(SDKActions.SHARE_COUPON_SUCCESS);
                    intent.putExtra("couponId", couponId);
                    BroadcastHelper.send(intent);
                }
            });
            shareDialog.show();
        }
    }

    /**
     * 显示福利界面
     */
    public static void showWelfareActivity(String mSourceTag, Integer mGameId) {
        // A null or empty source tag does nothing; any other tag opens the same tab.
        if (TextUtils.isEmpty(mSourceTag)) {
            return;
        }
        JumpHelper.openMainTab(3, null);
    }

}
