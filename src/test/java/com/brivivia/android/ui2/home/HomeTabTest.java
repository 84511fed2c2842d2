/*
 * Checks each kind of page under the home tab against StubServer: the new game calendar's paging,
 * a card tab and its detail link, the main screen's eight top tabs and their card types, the new
 * game classes, a card stack swipe, empty and failed loads, the rank classes, day headers of new
 * games, the reserve sorts and a genre list. setUp gives AppContext the Robolectric application
 * before the server starts. Pages are shown either alone through HomeTestSupport.show or inside
 * MainActivity through openHome, which waits for the server's top tabs. only() filters a page's
 * texts to chosen names, so the asserted lists check order while ignoring all other text.
 */
package com.brivivia.android.ui2.home;

import static com.brivivia.android.ui2.home.HomeTestSupport.find;
import static com.brivivia.android.ui2.home.HomeTestSupport.findText;
import static com.brivivia.android.ui2.home.HomeTestSupport.nextStarted;
import static com.brivivia.android.ui2.home.HomeTestSupport.show;
import static com.brivivia.android.ui2.home.HomeTestSupport.swipeLeft;
import static com.brivivia.android.ui2.home.HomeTestSupport.tap;
import static com.brivivia.android.ui2.home.HomeTestSupport.tapRow;
import static com.brivivia.android.ui2.home.HomeTestSupport.texts;
import static testsupport.Looping.idle;
import static testsupport.Looping.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.brivivia.android.R;
import com.brivivia.android.common.helper.AppPreferences;
import com.brivivia.android.ui.activity.MainActivity;
import com.brivivia.android.ui2.home.adapter.HomeTabAdapter;
import com.brivivia.android.ui2.home.widget.cardview.base.BaseCardView;
import com.brivivia.android.ui2.home.widget.cardview.NewGameOrderNoBtnCardView;
import com.brivivia.android.ui2.home.widget.stackview.CardStackView;
import com.brivivia.sdk.ui.adapter.MainFragmentPagerAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.Supplier;

