package presenter;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.brivivia.sdk.common.entity.DownloadAppTipInfo;
import com.brivivia.sdk.common.entity.PayResultOtherInfo;

import api.ApiRequest;
import mvp.BasePresenter;
import net.ApiResponse;

/**
 * The one engine that tells whether a pay order was paid: it asks the server's order query
 * (never the pay channel) up to maxTries times, waiting retryDelayMillis between tries, and stops
 * at the first answer that is paid. A paid order gives onQuerySuccess with its state (nonzero);
 * an order still unpaid after every try gives onQuerySuccess with state 0 (pending), or
 * onQueryTimeOut when pendingIsTimeout is set; no answer gives onQueryFailed. Only the answer to
 * the latest query reaches the view, and none after release.
 */
public class PayResultQueryPresenter extends BasePresenter<PayResultQueryPresenter.Callback> {

    public interface Callback {
        void onQueryStart();

        void onQuerySuccess(int state, double payMoney, String zyMoneyAccount, String payMsg,
                DownloadAppTipInfo downloadAppTipInfo, PayResultOtherInfo payResultOtherInfo);

        void onQueryTimeOut();

        void onQueryFailed(String errorMsg);
    }

    public static final int CMD_QUERY_ORDER = 402;

    public static final int STATE_UNPAID = 0;

    /**
     * Tries and delay of a query that waits for the payment (pendingIsTimeout).
     */
    public static final int POLL_TRIES = 3;
    public static final long POLL_DELAY_MILLIS = 1000;

    public int maxTries = 1;

    public long retryDelayMillis = POLL_DELAY_MILLIS;

    public boolean pendingIsTimeout;

    public int queryCount;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public PayResultQueryPresenter(Callback view) {
        super(view);
    }

    /**
     * A presenter that waits for the payment: POLL_TRIES queries, and an order still unpaid after
     * them is reported as a time-out.
     */
    public static PayResultQueryPresenter polling(Callback view) {
        PayResultQueryPresenter presenter = new PayResultQueryPresenter(view);
        presenter.maxTries = POLL_TRIES;
        presenter.pendingIsTimeout = true;
        return presenter;
    }

    public void queryPayResult(final String orderId) {
        final int token = ++queryCount;
        if (view != null) {
            view.onQueryStart();
        }
        new Thread(() -> {
            OrderStatus order = null;
            String error = null;
            for (int i = 0; i < Math.max(1, maxTries); i++) {
                if (i > 0 && !pause()) {
                    break;
                }
                ApiResponse response = new ApiRequest(CMD_QUERY_ORDER).addParam("orderid", orderId == null ? "" : orderId)
                        .setDataClass(OrderStatus.class).execute();
                if (!response.isSuccess() || !(response.getData() instanceof OrderStatus)) {
                    order = null;
                    error = response.getMessage();
                    break;
                }
                order = (OrderStatus) response.getData();
                if (order.paystatus != STATE_UNPAID) {
                    break;
                }
            }
            final OrderStatus result = order;
            final String message = error;
            mainHandler.post(() -> deliver(token, result, message));
        }, "pay-query").start();
    }

    public final boolean pause() {
        try {
            Thread.sleep(retryDelayMillis);
            return true;
        } catch (InterruptedException e) {
            return false;
        }
    }

    public final void deliver(int token, OrderStatus order, String error) {
        if (view == null || token != queryCount) {
            return;
        }
        if (order == null) {
            view.onQueryFailed(TextUtils.isEmpty(error) ? "查询支付结果失败" : error);
        } else if (order.paystatus == STATE_UNPAID) {
            if (pendingIsTimeout) {
                view.onQueryTimeOut();
            } else {
                view.onQuerySuccess(STATE_UNPAID, order.money / 100.0, "", "订单尚未支付", null, null);
            }
        } else {
            view.onQuerySuccess(order.paystatus, order.money / 100.0, "", "支付成功", null, null);
        }
    }

    /**
     * The server's pay order: money in cents, paystatus 0 while not paid.
     */
    public static class OrderStatus {
        public String orderid;
        public String goodsid;
        public int money;
        public String paytype;
        public int paystatus;
    }
}
