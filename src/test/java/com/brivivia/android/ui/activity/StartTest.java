/*
 * Drives the app's start-up in Robolectric the way a user meets it. Every activity is opened
 * through open(), which keeps its controller so tearDown can pause, stop and destroy it after the
 * test. setUp starts the stub server and clears static singletons, stored config keys, home caches
 * and pop-up flags, so each test begins like a fresh install. Tests advance the main looper with
 * idle or waitFor, tap dialog buttons found by their visible text, and follow each screen's
 * started intents with startNext. Some tests change the stub server's shared JSON under a lock on
 * its state and put it back in finally blocks, because that data outlives the test.
 */
package com.brivivia.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivivia.android.common.core.AppConfig;
import com.brivivia.android.common.core.AppExitHelper;
import com.brivivia.android.common.entity.SplashInfo;
import com.brivivia.android.common.helper.AppPreferences;
import com.brivivia.android.common.helper.AppSettings;
import com.brivivia.android.common.helper.HomePopDialogHelper;
import com.brivivia.android.common.helper.SdkIntentHandler;
import com.brivivia.android.ui.dialog.FestivalPopDialog;
import com.brivivia.android.ui.dialog.PermissionDialog;
import com.brivivia.android.ui2.home.HomeFragment;
import com.brivivia.android.ui2.login.LoginByPhoneActivity;
import com.brivivia.android.ui2.home.bean.HomeDataCache;
import com.brivivia.android.ui2.welfare.WelfareCenterNewFragment;
import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.sdk.common.user.UserManager;
import com.brivivia.sdk.common.user.UserManagerAccess;
import com.brivivia.sdk.common.utils.KeyValueStore;
import com.brivivia.sdk.common.utils.PromotionUtils;
import com.brivivia.sdk.common.utils.SdkSettings;
import com.brivivia.sdk.data.loader.DataLoader;
import com.brivivia.sdk.data.loader.LoaderConstants;
import com.brivivia.sdk.data.loader.SmsLoader;
import com.brivivia.sdk.ui.activity.ServiceCenterActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.common.DimenUtils;
import app.common.ImageStorage;
import presenter.SplashPresenter;
import startup.CompleteDispatcher;
import stubserver.StubServer;
import util.HashUtils;

