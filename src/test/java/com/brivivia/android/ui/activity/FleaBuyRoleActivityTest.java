package com.brivivia.android.ui.activity;

import static testsupport.Looping.idle;
import static com.brivivia.android.ui2.AreaTestSupport.startAs;
import static testsupport.Looping.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.android.ThisApplication;
import com.brivivia.android.ui2.pay.AppScanQrCodeActivity;
import com.brivivia.android.ui2.trade.TradePayFailedDialog;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import dialog.ConfirmDialog;

import stubserver.StubServer;

/**
 * Buying a role account: a zero amount is refused before any payment, the QR pay shows the order's
 * code and amount and the order stays unpaid (the buy page then shows the failure; a paid one goes to
 * the order query), a price with cents is ordered at its full amount in cents, goods the server does
 * not have close the page with the server's reason.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ThisApplication.class)
public class FleaBuyRoleActivityTest {

    @Test
    public void aZeroAmountIsRefusedBeforePaying() {
        startAs("13800000001");
        FleaBuyRoleActivity activity = open("t2001z");
        waitFor(() -> activity.goodsInfo != null);
        assertEquals("￥0.00", activity.mTvNeedPay.getText().toString());
        activity.mBtgoBtnPay.performClick();
        idle();
        assertEquals("支付金额异常", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void qrPayShowsTheOrdersAmountAndCodeAndTheOrderStaysUnpaid() {
        startAs("13800000001");
        FleaBuyRoleActivity activity = open("t1001b");
        Intent started = payByQr(activity);
        assertEquals(AppScanQrCodeActivity.class.getName(), started.getComponent().getClassName());
        AppScanQrCodeActivity qr = Robolectric.buildActivity(AppScanQrCodeActivity.class, started).setup().get();
        assertEquals("66.00元", ((TextView) qr.findViewById(R.id.tv_money)).getText().toString());
        JsonObject order = StubServer.state().orders.get(started.getStringExtra("orderId"));
        assertEquals(order.get("qrcode").getAsString(), AppScanQrCodeActivity.qrCodeBase64);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor(() -> AppScanQrCodeActivity.payResultState == 0);
        assertEquals(0, order.get("paystatus").getAsInt());

        // 确认离开: the buy page hears the order is unpaid and shows the failure.
        qr.onBackPressed();
        ((ConfirmDialog) ShadowDialog.getLatestDialog()).negativeButton.performClick();
        shadowOf(activity).receiveResult(started, shadowOf(qr).getResultCode(), shadowOf(qr).getResultIntent());
        assertEquals("订单尚未支付", ((TradePayFailedDialog) ShadowDialog.getLatestDialog()).message);
    }

    @Test
    public void aPaidQrOrderGoesToTheOrderQueryOnTheBuyPage() {
        startAs("13800000001");
        FleaBuyRoleActivity activity = open("t1001b");
        Intent started = payByQr(activity);
        // Only the test marks the order paid; the stand-in keeps every order unpaid.
        StubServer.state().orders.get(started.getStringExtra("orderId")).addProperty("paystatus", 1);
        AppScanQrCodeActivity qr = Robolectric.buildActivity(AppScanQrCodeActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor(qr::isFinishing);
        shadowOf(activity).receiveResult(started, shadowOf(qr).getResultCode(), shadowOf(qr).getResultIntent());
        waitFor(() -> "购买成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aPriceWithCentsIsOrderedAtItsFullAmount() {
        startAs("13800000001");
        // 19.9 * 100 is 1989.9999999999998 as a double.
        JsonObject goods = StubServer.data().getAsJsonArray("tradegoods").get(1).getAsJsonObject().deepCopy();
        goods.addProperty("goodsid", "t1001c");
        goods.addProperty("goodsmoney", 19.9);
        synchronized (StubServer.state()) {
            StubServer.data().getAsJsonArray("tradegoods").add(goods);
        }
        Intent started = payByQr(open("t1001c"));
        assertEquals(1990, StubServer.state().orders.get(started.getStringExtra("orderId")).get("money").getAsInt());
    }

    @Test
    public void goodsTheServerDoesNotHaveCloseThePageWithItsReason() {
        startAs("13800000001");
        FleaBuyRoleActivity activity = open("no-such-goods");
        waitFor(activity::isFinishing);
        assertEquals("商品不存在或已下架", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.goodsInfo == null);
    }

    /**
     * Pays for the loaded goods with the QR channel: the QR page's intent.
     */
    private static Intent payByQr(FleaBuyRoleActivity activity) {
        waitFor(() -> activity.goodsInfo != null);
        activity.mBtnPayWithQR.performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        return shadowOf(activity).getNextStartedActivityForResult().intent;
    }

    private static FleaBuyRoleActivity open(String goodsId) {
        Intent intent = new Intent().putExtra(FleaBuyRoleActivity.goodsIdKey, goodsId);
        return Robolectric.buildActivity(FleaBuyRoleActivity.class, intent).setup().get();
    }
}
