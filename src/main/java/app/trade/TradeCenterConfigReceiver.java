/*
 * Fetches the trade centre data with command 740 off the main flow and passes the result to the
 * attached listener. A success with data goes to onConfigLoaded. A failed response, or a success
 * with null data, goes to onAccountChanged.
 */
package app.trade;

import com.brivivia.sdk.common.helper.AsyncTaskHelper;

import api.ApiRequest;
import mvp.BasePresenter;
import tradeinfo.TradeCenterData;

/**
 * Loads the trade centre page; a failed load is reported as onAccountChanged (the page offers a
 * retry).
 */
public class TradeCenterConfigReceiver extends BasePresenter<TradeCenterConfigReceiver.TradeCenterListener> {

    public static final int CMD_TRADE_CENTER = 740;

    public interface TradeCenterListener {
        void onConfigLoaded(TradeCenterData data);

        void onAccountChanged();
    }

    public TradeCenterConfigReceiver(TradeCenterListener view) {
        super(view);
    }

    public void loadTradeCenterConfig() {
        AsyncTaskHelper.execute(() -> new ApiRequest(CMD_TRADE_CENTER).setDataClass(TradeCenterData.class).execute(),
                response -> {
                    // The result arrives after the request ends, so the listener is checked again;
                    // a null view drops the result.
                    if (view == null) {
                        return;
                    }
                    if (response.isSuccess() && response.getData() != null) {
                        view.onConfigLoaded((TradeCenterData) response.getData());
                    } else {
                        view.onAccountChanged();
                    }
                });
    }
}
