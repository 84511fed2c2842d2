/*
 * Collects the old password and a new password typed twice, checks them on this screen, and hands
 * the pair to ChangePwdPresenter, which answers through the ChangePwdView callbacks below. A tap
 * on confirm runs the checks in a fixed order and stops at the first failure with a toast. Only
 * when all checks pass is the presenter called, and it drives the shared loading dialog and
 * onChangeSuccess. The find-password row opens the recovery screen instead.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.helper.JumpHelper;
import com.brivivia.android.common.helper.LoadingDialogHelper;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import presenter.ChangePwdPresenter;

/**
 * 修改青少年模式密码界面
 */
public class YoungModeChangePwdActivity extends BaseTitleActivity<ChangePwdPresenter> implements ChangePwdPresenter.ChangePwdView {

    @BindView(R.id.et_old_pwd)
    public EditText mEtOldPwd;

    @BindView(R.id.et_pwd1)
    public EditText mEtPwd1;

    @BindView(R.id.et_pwd2)
    public EditText mEtPwd2;

    @BindView(R.id.layout_find_pwd)
    public LinearLayout mLayoutFindPwd;

    @BindView(R.id.btn_confirm)
    public AlphaButton mBtnConfirm;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("修改青少年模式密码");
        initView();
    }

    public final void initView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_young_mode_change_pwd;
    }

    /**
     * The checks run in the order old password, new length, then match, so the user sees one
     * message at a time; for example, old "1234" with new "abc" is stopped by the length check
     * before the match is compared.
     */
    @OnClick({R.id.btn_confirm, R.id.layout_find_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                String oldPwd = mEtOldPwd.getText().toString();
                String pwd1 = mEtPwd1.getText().toString();
                String pwd2 = mEtPwd2.getText().toString();
                if (TextUtils.isEmpty(oldPwd)) {
                    showToast("请输入旧密码");
                    return;
                }
                // Rejects an empty value or fewer than 4 characters; "1234" passes and "123" does
                // not.
                if (TextUtils.isEmpty(pwd1) || pwd1.length() < 4) {
                    showToast("请输入4-16位数字/字母的新密码");
                    return;
                }
                if (!TextUtils.equals(pwd1, pwd2)) {
                    showToast("新密码两次输入不一致");
                    return;
                }
                // pwd2 equals pwd1 at this point, so either one could be sent.
                mPresenter.changePwd(oldPwd, pwd2);
                break;
            case R.id.layout_find_pwd:
                JumpHelper.jumpFindPwd();
                break;
        }
    }

    @Override
    public void showLoading() {
        LoadingDialogHelper.getInstance().showLoading("正在修改中...");
    }

    @Override
    public void hideLoading() {
        LoadingDialogHelper.getInstance().dismiss();
    }

    @Override
    public void onChangeSuccess() {
        // Dismisses the shared loading dialog before finishing, since the activity that showed it
        // is about to close.
        LoadingDialogHelper.getInstance().dismiss();
        showToast("修改成功");
        finish();
    }

    @Override
    public ChangePwdPresenter createPresenter() {
        return new ChangePwdPresenter(this);
    }
}
