/*
 * Second step: says the request was submitted, and its "下一步" button moves the host on with
 * showVerifyStep.
 */
package com.brivivia.android.ui.fragment;

import com.brivivia.android.ui.activity.AccountCancellationActivity;

/**
 * Step 2: the last warning before the account is verified.
 */
public class AccountCancellationTipFragment extends AccountCancellationStepFragment {

    public static AccountCancellationTipFragment newInstance() {
        return new AccountCancellationTipFragment();
    }

    @Override
    public String getContentText() {
        return "注销申请已提交。为保障账号安全，下一步需验证您的身份。";
    }

    @Override
    public String getButtonText() {
        return "下一步";
    }

    @Override
    public void onNext(AccountCancellationActivity host) {
        host.showVerifyStep();
    }
}
