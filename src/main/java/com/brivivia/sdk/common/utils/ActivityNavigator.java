package com.brivivia.sdk.common.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.TextView;

import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.RegConnectionInfo;

import app.helper.PageJumper;
import sdk.dialog.CommonDialog;

/**
 * The login page's ways out: the service page, and the notices of the register (invite-code)
 * mode with the way to get a code.
 */
public class ActivityNavigator {

    /**
     * Opens the link as a web page; without a link, the service centre.
     */
    public static void openUrl(Activity activity, String url) {
        if (TextUtils.isEmpty(url)) {
            PageJumper.openServiceCenter(activity);
        } else {
            PageJumper.openGameWebSideOn(activity, url, "");
        }
    }

    /**
     * Tells what the register mode asks for (the server's description), when it gives one.
     */
    public static void showRegisterNotice(Activity activity) {
        RegConnectionInfo info = SdkGlobalConfig.getInstance().getRegConnectionInfo();
        if (info == null || TextUtils.isEmpty(info.getDesc())) {
            return;
        }
        CommonDialog dialog = newNotice(activity, "注册须知", info.getDesc());
        dialog.setNegativeText("我知道了");
        dialog.show();
    }

    /**
     * Asks for an invite code and offers the way to get one: the WeChat link, else the invite page.
     */
    public static void showInviteCodeNotice(final Activity activity) {
        final RegConnectionInfo info = SdkGlobalConfig.getInstance().getRegConnectionInfo();
        String desc = info == null ? null : info.getInviteDesc();
        if (TextUtils.isEmpty(desc)) {
            desc = "您暂未满足体验资格，需要填写邀请码";
        }
        CommonDialog dialog = newNotice(activity, "邀请码", desc);
        dialog.setNegativeText("取消");
        if (info != null && (!TextUtils.isEmpty(info.getWechatUrl()) || !TextUtils.isEmpty(info.getInviteUrl()))) {
            dialog.setPositiveButton("获取邀请码", v -> {
                if (!TextUtils.isEmpty(info.getWechatUrl())) {
                    PageJumper.openUrlNoPage(info.getWechatUrl(), "正在为您拉起微信，请稍后");
                } else {
                    PageJumper.openGameWebSideOn(activity, info.getInviteUrl(), "邀请码");
                }
            });
        }
        dialog.show();
    }

    private static CommonDialog newNotice(Activity activity, String title, String text) {
        CommonDialog dialog = new CommonDialog(activity);
        dialog.setTitleText(title);
        TextView content = new TextView(activity);
        int pad = (int) (20 * activity.getResources().getDisplayMetrics().density);
        content.setPadding(pad, pad / 2, pad, pad);
        content.setText(text);
        dialog.setCustomView(content);
        return dialog;
    }
}
