/*
 * Mounts HomeGameHubNewFragment in a bare FragmentActivity after StubServer starts and
 * SplashPresenter.loadConfigs has run, and waits until both the class adapter and the game list
 * adapter hold items. The tests read the class names and the rows' app names from those adapters,
 * tap the horizontal class bar, pick a platform and a sub-class in the class dialog and confirm,
 * check where the header banner sits and let a row's button download its game. names() joins the
 * rows' app names into a bracketed string, so each reload is checked by comparing against one
 * expected list in order.
 */
package com.brivivia.android.ui2.gamehub;

import static org.junit.Assert.assertEquals;
import static testsupport.Looping.waitFor;
import static testsupport.Looping.idle;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.ThisApplication;
import com.brivivia.android.ui.widget.button.HomeSingleMagicButton;
import com.brivivia.android.ui2.home.adapter.BaseGameInfoListAdapter;
import com.brivivia.android.ui2.home.bean.HomeGameClassBean;
import com.brivivia.framework.download.core.DownloadFile;
import com.brivivia.sdk.common.entity.AppInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import download.DownloadManager;
import presenter.SplashPresenter;
import stubserver.StubServer;
import testsupport.Wifi;

/**
 * The game hub tab against the server stand-in, with the configuration and promotions the start
 * loads: its classes, a tab tap, the class dialog, the banner and the rows' download buttons.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ThisApplication.class)
public class GameHubTest {

    /**
     * Added fresh in each setUp to its own activity.
     */
    private HomeGameHubNewFragment hub;

    @Before
    public void setUp() {
        StubServer.start();
        SplashPresenter.loadConfigs();
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        hub = HomeGameHubNewFragment.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, hub).commitNowAllowingStateLoss();
        // Both adapters fill from server answers, so the tests start only once the classes and the
        // first list are in.
        waitFor(() -> hub.classAdapter.getItemCount() > 0 && hub.listAdapter.getItemCount() > 0);
    }

    @Test
    public void showsTheServersClassesAndTheFirstClassesGames() {
        List<String> tabs = new ArrayList<>();
        for (HomeGameClassBean tab : hub.classAdapter.getDataList()) {
            tabs.add(tab.getClassName());
        }
        // The class names, in the order the server gave them.
        assertEquals("[全部, 角色扮演, 卡牌策略, 动作冒险, 休闲益智, 满V上线]", tabs.toString());
        // Thirteen rows for the first class, the first being 星海远征.
        assertEquals(13, hub.listAdapter.getItemCount());
        assertEquals("星海远征", ((AppInfo) hub.listAdapter.getItem(0)).getAppName());
    }

    @Test
    public void aTabTapReloadsThatClass() {
        RecyclerView tabBar = hub.binding.recyclerViewHorClass;
        // Position 2 of the class bar is 卡牌策略 in the order checked above; the tap reloads the list
        // and marks that class selected.
        tabBar.findViewHolderForAdapterPosition(2).itemView.performClick();
        waitFor(() -> names().equals("[龙域传说, 方块消消乐, 仙途问道]"));
        assertEquals(true, hub.classAdapter.getItem(2).isSelected());
    }

    @Test
    public void aFilterFromTheDialogReloads() {
        hub.binding.layoutTitle.performClick();
        // Picks platform 1 and then sub-class 4 before confirming; with both the list narrows to
        // two games and the selected class becomes 满V上线.
        tap(hub.classDialog.findViewById(R.id.rv_platform), 1);
        tap(hub.classDialog.findViewById(R.id.rv_sub_class), 4);
        hub.classDialog.findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> names().equals("[剑影江湖, 机甲风暴]"));
        assertEquals("满V上线", hub.selectedClass.getClassName());
    }

    @Test
    public void aPlatformPickedAloneNarrowsTheList() {
        hub.binding.layoutTitle.performClick();
        tap(hub.classDialog.findViewById(R.id.rv_platform), 1);
        hub.classDialog.findViewById(R.id.tv_confirm).performClick();
        // Without a sub-class the same platform alone gives four games instead of two.
        waitFor(() -> names().equals("[剑影江湖, 方块消消乐, 机甲风暴, 极速飞车]"));
    }

    @Test
    public void showsTheServersBannerAboveTheList() {
        assertEquals(View.VISIBLE, hub.headerBinding.bannerView.getVisibility());
        // The header's root is child 0 of the swipe refresh layout's parent, so the banner sits
        // above the list instead of scrolling inside it.
        assertEquals(0, ((ViewGroup) hub.swipeRefreshLayout.getParent()).indexOfChild(hub.headerBinding.getRoot()));
    }

    @Test
    public void aRowsDownloadButtonDownloadsItsGame() {
        // Wi-Fi is set on before the click, then the main looper runs once.
        Wifi.set(true);
        idle();
        HomeSingleMagicButton button = ((BaseGameInfoListAdapter.AppViewHolder) hub.recyclerView
                .findViewHolderForAdapterPosition(0)).binding.btnMagic;
        assertEquals(View.VISIBLE, button.getVisibility());
        // The day's first download click opens the permission guide.
        button.checkFirstRun();
        button.performClick();
        // The null check comes first because no file exists for hash1001 until the download has
        // started; the wait then lasts until it reaches STATE_FINISHED.
        waitFor(() -> DownloadManager.getDownloadFile("hash1001") != null
                && DownloadManager.getDownloadFile("hash1001").getState() == DownloadFile.STATE_FINISHED);
    }

    /**
     * RecyclerView gives no holder for a position it has not laid out, so the looper runs before
     * the lookup; the second idle lets the tap's effect settle.
     */
    private void tap(View list, int position) {
        idle();
        ((RecyclerView) list).findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /**
     * Example: two rows named 剑影江湖 and 机甲风暴 give "[剑影江湖, 机甲风暴]", the form the waits compare
     * against.
     */
    private String names() {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < hub.listAdapter.getItemCount(); i++) {
            names.add(((AppInfo) hub.listAdapter.getItem(i)).getAppName());
        }
        return names.toString();
    }

}
