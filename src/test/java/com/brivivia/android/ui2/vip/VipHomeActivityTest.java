/*
 * Opens the VIP centre as three kinds of user against the stub server and checks what each one
 * sees. The open helper builds the activity and waits until both the home response and a selected
 * goods item are set, so every test starts from a loaded page. The buying test counts the server's
 * orders before clicking buy, answers the pay channel and then reads the newest order. The equity
 * test feeds the intent the centre started into a second activity.
 */
package com.brivivia.android.ui2.vip;

import static com.brivivia.android.ui2.AreaTestSupport.startAs;
import static testsupport.Looping.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.brivivia.android.ThisApplication;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import testsupport.PayChannels;

/**
 * The VIP centre shows the card of the user's membership and the goods; buying goes to the pay
 * channel, which leaves the order unpaid; the equity page shows the sheet of the equity.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ThisApplication.class)
public class VipHomeActivityTest {

    @Test
    public void aLoggedOutUserSeesTheLoginCardAndTheGoods() {
        startAs(null);
        VipHomeActivity activity = open();
        assertEquals("未登录", activity.binding.cardNormal.tvStatus.getText().toString());
        assertEquals(View.VISIBLE, activity.binding.cardNormal.getRoot().getVisibility());
        assertEquals(3, activity.binding.goodsView.adapter.getItemCount());
        assertEquals("30", activity.binding.tvPrice.getText().toString());
    }

    @Test
    public void aUserWithoutVipSeesWhatToOpenAndBuyingEndsUnpaid() {
        startAs("13800000001");
        VipHomeActivity activity = open();
        assertEquals("未开通会员", activity.binding.cardNormal.tvStatus.getText().toString());
        // Order count before buying; the assertion further down expects exactly one more order
        // after the click.
        int orders = StubServer.state().orders.size();

        activity.binding.btnBuy.performClick();
        // Answers the pay channel on the activity's behalf; the test then waits for the
        // unfinished-payment toast to know the flow has ended.
        PayChannels.answer(activity);
        waitFor(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject order = null;
        // Keeps the last order the map yields, which the assertions treat as the order just
        // placed.
        for (JsonObject each : StubServer.state().orders.values()) {
            order = each;
        }
        assertEquals(orders + 1, StubServer.state().orders.size());
        assertEquals("v1", order.get("goodsid").getAsString());
        assertEquals(0, order.get("paystatus").getAsInt());
        // An order left unpaid must not bring up the success dialog.
        assertFalse(ShadowDialog.getLatestDialog() instanceof VipPaySuccessDialog);
    }

    @Test
    public void theEquityPageShowsTheSheetOfItsFirstEquity() {
        startAs("13800000002");
        VipHomeActivity activity = open();
        activity.binding.layoutGoodsEquity.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The intent started by the tap is replayed into a real VipEquityActivity, so the extras
        // it carries reach the equity page.
        VipEquityActivity equity = Robolectric.buildActivity(VipEquityActivity.class, intent).setup().get();
        assertEquals("过期时间:2026-12-31", equity.binding.layoutNormalVip.tvVipExpire.getText().toString());
        assertEquals(1, equity.binding.llVipEquityDetailView.tableAdapter.getItemCount());
    }

    private static VipHomeActivity open() {
        VipHomeActivity activity = Robolectric.buildActivity(VipHomeActivity.class).setup().get();
        // The test treats both fields being non-null as the page having loaded; the assertions in
        // each test read values that depend on them.
        waitFor(() -> activity.homeResp != null && activity.selectedGoods != null);
        return activity;
    }
}
