/*
 * Robolectric tests for the home screen's pop-ups, reached the way the app reaches them. Each test
 * starts MainActivity against the StubServer and waits for its app config, then changes static
 * config in AppConfig, PromotionUtils or SdkGlobalConfig before triggering a dialog. Dialogs come
 * from the back key through pressBack, or from HomePopDialogHelper's queue through runTask, which
 * picks one task by title. Several static flags (shown markers, the helper instance) are reset so
 * a dialog shown in one test does not block it in another. The checks cover what each dialog
 * shows, what its buttons start or store, and whether it closes.
 */
package com.brivivia.android.ui.dialog;

import static com.brivivia.android.ui.dialog.DialogTestSupport.click;
import static com.brivivia.android.ui.dialog.DialogTestSupport.idle;
import static com.brivivia.android.ui.dialog.DialogTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.android.ThisApplication;
import com.brivivia.android.common.core.AppConfig;
import com.brivivia.android.common.entity.ChannelGiftConfig;
import com.brivivia.android.common.entity.ExitWindowInfo;
import com.brivivia.android.common.entity.ReturnTaskInfo;
import com.brivivia.android.common.helper.AppPreferences;
import com.brivivia.android.common.helper.HomePopDialogHelper;
import com.brivivia.android.common.helper.RecommendHelper;
import com.brivivia.android.ui.activity.MainActivity;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.PromotionConfigItem;
import com.brivivia.sdk.common.user.UserManager;
import com.brivivia.sdk.common.user.UserManagerAccess;
import com.brivivia.sdk.common.utils.PromotionUtils;
import com.brivivia.sdk.data.loader.DataLoader;
import com.brivivia.sdk.data.loader.LoaderConstants;
import com.brivivia.sdk.data.loader.SmsLoader;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

import api.ApiRequest;
import bus.BusDispatcher;
import stubserver.StubServer;

