/*
 * Shows a row of ranking tabs, an optional strip of sub-classes for the selected tab, and that
 * tab's game list. initView registers bus events, builds the three lists and asks the presenter
 * for the tabs. onRankClassesLoaded picks a tab, and onRankClassSelected then shows cached games
 * or calls loadGames. onGamesLoaded caches each non-empty result by class id but shows it only if
 * that class is still selected. The current class, type and sub-class are static fields on
 * HomeRankPresenter, so every method that loads games reads that shared state. List scrolling
 * posts bus events back to this fragment, which pause and resume the exposure tracker.
 */
package com.brivivia.android.ui2.home;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.common.helper.EmptyViewAdapter;
import com.brivivia.android.common.helper.FeatureSwitch;
import com.brivivia.android.common.helper.JumpHelper;
import com.brivivia.android.databinding.AppFragmentHomeRankBinding;
import com.brivivia.android.ui2.home.adapter.BaseScrollTextAdapter;
import com.brivivia.android.ui2.home.adapter.HomeGameRankTitleAdapter;
import com.brivivia.android.ui2.home.adapter.HomeHorClassAdapter;
import com.brivivia.android.ui2.home.adapter.RankTabGameListAdapter;
import com.brivivia.android.ui2.home.bean.HomeGameClassBean;
import com.brivivia.android.ui2.home.bean.HomeRankClassBean;
import com.brivivia.android.ui2.home.helper.ScrollLinearLayoutManger;
import com.brivivia.framework.base.BaseMvpFragment;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.AppInfo;

import bus.BusDispatcher;

import app.config.AppContext;

import dialog.ClassPickerDialog;

import exposure.ExposureTracker;

import java.util.ArrayList;
import java.util.List;

import presenter.HomeRankPresenter;

import app.helper.StatusLayoutHelper;

import tracking.ActionTracker;
import tracking.ExposureBinder;
import app.common.DimenUtils;

public class HomeRankFragment extends BaseMvpFragment<HomeRankPresenter> implements HomeRankPresenter.RankView, ExposureTracker.ExposureListener, HomeHorClassAdapter.OnHorClassClickListener, BusDispatcher.BusCallback, HomeGameRankTitleAdapter.OnRankTitleClickListener, BaseRecyclerAdapter.ItemClickListener<AppInfo> {

    /**
     * A compile-time switch. When false, initView registers nothing, but onDestroyView still
     * unregisters.
     */
    public static final boolean busEnabled = true;

    /**
     * These events are posted by scrollListener and handled by this fragment's own onBusCall once
     * initView has registered them.
     */
    public static final String SCROLL_START_EVENT = "BUS_HOME_RANK_GAME_SCROLL_START";
    public static final String SCROLL_STOP_EVENT = "BUS_HOME_RANK_GAME_SCROLL_STOP";
    /**
     * This list is owned by the fragment and passed to titleAdapter, so setSelected on these beans
     * is what the title row shows.
     */
    public final ArrayList<HomeRankClassBean> rankClasses = new ArrayList<>();
    public HomeHorClassAdapter classAdapter;
    public RankTabGameListAdapter tabGameAdapter;
    public HomeGameRankTitleAdapter titleAdapter;

    /**
     * Holds only non-empty results, keyed by rank class id, and a newer result for the same id
     * replaces the old one. The sub-class id is not part of the key.
     */
    public final ArrayMap<Integer, List<AppInfo>> appCache = new ArrayMap<>();

    /**
     * Null when the selected tab has no class config. onSubClassIndexSelected indexes into it by
     * position.
     */
    public List<HomeGameClassBean> subClasses;
    //状态视图切换
    public StatusLayoutHelper stateLayout;

    public HomeRankClassBean selectedClass;

    public ExposureTracker exposureTracker;

    public AppFragmentHomeRankBinding binding;

    @Override
    public HomeRankPresenter createPresenter() {
        return new HomeRankPresenter(this);
    }


    @Override
    public void onGamesLoadFailed(String message, int classId, int type) {
        binding.refreshLayout.setRefreshing(false);
        showErrorState(false);
    }

    @Override
    public void onLoadStart() {

    }

    @Override
    public void onRequestFailed(String message) {
        // Passing true makes the retry reload the tab list.
        showErrorState(true);

    }

    @Override
    public void onClassesLoaded(HomeGameClassBean first, HomeGameClassBean second, HomeGameClassBean third) {

    }

