package com.brivivia.android.common.base;

import com.brivivia.sdk.common.base.list.ListPresenter;
import com.brivivia.sdk.common.entity.PageResult;

/**
 * A game list fragment: a BaseAppListFragment whose first page can bring the list back to the
 * top (isScrollHelperEnabled), with a sub page source (the list's own name).
 */
public abstract class BaseAppGameListFragment<P extends ListPresenter<T>, T> extends BaseAppListFragment<P, T> {

    /**
     * When true, each newly loaded first page scrolls the list back to its top.
     */
    public boolean isScrollHelperEnabled() {
        return false;
    }

    /**
     * The list's own name within its page source.
     */
    public String getSubPageSource() {
        return getPageName();
    }

    @Override
    public void onLoadSuccess(PageResult<T> result, boolean hasMore) {
        super.onLoadSuccess(result, hasMore);
        if (isScrollHelperEnabled() && recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
    }
}
