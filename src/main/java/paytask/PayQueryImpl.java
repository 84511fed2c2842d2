/*
 * Implements PayQuery by wrapping the polling order-query presenter. Start, time-out and failure
 * pass straight through, and a success is reshaped.
 */
package paytask;

import com.brivivia.sdk.common.entity.DownloadAppTipInfo;
import com.brivivia.sdk.common.entity.PayResultOtherInfo;

import pay.PayQuery;
import presenter.PayResultQueryPresenter;

/**
 * PayQuery on the order-query engine: it waits for the payment; an order still unpaid at the end
 * is a time-out.
 */
public class PayQueryImpl implements PayQuery {

    public final PayResultQueryPresenter presenter;

    public PayQueryImpl(final Listener listener) {
        presenter = PayResultQueryPresenter.polling(new PayResultQueryPresenter.Callback() {
            @Override
            public void onQueryStart() {
                listener.onQueryStart();
            }

            @Override
            public void onQuerySuccess(int state, double payMoney, String zyMoneyAccount, String payMsg,
                    DownloadAppTipInfo downloadAppTipInfo, PayResultOtherInfo payResultOtherInfo) {
                // The rebate is always 0, and the money string is payMoney's text (for example,
                // 12.0 gives "12.0"). The order id is the one last given to query, not a value
                // from the engine.
                listener.onPaySuccess(0, payMoney, String.valueOf(payMoney), orderId, downloadAppTipInfo,
                        payResultOtherInfo);
            }

            @Override
            public void onQueryTimeOut() {
                listener.onQueryTimeout();
            }

            @Override
            public void onQueryFailed(String errorMsg) {
                listener.onQueryFailed(errorMsg);
            }
        });
    }

    public String orderId;

    @Override
    public void query(String orderId) {
        // The order id is stored before the query starts, so the success callback can report it.
        this.orderId = orderId;
        presenter.queryPayResult(orderId);
    }
}
