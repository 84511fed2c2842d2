/*
 * Account-and-security screen with three rows: phone binding, password change and account
 * cancellation. Clicks branch on the user's stored phone, account type and password type to open
 * the matching SDK screen or show a toast. A receiver registered in onCreate and unregistered in
 * onDestroy refreshes the phone label whenever user info changes. The password and cancellation
 * rows are hidden depending on account settings.
 */
package com.brivivia.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.helper.JumpHelper;
import com.brivivia.framework.base.BaseBroadcastReceiver;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.sdk.common.user.UserManager;
import com.brivivia.sdk.ui.activity.BindPhoneActivity;
import com.brivivia.sdk.ui.activity.ModifyPwdActivity;
import com.brivivia.sdk.ui.activity.ModifyPwdByPhoneActivity;
import com.brivivia.sdk.ui.activity.ReBindPhoneActivity;

import mvp.BasePresenter;

import util.BroadcastHelper;

import app.helper.AccountFeatures;

/**
 * 账号设置
 */
public class AccountSettingActivity extends BaseTitleActivity {

    /**
     * Assigned by the generated AccountSettingActivity_ViewBinding, which also routes clicks on
     * the three rows to onClick.
     */
    @BindView(R.id.app_tv_phone)
    public TextView mTvPhone;
    @BindView(R.id.app_layout_bindphone)
    public View mLayoutBindPhone;

    @BindView(R.id.app_layout_pwd)
    public View mLayoutPwd;

    @BindView(R.id.app_layout_cancellation)
    public View mLayoutCancellation;

    public BaseBroadcastReceiver userInfoReceiver;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_account_setting;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @OnClick({R.id.app_layout_bindphone, R.id.app_layout_pwd, R.id.app_layout_cancellation})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.app_layout_bindphone:
                // No bound phone opens the binding screen. Account types 1 and 3 cannot rebind and
                // only get a toast, and every other type opens the rebind screen.
                if (TextUtils.isEmpty(UserManager.getBindPhone())) {
                    startActivity(new Intent(this, BindPhoneActivity.class));
                } else if (UserManager.getAccountType() == 1 || UserManager.getAccountType() == 3) {
                    showToast("该账号无法换绑手机号，请联系客服处理");
                } else {
                    startActivity(new Intent(this, ReBindPhoneActivity.class));
                }
                break;
            case R.id.app_layout_pwd:
                // Password type 1 uses the phone-based change screen; any other value uses the
                // regular one.
                if (UserManager.getPwdType() == 1) {
                    startActivity(new Intent(this, ModifyPwdByPhoneActivity.class));
                } else {
                    startActivity(new Intent(this, ModifyPwdActivity.class));
                }
                break;
            case R.id.app_layout_cancellation:
                JumpHelper.jumpToAccountCancellation();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("账号与安全");
        updateCancellationVisibility();
        updatePhoneText();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(SDKActions.USER_INFO_CHANGED);
        // Only USER_INFO_CHANGED is registered, and the action is still checked before the label
        // is updated.
        userInfoReceiver = new BaseBroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                super.onReceive(context, intent);
                if (SDKActions.USER_INFO_CHANGED.equals(intent.getAction())) {
                    updatePhoneText();
                }
            }
        };
        BroadcastHelper.register(userInfoReceiver, intentFilter);

        // The password row is hidden only when the feature flag is on and the global card number
        // equals 1.
        if (AccountFeatures.isEnabled() && SdkGlobalConfig.getInstance().getCardNumber() == 1) {
            mLayoutPwd.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters only a receiver that was actually created, pairing with the register call in
        // onCreate.
        if (userInfoReceiver != null) {
            BroadcastHelper.unregister(userInfoReceiver);
        }
    }

    public final void updatePhoneText() {
        UserInfo data = UserManager.getUserInfo();
        // Without user info the label keeps its current text. Otherwise it shows the number in the
        // hint color, or 未绑定 in the content color.
        if (data != null) {
            if (!TextUtils.isEmpty(data.getBindPhoneNum())) {
                mTvPhone.setText(data.getBindPhoneNum()
                );
                mTvPhone.setTextColor(getResources().getColor(
                        R.color.ppx_text_hint));
            } else {
                mTvPhone.setText("未绑定");
                mTvPhone.setTextColor(getResources().getColor(
                        R.color.ppx_text_content));
            }
        }
    }

    public final void updateCancellationVisibility() {
        // The cancellation row appears only for account type 0.
        mLayoutCancellation.setVisibility(UserManager.getAccountType() == 0 ? View.VISIBLE : View.GONE);
    }
}
