/*
 * A titled activity that shows one paged list. initView finds the views and builds both the
 * adapter and the list helper. Swipe-to-refresh and scroll-to-end requests go through
 * refreshLayout to the presenter, and the presenter's results come back through the BaseListView
 * callbacks, which hand them to the helper. Subclasses supply the adapter and handle item clicks.
 */
package com.brivivia.sdk.common.base.list;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.entity.PageResult;

/**
 * A titled page showing one paged list: the RecyclerView recycler_view (and, if present, the
 * SwipeRefreshLayout swipe_refresh_layout) of its content, filled by its ListPresenter through a
 * list helper. The first page is asked for when the page is created (see isAutoLoad).
 */
public abstract class BaseListActivity<P extends ListPresenter<T>, T> extends BaseTitleActivity<P>
        implements ListPresenter.BaseListView<T> {

    public RecyclerView recyclerView;

    public SwipeRefreshLayout swipeRefreshLayout;

    public BaseRecyclerAdapter<T, ?> adapter;

    public ListContract.ListAdapterHelper<T> listHelper;

    /**
     * Asks the presenter for the first or the next page.
     */
    public final ListContract.ListRefreshLayout<T> refreshLayout = new ListContract.ListRefreshLayout<T>() {
        // When createPresenter returned null, refresh and load-more requests do nothing.
        @Override
        public void onRefresh() {
            if (presenter != null) {
                presenter.refresh();
            }
        }

        @Override
        public void onLoadMore() {
            if (presenter != null) {
                presenter.loadMore();
            }
        }
    };

    @Override
    public int getLayoutId() {
        // Subclasses that change the layout must keep recycler_view for the list to appear.
        // swipe_refresh_layout is optional.
        return R.layout.ppx_layout_base_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView finds its views right after super.onCreate, so the content view must already be
        // set by then.
        initView();
        if (isAutoLoad() && listHelper != null) {
            // listHelper.refresh goes through refreshLayout.onRefresh to presenter.refresh.
            listHelper.refresh();
        }
    }

    /**
     * Whether onCreate asks for the first page.
     */
    public boolean isAutoLoad() {
        return true;
    }

    public void initView() {
        recyclerView = findViewById(R.id.recycler_view);
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        if (recyclerView != null && recyclerView.getLayoutManager() == null) {
            // A layout manager already set, for example in XML, is kept. Otherwise the list is a
            // vertical LinearLayoutManager.
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
        }
        adapter = createAdapter();
        // The helper is built after the view lookup because it takes recyclerView. A null
        // recyclerView is passed as is.
        listHelper = createListHelper();
        if (adapter != null) {
            adapter.setItemClickListener(this::onItemClick);
            // With a null adapter, the helper gets no adapter and the RecyclerView is left without
            // one.
            listHelper.setAdapter(adapter);
        }
        if (swipeRefreshLayout != null) {
            // A pull on the swipe layout takes the same path as the first load, through the helper
            // to the presenter.
            swipeRefreshLayout.setOnRefreshListener(() -> listHelper.refresh());
        }
    }

    public abstract BaseRecyclerAdapter<T, ?> createAdapter();

    public ListContract.ListAdapterHelper<T> createListHelper() {
        return new BaseListHelper<>(recyclerView, refreshLayout);
    }

    public abstract void onItemClick(int position, T item);

    public final void stopRefreshing() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onLoadSuccess(PageResult<T> result, boolean hasMore) {
        stopRefreshing();
        // Only a refresh stops the swipe spinner; onLoadMoreSuccess leaves it alone.
        listHelper.onLoadSuccess(result, hasMore);
    }

    @Override
    public void onLoadMoreSuccess(PageResult<T> result, boolean hasMore) {
        listHelper.onLoadMoreSuccess(result, hasMore);
    }

    @Override
    public void onLoadFailed(String message) {
        stopRefreshing();
        // This value is passed as the helper's refresh flag. With 0 rows, the helper shows the
        // error row and no toast. With, say, 20 rows, the helper marks the footer for a retry and
        // the message also appears as a toast.
        boolean empty = adapter == null || adapter.getItemCount() == 0;
        listHelper.onLoadFailed(message, empty);
        if (!empty) {
            showToast(message);
        }
    }
}
