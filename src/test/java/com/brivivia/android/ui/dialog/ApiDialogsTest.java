/*
 * Builds each dialog directly on a plain Robolectric activity, shows it, and checks what it
 * displays and what it hands to its listeners. Listener calls are collected in results and
 * compared through the list's toString, so their order matters. Dialogs that load data, such as
 * the game preference and video comment dialogs, talk to the stub server started in setUp and are
 * awaited with waitFor.
 */
package com.brivivia.android.ui.dialog;

import static com.brivivia.android.ui.dialog.DialogTestSupport.click;
import static com.brivivia.android.ui.dialog.DialogTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.ThisApplication;
import com.brivivia.android.common.entity.SeizeTreasureBaseInfo;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.CouponInfo;
import com.brivivia.sdk.common.entity.ExchangeCodeInfo;
import com.brivivia.sdk.common.entity.GiftInfo;
import com.brivivia.sdk.common.user.UserManager;
import com.brivivia.sdk.common.user.UserManagerAccess;
import com.brivivia.sdk.data.loader.DataLoader;
import com.brivivia.sdk.data.loader.LoaderConstants;
import com.brivivia.sdk.data.loader.SmsLoader;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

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

import api.ApiRequest;
import dialog.ConfirmDialog;
import download.DownloadManager;
import presenter.GamePreferencePresenter;
import sdk.dialog.NoticeDialog;
import stubserver.StubServer;

