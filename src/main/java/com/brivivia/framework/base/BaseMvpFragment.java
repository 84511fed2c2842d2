/*
 * A fragment base that creates its presenter after readArguments has run in onCreate and releases
 * it in onDestroy. ButterKnife binds the views for each view lifetime and unbinds them in
 * onDestroyView. presenter and mPresenter always hold the same object.
 */
package com.brivivia.framework.base;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import mvp.BasePresenter;

/**
 * A fragment with a presenter, made in onCreate after readArguments and released in onDestroy.
 * ButterKnife binds the fragment's views in onViewCreated.
 */
public class BaseMvpFragment<P extends BasePresenter> extends BaseFragment {

    public P presenter;

    public P mPresenter;

    /**
     * Set in onViewCreated and cleared in onDestroyView, so a fragment whose view is rebuilt gets
     * a fresh binding each time.
     */
    private Unbinder unbinder;

    public P createPresenter() {
        return null;
    }

    public P getPresenter() {
        return presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after BaseFragment.onCreate, so the argument fields are already set. The result may
        // be null.
        presenter = createPresenter();
        mPresenter = presenter;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            // Nulling it means a later onDestroyView without a new binding does not unbind twice.
            unbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers the default createPresenter, which returns null.
        if (presenter != null) {
            presenter.release();
        }
    }
}
