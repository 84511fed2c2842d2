package com.brivivia.android.common.base;

import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.base.list.ListPresenter;

/**
 * The app's list page: like BaseListActivity, but the subclass asks for the first page itself,
 * once it has set what the presenter needs.
 */
public abstract class BaseAppListActivity<P extends ListPresenter<T>, T> extends BaseListActivity<P, T> {

    @Override
    public boolean isAutoLoad() {
        return false;
    }
}
