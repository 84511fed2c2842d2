/*
 * Final step: shows the host's result message, or "账号已注销" when there is no host or the message is
 * empty, and its "完成" button calls host.onFinish.
 */
package com.brivivia.android.ui.fragment;

import android.text.TextUtils;

import com.brivivia.android.ui.activity.AccountCancellationActivity;

/**
 * Step 4: the server's answer to the cancellation; "完成" closes the flow.
 */
public class AccountCancellationResultFragment extends AccountCancellationStepFragment {

    public static AccountCancellationResultFragment newInstance() {
        return new AccountCancellationResultFragment();
    }

    @Override
    public String getContentText() {
        // The base class reads this text once, in onViewCreated, so the host must hold the message
        // before this fragment's view is created.
        String message = getHostActivity() == null ? null : getHostActivity().getResultMessage();
        return TextUtils.isEmpty(message) ? "账号已注销" : message;
    }

    @Override
    public String getButtonText() {
        return "完成";
    }

    @Override
    public void onNext(AccountCancellationActivity host) {
        host.onFinish();
    }
}
