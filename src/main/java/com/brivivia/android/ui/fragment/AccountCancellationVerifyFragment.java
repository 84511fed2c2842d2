/*
 * Third step, built directly on BaseFragment rather than the step template. When the view is
 * created, a bound phone selects the SMS path and no phone selects the password path; both end in
 * host.startVerify(byPhone, code). An SmsCodeHelper is created on the first send tap and drives
 * the countdown callbacks. It is released in onDestroyView.
 */
package com.brivivia.android.ui.fragment;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.android.ui.activity.AccountCancellationActivity;
import com.brivivia.framework.base.BaseFragment;
import com.brivivia.sdk.common.user.UserManager;

import presenter.SmsCodeHelper;
import presenters.AccountCancellationPresenter;

/**
 * Step 3: the account is verified by an SMS code sent to its bound phone, or by its password
 * when no phone is bound.
 */
public class AccountCancellationVerifyFragment extends BaseFragment implements SmsCodeHelper.Callback {

    public EditText codeEdit;
    public TextView sendCodeView;
    public SmsCodeHelper smsCodeHelper;
    /**
     * Set once when the view is created, so a phone bound afterwards is seen only after the view
     * is recreated.
     */
    public boolean byPhone;

    public static AccountCancellationVerifyFragment newInstance() {
        return new AccountCancellationVerifyFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_fragment_account_cancellation_verify;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String phone = UserManager.getBindPhone();
        byPhone = !TextUtils.isEmpty(phone);
        TextView contentView = view.findViewById(R.id.tv_content);
        codeEdit = view.findViewById(R.id.et_code);
        sendCodeView = view.findViewById(R.id.tv_send_code);
        Button verifyButton = view.findViewById(R.id.btn_next);
        if (byPhone) {
            contentView.setText("验证码将发送至绑定手机 " + phone);
            sendCodeView.setOnClickListener(v -> {
                if (smsCodeHelper == null) {
                    // Created on the first tap and reused for later resends.
                    smsCodeHelper = new SmsCodeHelper(this);
                }
                // Requests a code of the cancellation SMS type for the bound phone.
                smsCodeHelper.sendCode("", "", phone, AccountCancellationPresenter.SMS_TYPE_CANCELLATION);
            });
        } else {
            contentView.setText("请输入账号的登录密码");
            codeEdit.setHint("请输入登录密码");
            // The password variation masks the typed characters.
            codeEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            sendCodeView.setVisibility(View.GONE);
        }
        verifyButton.setOnClickListener(v -> {
            // The input is trimmed, so whitespace alone is rejected with a toast.
            String code = codeEdit.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                showToast(byPhone ? "请输入短信验证码" : "请输入登录密码");
                return;
            }
            AccountCancellationActivity host = (AccountCancellationActivity) getActivity();
            if (host != null) {
                // byPhone tells the host whether the entered value is an SMS code or a password.
                host.startVerify(byPhone, code);
            }
        });
    }

    @Override
    public void onCountdownTick(int leftTime) {
        // Stays disabled while the countdown runs and is enabled again only in
        // onCountdownFinished.
        sendCodeView.setEnabled(false);
        sendCodeView.setText("重新获取（" + leftTime + "S）");
    }

    @Override
    public void onCountdownFinished() {
        sendCodeView.setEnabled(true);
        sendCodeView.setText("重新获取");
    }

    @Override
    public void onSendCodeSuccess() {
        showToast("验证码发送成功，请注意查收");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (smsCodeHelper != null) {
            // Releases the helper together with the view that shows its countdown.
            smsCodeHelper.release();
        }
    }
}
