/*
 * Drives GameDetailActivity under Robolectric against StubServer, opened with an intent that
 * carries app id 1001 and its name. setUp starts the server, resets the user session to logged out
 * and parses a fresh SDK config before the activity is built, then runs the main looper until the
 * app info and the info binding exist. The tests click views of the activity's binding and check
 * visibility, the latest toast or dialog, the next started activity and what StubServer recorded.
 * login() signs in with the SMS code StubServer kept for the phone, and sdkConfig() fetches the
 * config JSON so a test can change one field and parse it back.
 */
package com.brivivia.android.ui2.gamedetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Looping.waitFor;
import static testsupport.Looping.idle;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.brivivia.android.R;
import com.brivivia.android.common.helper.AppPreferences;
import com.brivivia.android.ThisApplication;
import com.brivivia.android.ui2.gamedetail.dialog.GameDetailPromotionHdDialog;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.data.loader.DataLoader;
import com.brivivia.sdk.data.loader.LoaderConstants;
import com.brivivia.sdk.data.loader.SmsLoader;
import com.brivivia.sdk.common.user.UserManager;
import com.brivivia.sdk.common.user.UserManagerAccess;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import api.ApiRequest;
import download.DownloadManager;
import presenter.SplashPresenter;
import stubserver.StubServer;

/**
 * The game detail page opened as the router opens it, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ThisApplication.class)
public class GameDetailTest {

    /**
     * Built again for every test by setUp, so no state of one page carries into the next test.
     */
    private GameDetailActivity activity;

    @Before
    public void setUp() {
        // The server must be up first, because the reload, the config fetch in sdkConfig() and the
        // page's own loads all go to it.
        StubServer.start();
        UserManagerAccess.reload();
        // Every test starts logged out; the share test depends on it for its toast, and the
        // banner, download and danmu tests log in later themselves.
        UserManager.logout();
        // Parses the server's unmodified config so a test that changed it, such as the
        // forceregister one, cannot leave it changed for the next test.
        SdkGlobalConfig.parse(sdkConfig().toString());
        // Drops the static AppPreferences instance that an earlier test may have left.
        AppPreferences.instance = null;
        SplashPresenter.loadConfigs();
        Intent intent = new Intent().putExtra(GameDetailActivity.KEY_APP_ID, "1001")
                .putExtra(GameDetailActivity.KEY_APP_NAME, "星海远征");
        activity = Robolectric.buildActivity(GameDetailActivity.class, intent).setup().get();
        // waitFor keeps running the main looper until the server's answer has filled appInfo and
        // the detail fragment has bound its info view.
        waitFor(() -> activity.appInfo != null && activity.detailFragment.infoBinding != null);
    }

    @Test
    public void showsTheGamesNameTabsAndDownloadButton() {
        assertEquals("星海远征", activity.detailFragment.infoBinding.tvGameName.getText().toString());
        // Arrays.toString makes the check cover the order and the number of tabs as well as their
        // titles.
        assertEquals("[详情, 社区, 工具箱, 交易]", Arrays.toString(activity.binding.tabIndicator.titles));
        assertEquals(View.VISIBLE, activity.binding.layoutBottom.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.btnDownload.getVisibility());
    }

    @Test
    public void shareAsksForLoginWhenLoggedOut() {
        // Lets pending main-looper work finish before the click.
        idle();
        activity.binding.layoutNewShare.performClick();
        idle();
        // Logged out, one click gives both this toast and a start of the phone login activity.
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals("com.brivivia.android.ui2.login.LoginByPhoneActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void showsTheServersPromotionFloatDailyDialogAndDownloadBanner() {
        assertEquals(View.VISIBLE, activity.binding.layoutPromoFloat.getVisibility());
        // The dialog comes after a server answer, so the test polls for it instead of asserting at
        // once.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof GameDetailPromotionHdDialog);

        activity.binding.btnDownload.checkFirstRun();
        activity.binding.btnDownload.performClick();
        // Moves the main looper's clock 200 ms ahead so anything posted with a delay up to then
        // runs before the banner is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(View.VISIBLE, activity.binding.layoutAdBanner.getVisibility());

        // On 社区 the 发布 button stands above the banner.
        activity.selectTab(1);
        idle();
        assertEquals(View.VISIBLE, activity.binding.layoutFloatViewSendComment.getVisibility());
        // The float button's bottom edge may touch but never cross the banner's top edge.
        assertTrue(activity.binding.layoutFloatViewSendComment.getBottom() <= activity.binding.layoutAdBanner.getTop());

        // Logged in, the banner leads to the promotion's page.
        login();
        // The login happens after the page is built; the click then starts an activity whose
        // web_url extra names the promotion page.
        activity.binding.layoutAdBanner.performClick();
        idle();
        String page = shadowOf(activity).getNextStartedActivity().getStringExtra("web_url");
        // The URL is the failure message, so a wrong page shows up in the report.
        assertTrue(page, page.contains("/page/promo_download"));
    }

    @Test
    public void aDownloadHeldForTheGatesLoginStartsOnceLoggedIn() {
        JsonObject config = sdkConfig();
        // forceregister 1 in the config and connStatus 1 on the app info together make the click
        // start the login page instead of a download.
        config.addProperty("forceregister", 1);
        SdkGlobalConfig.parse(config.toString());
        activity.appInfo.setConnStatus(1);

        activity.binding.btnDownload.performClick();
        assertEquals("com.brivivia.android.ui2.login.LoginByPhoneActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Nothing has been downloaded for hash1001 while the user is logged out.
        assertNull(DownloadManager.getDownloadFile("hash1001"));

        login();
        // The held download starts by itself after the login, so the test polls until its file
        // exists.
        waitFor(() -> DownloadManager.getDownloadFile("hash1001") != null);
    }

    @Test
    public void aDanmuFromThePublishButtonIsSent() {
        login();
        idle();
        activity.binding.layoutFloatViewSendComment.performClick();
        // The danmu entry of the popup opened by the publish button shows the bottom input.
        activity.popupWindow.getContentView().findViewById(R.id.layout_public_danmu).performClick();
        assertEquals(View.VISIBLE, activity.binding.layoutBottomInput.getVisibility());
        activity.binding.etInput.setText("好玩");
        activity.binding.tvBottomSend.performClick();
        // The input hides only after the send has finished, so this waits for it.
        waitFor(() -> activity.binding.layoutBottomInput.getVisibility() == View.GONE);
        assertFalse(activity.loadingDialog.isShowing());
        assertEquals("", activity.binding.etInput.getText().toString());
        // StubServer appends each received danmu, so the last one must carry the text just sent.
        assertEquals("好玩", StubServer.state().danmus.get(StubServer.state().danmus.size() - 1).get("content").getAsString());
    }

    /**
     * Asks for a login SMS for a fixed phone, then logs in with the code StubServer stored under
     * that phone; both calls must succeed.
     */
    private static void login() {
        assertTrue(SmsLoader.sendSmsCode("", "13800000001", "", LoaderConstants.SMS_TYPE_LOGIN).isSuccess());
        assertTrue(DataLoader.loginByPhone("13800000001", StubServer.state().smsCodes.get("13800000001"), "").isSuccess());
    }

    private static JsonObject sdkConfig() {
        // Executes CMD_SDK_CONFIG, takes its data as a JSON string and parses it into a new
        // object, so edits to it touch nothing else.
        return JsonParser.parseString((String) new ApiRequest(LoaderConstants.CMD_SDK_CONFIG).execute().getData()).getAsJsonObject();
    }

}
