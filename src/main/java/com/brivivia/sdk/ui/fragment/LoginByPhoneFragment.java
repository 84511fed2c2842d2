/*
 * Runs a phone-number and SMS-code login screen hosted by LoginActivity: it binds the views, lets
 * the user pick a saved account from a drop-down, asks SmsCodeHelper for a code and passes phone,
 * code and invite code to the activity's presenter. Typing goes through one TextWatcher that
 * toggles the clear icon, enables the send-code link at exactly 11 characters and, from 11
 * characters up, asks AccountLoader for the number's user state, whose answer decides whether the
 * invite-code row is shown. onViewCreated must run before updateAccounts or any callback, because
 * they all use views it looks up. onActivityCreated then registers the watcher and resets the
 * presenter.
 */
package com.brivivia.sdk.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivivia.framework.base.BaseFragment;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.QueryUserStateResp;
import com.brivivia.sdk.common.entity.RegConnectionInfo;
import com.brivivia.sdk.common.helper.ChannelChecker;
import com.brivivia.sdk.common.helper.RoleChecker;
import com.brivivia.sdk.common.user.AccountStore;
import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.sdk.common.utils.ActivityNavigator;
import com.brivivia.sdk.common.utils.ResourceIds;
import com.brivivia.sdk.common.utils.SpanUtils;
import com.brivivia.sdk.ui.activity.LoginActivity;

import tracking.ActionTracker;

import java.util.ArrayList;
import java.util.List;

import loginhelper.AccountLoader;
import presenter.SmsCodeHelper;

import popup.AccountsPopup;
import dialog.AgreementDialog;

import app.helper.AccountFeatures;
import app.helper.DebugModeChecker;
import app.helper.PageJumper;

import toast.ToastUtils;

import log.Logger;

import feature.FeatureChecker;
import app.common.DimenUtils;

/**
 * Acts as listener for its own clicks, SMS countdown callbacks, account popup actions, phone text
 * changes and user-state results, so all of these callbacks share the fields below.
 */
public class LoginByPhoneFragment extends BaseFragment implements View.OnClickListener, SmsCodeHelper.Callback, AccountsPopup.OnAccountsOperateListener, TextWatcher, AccountLoader.Callback {

    public LoginActivity loginActivity;
    public LinearLayout accountLayout, inviteLayout;
    public EditText phoneEdit, smsCodeEdit, inviteCodeEdit;
    public TextView sendCodeText, forgetText, agreementText, tipText, recordNoText, versionText;
    public Button switchButton, loginButton;
    public ImageView clearIcon, arrowIcon, serviceIcon;
    public CheckBox agreeCheckBox;
    public AccountsPopup accountPopup;
    /**
     * Final list that is refilled in place. The same instance is handed to the popup, so removals
     * in onAccountRemoved work on the rows the popup was given.
     */
    public final List<UserInfo> accounts = new ArrayList<>();
    public SmsCodeHelper smsPresenter;
    public ProgressDialog progressDialog;
    /**
     * Counts long presses on forgetText while switchButton is hidden, and goes back to zero once
     * the button is revealed.
     */
    public int inviteClickCount;
    /**
     * Within this class it is only created in the DebugModeChecker branch of onViewCreated. While
     * it is null, checkPhoneNumber does nothing.
     */
    public AccountLoader checkPresenter;

    public static LoginByPhoneFragment newInstance() {
        LoginByPhoneFragment fragment = new LoginByPhoneFragment();
        return fragment;
    }

    /**
     * A null or empty list clears the saved accounts and hides the arrow icon. Call this only
     * after onViewCreated, because it uses arrowIcon and phoneEdit directly.
     */
    public void updateAccounts(List<UserInfo> accountList) {
        accounts.clear();
        if (accountList != null && accountList.size() > 0) {
            accounts.addAll(accountList);
        }
        arrowIcon.setVisibility(accounts.size() == 0 ? View.GONE : View.VISIBLE);
        if (accounts.size() > 0 && TextUtils.isEmpty(phoneEdit.getText())) {
            // Removing before adding keeps this fragment registered once as a watcher, even though
            // onActivityCreated has already added it.
            phoneEdit.removeTextChangedListener(this);
            phoneEdit.addTextChangedListener(this);
            updateSendCodeState();
            if(!DebugModeChecker.isEnabled()){
                // Setting the text triggers onTextChanged and afterTextChanged. So prefilling the
                // first saved number also updates the send-code state and may start a user-state
                // query.
                phoneEdit.setText(accounts.get(0).getBindPhoneNum());
            }
        }
    }

