/*
 * Robolectric tests that open the dialogs guarding a payment, a purchase or an SMS check, and
 * drive them by clicks against the StubServer. setUp starts the server, logs in by phone with the
 * code the server recorded, and makes a plain Activity to host the dialogs. Each test shows a
 * dialog directly or through its page, then uses DialogTestSupport.click and waitFor so the main
 * looper runs between steps. The checks read toasts, whether the dialog and page are still
 * showing, the server's recorded orders and SMS codes, and the pay result that PayChannels.answer
 * returns.
 */
package com.brivivia.android.ui.dialog;

import static com.brivivia.android.ui.dialog.DialogTestSupport.click;
import static com.brivivia.android.ui.dialog.DialogTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.brivivia.android.ThisApplication;
import com.brivivia.android.common.core.AppConfig;
import com.brivivia.android.common.entity.AltAccountInfo;
import com.brivivia.android.common.entity.RecycleAltAccountInfo;
import com.brivivia.android.data.bean.SaveMoneyCardPageResp;
import com.brivivia.android.ui.activity.FleaBuyRoleActivity;
import com.brivivia.android.ui.activity.SaveMoneyCardActivity;
import com.brivivia.sdk.common.user.UserManagerAccess;
import com.brivivia.sdk.data.loader.DataLoader;
import com.brivivia.sdk.data.loader.LoaderConstants;
import com.brivivia.sdk.data.loader.SmsLoader;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;
import testsupport.PayChannels;

