/*
 * Shows a vertical list of home cards with pull-to-refresh, a loading, empty or error status
 * layout, and exposure tracking. After onViewCreated, initView registers five bus tags, builds the
 * exposure tracker and status helper, and then either renders cards cached in CardDataManager or
 * asks the presenter to refresh. The presenter callbacks onDataLoaded and onLoadFailed lead to
 * renderCards or showLoadError. Rendering, a return to scroll idle and any visibility change each
 * pause and then resume the tracker, and bus events for switched order cards report to it only
 * when that card is on screen. onDestroyView releases the tracker, releases the data manager
 * unless it is kept alive, and unregisters from the bus.
 */
package com.brivivia.android.ui2.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.databinding.AppFragmentHomeBaseCardviewBinding;
import com.brivivia.android.ui2.home.bean.CardBean;
import com.brivivia.android.ui2.home.widget.cardview.CalendarGameListCardView;
import com.brivivia.android.ui2.home.widget.cardview.NewGameOrderCardView;
import com.brivivia.android.ui2.home.widget.cardview.NewGameOrderNoBtnCardView;
import com.brivivia.android.ui2.home.widget.cardview.RankGameCardView;
import com.brivivia.android.ui2.home.widget.cardview.VerticalPicCardView;
import com.brivivia.android.ui2.home.widget.cardview.base.BaseCardView;
import com.brivivia.framework.base.BaseMvpFragment;

import tracking.ExposureBinder;

import card.CardDataManager;
import card.ExposureTracker;

import presenter.CardViewPresenter;

import bus.BusDispatcher;

import app.helper.StatusLayoutHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 备注：卡片流Fragment的公共基类
 */