    @Override
    public void onGamesLoadStart() {

    }

    public final void showErrorState(boolean isClassError) {
        // The retry callback keeps isClassError, so one error view can retry either step.
        stateLayout.showError(v -> {
            onErrorRetry(isClassError, v);
        });
    }

    private void selectRankClass(int position) {
        // Runs after a 50 ms delay from selectClassById, so the highlight is applied after the
        // scroll has started.
        updateSelectedClass(position);
        pauseImageLoading();
    }

    private void showClassPicker(View v) {
        // Does nothing when the tab has no sub-classes or the fragment is detached from its
        // activity.
        if (subClasses == null || subClasses.isEmpty()) {
            return;
        }
        if (getActivity() == null) {
            return;
        }
        // The dialog gets the current sub-class list and a bus action name to report the choice
        // with.
        ClassPickerDialog dialog = new ClassPickerDialog(getActivity(), subClasses, "BUS_NOTIFY_RANK_CLASS_POS");
        dialog.show();
    }

    private void onErrorRetry(boolean isClassError, View v) {
        // Shows the loading view before retrying, so the error view goes away at once.
        stateLayout.showLoading();
        if (isClassError) {
            loadClassList();
        } else {
            loadGames();
        }
    }

    public static HomeRankFragment newInstance(String title, String subTitle) {
        HomeRankFragment homeLatestChildFragment = new HomeRankFragment();
        homeLatestChildFragment.initArgs(title, subTitle);
        return homeLatestChildFragment;
    }

    @Override
    public View createContentView() {
        binding = AppFragmentHomeRankBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    public final void initTitleList() {
        ScrollLinearLayoutManger linearLayoutManger = new ScrollLinearLayoutManger(getContext());
        linearLayoutManger.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rvTitleTabs.setLayoutManager(linearLayoutManger);
        titleAdapter = new HomeGameRankTitleAdapter(this);
        binding.rvTitleTabs.setAdapter(titleAdapter);
    }

    public final void initClassAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(AppContext.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.classRv.setLayoutManager(linearLayoutManager);
        classAdapter = new HomeHorClassAdapter(this);
        // The left padding is 3 dp converted to pixels. Under the alt theme, the selected color is
        // set and the normal color is replaced.
        classAdapter.setPaddingLeft(DimenUtils.dpToPx(3.0F));
        classAdapter.setNormalTextColor(AppContext.getContext().getResources().getColor(R.color.ppx_text_title));
        if(FeatureSwitch.isAltThemeEnabled()) {
            classAdapter.setSelectedTextColor(AppContext.getContext().getResources().getColor(R.color.app_theme_controls_color));
            classAdapter.setNormalTextColor(AppContext.getContext().getResources().getColor(R.color.ppx_text_desc));
        }
        binding.classRv.setAdapter(classAdapter);

        binding.rlShowMoreClass.setOnClickListener(this::showClassPicker);
    }

    public final void initTabList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.gameListRv.setLayoutManager(linearLayoutManager);
        // Clicks come back to onItemClick. Scroll state changes go to scrollListener, which turns
        // them into bus events.
        tabGameAdapter = new RankTabGameListAdapter(true, binding.gameListRv);
        tabGameAdapter.setItemClickListener(this);
        binding.gameListRv.setAdapter(tabGameAdapter);
        binding.gameListRv.addOnScrollListener(scrollListener);
    }

    public final void loadClassList() {
        stateLayout.showLoading();
        // The result arrives through onRankClassesLoaded, or through onRequestFailed on failure.
        presenter.loadRankClasses();
    }

