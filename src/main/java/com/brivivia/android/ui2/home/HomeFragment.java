package com.brivivia.android.ui2.home;

import android.os.Bundle;
import android.os.Parcel;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brivivia.android.R;
import com.brivivia.android.common.helper.AppPreferences;
import com.brivivia.android.ui.activity.MainActivity;
import com.brivivia.android.ui2.home.adapter.HomeTabAdapter;
import com.brivivia.android.ui2.home.bean.HomeDataCache;
import com.brivivia.android.ui2.home.bean.HomeTabInfo;
import com.brivivia.android.ui2.home.bean.HomeTopTabCache;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.base.BaseFragment;
import com.brivivia.sdk.common.utils.KeyValueStore;
import com.brivivia.sdk.ui.adapter.MainFragmentPagerAdapter;

import java.util.ArrayList;

import bus.BusDispatcher;
import presenter.SplashPresenter;
import startup.CompleteDispatcher;

/**
 * 首页 tab: a strip of top tabs over a pager of one page per tab, by the tab's type (1 推荐,
 * 2 a web page, 3 新游, 4 必玩 cards, 5 折扣, 6 排行, 7 预约). The tabs come from HomeDataCache,
 * else from the last start's cache, else one 推荐 tab: the home is never empty. Each tab change
 * tells the main screen whether the recommend page shows. On the first start a one-tap guide
 * covers the page; closing it marks the guide shown and completes the start (CompleteDispatcher).
 */
public class HomeFragment extends BaseFragment implements BusDispatcher.BusCallback {

    public static final String BUS_VIEWPAGER_LIMIT_FULL = "BUS_CHANGE_HOME_VIEWPAGER_LIMIT_FULL";

