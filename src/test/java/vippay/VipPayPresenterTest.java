/*
 * Runs VipPayPresenter's payment-result query against the stub server three times in a row for one
 * signed-in user, and records each callback outcome as a text event in one shared list. The test
 * waits for each query's event, counting entries, before it starts the next one. Because of that
 * wait, the list's order matches the order of the queries: the unpaid order, then an unknown order
 * id, then the same order after it is marked paid.
 */
package vippay;

import static com.brivivia.android.ui2.AreaTestSupport.startAs;
import static testsupport.Looping.waitFor;
import static org.junit.Assert.assertEquals;

import com.brivivia.android.ThisApplication;
import com.brivivia.sdk.common.entity.DownloadAppTipInfo;
import com.brivivia.sdk.common.entity.PayResultOtherInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import api.ApiRequest;
import pay.PayLauncher;
import presenter.PayResultQueryPresenter;
import stubserver.StubServer;

/**
 * A payment counts only when the server's order query says paid: an unpaid order ends in a
 * time-out, a failed query in a failure, a paid one (set by this test) in success.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ThisApplication.class)
public class VipPayPresenterTest {

    /**
     * All three queries share this list. The waits count its entries, so each query must add
     * exactly one event; an extra event would let a later wait pass too early.
     */
    private final List<String> events = new ArrayList<>();

    /**
     * onQueryStart records nothing, so only final outcomes count toward the waits.
     */
    private final PayResultQueryPresenter.Callback callback = new PayResultQueryPresenter.Callback() {
        @Override
        public void onQueryStart() {
        }

        @Override
        public void onQuerySuccess(int state, double payMoney, String zyMoneyAccount, String payMsg,
                DownloadAppTipInfo downloadAppTipInfo, PayResultOtherInfo payResultOtherInfo) {
            events.add("success " + state + " " + payMoney);
        }

        @Override
        public void onQueryTimeOut() {
            events.add("timeout");
        }

        @Override
        public void onQueryFailed(String errorMsg) {
            events.add("failed " + errorMsg);
        }
    };

    @Test
    public void onlyAnOrderThePaymentServerMarksPaidCountsAsPaid() {
        startAs("13800000001");
        // Creates a real order on the stub server with money 3000. The success check below expects
        // payMoney 30.0 for this same order.
        String orderId = ((PayLauncher.OrderInfo) new ApiRequest(PayLauncher.CMD_CREATE_ORDER).addParam("goodsid", "v1")
                .addParam("money", 3000).setDataClass(PayLauncher.OrderInfo.class).execute().getData()).orderid;

        new VipPayPresenter(callback).queryPayResult(orderId);
        waitFor(() -> events.size() == 1);
        assertEquals("timeout", events.get(0));

        // An id the server never issued must end in the failure callback; its error text is
        // compared exactly.
        new VipPayPresenter(callback).queryPayResult("no-such-order");
        waitFor(() -> events.size() == 2);
        assertEquals("failed 订单不存在", events.get(1));

        // Marks the stored order paid directly in the stub server's state. Before this, the same
        // order id produced the time-out event above.
        StubServer.state().orders.get(orderId).addProperty("paystatus", 1);
        new VipPayPresenter(callback).queryPayResult(orderId);
        waitFor(() -> events.size() == 3);
        assertEquals("success 1 30.0", events.get(2));
    }
}