import app.config.AppConfig;
import app.config.AppContext;
import presenter.HomeRankPresenter;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
        StubServer.start();
    }

    /**
     * Keeps each text that is among wanted, in the page's order and with repeats. Example: texts
     * [必玩精选, 星海远征, 视频精选, 星海远征] with wanted 星海远征 give [星海远征, 星海远征].
     */
    private static List<String> only(List<String> texts, String... wanted) {
        List<String> out = new ArrayList<>();
        for (String text : texts) {
            if (Arrays.asList(wanted).contains(text)) {
                out.add(text);
            }
        }
        return out;
    }

    @Test
    public void theNewGameCalendarLoadsItsNextPageAtTheEndOfTheList() {
        // The presenter's page is 1 after the first load, and hasMore says another page exists.
        CalendarGameListActivity page = Robolectric.setupActivity(CalendarGameListActivity.class);
        waitFor(() -> page.presenter.page == 1 && !page.presenter.loading);
        assertTrue(page.presenter.hasMore);
        // Scrolling by 100000 px reaches the end of the list, which makes the presenter load page
        // 2; after it hasMore is false.
        page.recyclerView.scrollBy(0, 100000);
        waitFor(() -> page.presenter.page == 2 && !page.presenter.loading);
        assertFalse(page.presenter.hasMore);
        // The second scroll brings the end of page 2 into view, where 魔卡对决 appears.
        page.recyclerView.scrollBy(0, 100000);
        waitFor(() -> findText(page.getWindow().getDecorView(), "魔卡对决") != null);
    }

    @Test
    public void cardTabShowsTheServerCardsAndAGameTapOpensItsDetail() {
        // The page title 首页 and tab title 必玩 given here, joined with the card title 必玩精选, make the
        // KEY_SOURCE checked below: 首页》必玩》必玩精选.
        CommonCardViewFragment tab = CommonCardViewFragment.newInstance("must", 4, "必玩", "首页");
        FragmentActivity activity = show(tab);
        View root = activity.getWindow().getDecorView();
        waitFor(() -> findText(root, "三国英杰令") != null);

        assertTrue(texts(root).containsAll(Arrays.asList("必玩精选", "视频精选")));
        // Four games and then three of them again: the rows of two cards in layout order.
        assertEquals(Arrays.asList("星海远征", "三国英杰令", "魔卡对决", "暗影猎手", "星海远征", "三国英杰令", "魔卡对决"),
                only(texts(root), "星海远征", "三国英杰令", "魔卡对决", "暗影猎手"));
        // The cards start at the top of the page.
        assertEquals(0, tab.getBinding().layoutCards.getTop());

        // Tapping the 三国英杰令 row starts GameDetailActivity with its id 1004 and name.
        tapRow(root, "三国英杰令");
        Intent detail = nextStarted(activity);
        assertEquals("com.brivivia.android.ui2.gamedetail.GameDetailActivity", detail.getComponent().getClassName());
        assertEquals("1004", detail.getStringExtra("key_app_id"));
        assertEquals("三国英杰令", detail.getStringExtra("key_app_name"));
        assertEquals("首页》必玩》必玩精选", detail.getStringExtra("KEY_SOURCE"));
    }

    private MainActivity main;

    /**
     * The main screen's home tab with the server's top tabs.
     */
    private HomeFragment openHome() {
        // The guide flag is set on a fresh preferences instance before MainActivity is built.
        AppPreferences.instance = null;
        AppPreferences.getInstance().setShowedMainPagerGuide(true);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = main.homeFragment;
        // The home fragment is ready once the server's eight top tabs are in.
        waitFor(() -> home.topTabs.size() == 8);
        return home;
    }

    @Test
    public void theHomeShowsEachTopTabTypeAndCardTypeOfTheServer() {
        HomeFragment home = openHome();
        List<Class<?>> pages = new ArrayList<>();
        home.fragments.forEach(page -> pages.add(page.getClass()));
        assertEquals(Arrays.asList(HomeRecommendFragment.class, HomeNewUiNewGameFragment.class, HomeNewGameFragment.class,
                CommonCardViewFragment.class, HomeRankFragment.class, HomeDiscountFragment.class,
                HomeNewGameOrderNewUiTabFragment.class, HomeFragment.WebTabFragment.class), pages);
        // The tab at position 3 shows its image layout.
        assertEquals(View.VISIBLE, ((HomeTabAdapter.ViewHolder) home.tabsView.findViewHolderForAdapterPosition(3)).binding.layoutImage.getVisibility());

        // The card types of 推荐, then of 必玩 and 折扣.
        Set<Integer> cardTypes = new TreeSet<>();
        // Each pair is a tab index and the number of distinct card types the shared set must reach
        // after visiting it; the set keeps growing, so after 推荐 it holds 9, after 必玩 11 and after
        // 折扣 12.
        int[][] tabsAndTypes = {{0, 9}, {3, 11}, {5, 12}};
        for (int[] tabAndTypes : tabsAndTypes) {
            home.selectSubTab(tabAndTypes[0]);
            waitFor(() -> {
                // Collected again every round, since cards bind as their data arrives.
                collectCardTypes(home.fragments.get(tabAndTypes[0]).getView(), cardTypes);
                return cardTypes.size() == tabAndTypes[1];
            });
        }
        // Together the three tabs show every card type from 1 to 12.
        assertEquals(new TreeSet<>(Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12)), cardTypes);
    }

    private static void collectCardTypes(View view, Set<Integer> types) {
        // Only shown cards that have data count; a card's own children are not searched.
        if (view instanceof BaseCardView && ((BaseCardView<?>) view).getData() != null && view.isShown()) {
            types.add(((BaseCardView<?>) view).getData().getType());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectCardTypes(((ViewGroup) view).getChildAt(i), types);
            }
        }
    }

    @Test
    public void theNewGameClassesOpenTheirListsFromTheHome() {
        HomeFragment home = openHome();
        home.selectSubTab(2);
        HomeNewGameFragment host = (HomeNewGameFragment) home.fragments.get(2);
        // Evaluated anew on each call, because the pager can drop and rebuild the current class's
        // page; null until the pager has an adapter.
        Supplier<View> list = () -> host.viewPager.getAdapter() == null ? null
                : ((MainFragmentPagerAdapter) host.viewPager.getAdapter()).getItem(host.viewPager.getCurrentItem()).getView();
        String[] games = {"海岛物语", "仙途问道", "极速飞车", "云端牧场", "暗影猎手", "机甲风暴", "剑影江湖", "方块消消乐"};
        waitFor(() -> list.get() != null && findText(list.get(), "海岛物语") != null);
        View root = host.getView();
        // The three classes of the title list, in this order, with the first one selected.
        assertEquals(Arrays.asList("最近发布", "开始测试", "开放预约"), only(texts(root.findViewById(R.id.rv_titles)), "最近发布", "开始测试", "开放预约"));
        assertTrue(findText(root, "最近发布").isSelected());
        assertEquals(Arrays.asList("海岛物语", "仙途问道"), only(texts(list.get()), games));

        tap(root, "开始测试");
        waitFor(() -> findText(list.get(), "暗影猎手") != null);
        assertTrue(findText(root, "开始测试").isSelected());
        // Only the first five rows are checked.
        assertEquals(Arrays.asList("极速飞车", "海岛物语", "云端牧场", "仙途问道", "暗影猎手"), only(texts(list.get()), games).subList(0, 5));

        tap(root, "开放预约");
        waitFor(() -> findText(list.get(), "2310人预约") != null);
        assertEquals(Arrays.asList("机甲风暴", "剑影江湖", "方块消消乐", "极速飞车"), only(texts(list.get()), games));
        tapRow(list.get(), "剑影江湖");
        // The row tap starts the detail page of 剑影江湖 with id 1003.
        assertEquals("1003", nextStarted(main).getStringExtra("key_app_id"));

        // The first class's view was dropped by the pager: back on it, its games come again.
        tap(root, "最近发布");
        waitFor(() -> findText(list.get(), "海岛物语") != null);
    }

    @Test
    public void aSwipeOnACardStackTurnsItsCardAndASwipeElsewhereTurnsTheTopTab() {
        HomeFragment home = openHome();
        home.selectSubTab(3);
        BaseCardViewFragment mustPlay = (BaseCardViewFragment) home.fragments.get(3);
        waitFor(() -> find(mustPlay.getView(), NewGameOrderNoBtnCardView.class) != null);
        NewGameOrderNoBtnCardView card = find(mustPlay.getView(), NewGameOrderNoBtnCardView.class);
        CardStackView stack = card.binding.recyclerView;
        // Waits until the stack has cards and the home pager is fully on page 3, with its scroll
        // at exactly three widths.
        waitFor(() -> stack.getChildCount() > 0 && home.viewPager.getScrollX() == 3 * home.viewPager.getWidth());
        // The user scrolls down to the stack and swipes its top card away.
        mustPlay.getBinding().scrollView.scrollTo(0, card.getTop());
        idle();
        assertEquals("剑影江湖", topGame(stack));
        // The progress bar counts the cards turned: 0 before the swipe, 1 after.
        assertEquals(0, card.binding.progressBar.getProgress());

        swipeLeft(stack);
        waitFor(() -> "方块消消乐".equals(topGame(stack)));
        assertEquals(1, card.binding.progressBar.getProgress());
        // Both pagers stay where they were, so the stack took the whole swipe.
        assertEquals(3, home.viewPager.getCurrentItem());
        assertEquals(0, main.binding.viewPager.getCurrentItem());

        // A swipe elsewhere on the page turns the top tab, not the bottom one (the video float
        // over the right edge closed first).
        waitFor(() -> main.binding.layoutVideoFloat.getVisibility() == View.VISIBLE);
        main.binding.ivVideoFloatClose.performClick();
        mustPlay.getBinding().scrollView.scrollTo(0, 0);
        idle();
        swipeLeft(findText(mustPlay.getView(), "必玩精选"));
        // The swipe outside the stack moves the home pager to page 4 while the main pager stays on
        // page 0.
        waitFor(() -> home.viewPager.getCurrentItem() == 4);
        assertEquals(0, main.binding.viewPager.getCurrentItem());
    }

    private static String topGame(CardStackView stack) {
        // The stack's last child is its top card; an empty stack gives null.
        View top = stack.getChildAt(stack.getChildCount() - 1);
        return top == null ? null : ((TextView) top.findViewById(R.id.tv_game_name)).getText().toString();
    }

    @Test
    public void emptyTabShowsItsHintAndAFailedLoadShowsTheErrorWithRetry() {
        // A card tab with nothing from the server shows its building hint.
        View empty = show(CommonCardViewFragment.newInstance("none", 9, "空", "首页")).getWindow().getDecorView();
        waitFor(() -> findText(empty, "界面搭建中，敬请期待") != null);

        // From here loads fail, so the discount page shows its retry text and none of its content.
        System.setProperty(AppConfig.SERVER_URL_PROPERTY, "http://127.0.0.1:1/");
        View failed = show(HomeDiscountFragment.newInstance("折扣", "首页")).getWindow().getDecorView();
        waitFor(() -> findText(failed, "重新加载") != null);
        assertNull(findText(failed, "折扣专区"));

        // With the server started again, the retry loads the page and the error text goes.
        StubServer.start();
        tap(failed, "重新加载");
        waitFor(() -> findText(failed, "折扣专区") != null);
        assertNull(findText(failed, "重新加载"));
    }

    @Test
    public void rankTabShowsClassesAndTheFirstClassGamesAndAClassTapReloads() {
        // The static selected class survives between tests, so it is reset before the page is
        // built.
        HomeRankPresenter.selectedClassId = -1;
        View root = show(HomeRankFragment.newInstance("排行", "首页")).getWindow().getDecorView();
        String[] hot = {"星海远征", "龙域传说", "三国英杰令", "魔卡对决", "暗影猎手", "云端牧场"};
        waitFor(() -> findText(root, "云端牧场") != null);
        assertEquals(Arrays.asList("热门榜", "新游榜", "预约榜"), only(texts(root), "热门榜", "新游榜", "预约榜"));
        assertEquals(Arrays.asList(hot), only(texts(root), hot));

        // A sub-class of the class narrows its games.
        tapRow(root, "角色扮演");
        // Waiting for both a removal and a remaining game makes sure the narrowed list has
        // replaced the old one.
        waitFor(() -> findText(root, "云端牧场") == null && findText(root, "魔卡对决") != null);
        assertEquals(Arrays.asList("星海远征", "魔卡对决"), only(texts(root), hot));

        tap(root, "新游榜");
        waitFor(() -> findText(root, "极速飞车") != null);
        assertEquals(Arrays.asList("极速飞车", "海岛物语", "仙途问道", "云端牧场", "暗影猎手"),
                only(texts(root), "极速飞车", "海岛物语", "仙途问道", "云端牧场", "暗影猎手", "星海远征"));
        // The new game board shows no 全部 class.
        assertFalse(texts(root).contains("全部"));

        tap(root, "飙升榜");
        // This board has no games, so the empty text shows and none of the hot games remain.
        waitFor(() -> findText(root, "暂无游戏") != null);
        assertEquals(0, only(texts(root), hot).size());
    }

    @Test
    public void newGamesAreGroupedUnderOneHeaderPerDay() {
        View root = show(HomeNewUiNewGameFragment.newInstance("新游", "首页")).getWindow().getDecorView();
        waitFor(() -> findText(root, "暗影猎手") != null);
        SimpleDateFormat day = new SimpleDateFormat("MM月dd日");
        // Date takes milliseconds, hence the factor 1000; the three values are 86400 s apart, one
        // day each, and are formatted like the page's day headers in the default time zone.
        String first = day.format(new Date(1718193600 * 1000L));
        String second = day.format(new Date(1718107200 * 1000L));
        String third = day.format(new Date(1718020800 * 1000L));
        // Each day header comes before that day's games; only the first eight matching texts are
        // checked.
        assertEquals(Arrays.asList(first, "极速飞车", "海岛物语", second, "云端牧场", "仙途问道", third, "暗影猎手"),
                only(texts(root), first, second, third, "极速飞车", "海岛物语", "云端牧场", "仙途问道", "暗影猎手").subList(0, 8));
    }

    @Test
    public void reserveListReSortsByOnlineTime() {
        View root = show(HomeNewGameOrderNewUiTabFragment.newInstance("预约", "首页")).getWindow().getDecorView();
        String[] games = {"剑影江湖", "方块消消乐", "机甲风暴", "极速飞车"};
        waitFor(() -> findText(root, "极速飞车") != null);
        // Sorted by 预约人数 at first, with that sort marked selected.
        assertEquals(Arrays.asList("机甲风暴", "剑影江湖", "方块消消乐", "极速飞车"), only(texts(root), games));
        assertTrue(findText(root, "预约人数").isSelected());

        tap(root, "上线时间");
        // The first name changes once the 上线时间 sort has been applied, so the wait keys on it.
        waitFor(() -> only(texts(root), games).get(0).equals("极速飞车"));
        assertEquals(Arrays.asList("极速飞车", "方块消消乐", "剑影江湖", "机甲风暴"), only(texts(root), games));
        assertTrue(findText(root, "上线时间").isSelected());
    }

    @Test
    public void genreListShowsTheGamesOfItsClass() {
        // Opens the genre list for class id 2 under the title 卡牌策略.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameGenreListActivity.class)
                .putExtra(GameGenreListActivity.CLASS_ID_KEY, "2")
                .putExtra(GameGenreListActivity.PAGE_TITLE_KEY, "卡牌策略");
        View root = Robolectric.buildActivity(GameGenreListActivity.class, intent).setup().get().getWindow().getDecorView();
        waitFor(() -> findText(root, "仙途问道") != null);
        assertNotNull(findText(root, "卡牌策略"));
        // The names outside the class, 星海远征 and 三国英杰令, must be absent, and the three others must
        // appear in this order.
        assertEquals(Arrays.asList("龙域传说", "方块消消乐", "仙途问道"),
                only(texts(root), "星海远征", "龙域传说", "方块消消乐", "仙途问道", "三国英杰令"));
    }
}
