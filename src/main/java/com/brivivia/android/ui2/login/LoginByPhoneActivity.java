/*
 * Runs the phone-number login screen: the user enters a phone number, requests an SMS code and
 * submits both to LoginPresenter.loginBySms, adding an invite code when one is required. The phone
 * field's watchers drive the clear button and, in the alt style, the enabled state of the buttons.
 * When a query helper exists, entering 11 or more characters also starts a user-state query, and
 * its result decides whether the invite-code field appears. SmsCodeHelper is created on the first
 * code request and reports countdown ticks and send results back through callbacks. Which entries
 * are visible depends on FeatureSwitch flags and DebugModeChecker, and later steps in initView can
 * override earlier ones.
 */
package com.brivivia.android.ui2.login;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;

import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.helper.JumpHelper;
import com.brivivia.android.common.helper.FeatureSwitch;
import com.brivivia.android.databinding.AppActivityLoginByPhoneBinding;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.common.entity.QueryUserStateResp;
import com.brivivia.sdk.common.entity.RegConnectionInfo;
import com.brivivia.sdk.common.user.AccountStore;
import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.sdk.common.utils.CommonUtils;
import com.brivivia.sdk.common.utils.SpanUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import floatwindow.FloatWindowHelper;

import app.common.StatusBarHelper;
import app.common.DimenUtils;

import tracking.ActionTracker;

import java.util.ArrayList;
import java.util.List;

import popup.AccountsPopup;

import toast.ToastUtils;

import loginhelper.AccountLoader;
import presenter.SmsCodeHelper;

import mvp.LoginPresenter;

import app.helper.DebugModeChecker;
import app.helper.StatusLayoutHelper;

import app.login.PhoneLoginHelper;

import dialog.AgreementDialog;
import log.Logger;
import stack.ActivityStack;
import loginpage.LoginPageHelper;
import invite.InviteHelper;
import experience.ExperienceChecker;

/**
 * 手机号登录界面
 */
public class LoginByPhoneActivity extends BaseTitleActivity<LoginPresenter> implements SmsCodeHelper.Callback, LoginPresenter.LoginView, AccountsPopup.OnAccountsOperateListener, AccountLoader.Callback, TextWatcher {


    /**
     * Set in createContentView and read by almost every method below.
     */
    public AppActivityLoginByPhoneBinding binding;

    // 账号选择弹窗
    public AccountsPopup accountsPopup;

    // 账号信息
    public List<UserInfo> accountList = new ArrayList<>();

    // 验证码
    public SmsCodeHelper verifyCodePresenter;

    /**
     * Built in initStatusBar around layoutContainer. onCountdownStart starts it and onLoginFailed
     * stops it, so it must exist before either callback arrives.
     */
    public StatusLayoutHelper countdownHelper;

    // 用户状态查询
    public AccountLoader phoneCheckHelper;

    // 体验资格校验中
    public ProgressDialog progressDialog;

    /**
     * Inflates the view binding and returns its root view, so binding stays null until this runs.
     */
    @Override
    public View createContentView() {
        binding = AppActivityLoginByPhoneBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs first so that a duplicate screen calls finish early. The setup steps below still
        // run on it afterwards.
        finishDuplicateInstance();
        setPageTitle("手机号登录");
        // This step creates countdownHelper, which the countdown and login-failure callbacks later
        // use.
        initStatusBar();
        setupHelpLink();
        initView();
    }

