/*
 * Wraps the list's adapter in WrapperAdapter, which adds at most one extra row after the list
 * rows: a footer or an empty/error row. Which row appears depends on loaded, hasMore,
 * loadMoreFailed and errorText. Each load callback first updates these fields, then calls
 * notifyWrapper, which redraws the list and refreshes the footer text. Requests leave only through
 * ListRefreshLayout: refresh, requestMore (at the bottom of the list or on a footer tap) and a tap
 * on the error row.
 */
package com.brivivia.sdk.common.base.list;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.PageResult;

import java.util.List;

import app.helper.StatusLayoutHelper;

/**
 * Shows a paged list: puts the pages into the adapter and adds, below the rows, a footer (loading,
 * no more, or retry after a failed page) and, when a refresh brings no rows, an empty row (or the
 * failure text with a tap to retry). Scrolling to the end asks the ListRefreshLayout for the next
 * page.
 */
public class BaseListHelper<T> implements ListContract.ListAdapterHelper<T> {

    /**
     * onCreateViewHolder checks these values before handing off to the inner adapter, so the inner
     * adapter must not use them as its own view types.
     */
    public static final int TYPE_FOOTER = -1001;
    public static final int TYPE_EMPTY = -1002;
    public static final int TYPE_ERROR = -1003;

    public final RecyclerView recyclerView;

    public final ListContract.ListRefreshLayout<T> refreshLayout;

    public BaseRecyclerAdapter<T, ?> adapter;

    public WrapperAdapter wrapperAdapter;

    public String emptyText;

    public String noMoreText;

    /**
     * Applied to hasMore on every load success, so when this is off the footer shows the no-more
     * text and requestMore never calls out.
     */
    public boolean loadMoreEnabled = true;

    /**
     * When false, a refresh with no rows shows nothing extra. A failed refresh still shows the
     * error row.
     */
    public boolean showEmptyView = true;

    /**
     * False until the first success or a refresh failure with no rows. Until then, no extra row is
     * shown.
     */
    public boolean loaded;

    public boolean hasMore;

    public boolean loadMoreFailed;

    /**
     * The failure text while a refresh has failed and there are no rows; null otherwise.
     */
    public String errorText;

    /**
     * Holds the most recently created footer. updateFooter changes only this view.
     */
    public View footerView;

