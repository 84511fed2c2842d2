/*
 * Exercises the magic buttons, which turn a game's record into download, install, launch, update,
 * fast-open and reserve actions. The game records come from the stub server, and each download is
 * looked up in DownloadManager by the file hash "hash" plus the app id. Each test puts a button in
 * the activity, tags it with an AppInfo and calls refreshState, then clicks and waits for the
 * state it expects. An install is simulated by registering a package with the shadow package
 * manager and sending ACTION_PACKAGE_ADDED. setUp clears cached user, settings and preference
 * instances and turns Wi-Fi on.
 */
package com.brivivia.android.ui.widget.button;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Looping.waitFor;
import static testsupport.Looping.idle;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;

import com.brivivia.android.R;
import com.brivivia.android.common.helper.AppPreferences;
import com.brivivia.android.common.helper.AppSettings;
import com.brivivia.framework.download.core.DownloadFile;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.user.UserManager;
import com.brivivia.sdk.common.user.UserManagerAccess;
import com.brivivia.sdk.data.loader.DataLoader;
import com.brivivia.sdk.data.loader.LoaderConstants;
import com.brivivia.sdk.data.loader.SmsLoader;
import com.brivivia.sdk.ui.activity.GameWebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import api.ApiRequest;
import cache.PackageCacheManager;
import download.DownloadManager;
import stubserver.StubServer;
import testsupport.Wifi;

@RunWith(RobolectricTestRunner.class)
public class MagicButtonTest {

    private Application app;
    private Activity activity;

    @Before
    public void setUp() {
        StubServer.start();
        app = RuntimeEnvironment.getApplication();
        UserManagerAccess.reload();
        // Clearing the cached instances keeps values held in memory by an earlier test from being
        // reused.
        AppSettings.instance = null;
        AppPreferences.instance = null;
        Wifi.set(true);
        // An empty config sets no switches, so speed-up stays off unless a test parses its own
        // config.
        SdkGlobalConfig.parse("{}");
        activity = Robolectric.setupActivity(Activity.class);
    }

    @Test
    public void downloadShowsSizeThenProgressThenInstallStartsTheInstaller() {
        // With auto-install off, the finished download stops at STATE_INSTALL and waits for a
        // click.
        AppSettings.getInstance().setAutoInstall(false);
        BigMagicButton button = new BigMagicButton(activity, Robolectric.buildAttributeSet().build());
        button.setShowSize(true);
        show(button, game("1001"));
        // 20MB is the record's size: 20971520 bytes is 20 × 1024 × 1024, which matches the size
        // checked below.
        assertEquals("下载 (20MB)", button.getText().toString());

        // The first download click of the day opens the permission guide instead.
        button.performClick();
        assertEquals("com.brivivia.android.ui.activity.PermissionRequestActivity", nextStarted().getComponent().getClassName());

        button.performClick();
        // Just after the click the download may be running or not yet started, so either state is
        // accepted before waiting for 安装.
        assertTrue(button.getState() == BaseMagicButton.STATE_DOWNLOADING || button.getState() == BaseMagicButton.STATE_PAUSED);
        waitFor(() -> button.getState() == BaseMagicButton.STATE_INSTALL);
        assertEquals("安装", button.getText().toString());
        assertEquals(20971520, DownloadManager.getDownloadFile("hash1001").getFileSize());

        button.performClick();
        // The install click starts an ACTION_VIEW intent with the APK MIME type. After the main
        // looper idles, the label reads 安装中..
        Intent install = nextStarted();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("安装中..", button.getText().toString());

        // The system reports the package added: the button turns to 启动.
        installed("com.example.game1001");
        assertEquals(BaseMagicButton.STATE_LAUNCH, button.getState());
        assertEquals("启动", button.getText().toString());
    }

    @Test
    public void aFinishedDownloadGoesToTheInstallerAndItsApkIsDeletedOnceInstalled() {
        MagicButton button = new MagicButton(activity);
        show(button, game("1007"));
        // Auto-install is left at its default here, and the test shows that the finished download
        // starts the installer without another click.
        skipPermissionGuide(button);

        button.performClick();
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals("application/vnd.android.package-archive", nextStarted().getType());
        File apk = new File(DownloadManager.getDownloadFile("hash1007").getFilePath());
        assertTrue(apk.exists());

        installed("com.example.game1007");
        // Once the package is reported added, the downloaded APK is removed from disk.
        assertFalse(apk.exists());
        assertEquals(BaseMagicButton.STATE_LAUNCH, button.getState());
    }

