/*
 * Shows a list of BannerInfo rows from a generic ListPresenter whose params carry type 2. Each row
 * opens the detail page of its nested AppInfo. The view lifecycle drives exposure tracking:
 * initView creates the tracker, adds the scroll listener and binds ExposureBinder, and
 * onDestroyView reverses these and nulls the tracker. Scroll state, loads and visibility pause,
 * resume or refresh exposure. The banner adapter handles video and scrolling text, and those calls
 * swallow exceptions.
 */
package com.brivivia.android.ui2.home;

import android.util.ArrayMap;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.common.base.BaseAppListFragment;
import com.brivivia.android.common.entity.BannerInfo;
import com.brivivia.android.common.helper.EmptyViewAdapter;
import com.brivivia.android.common.helper.JumpHelper;
import com.brivivia.android.ui.widget.player.VideoPlayerView;
import com.brivivia.android.ui2.home.adapter.HomeNewGameBannerListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.ListContract;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.PageResult;

import tracking.ExposureBinder;

import exposure.ExposureTracker;

import com.brivivia.sdk.common.base.list.ListPresenter;

/**
 * Rows are BannerInfo, and the presenter is a plain ListPresenter set up in createPresenter, not a
 * dedicated presenter class.
 */
public class HomeNewGameRecentlyLaunchedFragment extends BaseAppListFragment<ListPresenter<BannerInfo>, BannerInfo> implements ExposureTracker.ExposureListener {

    public static HomeNewGameRecentlyLaunchedFragment newInstance(String stateKey, String pageFlag) {
        HomeNewGameRecentlyLaunchedFragment fragment = new HomeNewGameRecentlyLaunchedFragment();
        fragment.initArgs(stateKey, pageFlag);
        return fragment;
    }

    /**
     * Exists only between initView and onDestroyView. The exposure helpers null-check it, so they
     * are no-ops outside that span.
     */
    public ExposureTracker exposureTracker;
    /**
     * A banner list adapter, set in createAdapter and null-checked by every video and scroll-text
     * call.
     */
    public HomeNewGameBannerListAdapter adapter;

    /**
     * Triggers a presenter refresh, or nothing if the presenter has not been created.
     */
    public void reloadData() {
        if (presenter != null) {
            presenter.refresh();
        }
    }

    public void exposureRefresh() {
        if (exposureTracker == null) {
            return;
        }
        this.exposureTracker.refresh();
    }

    public void exposureResume() {
        if (exposureTracker == null) {
            return;
        }

        exposureTracker.resume();
    }

    public void exposurePause() {
        if (exposureTracker == null) {
            return;
        }

        exposureTracker.pause();
    }

    public void exposureStop() {
        if (exposureTracker == null) {
            return;
        }

        exposureTracker.stop();
    }

    @Override
    public void stopVideo() {
        // When the adapter is missing, every video is released through VideoPlayerView instead.
        // Errors are printed and not rethrown.
        try {
            if (adapter != null) {
                adapter.releaseVideos();
            } else {
                VideoPlayerView.releaseAllVideos();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onInvisible() {
        // Video is stopped before exposure is paused; nothing here touches the scrolling text.
        super.onInvisible();
        stopVideo();
        exposurePause();
    }

    @Override
    public void onLoadSuccess(PageResult<BannerInfo> pageResult, boolean hasMore) {
        super.onLoadSuccess(pageResult, hasMore);
        // Recomputes exposure and updates ExposureBinder only after super has handled the loaded
        // page.
        exposureRefresh();
        ExposureBinder.update(HomeNewGameRecentlyLaunchedFragment.this);
    }

    @Override
    public void onVisible(boolean first, boolean fromResume) {
        super.onVisible(first, fromResume);
        // On becoming visible, scrolling text restarts and exposure is refreshed; video stays
        // stopped.
        startScrollText();
        exposureRefresh();
    }

    @Override
    public void onLoadMoreSuccess(PageResult<BannerInfo> pageResult, boolean hasMore) {
        super.onLoadMoreSuccess(pageResult, hasMore);
        exposureRefresh();
        // Same exposure follow-up as the first page, repeated for each appended page.
        ExposureBinder.update(HomeNewGameRecentlyLaunchedFragment.this);
    }

    @Override
    public void stopScrollText() {
        try {
            if (adapter != null) {
                adapter.stopScroll();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void startScrollText() {
        try {
            if (adapter != null) {
                adapter.startScroll();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Unbinds, removes the scroll listener, then releases and nulls the tracker, reversing
        // initView's setup.
        ExposureBinder.unbind(HomeNewGameRecentlyLaunchedFragment.this);

        if (recyclerView != null) {
            recyclerView.removeOnScrollListener(scrollListener);
        }

        if (exposureTracker != null) {
            exposureTracker.release();
            exposureTracker = null;
        }
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        // The tracker gets this class's simple name as its label and this fragment as listener,
        // and is rebuilt each time the view is created.
        exposureTracker = new ExposureTracker(this, HomeNewGameRecentlyLaunchedFragment.class.getSimpleName());

        // No null check on recyclerView here, so the base initView has to provide it.
        recyclerView.addOnScrollListener(scrollListener);
        ExposureBinder.bind(HomeNewGameRecentlyLaunchedFragment.this, recyclerView, getPageSource());
    }

    @Override
    public void startVideo() {
        try {
            if (adapter != null) {
                adapter.playCurrentVideo();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public ListPresenter<BannerInfo> createPresenter() {
        // The numeric argument and the false flag go to ListPresenter unchanged; the only request
        // param is type with value 2.
        ListPresenter<BannerInfo> presenter = new ListPresenter<>(this, BannerInfo.class, 10109, false);
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("type", 2);
        presenter.setParams(params);
        return presenter;
    }

    @Override
    public void onItemClick(int position, BannerInfo data) {
        if (data == null) {
            return;
        }
        if (data.getAppInfo() == null) {
            return;
        }
        AppInfo appInfo = data.getAppInfo();
        JumpHelper.openAppDetail(appInfo.getAppId(), appInfo.getAppName(), getPageSource());
    }

    public static class RecentlyLaunchedListHelper extends EmptyViewAdapter<BannerInfo> {

        /**
         * Takes recyclerView and refreshLayout from the fragment as they stand when
         * createListHelper runs.
         */
        public RecentlyLaunchedListHelper(HomeNewGameRecentlyLaunchedFragment fragment) {
            super(fragment.recyclerView, fragment.refreshLayout);
            setEmptyText("暂无游戏");
            setNoMoreText("本APP是有底线的");
        }
    }

    /**
     * Kept in a final field so the instance added in initView is the one removed in onDestroyView.
     */
    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            // Dragging stops and pauses exposure; SETTLING is ignored, so a fling leaves exposure
            // paused until IDLE resumes and refreshes it.
            switch (newState) {
                case RecyclerView.SCROLL_STATE_IDLE:
                    exposureResume();
                    exposureRefresh();

                    break;

                case RecyclerView.SCROLL_STATE_DRAGGING:
                    exposureStop();
                    exposurePause();

                    break;

                case RecyclerView.SCROLL_STATE_SETTLING:
                    break;
            }
        }
    };

    @Nullable
    @Override
    public BaseRecyclerAdapter createAdapter() {
        // Uses the banner adapter and stores it in the field, so stopVideo, startVideo and the
        // scroll-text methods reach this instance.
        adapter = new HomeNewGameBannerListAdapter(recyclerView, true,true,true,false,true,
                new int[]{1,3,4});
        return adapter;

    }

    @Override
    public ListContract.ListAdapterHelper createListHelper() {
        return new RecentlyLaunchedListHelper(this);
    }
}
