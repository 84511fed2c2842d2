/*
 * Runs a callback through the base login check, passing a fallback that shows a log-in-first toast
 * and opens the login page.
 */
package app.common;

import com.brivivia.android.common.helper.JumpHelper;
import com.brivivia.sdk.common.utils.PromotionUtils;

import toast.ToastUtils;

public class LoginRequiredHelper extends PromotionUtils {
    public static void showLoginRequired() {
        ToastUtils.show("请先登录");
        JumpHelper.openLogin();
    }

    public static void runWithLogin(int type, PromotionUtils.Callback callback) {
        PromotionUtils.checkLogin(type, callback, () -> showLoginRequired());
    }
}