    @Test
    public void withWifiOnlyOnADownloadWaitsForWifi() throws InterruptedException {
        Wifi.set(false);
        HomeSingleMagicButton button = new HomeSingleMagicButton(activity);
        show(button, game("1006"));
        skipPermissionGuide(button);

        button.performClick();
        // The sleep leaves time for a background download thread to run, so the zero-bytes-read
        // check is made after that window.
        Thread.sleep(500);
        idle();
        assertEquals(BaseMagicButton.STATE_PAUSED, button.getState());
        // With Wi-Fi off, the download is queued as WAITING and the button shows paused.
        assertEquals(DownloadFile.STATE_WAITING, DownloadManager.getDownloadFile("hash1006").getState());
        assertEquals(0, DownloadManager.getDownloadFile("hash1006").getHaveRead());

        // Turning Wi-Fi back on lets the queued download run to the end.
        Wifi.set(true);
        waitFor(() -> button.getState() == BaseMagicButton.STATE_INSTALL);
    }

    @Test
    public void fastOpenOpensTheH5GameInTheAppsOwnWebPage() {
        MagicButton button = new MagicButton(activity);
        AppInfo h5Game = game("1012");
        show(button, h5Game);
        // Game 1012's record makes the button offer 秒开. Clicking it opens GameWebActivity with the
        // game's H5 URL as web_url.
        assertEquals("秒开", button.getText().toString());

        button.performClick();
        Intent page = nextStarted();
        assertEquals(GameWebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(h5Game.getH5Url(), page.getStringExtra("web_url"));
    }

    @Test
    public void userPauseShowsContinueAndContinueFinishesTheDownload() {
        BigMagicButton button = new BigMagicButton(activity);
        show(button, game("1002"));
        skipPermissionGuide(button);

        button.performClick();
        // The second click pauses the download the first click started, which leaves the button on
        // 继续 and the file STOPPED.
        button.performClick();
        assertEquals(BaseMagicButton.STATE_CONTINUE, button.getState());
        assertEquals("继续", button.getText().toString());
        assertEquals(DownloadFile.STATE_STOPPED, DownloadManager.getDownloadFile("hash1002").getState());

        button.performClick();
        waitFor(() -> button.getState() == BaseMagicButton.STATE_INSTALL);
        // The continued download appended to the part already there.
        DownloadFile file = DownloadManager.getDownloadFile("hash1002");
        // After continuing, the on-disk length is compared as a whole, so the part written before
        // the pause must have been kept and extended.
        assertEquals(22020096, new File(file.getFilePath()).length());
    }

    @Test
    public void reserveClickWithoutLoginAsksForLogin() {
        HomeSingleMagicButton button = new HomeSingleMagicButton(activity);
        show(button, game("1013"));
        // Game 1013's record puts the button in the reserve state. Without a login, a click toasts
        // 请先登录 and opens the phone login page.
        assertEquals(BaseMagicButton.STATE_ORDER, button.getState());

        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("com.brivivia.android.ui2.login.LoginByPhoneActivity", nextStarted().getComponent().getClassName());
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reserveWithBoundPhoneReachesServerAndCancelTurnsItBack() {
        login("13800000002");
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        BigMagicButton button = new BigMagicButton(activity);
        show(button, game("1013"));
        assertEquals("预约", button.getText().toString());

        button.performClick();
        // The reserve click opens a dialog, and its enter button sends the reservation. The stub
        // server then lists 1013 under user 10002.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_enter_order).performClick();
        waitFor(() -> button.getState() == BaseMagicButton.STATE_ORDERED);
        assertEquals("已预约", button.getText().toString());
        assertTrue(StubServer.state().reservations.get("10002").contains("1013"));

        // Clicking 已预约 cancels the reservation, returns the button to STATE_ORDER and removes the
        // entry on the server.
        button.performClick();
        waitFor(() -> button.getState() == BaseMagicButton.STATE_ORDER);
        assertEquals("已取消预约", ShadowToast.getTextOfLatestToast());
        assertFalse(StubServer.state().reservations.get("10002").contains("1013"));
    }

    @Test
    public void refusedReserveShowsTheServerMessage() {
        login("13800000001");
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        AppInfo gone = game("1013");
        // The stub server answers app id 9999 with 游戏不存在. The toast shows that message, and the
        // button keeps 预约.
        gone.setAppId("9999");
        MagicButton button = new MagicButton(activity);
        show(button, gone);

        button.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_enter_order).performClick();
        waitFor(() -> "游戏不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("预约", button.getText().toString());
    }

    @Test
    public void failedDownloadCanBeContinued() {
        AppInfo broken = game("1003");
        // Pointing the URL at a missing file makes the download fail. The file is marked FAILED
        // and the button offers 继续.
        broken.setDownloadUrl(broken.getDownloadUrl().replace("game1003", "missing"));
        HomeSingleMagicButton button = new HomeSingleMagicButton(activity);
        show(button, broken);
        skipPermissionGuide(button);

        button.performClick();
        waitFor(() -> button.getState() == BaseMagicButton.STATE_CONTINUE);
        assertEquals(DownloadFile.STATE_FAILED, DownloadManager.getDownloadFile("hash1003").getState());
        assertEquals("继续", button.getText().toString());
    }

    @Test
    public void quickPackageChoiceDownloadsTheQuickPackage() {
        AppInfo appInfo = game("1004");
        // With quick-package fields set, the download click shows a choice dialog. Choosing
        // tv_quicken registers only the quick package's hash, not the game's own.
        appInfo.setQuickenAppId("1004q");
        appInfo.setQuickenFileHash("hash1004q");
        appInfo.setQuickenDownloadUrl(game("1005").getDownloadUrl());
        appInfo.setQuickenSize(25165824);
        BigMagicButton button = new BigMagicButton(activity);
        show(button, appInfo);
        skipPermissionGuide(button);

        button.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_quicken).performClick();
        assertNotNull(DownloadManager.getDownloadFile("hash1004q"));
        assertNull(DownloadManager.getDownloadFile("hash1004"));
        waitFor(() -> button.getState() == BaseMagicButton.STATE_INSTALL);
    }

    @Test
    public void withSpeedUpOnTheQuickPackageIsFetchedFromItsOwnUrl() {
        // The speed-up switch makes a game download its origin package; the quick package keeps its own.
        SdkGlobalConfig.parse("{\"speedupswitch\": 1}");
        AppInfo appInfo = game("1004");
        appInfo.setOriginDownloadUrl(appInfo.getDownloadUrl());
        appInfo.setQuickenAppId("1004s");
        appInfo.setQuickenFileHash("hash1004s");
        appInfo.setQuickenDownloadUrl(game("1005").getDownloadUrl());
        BigMagicButton button = new BigMagicButton(activity);
        show(button, appInfo);
        skipPermissionGuide(button);

        button.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_quicken).performClick();
        assertEquals(game("1005").getDownloadUrl(), DownloadManager.getDownloadFile("hash1004s").getResUrl());
        waitFor(() -> button.getState() == BaseMagicButton.STATE_INSTALL);
    }

