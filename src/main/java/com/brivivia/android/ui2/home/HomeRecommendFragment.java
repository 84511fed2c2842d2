/*
 * Builds the home recommend page as a vertical stack of card views inside a pull-to-refresh scroll
 * view, fed by presenter callbacks and by a CardDataManager cache that can outlive the view. On
 * start it renders cached cards at once or asks the presenter for the first page; later pages,
 * empty results and failures come back through the view callbacks, which render through the cache
 * and then update the loading, content, empty or error state. An ExposureTracker is paused and
 * stopped while the user drags, while the page is hidden and around card switches, and resumed and
 * started again afterwards. Scroll position drives the host activity's bottom bar through the
 * shared resumed, scrolled and topBarShown flags.
 */
package com.brivivia.android.ui2.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import app.common.EventBus;
import app.helper.StatusLayoutHelper;

import com.brivivia.android.common.helper.JumpHelper;
import com.brivivia.android.databinding.AppFragmentHomeRecommendBinding;
import com.brivivia.android.ui.activity.MainActivity;
import com.brivivia.android.ui2.home.bean.CardBean;
import com.brivivia.android.ui2.home.widget.HomeRecommendMoreFooter;
import com.brivivia.android.ui2.home.widget.StateListenerNestedScrollView;
import com.brivivia.android.ui2.home.widget.cardview.CalendarGameListCardView;
import com.brivivia.android.ui2.home.widget.cardview.NewGameOrderCardView;
import com.brivivia.android.ui2.home.widget.cardview.NewGameOrderNoBtnCardView;
import com.brivivia.android.ui2.home.widget.cardview.RankGameCardView;
import com.brivivia.android.ui2.home.widget.cardview.VerticalPicCardView;
import com.brivivia.android.ui2.home.widget.cardview.base.BaseCardView;
import com.brivivia.framework.base.BaseMvpFragment;
import com.brivivia.sdk.common.utils.CommonUtils;
import com.brivivia.sdk.common.utils.KeyValueStore;
import com.scwang.smart.refresh.header.MaterialHeader;

import tracking.ExposureBinder;

import tracking.ActionTracker;

import java.util.ArrayList;
import java.util.List;

import log.Logger;

import card.CardDataManager;
import card.ExposureTracker;

import mvp.HomeRecommendPresenter;

import data.LoadTracker;
import data.RecommendJsonParser;

import bus.BusDispatcher;
import utils.NetworkHelper;
import toast.ToastUtils;

import app.config.AppContext;
import core.MainThreadHandler;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * APP 首页-推荐
 */
