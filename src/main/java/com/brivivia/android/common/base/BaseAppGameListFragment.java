package com.brivivia.android.common.base;

import android.os.Bundle;
import android.view.View;

import com.brivivia.sdk.common.base.list.ListPresenter;
import com.brivivia.sdk.common.entity.PageResult;
import com.brivivia.sdk.common.utils.PromotionUtils;

import bus.BusDispatcher;
import login.LoginHelper;

/**
 * A game list fragment: a BaseAppListFragment whose first page can bring the list back to the
 * top (isScrollHelperEnabled), with a sub page source (the list's own name).
 */
public abstract class BaseAppGameListFragment<P extends ListPresenter<T>, T> extends BaseAppListFragment<P, T> {

    public LoginHelper loginHelper;

    public final BusDispatcher.BusCallback promotionCallback = (tag, args) -> onPromotionConfigChanged();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loginHelper = new LoginHelper(new LoginHelper.LoginCallback() {
            @Override
            public void onLogin() {
                onLoginSuccess();
            }

            @Override
            public void onLogout() {
                BaseAppGameListFragment.this.onLogout();
            }
        });
        BusDispatcher.register(promotionCallback, PromotionUtils.BUS_PROMOTION_CONFIG_CHANGED);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (loginHelper != null) {
            loginHelper.release();
            loginHelper = null;
        }
        BusDispatcher.unregister(promotionCallback);
    }

    /**
     * A user logged in, while the list's view exists.
     */
    public void onLoginSuccess() {
    }

    /**
     * The user logged out, while the list's view exists.
     */
    public void onLogout() {
    }

    /**
     * The server's promotion slots (PromotionUtils) were replaced, while the list's view exists.
     */
    public void onPromotionConfigChanged() {
    }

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
