/*
 * Shows a titled page whose whole content is one centred text saying that logging in with a phone
 * verification code registers the account. Tapping the text opens LoginByPhoneActivity.
 */
package com.brivivia.android.ui2.login;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.brivivia.sdk.common.base.BaseTitleActivity;

import mvp.BasePresenter;

/**
 * 注册账号: a new account is made by the first phone login.
 */
public class RegisterActivity extends BaseTitleActivity<BasePresenter> {

    @Override
    public View createContentView() {
        TextView text = new TextView(this);
        text.setText("使用手机号验证码登录即可自动注册账号");
        text.setGravity(Gravity.CENTER);
        // Padding is in raw pixels, 48 above and 48 below, and is not scaled by density.
        text.setPadding(0, 48, 0, 48);
        text.setOnClickListener(v -> startActivity(new Intent(this, LoginByPhoneActivity.class)));
        return text;
    }

    @Override
    public void setupContentView() {
        super.setupContentView();
        setTitle("注册账号");
    }
}
