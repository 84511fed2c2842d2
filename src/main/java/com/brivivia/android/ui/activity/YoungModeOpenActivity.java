/*
 * Lets a logged-in user turn teen mode on by choosing a password typed twice. The checks happen
 * here, and OpenPresenter performs the request and reports back through the OpenView callbacks. On
 * success the cached user's mode state becomes 1 and USER_INFO_CHANGED is broadcast, and then a
 * confirm dialog explains how to switch the mode off. The screen finishes only when the dialog's
 * button is pressed, not when the request succeeds.
 */
package com.brivivia.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.helper.LoadingDialogHelper;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.sdk.common.user.UserManager;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import util.BroadcastHelper;

import presenter.OpenPresenter;

import dialog.ConfirmDialog;

/**
 * 开启青少年模式界面
 */
public class YoungModeOpenActivity extends BaseTitleActivity<OpenPresenter> implements OpenPresenter.OpenView {

    @BindView(R.id.et_pwd1)
    public EditText mEtPwd1;

    @BindView(R.id.et_pwd2)
    public EditText mEtPwd2;

    @BindView(R.id.btn_open)
    public AlphaButton mBtnOpen;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("设置青少年模式密码");
        initView();
    }

    public final void initView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_young_mode_open;
    }

    @OnClick({R.id.btn_open})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_open:
                String pwd1 = mEtPwd1.getText().toString();
                String pwd2 = mEtPwd2.getText().toString();
                // Length is checked before the match, so "12" typed twice fails on length, while
                // "1234" then "1235" fails on the match.
                if (TextUtils.isEmpty(pwd1) || pwd1.length() < 4) {
                    showToast("请输入4-16位数字/字母");
                    return;
                }
                if (!TextUtils.equals(pwd1, pwd2)) {
                    showToast("两次密码输入不一致");
                    return;
                }
                // pwd1 and pwd2 are equal at this point.
                mPresenter.open(pwd2);
                break;
        }
    }

    @Override
    public void showLoading() {
        LoadingDialogHelper.getInstance().showLoading("正在开启中...");
    }

    @Override
    public void hideLoading() {
        LoadingDialogHelper.getInstance().dismiss();
    }

    @Override
    public void onOpenSuccess() {
        LoadingDialogHelper.getInstance().dismiss();
        UserInfo userInfo = UserManager.getUserInfo();
        if (userInfo != null) {
            // 1 is non-zero, which the main screen's refreshState reads as on.
            userInfo.setYoungModState(1);
            BroadcastHelper.send(new Intent(SDKActions.USER_INFO_CHANGED));
        }
        // The dialog keeps this screen open until the user acknowledges it.
        ConfirmDialog dialog = new ConfirmDialog(this, "如需关闭模式，请在“我的-青少年模式-关闭青少年模式”进行操作。");
        dialog.setTitleText("您已成功开启青少年模式");
        dialog.setPositiveButton("我知道了", this::onConfirmDialogClick);
        dialog.show();
    }

    /**
     * Closes this screen once the user taps the dialog's positive button.
     */
    private void onConfirmDialogClick(View view) {
        finish();
    }


    @Override
    public OpenPresenter createPresenter() {
        return new OpenPresenter(this);
    }
}