/**
 * The dialogs the app offers to callers, constructed as their constructors say.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ThisApplication.class)
public class ApiDialogsTest {

    private Activity activity;
    /**
     * Collects listener calls; JUnit makes a new instance for each test, so the list starts empty
     * every time.
     */
    private final List<Object> results = new ArrayList<>();

    @Before
    public void setUp() {
        StubServer.start();
        UserManagerAccess.reload();
        // A bare Activity, created and resumed, serves as the context for every dialog except the
        // video comment one.
        activity = Robolectric.setupActivity(Activity.class);
    }

    @Test
    public void inputDialogHandsBackTheTypedTextAndStaysOpen() {
        InputDialog dialog = new InputDialog(activity);
        dialog.setTipText("请输入小号名称");
        dialog.setOnInputConfirmListener(results::add);
        dialog.show();
        assertEquals("请输入", dialog.mEt.getHint().toString());
        // The text is handed back as typed, spaces included, and confirming leaves the dialog
        // open.
        dialog.mEt.setText(" 小号1 ");
        click(dialog.positiveButton);
        assertEquals("[ 小号1 ]", results.toString());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void tradeTipsNeedsItsBoxTicked() {
        TradeTipsViewDialog dialog = new TradeTipsViewDialog(activity, "<p>交易须知</p>");
        dialog.setTitleText("卖家须知");
        dialog.show();
        assertEquals("我已阅读卖家须知", dialog.mTvCheckTips.getText().toString());
        // While the box is not ticked, the negative button only shows a toast and the dialog stays
        // open; once it is ticked, the same click closes it.
        click(dialog.negativeButton);
        assertEquals("请先阅读卖家须知并勾选", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        dialog.mChbIsRead.setChecked(true);
        click(dialog.negativeButton);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void buyTreasureCodeKeepsTheCountWithinWhatIsLeftAndTheLimit() {
        SeizeTreasureBaseInfo info = new SeizeTreasureBaseInfo();
        info.setProductName("皮肤宝箱");
        info.setScore(10);
        info.setTotal(100);
        info.setSoldNum(70);
        info.setPurchaseLimit(50);
        BuyTreasureCodeDialog dialog = new BuyTreasureCodeDialog(activity, info);
        dialog.setOnBuyListener(results::add);
        dialog.show();
        // Worked numbers: total 100 minus 70 sold leaves 30, so the 50 button is capped at 30 even
        // though the limit is 50; the cost is count times score 10, so 30 costs 300.
        click(dialog.mTvNumDown);
        assertEquals("1", dialog.mEtNumBySelect.getText().toString());
        click(dialog.mBtNum50);
        assertEquals("30", dialog.mEtNumBySelect.getText().toString());
        assertEquals("需消耗300积分", dialog.mTvNeedCostIntegral.getText().toString());
        // Typing a count updates the cost at once (12 times 10 is 120); buy hands the typed count
        // to the listener and closes the dialog.
        dialog.mEtNumBySelect.setText("12");
        assertEquals("需消耗120积分", dialog.mTvNeedCostIntegral.getText().toString());
        click(dialog.mBtBuy);
        assertEquals("[12]", results.toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void treasureDialogsShowCodesAndTheDrawResult() {
        MyTreasureCodeDialog codes = new MyTreasureCodeDialog(activity, new int[]{12, 34, 56});
        codes.show();
        // The codes are joined with the enumeration comma 、 in array order.
        assertEquals("12、34、56", codes.mTvMyCode.getText().toString());

        SeizeTreasureBaseInfo info = new SeizeTreasureBaseInfo();
        // Status 3 with a winning number set yields the no-win text; the issue number is shown
        // with a 期 suffix.
        info.setStatus(3);
        info.setOpenIssue(12);
        info.setWinningNum("10086");
        TreasureResultDialog result = new TreasureResultDialog(activity, info);
        result.show();
        assertEquals("哎呀，没有中奖", result.mTvDrawResult.getText().toString());
        assertEquals("12期", result.mTvProductId.getText().toString());
        assertEquals("10086", result.mTvWinningNumbers.getText().toString());
        click(result.mTvClose);
        assertFalse(result.isShowing());

        TrialTaskDialog trial = new TrialTaskDialog(activity);
        trial.show();
        click(trial.findViewById(R.id.btn_confirm));
        assertFalse(trial.isShowing());
    }

    @Test
    public void treasureResultClosesAgainWhenShownASecondTime() {
        TreasureResultDialog result = new TreasureResultDialog(activity, new SeizeTreasureBaseInfo());
        // The same instance is shown and closed twice, so the close button has to keep working on
        // the second showing.
        for (int i = 0; i < 2; i++) {
            result.show();
            click(result.findViewById(R.id.tv_close));
            assertFalse(result.isShowing());
        }
    }

    @Test
    public void modifyUserSexHighlightsTheUsersSexAndPassesTheChoice() {
        SmsLoader.sendSmsCode("", "13800000001", "", LoaderConstants.SMS_TYPE_LOGIN);
        // Logs in so that UserManager.getUserInfo() returns a user whose sex can be set locally.
        assertTrue(DataLoader.loginByPhone("13800000001", StubServer.state().smsCodes.get("13800000001"), "").isSuccess());
        UserManager.getUserInfo().setSex(1);
        ModifyUserSexDialog dialog = new ModifyUserSexDialog(activity);
        dialog.setOnChooseManListener(v -> results.add("男"));
        dialog.show();
        int theme = activity.getResources().getColor(R.color.ppx_theme);
        // With sex set to 1, the woman option carries the theme colour and the man option does
        // not.
        assertEquals(theme, dialog.mTvWoman.getCurrentTextColor());
        assertTrue(theme != dialog.mTvMan.getCurrentTextColor());
        click(dialog.mTvMan);
        assertEquals("[男]", results.toString());

        ModifyUserPhotoDialog photo = new ModifyUserPhotoDialog(activity);
        photo.setOnAlbumListener(v -> results.add("相册"));
        photo.show();
        click(photo.findViewById(R.id.app_tv_album));
        // Cancel adds nothing, so results holds only the two choices, in click order.
        click(photo.findViewById(R.id.app_tv_cancel));
        assertEquals("[男, 相册]", results.toString());
    }

    @Test
    public void listDialogsShowTheirItems() {
        Gson gson = new Gson();
        // Each list is parsed with Gson using a TypeToken, so the generic element type is kept.
        List<ExchangeCodeInfo> exchangeCodes = gson.fromJson("[{\"name\":\"首充礼包\",\"code\":\"AB12\"}]",
                new TypeToken<List<ExchangeCodeInfo>>() {}.getType());
        ExchangeCodeDialog exchange = ExchangeCodeDialog.create(activity, exchangeCodes);
        exchange.show();
        assertEquals("兑换成功", exchange.mTvTitle.getText().toString());
        assertEquals("AB12", rowText(exchange.mRecyclerView, 0, R.id.tv_code));

        List<GiftInfo> gifts = gson.fromJson("[{\"name\":\"新手礼包\",\"code\":\"XY9\"},{\"name\":\"周礼包\",\"code\":\"ZZ1\"}]",
                new TypeToken<List<GiftInfo>>() {}.getType());
        GameRecommendGiftCodeDialog giftCodes = new GameRecommendGiftCodeDialog(activity, gifts);
        giftCodes.show();
        // Row index 1 is the second gift, whose code is ZZ1.
        assertEquals("ZZ1", rowText(giftCodes.mRvGiftCode, 1, R.id.tv_code));
        click(giftCodes.mTvClose);
        assertFalse(giftCodes.isShowing());

        List<AppInfo> apps = gson.fromJson("[{\"appid\":\"1001\",\"appname\":\"星海远征\"}]",
                new TypeToken<List<AppInfo>>() {}.getType());
        CouponsAvailableDialog available = new CouponsAvailableDialog(activity, apps);
        available.show();
        assertEquals("星海远征", rowText(available.binding.recyclerView, 0, R.id.tv_name));

        List<CouponInfo> coupons = gson.fromJson("[{\"title\":\"满100减10\",\"money\":\"10\"}]",
                new TypeToken<List<CouponInfo>>() {}.getType());
        AppCouponListDialog couponList = new AppCouponListDialog(activity, coupons, "游戏详情");
        couponList.show();
        assertEquals(1, couponList.mCollectionCoupon.getChildCount());
        // The intro icon opens a NoticeDialog on top of the coupon list.
        click(couponList.mIvTitleCouponIntro);
        assertTrue(ShadowDialog.getLatestDialog() instanceof NoticeDialog);
    }

    @Test
    public void preferenceAndRenewDialogsLeadToTheirPages() {
        // The presenter's static cache is cleared, so waiting for it to fill shows that this
        // dialog loaded the classes.
        GamePreferencePresenter.cachedClasses = null;
        GamePreferenceDialog preference = new GamePreferenceDialog(activity, new ColorDrawable(0xFF2196F3));
        preference.show();
        waitFor(() -> GamePreferencePresenter.cachedClasses != null);
        assertFalse(GamePreferencePresenter.cachedClasses.isEmpty());
        click(preference.binding.imageView);
        assertFalse(preference.isShowing());
        assertNotNull(shadowOf(activity.getApplication()).getNextStartedActivity());

        VipRenewDialog renew = new VipRenewDialog(activity);
        renew.show();
        click(renew.findViewById(R.id.btn_confirm));
        assertFalse(renew.isShowing());
        assertNotNull(shadowOf(activity.getApplication()).getNextStartedActivity());
    }

    @Test
    public void videoCommentsListTheGamesCommentsAndOfferTheDownloadBeforeAReview() {
        // A FragmentActivity host is used because this dialog holds a comment fragment.
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        // The game's details are fetched synchronously from the stub server before the dialog is
        // built.
        AppInfo game = (AppInfo) new ApiRequest(10251).addParam("appid", "1001").setDataClass(AppInfo.class).execute().getData();
        VideoCommentDialog dialog = new VideoCommentDialog(host, game);
        dialog.show();
        // Waits until the fragment's adapter holds the two comments the stub server returns for
        // this game.
        waitFor(() -> dialog.commentFragment.adapter.getItemCount() == 2);

        click(dialog.mLayoutComment);
        // Writing a review first offers the download in a ConfirmDialog; accepting it shows a
        // toast and registers a download under the game's hash.
        ConfirmDialog offer = (ConfirmDialog) ShadowDialog.getLatestDialog();
        click(offer.positiveButton);
        assertEquals("开始下载", ShadowToast.getTextOfLatestToast());
        waitFor(() -> DownloadManager.getDownloadFile("hash1001") != null);
    }

    private static String rowText(RecyclerView list, int position, int id) {
        // Idling first lets the RecyclerView lay out its rows; for a row that has not been laid
        // out, findViewHolderForAdapterPosition returns null.
        DialogTestSupport.idle();
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }
}
