/*
 * Asks the user to log in with a given title and message, then reacts to the result through the
 * presenter's LoginView callbacks. The login button disables itself and changes its label before
 * calling AppExitHelper, so it cannot be pressed twice while waiting. The outcome arrives later
 * through onLoginSuccess or onLoginFail. Both callbacks dismiss only if CommonUtils reports the
 * dialog is still valid, and they swallow any exception from that step so the toast still shows. A
 * failure also opens the login screen.
 */
package com.brivivia.android.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import log.Logger;
import toast.ToastUtils;

import com.brivivia.android.common.core.AppExitHelper;
import com.brivivia.android.common.helper.JumpHelper;
import com.brivivia.android.databinding.AppDialogCheckLoginBinding;
import com.brivivia.sdk.common.utils.CommonUtils;

import base.AppBaseDialog;
import presenter.CheckLoginPresenter;

public class CheckLoginDialog extends AppBaseDialog<CheckLoginPresenter>
        implements CheckLoginPresenter.LoginView {
    public AppDialogCheckLoginBinding binding;

    public String title;
    public String message;

    public CheckLoginDialog(Context context, String title, String message) {
        super(context);
        this.title = title;
        this.message = message;
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is created here rather than in the constructor, so whatever title and
        // message the fields hold at onCreate are what get shown.
        binding = AppDialogCheckLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        // Wrap-content in both directions with centred gravity lets the layout decide the dialog
        // size.
        window.setAttributes(layoutParams);
        binding.titleText.setText(title);
        binding.messageText.setText(message);
        binding.loginButton.setOnClickListener(this::startLogin);
        binding.cancelButton.setOnClickListener(this::cancelLogin);
    }

    @Override
    public void onLoginSuccess() {
        Logger.d("handleSdkIntent", "--dialog 授权登录成功--");
        // Dismissing while the host is going away can throw. The validity check and the catch
        // together keep the toast below from being skipped.
        try {
            //Activity 是否在活动状态中
            if (CommonUtils.isDialogValid(this)) {
                dismiss();
            }
        } catch (Exception e) {
            Logger.d("btgo", "CheckLoginDialog onLoginSuccess error" + e.getMessage());
        }
        ToastUtils.show("登录成功");
    }

    @Override
    public void onLoginFail(String errorMessage) {
        Logger.d("handleSdkIntent", "--dialog 授权登录失败--");
        try {
            //Activity 是否在活动状态中
            if (CommonUtils.isDialogValid(this)) {
                dismiss();
            }
        } catch (Exception e) {
            Logger.d("btgo", "CheckLoginDialog onLoginFail error" + e.getMessage());
        }
        ToastUtils.show(errorMessage);
        // Runs after the error toast and opens the regular login screen as the fallback route.
        JumpHelper.openLogin();
    }

    /*
     * 开始登录
     * */
    private void startLogin(View view) {
        // The button is never re-enabled here; only a callback or cancel ends the waiting state by
        // dismissing.
        AppExitHelper.getInstance().start();
        binding.loginButton.setEnabled(false);
        binding.loginButton.setText("正在登录中");
    }

    /*
     *取消登录
     * */
    private void cancelLogin(View view) {
        dismiss();
    }

    @Override
    public CheckLoginPresenter createPresenter() {
        // Passes this dialog as the LoginView, which is how the presenter reaches onLoginSuccess
        // and onLoginFail.
        return new CheckLoginPresenter(this);
    }
}
