/*
 * Opens AppSuperCardActivity for a user set by startAs and waits until superCardResp arrives from
 * StubServer. The first test checks the loaded texts, taps open, and lets PayChannels answer the
 * pay request. It then checks that neither the unpaid result nor a query of a newly created unpaid
 * order changes the card's status from 1. The second test holds the server's state lock while the
 * page is built, so the first layout happens before the card loads, and measures the header once
 * the card has loaded.
 */
package com.brivivia.android.ui2.supercard;

import static com.brivivia.android.ui2.AreaTestSupport.startAs;
import static testsupport.Looping.idle;
import static testsupport.Looping.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.brivivia.android.ThisApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import api.ApiRequest;
import dialog.ConfirmDialog;
import pay.PayLauncher;
import stubserver.StubServer;
import testsupport.PayChannels;

/**
 * The super card page: its card from the server; opening it pays through the pay channel, which
 * leaves the order unpaid, and an unpaid order's query ends in the time-out dialog; the navy header
 * grows with the loaded card under its white text.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ThisApplication.class)
public class AppSuperCardActivityTest {

    @Test
    public void opensWithTheCardAndItsPaymentStaysUnpaid() {
        startAs("13800000001");
        AppSuperCardActivity activity = Robolectric.buildActivity(AppSuperCardActivity.class).setup().get();
        // The card arrives asynchronously, and every later assertion reads it.
        waitFor(() -> activity.superCardResp != null);
        assertEquals("超级省钱卡", activity.titleView.getText().toString());
        assertEquals(1, activity.superCardResp.getStatus());
        assertEquals("立即开通", activity.viewBinding.btnOpenCard.getText().toString());
        assertEquals(View.VISIBLE, activity.viewBinding.tabIndicator.getVisibility());
        assertEquals("去开通", activity.viewBinding.btnReceive.getText().toString());

        activity.viewBinding.btnOpenCard.performClick();
        // Answers the pay channel the activity opened; the toast that follows reports the payment
        // as not completed.
        PayChannels.answer(activity);
        waitFor(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, activity.superCardResp.getStatus());

        // A new order that is never paid, so querying it can only end in the time-out dialog.
        String orderId = ((PayLauncher.OrderInfo) new ApiRequest(PayLauncher.CMD_CREATE_ORDER).addParam("goodsid", "1")
                .addParam("money", 990).setDataClass(PayLauncher.OrderInfo.class).execute().getData()).orderid;
        activity.queryPayResult(orderId);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog
                && "查询支付结果超时，是否重新查询？".equals(((ConfirmDialog) ShadowDialog.getLatestDialog()).message));
        assertEquals(1, activity.superCardResp.getStatus());
    }

    @Test
    public void theNavyHeaderRunsUnderAllTheWhiteTextOnceTheCardHasLoaded() {
        startAs("13800000001");
        AppSuperCardActivity activity;
        // The page lays out once before the server answers (it holds its state meanwhile).
        synchronized (StubServer.state()) {
            activity = Robolectric.buildActivity(AppSuperCardActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        waitFor(() -> activity.superCardResp != null);
        idle();
        // After the relayout, the header background must reach at least as low as the bottom edge
        // of the card header.
        assertTrue(activity.viewBinding.viewHeaderBg.getBottom() >= activity.viewBinding.layoutCardHeader.getBottom());
    }
}
