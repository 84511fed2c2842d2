/*
 * Shows a titled page with phone and password fields, a login button and a link to
 * FindPwdActivity. login() checks that both fields are non-empty, hides the keyboard and hands the
 * pair to LoginPresenter, which reports back through the LoginView callbacks. Failures and request
 * errors appear as toasts, and success closes the login pages.
 */
package com.brivivia.android.ui2.login;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import com.brivivia.android.R;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.user.UserInfo;

import java.util.List;

import mvp.LoginPresenter;
import stack.ActivityStack;

/**
 * 账号登录: the bound phone and the password find-password set,
 * and the way to find a lost password.
 */
public class LoginByAccountActivity extends BaseTitleActivity<LoginPresenter> implements LoginPresenter.LoginView {

    public EditText etPhone;
    public EditText etPwd;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_login_by_account;
    }

    @Override
    public void setupContentView() {
        super.setupContentView();
        setTitle("账号登录");
        etPhone = findViewById(R.id.et_phone);
        etPwd = findViewById(R.id.et_pwd);
        findViewById(R.id.btn_login).setOnClickListener(v -> login());
        findViewById(R.id.tv_forget_pwd).setOnClickListener(v -> startActivity(
                new Intent(this, FindPwdActivity.class)));
    }

    public final void login() {
        String phone = etPhone.getText().toString();
        String password = etPwd.getText().toString();
        // Phone is checked first, so with both fields empty only the phone prompt shows. No format
        // checks are done here, only emptiness.
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            showToast("请输入密码");
            return;
        }
        hideSoftInput(this);
        presenter.loginByAccount(phone, password);
    }

    @Override
    public void onAccountsLoaded(List<UserInfo> accountList) {
    }

    /**
     * Closes this page and the login pages it was opened from.
     */
    @Override
    public void onLoginSuccess() {
        // This page is finished first. ActivityStack is then asked again and again for its top
        // page, and that page is finished while it is an account or phone login page, so a phone
        // login page below this one is closed too.
        finish();
        Activity top = ActivityStack.getInstance().getTopActivity();
        while (top instanceof LoginByAccountActivity || top instanceof LoginByPhoneActivity) {
            top.finish();
            top = ActivityStack.getInstance().getTopActivity();
        }
    }

    @Override
    public void onLoginFailed(String msg, boolean logOut) {
        showToast(msg);
    }

    @Override
    public void onRequestError(String msg) {
        showToast(msg);
    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }
}
