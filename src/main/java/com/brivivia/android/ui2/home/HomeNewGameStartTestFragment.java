/*
 * Lists AppInfo rows from a ListPresenter created with an empty params map, and opens the app
 * detail page on tap. Exposure tracking follows the view: initView builds the tracker, adds the
 * scroll listener and binds ExposureBinder, and onDestroyView removes all of it and nulls the
 * tracker. Loads and becoming visible refresh exposure, dragging pauses it, and idle resumes it.
 * Becoming invisible stops video and pauses exposure. Adapter calls for video and scrolling text
 * catch and print any exception.
 */
package com.brivivia.android.ui2.home;

import android.util.ArrayMap;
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

import com.brivivia.sdk.common.base.list.ListPresenter;

/**
 * Implements ExposureListener so the tracker built in initView can report to this fragment.
 */
public class HomeNewGameStartTestFragment extends BaseAppListFragment<ListPresenter<AppInfo>, AppInfo> implements ExposureTracker.ExposureListener {

    public static HomeNewGameStartTestFragment newInstance(String stateKey, String pageFlag) {
        HomeNewGameStartTestFragment fragment = new HomeNewGameStartTestFragment();
        fragment.initArgs(stateKey, pageFlag);
        return fragment;
    }

    /**
     * Lives from initView to onDestroyView. The null checks in the exposure helpers turn calls
     * outside that range into no-ops.
     */
    public ExposureTracker exposureTracker;

    /**
     * Assigned in createAdapter. Every video and scroll-text call checks it for null first.
     */
    public HomeNewGameListAdapter adapter;

    /**
     * Refreshes through the presenter when it exists; otherwise does nothing.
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
        // The VideoPlayerView fallback runs only when no adapter exists. Exceptions are printed
        // and swallowed so onInvisible continues to exposurePause.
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
        stopVideo();
        exposurePause();
    }

    @Override
    public void onLoadSuccess(PageResult<AppInfo> pageResult, boolean hasMore) {
        super.onLoadSuccess(pageResult, hasMore);
        exposureRefresh();
        // Called after super, so exposure and ExposureBinder see the result of the base class
        // handling the page.
        ExposureBinder.update(HomeNewGameStartTestFragment.this);
    }

    @Override
    public void onVisible(boolean first, boolean fromResume) {
        super.onVisible(first, fromResume);
        // Visibility brings back scrolling text and an exposure refresh; video is left to
        // startVideo.
        startScrollText();
        exposureRefresh();
    }

    @Override
    public void onLoadMoreSuccess(PageResult<AppInfo> pageResult, boolean hasMore) {
        super.onLoadMoreSuccess(pageResult, hasMore);
        exposureRefresh();
        // Repeats the onLoadSuccess follow-up for each extra page.
        ExposureBinder.update(HomeNewGameStartTestFragment.this);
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

        // Reverse of initView: unbind, remove the scroll listener, release the tracker, then null
        // it.
        ExposureBinder.unbind(HomeNewGameStartTestFragment.this);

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
        // The tracker's label is this class's simple name. A fresh tracker is made on each view
        // creation, after onDestroyView has released the last one.
        exposureTracker = new ExposureTracker(this, HomeNewGameStartTestFragment.class.getSimpleName());

        // recyclerView must already be set by the base initView, since it is not null-checked
        // here.
        recyclerView.addOnScrollListener(scrollListener);
        ExposureBinder.bind(HomeNewGameStartTestFragment.this, recyclerView, getPageSource());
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
    public ListPresenter<AppInfo> createPresenter() {
        // The numeric argument and false flag are passed as they are. The params map is set but
        // left empty, unlike the banner list, which adds a type.
        ListPresenter<AppInfo> presenter = new ListPresenter<>(this, AppInfo.class, 10103, false);
        ArrayMap<String, Object> params = new ArrayMap<>();
        presenter.setParams(params);
        return presenter;
    }

    @Override
    public void onItemClick(int position, AppInfo data) {
        // A null row is ignored; otherwise the app's id, name and this page source go to
        // JumpHelper.
        if (data == null) {
            return;
        }
        JumpHelper.openAppDetail(data.getAppId(), data.getAppName(), getPageSource());
    }

    public static class StartTestListHelper extends EmptyViewAdapter<AppInfo> {

        public StartTestListHelper(HomeNewGameStartTestFragment fragment) {
            super(fragment.recyclerView, fragment.refreshLayout);
            setEmptyText("暂无游戏");
            setNoMoreText("本APP是有底线的");
        }
    }

    /**
     * Held as a final field so the same instance can be removed in onDestroyView.
     */
    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            // IDLE resumes and refreshes exposure, DRAGGING stops and pauses it, and SETTLING
            // leaves it as it is. So a drag followed by a fling keeps exposure paused until
            // scrolling fully ends.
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
        // Unlike the order lists, this passes an extra text argument to HomeNewGameListAdapter.
        // The adapter is kept in the field for the video and scroll-text calls.
        adapter = new HomeNewGameListAdapter(recyclerView, true, false,false ,false,true,
                new int[]{1,2,4}, " 上线");
        return adapter;

    }

    @Override
    public ListContract.ListAdapterHelper createListHelper() {
        return new StartTestListHelper(this);
    }
}
