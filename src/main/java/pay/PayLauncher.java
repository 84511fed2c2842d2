package pay;

import android.app.Activity;
import android.content.Intent;

import com.brivivia.android.ui2.pay.AppScanQrCodeActivity;
import com.brivivia.sdk.api.PayInfo;
import com.google.gson.Gson;

import api.ApiRequest;
import app.sdk.PayListener;
import core.AppContextHolder;
import core.MainThreadHandler;
import log.Logger;
import net.ApiResponse;
import toast.ToastUtils;

/**
 * Starts a payment: the server makes the order, the pay channel takes the money and hands its
 * result back to the paying activity (request REQUEST_PAY: pay_result, pay_msg, pay_outorderid),
 * and the order query tells whether it was paid. The QR channels (37, 38) show the order's QR code
 * to scan instead (AppScanQrCodeActivity, same request). No pay channel (WeChat, Alipay...) runs
 * here (PayChannelActivity stands in), so every order stays unpaid and the payment ends as not paid.
 */
public class PayLauncher {

    private static final String TAG = "PayLauncher";

    public static final int CMD_CREATE_ORDER = 401;
    public static final int CMD_QUERY_ORDER = 402;
    public static final int REQUEST_PAY = 16;

    public static final String MSG_NOT_PAID = "支付未完成";

    private static int payType;
    private static int payTarget;
    private static int orderMoney;
    private static int adMoney;

    /**
     * payType: the pay channel; payTarget: what is bought. The result goes to the SDK's pay
     * listener, if the game set one.
     */
    public static void startPay(final Activity activity, int payType, int payTarget, final PayInfo payInfo) {
        PayLauncher.payType = payType;
        PayLauncher.payTarget = payTarget;
        PayLauncher.orderMoney = payInfo == null ? 0 : payInfo.getPayMoney();
        PayLauncher.adMoney = 0;
        if (payInfo == null) {
            finish(false, MSG_NOT_PAID, true);
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                ApiResponse order = new ApiRequest(CMD_CREATE_ORDER)
                        .addParam("goodsid", payInfo.getGoodsId() == null ? "" : payInfo.getGoodsId())
                        .addParam("money", payInfo.getPayMoney())
                        .addParam("paytype", PayLauncher.payType)
                        .setDataClass(OrderInfo.class)
                        .execute();
                if (!order.isSuccess() || order.getData() == null) {
                    finish(false, order.getMessage(), true);
                    return;
                }
                final OrderInfo info = (OrderInfo) order.getData();
                final String orderId = info.orderid;
                if (activity == null) {
                    Logger.d(TAG, "order " + orderId + ": no activity to pay on, querying the order");
                } else {
                    MainThreadHandler.runOnMain(new Runnable() {
                        @Override
                        public void run() {
                            activity.startActivityForResult(payType == 37 || payType == 38
                                    ? new Intent(activity, AppScanQrCodeActivity.class).putExtra("orderId", orderId)
                                            .putExtra("payData", new Gson().toJson(info))
                                    : new Intent(activity, PayChannelActivity.class).putExtra("orderid", orderId), REQUEST_PAY);
                        }
                    });
                }
                ApiResponse query = new ApiRequest(CMD_QUERY_ORDER)
                        .addParam("orderid", orderId)
                        .setDataClass(OrderInfo.class)
                        .execute();
                boolean paid = query.isSuccess() && query.getData() != null
                        && ((OrderInfo) query.getData()).paystatus == 1;
                finish(paid, paid ? "" : MSG_NOT_PAID, activity == null);
            }
        }, "pay").start();
    }

    /**
     * Tells the SDK's pay listener; a payment that did not reach the pay channel is also shown
     * (the paying activity shows what the channel hands back).
     */
    private static void finish(final boolean paid, final String message, final boolean showMessage) {
        MainThreadHandler.runOnMain(new Runnable() {
            @Override
            public void run() {
                if (!paid && showMessage) {
                    ToastUtils.show(message);
                }
                PayListener listener = AppContextHolder.getPayListener();
                if (listener != null) {
                    listener.onPayResult(paid, message);
                }
            }
        });
    }

    public static int getPayType() {
        return payType;
    }

    public static int getPayTarget() {
        return payTarget;
    }

    public static int getOrderMoney() {
        return orderMoney;
    }

    public static int getAdMoney() {
        return adMoney;
    }

    /**
     * The server's pay order.
     */
    public static class OrderInfo {
        public String orderid;
        public int paystatus;
        public int money;
        public String qrcode;
    }
}
