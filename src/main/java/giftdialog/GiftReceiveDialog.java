/*
 * Builds a ConfirmDialog whose message is the gift code and whose title carries the app name when
 * it is known. Its positive button copies the code, shows a toast and reports the copy together
 * with the page source.
 */
package giftdialog;

import android.app.Activity;
import android.text.TextUtils;

import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.utils.CommonUtils;

import dialog.ConfirmDialog;
import toast.ToastUtils;
import tracking.ActionTracker;

/**
 * Shows the code of a gift just received, with a button that copies it.
 */
public class GiftReceiveDialog extends ConfirmDialog {

    public final AppInfo appInfo;
    public final String code;
    public final String pageSource;

    public GiftReceiveDialog(Activity activity, AppInfo appInfo, String code, String pageSource) {
        // A null code shows as an empty code line rather than the text null.
        super(activity, "礼包码：" + (code == null ? "" : code) + "\n请在游戏内兑换使用");
        this.appInfo = appInfo;
        this.code = code;
        this.pageSource = pageSource;
        setTitleText(appInfo == null || TextUtils.isEmpty(appInfo.getAppName()) ? "领取成功" : appInfo.getAppName() + " 领取成功");
        setNegativeText("关闭");
        setPositiveButton("复制礼包码", v -> copyCode());
    }

    public final void copyCode() {
        // A null or empty code copies nothing, shows no toast and reports nothing.
        if (TextUtils.isEmpty(code)) {
            return;
        }
        CommonUtils.copyToClipboard(code);
        ToastUtils.show("已复制");
        ActionTracker.track("ACTION_COPY_GIFT_CODE", pageSource);
    }
}
