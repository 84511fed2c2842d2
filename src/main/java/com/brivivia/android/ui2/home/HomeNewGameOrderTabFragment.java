/*
 * Shows an AppInfo list loaded by OrderTabPresenter and ties it to exposure tracking, inline video
 * and scrolling text. initView creates the ExposureTracker, attaches the scroll listener and binds
 * ExposureBinder; onDestroyView undoes all three and nulls the tracker, after which the exposure
 * helpers do nothing. Load successes and becoming visible refresh exposure, and scroll state
 * pauses or resumes it. Becoming invisible stops video and pauses exposure. Video and scroll-text
 * calls go through the adapter and print and swallow any exception.
 */
package com.brivivia.android.ui2.home;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.common.base.BaseAppListFragment;
import com.brivivia.android.common.helper.EmptyViewAdapter;
import com.brivivia.android.common.helper.JumpHelper;
import com.brivivia.android.ui.widget.player.VideoPlayerView;
import com.brivivia.android.ui2.home.adapter.HomeNewGameListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.ListContract;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.PageResult;

import tracking.ExposureBinder;

import exposure.ExposureTracker;

import presenter.OrderTabPresenter;

/**
 * Implements ExposureListener so this fragment can be passed to the ExposureTracker constructor in
 * initView, and OrderTabView so the presenter can call back.
 */
public class HomeNewGameOrderTabFragment extends BaseAppListFragment<OrderTabPresenter, AppInfo> implements ExposureTracker.ExposureListener,
        OrderTabPresenter.OrderTabView {

    public static HomeNewGameOrderTabFragment newInstance(String stateKey, String pageFlag) {
        HomeNewGameOrderTabFragment fragment = new HomeNewGameOrderTabFragment();
        fragment.initArgs(stateKey, pageFlag);
        return fragment;
    }

    /**
     * Created in initView and reset to null in onDestroyView. Every exposure helper below checks
     * for null, so calls outside that window do nothing.
     */
    public ExposureTracker exposureTracker;

    /**
     * Set by createAdapter. The video and scroll-text methods use it and tolerate it being null.
     */
    public HomeNewGameListAdapter adapter;

    /**
     * Asks the presenter to refresh; does nothing before the presenter exists.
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
        // With no adapter yet, falls back to releasing all videos through VideoPlayerView. Any
        // exception is printed and swallowed so the calling lifecycle method carries on.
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
        super.onInvisible();
        // Video stops before exposure pauses; neither is restarted in onVisible except the
        // scrolling text.
        stopVideo();
        exposurePause();
    }

    @Override
    public void onLoadSuccess(PageResult<AppInfo> pageResult, boolean hasMore) {
        // super runs first; only then is exposure refreshed and ExposureBinder updated for this
        // fragment.
        super.onLoadSuccess(pageResult, hasMore);
        exposureRefresh();
        ExposureBinder.update(HomeNewGameOrderTabFragment.this);
    }

    @Override
    public void onVisible(boolean first, boolean fromResume) {
        super.onVisible(first, fromResume);
        // Restarts the scrolling text and refreshes exposure, but does not restart video.
        startScrollText();
        exposureRefresh();
    }

    @Override
    public void onLoadMoreSuccess(PageResult<AppInfo> pageResult, boolean hasMore) {
        // Does the same follow-up as onLoadSuccess after each further page.
        super.onLoadMoreSuccess(pageResult, hasMore);
        exposureRefresh();
        ExposureBinder.update(HomeNewGameOrderTabFragment.this);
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

        // Teardown mirrors initView: unbind from ExposureBinder, detach the scroll listener, then
        // release the tracker and null it so later exposure calls become no-ops.
        ExposureBinder.unbind(HomeNewGameOrderTabFragment.this);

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
        // The tracker is named by this class's simple name and uses this fragment as its listener.
        // A new one is built each time the view is created.
        exposureTracker = new ExposureTracker(this, HomeNewGameOrderTabFragment.class.getSimpleName());

        // recyclerView is used here without a null check, so the base initView must have set it.
        recyclerView.addOnScrollListener(scrollListener);
        ExposureBinder.bind(HomeNewGameOrderTabFragment.this, recyclerView, getPageSource());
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
    public void onItemClick(int position, AppInfo data) {
        if (data == null) {
            return;
        }
        JumpHelper.openAppDetail(data.getAppId(), data.getAppName(), getPageSource());
    }

    public static class OrderTabListHelper extends EmptyViewAdapter<AppInfo> {

        public OrderTabListHelper(HomeNewGameOrderTabFragment fragment) {
            super(fragment.recyclerView, fragment.refreshLayout);
            setEmptyText("暂无游戏");
            setNoMoreText("本APP是有底线的");
        }
    }

    /**
     * A final field, so initView adds and onDestroyView removes the same listener instance.
     */
    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            // A drag stops and pauses exposure, and SETTLING does nothing, so after a fling the
            // tracker stays paused until IDLE resumes and refreshes it. Example: drag then release
            // into a fling gives DRAGGING (paused), SETTLING (still paused), IDLE (resumed and
            // refreshed).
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
        // The result is kept in the adapter field, so video and scroll-text calls reach the same
        // instance the base class uses.
        adapter = new HomeNewGameListAdapter(recyclerView, true,false,false,true,false
                ,
                new int[]{1,2,3});
        return adapter;

    }


    @Override
    public ListContract.ListAdapterHelper createListHelper() {
        return new OrderTabListHelper(this);
    }

    @Override
    public OrderTabPresenter createPresenter() {
        OrderTabPresenter presenter = new OrderTabPresenter(this);
        return presenter;
    }

}