    /**
     * 关闭重复页面
     */
    public final void finishDuplicateInstance() {
        try {
            // Finishes this instance only when a different LoginByPhoneActivity is already on top
            // of ActivityStack. Any exception from the lookup is printed and ignored.
            if (ActivityStack.getInstance().getTopActivity() instanceof LoginByPhoneActivity && ActivityStack.getInstance().getTopActivity() != this) {
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化状态栏
     */
    public final void initStatusBar() {
        StatusBarHelper.setStatusBarStyle(this, Boolean.FALSE);
        countdownHelper = new StatusLayoutHelper(binding.layoutContainer);
        // Colour 0 is fully transparent ARGB, so the title bar shows whatever lies behind it.
        binding.titleBar.layoutTitle.setBackgroundColor(0);

        // 设置视图高度
        ViewGroup.LayoutParams layoutParams = binding.viewStatusBar.getLayoutParams();
        // Sizes the status-bar spacer view to the device status bar height, in pixels.
        int statusBarHeight = CommonUtils.getStatusBarHeight(this);
        layoutParams.height = statusBarHeight;
    }

    /**
     * 设置用户协议和隐私政策文本
     */
    public final void setupAgreementText() {
        String text = "已阅读并同意《用户协议》和《隐私政策》";
        int[] userRange = SpanUtils.findRange(text, "《用户协议》");
        int[] privacyRange = SpanUtils.findRange(text, "《隐私政策》");

        // If either range lookup returns null, the text falls back to plain, unlinked text.
        if (userRange == null || privacyRange == null) {
            Logger.log("===登录界面的协议，处理有异常，将不能点击链接。");
            binding.tvLicence.setText(text);
            return;
        }

        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        int linkColor = getResources().getColor(R.color.ppx_text_link);

        // 用户协议链接
        builder.setSpan(new ForegroundColorSpan(linkColor),
                userRange[0], userRange[1],
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The empty updateDrawState override drops ClickableSpan's default underline and link
        // colour, so the colour comes only from the ForegroundColorSpan set just before.
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@androidx.annotation.NonNull View widget) {
                JumpHelper.openUrl(SdkGlobalConfig.getInstance().getUserAgreementUrl());
            }

            @Override
            public void updateDrawState(TextPaint ds) {
            }
        }, userRange[0], userRange[1], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 隐私政策链接
        builder.setSpan(new ForegroundColorSpan(linkColor),
                privacyRange[0], privacyRange[1],
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@androidx.annotation.NonNull View widget) {
                JumpHelper.openUrl(SdkGlobalConfig.getInstance().getPrivacyPolicyUrl());
            }

            @Override
            public void updateDrawState(TextPaint ds) {
            }
        }, privacyRange[0], privacyRange[1], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod is what routes taps to the ClickableSpans. Without it the two links
        // do nothing.
        binding.tvLicence.setMovementMethod(new LinkMovementMethod());
        binding.tvLicence.setText(builder);
    }

    //region 倒计时

    @Override
    public void onCountdownStart() {
        countdownHelper.start();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onCountdownTick(int leftTime) {
        // Both the container and its label are disabled so no new code can be requested while
        // counting. For leftTime 45 the label reads 重新获取（45S）.
        binding.layoutGetVerifyCode.setEnabled(false);
        binding.tvGetVerifyCode.setEnabled(false);
        // 特殊样式使用单独的文字颜色
        if (FeatureSwitch.isAltStyle()) {
            binding.tvGetVerifyCode.setTextColor(getResources().getColor(R.color.ppx_text_desc));
        } else {
            binding.tvGetVerifyCode.setTextColor(getResources().getColor(R.color.ppx_text_hint));
        }
        binding.tvGetVerifyCode.setText("重新获取（" + leftTime + "S）");
    }

    @Override
    public void onCountdownFinished() {
        // Re-enables both views and restores the active colour that the tick callback replaced.
        binding.layoutGetVerifyCode.setEnabled(true);
        binding.tvGetVerifyCode.setEnabled(true);
        // 特殊样式使用单独的文字颜色
        if (FeatureSwitch.isAltStyle()) {
            binding.tvGetVerifyCode.setTextColor(getResources().getColor(R.color.app_theme_controls_color));
        } else {
            binding.tvGetVerifyCode.setTextColor(getResources().getColor(R.color.ppx_text_blue_258dff));
        }
        binding.tvGetVerifyCode.setText("重新获取");
    }

    @Override
    public void onSendCodeError(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void onSendCodeSuccess() {
        ToastUtils.show("验证码发送成功，请注意查收");
    }

    //endregion

    //region 视图加载

    /**
     * 初始化视图
     */
    @SuppressLint("ClickableViewAccessibility")
    public final void initView() {
        // 隐藏老视图
        hideLegacyViews();

        // Created here so showVerifyingDialog, onRequestError and onUserStateQueried can show or
        // dismiss it. Each of them checks it for null.
        progressDialog = new ProgressDialog(this);

        // In debug mode the saved-account load is skipped and the account-login entry is hidden.
        // Otherwise the presenter is asked for saved accounts, and the entry shows unless the
        // configured login type is 2.
        if (DebugModeChecker.isEnabled()) {
            FloatWindowHelper.onLoginPageShow();
            if (FeatureSwitch.shouldUseGroupLayout()) {
                binding.layoutBottomEntry.setVisibility(View.VISIBLE);
            } else {
                binding.layoutBottomEntry.setVisibility(View.GONE);
            }
            binding.layoutLoginByAccount.setVisibility(View.GONE);
        } else {
            presenter.loadHistoryAccounts();
            binding.layoutLoginByAccount.setVisibility(SdkGlobalConfig.getInstance().getLoginType() == 2 ? View.GONE : View.VISIBLE);
        }

        // 自定义布局时隐藏账号登录入口
        updateLoginTypeVisibility();

        // 默认不显示清除按钮
        binding.layoutClearAccount.setVisibility(View.GONE);
        // 手机号输入
        binding.etPhone.setCursorVisible(false);
        // The cursor stays hidden until the first press. On that press, the clear button appears
        // only if the field already has text. Returning false lets the EditText still handle the
        // touch as usual.
        binding.etPhone.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    binding.etPhone.setCursorVisible(true);
                    binding.layoutClearAccount.setVisibility(TextUtils.isEmpty(binding.etPhone.getText()) ? View.GONE : View.VISIBLE);
                }
                return false;
            }
        });
        // The activity itself watches the phone field. onAccountsLoaded detaches this watcher
        // while it fills the field.
        binding.etPhone.addTextChangedListener(this);