/**
 * The home screen's pop-ups, reached as the app reaches them: the back key on MainActivity and the
 * tasks of HomePopDialogHelper's queue (run one at a time here, on the started MainActivity).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ThisApplication.class)
public class HomeOpenedDialogsTest {

    /**
     * Compared by class name string against the next started activity's component.
     */
    private static final String LOGIN_PAGE = "com.brivivia.android.ui2.login.LoginByPhoneActivity";

    private final Gson gson = new Gson();
    private Application app;
    /**
     * URL prefix returned by StubServer.start; tests build image and page URLs on it so the
     * dialogs load them from the stub.
     */
    private String base;

    @Before
    public void setUp() {
        base = StubServer.start();
        UserManagerAccess.reload();
        // Each test starts logged out and logs in itself when it needs to.
        UserManager.logout();
        app = RuntimeEnvironment.getApplication();
        // Loads the server's SDK config before any activity starts, so dialogs that read
        // SdkGlobalConfig have it.
        SdkGlobalConfig.parse((String) new ApiRequest(LoaderConstants.CMD_SDK_CONFIG).execute().getData());
        // Emptied so startMain can take its refilling as the sign that MainActivity's app-config
        // load has arrived.
        AppConfig.provinces = new java.util.ArrayList<>();
        // These flags are static, so a dialog shown in an earlier test would otherwise keep its
        // task from showing again.
        HomePopDialogHelper.channelGiftShown = false;
        HomePopDialogHelper.returnTaskShown = false;
    }

    @Test
    public void backOnTheHomeTabOffersTheExitPromptOnceADay() {
        MainActivity main = startMain();
        // Without an exit promotion (the stand-in's comes with the start's loads).
        waitFor(() -> PromotionUtils.getPromotionConfig(15) != null);
        // Clearing all promotion configs sends the back key to AppExitDialog instead of the
        // promotion exit dialog.
        PromotionUtils.setPromotionConfigs(Collections.emptyList());
        AppConfig.exitWindowInfos = gson.fromJson("[{\"tips\":\"签到领福利\",\"buttontext\":\"去签到\"}]",
                new TypeToken<List<ExitWindowInfo>>() {}.getType());
        pressBack(main);
        AppExitDialog dialog = (AppExitDialog) ShadowDialog.getLatestDialog();
        assertEquals("签到领福利", dialog.mTvActivitiesTips.getText().toString());
        // The exit info names no game, so the game section stays hidden.
        assertEquals(View.GONE, dialog.mLlGame.getVisibility());
        click(dialog.findViewById(R.id.btn_confirm));
        assertFalse(dialog.isShowing());
        // Confirm closes the prompt without finishing MainActivity.
        assertFalse(main.isFinishing());

        pressBack(main);
        // The second back opens no new dialog and falls through to the press-again-to-exit toast,
        // so the prompt appears only once.
        assertEquals(dialog, ShadowDialog.getLatestDialog());
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backWithAnExitPromotionShowsItOnceAndItsImageNeedsLogin() {
        // Static, so it is reset here or an earlier test's showing would skip the dialog.
        PromotionHdExitDialog.exitDialogShown = false;
        MainActivity main = startMain();
        // Type 15 is the config the first test waits on through getPromotionConfig(15) and this
        // back-key path reads.
        PromotionUtils.setPromotionConfigs(Collections.singletonList(gson.fromJson("{\"type\":15,\"list\":[{\"icon\":\""
                + base + "img/p.png\",\"actobj\":{\"type\":2,\"url\":\"" + base + "page/act\"}}]}", PromotionConfigItem.class)));
        pressBack(main);
        PromotionHdExitDialog dialog = (PromotionHdExitDialog) ShadowDialog.getLatestDialog();
        click(dialog.mIvImage);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        // Besides the toast, the tap opens the phone login page.
        assertEquals(LOGIN_PAGE, shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Not logged in is a refused check, not a failure: the dialog stays for after the login.
        assertTrue(dialog.isShowing());

        pressBack(main);
        // The promotion has now been shown, so the second back goes to the exit toast.
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());

        // Without a banner the dialog stops setting itself up instead of failing on it.
        PromotionHdExitDialog empty = new PromotionHdExitDialog(main, null);
        empty.show();
        click(empty.mIvClose);
        assertFalse(empty.isShowing());
    }

    @Test
    public void loggedOutPromotionSavesNoRemindAndAsksForTheFloatOnClose() {
        MainActivity main = startMain();
        PromotionUtils.setPromotionConfigs(Collections.singletonList(gson.fromJson("{\"type\":5,\"list\":[{\"icon\":\""
                + base + "img/unlogged.png\"}]}", PromotionConfigItem.class)));
        List<Object> posted = new java.util.ArrayList<>();
        // Records only the tag, so the list shows which messages were posted and how many times.
        BusDispatcher.BusCallback callback = (tag, args) -> posted.add(tag);
        BusDispatcher.register(callback, "MSG_SHOW_PROMOTION_HD_FLOAT");
        PromotionHdDialog dialog = (PromotionHdDialog) runTask(main, "未登录建联弹窗");
        click(dialog.findViewById(R.id.ppx_tv_no_remind));
        // The no-remind tap is saved to preferences at once, before the dialog is closed.
        assertTrue(AppPreferences.getInstance().isPromotionHdDialogNoRemind());
        click(dialog.mIvClose);
        assertFalse(dialog.isShowing());
        // Closing posts the float message exactly once.
        assertEquals("[MSG_SHOW_PROMOTION_HD_FLOAT]", posted.toString());
        BusDispatcher.unregister(callback);
    }

    @Test
    public void channelGiftNeedsLoginThenHandsOutItsCodeOnce() {
        MainActivity main = startMain();
        // title carries the image URL the dialog loads and content the gift identifier it
        // requests.
        AppConfig.channelGiftConfig = gson.fromJson("{\"show\":true,\"title\":\"" + base + "img/gift.png\",\"content\":\"channel_gift_1\"}",
                ChannelGiftConfig.class);
        ChannelGiftDialog dialog = (ChannelGiftDialog) runTask(main, "渠道礼包弹窗");
        // Back does not dismiss the gift dialog, as the isShowing check after the refused tap
        // shows.
        dialog.onBackPressed();
        click(dialog.imageView);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LOGIN_PAGE, shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(dialog.isShowing());

        // Logs in while the dialog stays open, so the second tap runs the logged-in path.
        login("13800000001");
        click(dialog.imageView);
        assertFalse(dialog.isShowing());
        // The success toast comes after an asynchronous request, hence the wait; String.valueOf
        // turns a missing toast into "null" so startsWith does not throw before one appears.
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("渠道专属礼包领取成功，礼包码："));
        // After one hand-out the dialog is no longer due.
        assertFalse(AppPreferences.getInstance().shouldShowChannelGiftDialog());
    }

    @Test
    public void returnTaskCountsDownAndLeadsToTheTask() {
        // Logged in before MainActivity starts so the main screen and the task see the account.
        login("13800000001");
        MainActivity main = startMain();
        // end_time is in seconds: now / 1000 + 3600 puts it one hour ahead, so the countdown has
        // time left and shows text.
        AppConfig.returnTaskInfo = gson.fromJson("{\"desc\":\"回归领好礼\",\"end_time\":"
                + (System.currentTimeMillis() / 1000 + 3600) + "}", ReturnTaskInfo.class);
        UserReturnTaskDialog dialog = (UserReturnTaskDialog) runTask(main, "回归任务弹窗");
        assertEquals("回归领好礼", dialog.mTvTitle.getText().toString());
        assertFalse(dialog.mTvTimer.getText().toString().isEmpty());
        click(dialog.findViewById(R.id.btn_confirm));
        assertFalse(dialog.isShowing());
        // Confirm starts some activity; which one is not checked.
        assertTrue(shadowOf(app).getNextStartedActivity() != null);
    }

    @Test
    public void vipConnectionShowsTheServiceCardAndCopiesTheWechatId() {
        // Logs in as a different account from the other tests.
        login("13800000002");
        MainActivity main = startMain();
        // Fetches the server's SDK config afresh, adds a vipservice.vipconnect section to it and
        // re-parses it, so only that section differs from what the server sends.
        JsonObject config = JsonParser.parseString((String) new ApiRequest(LoaderConstants.CMD_SDK_CONFIG).execute().getData()).getAsJsonObject();
        JsonObject service = new JsonObject();
        service.add("vipconnect", JsonParser.parseString("{\"service_tips\":\"专属客服为您服务\",\"service_wx\":\"box_vip\",\"service_new_background\":\""
                + base + "img/vip_bg.png\"}"));
        config.add("vipservice", service);
        SdkGlobalConfig.parse(config.toString());
        ConnectionVipDialog dialog = (ConnectionVipDialog) runTask(main, "vip建联弹窗");
        // The title view is hidden in this layout.
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_title).getVisibility());
        assertEquals("专属客服为您服务", ((TextView) dialog.findViewById(R.id.tv_tips)).getText().toString());
        click(dialog.findViewById(R.id.tv_wx));
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // Tapping the WeChat line copies service_wx to the clipboard.
        assertEquals("box_vip", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        click(dialog.findViewById(R.id.iv_close));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void festivalPopRemembersTheNoMoreBoxOnClose() {
        // Both reset so the festival pop is due: the static shown flag and a last-shown time of 0.
        FestivalPopDialog.shown = false;
        AppPreferences.getInstance().setFestivalDialogTime(0);
        FestivalPopDialog dialog = (FestivalPopDialog) runTask(startMain(), "节假日活动弹窗");
        dialog.mCbChoose.setChecked(true);
        click(dialog.mIvImage);
        assertFalse(dialog.isShowing());
        // With the box checked, closing stores the current time as the last shown time; a value
        // within the last minute proves it was written on this close.
        assertTrue(System.currentTimeMillis() - AppPreferences.getInstance().getFestivalDialogTime() < 60000);
    }

    @Test
    public void gameRecommendOpensTheGameAndRemembersNoReminder() {
        MainActivity main = startMain();
        // Runs the recommend task directly rather than waiting for it to be scheduled, then waits
        // for its dialog.
        new RecommendHelper.RecommendTask().run();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof GameRecommendDialog);
        GameRecommendDialog dialog = (GameRecommendDialog) ShadowDialog.getLatestDialog();
        assertFalse(dialog.mTvGameName.getText().toString().isEmpty());
        dialog.mCbNoReminder.setChecked(true);
        click(dialog.mLayoutContent);
        assertFalse(dialog.isShowing());
        // The static showing flag is cleared when the dialog closes.
        assertFalse(RecommendHelper.recommendShowing);
        assertEquals("com.brivivia.android.ui2.gamedetail.GameDetailActivity",
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp-xhdpi") // the launcher's device
    public void loggedInOnMineTheVideoFloatStandsClearOfTheNewbieFloat() {
        login("13800000001");
        MainActivity main = startMain();
        // The pager's fourth page, which the test name calls Mine.
        main.binding.viewPager.setCurrentItem(3);
        // Both floats load asynchronously; the countdown text marks the newbie float as filled in.
        waitFor(() -> main.binding.layoutNewbieFloat.getVisibility() == View.VISIBLE
                && main.binding.layoutVideoFloat.getVisibility() == View.VISIBLE && main.binding.tvNewbieCountdown.length() > 0);
        // Runs the looper once more so layout has placed both floats before their bounds are read.
        idle();
        // The video float's bottom edge at or above the newbie float's top means the two do not
        // overlap.
        assertTrue(main.binding.layoutVideoFloat.getBottom() <= main.binding.layoutNewbieFloat.getTop());
    }

    /**
     * Starts the main screen and waits until it has the server's app config, which the tests then
     * change as the server would have sent it.
     */
    private MainActivity startMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // setUp emptied the provinces, so a non-empty list means this start's config load has
        // completed.
        waitFor(() -> !AppConfig.provinces.isEmpty());
        idle();
        return main;
    }

    private static void pressBack(MainActivity main) {
        // Calls onKeyDown directly with a back key-down, the path MainActivity handles back on.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
    }

    /**
     * Runs the queue's task of this title on the main screen and waits for its dialog.
     */
    private static Dialog runTask(MainActivity main, String title) {
        // Remembered so the wait accepts only a dialog shown by this task.
        Dialog before = ShadowDialog.getLatestDialog();
        // Drops the cached helper so getInstance makes a new one, whose task list is built after
        // the test has changed the config.
        HomePopDialogHelper.instance = null;
        for (HomePopDialogHelper.PopupTask task : HomePopDialogHelper.getInstance().popupTasks) {
            // Every task whose title matches runs its own show check on the started MainActivity.
            if (title.equals(task.getTitle())) {
                task.doCheckShow(main);
            }
        }
        // Waits for a new dialog that is actually showing, since the task may load data before it
        // shows.
        waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    private static void login(String phone) {
        SmsLoader.sendSmsCode("", phone, "", LoaderConstants.SMS_TYPE_LOGIN);
        assertTrue(DataLoader.loginByPhone(phone, StubServer.state().smsCodes.get(phone), "").isSuccess());
    }
}