/**
 * Dialogs that stand before a payment, a purchase or a verification.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ThisApplication.class)
public class GatedDialogsTest {

    /**
     * Key for both sending and reading back the login code; the SMS test reads the dialog's code
     * under this same key, so it can only pass if the dialog sends to the logged-in phone.
     */
    private static final String PHONE = "13800000001";

    private final Gson gson = new Gson();
    /**
     * Collects whatever the verify dialog hands to its confirm listener; JUnit builds a new test
     * instance per test, so it starts empty each time.
     */
    private final List<Object> results = new ArrayList<>();
    private Activity activity;

    @Before
    public void setUp() {
        // The server must be up before the reload and the login, which both talk to it.
        StubServer.start();
        UserManagerAccess.reload();
        // The send must come before the login: loginByPhone reads the code from the server's
        // smsCodes, which holds nothing for the phone until this call records one.
        SmsLoader.sendSmsCode("", PHONE, "", LoaderConstants.SMS_TYPE_LOGIN);
        assertTrue(DataLoader.loginByPhone(PHONE, StubServer.state().smsCodes.get(PHONE), "").isSuccess());
        activity = Robolectric.setupActivity(Activity.class);
    }

    @Test
    public void redeemPayRefusesAZeroPriceAndOtherwiseStaysUnpaid() {
        RecycleAltAccountInfo recycle = gson.fromJson("{\"appinfo\":{\"appid\":\"1001\"}}", RecycleAltAccountInfo.class);
        // Baseline count, so the assertions below count only the orders this test creates,
        // whatever the server already holds.
        int orders = StubServer.state().orders.size();

        RedeemPayDialog free = new RedeemPayDialog(activity, recycle, alt("0"), 1);
        free.show();
        assertEquals("赎回小号提示", free.titleView.getText().toString());
        // Alipay is the channel selected by default; its row marks selection on the child tagged
        // "check".
        assertTrue(free.mBtgoLayoutAlipay.findViewWithTag("check").isSelected());
        click(free.positiveButton);
        // A price of "0" is refused with a toast before any order is made, as the unchanged order
        // count below confirms.
        assertEquals("支付金额异常", ShadowToast.getTextOfLatestToast());
        assertEquals(orders, StubServer.state().orders.size());

        RedeemPayDialog paid = new RedeemPayDialog(activity, recycle, alt("6.00"), 2);
        paid.show();
        click(paid.positiveButton);
        assertEquals(2, PayChannels.answer(activity).getIntExtra("pay_result", -1));
        assertEquals(orders + 1, StubServer.state().orders.size());
        // The price string "6.00" reaches the server as money 600, that is, in hundredths: 6.00 ×
        // 100 = 600.
        assertTrue(StubServer.state().orders.values().stream().anyMatch(order -> order.get("money").getAsInt() == 600));
    }

    @Test
    public void saleRoleSmsVerifySendsToTheBoundPhoneAndRefusesAnEmptyCode() {
        // Emptied so that the code read back later can only be one the dialog itself requested.
        StubServer.state().smsCodes.clear();
        SaleRoleSmsVerifyDialog dialog = new SaleRoleSmsVerifyDialog(activity, "验证后即可出售", "出售小号");
        dialog.setOnEditConfirmListener(results::add);
        dialog.show();
        click(dialog.positiveButton);
        assertEquals("验证码不能为空哦", ShadowToast.getTextOfLatestToast());
        // An empty code keeps the dialog open and the listener is not called, so results stays
        // empty until the valid confirm.
        assertTrue(dialog.isShowing());

        click(dialog.mTvGetCode);
        // The test takes the get-code view turning disabled as the sign that the send has gone
        // through and the code is stored.
        waitFor(() -> !dialog.mTvGetCode.isEnabled());
        String code = StubServer.state().smsCodes.get(PHONE);
        dialog.mEtVerifyCode.setText(code);
        click(dialog.positiveButton);
        // The listener received exactly one value: the code the server recorded.
        assertEquals("[" + code + "]", results.toString());
    }

    @Test
    public void recSaveCardBuysThroughThePayStandInAndGivingUpClosesThePage() {
        SaveMoneyCardActivity page = Robolectric.setupActivity(SaveMoneyCardActivity.class);
        SaveMoneyCardPageResp resp = gson.fromJson(
                "{\"coupon\":{\"id\":\"card7\",\"money\":\"15\",\"limit\":100,\"title\":\"<b>省钱卡</b>\"}}",
                SaveMoneyCardPageResp.class);
        RecSaveCardDialog dialog = new RecSaveCardDialog(page, resp);
        dialog.show();
        // The coupon's limit of 100 is rendered into the limit label's text.
        assertEquals("满100元立减", dialog.mTvCouponLimit.getText().toString());
        dialog.onBackPressed();
        // Back does not dismiss this dialog.
        assertTrue(dialog.isShowing());

        click(dialog.mBtnConfirm);
        assertEquals(2, PayChannels.answer(page).getIntExtra("pay_result", -1));
        JsonObject order = lastOrder();
        assertEquals("card7", order.get("goodsid").getAsString());
        // paystatus 0: the order exists for the card's goods id but is not marked paid.
        assertEquals(0, order.get("paystatus").getAsInt());

        click(dialog.mBtnCancel);
        assertFalse(dialog.isShowing());
        // Giving up both closes the dialog and finishes its host page.
        assertTrue(page.isFinishing());
    }

    @Test
    public void buyingARoleShowsThePurchaseNoticeWhichNeedsItsBox() {
        // Set before the page opens, since the notice dialog appears on the page's start.
        AppConfig.buyRoleNotice = "<p>角色交易完成后不可退款。</p>";
        FleaBuyRoleActivity page = openBuyRole();
        FleaMarketNoteDialog dialog = (FleaMarketNoteDialog) ShadowDialog.getLatestDialog();
        // Back does not close the notice; the isShowing check after the refused confirm shows it
        // is still up.
        dialog.onBackPressed();
        click(dialog.positiveButton);
        assertEquals("购买前请阅读购买需知", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        click(dialog.negativeButton);
        assertFalse(dialog.isShowing());
        assertTrue(page.isFinishing());

        page = openBuyRole();
        dialog = (FleaMarketNoteDialog) ShadowDialog.getLatestDialog();
        // With the box checked, confirm closes only the dialog and the page stays open.
        dialog.binding.agreeCheckBox.setChecked(true);
        click(dialog.positiveButton);
        assertFalse(dialog.isShowing());
        assertFalse(page.isFinishing());
    }

    private static FleaBuyRoleActivity openBuyRole() {
        // Remembered so the wait accepts only a dialog shown after this call; on the second call
        // the first notice dialog would otherwise match at once.
        Dialog before = ShadowDialog.getLatestDialog();
        Intent intent = new Intent().putExtra(FleaBuyRoleActivity.goodsIdKey, "t1001a");
        FleaBuyRoleActivity page = Robolectric.buildActivity(FleaBuyRoleActivity.class, intent).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof FleaMarketNoteDialog);
        return page;
    }

    private AltAccountInfo alt(String price) {
        // The price goes into the JSON unquoted-checked, so the caller passes it as the exact
        // string the dialog will parse, such as "0" or "6.00".
        return gson.fromJson("{\"altid\":\"alt1\",\"price\":\"" + price + "\",\"tip\":\"赎回后小号回到你的账号\"}", AltAccountInfo.class);
    }

    /**
     * Returns null when the server has no orders.
     */
    private static JsonObject lastOrder() {
        JsonObject last = null;
        // The last value this iteration yields is the newest order only as far as the map keeps
        // insertion order.
        for (JsonObject order : StubServer.state().orders.values()) {
            last = order;
        }
        return last;
    }
}
