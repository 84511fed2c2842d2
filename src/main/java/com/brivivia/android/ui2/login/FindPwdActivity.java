/*
 * A reset-password screen: the user enters a phone number, requests an SMS code through
 * SmsCodeHelper, enters a new password and submits it to FindPwdPresenter. Text watchers show each
 * field's clear button, and the password's visibility toggle, only while that field has text. A
 * single click handler dispatches on the view id. SmsCodeHelper is created lazily on the first
 * code request and drives the button through onCountdownTick and onCountdownFinished. On success
 * the screen closes and opens login with the server message. onDestroy releases the helper.
 */
package com.brivivia.android.ui2.login;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;

import app.common.StatusBarHelper;

import app.helper.StatusLayoutHelper;

import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.helper.JumpHelper;
import com.brivivia.android.databinding.AppActivityFindPwdBinding;
import com.brivivia.android.ui.activity.MockActivity;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.utils.CommonUtils;
import com.brivivia.sdk.common.utils.SpanUtils;

import toast.ToastUtils;

import presenter.SmsCodeHelper;

import loginpresenter.FindPwdPresenter;

public class FindPwdActivity extends BaseTitleActivity<FindPwdPresenter> implements SmsCodeHelper.Callback, FindPwdPresenter.FindPwdView {

    public AppActivityFindPwdBinding binding;
    /**
     * Stays null until the first code request, so every later use checks for null.
     */
    public SmsCodeHelper smsHelper;
    /**
     * Swaps layoutContent between a loading state and the content for showProgress and
     * hideProgress.
     */
    public StatusLayoutHelper statusHelper;

    @Override
    public View createContentView() {
        binding = AppActivityFindPwdBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setPageTitle("找回密码");

        // setupWindow must run after super.onCreate because it reads binding.
        setupWindow();
        initView();
    }

    public final void setupWindow() {
        StatusBarHelper.setStatusBarStyle(this, Boolean.FALSE);
        statusHelper = new StatusLayoutHelper(binding.layoutContent);
        // The title bar is made transparent, and the spacer view is sized to the real status bar
        // height so the content starts below it.
        binding.includeTitle.layoutTitleBar.setBackgroundColor(Color.TRANSPARENT);
        binding.viewStatusBar.getLayoutParams().height = CommonUtils.getStatusBarHeight(this);
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void initView() {
        // Watchers fire only on changes, so the initial hidden state of the clear and toggle
        // buttons is set here.
        binding.layoutClearAccount.setVisibility(View.GONE);
        binding.ivTogglePwd.setImageResource(R.drawable.app_ic_login_eyes_close);
        binding.layoutTogglePwd.setVisibility(View.GONE);

        setupServiceLink();

        // While MockActivity.isActive is set, the contact-service row is hidden.
        if (MockActivity.isActive) {
            binding.layoutContactService.setVisibility(View.GONE);
        } else {
            binding.layoutContactService.setVisibility(View.VISIBLE);
        }

        // This replaces the helper that setupWindow created over the same layout.
        statusHelper = new StatusLayoutHelper(binding.layoutContent);

        binding.etPhone.addTextChangedListener(phoneWatcher);
        binding.etVerifyCode.addTextChangedListener(verifyCodeWatcher);
        binding.etPwd.addTextChangedListener(passwordWatcher);
    }

    public final void setupServiceLink() {
        // The returned pair is used as the start and end of the styled part. When it is null, the
        // tip is shown as plain text with no link.
        int[] tipSpan = SpanUtils.findRange("若账号未绑定手机号，请点击 联系客服", "联系客服");
        if (tipSpan == null) {
            binding.tvContactTip.setText("若账号未绑定手机号，请点击 联系客服");
            return;
        }

        SpannableStringBuilder span = new SpannableStringBuilder("若账号未绑定手机号，请点击 联系客服");
        int color = getResources().getColor(R.color.ppx_text_link);
        span.setSpan(new ForegroundColorSpan(color), tipSpan[0], tipSpan[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Tapping the coloured part opens customer service, passing this page's source.
        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                JumpHelper.jumpToCustomerService(getPageSource());
            }

            // Left empty, so the span applies neither the default link colour nor an underline,
            // and the ForegroundColorSpan alone sets the colour.
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {

            }
        }, tipSpan[0], tipSpan[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // A ClickableSpan receives taps only when the TextView has LinkMovementMethod.
        binding.tvContactTip.setMovementMethod(new LinkMovementMethod());
        binding.tvContactTip.setText(span);
    }

    public final TextWatcher phoneWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            binding.layoutClearAccount.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    public final TextWatcher verifyCodeWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            binding.layoutClearVerifyCode.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    public final TextWatcher passwordWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            binding.layoutClearPwd.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            // Both the clear and toggle buttons follow whether the password is empty, so the
            // toggle is never offered for an empty field.
            binding.layoutTogglePwd.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @OnClick({
            R.id.layout_clear_account,
            R.id.layout_clear_verify_code,
            R.id.layout_get_verify_code,
            R.id.btn_submit,
            R.id.layout_clear_pwd,
            R.id.layout_toggle_pwd
    })
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.layout_clear_account) {
            binding.etPhone.setText("");
        } else if (viewId == R.id.layout_clear_verify_code) {
            binding.etVerifyCode.setText("");
        } else if (viewId == R.id.layout_get_verify_code) {
            String phone = binding.etPhone.getText().toString();
            if (TextUtils.isEmpty(phone)) {
                showToast("请输入手机号");
                return;
            }

            // Creating the helper here, with this activity as callback, means countdown ticks
            // arrive only after a code has been requested.
            if (smsHelper == null) {
                smsHelper = new SmsCodeHelper(this);
            }
            // The phone is the only field checked before sending; any non-empty text is passed on.
            smsHelper.sendCode("", "", phone, 2);
        } else if (viewId == R.id.layout_clear_pwd) {
            binding.etPwd.setText("");
        } else if (viewId == R.id.layout_toggle_pwd) {
            togglePasswordVisibility();
        } else if (viewId == R.id.btn_submit) {
            submitResetPassword();
        }
    }