        // 设置协议文本
        setupAgreementText();

        // The user-state query helper is created only in debug mode, so onPhoneInputComplete does
        // nothing in other modes.
        if (DebugModeChecker.isEnabled()) {
            loadBottomBanner();
            if (phoneCheckHelper == null) {
                phoneCheckHelper = new AccountLoader(this);
            }
        }
        binding.etVerifyCode.addTextChangedListener(verifyCodeWatcher);

        // banner显示
        updateBannerVisibility();
    }

    /**
     * 隐藏老视图
     */
    public final void hideLegacyViews() {
        // In the alt style, the bottom entry, extra options and account login start hidden, and
        // both login buttons start disabled. Later steps in initView may show some of these again.
        if (FeatureSwitch.isAltStyle()) {
            binding.layoutBottomEntry.setVisibility(View.GONE);
            binding.layoutExtraOptions.setVisibility(View.GONE);
            // 隐藏账号登录
            binding.layoutLoginByAccount.setVisibility(View.GONE);
            updateExperienceVisibility();
            // 默认禁用登录按钮
            setLoginButtonsEnabled(false);
        }
    }

    /**
     * This initialiser runs when the activity object is constructed. binding is read only inside
     * onTextChanged, which runs after initView has attached the watcher.
     */
    public final TextWatcher verifyCodeWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Only the non-alt style shows a clear button for the code field.
            if (!FeatureSwitch.isAltStyle()) {
                binding.layoutClearVerifyCode.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * 特殊样式下按条件显示底部入口
     */
    public final void updateBannerVisibility() {
        // Runs last in initView. In the alt style with the experience check on, it shows the
        // bottom entry that hideLegacyViews hid earlier.
        if (FeatureSwitch.isAltStyle() && ExperienceChecker.isEnabled()) {
            binding.layoutBottomEntry.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 更新一键登录入口的显示
     */
    public final void updateExperienceVisibility() {
        // Quick phone login shows only in the alt style, and only while PhoneLoginHelper reports
        // one-key login as available.
        if (!FeatureSwitch.isAltStyle()) {
            binding.layoutQuickPhoneLogin.setVisibility(View.GONE);
            return;
        }
        if (PhoneLoginHelper.getInstance().isOneKeyLoginAvailable()) {
            binding.layoutQuickPhoneLogin.setVisibility(View.VISIBLE);
        } else {
            binding.layoutQuickPhoneLogin.setVisibility(View.GONE);
        }
    }

    /**
     * 自定义布局时隐藏账号登录入口
     */
    public final void updateLoginTypeVisibility() {
        // Runs after the debug branch in initView, so a custom layout hides the account-login
        // entry even when that branch made it visible.
        if (FeatureSwitch.isCustomLayout()) {
            binding.layoutLoginByAccount.setVisibility(View.GONE);
        }
    }

    /**
     * 显示账号选择弹窗
     */
    public final void showAccountPopup() {
        // The popup is built once and reused. Its width is the screen width minus 44dp, or 90dp in
        // the alt style. For example, on a 1080px screen where dpToPx(44) gives 132, the width is
        // 948px.
        if (accountsPopup == null) {
            // 弹窗宽度，特殊样式时留出更多边距
            int maxWidth = DimenUtils.dpToPx(44);
            if (FeatureSwitch.isAltStyle()) {
                maxWidth = DimenUtils.dpToPx(90);
            }
            accountsPopup = new AccountsPopup(this, 1);
            accountsPopup.setWidth(DimenUtils.getScreenSize()[0] - maxWidth);
            accountsPopup.setOnAccountsOperateListener(this);
            // Any dismissal turns the arrow back down, matching the up arrow that onClick sets
            // when the popup opens.
            accountsPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    binding.ivMoreArrow.setImageResource(R.drawable.app_ic_login_arrow_down);
                }
            });
        }

        // The account list is passed on every show, so removals made while the popup was closed
        // appear the next time it opens.
        accountsPopup.setAccounts(accountList);
        // 自定义偏移位置
        final int offsetX = -DimenUtils.dpToPx(5);
        final int offsetY = DimenUtils.dpToPx(6);
        // The dropdown sits 5dp left of and 6dp below the phone input row.
        accountsPopup.showAsDropDown(binding.layoutPhoneInput, offsetX, offsetY);
    }

    //endregion

    //region 登录相关

    /**
     * 登录成功
     */
    @Override
    public void onLoginSuccess() {
        finish();
    }

    /**
     * 登录失败
     */
    @Override
    public void onLoginFailed(String msg, boolean logOut) {
        // Stops the countdown helper and shows the failure message.
        countdownHelper.stop();
        ToastUtils.show(msg);
    }

    @Override
    public void onDestroy() {
        // Stops the resend countdown and drops the callback, so neither a tick nor a late send
        // reply reaches this closed screen.
        if (verifyCodePresenter != null) {
            verifyCodePresenter.release();
        }
        super.onDestroy();
    }

    @Override
    public LoginPresenter createPresenter() {
        // LoginPresenter receives this activity as its LoginView.
        return new LoginPresenter(this);
    }
    //endregion

    //region 选择、删除账号

    /**
     * 切换账号
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onRequestCode(int position, UserInfo info) {
        // String concatenation turns the bound phone number into text. Setting the text fires the
        // phone watcher, which may enable the buttons and query user state.
        binding.etPhone.setText("" + info.getBindPhoneNum());
        // Puts the cursor after the last character.
        binding.etPhone.setSelection(("" + info.getBindPhoneNum()).length());
        accountsPopup.dismiss();
        // Hidden after setText because onTextChanged has just made the clear button visible for
        // the non-empty text.
        binding.layoutClearAccount.setVisibility(View.GONE);
    }

    /**
     * 删除账号记录
     */
    @Override
    public void onAccountRemoved(int position, UserInfo info) {
        // Removes the entry at this position from the popup's list, deletes the stored record and
        // refreshes the popup. Once the last account is gone, the more-accounts entry hides and
        // the popup closes.
        accountList.remove(position);
        AccountStore.removeAccount(info);
        accountsPopup.setAccounts(accountList);
        if (accountList.isEmpty()) {
            binding.layoutMoreAccount.setVisibility(View.GONE);
            accountsPopup.dismiss();
        }
    }

    //endregion

    //region 网络结果处理
    @Override
    public void onRequestError(String msg) {
        if (null != progressDialog) {
            progressDialog.dismiss();
        }
        // Only a non-empty message produces a toast.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.show(msg);
        }
    }

    @Override
    public void showVerifyingDialog() {
        if (progressDialog != null) {
            progressDialog.setMessage("身份校验中...");
            progressDialog.show();
        }
    }
    //endregion

    //region 加载底部banner

    /**
     * 加载底部banner
     */
    public final void loadBottomBanner() {
        RegConnectionInfo regConnectionInfo = SdkGlobalConfig.getInstance().getRegConnectionInfo();
        // The banner appears only when config exists, its switch is 1, an image URL is set and a
        // jump target exists. In any other case layoutBanner keeps the visibility it already has.
        if (regConnectionInfo == null ||
                regConnectionInfo.getBannerSwitch() != 1 ||
                TextUtils.isEmpty(regConnectionInfo.getBannerImageUrl()) ||
                regConnectionInfo.getJumpInfo() == null) {
            return;
        }

        binding.layoutBanner.setVisibility(View.VISIBLE);
        // Glide loads the image with the application context, caches the fetched source data on
        // disk and shows the default image until loading finishes.
        Glide.with(BaseApplication.getAppContext())
                .load(regConnectionInfo.getBannerImageUrl())
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .placeholder(R.drawable.ppx_img_default_image)
                .into(binding.ivBanner);

        binding.ivBanner.setOnClickListener(view -> {
            FloatWindowHelper.onBannerClick();
            ActionTracker.track("登录页建联底部banner");
            // Jump type 107 goes through the link jump with the invite URL and description. Every
            // other type uses the plain jump.
            if (regConnectionInfo.getJumpInfo().getType() == 107) {
                JumpHelper.jumpWithLink(regConnectionInfo.getInviteUrl(), regConnectionInfo.getJumpInfo(), regConnectionInfo.getInviteDesc());
            } else {
                JumpHelper.jump(regConnectionInfo.getJumpInfo());
            }
        });
    }

    //endregion

    //region 点击事件

    @OnClick({R.id.tv_register_licence, R.id.layout_get_verify_code, R.id.layout_clear_account, R.id.layout_clear_verify_code, R.id.btn_login, R.id.layout_reg_account, R.id.layout_login_by_account, R.id.layout_more_account, R.id.layout_quick_phone_login, R.id.layout_invite_question})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_clear_account:
                binding.etPhone.setText("");
                break;
            case R.id.layout_clear_verify_code:
                binding.etVerifyCode.setText("");
                break;
            case R.id.layout_more_account:
                // The keyboard is hidden first and the popup is shown 200ms later. The check
                // inside run stops a second popup from opening while one is already showing.
                hideSoftInput(this);
                // 延迟展示账号选择弹窗
                binding.layoutPhoneInput.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (accountsPopup == null || !accountsPopup.isShowing()) {
                            showAccountPopup();
                            binding.ivMoreArrow.setImageResource(R.drawable.app_ic_login_arrow_up);
                        }
                    }
                }, 200L);
                break;
            case R.id.layout_reg_account:
                // With a custom layout, the register entry does nothing.
                if (FeatureSwitch.isCustomLayout()) {
                    return;
                }
                Intent intent = new Intent(getBaseContext(), RegisterActivity.class);
                startActivity(intent);
                break;
            case R.id.layout_login_by_account:
                Intent intent2 = new Intent(getBaseContext(), LoginByAccountActivity.class);
                startActivity(intent2);
                break;
            case R.id.layout_get_verify_code:
                String phone = binding.etPhone.getText().toString();

                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入手机号");
                    return;
                }

                // The SMS helper is created on the first request and reused after that. onDestroy
                // releases it.
                if (verifyCodePresenter == null) {
                    verifyCodePresenter = new SmsCodeHelper(this);
                }
                verifyCodePresenter.sendCode("", "", phone, 1);
                break;
            // Checks run in this order: phone, code, invite code (debug mode only, and only while
            // the invite field is visible), then the agreement box. The first failure shows a
            // toast and stops the login.
            case R.id.btn_login: {
                String phoneInput = binding.etPhone.getText().toString();
                String code = binding.etVerifyCode.getText().toString();
                String inviteCode = binding.etInviteCode.getText().toString();

                if (TextUtils.isEmpty(phoneInput)) {
                    showToast("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    showToast("请输入短信验证码");
                    return;
                }

                if (DebugModeChecker.isEnabled()) {
                    // 需要邀请码但未填写
                    if (binding.layoutInviteCode.getVisibility() == View.VISIBLE && TextUtils.isEmpty(inviteCode)) {
                        showToast("您暂未满足体验资格，需要填写邀请码");
                        return;
                    }
                }

                // A result of true means the agreement handler has taken over, either with a toast
                // or with a dialog whose confirm performs this same login.
                if (handleUnagreedLogin(phoneInput, code, inviteCode)) {
                    return;
                }

                FloatWindowHelper.onLoginClick();
                presenter.loginBySms(phoneInput, code, inviteCode);
                break;
            }

            case R.id.layout_quick_phone_login:
                // 一键登录
                PhoneLoginHelper.getInstance().startOneKeyLogin();
                break;
            case R.id.layout_invite_question:
                // 邀请码问号
                RegConnectionInfo regConnectionInfo = SdkGlobalConfig.getInstance().getRegConnectionInfo();
                // The invite explanation opens only when the config provides a description.
                if (regConnectionInfo != null && !TextUtils.isEmpty(regConnectionInfo.getInviteDesc())) {
                    InviteHelper.show(regConnectionInfo.getInviteDesc());
                }
                break;
            case R.id.tv_register_licence:
                // Tapping the licence label toggles the checkbox, as if the box itself were
                // tapped.
                binding.cbLicence.setChecked(!binding.cbLicence.isChecked());
                break;
        }
    }

    //endregion

    /**
     * 用户状态查询接口返回
     */
    @Override
    public void onUserStateQueried(QueryUserStateResp queryUserStateResp) {
        // Hides the invite field first so each result starts from the hidden state. A null
        // response leaves the field hidden.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }

        binding.layoutInviteCode.setVisibility(View.GONE);

        if (queryUserStateResp == null) {
            return;
        }

        int sanState = queryUserStateResp.getIsAgents();
        // 状态为1时可直接登录，其余状态需要填写邀请码
        if (sanState == 1) {
            return;
        }

        binding.layoutInviteCode.setVisibility(View.VISIBLE);

        RegConnectionInfo regConnectionInfo = SdkGlobalConfig.getInstance().getRegConnectionInfo();
        // Without an invite URL, the field shows but no toast or jump happens.
        if (regConnectionInfo == null || TextUtils.isEmpty(regConnectionInfo.getInviteUrl())) {
            return;
        }

        showToast("您暂未满足体验资格，需要填写邀请码");
        // Jump mode 1 opens LoginPageHelper's page. Any other mode, for example 2, uses the invite
        // link jump.
        if (regConnectionInfo.getJumpMode() == 1) {
            LoginPageHelper.open(this);
        } else {
            JumpHelper.jumpWithLink(regConnectionInfo.getInviteUrl(), regConnectionInfo.getJumpInfo(), regConnectionInfo.getInviteDesc());
        }
    }

    //region 登录校验

    /**
     * 处理未同意协议的登录
     */
    public final boolean handleUnagreedLogin(String phoneInput, String code, String inviteCode) {
        // An unchecked agreement box blocks login. Under the special theme (a separate switch from
        // the alt style), a dialog asks for agreement, and its confirm logs in with the values
        // captured at tap time. Otherwise only a toast appears. In both cases true is returned so
        // that onClick stops.
        if (!binding.cbLicence.isChecked()) {
            if (FeatureSwitch.isSpecialTheme()) {
                // 显示同意勾选弹窗
                AgreementDialog.create(this, new AgreementDialog.ConfirmListener() {
                    @Override
                    public void confirm() {
                        FloatWindowHelper.onLoginClick();
                        presenter.loginBySms(phoneInput, code, inviteCode);
                        hideSoftInput(LoginByPhoneActivity.this);
                    }
                }).show();
            } else {
                showToast("请先勾选同意后再进行登录");
            }
            return true;
        }
        return false;
    }

    public final void onPhoneInputComplete(String phone) {
        // Needs at least 11 characters and a query helper. The helper exists only in debug mode.
        if (TextUtils.isEmpty(phone) || phone.length() < 11) {
            return;
        }

        if (phoneCheckHelper != null) {
            phoneCheckHelper.queryUserState(phone);
        }
    }

    /**
     * 账号加载完成
     */
    @Override
    public void onAccountsLoaded(List<UserInfo> accountList) {
        // Clears the list first, so a null or empty result leaves it empty and hides the
        // more-accounts entry.
        this.accountList.clear();

        if (accountList != null && !accountList.isEmpty()) {
            this.accountList.addAll(accountList);
        }

        binding.layoutMoreAccount.setVisibility(this.accountList.isEmpty() ? View.GONE : View.VISIBLE);

        if (!this.accountList.isEmpty()) {
            // The watcher is detached while the first saved number is written, so filling the
            // field neither triggers the user-state query nor shows the clear button. The buttons
            // are enabled directly instead.
            binding.etPhone.removeTextChangedListener(this);
            binding.etPhone.setText(this.accountList.get(0).getBindPhoneNum());
            binding.etPhone.addTextChangedListener(this);
            setLoginButtonsEnabled(true);
        }
    }

    //endregion

    //region 手机号码相关

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // At 11 or more characters the buttons are enabled and the user-state query runs. Shorter
        // text disables the buttons. Each change at that length runs the query again, so typing an
        // 11th and then a 12th character queries twice.
        if (s != null && !TextUtils.isEmpty(s) && s.toString().length() >= 11) {
            setLoginButtonsEnabled(true);
            onPhoneInputComplete(s.toString());
        } else {
            setLoginButtonsEnabled(false);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The clear button follows the field's emptiness on every change.
        binding.layoutClearAccount.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
    }


    //endregion

    /**
     * 设置登录按钮的启用/禁用状态
     */
    public final void setLoginButtonsEnabled(boolean enabled) {
        // Outside the alt style this method changes nothing. In the alt style, disabled buttons
        // also drop to half opacity.
        if (!FeatureSwitch.isAltStyle()) {
            return;
        }
        // 设置按钮启用状态
        binding.layoutGetVerifyCode.setEnabled(enabled);
        binding.btnLogin.setEnabled(enabled);

        // 设置按钮透明度
        if (enabled) {
            binding.tvGetVerifyCode.setAlpha(1.0f);
            binding.btnLogin.setAlpha(1.0f);
        } else {
            binding.tvGetVerifyCode.setAlpha(0.5f);
            binding.btnLogin.setAlpha(0.5f);
        }
    }

    /**
     * 设置帮助链接
     */
    public final void setupHelpLink() {
        // Unlike the agreement links, this span keeps its underline.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(@NonNull View view) {
                ActionTracker.track(getPageSource(), getPageName(), "登录页-收不到验证码");
                String explainText = SdkGlobalConfig.getInstance().getVerifyCodeHelpText();
                JumpInfo jumpInfo = new JumpInfo();
                // The explain page shows the configured help text and a contact-service button.
                // That button's jump carries type 220001.
                jumpInfo.setType(220001);
                JumpHelper.showExplainPage(
                        "验证码拦截说明",
                        explainText,
                        true,
                        "\n\n" + "若以上操作无效，请联系客服",
                        "联系客服",
                        jumpInfo,
                        false,
                        "验证码拦截说明页-联系客服"
                );
            }
        };

        String linkText = "收不到验证码？";
        SpannableStringBuilder ssb = new SpannableStringBuilder(linkText);
        // 7 is the length of 收不到验证码？, so the span covers the whole text.
        int endPosition = 7;
        ssb.setSpan(clickableSpan, 0, endPosition, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod, taps would not reach the span.
        binding.tvNoVerifyCode.setMovementMethod(new LinkMovementMethod());
        binding.tvNoVerifyCode.setText(ssb);

        binding.tvContactService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tracks the tap with the page source and name, then opens customer service for
                // that source.
                ActionTracker.track(getPageSource(), getPageName(), "登录页-联系客服");
                JumpHelper.jumpToCustomerService(getPageSource());
            }
        });
    }
}