    public BaseListHelper(RecyclerView recyclerView, ListContract.ListRefreshLayout<T> refreshLayout) {
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                    // dy > 0 limits this to downward scrolls, and canScrollVertically(1) is false
                    // once the end is reached.
                    if (dy > 0 && !rv.canScrollVertically(1)) {
                        requestMore();
                    }
                }
            });
        }
    }

    @Override
    public void setAdapter(BaseRecyclerAdapter<T, ?> adapter) {
        this.adapter = adapter;
        if (recyclerView == null || adapter == null) {
            // Without a RecyclerView or adapter, no wrapper is made, and notifyWrapper then only
            // updates the footer.
            return;
        }
        wrapperAdapter = new WrapperAdapter();
        // Any change in the inner adapter triggers a full refresh of the wrapper, because the
        // extra row's position moves with the row count.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                wrapperAdapter.notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                wrapperAdapter.notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                wrapperAdapter.notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                wrapperAdapter.notifyDataSetChanged();
            }
        });
        // The RecyclerView is given the wrapper, not the list adapter.
        recyclerView.setAdapter(wrapperAdapter);
    }

    @Override
    public void refresh() {
        if (refreshLayout != null) {
            refreshLayout.onRefresh();
        }
    }

    public final void requestMore() {
        // For example, with hasMore true but loadMoreFailed true, nothing is requested until a
        // footer tap clears the failure.
        if (loadMoreEnabled && hasMore && !loadMoreFailed && refreshLayout != null) {
            refreshLayout.onLoadMore();
        }
    }

    @Override
    public void onLoadSuccess(PageResult<T> result, boolean hasMore) {
        loaded = true;
        errorText = null;
        loadMoreFailed = false;
        // hasMore is forced false when load more is disabled.
        this.hasMore = hasMore && loadMoreEnabled;
        List<T> list = result == null ? null : result.getList();
        if (adapter != null) {
            // setData clears the rows when the list is null.
            adapter.setData(list);
        }
        notifyWrapper();
    }

    @Override
    public void onLoadMoreSuccess(PageResult<T> result, boolean hasMore) {
        loadMoreFailed = false;
        this.hasMore = hasMore && loadMoreEnabled;
        List<T> list = result == null ? null : result.getList();
        if (adapter != null) {
            // addAll skips a null or empty list, but hasMore is still updated so the footer text
            // can change.
            adapter.addAll(list);
        }
        notifyWrapper();
    }

    @Override
    public void onLoadFailed(String message, boolean refresh) {
        // A failed refresh with no rows becomes the error row. Any other failure, including a
        // refresh while rows are shown, becomes the retry footer.
        if (refresh && getEntityCount() == 0) {
            loaded = true;
            errorText = message;
        } else {
            loadMoreFailed = true;
        }
        notifyWrapper();
    }

    public final void notifyWrapper() {
        if (wrapperAdapter != null) {
            wrapperAdapter.notifyDataSetChanged();
        }
        // If no footer exists yet, onCreateViewHolder calls updateFooter itself once it creates
        // one.
        updateFooter();
    }

    public void setEmptyText(String emptyText) {
        this.emptyText = emptyText;
    }

    public void setNoMoreText(String noMoreText) {
        this.noMoreText = noMoreText;
    }

    public void setLoadMoreEnabled(boolean loadMoreEnabled) {
        this.loadMoreEnabled = loadMoreEnabled;
    }

    public void setShowEmptyView(boolean showEmptyView) {
        this.showEmptyView = showEmptyView;
    }

    public String getEmptyTip() {
        // A null or empty emptyText falls back to the default tip.
        return TextUtils.isEmpty(emptyText) ? "暂无数据" : emptyText;
    }

    /**
     * The number of rows in the list.
     */
    public int getEntityCount() {
        return adapter == null ? 0 : adapter.getItemCount();
    }

    public Context getContext() {
        // Needs a non-null recyclerView. It is called only while building rows, which happens only
        // when the wrapper exists.
        return recyclerView.getContext();
    }

    public ViewGroup getParent() {
        return recyclerView;
    }

    /**
     * The row shown when a refresh brings no rows.
     */
    public View createEmptyView() {
        return StatusLayoutHelper.Builder.create(StatusLayoutHelper.TYPE_EMPTY, 0)
                .setParent(recyclerView).setTip(getEmptyTip()).build();
    }

    /**
     * The row below the list; a TextView gets the loading, no-more and retry texts.
     */
    public View createFooterView() {
        TextView footer = new TextView(getContext());
        footer.setGravity(Gravity.CENTER);
        footer.setTextSize(13);
        footer.setTextColor(getContext().getResources().getColor(R.color.ppx_text_hint));
        // Converts 14 dp to pixels; for example, density 3 gives 42 px above and below.
        int pad = (int) (14 * getContext().getResources().getDisplayMetrics().density);
        footer.setPadding(0, pad, 0, pad);
        return footer;
    }

    public final void updateFooter() {
        if (!(footerView instanceof TextView)) {
            return;
        }
        TextView footer = (TextView) footerView;
        if (loadMoreFailed) {
            footer.setText("加载失败，点击重试");
            footer.setOnClickListener(v -> {
                // A tap clears the failure, switches the text back to loading or no-more, then
                // asks for the next page again.
                loadMoreFailed = false;
                updateFooter();
                requestMore();
            });
        } else {
            footer.setOnClickListener(null);
            // For example, with hasMore false and noMoreText null, the footer reads "没有更多了".
            footer.setText(hasMore ? "加载中..." : TextUtils.isEmpty(noMoreText) ? "没有更多了" : noMoreText);
        }
    }

    public final boolean isShowingEmpty() {
        // An error shows even when showEmptyView is false.
        return loaded && getEntityCount() == 0 && (errorText != null || showEmptyView);
    }

    public final boolean isShowingFooter() {
        // The footer needs at least one row and the empty row needs none, so they never show
        // together.
        return loaded && getEntityCount() > 0;
    }

    /**
     * The adapter set on the RecyclerView: the rows of the list's adapter, then the footer or the
     * empty row.
     */
    public class WrapperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemCount() {
            // For example, 20 rows loaded gives 21. 0 rows, loaded, with showEmptyView on, gives
            // 1. Before the first load, 0.
            return getEntityCount() + (isShowingEmpty() || isShowingFooter() ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            if (position < getEntityCount()) {
                // List rows come first and keep the inner adapter's own view types.
                return adapter.getItemViewType(position);
            }
            if (isShowingEmpty()) {
                return errorText != null ? TYPE_ERROR : TYPE_EMPTY;
            }
            return TYPE_FOOTER;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_FOOTER) {
                // A new footer view replaces footerView each time a footer holder is created.
                footerView = createFooterView();
                footerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                updateFooter();
                return new RecyclerView.ViewHolder(footerView) {
                };
            }
            if (viewType == TYPE_EMPTY || viewType == TYPE_ERROR) {
                View empty = viewType == TYPE_ERROR ? createErrorView() : createEmptyView();
                if (empty == null) {
                    empty = new View(parent.getContext());
                }
                // A view can have only one parent, so a view returned still attached elsewhere is
                // detached first.
                if (empty.getParent() instanceof ViewGroup) {
                    ((ViewGroup) empty.getParent()).removeView(empty);
                }
                // Full height, so the empty or error row fills the RecyclerView.
                empty.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                return new RecyclerView.ViewHolder(empty) {
                };
            }
            // The double cast lets the wildcard adapter create holders, which onBindViewHolder
            // then hands back to the same adapter.
            return ((RecyclerView.Adapter<RecyclerView.ViewHolder>) (RecyclerView.Adapter<?>) adapter)
                    .onCreateViewHolder(parent, viewType);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Positions below the row count map one-to-one to the inner adapter. The footer needs
            // no binding, since updateFooter sets its text.
            if (position < getEntityCount()) {
                ((RecyclerView.Adapter<RecyclerView.ViewHolder>) (RecyclerView.Adapter<?>) adapter)
                        .onBindViewHolder(holder, position);
            } else if (getItemViewType(position) == TYPE_ERROR) {
                // Set on every bind, so a refresh that fails again shows its latest message.
                TextView tip = holder.itemView.findViewById(R.id.empty_tip);
                if (tip != null) {
                    tip.setText(errorText);
                }
            }
        }
    }

    /**
     * The row shown when the first page failed: the failure text; a tap retries.
     */
    public View createErrorView() {
        View view = StatusLayoutHelper.Builder.create(StatusLayoutHelper.TYPE_ERROR, 0)
                .setParent(recyclerView).setTip(errorText).build();
        // Clearing loaded removes the error row while the retry runs, and refresh then asks the
        // presenter again.
        view.setOnClickListener(v -> {
            errorText = null;
            loaded = false;
            notifyWrapper();
            refresh();
        });
        return view;
    }
}
