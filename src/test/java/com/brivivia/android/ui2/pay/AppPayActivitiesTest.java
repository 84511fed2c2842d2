/*
 * Runs the two payment pages with a user set by startAs and orders created directly through
 * ApiRequest in createOrder. The QR test launches AppScanQrCodeActivity with an order id and a
 * payData JSON that holds a generated PNG and the amount in cents. It lets the polling run, leaves
 * through the confirm dialog, and checks the result. It then checks that destroying the page
 * leaves no query message on the static handler. The VIP test checks the notice dialog first, then
 * queries an unpaid order until the time-out dialog shows.
 */
package com.brivivia.android.ui2.pay;

import static testsupport.Looping.idle;
import static com.brivivia.android.ui2.AreaTestSupport.startAs;
import static testsupport.Looping.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.util.Base64;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.android.ThisApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.time.Duration;

import api.ApiRequest;
import dialog.ConfirmDialog;
import pay.PayLauncher;

/**
 * QR pay and the SDK VIP page: an unpaid order never counts as paid.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ThisApplication.class)
public class AppPayActivitiesTest {

    @Test
    public void qrPayShowsTheAmountAndCodeStaysUnpaidAndStopsPollingWhenClosed() {
        startAs("13800000001");
        String orderId = createOrder();
        Intent intent = new Intent().putExtra("orderId", orderId)
                .putExtra("payData", "{\"qrcode\":\"" + qrCode() + "\",\"money\":1999}");
        ActivityController<AppScanQrCodeActivity> controller = Robolectric.buildActivity(AppScanQrCodeActivity.class, intent).setup();
        AppScanQrCodeActivity activity = controller.get();
        // The money field is in cents: 1999 is shown as 19.99元.
        assertEquals("19.99元", ((TextView) activity.findViewById(R.id.tv_money)).getText().toString());
        assertNotNull(((ImageView) activity.findViewById(R.id.iv_qr_code)).getDrawable());

        // Advances the main looper's clock by two seconds, so delayed messages posted for the
        // result query fall due and run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor(() -> AppScanQrCodeActivity.payResultState == 0);
        activity.handleBack();
        ConfirmDialog dialog = (ConfirmDialog) ShadowDialog.getLatestDialog();
        // Pressing the negative button is what makes the activity set the result checked next:
        // RESULT_OK, with state 0 for the unpaid order.
        dialog.negativeListener.onClick(null);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(0, shadowOf(activity).getResultIntent().getIntExtra(AppScanQrCodeActivity.resultStateKey, -1));

        controller.destroy();
        // queryHandler and payResultState are static and outlive the activity, so after destroy no
        // query message may stay queued.
        assertFalse(AppScanQrCodeActivity.queryHandler.hasMessages(AppScanQrCodeActivity.MSG_QUERY_RESULT));
    }

    @Test
    public void vipPurchaseIsBlockedByItsNoticeAndAnUnpaidOrderEndsInATimeOut() {
        startAs("13800000001");
        AppVipActivity activity = Robolectric.buildActivity(AppVipActivity.class).setup().get();
        activity.actionButton.performClick();
        // The tap shows a notice dialog instead of starting a purchase.
        assertEquals("尊敬的用户", ((ConfirmDialog) ShadowDialog.getLatestDialog()).title);

        activity.queryPayResult(createOrder());
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog
                && "查询支付结果超时，是否重新查询？".equals(((ConfirmDialog) ShadowDialog.getLatestDialog()).message));
        idle();
        // No toast may report a purchase, because the order was never paid; a null toast means
        // nothing was shown.
        String toast = ShadowToast.getTextOfLatestToast();
        assertFalse(toast != null && toast.startsWith("已成功购买"));
    }

    private static String createOrder() {
        PayLauncher.OrderInfo order = (PayLauncher.OrderInfo) new ApiRequest(PayLauncher.CMD_CREATE_ORDER)
                .addParam("goodsid", "v1").addParam("money", 1999).addParam("paytype", 37)
                .setDataClass(PayLauncher.OrderInfo.class).execute().getData();
        return order.orderid;
    }

    /**
     * A blank 8×8 bitmap is compressed to PNG and Base64-encoded without line breaks, so it fits
     * inside the JSON string and decodes to a drawable for the QR image.
     */
    private static String qrCode() {
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
