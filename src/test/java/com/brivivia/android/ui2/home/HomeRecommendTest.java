/*
 * Builds MainActivity and reads its first home page, HomeRecommendFragment, against StubServer.
 * setUp restarts the server, marks the main pager guide as shown and clears both keys
 * HomeRecommendPresenter keeps cards under, so a non-null KEY_REFRESH_ALL later proves a load in
 * this test wrote it. Each built activity is remembered and torn down after the test, and the
 * server is started again because one test points the server URL property at an address where
 * loads fail. The class has its own waitFor, which advances the main looper and also sleeps in
 * real time so work on other threads can finish.
 */
package com.brivivia.android.ui2.home;

import static com.brivivia.android.ui2.home.HomeTestSupport.findText;
import static com.brivivia.android.ui2.home.HomeTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.brivivia.android.common.helper.AppPreferences;
import com.brivivia.android.ui.activity.MainActivity;
import com.brivivia.sdk.common.utils.KeyValueStore;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.config.AppConfig;
import bus.BusDispatcher;
import mvp.HomeRecommendPresenter;
import stubserver.StubServer;

/**
 * The recommend feed on the main screen's home tab: the server's cards, the kept cards when the
 * server cannot be reached, and the reload on a pull down.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeRecommendTest {

    /**
     * Every controller showFeed builds, so tearDown can end each activity.
     */
    private final List<ActivityController<MainActivity>> opened = new ArrayList<>();
    private KeyValueStore store;

    @Before
    public void setUp() {
        StubServer.start();
        AppPreferences.instance = null;
        AppPreferences.getInstance().setShowedMainPagerGuide(true);
        store = KeyValueStore.getInstance(RuntimeEnvironment.getApplication());
        // Null removes what earlier tests kept, leaving the feed nothing to show but what it loads
        // now.
        store.putString(HomeRecommendPresenter.KEY_PART_ONE, null);
        store.putString(HomeRecommendPresenter.KEY_REFRESH_ALL, null);
    }

    @After
    public void tearDown() {
        // Each activity goes through pause, stop and destroy in the order of a real close.
        opened.forEach(controller -> controller.pause().stop().destroy());
        // Like the failed-load test in HomeTabTest, a new start makes the next tests reach the
        // server again after the URL property was changed.
        StubServer.start();
    }

    private MainActivity main;

    /**
     * Index 0 of the home fragment's pages is the recommend feed; the wait lasts until its view
     * exists and shows 今日推荐, and the activity is kept in main for tests that tap its tabs.
     */
    private HomeRecommendFragment showFeed() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        opened.add(controller);
        main = controller.get();
        HomeRecommendFragment feed = (HomeRecommendFragment) controller.get().homeFragment.fragments.get(0);
        waitFor(() -> feed.getView() != null && findText(feed.getView(), "今日推荐") != null);
        return feed;
    }

    @Test
    public void theFeedShowsTheServerCards() {
        View root = showFeed().getView();
        assertTrue(texts(root).containsAll(List.of("今日推荐", "热门推荐")));
        // The cards are stored after they are shown, so the test waits for the store before
        // reading it.
        waitFor(() -> store.getString(HomeRecommendPresenter.KEY_REFRESH_ALL) != null);
        assertTrue(store.getString(HomeRecommendPresenter.KEY_REFRESH_ALL).contains("新游日历"));
    }

    @Test
    public void whenTheServerCannotBeReachedTheKeptCardsShow() {
        showFeed();
        waitFor(() -> store.getString(HomeRecommendPresenter.KEY_REFRESH_ALL) != null);

        // A second activity built after this point cannot reach the server, so 热门推荐 can only come
        // from the kept KEY_REFRESH_ALL cards, and no reload error is shown.
        System.setProperty(AppConfig.SERVER_URL_PROPERTY, "http://127.0.0.1:1/");
        View offline = showFeed().getView();
        assertNotNull(findText(offline, "热门推荐"));
        assertNull(findText(offline, "重新加载"));
    }

    @Test
    public void pullingDownReloadsTheFeedAndTheAppData() {
        HomeRecommendFragment feed = showFeed();
        waitFor(() -> store.getString(HomeRecommendPresenter.KEY_REFRESH_ALL) != null);
        // Cleared again so the wait below proves the pull made a new load.
        store.putString(HomeRecommendPresenter.KEY_REFRESH_ALL, null);
        List<String> posted = new ArrayList<>();
        BusDispatcher.BusCallback callback = (tag, args) -> posted.add(tag);
        // Records every tag posted for REFRESH_APP_DATA_MSG while the pull runs.
        BusDispatcher.register(callback, MainActivity.REFRESH_APP_DATA_MSG);

        // A second tap on the home tab brings the feed back to its top, where a pull refreshes.
        main.binding.bottomBar.binding.viewTab0.getRoot().performClick();
        // Gives the scroll back to the top 500 ms of main-looper time.
        idle(500);
        View refresh = feed.binding.refreshLayout;
        long t = SystemClock.uptimeMillis();
        float x = refresh.getWidth() / 2f;
        // The pull starts at y 100 in the middle of the layout; ten moves of 80 px each, 20 ms
        // apart, bring it to y 900, and the up at 240 ms ends an 800 px drag.
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 100, 0));

        for (int i = 1; i <= 10; i++) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, 100 + i * 80, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 240, MotionEvent.ACTION_UP, x, 900, 0));
        idle(100);
        // Unregistered before asserting, so a failing check leaves no callback behind for later
        // tests.
        BusDispatcher.unregister(callback);

        assertTrue(posted.contains(MainActivity.REFRESH_APP_DATA_MSG));
        waitFor(() -> store.getString(HomeRecommendPresenter.KEY_REFRESH_ALL) != null);
        assertNotNull(findText(feed.getView(), "今日推荐"));
    }

    @Test
    public void theFirstScrollAwayFromTheTopTurnsTheHomeTabIntoBackToTop() {
        // A finger uses the screen: no button takes the focus and scrolls the feed to it.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        HomeRecommendFragment feed = showFeed();
        TextView homeTab = main.binding.bottomBar.binding.viewTab0.title;
        assertEquals("首页", homeTab.getText().toString());

        // Scrolls the feed 600 px down and gives the label 200 ms to change.
        feed.binding.scrollView.scrollTo(0, 600);
        idle(200);
        assertEquals("回到顶部", homeTab.getText().toString());
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Each round advances the main looper 100 ms and sleeps 20 ms of real time for answers from
     * other threads; after 20 s of wall time it fails with "timed out".
     */
    private static void waitFor(BooleanSupplier condition) {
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
}
