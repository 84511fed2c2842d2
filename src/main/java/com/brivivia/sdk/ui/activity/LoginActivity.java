/*
 * Hosts the login screen. onCreate adds a LoginByPhoneFragment, and onStart asks LoginPresenter
 * once for the saved accounts, which come back through onAccountsLoaded to that fragment. The
 * presenter reports results through the LoginView callbacks: success shows a toast and closes the
 * page, while failures and request errors only show a toast. Account login and password reset open
 * activities in the same package, named by class name.
 */
package com.brivivia.sdk.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseMvpActivity;
import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.sdk.common.user.UserManager;
import com.brivivia.sdk.ui.fragment.LoginByPhoneFragment;

import java.util.List;

import app.sdk.SdkEntry;
import login.LoginHelper;

import mvp.LoginPresenter;
import toast.ToastUtils;

/**
 * The SDK login page: the phone login (LoginByPhoneFragment), with the way to the account login
 * and to the password reset.
 */
public class LoginActivity extends BaseMvpActivity<LoginPresenter> implements LoginPresenter.LoginView {

    public static final int FRAGMENT_PHONE = 20;
    public static final int FRAGMENT_ACCOUNT = 21;

    /**
     * Set in onCreate, before onStart starts the account load, so onAccountsLoaded can use it.
     */
    public LoginByPhoneFragment phoneFragment;

    /**
     * Holds the fromType that switchToFragment forwards as an extra; it can be set through
     * getAccountLoginFragment().setFromType before switching.
     */
    public final AccountLogin accountLogin = new AccountLogin();

    /**
     * onStart runs each time the page becomes visible again, and this flag limits the
     * history-account load to the first start of this instance.
     */
    public boolean accountsLoaded;

    /**
     * The account (password) login, a page of the box; fromType tells it where the user came from.
     */
    public static class AccountLogin {
        public int fromType;

        public void setFromType(int fromType) {
            this.fromType = fromType;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        phoneFragment = LoginByPhoneFragment.newInstance();
        getSupportFragmentManager().beginTransaction().add(R.id.login_fragment_container, phoneFragment).commit();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!accountsLoaded) {
            accountsLoaded = true;
            presenter.loadHistoryAccounts();
        }
    }

    public AccountLogin getAccountLoginFragment() {
        return accountLogin;
    }

    public void switchToFragment(int id) {
        // Only FRAGMENT_ACCOUNT opens anything; any other id, FRAGMENT_PHONE included, leaves the
        // page as it is.
        if (id == FRAGMENT_ACCOUNT) {
            // The target is named by a string, so a renamed activity fails only at run time, when
            // startActivity cannot resolve it.
            Intent intent = new Intent().setClassName(getPackageName(), "com.brivivia.android.ui2.login.LoginByAccountActivity");
            intent.putExtra("fromType", accountLogin.fromType);
            startActivity(intent);
        }
    }

    public void showForgetPassword(String phone) {
        Intent intent = new Intent().setClassName(getPackageName(), "com.brivivia.android.ui2.login.FindPwdActivity");
        intent.putExtra("phone", phone);
        startActivity(intent);
    }

    /**
     * Leaving the page without logging in ends a game's login (SdkEntry.loginInProgress) as a failure;
     * a page recreated for a configuration change goes on.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // If UserManager reports a logged-in user when the page closes, no failure is sent.
        if (!isChangingConfigurations() && SdkEntry.loginInProgress && !UserManager.isLogin()) {
            LoginHelper.notifyLoginFailed("登录已取消");
        }
    }

    @Override
    public void onAccountsLoaded(List<UserInfo> accountList) {
        phoneFragment.updateAccounts(accountList);
    }

    @Override
    public void onLoginSuccess() {
        ToastUtils.show("登录成功");
        finish();
    }

    @Override
    public void onLoginFailed(String msg, boolean logOut) {
        ToastUtils.show(msg);
    }

    @Override
    public void onRequestError(String msg) {
        ToastUtils.show(msg);
    }
}