    @Test
    public void installedGameWithNewerVersionShowsUpdateAndDownloadsIt() {
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.game1005";
        // Version 50 is installed, which the test expects to be older than game 1005's record, so
        // the button shows 更新.
        installed.versionCode = 50;
        installed.applicationInfo = new ApplicationInfo();
        installed.applicationInfo.packageName = installed.packageName;
        shadowOf(app.getPackageManager()).installPackage(installed);
        PackageCacheManager.init();
        // PackageCacheManager.init fills its cache asynchronously, so the test waits until the
        // package is cached.
        waitFor(() -> PackageCacheManager.getCachedPackage("com.example.game1005") != null);

        BgCologMagicButton button = new BgCologMagicButton(activity);
        show(button, game("1005"));
        assertEquals("更新", button.getText().toString());
        button.performClick();
        waitFor(() -> DownloadManager.getDownloadFile("hash1005") != null
                && DownloadManager.getDownloadFile("hash1005").getState() == DownloadFile.STATE_FINISHED);
        // Once the update file has finished, the button stays on STATE_UPDATE. A click then
        // installs the file instead of downloading it again.
        waitFor(() -> button.getState() == BaseMagicButton.STATE_UPDATE);

        // The update is downloaded: 更新 now installs it.
        button.performClick();
        assertEquals(Intent.ACTION_VIEW, nextStarted().getAction());
    }

    private void login(String phone) {
        SmsLoader.sendSmsCode("", phone, "", LoaderConstants.SMS_TYPE_LOGIN);
        assertTrue(DataLoader.loginByPhone(phone, StubServer.state().smsCodes.get(phone), "").isSuccess());
        assertTrue(UserManager.isLogin());
    }

    /**
     * Registers the package at version 100 and sends the package-added broadcast. It then idles
     * the main looper so the receivers run before the caller checks the button.
     */
    private void installed(String packageName) {
        PackageInfo installed = new PackageInfo();
        installed.packageName = packageName;
        installed.versionCode = 100;
        installed.applicationInfo = new ApplicationInfo();
        installed.applicationInfo.packageName = packageName;
        shadowOf(app.getPackageManager()).installPackage(installed);
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + packageName)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static AppInfo game(String appId) {
        // Fetches the game's record from the stub server by appid and maps it to AppInfo. A
        // missing record makes a later call fail.
        return (AppInfo) new ApiRequest(10251).addParam("appid", appId).setDataClass(AppInfo.class).execute().getData();
    }

    private <T extends BaseMagicButton> void show(T button, AppInfo appInfo) {
        activity.setContentView(button);
        button.setTag(appInfo);
        // refreshState runs after the tag is set, so the state is derived from this game.
        button.refreshState();
    }

    private void skipPermissionGuide(BaseMagicButton button) {
        // checkFirstRun is called directly and the guide activity it starts is consumed. The next
        // click then downloads, unlike the first click in the first test, and nextStarted sees
        // only later intents.
        button.checkFirstRun();
        nextStarted();
    }

    private Intent nextStarted() {
        // Each call consumes one started intent, and returns null when none is left.
        return shadowOf(app).getNextStartedActivity();
    }

}