public abstract class BaseCardViewFragment<P extends CardViewPresenter> extends BaseMvpFragment<P>
        implements CardViewPresenter.PresenterCallback, BusDispatcher.BusCallback, ExposureTracker.ExposureListener, ExposureTracker.ExposureStateListener {

    /**
     * Inflated in createContentView; every view access below goes through it, so those methods
     * assume the content view already exists.
     */
    private AppFragmentHomeBaseCardviewBinding binding;

    /**
     * Created in initView only when null, so a manager kept alive through onDestroyView is reused
     * and its cache is rendered at once; set to null when released.
     */
    private CardDataManager listHelper;

    /**
     * Rebuilt on every initView and set to null in onDestroyView; the exposure wrappers check for
     * null, so calls after teardown do nothing.
     */
    private ExposureTracker exposureHelper;

    /**
     * True while the list is not being dragged. The first DRAGGING report sets it false, so
     * repeated DRAGGING reports run the drag branch only once until IDLE sets it back.
     */
    private boolean scrollEnabled = true;

    /**
     * Switches the area between loading, content, empty and error states; it is created in
     * initView, before the first showLoading call.
     */
    private StatusLayoutHelper statusView;

    public BaseCardViewFragment() {
    }

    /**
     * Only this constructor passes both params to initArgs; the no-arg one skips it.
     */
    public BaseCardViewFragment(String title, String source) {
        initArgs(title, source);
    }

    @Override
    public View createContentView() {
        // Inflated without a parent, using the fragment's own inflater; the root becomes the
        // content view.
        binding = AppFragmentHomeBaseCardviewBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View contentView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(contentView, savedInstanceState);
        // Runs after the base view setup; initView needs binding, which createContentView filled
        // in earlier.
        initView();

        // 绑定曝光视图
        ExposureBinder.bind(this, binding.layoutCards);
    }

    public final void initView() {
        // 注册总线事件
        BusDispatcher.register(this, "BUS_TOPGAME_SCROLL_START");
        // 排行榜类型变化
        BusDispatcher.register(this, "BUS_CARDVIEW_CHANGE_RANK_TYPE");
        BusDispatcher.register(this, "BUS_NEW_GAME_ORDER_CARD_SWITCH_TYPE");
        BusDispatcher.register(this, "BUS_NEW_GAME_ORDER_CARD_NO_BTN_SWITCH_TYPE");
        BusDispatcher.register(this, "BUS_CALENDAR_GAME_ORDER_CARD_NO_BTN_SWITCH_TYPE");

        // 初始化曝光管理类
        exposureHelper = new ExposureTracker(this, getClass().getSimpleName(), this);

        // A manager that survived onDestroyView because it was kept alive is kept here, along with
        // its cached cards.
        if (listHelper == null) {
            listHelper = new CardDataManager(true);
        }

        statusView = new StatusLayoutHelper(binding.layoutStatus);

        // The refresh spinner cycles through these four colours.
        binding.swipeRefreshLayout.setColorSchemeResources(
                android.R.color.holo_blue_light,
                android.R.color.holo_green_light,
                android.R.color.holo_red_light, android.R.color.holo_purple
        );

        // 设置刷新指示器的位置
        binding.swipeRefreshLayout.setProgressViewOffset(false, 0, 250);

        // 设置触发下拉刷新需要的距离
        binding.swipeRefreshLayout.setDistanceToTriggerSync(100);

        // 下拉刷新监听器
        binding.swipeRefreshLayout.setOnRefreshListener(this::refreshData);

        // 滚动状态监听器
        binding.scrollView.setScrollStateChangeListener(this::handleScrollState);

        // 布局完成后，使内容区最小高度与刷新控件一致
        binding.swipeRefreshLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Gives the card container the refresh layout's height as its minimum, so a short
                // list or an empty state still fills the pull area.
                binding.layoutContent.setMinimumHeight(binding.swipeRefreshLayout.getHeight());
                // The listener removes itself after the first layout, so the height is copied once
                // and later size changes are not followed.
                binding.swipeRefreshLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        // Loading shows first. On the cache path renderCards replaces it right away; on the load
        // path it stays until the presenter calls back.
        statusView.showLoading();
        if (!listHelper.hasCache()) {   // 无页面缓存数据
            loadData();
        } else {    // 有页面缓存数据则直接渲染
            // The cached cards are copied into a new list before rendering; a null or empty cache
            // gives an empty list, which ends in the empty hint.
            List<CardBean> cacheData = listHelper.getCachedCards();
            List<CardBean> interceptedData = new ArrayList<>();
            if (cacheData != null && cacheData.size() > 0) {
                for (CardBean cardBean : cacheData) interceptedData.add(cardBean);
            }
            renderCards(interceptedData, true);
        }
    }

    @Override
    public void onDataLoaded(List<CardBean> datas) {
        // Network results are flagged as not from cache, unlike the cached path in initView.
        renderCards(datas, false);
    }

    // 添加卡片视图
    public final void renderCards(List<CardBean> datas, boolean fromCache) {
        // Clears the exposure binding before the card views are rebuilt.
        ExposureBinder.reset(this);

        if (listHelper != null) {
            // If the data manager has been released this step is skipped, but updateEmptyView
            // still runs on whatever children are left.
            listHelper.renderAll(getContext(), datas, binding.layoutCards, getClass().getSimpleName(),
                    fromCache, getSourceInfo());
        }
        updateEmptyView();

        // 重置状态
        pauseExposure();
        resumeExposure();
    }

    /**
     * 刷新数据
     */
    private void refreshData() {
        // The refresh listener can fire after the activity is finishing or the fragment is
        // detached; in that case no load starts.
        if (getActivity() == null || getActivity().isFinishing() || isDetached()) {
            return;
        }
        loadData();
    }

    public final void loadData() {
        // Unlike loadNextPage, this does not check presenter for null.
        presenter.refresh();
    }

    @Override
    public void onLoadMore() {
        loadNextPage();
    }

    @Override
    public void onLoadMoreRetry() {
        loadNextPage();
    }

    @Override
    public void onLoadFailed() {
        showLoadError();
    }

    /**
     * Does nothing without a presenter or data manager. When the data manager reports the end, it
     * tells the tracker there is no more data. Otherwise it calls the same presenter.refresh used
     * for a full reload.
     */
    public final void loadNextPage() {
        if (presenter == null) {
            return;
        }

        if (listHelper == null) {
            return;
        }

        if (listHelper.isLoadEnd()) {
            if (exposureHelper != null) exposureHelper.onNoMoreData();
            return;
        }
        presenter.refresh();
    }

    /**
     * 更新空视图
     */
    public final void updateEmptyView() {
        // Stops the spinner in both branches. For example, three rendered cards show the content
        // and footer, while zero children show the empty hint and hide the footer.
        binding.swipeRefreshLayout.setRefreshing(false);
        if (binding.layoutCards.getChildCount() > 0) {
            statusView.showContent();
            binding.layoutFooter.setVisibility(View.VISIBLE);
        } else {
            showEmptyHint();
            binding.layoutFooter.setVisibility(View.GONE);
        }
    }

    /**
     * 显示空视图
     */
    public void showEmptyHint() {
        if (statusView == null) {
            return;
        }
        // A null or empty subclass hint falls back to the status helper's default empty text.
        if (TextUtils.isEmpty(getLoadingHint())) {
            statusView.showEmpty();
        } else {
            statusView.showEmpty(getLoadingHint());
        }
    }

    /**
     * 重试加载
     */
    private void retryLoad(View view) {
        // Used as the error view's retry action: it shows the loading state again, then reloads.
        statusView.showLoading();
        loadData();
    }

    /**
     * 加载错误视图
     */
    public final void showLoadError() {
        // Ends the refresh spinner, shows the error view with retryLoad as its action, and hides
        // the footer.
        binding.swipeRefreshLayout.setRefreshing(false);
        statusView.showError(this::retryLoad);
        binding.layoutFooter.setVisibility(View.GONE);
    }

    @Override
    public void updateCardsVisibility() {
        // Only cards found inside the scroll view's visible area get setPageVisible(true); cards
        // outside keep their state. An exception is printed and ends the loop.
        try {
            for (int i = 0; i < binding.layoutCards.getChildCount(); i++) {
                View view = binding.layoutCards.getChildAt(i);
                if (view instanceof BaseCardView) {
                    BaseCardView cardView = ((BaseCardView) view);
                    boolean visible = cardView.isInsideParent(binding.layoutCards, binding.scrollView);
                    if (visible) {
                        cardView.setPageVisible(visible);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void startCards() {
        // Turns on auto-scroll for every BaseCardView child; stopCards below turns it off in the
        // same way. Other child views are skipped.
        try {
            for (int i = 0; i < binding.layoutCards.getChildCount(); i++) {
                View view = binding.layoutCards.getChildAt(i);
                if (view instanceof BaseCardView) {
                    BaseCardView cardView = ((BaseCardView) view);
                    cardView.setAutoScroll(true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void stopCards() {
        try {
            for (int i = 0; i < binding.layoutCards.getChildCount(); i++) {
                View view = binding.layoutCards.getChildAt(i);
                if (view instanceof BaseCardView) {
                    BaseCardView cardView = ((BaseCardView) view);
                    cardView.setAutoScroll(false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void pauseCards() {
        // Marks every card as not visible on the page, whatever its position.
        try {
            for (int i = 0; i < binding.layoutCards.getChildCount(); i++) {
                View view = binding.layoutCards.getChildAt(i);
                if (view instanceof BaseCardView) {
                    BaseCardView cardView = ((BaseCardView) view);
                    cardView.setPageVisible(false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void startRankCards() {
        // Only rank cards start auto-scrolling; other cards are left alone.
        try {
            for (int i = 0; i < binding.layoutCards.getChildCount(); i++) {
                View view = binding.layoutCards.getChildAt(i);
                if (view instanceof RankGameCardView) {
                    RankGameCardView cardView = ((RankGameCardView) view);
                    cardView.setAutoScroll(true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void startVerticalPicCards() {
        // Only vertical picture cards start auto-scrolling.
        try {
            for (int i = 0; i < binding.layoutCards.getChildCount(); i++) {
                View view = binding.layoutCards.getChildAt(i);
                if (view instanceof VerticalPicCardView) {
                    VerticalPicCardView cardView = ((VerticalPicCardView) view);
                    cardView.setAutoScroll(true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void startOrderCards() {
        // The three order-card types are marked visible on the page without checking whether they
        // are on screen.
        try {
            for (int i = 0; i < binding.layoutCards.getChildCount(); i++) {
                View view = binding.layoutCards.getChildAt(i);
                if (view instanceof NewGameOrderCardView) {
                    NewGameOrderCardView cardView = ((NewGameOrderCardView) view);
                    cardView.setPageVisible(true);
                } else if (view instanceof NewGameOrderNoBtnCardView) {
                    NewGameOrderNoBtnCardView cardView = ((NewGameOrderNoBtnCardView) view);
                    cardView.setPageVisible(true);
                } else if (view instanceof CalendarGameListCardView) {
                    CalendarGameListCardView cardView = ((CalendarGameListCardView) view);
                    cardView.setPageVisible(true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 处理滚动状态变化
     */
    private void handleScrollState(int scrollState) {
        // The state values are compared with RecyclerView's scroll constants. DRAGGING (first time
        // only) starts then stops exposure and tells cards the parent is scrolling. IDLE re-arms
        // the flag, pauses then resumes exposure, and tells cards scrolling ended. Other states
        // such as settling are ignored.
        if (scrollState == RecyclerView.SCROLL_STATE_DRAGGING) {

            if (scrollEnabled) {
                scrollEnabled = false;

                // 开始曝光
                startExposure();
                // 停止曝光
                stopExposure();

                // 通知所有卡片父布局正在滚动
                for (int i = 0; i < binding.layoutCards.getChildCount(); i++) {
                    View view = binding.layoutCards.getChildAt(i);
                    if (view instanceof BaseCardView) {
                        BaseCardView cardView = ((BaseCardView) view);
                        cardView.setParentScrollState(true);
                    }
                }
            }

        } else if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {

            scrollEnabled = true;

            // 暂停曝光
            pauseExposure();
            // 继续曝光
            resumeExposure();

            // 通知所有卡片父布局停止滚动
            for (int i = 0; i < binding.layoutCards.getChildCount(); i++) {
                View view = binding.layoutCards.getChildAt(i);
                if (view instanceof BaseCardView) {
                    BaseCardView cardView = ((BaseCardView) view);
                    cardView.setParentScrollState(false);
                }
            }
        }
    }

    /**
     * 顶部游戏开始滚动
     */
    public final void onTopGameScroll() {
        // Like the other bus handlers below, it does nothing once the tracker has been released.
        if (exposureHelper == null) {
            return;
        }
        exposureHelper.onTopScroll();
    }

    /**
     * 排行榜类型改变
     */
    public final void onRankTypeChanged() {
        if (exposureHelper == null) {
            return;
        }
        exposureHelper.onRankChanged();
    }

    /**
     * 滑动显示的新游预约卡片发生变化
     */
    public final void onNewGameOrderCardSwitched(NewGameOrderCardView cardView) {
        if (exposureHelper == null) {
            return;
        }
        if (cardView == null) {
            return;
        }
        // The tracker hears about the switch only when the switched card lies inside the visible
        // scroll area; the two handlers below use the same test.
        boolean hasSwitch = cardView.isInsideParent(binding.layoutCards, binding.scrollView);
        if (hasSwitch) {
            exposureHelper.onCardSwitched();
        }
    }

    /**
     * 滑动显示的新游预约卡片（无按钮）发生变化
     */
    public final void onNewGameOrderNoBtnCardSwitched(NewGameOrderNoBtnCardView cardView) {
        if (exposureHelper == null) {
            return;
        }
        if (cardView == null) {
            return;
        }
        boolean hasSwitch = cardView.isInsideParent(binding.layoutCards, binding.scrollView);
        if (hasSwitch) {
            exposureHelper.onCardSwitched();
        }
    }

    /**
     * 日历游戏卡片发生变化
     */
    public final void onCalendarCardSwitched(CalendarGameListCardView cardView) {
        if (exposureHelper == null) {
            return;
        }
        if (cardView == null) {
            return;
        }
        boolean hasSwitch = cardView.isInsideParent(binding.layoutCards, binding.scrollView);
        if (hasSwitch) {
            exposureHelper.onCardSwitched();
        }
    }

    @Override
    public void onVisible(boolean first, boolean fromResume) {
        // When the fragment becomes visible the tracker is started and then stopped, in that
        // order.
        super.onVisible(first, fromResume);
        // 开始曝光
        startExposure();
        // 停止曝光
        stopExposure();
    }

    @Override
    public void onVisibleChanged(boolean isVisible, boolean first) {
        // Every visibility change, shown or hidden, pauses and then resumes the tracker.
        super.onVisibleChanged(isVisible, first);
        // 暂停曝光
        pauseExposure();
        // 继续曝光
        resumeExposure();
    }

    @Override
    public void onBusCall(String busTag, Object... params) {
        // Matches the five tags registered in initView. The three switch tags take the card as the
        // first param; a value of another type becomes null, the handler ignores it, and exposure
        // is still paused afterwards.
        if ("BUS_TOPGAME_SCROLL_START".equals(busTag)) {
            onTopGameScroll();
        } else if ("BUS_CARDVIEW_CHANGE_RANK_TYPE".equals(busTag)) {
            onRankTypeChanged();
        } else if ("BUS_NEW_GAME_ORDER_CARD_SWITCH_TYPE".equals(busTag)) {
            // 滑动显示的新游预约卡片发生变化
            NewGameOrderCardView cardView = (params[0] instanceof NewGameOrderCardView) ?
                    (NewGameOrderCardView) params[0] : null;
            onNewGameOrderCardSwitched(cardView);
            pauseExposure();
        } else if ("BUS_NEW_GAME_ORDER_CARD_NO_BTN_SWITCH_TYPE".equals(busTag)) {
            // 滑动显示的新游预约卡片（无按钮）发生变化
            NewGameOrderNoBtnCardView cardView = (params[0] instanceof NewGameOrderNoBtnCardView) ?
                    (NewGameOrderNoBtnCardView) params[0] : null;
            onNewGameOrderNoBtnCardSwitched(cardView);
            pauseExposure();
        } else if ("BUS_CALENDAR_GAME_ORDER_CARD_NO_BTN_SWITCH_TYPE".equals(busTag)) {
            // 日历游戏卡片发生变化
            CalendarGameListCardView cardView = (params[0] instanceof CalendarGameListCardView) ?
                    (CalendarGameListCardView) params[0] : null;
            onCalendarCardSwitched(cardView);
            pauseExposure();
        }
    }

    @Override
    public void onDestroyView() {
        // Teardown runs after the base class has destroyed its view.
        super.onDestroyView();

        // 解除绑定曝光视图
        ExposureBinder.unbind(this);
        // 销毁曝光管理类
        if (exposureHelper != null) {
            exposureHelper.release();
            exposureHelper = null;
        }
        // 清理列表管理类
        if (listHelper != null && !listHelper.isKeepAlive()) {
            listHelper.release();
            listHelper = null;
        }
        // 移除监听器
        BusDispatcher.unregister(this);
    }

    /**
     * 开始曝光
     */
    public void startExposure() {
        if (exposureHelper == null) {
            return;
        }
        exposureHelper.start();
    }

    /**
     * 停止曝光
     */
    public void stopExposure() {
        if (exposureHelper == null) {
            return;
        }
        exposureHelper.stop();
    }

    /**
     * 暂停曝光
     */
    public void pauseExposure() {
        if (exposureHelper == null) {
            return;
        }
        exposureHelper.pause();
    }

    /**
     * 继续曝光
     */
    public void resumeExposure() {
        if (exposureHelper == null) {
            return;
        }
        exposureHelper.resume();
    }

    /**
     * Text for the empty state; null or empty uses the default empty text.
     */
    public abstract String getLoadingHint();

    /**
     * Lets subclasses reach the status helper; it is null before initView.
     */
    public StatusLayoutHelper getStatusView() {
        return statusView;
    }

    /**
     * Lets subclasses change views, as HomeDiscountFragment does with the footers; it is null
     * before createContentView.
     */
    public AppFragmentHomeBaseCardviewBinding getBinding() {
        return binding;
    }
}
