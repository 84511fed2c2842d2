package com.brivivia.android.ui2.login;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.brivivia.sdk.common.base.BaseTitleActivity;

import mvp.BasePresenter;

/**
 * 账号登录 (only named by the first commit): its title and the way to find a lost password.
 */
public class LoginByAccountActivity extends BaseTitleActivity<BasePresenter> {

    @Override
    public View createContentView() {
        TextView forgetPassword = new TextView(this);
        forgetPassword.setText("忘记密码");
        forgetPassword.setGravity(Gravity.CENTER);
        forgetPassword.setPadding(0, 48, 0, 48);
        forgetPassword.setOnClickListener(v -> startActivity(
                new Intent(this, FindPwdActivity.class)));
        return forgetPassword;
    }

    @Override
    public void setupContentView() {
        super.setupContentView();
        setTitle("账号登录");
    }
}
