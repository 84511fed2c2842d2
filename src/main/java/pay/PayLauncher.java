package pay;

import android.app.Activity;

import com.brivivia.sdk.api.PayInfo;

import api.ApiRequest;
import app.sdk.PayListener;
import core.AppContextHolder;
import core.MainThreadHandler;
import log.Logger;
import net.ApiResponse;
import toast.ToastUtils;

/**
 * Starts a payment: the server makes the order, the pay channel takes the money and the order
 * query tells whether it was paid. No pay channel (WeChat, Alipay...) runs here, so every order
 * stays unpaid and the payment ends as not paid.
 */
public class PayLauncher {

    private static final String TAG = "PayLauncher";

    public static final int CMD_CREATE_ORDER = 401;
    public static final int CMD_QUERY_ORDER = 402;

    public static final String MSG_NOT_PAID = "支付未完成";

    private static int payType;
    private static int payTarget;
    private static int orderMoney;
    private static int adMoney;

    /**
     * payType: the pay channel; payTarget: what is bought. The result goes to the SDK's pay
     * listener, if the game set one.
     */
    public static void startPay(Activity activity, int payType, int payTarget, final PayInfo payInfo) {
        PayLauncher.payType = payType;
        PayLauncher.payTarget = payTarget;
        PayLauncher.orderMoney = payInfo == null ? 0 : payInfo.getPayMoney();
        PayLauncher.adMoney = 0;
        if (payInfo == null) {
            finish(false, MSG_NOT_PAID);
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
                    finish(false, order.getMessage());
                    return;
                }
                String orderId = ((OrderInfo) order.getData()).orderid;
                Logger.d(TAG, "order " + orderId + ": no pay channel here, querying the order");
                ApiResponse query = new ApiRequest(CMD_QUERY_ORDER)
                        .addParam("orderid", orderId)
                        .setDataClass(OrderInfo.class)
                        .execute();
                boolean paid = query.isSuccess() && query.getData() != null
                        && ((OrderInfo) query.getData()).paystatus == 1;
                finish(paid, paid ? "" : MSG_NOT_PAID);
            }
        }, "pay").start();
    }

    private static void finish(final boolean paid, final String message) {
        MainThreadHandler.runOnMain(new Runnable() {
            @Override
            public void run() {
                if (!paid) {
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
    }
}
