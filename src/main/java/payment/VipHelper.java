/*
 * Starts a membership purchase from the top activity through PayLauncher and handles what the pay
 * activity returns. A reported payment starts an order query through PayQueryImpl. A paid order
 * brings a success dialog and a VIP refresh; a time-out or failure brings a toast. The result for
 * request 16 reaches the activity used by buy, which has to pass it on to handleActivityResult.
 */
package payment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.brivivia.android.R;
import com.brivivia.android.common.helper.JumpHelper;
import com.brivivia.android.ui2.vip.VipPaySuccessDialog;
import com.brivivia.android.ui2.vip.bean.VipGoodsItemInfo;
import com.brivivia.sdk.api.PayInfo;
import com.brivivia.sdk.common.entity.DownloadAppTipInfo;
import com.brivivia.sdk.common.entity.PayResultOtherInfo;
import com.brivivia.sdk.common.user.UserManager;
import com.brivivia.sdk.common.utils.CommonUtils;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import pay.PayLauncher;
import pay.PayQuery;
import paytask.PayQueryImpl;
import stack.ActivityStack;
import toast.ToastUtils;
import tracking.ActionTracker;
import vip.VipUtils;

/**
 * Buying a membership from the VIP centre: the payment goes through PayLauncher, and a payment
 * reported back (request 16) counts only when the order query says it was paid.
 */
public class VipHelper {

    /**
     * Equals PayLauncher.REQUEST_PAY, the request code the pay activity is started with, so only
     * its results are handled.
     */
    public static final int REQUEST_PAY = 16;

    /**
     * The pay channel (app payment) and what is bought (membership).
     */
    public static final int PAY_CHANNEL = 32;
    public static final int PAY_TARGET_VIP = 2;

    /**
     * The query most recently started; each queryPayResult replaces it.
     */
    public PayQuery payQuery;

    public void buy(PayInfo payInfo, String pageSource) {
        // The checks run in order, all before tracking or paying: a user not logged in is sent to
        // login, an empty or non-positive price asks for a plan, and a missing top activity ends
        // silently.
        if (!UserManager.isLogin()) {
            ToastUtils.show("请先登录");
            JumpHelper.openLogin();
            return;
        }
        if (payInfo == null || payInfo.getPayMoney() <= 0) {
            ToastUtils.show("请选择会员套餐");
            return;
        }
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity == null) {
            return;
        }
        ActionTracker.track("ACTION_CLICK_VIP_BUY", pageSource, payInfo.getGoodsId());
        PayLauncher.startPay(activity, PAY_CHANNEL, PAY_TARGET_VIP, payInfo);
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_PAY || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        // A missing pay_result reads as -1 and is ignored, like any code other than 1 (paid, to be
        // confirmed with the server), 2 (failed, show the channel's message) and 3 (cancelled).
        int result = data.getIntExtra("pay_result", -1);
        if (result == 1) {
            queryPayResult(data.getStringExtra("pay_outorderid"));
        } else if (result == 2) {
            ToastUtils.show(data.getStringExtra("pay_msg"));
        } else if (result == 3) {
            ToastUtils.show("已取消支付");
        }
    }

    public final void queryPayResult(String orderId) {
        payQuery = new PayQueryImpl(new PayQuery.Listener() {
            @Override
            public void onQueryStart() {
            }

            @Override
            public void onPaySuccess(int rebateAmount, double payAmount, String money, String id,
                    DownloadAppTipInfo tipInfo, PayResultOtherInfo otherInfo) {
                Activity activity = ActivityStack.getInstance().getTopActivity();
                // The dialog needs a live top activity, but the VIP state is refreshed either way.
                if (CommonUtils.isActivityAlive(activity)) {
                    new VipPaySuccessDialog(activity).show();
                }
                VipUtils.refresh();
            }

            @Override
            public void onQueryTimeout() {
                ToastUtils.show("暂未查询到支付结果，请稍后在会员中心查看");
            }

            @Override
            public void onQueryFailed(String msg) {
                // An empty or null message falls back to a generic failure text.
                ToastUtils.show(TextUtils.isEmpty(msg) ? "查询支付结果失败" : msg);
            }
        });
        payQuery.query(orderId);
    }

    /**
     * The buy button shows the selected goods' price in the tab's style.
     */
    public void updateBuyButton(AlphaButton button, VipGoodsItemInfo goods, boolean superVip) {
        if (button == null || goods == null) {
            return;
        }
        // For example, a price of 30 reads "￥30 立即开通", and the super-VIP tab gets its own
        // background.
        button.setText("￥" + goods.getPrice() + " 立即开通");
        button.setBackgroundResource(superVip ? R.drawable.app_bg_vip_home_super_tab : R.drawable.ppx_bg_theme_18);
    }
}
