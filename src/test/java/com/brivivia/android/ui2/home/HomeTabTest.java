package com.brivivia.android.ui2.home;

import static com.brivivia.android.ui2.home.HomeTestSupport.find;
import static com.brivivia.android.ui2.home.HomeTestSupport.findText;
import static com.brivivia.android.ui2.home.HomeTestSupport.nextStarted;
import static com.brivivia.android.ui2.home.HomeTestSupport.show;
import static com.brivivia.android.ui2.home.HomeTestSupport.swipeLeft;
import static com.brivivia.android.ui2.home.HomeTestSupport.tap;
import static com.brivivia.android.ui2.home.HomeTestSupport.tapRow;
import static com.brivivia.android.ui2.home.HomeTestSupport.texts;
import static testsupport.Looping.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.brivivia.android.R;
import com.brivivia.android.ui2.home.widget.cardview.NewGameOrderNoBtnCardView;
import com.brivivia.android.ui2.home.widget.stackview.CardStackView;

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
    public void cardTabShowsTheServerCardsAndAGameTapOpensItsDetail() {
        FragmentActivity activity = show(CommonCardViewFragment.newInstance("must", 4, "必玩", "首页"));
        View root = activity.getWindow().getDecorView();
        waitFor(() -> findText(root, "三国英杰令") != null);

        assertTrue(texts(root).contains("必玩精选"));
        assertEquals(Arrays.asList("星海远征", "三国英杰令", "魔卡对决", "暗影猎手"),
                only(texts(root), "星海远征", "三国英杰令", "魔卡对决", "暗影猎手"));

        tapRow(root, "三国英杰令");
        Intent detail = nextStarted(activity);
        assertEquals("com.brivivia.android.ui2.gamedetail.GameDetailActivity", detail.getComponent().getClassName());
        assertEquals("1004", detail.getStringExtra("key_app_id"));
        assertEquals("三国英杰令", detail.getStringExtra("key_app_name"));
        assertEquals("首页》必玩》必玩精选", detail.getStringExtra("KEY_SOURCE"));
    }

    @Test
    public void swipingAStackCardBringsTheNextGameToTheTop() {
        View root = show(CommonCardViewFragment.newInstance("must", 4, "必玩", "首页")).getWindow().getDecorView();
        waitFor(() -> find(root, NewGameOrderNoBtnCardView.class) != null);
        NewGameOrderNoBtnCardView card = find(root, NewGameOrderNoBtnCardView.class);
        CardStackView stack = card.binding.recyclerView;
        waitFor(() -> stack.getHeight() > 0 && stack.getChildCount() > 0);
        assertEquals("剑影江湖", topGame(stack));
        assertEquals(0, card.binding.progressBar.getProgress());

        swipeLeft(stack);
        waitFor(() -> "方块消消乐".equals(topGame(stack)));
        assertEquals(1, card.binding.progressBar.getProgress());
    }

    private static String topGame(CardStackView stack) {
        View top = stack.getChildAt(stack.getChildCount() - 1);
        return top == null ? null : ((TextView) top.findViewById(R.id.tv_game_name)).getText().toString();
    }

    @Test
    public void emptyTabShowsItsHintAndAFailedLoadShowsTheErrorWithRetry() {
        View empty = show(CommonCardViewFragment.newInstance("none", 9, "空", "首页")).getWindow().getDecorView();
        waitFor(() -> findText(empty, "界面搭建中，敬请期待") != null);

        System.setProperty(AppConfig.SERVER_URL_PROPERTY, "http://127.0.0.1:1/");
        View failed = show(HomeDiscountFragment.newInstance("折扣", "首页")).getWindow().getDecorView();
        waitFor(() -> findText(failed, "重新加载") != null);
        assertNull(findText(failed, "折扣专区"));

        StubServer.start();
        tap(failed, "重新加载");
        waitFor(() -> findText(failed, "折扣专区") != null);
        assertNull(findText(failed, "重新加载"));
    }

    @Test
    public void rankTabShowsClassesAndTheFirstClassGamesAndAClassTapReloads() {
        HomeRankPresenter.selectedClassId = -1;
        View root = show(HomeRankFragment.newInstance("排行", "首页")).getWindow().getDecorView();
        String[] hot = {"星海远征", "龙域传说", "三国英杰令", "魔卡对决", "暗影猎手", "云端牧场"};
        waitFor(() -> findText(root, "云端牧场") != null);
        assertEquals(Arrays.asList("热门榜", "新游榜", "预约榜"), only(texts(root), "热门榜", "新游榜", "预约榜"));
        assertEquals(Arrays.asList(hot), only(texts(root), hot));

        // A sub-class of the class narrows its games.
        tapRow(root, "角色扮演");
        waitFor(() -> findText(root, "云端牧场") == null && findText(root, "魔卡对决") != null);
        assertEquals(Arrays.asList("星海远征", "魔卡对决"), only(texts(root), hot));

        tap(root, "新游榜");
        waitFor(() -> findText(root, "极速飞车") != null);
        assertEquals(Arrays.asList("极速飞车", "海岛物语", "仙途问道", "云端牧场", "暗影猎手"),
                only(texts(root), "极速飞车", "海岛物语", "仙途问道", "云端牧场", "暗影猎手", "星海远征"));
        assertFalse(texts(root).contains("全部"));
    }

    @Test
    public void newGamesAreGroupedUnderOneHeaderPerDay() {
        View root = show(HomeNewUiNewGameFragment.newInstance("新游", "首页")).getWindow().getDecorView();
        waitFor(() -> findText(root, "暗影猎手") != null);
        SimpleDateFormat day = new SimpleDateFormat("MM月dd日");
        String first = day.format(new Date(1718193600 * 1000L));
        String second = day.format(new Date(1718107200 * 1000L));
        String third = day.format(new Date(1718020800 * 1000L));
        assertEquals(Arrays.asList(first, "极速飞车", "海岛物语", second, "云端牧场", "仙途问道", third, "暗影猎手"),
                only(texts(root), first, second, third, "极速飞车", "海岛物语", "云端牧场", "仙途问道", "暗影猎手"));
    }

    @Test
    public void reserveListReSortsByOnlineTime() {
        View root = show(HomeNewGameOrderNewUiTabFragment.newInstance("预约", "首页")).getWindow().getDecorView();
        String[] games = {"剑影江湖", "方块消消乐", "机甲风暴", "极速飞车"};
        waitFor(() -> findText(root, "极速飞车") != null);
        assertEquals(Arrays.asList("机甲风暴", "剑影江湖", "方块消消乐", "极速飞车"), only(texts(root), games));
        assertTrue(findText(root, "预约人数").isSelected());

        tap(root, "上线时间");
        waitFor(() -> only(texts(root), games).get(0).equals("极速飞车"));
        assertEquals(Arrays.asList("极速飞车", "方块消消乐", "剑影江湖", "机甲风暴"), only(texts(root), games));
        assertTrue(findText(root, "上线时间").isSelected());
    }

    @Test
    public void genreListShowsTheGamesOfItsClass() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameGenreListActivity.class)
                .putExtra(GameGenreListActivity.CLASS_ID_KEY, "2")
                .putExtra(GameGenreListActivity.PAGE_TITLE_KEY, "卡牌策略");
        View root = Robolectric.buildActivity(GameGenreListActivity.class, intent).setup().get().getWindow().getDecorView();
        waitFor(() -> findText(root, "仙途问道") != null);
        assertNotNull(findText(root, "卡牌策略"));
        assertEquals(Arrays.asList("龙域传说", "方块消消乐", "仙途问道"),
                only(texts(root), "星海远征", "龙域传说", "方块消消乐", "仙途问道", "三国英杰令"));
    }
}
