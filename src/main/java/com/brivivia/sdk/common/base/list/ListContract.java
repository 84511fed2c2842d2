package com.brivivia.sdk.common.base.list;

import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.PageResult;

/**
 * The two sides of a paged list: the page asks for data (ListRefreshLayout) and the helper shows
 * what arrives (ListAdapterHelper).
 */
public interface ListContract {

    /**
     * Asks for the first page again or for the next page; a list page implements it over its
     * ListPresenter.
     */
    interface ListRefreshLayout<T> {
        void onRefresh();

        void onLoadMore();
    }

    /**
     * Puts loaded pages into the adapter and shows the footer, empty and error rows.
     */
    interface ListAdapterHelper<T> {
        void setAdapter(BaseRecyclerAdapter<T, ?> adapter);

        void refresh();

        void onLoadSuccess(PageResult<T> result, boolean hasMore);

        void onLoadMoreSuccess(PageResult<T> result, boolean hasMore);

        void onLoadFailed(String message, boolean refresh);
    }
}