public class HomeRecommendFragment extends BaseMvpFragment<HomeRecommendPresenter>
        implements View.OnClickListener, HomeRecommendPresenter.HomeRecommendView, BusDispatcher.BusCallback, ExposureTracker.ExposureListener, ExposureTracker.ExposureStateListener {

    //数据缓存
    public CardDataManager dataCache;
    // 页面状态 View
    public StatusLayoutHelper pageStateView;

    /**
     * Set true in onVisible and false in onInvisible; scroll handling only touches the bottom bar
     * while it is true, and exposure is only restarted after a render when it is true.
     */
    public boolean resumed;
    /**
     * Assigned in createContentView; every later method reads views through it, so they assume the
     * content view already exists.
     */
    public AppFragmentHomeRecommendBinding binding;
    //曝光统计
    public ExposureTracker exposureTracker;

    //底部栏显示状态
    public boolean scrolled = false;
    /**
     * Records whether setBottomBarVisible(true) has already been called since the view last left
     * scrollY 0, so the call is made once per departure rather than on every scroll tick.
     */
    public boolean topBarShown = false;
    /**
     * True while no drag is in progress; it stops repeated drag-start states from pausing tracking
     * and notifying the cards again.
     */
    public boolean cardScrollEnabled = true;


    @Override
    public void onClick(View v) {
    }

    //创建一个新的HomeRecommendFragment对象
    public static HomeRecommendFragment newInstance(String key, String value) {
        HomeRecommendFragment fragment = new HomeRecommendFragment();
        // The key and value go to initArgs on the fresh instance before it is handed to the
        // caller.
        fragment.initArgs(key, value);
        return fragment;
    }

    //获取view
    @Override
    public View createContentView() {
        // The binding is kept so that every method reaches the views through it; the root is
        // returned to the base class as the content view.
        binding = AppFragmentHomeRecommendBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    //onViewCreated里执行初始化
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView reads binding.cardContainer and the other views, so it must run after the
        // content view exists; ExposureBinder is bound to the same container afterwards.
        initView();

        ExposureBinder.bind(this, binding.cardContainer);
    }

    public final void initView() {
        // Each registered tag is dispatched in onBusCall, and all registrations are dropped by
        // BusDispatcher.unregister in onDestroyView.
        BusDispatcher.register(this, "BUS_TOPGAME_SCROLL_START");
        BusDispatcher.register(this, "BUS_CARDVIEW_CHANGE_RANK_TYPE");
        
        // 注册卡片切换事件
        BusDispatcher.register(this, "BUS_NEW_GAME_ORDER_CARD_SWITCH_TYPE");
        BusDispatcher.register(this, "BUS_NEW_GAME_ORDER_CARD_NO_BTN_SWITCH_TYPE");
        BusDispatcher.register(this, "BUS_CALENDAR_GAME_ORDER_CARD_NO_BTN_SWITCH_TYPE");
        
        // Enables layout transitions on the header so that its changes in size are animated.
        EventBus.getInstance().enableLayoutTransition(binding.headerView, true);
        
        // 初始化ExposureTracker
        exposureTracker = new ExposureTracker(this, HomeRecommendFragment.class.getSimpleName(), this);
        
        // A cache that survived an earlier view is reused; onDestroyView only clears it when it is
        // not keep-alive, which lets the check below show cards without waiting for a request.
        if (null == dataCache) {
            dataCache = new CardDataManager(true);
        }

        CommonUtils.setupActivity(getActivity());
        //加载中/缺省页 状态
        pageStateView = new StatusLayoutHelper(binding.statusView);

        // 上拉加载/下拉刷新 SmartRefresh
        binding.refreshLayout.setEnableAutoLoadMore(false);
        // With auto load-more off but load-more on, onBottomSlideUp only runs when the user
        // actually pulls up at the bottom.
        binding.refreshLayout.setEnableLoadMore(true);
        MaterialHeader header = new MaterialHeader(getContext());
        header.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_green_light,
                android.R.color.holo_red_light, android.R.color.holo_purple);
        binding.refreshLayout.setRefreshHeader(header);
        binding.refreshLayout.setRefreshFooter(HomeRecommendMoreFooter.create());
        // Pulling up does not page in more data; onBottomSlideUp switches tabs instead, while
        // pulling down reloads through onPullDownRefresh.
        binding.refreshLayout.setOnLoadMoreListener(this::onBottomSlideUp);
        binding.refreshLayout.setOnRefreshListener(this::onPullDownRefresh);

        //滚动监听
        binding.scrollView.setScrollStateChangeListener(this::onScrollStateChanged);

        binding.scrollView.setOnScrollChangeListener(new StateListenerNestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Scroll events that arrive while the page is hidden leave the bottom bar and the
                // flags unchanged.
                if (resumed) {
                    try {
                        MainActivity activity = (MainActivity) getActivity();
                        if (activity != null) {
                            // 处于初始位置
                            if (scrollY == 0) {
                                // Back at the top the bar is hidden and topBarShown is cleared so
                                // that the next departure shows it again; for example, scrolling 0
                                // to 40 shows it once, 40 to 80 makes no call, and returning to 0
                                // hides it.
                                activity.setBottomBarVisible(false);
                                topBarShown = false;
                            } else {
                                // 已滚动离开顶部
                                if (!topBarShown) {
                                    activity.setBottomBarVisible(true);
                                    topBarShown = true;
                                }
                            }
                        }
                        // Updated even when the activity is null; restoreBottomBar later uses this
                        // value.
                        scrolled = scrollY > 0;
                    } catch (Exception e) {
                        // The cast to MainActivity throws if the host is another activity; the
                        // exception is printed and the scroll is otherwise ignored.
                        e.printStackTrace();
                    }
                }
            }
        });

        // 监听SmartRefreshLayout布局完成事件，让顶部视图的最小高度与其一致
        ViewTreeObserver vto = binding.refreshLayout.getViewTreeObserver();
        // The listener removes itself on its first layout pass, so the header's minimum height is
        // copied only once.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 获取SmartRefreshLayout的高度
                int refreshLayoutHeight = binding.refreshLayout.getHeight();

                // Giving the header at least the refresh layout's height makes it fill the visible
                // area even when it holds little content.
                binding.headerView.setMinimumHeight(refreshLayoutHeight);

                // 移除监听器，避免重复执行
                binding.refreshLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        // Loading is shown on both paths; the cached path replaces it right away through
        // showRecommendList and updatePageState.
        pageStateView.showLoading();
        if (!dataCache.hasCache()) {
            // 无数据，请求后台接口
            presenter.loadFirstPage();
        } else {
            // 有数据，不需要等接口，直接拿缓存显示
            List<CardBean> cacheList = dataCache.getCachedCards();
            // The cached cards are copied into a new list before rendering; a null or empty cache
            // yields an empty list, which leads to the empty page.
            ArrayList<CardBean> list = new ArrayList<>();
            if (cacheList != null && cacheList.size() > 0) {
                for (int i = 0; i < cacheList.size(); i++) {
                    list.add(cacheList.get(i));
                }
            }
            // Passing true marks this render as coming from the cache, unlike the network path in
            // onLoadAllSuccess.
            showRecommendList(list, true);
        }
    }


    //延迟通知首页ViewPager
    public final void scheduleViewPagerLimitReset() {
        // Every updatePageState schedules this, so the limit message is sent one second after each
        // render.
        MainThreadHandler.postDelayed(() -> postViewPagerLimitFull(), 1000L);
    }

    //通知首页ViewPager放开页面缓存限制
    public static void postViewPagerLimitFull() {
        BusDispatcher.post("BUS_CHANGE_HOME_VIEWPAGER_LIMIT_FULL");
    }

    /**
     * 滚动 滑动
     * @param newState 当前滑动状态
     */
    private void onScrollStateChanged(int newState) {
        // State 1 starts a drag and state 0 ends scrolling; other states change nothing.
        if (newState == 1) {
            // Repeated drag-start states are ignored until an idle state sets the flag back to
            // true.
            if (!cardScrollEnabled) {
                return;
            }
            cardScrollEnabled = false;

            // 开始拖动：暂停曝光统计，并通知卡片父布局正在滚动
            pauseExposureTracking();
            // Both switches are used, pause and stop, matching the resume and start pair in the
            // idle branch.
            pauseExposureRefresh();
            // Only BaseCardView children are told about the parent scroll state; other children
            // are skipped.
            for (int j = 0; j < binding.cardContainer.getChildCount(); j++) {
                View childAt = binding.cardContainer.getChildAt(j);
                if (childAt instanceof BaseCardView) {
                    ((BaseCardView) childAt).setParentScrollState(true);
                }
            }
        } else if (newState == 0) {
            // Re-arms the drag guard so that the next drag pauses tracking again.
            cardScrollEnabled = true;

            // 停止滚动：恢复曝光统计，并通知卡片父布局已停止滚动
            resumeExposureTracking();
            resumeExposureRefresh();
            for (int j = 0; j < binding.cardContainer.getChildCount(); j++) {
                View childAt = binding.cardContainer.getChildAt(j);
                if (childAt instanceof BaseCardView) {
                    ((BaseCardView) childAt).setParentScrollState(false);
                }
            }
        }
    }

    // 加载失败页 继续尝试重新加载
    private void onRetryClick(View view) {
        // 显示加载中状态
        pageStateView.showLoading();
        // 重新请求推荐列表数据
        showLoadingState();
    }

    // 下拉刷新
    private void onPullDownRefresh(RefreshLayout refreshLayout) {
        // Refresh is skipped when the activity is missing or finishing or the fragment is
        // detached; the header is then not finished here.
        if (getActivity() != null && !getActivity().isFinishing() && !isDetached()) {
            // 重新请求数据
            showLoadingState();
            // 通知刷新应用数据
            BusDispatcher.post("MSG_REFRESH_APP_DATA");
        }
    }

    // 上拉加载
    private void onBottomSlideUp(RefreshLayout refreshLayout) {
        // The footer is closed at once because no data is loaded; the gesture is tracked and tab 2
        // of the main screen is opened instead.
        binding.refreshLayout.finishLoadMore();
        ActionTracker.track("主界面", "游戏大厅", "首页底部向上滑动");
        JumpHelper.openMainTab(2, null);
    }

    //移除其他监听
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Tracker, cache and bus listeners are torn down together; a keep-alive cache is the only
        // piece kept for the next view.
        ExposureBinder.unbind(this);

        if (exposureTracker != null) {
            exposureTracker.release();
            // Nulling the tracker makes every exposure helper a no-op for callbacks that arrive
            // after the view is gone.
            exposureTracker = null;
        }
        if (dataCache != null && !dataCache.isKeepAlive()) {
            dataCache.release();
            dataCache = null;
        }

        // Drops all five tags registered in initView so that bus events no longer reach a
        // destroyed view.
        BusDispatcher.unregister(this);
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
        // 页面不可见：暂停曝光统计
        pauseExposureTracking();
        pauseExposureRefresh();
        // Cleared after pausing, so scroll events and later renders no longer restart exposure or
        // change the bottom bar.
        resumed = false;
    }

    //resume
    @Override
    public void onVisible(boolean first, boolean fromResume) {
        super.onVisible(first, fromResume);

        // 页面可见：恢复曝光统计
        resumeExposureTracking();
        resumeExposureRefresh();
        // Set after resuming; later renders also restart exposure only while this is true.
        resumed = true;
    }

    //BUS_callback
    @Override
    public void onBusCall(String tag, Object... params) {
        // Scrolling the top game list and changing the rank type only notify the tracker; the
        // three card-switch tags also resume tracking afterwards.
        if ("BUS_TOPGAME_SCROLL_START".equals(tag)) {
            pauseTopGameExposure();

        } else if ("BUS_CARDVIEW_CHANGE_RANK_TYPE".equals(tag)) {
            pauseRankExposure();

        } else if ("BUS_NEW_GAME_ORDER_CARD_SWITCH_TYPE".equals(tag)) {
            //卡片切换后，基于卡片是否在屏幕内通知曝光统计
            onNewGameOrderCardSwitch(params[0] instanceof NewGameOrderCardView ? (NewGameOrderCardView) params[0] : null);
            // Tracking is resumed whether or not the switched card was on screen or of the
            // expected type.
            resumeExposureTracking();

        } else if ("BUS_NEW_GAME_ORDER_CARD_NO_BTN_SWITCH_TYPE".equals(tag)) {
            //卡片切换后，基于卡片是否在屏幕内通知曝光统计
            onNewGameOrderNoBtnCardSwitch(params[0] instanceof NewGameOrderNoBtnCardView ? (NewGameOrderNoBtnCardView) params[0] : null);
            resumeExposureTracking();

        }else if ("BUS_CALENDAR_GAME_ORDER_CARD_NO_BTN_SWITCH_TYPE".equals(tag)) {
            //卡片切换后，基于卡片是否在屏幕内通知曝光统计
            onCalendarCardSwitch(params[0] instanceof CalendarGameListCardView ? (CalendarGameListCardView) params[0] : null);
            resumeExposureTracking();

        }
    }

    /**
     * 顶部游戏开始滚动时通知曝光统计
     */
    public final void pauseTopGameExposure() {
        // exposureTracker is null before initView and after onDestroyView, so events arriving then
        // are dropped; every helper below uses the same guard.
        if (exposureTracker == null) {
            return;
        }
        exposureTracker.onTopScroll();
    }

    //首页排行榜切换类型时通知曝光统计
    public final void pauseRankExposure() {
        if (exposureTracker == null) {
            return;
        }
        exposureTracker.onRankChanged();
    }

    //暂停曝光统计
    public void pauseExposureTracking() {
        if (exposureTracker == null) {
            return;
        }
        exposureTracker.pause();
    }

    //恢复曝光统计
    public void resumeExposureTracking() {
        if (exposureTracker == null) {
            return;
        }
        exposureTracker.resume();
    }

    //暂停刷新曝光
    public void pauseExposureRefresh() {
        // pause and resume are one switch, stop and start a second; the fragment always changes
        // both together.
        if (exposureTracker == null) {
            return;
        }
        exposureTracker.stop();
    }

    //恢复刷新曝光
    public void resumeExposureRefresh() {
        if (exposureTracker == null) {
            return;
        }
        exposureTracker.start();
    }

    /**
     * 卡片切换后，若卡片在屏幕内则通知曝光统计
     */
    public final void onNewGameOrderCardSwitch(NewGameOrderCardView view) {

        if (exposureTracker == null) {
            return;
        }
        // A bus parameter of another type arrives here as null and is ignored.
        if (view == null) return;

        //卡片在可见区域内时通知曝光统计
        boolean isInScreen = view.isInsideParent(binding.cardContainer, binding.scrollView);
        // The card is checked against both the card container and the scroll view, so a switch in
        // an off-screen card is not reported.
        if (isInScreen) {
            exposureTracker.onCardSwitched();
        }
    }

    /**
     * Same steps as onNewGameOrderCardSwitch, for the no-button order card.
     */
    public final void onNewGameOrderNoBtnCardSwitch(NewGameOrderNoBtnCardView view) {

        if (exposureTracker == null) {
            return;
        }
        if (view == null) return;

        //卡片在可见区域内时通知曝光统计
        boolean isInScreen = view.isInsideParent(binding.cardContainer, binding.scrollView);
        if (isInScreen) {
            exposureTracker.onCardSwitched();
        }
    }

    /**
     * Same steps as onNewGameOrderCardSwitch, for the calendar game list card.
     */
    public final void onCalendarCardSwitch(CalendarGameListCardView view) {

        if (exposureTracker == null) {
            return;
        }
        if (view == null) return;

        //卡片在可见区域内时通知曝光统计
        boolean isInScreen = view.isInsideParent(binding.cardContainer, binding.scrollView);
        if (isInScreen) {
            exposureTracker.onCardSwitched();
        }
    }

    //数据为空时尝试使用缓存
    @Override
    public void onRecommendDataEmpty() {
        Logger.log("==>首页推荐页数据为空，尝试获取缓存。");
        // Fallback order: the stored full data, then the stored first page, then an error page
        // with a request for the other pages.
        boolean isSuccess = false;

        // Exceptions from reading, parsing or rendering are only logged; if one is thrown after
        // isSuccess became true, no error page follows.
        try {
            //先尝试获取全部缓存
            String data = KeyValueStore.getInstance(AppContext.getContext())
                    .getString("KEY_HOME_LOAD_HOME_RECOMMEND_REFRESH_ALL_DATA");
            if (!TextUtils.isEmpty(data)) {
                List<CardBean> list = RecommendJsonParser.parseCards(data);

                //缓存解析成功的话直接用
                if (list != null && list.size() > 0) {
                    // The full cache is rendered as a complete network list through
                    // onLoadAllSuccess, not flagged as cache.
                    isSuccess = true;
                    Logger.log("==>首页推荐页数据为空，获取全部缓存 成功。");
                    onLoadAllSuccess(list);
                }
            }

            //拿不到的话再尝试第一页缓存
            if (!isSuccess) {
                data = KeyValueStore.getInstance(AppContext.getContext())
                        .getString("KEY_HOME_LOAD_HOME_RECOMMEND_PART_ONE_DATA");
                if (!TextUtils.isEmpty(data)) {
                    List<CardBean> list = RecommendJsonParser.parseCards(data);
                    if (list != null && list.size() > 0) {
                        isSuccess = true;
                        Logger.log("==>首页推荐页数据为空，获取第一页缓存 成功。");
                        // The first page is rendered with an empty message; onLoadFirstPageSuccess
                        // then passes "" on to loadOtherPages.
                        onLoadFirstPageSuccess(list, "");
                    }
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
            Logger.log("==>首页推荐页数据获取缓存异常， e=" + e.getMessage());
        }

        if (!isSuccess) {
            Logger.log("==>首页推荐页数据为空，没有缓存 showPageError。");
            // The other pages are still requested even though the error page is shown next.
            presenter.loadOtherPages("");
            showErrorPage();
        }
    }

    @Override
    public void onLoadOtherPageSuccess(List<CardBean> list) {
        // 数据缓存和渲染
        if (dataCache != null) {
            // The list is handed to the cache together with the container, this class's simple
            // name and the page source, which render it there.
            dataCache.renderOtherPage(getContext(), list, binding.cardContainer, this.getClass().getSimpleName(), getPageSource());
        }
        // Ends the refresh and chooses content or empty from the container's child count after the
        // render.
        updatePageState();
        // A render that happens while the page is hidden does not start exposure; onVisible
        // restarts it later.
        if (resumed) {
            resumeExposureTracking();
            resumeExposureRefresh();
        }
    }

    // 更新页面状态
    public final void updatePageState() {
        // Also closes any pull-down refresh still running, so every render or failure that comes
        // here stops the header.
        binding.refreshLayout.finishRefresh();
        // The choice depends only on whether the container holds children, not on the size of the
        // list just rendered.
        if (binding.cardContainer.getChildCount() > 0) {
            pageStateView.showContent();
            binding.bottomView.setVisibility(View.VISIBLE);
        } else {
            pageStateView.showEmpty("界面搭建中，敬请期待");
            binding.bottomView.setVisibility(View.GONE);
        }
        // Each state update also schedules the delayed ViewPager limit message.
        scheduleViewPagerLimitReset();
    }

    @Override
    public void onLoadAllSuccess(List<CardBean> list) {
        showRecommendList(list, false);
    }

    @Override
    public void onLoadFirstPageSuccess(List<CardBean> list, String msg) {
        // Exposure bindings are reset before the first page replaces what the container showed.
        ExposureBinder.reset(this);

        if (dataCache != null) {
            //渲染第一页数据
            dataCache.renderFirstPage(getContext(), list, binding.cardContainer, this.getClass().getSimpleName(), getPageSource());
            LoadTracker.notifyChanged();
        }
        // Content is shown at once, but the refresh header and the bottom view are only updated
        // when the other pages succeed or fail.
        pageStateView.showContent();
        // The message is passed on unchanged to the request for the remaining pages.
        presenter.loadOtherPages(msg);
    }

    @Override
    public void onLoadOtherPageFailed(boolean isLoadNearPageView) {
        // When true the whole page turns into the error page; when false the rest is rendered with
        // a null list and the first page stays on screen.
        if (isLoadNearPageView) {
            // 其他页数据加载失败，显示错误页
            Logger.log("==>首页推荐页onLoadOtherPageFailed  showPageError。");
            showErrorPage();
        } else {
            if (dataCache != null) {
                dataCache.renderOtherPage(getContext(), null, binding.cardContainer, this.getClass().getSimpleName(), getPageSource());
            }

            updatePageState();
        }
    }

    @Override
    public HomeRecommendPresenter createPresenter() {
        return new HomeRecommendPresenter(this);
    }

    //显示数据给UI界面
    public final void showRecommendList(List<CardBean> list, boolean isCache) {
        // Same flow as onLoadFirstPageSuccess, but the whole list is rendered in one call and the
        // page state updated right away.
        ExposureBinder.reset(this);

        if (dataCache != null) {
            dataCache.renderAll(getContext(), list, binding.cardContainer, this.getClass().getSimpleName(), isCache, getPageSource());
            LoadTracker.notifyChanged();
        }
        updatePageState();
        if (resumed) {
            resumeExposureTracking();
            resumeExposureRefresh();
        }
    }

    //预约类卡片设为页面可见
    @Override
    public void showOrderCards() {
        // Only the three order card types are marked page-visible; other cards are untouched.
        try {
            for (int i = 0; i < binding.cardContainer.getChildCount(); i++) {
                View childAt = binding.cardContainer.getChildAt(i);
                if (childAt instanceof NewGameOrderCardView) {
                    NewGameOrderCardView card = (NewGameOrderCardView) childAt;
                    card.setPageVisible(true);
                } else if (childAt instanceof NewGameOrderNoBtnCardView) {
                    NewGameOrderNoBtnCardView card = (NewGameOrderNoBtnCardView) childAt;
                    card.setPageVisible(true);
                    
                } else if (childAt instanceof CalendarGameListCardView) {
                    CalendarGameListCardView card = (CalendarGameListCardView) childAt;
                    card.setPageVisible(true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void startVerticalPicScroll() {
        // Only VerticalPicCardView children start auto scroll.
        try {
            for (int i = 0; i < binding.cardContainer.getChildCount(); i++) {
                View childAt = binding.cardContainer.getChildAt(i);
                if (childAt instanceof VerticalPicCardView) {
                    ((VerticalPicCardView) childAt).setAutoScroll(true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideAllCards() {
        // Every BaseCardView is marked not page-visible, whatever its position on screen.
        try {
            for (int j = 0; j < binding.cardContainer.getChildCount(); j++) {
                View childAt = binding.cardContainer.getChildAt(j);
                if (childAt instanceof BaseCardView) {
                    ((BaseCardView) childAt).setPageVisible(false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void startAllCardScroll() {
        // Auto scroll is started on every BaseCardView child; stopAllCardScroll below is the
        // matching switch-off.
        try {
            for (int j = 0; j < binding.cardContainer.getChildCount(); j++) {
                View childAt = binding.cardContainer.getChildAt(j);
                if (childAt instanceof BaseCardView) {
                    ((BaseCardView) childAt).setAutoScroll(true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void stopAllCardScroll() {
        try {
            for (int j = 0; j < binding.cardContainer.getChildCount(); j++) {
                View childAt = binding.cardContainer.getChildAt(j);
                if (childAt instanceof BaseCardView) {
                    ((BaseCardView) childAt).setAutoScroll(false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void startRankCardScroll() {
        // Only RankGameCardView children start auto scroll.
        try {
            for (int j = 0; j < binding.cardContainer.getChildCount(); j++) {
                View childAt = binding.cardContainer.getChildAt(j);
                if (childAt instanceof RankGameCardView) {
                    ((RankGameCardView) childAt).setAutoScroll(true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showVisibleCards() {
        // Cards found inside the scroll view are set visible; cards outside keep their earlier
        // state instead of being set hidden.
        try {
            for (int j = 0; j < binding.cardContainer.getChildCount(); j++) {
                View childAt = binding.cardContainer.getChildAt(j);
                if (childAt instanceof BaseCardView) {
                    boolean isInsideParent = ((BaseCardView) childAt).isInsideParent(binding.cardContainer, binding.scrollView);
                    if (isInsideParent) {
                        ((BaseCardView) childAt).setPageVisible(isInsideParent);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies the last recorded scroll state to the bottom bar and then clears it, so a second
     * call hides the bar.
     */
    public void restoreBottomBar(){
        try {
            MainActivity mainActivity = (MainActivity) getActivity();
            if (mainActivity != null) {
                mainActivity.setBottomBarVisible(scrolled);
                scrolled = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Nothing happens when already at the top; otherwise LoadTracker is notified after the jump.
     */
    public void scrollToTop(){
        try {
            if (binding.scrollView.getScrollY() == 0){
                //已经在顶部，不进行操作
                return;
            }
            binding.scrollView.scrollTo(0, 0);
            LoadTracker.notifyChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoadFailed() {
        //加载失败处理
        if (!NetworkHelper.isConnected()) {
            //无网络时处理
            binding.refreshLayout.finishRefresh();
            ToastUtils.show("无法连接网络，请检查您的网络设置");
            if (pageStateView.statusView != null && pageStateView.statusView.getVisibility() == View.VISIBLE) {
                showErrorPage();
            }
        } else {
            //网络请求失败页
            showErrorPage();
        }
    }

    // 显示加载错误页面
    public final void showErrorPage() {
        // Stops the refresh, installs onRetryClick as the retry action and hides the bottom view.
        binding.refreshLayout.finishRefresh();
        pageStateView.showError(view ->
                onRetryClick(view)
        );
        binding.bottomView.setVisibility(View.GONE);
    }

    //请求数据
    public final void showLoadingState() {
        // Only asks the presenter for data; the page state is changed by the callers, as
        // onRetryClick does.
        presenter.requestData();
    }

    //检查加载更多
    public final void checkAndLoadMore() {
        // With cards still pending in the cache the tracker shows them; only when none are pending
        // is new data requested.
        if (presenter == null) {
            return;
        }
        if (dataCache == null) {
            return;
        }
        if (!dataCache.hasPendingCards()) {
            presenter.requestData();
        } else {
            if (exposureTracker != null) {
                exposureTracker.showPendingCards();
            }
        }
    }

    @Override
    public void onLoadMore() {
        // onLoadMore and onReachEnd both go through checkAndLoadMore and share its presenter and
        // cache guards.
        checkAndLoadMore();
    }

    @Override
    public void onReachEnd() {
        checkAndLoadMore();
    }
}