    /**
     * The current input type picks the branch, so any type other than 144 switches to 144 and
     * shows the open-eye icon.
     */
    public final void togglePasswordVisibility() {
        // 144: 明文密码, 129: 密文密码
        if (binding.etPwd.getInputType() == 144) {
            binding.etPwd.setInputType(129);
            binding.ivTogglePwd.setImageResource(R.drawable.app_ic_login_eyes_close);
        } else {
            binding.etPwd.setInputType(144);
            binding.ivTogglePwd.setImageResource(R.drawable.app_ic_login_eyes_open);
        }
        // Changing the input type can move the cursor, so it is put back at the end. For example,
        // "abcd" gets selection 4. The empty check skips the call when there is no text.
        if (!TextUtils.isEmpty(binding.etPwd.getText())) {
            binding.etPwd.setSelection(binding.etPwd.getText().toString().length());
        }
    }

    /**
     * Checks run in order and stop at the first failure with a toast: phone, then code, then
     * password length.
     */
    public final void submitResetPassword() {
        String phone = binding.etPhone.getText().toString();
        String verifyCode = binding.etVerifyCode.getText().toString();
        String password = binding.etPwd.getText().toString();

        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
            return;
        }

        if (TextUtils.isEmpty(verifyCode)) {
            showToast("请输入短信验证码");
            return;
        }

        // The length must be from 4 to 16 inclusive. For example, "abc" (3) is rejected, 16
        // characters pass, and 17 are rejected.
        if (TextUtils.isEmpty(password) || (password.length() < 4 || password.length() > 16)) {
            showToast("请输入4-16位新密码");
            return;
        }

        // The resend countdown is stopped on submit; the helper is null if no code was ever
        // requested from this screen.
        if (smsHelper != null) {
            smsHelper.stopCountdown();
        }
        getPresenter().resetPassword(phone, verifyCode, password);

        // The keyboard is hidden after the request is handed to the presenter.
        hideSoftInput(this);
    }

    @Override
    public void onSendCodeSuccess() {
        ToastUtils.show("验证码发送成功，请注意查收");
    }

    @Override
    public void onResetSuccess(String message) {
        // The screen is closed before login opens, so going back from login does not return here.
        finish();
        JumpHelper.openLogin(message);
    }

    @Override
    public void onCountdownTick(int secondsRemaining) {
        // Both the row and its text are disabled during the countdown so no second code can be
        // requested. For example, 45 shows "重新获取（45S）" in the hint colour.
        binding.layoutGetVerifyCode.setEnabled(false);
        binding.tvGetVerifyCode.setEnabled(false);
        binding.tvGetVerifyCode.setTextColor(getResources().getColor(R.color.ppx_text_hint));
        binding.tvGetVerifyCode.setText("重新获取（" + secondsRemaining + "S）");
    }

    @Override
    public void onCountdownFinished() {
        // This restores the enabled state and blue colour, with resend text in place of the
        // countdown.
        binding.layoutGetVerifyCode.setEnabled(true);
        binding.tvGetVerifyCode.setEnabled(true);
        binding.tvGetVerifyCode.setTextColor(getResources().getColor(R.color.ppx_text_blue_258dff));
        binding.tvGetVerifyCode.setText("重新获取");
    }

    @Override
    public void showToast(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void showProgress() {
        // Progress is shown inside the content area through statusHelper, not as a dialog.
        statusHelper.showLoading();
    }

    @Override
    public void hideProgress() {
        statusHelper.showContent();
    }

    @Override
    public void onDestroy() {
        // Stops the resend countdown and drops the callback, so neither a tick nor a late send
        // reply reaches this closed screen.
        if (smsHelper != null) {
            smsHelper.release();
        }
        super.onDestroy();
    }

    @Override
    public FindPwdPresenter createPresenter() {
        return new FindPwdPresenter(this);
    }
}
