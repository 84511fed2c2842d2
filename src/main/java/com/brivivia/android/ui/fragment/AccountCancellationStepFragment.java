/*
 * Template for the text-and-button steps. onViewCreated finds tv_content and btn_next in the
 * shared layout, fills them from getContentText and getButtonText, and sends clicks to onNext with
 * the host. Subclasses supply only those three methods.
 */
package com.brivivia.android.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.android.ui.activity.AccountCancellationActivity;
import com.brivivia.framework.base.BaseFragment;

/**
 * One step of account cancellation: a text and a button, shown in AccountCancellationActivity.
 */
public abstract class AccountCancellationStepFragment extends BaseFragment {

    public TextView contentView;
    public Button nextButton;

    @Override
    public int getLayoutId() {
        return R.layout.app_fragment_account_cancellation_step;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        contentView = view.findViewById(R.id.tv_content);
        nextButton = view.findViewById(R.id.btn_next);
        // Both texts are read once here, so later changes show only if they are set again.
        contentView.setText(getContentText());
        nextButton.setText(getButtonText());
        // A click made while the fragment is detached (getActivity is null) is ignored.
        nextButton.setOnClickListener(v -> {
            if (getHostActivity() != null) {
                onNext(getHostActivity());
            }
        });
    }

    /**
     * Any host other than AccountCancellationActivity makes this cast throw ClassCastException.
     */
    public AccountCancellationActivity getHostActivity() {
        return (AccountCancellationActivity) getActivity();
    }

    public abstract String getContentText();

    public abstract String getButtonText();

    public abstract void onNext(AccountCancellationActivity host);
}