    public final void loadGames() {
        // Reads the static class, type and sub-class ids, so callers must set those before calling
        // this.
        presenter.loadGames(HomeRankPresenter.selectedClassId, HomeRankPresenter.selectedType, HomeRankPresenter.selectedSubClassId);
        stateLayout.showLoading();
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void updateSelectedClass(int selectPos) {
        // Marks only the bean at selectPos; a position out of range clears every highlight. With
        // four tabs and selectPos 2, only index 2 becomes selected.
        for (int i = 0; i < rankClasses.size(); i++) {
            HomeRankClassBean bean = rankClasses.get(i);
            bean.setSelected(i == selectPos);
        }
        titleAdapter.notifyDataSetChanged();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        // Exposure tracking is bound to the game list once all views and adapters have been built.
        ExposureBinder.bind(this, binding.gameListRv);
    }

    private void onRefresh() {
        // Skips showLoading because the refresh spinner is already showing. onGamesLoaded or
        // onGamesLoadFailed turns the spinner off.
        presenter.loadGames(HomeRankPresenter.selectedClassId, HomeRankPresenter.selectedType, HomeRankPresenter.selectedSubClassId);
    }

    public final void initView() {
        if (busEnabled) {
            BusDispatcher.register(this, SCROLL_START_EVENT);
            BusDispatcher.register(this, SCROLL_STOP_EVENT);
            BusDispatcher.register(this, "BUS_HOME_RANK_CHANGE_TAB_BY_CLASS_ID");
        }
        binding.refreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_green_light, android.R.color.holo_red_light, android.R.color.holo_purple);
        // The refresh indicator ends 250 px from the top.
        binding.refreshLayout.setProgressViewOffset(false, 0, 250);
        binding.refreshLayout.setEnabled(true);
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        // Must be created before any list shows data. pauseImageLoading and resumeImageLoading
        // only null-check it.
        exposureTracker = new ExposureTracker(this, HomeRankFragment.class.getSimpleName());
        // stateLayout must exist before loadClassList, which calls showLoading on it.
        stateLayout = new StatusLayoutHelper(binding.refreshLayout);
        stateLayout.setBackgroundColor(getContext().getResources().getColor(R.color.ppx_view_bg_f5));
        initTitleList();
        initClassAdapter();
        initTabList();
        // Tabs are requested last, so every adapter exists when the result arrives.
        loadClassList();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the exposure binding and every bus registration made in initView, so scroll events
        // no longer reach a destroyed view.
        ExposureBinder.unbind(this);
        BusDispatcher.unregister(this);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onRankClassesLoaded(final List<HomeRankClassBean> classes) {
        // A null or empty tab list hides the title row and shows the empty state in place of the
        // games.
        if (classes == null || classes.isEmpty()) {
            binding.rvTitleTabs.setVisibility(View.GONE);
            showEmpty();
            return;
        }
        binding.rvTitleTabs.setVisibility(View.VISIBLE);
        stateLayout.showContent();
        // The list is copied into the fragment's own list, so later changes to the caller's list
        // have no effect here.
        rankClasses.clear();
        rankClasses.addAll(classes);
        titleAdapter.clear();
        titleAdapter.setData(rankClasses);
        titleAdapter.notifyDataSetChanged();
        // Restores the tab whose id matches the static selectedClassId. With tab ids [5, 8, 9] and
        // selectedClassId 8, this gives position 1. findClassPosition also sets selectedType as a
        // side effect.
        int selectedPos = findClassPosition(rankClasses, HomeRankPresenter.selectedClassId);
        if (selectedPos < 0) {
            selectedPos = 0;
        }
        // Selects the tab first, which loads its games, and then updates the highlight.
        onRankClassSelected(selectedPos, classes.get(selectedPos));
        updateSelectedClass(selectedPos);
    }

    @Override
    public void onGamesLoaded(List<AppInfo> list, int classId, int type) {
        binding.refreshLayout.setRefreshing(false);
        // A response for a class that is no longer selected is cached but not shown. If the user
        // moves from class 5 to class 8 while 5 is loading, 5's list is stored and the screen
        // stays on 8.
        if (list != null && !list.isEmpty()) {
            //按排行分类缓存
            appCache.put(classId, list);
            if (classId != HomeRankPresenter.selectedClassId) {
                return;
            }
            showGames(appCache.get(classId));
            return;
        }
        // Empty results are not cached, and they show the empty state only for the selected class.
        if (classId == HomeRankPresenter.selectedClassId) {
            showEmpty();
        }
    }

    @Override
    public void onRankClassSelected(int selectPos, HomeRankClassBean rankClassBean){
        try {
            // Set before trackPage, so buildPageTitle already uses the new tab's title.
            selectedClass = rankClassBean;
            ExposureBinder.trackPage(this, binding.gameListRv, buildPageTitle());
            //刷新游戏列表
            HomeRankPresenter.selectedClassId = rankClassBean.getId();
            HomeRankPresenter.selectedType = rankClassBean.getType();
            //刷新分类列表
            showSubClasses(selectPos);
            //查询列表
            List<AppInfo> rankGameItems = subClasses == null ? appCache.get(HomeRankPresenter.selectedClassId) : null;
            if (rankGameItems != null && !rankGameItems.isEmpty()) {
                showGames(rankGameItems);
            } else {
                loadGames();
            }
            //刷新排行进行track
            ActionTracker.trackRankClassSelected(getPageName(), rankClassBean.getTitle(), selectPos);
        }catch (Exception e) {
            // Any exception is only printed, so the steps that ran before it stay applied.
            e.printStackTrace();
        }
    }

    public final void showGames(List<AppInfo> list) {
        // Exposure state is cleared before the list is swapped, so exposures are counted again for
        // the new items.
        ExposureBinder.reset(this);
        stateLayout.showContent();

        if (list == null || list.size() <= 0) {
            showEmpty();
        } else {
            tabGameAdapter.clear();
            tabGameAdapter.setData(list);
            // Exposure is paused while the list jumps back to the top. It resumes when a later
            // scroll reaches idle.
            pauseImageLoading();
            try {
                binding.gameListRv.scrollToPosition(0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void showSubClasses(int pos) {
        //刷新分类列表
        final List<HomeGameClassBean> classes = rankClasses.get(pos).getClassConfig();
        if (classes == null || classes.isEmpty()) {
            subClasses = null;
            binding.llRankClass.setVisibility(View.GONE);
            HomeRankPresenter.selectedSubClassId = "";
            return;
        }
        subClasses = classes;

        binding.llRankClass.setVisibility(View.VISIBLE);
        //选择第一个
        for (int i = 0; i < subClasses.size(); i++) {
            HomeGameClassBean classBean = subClasses.get(i);
            classBean.setSelected(i == 0);
        }
        HomeRankPresenter.selectedSubClassId = subClasses.get(0).getClassId();
        classAdapter.clear();
        classAdapter.setData(subClasses);
    }

    public final void showEmpty() {
        if (stateLayout != null) {
            // Builds a new empty view each time. The null check covers calls made before initView
            // has created stateLayout.
            View emptyView = EmptyViewAdapter.buildEmptyView(binding.contentLl, "暂无游戏", AppContext.getContext().getResources().getColor(R.color.transparent));
            stateLayout.showEmpty(emptyView);
        }
    }

    @Override
    public void onItemClick(int position, AppInfo data) {
        if (data == null) {
            return;
        }
        // Finds the current tab only to build the detail page's source title. Without a tab, the
        // title falls back and no click is tracked.
        int selectedPos = findClassPosition(rankClasses, HomeRankPresenter.selectedClassId);
        HomeRankClassBean rankClassBean = null;
        if (selectedPos >= 0 && selectedPos < rankClasses.size()) {
            rankClassBean = rankClasses.get(selectedPos);
        }
        JumpHelper.openAppDetail(data.getAppId(), data.getAppName(), buildShareTitle(rankClassBean));
        if (rankClassBean != null) {
            ActionTracker.trackRankGameClick(getPageName(), rankClassBean.getTitle(), position);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onSubClassIndexSelected(int pos) {
        try {
            //分类
            if (binding.llRankClass.getVisibility() == View.VISIBLE) {
                classAdapter.notifyDataSetChanged();
                binding.classRv.smoothScrollToPosition(pos);
                HomeRankPresenter.selectedSubClassId = subClasses.get(pos).getClassId();
                loadGames();
            }
        }catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onClassSelected(HomeGameClassBean classBean) {
        // No reload is started while the presenter is null.
        if (presenter != null) {
            HomeRankPresenter.selectedSubClassId = classBean.getClassId();
            loadGames();
        }
    }

    @Override
    public void onGroupClassSelected(HomeGameClassBean firstClass, HomeGameClassBean secondClass, HomeGameClassBean typeClass) {
        // The first non-null of the three classes is used, in the order first, second, type.
        onClassSelected(firstClass != null ? firstClass : secondClass != null ? secondClass : typeClass);
    }

    @Override
    public boolean isClickBlocked() {
        // Item clicks are blocked while a pull-to-refresh is running.
        return binding != null && binding.refreshLayout != null && binding.refreshLayout.isRefreshing();
    }

    /**
     * Dragging pauses exposure tracking and idle resumes it. Other states post nothing.
     */
    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Dragging posts SCROLL_START_EVENT and idle posts SCROLL_STOP_EVENT; onBusCall
            // decides what each one triggers.
            switch (newState) {
                case RecyclerView.SCROLL_STATE_DRAGGING:
                    BusDispatcher.post(SCROLL_START_EVENT);
                    break;
                case RecyclerView.SCROLL_STATE_IDLE:
                    BusDispatcher.post(SCROLL_STOP_EVENT);
                    break;
            }

        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

        }
    };

    public final void pauseImageLoading() {
        // The null check allows calls before initView has created the tracker.
        if (exposureTracker == null) {
            return;
        }
        exposureTracker.pause();
    }

    public final void resumeImageLoading() {
        if (exposureTracker == null) {
            return;
        }
        exposureTracker.resume();
    }

    @Override
    public void startScrollText() {
        // Forwards to the game list adapter, if it exists, to start its scrolling text.
        BaseScrollTextAdapter adapter = this.tabGameAdapter;
        if (adapter != null) {
            adapter.startScroll();
        }
    }

    @Override
    public void stopScrollText() {
        BaseScrollTextAdapter adapter = this.tabGameAdapter;
        if (adapter != null) {
            adapter.stopScroll();
        }
    }

    @Override
    public void onBusCall(String action, Object... args) {
        if (SCROLL_START_EVENT.equals(action)) {
            pauseImageLoading();
        } else if (SCROLL_STOP_EVENT.equals(action)) {
            resumeImageLoading();
        } else if("BUS_HOME_RANK_CHANGE_TAB_BY_CLASS_ID".equals(action)) {
            // A change-tab event must carry an Integer as its first argument. Anything else is
            // ignored.
            if(args == null || args.length <= 0) {
                return;
            }
            Object o = args[0];
            if(o instanceof Integer) {
                int classId = (Integer) o;
                selectClassById(classId);
            }
        }
    }

    public void selectClassById(int classId) {
        // Acts on the first tab whose id matches. Ids of zero or less do not change the static
        // selectedClassId here.
        if(rankClasses == null || rankClasses.size() <= 0) {
            return;
        }
        for(int i = 0; i < rankClasses.size(); i++) {
            try {
                HomeRankClassBean classBean = rankClasses.get(i);
                if(classBean == null) {
                    continue;
                }
                if(classBean.getId() == classId) {
                    if(classId > 0) {
                        HomeRankPresenter.selectedClassId = classId;
                    }
                    HomeRankPresenter.selectedType = classBean.getType();
                    onRankClassSelected(i, classBean);
                    //需要定位
                    try {
                        // Scrolls the title row to the chosen tab. A failure there is printed and
                        // does not stop the selection.
                        binding.rvTitleTabs.smoothScrollToPosition(i);
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                    int finalI = i;
                    // The highlight and the exposure pause are applied 50 ms later on the title
                    // row's message queue.
                    binding.rvTitleTabs.postDelayed(() -> {
                        selectRankClass(finalI);
                    }, 50);
                    break;
                }
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final String buildShareTitle(HomeRankClassBean rankClassBean) {
        // Joins the page name and the tab title with "》". Page "Home" and tab "Top" give
        // "Home》Top". A null tab uses the fallback label instead.
        String title = "";
        if (rankClassBean != null) {
            title = getPageName() + "》" + rankClassBean.getTitle();
        } else {
            title = getPageName() + "》" + "未知分类";
        }
        return title;
    }

    //查找位置
    public final int findClassPosition(ArrayList<HomeRankClassBean> rankClasses, int selectedClassId) {

        // Returns 0 for id -1, an empty list or no match, so callers land on the first tab. A
        // match also sets the static selectedType.
        int position = 0;
        if (selectedClassId == -1 || rankClasses == null || rankClasses.size() <= 0) {
            return position;
        }
        for (int i = 0; i < rankClasses.size(); i++) {
            HomeRankClassBean classBean = rankClasses.get(i);
            if (classBean == null) {
                continue;
            }
            if (selectedClassId == classBean.getId()) {
                HomeRankPresenter.selectedType = classBean.getType();
                position = i;
                break;
            }
        }
        return position;
    }

    public String buildPageTitle() {
        // With no tab selected, only the page name is used. Otherwise the base class's page name
        // is joined to the tab title with "》".
        if (selectedClass == null) {
            return getPageName();
        }
        return super.getPageName() + "》" + selectedClass.getTitle();
    }


}
