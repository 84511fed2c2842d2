/*
 * Lets a user switch teen mode off by entering the mode password, which ClosePresenter checks and
 * then reports on through the CloseView callbacks. Before the presenter is called, the click
 * handler only rejects an empty field. On success the cached user's mode state is set to 0 and a
 * USER_INFO_CHANGED broadcast is sent, and then the screen finishes.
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

import presenter.ClosePresenter;

/**
 * 关闭青少年模式界面
 */
public class YoungModeCloseActivity extends BaseTitleActivity<ClosePresenter> implements ClosePresenter.CloseView {
    @BindView(R.id.et_pwd)
    public EditText mEtPwd;

    @BindView(R.id.btn_close)
    public AlphaButton mBtnClose;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("关闭青少年模式");
        initView();
    }

    public final void initView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_young_mode_close;
    }

    @OnClick({R.id.btn_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_close:
                String pwd = mEtPwd.getText().toString();
                // Only emptiness is checked here, so any non-empty text, even one character, goes
                // to the presenter.
                if (TextUtils.isEmpty(pwd)) {
                    showToast("请输入4-16位数字/字母");
                    return;
                }
                mPresenter.close(pwd);
                break;
        }
    }

    @Override
    public void showLoading() {
        LoadingDialogHelper.getInstance().showLoading("正在关闭中...");
    }

    @Override
    public void hideLoading() {
        LoadingDialogHelper.getInstance().dismiss();
    }

    @Override
    public void onCloseSuccess() {
        LoadingDialogHelper.getInstance().dismiss();
        showToast("关闭成功");
        // The state update and broadcast happen only when a user is cached; with no user the
        // screen still shows the toast and finishes.
        UserInfo userInfo = UserManager.getUserInfo();
        if (userInfo != null) {
            // The main screen's refreshState treats 0 as off and any non-zero value as on.
            userInfo.setYoungModState(0);
            Intent intent = new Intent(SDKActions.USER_INFO_CHANGED);
            BroadcastHelper.send(intent);
        }
        finish();
    }

    @Override
    public ClosePresenter createPresenter() {
        return new ClosePresenter(this);
    }
}
