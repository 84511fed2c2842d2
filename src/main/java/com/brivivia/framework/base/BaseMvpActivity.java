package com.brivivia.framework.base;

import mvp.BasePresenter;

/**
 * An activity with a presenter: createPresenter runs after getIntentData and before the content
 * is set; the presenter is released in onDestroy.
 */
public class BaseMvpActivity<P extends BasePresenter> extends BaseActivity {

    public P presenter;

    public P mPresenter;

    public P createPresenter() {
        return null;
    }

    public P getPresenter() {
        return presenter;
    }

    @Override
    public void beforeContentView() {
        super.beforeContentView();
        presenter = createPresenter();
        mPresenter = presenter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.release();
        }
    }
}