    public RecyclerView tabsView;
    public ViewPager viewPager;
    public View guideView;
    public final HomeTabAdapter tabAdapter = new HomeTabAdapter();
    public final ArrayList<HomeTabInfo> topTabs = new ArrayList<>();
    public final ArrayList<Fragment> fragments = new ArrayList<>();
    public MainFragmentPagerAdapter pagerAdapter;
    /**
     * Bumped with each new tab set, so the pager does not take a page of the old set for the
     * same position.
     */
    public int tabGeneration;
    public int currentTab;
    public int pendingTab = -1;

    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        fragment.initArgs("首页", "主界面");
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_fragment_home;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tabsView = view.findViewById(R.id.rv_tabs);
        viewPager = view.findViewById(R.id.view_pager);
        guideView = view.findViewById(R.id.layout_main_pager_guide);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        tabsView.setLayoutManager(layoutManager);
        tabAdapter.setItemClickListener((position, item) -> selectSubTab(position));
        tabsView.setAdapter(tabAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                onTabChanged(position);
            }
        });
        setTabs(loadTabs());
        BusDispatcher.register(this, BUS_VIEWPAGER_LIMIT_FULL);
        if (!AppPreferences.getInstance().isShowedMainPagerGuide()) {
            guideView.setVisibility(View.VISIBLE);
            guideView.setOnClickListener(v -> closeGuide());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusDispatcher.unregister(this);
    }

    public final void closeGuide() {
        guideView.setVisibility(View.GONE);
        AppPreferences.getInstance().setShowedMainPagerGuide(true);
        CompleteDispatcher.complete();
    }

    public static ArrayList<HomeTabInfo> loadTabs() {
        if (HomeDataCache.homeTabInfos != null && !HomeDataCache.homeTabInfos.isEmpty()) {
            return new ArrayList<>(HomeDataCache.homeTabInfos);
        }
        try {
            Parcel p = KeyValueStore.getInstance(BaseApplication.getAppContext())
                    .getParcel(SplashPresenter.KEY_TOP_TAB_DATA);
            if (p != null) {
                HomeTopTabCache cache = HomeTopTabCache.CREATOR.createFromParcel(p);
                if (cache.getHomeTabInfos() != null && !cache.getHomeTabInfos().isEmpty()) {
                    return new ArrayList<>(cache.getHomeTabInfos());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    /**
     * The page of a top tab; null for a type this app does not show (or a web tab without a link).
     */
    public final Fragment createTabFragment(HomeTabInfo info) {
        String title = info.getTabName();
        String source = getPageName();
        switch (info.getType()) {
            case HomeTabInfo.TYPE_REC:
                return HomeRecommendFragment.newInstance(title, source);
            case HomeTabInfo.TYPE_GAME_WEB:
                return TextUtils.isEmpty(info.getWebUrl()) ? null : WebTabFragment.newInstance(title, source, info.getWebUrl());
            case HomeTabInfo.TYPE_NEWGAME:
                return HomeNewUiNewGameFragment.newInstance(title, source);
            case HomeTabInfo.TYPE_MUSTPLAY:
                return CommonCardViewFragment.newInstance("mustplay", HomeTabInfo.TYPE_MUSTPLAY, title, source);
            case HomeTabInfo.TYPE_DISCOUNT:
                return HomeDiscountFragment.newInstance(title, source);
            case 6:
                return HomeRankFragment.newInstance(title, source);
            case HomeTabInfo.TYPE_ORDER_GAME:
                return HomeNewGameOrderNewUiTabFragment.newInstance(title, source);
            case 8:
                // The new-game classes (最近发布, 开始测试, 开放预约) over their lists.
                return HomeNewGameFragment.newInstance(title, source);
            default:
                return null;
        }
    }

    /**
     * Shows these tabs (those of a known type); without any, one 推荐 tab.
     */
    public final void setTabs(ArrayList<HomeTabInfo> tabs) {
        int keepType = currentTab < topTabs.size() ? topTabs.get(currentTab).getType() : HomeTabInfo.TYPE_REC;
        ArrayList<HomeTabInfo> shown = new ArrayList<>();
        ArrayList<Fragment> pages = new ArrayList<>();
        for (HomeTabInfo info : tabs) {
            Fragment page = info == null ? null : createTabFragment(info);
            if (page != null) {
                shown.add(info);
                pages.add(page);
            }
        }
        if (shown.isEmpty()) {
            HomeTabInfo info = new HomeTabInfo();
            info.setType(HomeTabInfo.TYPE_REC);
            info.setTabName("推荐");
            shown.add(info);
            pages.add(createTabFragment(info));
        }
        topTabs.clear();
        topTabs.addAll(shown);
        fragments.clear();
        fragments.addAll(pages);
        tabGeneration++;
        final int generation = tabGeneration;
        if (pagerAdapter != null) {
            viewPager.setAdapter(null);
        }
        pagerAdapter = new MainFragmentPagerAdapter(new FragmentManager(getChildFragmentManager()), fragments) {
            @Override
            public long getItemId(int position) {
                return generation * 1000L + position;
            }
        };
        pagerAdapter.clear();
        viewPager.setAdapter(pagerAdapter);
        tabAdapter.setData(topTabs);
        int select = 0;
        for (int i = 0; i < topTabs.size(); i++) {
            if (topTabs.get(i).getType() == keepType) {
                select = i;
                break;
            }
        }
        if (pendingTab >= 0) {
            select = Math.min(pendingTab, topTabs.size() - 1);
            pendingTab = -1;
        }
        viewPager.setCurrentItem(select, false);
        onTabChanged(select);
    }

    public final void onTabChanged(int position) {
        if (position < 0 || position >= topTabs.size()) {
            return;
        }
        currentTab = position;
        for (int i = 0; i < topTabs.size(); i++) {
            topTabs.get(i).setSelected(i == position);
        }
        tabAdapter.notifyDataSetChanged();
        tabsView.scrollToPosition(position);
        // Posted, so that pages just added have their views when they hear it.
        boolean recommend = topTabs.get(position).getType() == HomeTabInfo.TYPE_REC;
        viewPager.post(() -> BusDispatcher.post(MainActivity.CURR_IS_RECOMMEND_PAGE_MSG, recommend));
    }

    public ArrayList<HomeTabInfo> getTopTabs() {
        return new ArrayList<>(topTabs);
    }

    public void updateTopTabs(ArrayList<HomeTabInfo> tabs) {
        if (viewPager == null) {
            return;
        }
        setTabs(tabs == null ? new ArrayList<>() : tabs);
    }

    /**
     * Selects the top tab at this index; -1 keeps the current one. Before the page is built the
     * index is kept for when it is.
     */
    public void selectSubTab(int index) {
        if (index < 0) {
            return;
        }
        if (viewPager == null || topTabs.isEmpty()) {
            pendingTab = index;
            return;
        }
        int select = Math.min(index, topTabs.size() - 1);
        if (select == viewPager.getCurrentItem()) {
            onTabChanged(select);
        } else {
            viewPager.setCurrentItem(select);
        }
    }

    /**
     * A second tap on the home bottom tab: the recommend page scrolls back to its top.
     */
    public void refreshTab() {
        if (viewPager == null || currentTab >= fragments.size()) {
            return;
        }
        Fragment page = fragments.get(currentTab);
        if (page instanceof HomeRecommendFragment) {
            ((HomeRecommendFragment) page).scrollToTop();
        }
    }

    @Override
    public void onBusCall(String tag, Object... args) {
        if (BUS_VIEWPAGER_LIMIT_FULL.equals(tag) && viewPager != null && !fragments.isEmpty()) {
            viewPager.setOffscreenPageLimit(fragments.size());
        }
    }

    /**
     * A web top tab: the tab's page in a WebView.
     */
    public static class WebTabFragment extends BaseFragment {

        public static final String KEY_URL = "key_url";

        public static WebTabFragment newInstance(String title, String source, String url) {
            WebTabFragment fragment = new WebTabFragment();
            fragment.initArgs(title, source);
            fragment.getArguments().putString(KEY_URL, url);
            return fragment;
        }

        @Override
        public View createContentView() {
            WebView webView = new WebView(getActivity());
            webView.setWebViewClient(new WebViewClient());
            webView.getSettings().setJavaScriptEnabled(true);
            webView.loadUrl(getArguments().getString(KEY_URL));
            return webView;
        }
    }
}
