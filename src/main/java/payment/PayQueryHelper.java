/*
 * Adapts the polling order-query presenter to this helper's Callback for a purchase in the box,
 * renaming each event and reshaping the success arguments.
 */
package payment;

import com.brivivia.sdk.common.entity.DownloadAppTipInfo;
import com.brivivia.sdk.common.entity.PayResultOtherInfo;

import pay.PayLauncher;
import presenter.PayResultQueryPresenter;

/**
 * The order query after a purchase in the box, on the order-query engine: onPaySuccess only for
 * a paid order, onQueryTimeout when it is still unpaid after waiting.
 */
public class PayQueryHelper {

    public interface Callback {
        void onQueryStart();

        void onPaySuccess(int payChannel, double goodsMoney, String goodsName, String message,
                DownloadAppTipInfo downloadAppTipInfo, PayResultOtherInfo payResultOtherInfo);

        void onQueryError(String message);

        void onQueryTimeout();
    }

    public final PayResultQueryPresenter presenter;

    public PayQueryHelper(final Callback callback) {
        presenter = PayResultQueryPresenter.polling(new PayResultQueryPresenter.Callback() {
            @Override
            public void onQueryStart() {
                callback.onQueryStart();
            }

            @Override
            public void onQuerySuccess(int state, double payMoney, String zyMoneyAccount, String payMsg,
                    DownloadAppTipInfo downloadAppTipInfo, PayResultOtherInfo payResultOtherInfo) {
                // The engine's state and account values are dropped. The channel reported is
                // PayLauncher's static payType, set by whichever startPay ran last; the goods name
                // is always empty, and the message is passed on unchanged.
                callback.onPaySuccess(PayLauncher.getPayType(), payMoney, "", payMsg, downloadAppTipInfo, payResultOtherInfo);
            }

            @Override
            public void onQueryTimeOut() {
                callback.onQueryTimeout();
            }

            @Override
            public void onQueryFailed(String errorMsg) {
                callback.onQueryError(errorMsg);
            }
        });
    }

    /**
     * Each call starts a query on the same presenter with the given order id.
     */
    public void startQuery(String orderId) {
        presenter.queryPayResult(orderId);
    }
}
