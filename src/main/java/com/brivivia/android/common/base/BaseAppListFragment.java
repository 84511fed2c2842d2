package com.brivivia.android.common.base;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseMvpFragment;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListHelper;
import com.brivivia.sdk.common.base.list.ListContract;
import com.brivivia.sdk.common.base.list.ListPresenter;
import com.brivivia.sdk.common.entity.PageResult;

/**
 * A fragment showing one paged list: the RecyclerView recycler_view (and, if present, the
 * SwipeRefreshLayout swipe_refresh_layout or a SwipeRefreshLayout root) of its view, filled by its
 * ListPresenter through a list helper. The first page is asked for the first time the fragment is
 * visible, unless a load was already asked for, and again when its view is built again.
 */
public abstract class BaseAppListFragment<P extends ListPresenter<T>, T> extends BaseMvpFragment<P>
        implements ListPresenter.BaseListView<T> {

    public RecyclerView recyclerView;

    public SwipeRefreshLayout swipeRefreshLayout;

    public BaseRecyclerAdapter<T, ?> adapter;

    public ListContract.ListAdapterHelper<T> listHelper;

    /**
     * Asks the presenter for the first or the next page.
     */
    public final ListContract.ListRefreshLayout<T> refreshLayout = new ListContract.ListRefreshLayout<T>() {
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
        return R.layout.ppx_layout_base_list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        // A view built again (a pager dropped the old one) starts with an empty adapter: its
        // first page is asked for again.
        if (presenter != null && presenter.hasRequested() && listHelper != null) {
            listHelper.refresh();
        }
    }

    public void initView(View rootView) {
        recyclerView = rootView.findViewById(R.id.recycler_view);
        swipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);
        if (swipeRefreshLayout == null && rootView instanceof SwipeRefreshLayout) {
            swipeRefreshLayout = (SwipeRefreshLayout) rootView;
        }
        if (recyclerView != null && recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(rootView.getContext()));
        }
        adapter = createAdapter();
        listHelper = createListHelper();
        if (adapter != null) {
            adapter.setItemClickListener(this::onItemClick);
            listHelper.setAdapter(adapter);
        }
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setOnRefreshListener(() -> listHelper.refresh());
        }
    }

    @Override
    public void onVisible(boolean first, boolean fromResume) {
        super.onVisible(first, fromResume);
        if (first && isAutoLoad() && listHelper != null && presenter != null && !presenter.hasRequested()) {
            listHelper.refresh();
        }
    }

    /**
     * Whether the first visible moment asks for the first page.
     */
    public boolean isAutoLoad() {
        return true;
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
        if (listHelper != null) {
            listHelper.onLoadSuccess(result, hasMore);
        }
    }

    @Override
    public void onLoadMoreSuccess(PageResult<T> result, boolean hasMore) {
        if (listHelper != null) {
            listHelper.onLoadMoreSuccess(result, hasMore);
        }
    }

    @Override
    public void onLoadFailed(String message) {
        stopRefreshing();
        boolean empty = adapter == null || adapter.getItemCount() == 0;
        if (listHelper != null) {
            listHelper.onLoadFailed(message, empty);
        }
        if (!empty) {
            showToast(message);
        }
    }
}
