/*
 * Opens SearchAppActivity after seeding two history keywords and clearing AppConfig.searchHint. It
 * then waits until the hot-game row is visible, which marks the server's default page as loaded.
 * Each test types into keywordInput or taps searchText, then reads the adapter's data or the
 * visibility of the layouts. Typing alone starts the search, with no tap needed.
 */
package com.brivivia.android.ui2.search;

import static org.junit.Assert.assertEquals;
import static testsupport.Looping.waitFor;

import android.view.View;

import com.brivivia.android.ThisApplication;
import com.brivivia.android.common.core.AppConfig;
import com.brivivia.android.common.helper.AppPreferences;
import com.brivivia.sdk.common.entity.AppInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

/**
 * The search page against the server stand-in: its default page, typing, no result and an empty
 * search.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ThisApplication.class)
public class SearchAppTest {

    private SearchAppActivity activity;

    @Before
    public void setUp() {
        StubServer.start();
        // Clears the static hint, so an empty field has no hint to fall back on; the empty-search
        // test depends on this.
        AppConfig.searchHint = null;
        // The history shown on the page is this stored list, in this order, as
        // showsHistoryAndHotGames checks.
        AppPreferences.getInstance().setGameSearchHistory(new ArrayList<>(Arrays.asList("龙域", "卡牌")));
        activity = Robolectric.setupActivity(SearchAppActivity.class);
        waitFor(() -> activity.binding.hotGameHorizontalView.getVisibility() == View.VISIBLE);
    }

    @Test
    public void showsHistoryAndHotGames() {
        assertEquals(View.VISIBLE, activity.binding.historyLayout.getVisibility());
        assertEquals("[龙域, 卡牌]", activity.binding.historyKeysView.getDatas().toString());
        assertEquals(4, activity.binding.hotGameHorizontalView.getDatas().size());
    }

    @Test
    public void typingShowsResults() {
        activity.binding.keywordInput.setText("星海");
        waitFor(() -> activity.gameListAdapter.getItemCount() > 0);
        assertEquals(View.VISIBLE, activity.binding.searchResultListLayout.getVisibility());
        // The server's data holds exactly one game whose name matches this keyword.
        assertEquals("[星海远征]", names());
    }

    @Test
    public void noResultShowsTheNotFoundBlock() {
        activity.binding.keywordInput.setText("不存在的游戏");
        waitFor(() -> activity.binding.notFoundGameLayout.getVisibility() == View.VISIBLE);
        // When nothing is found, the banner is hidden along with the results.
        assertEquals(View.GONE, activity.binding.bannerLayout.getVisibility());
    }

    @Test
    public void anEmptyFieldWithoutHintAsksForAKeyword() {
        activity.binding.searchText.performClick();
        assertEquals("请输入游戏名称/分类进行搜索", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.binding.searchResultListLayout.getVisibility());
    }

    /**
     * Joins the adapter's app names in List.toString form, for example "[星海远征]", so one string
     * comparison checks both the names and their order.
     */
    private String names() {
        List<String> names = new ArrayList<>();
        for (AppInfo info : activity.gameListAdapter.getDataList()) {
            names.add(info.getAppName());
        }
        return names.toString();
    }

}
