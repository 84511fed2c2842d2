/*
 * First step: explains what cancelling an account means, and its "申请注销" button shows a loading
 * dialog and asks the host's presenter to applyCancellation.
 */
package com.brivivia.android.ui.fragment;

import com.brivivia.android.common.helper.LoadingDialogHelper;
import com.brivivia.android.ui.activity.AccountCancellationActivity;

/**
 * Step 1: what cancelling an account means, and the request to cancel.
 */
public class AccountCancellationApplyFragment extends AccountCancellationStepFragment {

    public static AccountCancellationApplyFragment newInstance() {
        return new AccountCancellationApplyFragment();
    }

    @Override
    public String getContentText() {
        return "注销账号后，账号内的游戏数据、余额、代金券和会员权益将被清空且无法恢复。"
                + "申请提交后，需完成身份验证才能注销。";
    }

    @Override
    public String getButtonText() {
        return "申请注销";
    }

    @Override
    public void onNext(AccountCancellationActivity host) {
        // The loading dialog appears before the request is sent.
        LoadingDialogHelper.getInstance().showLoading("正在提交...");
        host.presenter.applyCancellation();
    }
}
