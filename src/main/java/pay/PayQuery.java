package pay;

import com.brivivia.sdk.common.entity.DownloadAppTipInfo;
import com.brivivia.sdk.common.entity.PayResultOtherInfo;

/**
 * Asks whether a pay order was paid; onPaySuccess comes only for a paid order.
 */
public interface PayQuery {

    interface Listener {
        void onQueryStart();

        void onPaySuccess(int rebateAmount, double payAmount, String money, String orderId,
                DownloadAppTipInfo tipInfo, PayResultOtherInfo otherInfo);

        void onQueryTimeout();

        void onQueryFailed(String msg);
    }

    void query(String orderId);
}