    /**
     * Makes each of four titles in the agreement sentence a tappable, underlined link. If any
     * title cannot be located, it falls back to the same sentence as plain text.
     */
    public final void initAgreement() {
        String text = "已阅读并同意《用户协议》、《隐私协议》、《儿童协议保护指引》和《第三方SDK列表》";
        int[] userAgreementLocation = SpanUtils.findRange(text, "用户协议");
        int[] privacyPolicyLocation = SpanUtils.findRange(text, "隐私协议");
        int[] childrenLocation = SpanUtils.findRange(text, "儿童协议保护指引");
        int[] thirdPartLocation = SpanUtils.findRange(text, "第三方SDK列表");
        // If findRange returns null for even one title, no spans are set at all, so the links are
        // all present or all absent.
        if (userAgreementLocation == null || privacyPolicyLocation == null
                || childrenLocation == null || thirdPartLocation == null) {
            Logger.log("===登录界面的协议，处理有异常，将不能点击链接。");
            agreementText.setText("已阅读并同意《用户协议》、《隐私协议》、《儿童协议保护指引》和《第三方SDK列表》");
        } else {
            SpannableStringBuilder spanStr = new SpannableStringBuilder(text);
            ClickableSpan userAgreementClick = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // The URL is read from SdkGlobalConfig when the link is tapped, not when the
                    // span is built, so later config changes still apply.
                    PageJumper.openGameWebSideUrl(SdkGlobalConfig.getInstance().getUserAgreementUrl());
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(true);
                }
            };
            spanStr.setSpan(userAgreementClick, userAgreementLocation[0], userAgreementLocation[1]
                    , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            ClickableSpan privacyPolicyClick = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    PageJumper.openGameWebSideUrl(SdkGlobalConfig.getInstance().getPrivacyPolicyUrl());
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(true);
                }
            };
            spanStr.setSpan(privacyPolicyClick, privacyPolicyLocation[0], privacyPolicyLocation[1]
                    , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            ClickableSpan childrenClick = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    PageJumper.openGameWebSideUrl(SdkGlobalConfig.getInstance().getChildProtectionUrl());
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(true);
                }
            };
            spanStr.setSpan(childrenClick, childrenLocation[0], childrenLocation[1]
                    , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            ClickableSpan thirdPartClick = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    PageJumper.openGameWebSideUrl(SdkGlobalConfig.getInstance().getThirdSdkListUrl());
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(true);
                }
            };
            spanStr.setSpan(thirdPartClick, thirdPartLocation[0], thirdPartLocation[1]
                    , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // ClickableSpan only receives taps when the TextView has a LinkMovementMethod; without
            // it the links would render but do nothing.
            agreementText.setMovementMethod(new LinkMovementMethod());
            agreementText.setText(spanStr);
        }
    }

    /**
     * Turns the trailing phrase of the tip line into a highlighted link that opens the service
     * centre. Any exception is printed and leaves tipText as it was.
     */
    public final void initContactService() {
        try {
            String text = "*长时间未收到验证码请 联系客服";
            int[] location = SpanUtils.findRange(text, "联系客服");
            // findRange results are used as start and end offsets for the spans, so a null result
            // skips the whole styling step.
            if (location != null && location.length > 0) {
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        PageJumper.openServiceCenterOnTop();
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setUnderlineText(true);
                    }
                };
                SpannableStringBuilder spanStr = new SpannableStringBuilder(text);
                spanStr.setSpan(clickableSpan, location[0], location[1], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The colour span is added on the same range as the click span, because the
                // overridden updateDrawState sets no colour of its own.
                spanStr.setSpan(new ForegroundColorSpan(this.getResources().getColor(ResourceIds.color.textHighlight)), location[0], location[1], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tipText.setMovementMethod(new LinkMovementMethod());
                tipText.setText(spanStr);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same pattern as initContactService but writes to the same tipText, so when it runs
     * it replaces the contact-service tip.
     */
    public final void initInviteLink() {
        try {
            String text = "*联系福利官领取邀请码 点击前往>";
            int[] location = SpanUtils.findRange(text, "点击前往>");
            if (location != null && location.length > 0) {
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        RegConnectionInfo connectionInfo = SdkGlobalConfig.getInstance().getRegConnectionInfo();
                        // A tap does nothing unless connection info and its WeChat URL are both
                        // present.
                        if (connectionInfo != null && connectionInfo.getWechatUrl() != null) {
                            PageJumper.openUrlNoPage(connectionInfo.getWechatUrl(), "正在为您拉起微信，请稍后");
                        }
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setUnderlineText(true);
                    }
                };
                SpannableStringBuilder spanStr = new SpannableStringBuilder(text);
                spanStr.setSpan(clickableSpan, location[0], location[1], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanStr.setSpan(new ForegroundColorSpan(this.getResources().getColor(ResourceIds.color.textHighlight)), location[0], location[1], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tipText.setMovementMethod(new LinkMovementMethod());
                tipText.setText(spanStr);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Only a length of exactly 11 enables the link. For example, 10 or 12 characters both grey it
     * out. The content is not checked for digits.
     */
    public final void updateSendCodeState() {
        if (phoneEdit.getText().length() == 11) {
            sendCodeText.setTextColor(getResources().getColor(ResourceIds.color.textHighlight));
            sendCodeText.setEnabled(true);
        } else {
            sendCodeText.setTextColor(getResources().getColor(ResourceIds.color.textDisabled));
            sendCodeText.setEnabled(false);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Android calls onActivityCreated after onViewCreated, so every view used below has
        // already been looked up.
        super.onActivityCreated(savedInstanceState);
        loginActivity = (LoginActivity) getActivity();
        // The host activity is assigned just before this call; resetLoginPage skips quietly if it
        // or its presenter is null.
        resetLoginPage();
        clearIcon.setVisibility(View.GONE);
        // 点击其他区域让输入框失焦才消失掉 clean button
        phoneEdit.setCursorVisible(false);
        phoneEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) {
                    clearIcon.setVisibility(View.GONE);
                }
            }
        });
        phoneEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // On each touch-down the cursor is shown and the clear icon follows whether the
                // field has text. Returning false lets the EditText handle the touch as usual.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    phoneEdit.setCursorVisible(true);
                    clearIcon.setVisibility(TextUtils.isEmpty(phoneEdit.getText()) ? View.GONE : View.VISIBLE);
                }
                return false;
            }
        });
        // This registration is what drives onTextChanged and afterTextChanged for the phone field.
        phoneEdit.addTextChangedListener(this);
    }

    /**
     * The popup is built once and reused. Its width is taken from accountLayout on the first call
     * only, and the account list is pushed again on every call.
     */
    public final void showAccountPopup() {
        if (accountPopup == null) {
            accountPopup = new AccountsPopup(getActivity(), 1);
            accountPopup.setWidth(accountLayout.getWidth());
            accountPopup.setOnAccountsOperateListener(this);
            accountPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    arrowIcon.setImageResource(ResourceIds.drawable.arrowClosed);
                }
            });
        }
        accountPopup.setAccounts(accounts);
        // The negative 2 dp y offset makes the drop-down overlap the bottom of accountLayout
        // slightly.
        accountPopup.showAsDropDown(accountLayout, 0, DimenUtils.dpToPx(2f) * -1);
    }

    @Override
    public int getLayoutId() {
        return ResourceIds.layout.fragmentLoginByPhone;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        accountLayout = (LinearLayout) view.findViewById(ResourceIds.id.accountLayout);
        clearIcon = (ImageView) view.findViewById(ResourceIds.id.clearIcon);
        arrowIcon = (ImageView) view.findViewById(ResourceIds.id.arrowIcon);
        phoneEdit = (EditText) view.findViewById(ResourceIds.id.phoneEdit);
        smsCodeEdit = (EditText) view.findViewById(ResourceIds.id.smsCodeEdit);
        sendCodeText = (TextView) view.findViewById(ResourceIds.id.sendCodeText);
        forgetText = (TextView) view.findViewById(ResourceIds.id.forgetText);
        switchButton = (Button) view.findViewById(ResourceIds.id.switchButton);
        loginButton = (Button) view.findViewById(ResourceIds.id.loginButton);
        agreeCheckBox = (CheckBox) view.findViewById(ResourceIds.id.agreeCheckBox);
        agreementText = (TextView) view.findViewById(ResourceIds.id.agreementText);
        versionText = (TextView) view.findViewById(ResourceIds.id.versionText);
        // The version label is the string resource prefix followed by a fixed version literal.
        versionText.setText(getString(ResourceIds.string.versionPrefix) + "3.2.99");
        tipText = (TextView) view.findViewById(ResourceIds.id.tipText);
        recordNoText = (TextView) view.findViewById(ResourceIds.id.recordNoText);

        // The record-number row is shown only when the config value is non-empty; otherwise it
        // keeps its layout visibility.
        if (!TextUtils.isEmpty(SdkGlobalConfig.getInstance().getAppRecordNo())) {
            recordNoText.setVisibility(View.VISIBLE);
            recordNoText.setText("App备案：" + SdkGlobalConfig.getInstance().getAppRecordNo());
        }

        inviteLayout = (LinearLayout) view.findViewById(ResourceIds.id.inviteLayout);
        inviteCodeEdit = (EditText) view.findViewById(ResourceIds.id.inviteCodeEdit);
        serviceIcon = (ImageView) view.findViewById(ResourceIds.id.serviceIcon);
        clearIcon.setOnClickListener(this);
        arrowIcon.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        forgetText.setOnClickListener(this);
        switchButton.setOnClickListener(this);
        sendCodeText.setOnClickListener(this);
        serviceIcon.setOnClickListener(this);

        // 设置协议
        initContactService();
        initAgreement();

        // Registers the long-press handler that can reveal switchButton after the config checks
        // below hide it.
        inviteInviteClickListener();

        // 隐藏切换账号
        if (SdkGlobalConfig.getInstance().getPlatformType() == 2 || RoleChecker.isMatched() || ChannelChecker.isMatched()) {

            // When the switch button is hidden, the login button's left margin is cleared so it no
            // longer leaves a gap for the missing button.
            switchButton.setVisibility(View.GONE);
            LinearLayout.LayoutParams paramsLogin = ((LinearLayout.LayoutParams) loginButton.getLayoutParams());
            paramsLogin.leftMargin = 0;
            loginButton.setLayoutParams(paramsLogin);

        }
        // The dialog is created here because the user-state callbacks show and dismiss it later.
        // Those callbacks assume it already exists.
        progressDialog = new ProgressDialog(getContext());
        // The visibility steps run in a fixed order: hideUnsupportedEntries, then the debug
        // branch, then updateForgetVisibility last, so the final step can show forgetText again
        // after an earlier one hid it.
        hideUnsupportedEntries();

        if (DebugModeChecker.isEnabled()) {
            ActionTracker.track("注册页面-显示");
            switchButton.setVisibility(View.GONE);
            if (AccountFeatures.isForgetEnabled()) {
                forgetText.setVisibility(View.VISIBLE);
            } else {
                forgetText.setVisibility(View.GONE);
            }
            initInviteLink();
            if (checkPresenter == null) {
                // Created once; re-entering onViewCreated keeps the existing loader.
                checkPresenter = new AccountLoader(this);
            }
            ActivityNavigator.showRegisterNotice(getActivity());
        }

        updateForgetVisibility();
    }


    @Override
    public void onDestroyView() {
        // Stops the resend countdown and drops the callback, so neither reaches the closed page.
        if (smsPresenter != null) {
            smsPresenter.release();
        }
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Called when the fragment is shown again after being hidden, so the shared presenter
            // is reset each time this page comes back.
            resetLoginPage();
        }
    }

    public final void resetLoginPage() {
        if (loginActivity != null && loginActivity.getPresenter() != null) {
            loginActivity.getPresenter().reset();
        }
    }

    public final void hideUnsupportedEntries() {
        // Hides both entries only when limited mode and the SMS-login switch are both on.
        if (AccountFeatures.isLimitedMode() && isSmsLoginEnabled()) {
            forgetText.setVisibility(View.GONE);
            switchButton.setVisibility(View.GONE);
        }
    }

    public final boolean isSmsLoginEnabled() {
        // Only the config value 1 counts as enabled; any other value returns false.
        return SdkGlobalConfig.getInstance().getSmsLoginSwitch() == 1;
    }

    public final void updateForgetVisibility() {
        // Only ever makes forgetText visible, never hides it, so it can undo earlier hiding when
        // both checks pass.
        if (AccountFeatures.isLimitedMode() && FeatureChecker.isEnabled()) {
            forgetText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        if (view == loginButton) {
            doLogin();
        } else if (view == forgetText) {
            String phoneNum = phoneEdit.getText().toString();
            loginActivity.showForgetPassword(phoneNum);
        } else if (view == switchButton) {
            loginActivity.getAccountLoginFragment().setFromType(16);
            loginActivity.switchToFragment(21);
        } else if (view == sendCodeText) {
            String phoneNum = phoneEdit.getText().toString();

            if (TextUtils.isEmpty(phoneNum)) {
                showToast("请输入手机号");
                return;
            }
            smsPresenter = new SmsCodeHelper(this);
            smsPresenter.sendCode("", "", phoneNum, 1);
        } else if (view == clearIcon) {
            phoneEdit.setText("");
        } else if (view == arrowIcon) {
            hideSoftInput(getActivity());
            // Showing the popup is delayed by 200 ms after the soft-input hide request. The
            // isShowing check stops repeated taps from stacking popups.
            accountLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (accountPopup == null || !accountPopup.isShowing()) {
                        showAccountPopup();
                        arrowIcon.setImageResource(ResourceIds.drawable.arrowOpened);
                    }
                }
            }, 200);
        } else if (view == serviceIcon) {
            if (getActivity() == null) {
                return;
            }
            // If no connection info is configured, the empty string is passed to openUrl as the
            // URL.
            String url = "";
            RegConnectionInfo info = SdkGlobalConfig.getInstance().getRegConnectionInfo();
            if (info != null) {
                url = info.getServiceUrl();
            }
            ActivityNavigator.openUrl(getActivity(), url);
        }
    }

    /**
     * Checks run in this order: phone, SMS code, invite code (debug mode with the invite row
     * visible), then agreement. Each failed check shows a toast and returns before anything is
     * sent.
     */
    public void doLogin() {
        String phone = phoneEdit.getText().toString();
        String smsCode = smsCodeEdit.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(smsCode)) {
            showToast("请输入短信验证码");
            return;
        }

        String inviteCode = inviteCodeEdit.getText().toString();

        // This depends on onUserStateQueried, which shows inviteLayout for numbers that are not
        // agents. An empty code is accepted while the layout is hidden.
        if(DebugModeChecker.isEnabled() && inviteLayout.getVisibility() == View.VISIBLE){
            if (TextUtils.isEmpty(inviteCode)) {
                ToastUtils.show("您暂未满足体验资格，需要填写邀请码");
                if (getActivity() != null) {
                    ActivityNavigator.showInviteCodeNotice(getActivity());
                }
                return;
            }
        }

        // The bundle is final so the agreement dialog's confirm callback can send the same values
        // later.
        final Bundle params = new Bundle();
        params.putString("phone", phone);
        params.putString("smsCode", smsCode);
        params.putString("invitecode", inviteCode);

        // The resend countdown is stopped before the agreement check, so it also stops when the
        // user still has to confirm the agreement.
        if (smsPresenter != null) {
            smsPresenter.stopCountdown();
        }

        if (!agreeCheckBox.isChecked()) {
            // In strict mode an unchecked box blocks login. Otherwise the dialog lets the user
            // confirm and log in without ticking the box.
            if (AccountFeatures.isStrictAgreement()) {
                showToast("请先阅读并勾选同意相关协议后进行登录");
                return;
            }
            AgreementDialog dialog = AgreementDialog.create(getActivity(), new AgreementDialog.ConfirmListener() {
                @Override
                public void confirm() {
                    loginActivity.getPresenter().login(1, params);
                    hideSoftInput(getActivity());
                }
            });
            dialog.show();
            return;
        }

        loginActivity.getPresenter().login(1, params);

        hideSoftInput(getActivity());
    }

    /**
     * 获取注册入口
     */
    public final void inviteInviteClickListener() {
        forgetText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The counter only advances while switchButton is hidden, because &&
                // short-circuits. For example, press one sets it to 1, press two reaches 2, shows
                // the button and resets it to 0.
                if (switchButton.getVisibility() == View.GONE && ++inviteClickCount >= 2) {
                    showToast("已开放账号注册入口");
                    switchButton.setVisibility(View.VISIBLE);
                    inviteClickCount = 0;
                }
                // Returning true consumes the long press, so it does not also fire the forgetText
                // click.
                return true;
            }
        });
    }


    @Override
    public void onCountdownTick(int count) {
        // Each tick disables the link and shows the remaining count; for example, a count of 5
        // shows "5s".
        sendCodeText.setEnabled(false);
        sendCodeText.setText(count + "s");
    }

    @Override
    public void onCountdownFinished() {
        // The link is enabled again here whatever the phone length, until the next text change
        // calls updateSendCodeState.
        sendCodeText.setEnabled(true);
        sendCodeText.setText("重新获取");
    }

    @Override
    public void onSendCodeSuccess() {
        showToast("验证码发送成功，请注意查收");
    }

    @Override
    public void onSendCodeError(String msg) {
        showToast(msg);
    }

    @Override
    public void onRequestCode(int position, UserInfo userInfo) {
        // Setting the text fires the watcher, which may query the user state. The cursor is then
        // moved to the end of the filled number.
        phoneEdit.setText("" + userInfo.getBindPhoneNum());
        phoneEdit.setSelection(("" + userInfo.getBindPhoneNum()).length());
        accountPopup.dismiss();
        // Runs after setText, so it overrides the clear icon that onTextChanged just showed for
        // the filled number.
        clearIcon.setVisibility(View.GONE);
    }

    @Override
    public void onAccountRemoved(int position, UserInfo userInfo) {
        // The position is taken to match this list's order, the same order given to the popup in
        // setAccounts.
        accounts.remove(position);
        AccountStore.removeAccount(userInfo);
        accountPopup.setAccounts(accounts);
        // When the last account is removed, the arrow is hidden and the popup closed, because
        // there is nothing left to pick.
        if (accounts.size() == 0) {
            arrowIcon.setVisibility(View.GONE);
            accountPopup.dismiss();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        clearIcon.setVisibility(TextUtils.isEmpty(charSequence) ? View.GONE : View.VISIBLE);
        updateSendCodeState();
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Triggers a query at 11 characters or more. Each further edit past that length triggers
        // another query with the new text.
        if (editable != null && !TextUtils.isEmpty(editable) && editable.toString().length() >= 11) {
            checkPhoneNumber(editable.toString());
        }
    }

    /**
     * Repeats the length check so direct callers get the same 11-character minimum.
     */
    public final void checkPhoneNumber(String phone) {
        if (!TextUtils.isEmpty(phone) && phone.length() >= 11) {
            if(checkPresenter != null){
                checkPresenter.queryUserState(phone);
            }
        }
    }

    @Override
    public void showToast(String message) {
        Activity activity = getActivity();
        if(activity != null){
            // Posts to the UI thread so callbacks on other threads can use it. It returns quietly
            // when the fragment is no longer attached.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.show(message);
                }
            });
        }
    }

    @Override
    public void showVerifyingDialog() {
        progressDialog.setMessage("身份校验中...");
        progressDialog.show();
    }

    @Override
    public void onRequestError(String message) {
        // The progress dialog is dismissed first; a null or empty message then shows no toast.
        progressDialog.dismiss();
        if(!TextUtils.isEmpty(message)){
            ToastUtils.show(message);
        }
    }

    @Override
    public void onUserStateQueried(QueryUserStateResp resp) {
        progressDialog.dismiss();
        // The invite row is hidden first, so a null response or an agent result (getIsAgents equal
        // to 1) leaves it hidden. Any other value shows it.
        inviteLayout.setVisibility(View.GONE);

        if(resp == null){
            return;
        }

        if(resp.getIsAgents() ==1){
            return;
        }

        inviteLayout.setVisibility(View.VISIBLE);
        RegConnectionInfo connectionInfo = SdkGlobalConfig.getInstance().getRegConnectionInfo();
        // The invite prompt and notice appear only when connection info has both a non-empty
        // description and a WeChat URL; otherwise the row is shown silently.
        if(connectionInfo == null || TextUtils.isEmpty(connectionInfo.getDesc()) || connectionInfo.getWechatUrl() == null){
            return;
        }

        ToastUtils.show("您暂未满足体验资格，需要填写邀请码");
        if (getActivity() != null) {
            ActivityNavigator.showInviteCodeNotice(getActivity());
        }
    }
    
}