/**
 * The start as a user meets it: the launcher opens the splash screen, which asks for privacy
 * consent before anything starts and then opens the main (or shield-mode) home screen; the main
 * screen's deep links, its first-start guide, a cached splash image that cannot be decoded (skipped)
 * and the pop-up queue that waits for it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** Thrown instead of ending the test JVM when the app calls System.exit. */
    static final class ExitBlocked extends Error {
    }

    /** Every screen a test opened; closed after it, so none hears the next test's answers. */
    private static final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    /**
     * Runs after every test so that no screen from this test keeps getting callbacks or server
     * answers during the next one.
     */
    @After
    public void tearDown() {
        for (ActivityController<? extends Activity> controller : opened) {
            // Pause, stop, destroy is the order Android uses to close a resumed activity; setup()
            // left each controller resumed.
            controller.pause().stop().destroy();
        }
        // Clearing the list means each controller is destroyed only once, even though the list is
        // static and shared by all tests.
        opened.clear();
    }

    /**
     * Builds the activity for the given intent, drives it through create, start and resume with
     * setup(), and records its controller for tearDown. launchSplash, startNext and the tests all
     * open screens through this method.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    @Before
    public void setUp() {
        // The same call is used later in this file as the base of an image address, so it yields
        // the server's address as well as starting it.
        StubServer.start();
        // The user works the screen with a finger: no button takes the focus and scrolls to it.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        // A fresh install: settings, caches and the start state of an earlier test are dropped.
        AppPreferences.instance = null;
        AppSettings.instance = null;
        SdkSettings.instance = null;
        KeyValueStore store = KeyValueStore.getInstance(RuntimeEnvironment.getApplication());
        // The splash presenter's four stored keys are overwritten with null, so a start cannot
        // reuse an earlier test's SDK config, tab data or splash ad data.
        for (String key : new String[]{SplashPresenter.KEY_SDK_GLOBAL_CONFIG, SplashPresenter.KEY_BOTTOM_TAB_DATA,
                SplashPresenter.KEY_TOP_TAB_DATA, SplashPresenter.KEY_AD_SPLASH_DATA}) {
            store.putString(key, null);
        }
        // These are empty lists, not null, because tests call isEmpty() on them; the first test
        // waits for bottomBarInfos to fill, and a null would throw instead.
        HomeDataCache.bottomBarInfos = new ArrayList<>();
        HomeDataCache.homeTabInfos = new ArrayList<>();
        HomeDataCache.splashInfos = null;
        HomeDataCache.popAppInfo = null;
        HomePopDialogHelper.instance = null;
        // Each test's pop-up queue starts with neither the channel gift nor the return task marked
        // as shown, and with the festival pop-up not yet shown.
        HomePopDialogHelper.setChannelGiftShown(false);
        HomePopDialogHelper.setReturnTaskShown(false);
        CompleteDispatcher.listener = null;
        FestivalPopDialog.shown = false;
        PromotionUtils.setPromotionConfigs(new ArrayList<>());
        SdkIntentHandler.resetFromSdk();
        // Reloads the user state and logs out, so every test starts without an account; tests that
        // need one log in through the stub server.
        UserManagerAccess.reload();
        UserManager.logout();
    }

    @Test
    public void launchAsksForConsentAndAgreeingOpensTheMainScreenWithTheServerTabs() {
        // The app config is reset to an empty object, so the tip line and the tab texts checked
        // below have to arrive from the server during this start.
        AppConfig.update("{}");
        SplashActivity splash = launchSplash(new Intent());
        PermissionDialog dialog = waitForDialog(PermissionDialog.class);
        // Nothing has been launched while the consent dialog shows: the splash has no started
        // intent yet.
        assertNull(shadowOf(splash).getNextStartedActivity());
        // The bottom tab data still loads behind the dialog; waiting for it here keeps the
        // tab-label check below from racing the request.
        waitFor(() -> !HomeDataCache.bottomBarInfos.isEmpty());
        // The app config's tips show on the splash's tip line.
        waitFor(() -> splash.tipsView.getText().toString().startsWith("Tips："));

        tap(dialog, "同意并继续");
        assertTrue(SdkSettings.getInstance().hasConfirmedPrivacyPolicy());
        // Agreeing records consent, finishes the splash and leaves a MainActivity intent as its
        // next started activity; startNext checks that class and opens it.
        assertTrue(splash.isFinishing());
        MainActivity main = startNext(splash, MainActivity.class);
        // texts collects every shown, non-empty TextView under the bottom bar in tree order, so
        // both the labels and their order are checked.
        assertEquals(Arrays.asList("首页", "游戏", "福利", "我的"), texts(main.binding.bottomBar));
        // The tabs read the server's app config, and the main screen shows its promotion bar.
        assertEquals("搜索游戏", main.gameHubFragment.binding.tvSearchHint.getHint().toString());
        assertEquals("App备案：示例ICP备00000000号-1A", main.mineFragment.binding.bottomTipsText.getText().toString());
        assertEquals(View.VISIBLE, main.binding.includePromotionBar.getRoot().getVisibility());
    }

    @Test
    public void refusingConsentClosesTheAppWithoutStartingIt() {
        SplashActivity splash = launchSplash(new Intent());
        PermissionDialog dialog = waitForDialog(PermissionDialog.class);
        // The current security manager is saved so the finally block can put it back, whether the
        // expected error was caught or the test failed.
        SecurityManager previous = System.getSecurityManager();
        // This manager permits everything except exiting: checkPermission does nothing and
        // checkExit throws ExitBlocked, so System.exit turns into an error raised inside tap
        // instead of ending the test JVM.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new ExitBlocked();
            }
        });
        try {
            tap(dialog, "暂不使用");
            // Reached only if tapping the refuse button returned normally, that is, no exit was
            // asked for.
            fail("the app did not ask to exit");
        } catch (ExitBlocked expected) {
            // System.exit(0) was reached (and not run).
        } finally {
            System.setSecurityManager(previous);
        }
        assertTrue(splash.isFinishing());
        // Apart from the exit call, the exit helper must be marked as exiting, consent must stay
        // unrecorded and no screen may have started.
        assertTrue(AppExitHelper.getInstance().exiting);
        assertFalse(SdkSettings.getInstance().hasConfirmedPrivacyPolicy());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void leavingTheSplashBeforeItGoesOnOpensNothing() {
        SplashActivity splash = launchSplash(new Intent());
        // The splash is told it is ready and the user presses back at once; two seconds of looper
        // time then give any delayed navigation the chance to fire, and none may start anything.
        splash.onSplashReady(false);
        splash.onBackPressed();
        assertTrue(splash.isFinishing());
        idle(2000);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void aSecondLaunchWithConsentGoesStraightToTheMainScreen() {
        SplashActivity first = launchSplash(new Intent());
        tap(waitForDialog(PermissionDialog.class), "同意并继续");
        // After consent the first launch must have started a screen; reading it also clears it
        // from the queue.
        assertNotNull(shadowOf(first).getNextStartedActivity());

        // The latest dialog is kept before the second launch; if the second splash showed a new
        // consent dialog, getLatestDialog would return a different one.
        Dialog consent = ShadowDialog.getLatestDialog();
        SplashActivity second = launchSplash(new Intent());
        assertEquals(consent, ShadowDialog.getLatestDialog());
        assertTrue(second.isFinishing());
        // With consent already given, the second splash finishes and starts MainActivity directly.
        assertEquals(MainActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aNewerPrivacyVersionOnTheServerAsksForConsentAgainOnTheNextStart() {
        SplashActivity first = launchSplash(new Intent());
        tap(waitForDialog(PermissionDialog.class), "同意并继续");
        shadowOf(first).getNextStartedActivity();
        // The server answers on other threads, so its shared JSON is changed only while holding
        // the lock on its state object; the finally block puts version 1 back for later tests.
        JsonObject sdkConfig = StubServer.data().getAsJsonObject("sdkconfig");
        synchronized (StubServer.state()) {
            sdkConfig.addProperty("privacyversion", 2);
        }
        try {
            KeyValueStore store = KeyValueStore.getInstance(RuntimeEnvironment.getApplication());
            Dialog consent = ShadowDialog.getLatestDialog();
            // The first relaunch only fetches and stores the new config: the stored copy comes to
            // hold privacyversion 2 while no new dialog appears on this start.
            launchSplash(new Intent());
            waitFor(() -> store.getString(SplashPresenter.KEY_SDK_GLOBAL_CONFIG).contains("\"privacyversion\":2"));
            assertEquals(consent, ShadowDialog.getLatestDialog());

            // On the start after that, the consent dialog shows again and consent counts as not
            // given.
            launchSplash(new Intent());
            waitForDialog(PermissionDialog.class);
            assertFalse(SdkSettings.getInstance().hasConfirmedPrivacyPolicy());
        } finally {
            synchronized (StubServer.state()) {
                sdkConfig.addProperty("privacyversion", 1);
            }
        }
    }

    @Test
    public void theShieldFlagOpensTheShieldHomeInstead() {
        // The server turns the shield on, so each of its answers, whenever it lands, agrees.
        JsonObject other = StubServer.data().getAsJsonObject("sdkconfig").getAsJsonObject("other");
        // The flag is set on the server as well, so any config answer that lands during either
        // start carries the same flag as the stored copy edited below.
        synchronized (StubServer.state()) {
            other.addProperty("mockflag", 1);
        }
        try {
            SplashActivity first = launchSplash(new Intent());
            tap(waitForDialog(PermissionDialog.class), "同意并继续");
            shadowOf(first).getNextStartedActivity();
            // The server's configuration of this start turns the shield on.
            KeyValueStore store = KeyValueStore.getInstance(RuntimeEnvironment.getApplication());
            // The copy saved by the first start is parsed, given mockflag 1 and written back, so
            // the second start finds the flag in its stored config.
            JsonObject config = JsonParser.parseString(store.getString(SplashPresenter.KEY_SDK_GLOBAL_CONFIG)).getAsJsonObject();
            config.getAsJsonObject("other").addProperty("mockflag", 1);
            store.putString(SplashPresenter.KEY_SDK_GLOBAL_CONFIG, config.toString());

            SplashActivity second = launchSplash(new Intent());
            // With the flag set, the splash starts MockActivity instead of MainActivity, and its
            // tab bar shows only two tabs.
            MockActivity mock = startNext(second, MockActivity.class);
            assertTrue(MockActivity.isActive);
            assertEquals(Arrays.asList("首页", "我的"), texts(mock.binding.tabBar));
        } finally {
            synchronized (StubServer.state()) {
                other.addProperty("mockflag", 0);
            }
        }
    }

    @Test
    public void aGameHandsItsAccountAndJumpToTheMainScreen() {
        SplashActivity first = launchSplash(new Intent());
        tap(waitForDialog(PermissionDialog.class), "同意并继续");
        shadowOf(first).getNextStartedActivity();

        // Extras as a game hands them over; launchSplash merges them into the launcher intent with
        // putExtras.
        Intent fromGame = new Intent().putExtra("origin", "sdk").putExtra("userName", "player")
                .putExtra("userId", "u1").putExtra("token", "t1").putExtra("jumpData", "%7B%22type%22%3A16%7D");
        SplashActivity second = launchSplash(fromGame);
        // The splash keeps the game's user id in a static field, marks the app as launched from
        // the SDK and copies origin and token onto the intent it starts.
        assertEquals("u1", SplashActivity.sdkUserId);
        assertTrue(AppExitHelper.getInstance().launchedFromSdk);
        Intent main = shadowOf(second).getNextStartedActivity();
        assertEquals("sdk", main.getStringExtra("origin"));
        assertEquals("t1", main.getStringExtra("token"));
    }

    @Test
    public void theSdkServiceCentresHumanServiceOpensTheBoxsServiceCentre() {
        SplashActivity first = launchSplash(new Intent());
        tap(waitForDialog(PermissionDialog.class), "同意并继续");
        shadowOf(first).getNextStartedActivity();

        // The game's SDK service centre hands the type-69 jump to the box (人工客服).
        ServiceCenterActivity sdkPage = open(ServiceCenterActivity.class, new Intent());
        // The human-service entry appears only once the page has loaded, so the test waits before
        // clicking it.
        waitFor(() -> sdkPage.customerServiceLayout.getVisibility() == View.VISIBLE);
        sdkPage.customerServiceLayout.performClick();
        // The intent the SDK page started is opened as a SplashActivity, as the launcher would
        // hand it over.
        SplashActivity box = open(SplashActivity.class, shadowOf(sdkPage).getNextStartedActivity());
        idle(100);
        // The splash still opens MainActivity first; the login screen is started afterwards from
        // the same splash.
        startNext(box, MainActivity.class);

        // No account came with it: the box asks for a login, then jumps.
        assertEquals(LoginByPhoneActivity.class.getName(), shadowOf(box).getNextStartedActivity().getComponent().getClassName());
        // Logs in through the stub server: the SMS code it sent is read back from the server's
        // state and used for the phone login.
        String phone = "13800000079";
        assertTrue(SmsLoader.sendSmsCode("", phone, "", LoaderConstants.SMS_TYPE_LOGIN).isSuccess());
        assertTrue(DataLoader.loginByPhone(phone, StubServer.state().smsCodes.get(phone), "").isSuccess());
        // After the login the pending jump continues: the splash's started intents are taken one
        // per pass until one targets HomeServiceActivity.
        waitFor(() -> {
            Intent next = shadowOf(box).getNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(HomeServiceActivity.class.getName());
        });
    }

    @Test
    public void aGameHandingOverTheLastAccountLogsItInAgain() {
        // Logs in once to get a real user id, name and token from the stub server.
        SmsLoader.sendSmsCode("", "13800001111", "", LoaderConstants.SMS_TYPE_LOGIN);
        assertTrue(DataLoader.loginByPhone("13800001111", StubServer.state().smsCodes.get("13800001111"), "").isSuccess());
        UserInfo last = UserManager.getUserInfo();
        // The session ended while no main screen was open to hear it.
        UserManager.logout();

        // MainActivity receives the earlier account's details as extras, the way a game passes
        // them; the login happens in the background, so the test waits for isLogin.
        open(MainActivity.class, new Intent().putExtra("origin", "sdk").putExtra("userName", last.getUserName())
                .putExtra("userId", last.getUserId()).putExtra("token", last.getToken()));
        waitFor(UserManager::isLogin);
        assertEquals(last.getUserId(), UserManager.getUserId());
    }

    @Test
    public void aDeepLinkWithATabIdOpensThatTab() {
        // These two preference calls set up a later launch on which the pager guide has already
        // been seen.
        AppPreferences.getInstance().resetFirstLaunch();
        AppPreferences.getInstance().setShowedMainPagerGuide(true);
        MainActivity main = open(MainActivity.class, new Intent().putExtra(MainActivity.TAB_ID, 3));
        idle(500);
        // Tab id 3 is expected to land on pager index 2, and the fragment there is the welfare
        // centre.
        assertEquals(2, main.binding.viewPager.getCurrentItem());
        assertTrue(main.fragments.get(2) instanceof WelfareCenterNewFragment);
    }

    @Test
    public void aStartUpLinkToALaterHomeTabOpensIt() {
        SplashActivity splash = launchSplash(new Intent());
        tap(waitForDialog(PermissionDialog.class), "同意并继续");
        shadowOf(splash).getNextStartedActivity();
        AppPreferences.getInstance().setShowedMainPagerGuide(true);
        MainActivity main = open(MainActivity.class, new Intent().putExtra(MainActivity.TAB_ID, 1).putExtra(MainActivity.SUB_TAB_TYPE, 6));
        // Three seconds of looper time let the home fragment load its top tabs and switch to the
        // requested one; the check reads the type of the tab on the current page.
        idle(3000);
        assertEquals(6, main.homeFragment.getTopTabs().get(main.homeFragment.viewPager.getCurrentItem()).getType());
    }

    @Test
    public void aLinkOnALaterLaunchOpensItsPageOnce() {
        AppPreferences.getInstance().resetFirstLaunch();
        AppPreferences.getInstance().setShowedMainPagerGuide(true);
        MainActivity main = open(MainActivity.class, new Intent().putExtra(MainActivity.JUMP_AFTER_LOGIN, "%7B%22type%22%3A14%7D"));
        idle(3000);
        List<Intent> started = new ArrayList<>();
        // Takes every intent the main screen started; the link must have opened the activity page
        // exactly once among them.
        for (Intent next; (next = shadowOf(main).getNextStartedActivity()) != null; ) {
            started.add(next);
        }
        assertEquals(1, started.stream().filter(i -> i.getComponent().getClassName().equals(ActivityAndStrategyActivity.class.getName())).count());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // decodes images as a device does: text is no image
    public void aCachedSplashImageThatCannotBeDecodedIsSkipped() throws IOException {
        AppPreferences.getInstance().resetFirstLaunch();
        AppPreferences.getInstance().setShowedMainPagerGuide(true);
        SplashInfo info = new SplashInfo();
        // The image address points at the stub server, built from the address that start()
        // returns.
        info.setImageUrl(StubServer.start() + "img/splash_broken.png");
        HomeDataCache.splashInfos = new ArrayList<>(Arrays.asList(info));
        // The disk cache file is named by the MD5 of the image URL under the image cache path;
        // writing plain text there makes the cached splash impossible to decode.
        File cached = new File(ImageStorage.imageDiskCachePath + HashUtils.md5(info.getImageUrl()));
        cached.getParentFile().mkdirs();
        Files.write(cached.toPath(), "not an image".getBytes());
        MainActivity main = open(MainActivity.class, new Intent());
        // The main screen must hide its splash layer instead of waiting on the broken image;
        // afterwards the static showing flag and the welcome check both read false.
        waitFor(() -> main.binding.layoutSplash.getVisibility() == View.GONE);
        assertFalse(MainActivity.isSplashShowing);
        assertFalse(DimenUtils.shouldShowWelcome());
    }

    @Test
    public void theCentreButtonLoggedOutOpensLoginAndDoesNotJump() {
        MainActivity main = open(MainActivity.class, new Intent());
        View centre = main.binding.bottomBar.binding.ppxIvCenter;
        // The centre button is shown only after the bottom bar has set up, so the test waits for
        // it before clicking.
        waitFor(() -> centre.getVisibility() == View.VISIBLE);
        centre.performClick();
        idle(100);
        // Collects every started class name: while logged out the click must start the login
        // screen and nothing else, so the list holds exactly that one entry.
        List<String> started = new ArrayList<>();
        for (Intent next; (next = shadowOf(main).getNextStartedActivity()) != null; ) {
            started.add(next.getComponent().getClassName());
        }
        assertEquals(Arrays.asList(LoginByPhoneActivity.class.getName()), started);
    }

    @Test
    public void thePopupQueueWaitsForTheGuideThenShowsTheFirstDuePopup() {
        MainActivity main = open(MainActivity.class, new Intent());
        HomeFragment home = main.homeFragment;
        idle(3000);
        // Without the guide-seen preference, the home guide shows after loading, and no festival
        // pop-up may show while it is up.
        assertEquals(View.VISIBLE, home.guideView.getVisibility());
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof FestivalPopDialog));

        // Dismissing the guide records it as seen and lets the queued festival pop-up show.
        home.guideView.performClick();
        assertTrue(AppPreferences.getInstance().isShowedMainPagerGuide());
        waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof FestivalPopDialog && d.isShowing()));
    }

    // ---- as a user ----

    private static SplashActivity launchSplash(Intent extras) {
        // Opens the splash as the launcher does, with the MAIN action and the LAUNCHER category
        // plus the caller's extras, then idles briefly so the first posted work runs.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).putExtras(extras);
        SplashActivity splash = open(SplashActivity.class, intent);
        idle(100);
        return splash;
    }

    private static <T extends Activity> T startNext(Activity from, Class<T> type) {
        // Takes the next intent the activity started that has not yet been read; if it is not the
        // expected class the assertion fails, and it is then opened and given half a second of
        // looper time.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        T activity = open(type, next);
        idle(500);
        return activity;
    }

    private static <T extends Dialog> T waitForDialog(Class<T> type) {
        // Waits until the latest dialog is both of the wanted type and showing; an earlier dialog
        // of another type, or a hidden one, keeps it waiting.
        waitFor(() -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        return type.cast(ShadowDialog.getLatestDialog());
    }

    private static void tap(Dialog dialog, String text) {
        // Searches the dialog's whole view tree for a shown TextView with exactly this text;
        // buttons are TextViews, so they are found by their label.
        View view = find(dialog.getWindow().getDecorView(), text);
        assertNotNull("nothing shows " + text, view);
        view.performClick();
        idle(100);
    }

    /** Runs the main looper for this much of its time. */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Lets the main looper run (its time and the app's worker threads) until the condition holds. */
    private static void waitFor(BooleanSupplier condition) {
        // The twenty-second limit is measured in wall-clock time because the app's worker threads
        // run in real time; each pass advances looper time by 100 ms and sleeps 20 ms so
        // background answers can arrive.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            idle(100);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static View find(View view, String text) {
        // Only shown views match, so a hidden view with the same label is passed over; the search
        // is depth-first and returns the first match in child order.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // Hidden and empty TextViews are left out; the recursion still visits any ViewGroup's
        // children, whatever the group's own text.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
