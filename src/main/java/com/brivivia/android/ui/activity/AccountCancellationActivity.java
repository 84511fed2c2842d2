/*
 * Runs a four-step account cancellation flow (apply, tip, verify, result) inside one container
 * view, swapping in a preset fragment for each step. The starting step comes from an int intent
 * extra, both on creation and on a new intent. Presenter callbacks move the flow forward: a
 * successful apply shows the tip, verification opens a confirm dialog whose button triggers
 * cancelAccount, and a successful cancel shows the result. Finishing while the result fragment is
 * showing logs the user out and returns to the main screen.
 */
package com.brivivia.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.brivivia.android.R;
import com.brivivia.android.common.helper.JumpHelper;
import com.brivivia.android.common.helper.LoadingDialogHelper;
import com.brivivia.android.common.helper.AppSettings;
import com.brivivia.android.ui.fragment.AccountCancellationApplyFragment;
import com.brivivia.android.ui.fragment.AccountCancellationResultFragment;
import com.brivivia.android.ui.fragment.AccountCancellationTipFragment;
import com.brivivia.android.ui.fragment.AccountCancellationVerifyFragment;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.user.UserManager;

import tracking.ActionTracker;

import presenters.AccountCancellationPresenter;

import dialog.ConfirmDialog;

public class AccountCancellationActivity extends BaseTitleActivity<AccountCancellationPresenter>
        implements AccountCancellationPresenter.AccountCancellationView {

    /**
     * Message from a successful cancellation, handed out by getResultMessage; it is null until
     * then.
     */
    public String resultMessage;

    /**
     * Created once in initFragments and reused by every showStep call, so re-entering a step shows
     * the same instance.
     */
    public AccountCancellationApplyFragment applyFragment;
    public AccountCancellationTipFragment tipFragment;
    public AccountCancellationVerifyFragment verifyFragment;
    public AccountCancellationResultFragment resultFragment;

    /**
     * 步骤
     */
    public interface Steps {
        /**
         * Intent extra key holding one of the step numbers below; a missing extra means stepApply.
         */
        String cancellationKey = "cancellation_key";
        /**
         * 申请
         */
        int stepApply = 1;
        /**
         * 提醒
         */
        int stepTip = 2;
        /**
         * 验证
         */
        int stepVerify = 3;
        /**
         * 结果
         */
        int stepResult = 4;
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_account_cancellation;
    }

    @Override
    public void setTitle(String title) {
        super.setTitle(title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initFragments();
        showStep(getIntent() != null ? getIntent().getIntExtra(Steps.cancellationKey, Steps.stepApply) : Steps.stepApply);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so the getIntent call below reads the new step instead of the
        // one from launch.
        setIntent(intent);
        showStep(getIntent() != null ? getIntent().getIntExtra(Steps.cancellationKey, Steps.stepApply) : Steps.stepApply);
    }

    @Override
    public AccountCancellationPresenter createPresenter() {
        return new AccountCancellationPresenter(this);
    }

    @Override
    public String getResultMessage() {
        return resultMessage;
    }

    @Override
    public void showVerifyStep() {
        showStep(Steps.stepVerify);
    }

    @Override
    public void onApplyResult(boolean success, String msg) {
        // Closes any loading dialog. On failure the message is shown in a one-button dialog and
        // the step does not change.
        LoadingDialogHelper.getInstance().dismiss();
        if (success) {
            showStep(Steps.stepTip);
        } else {
            ConfirmDialog dialog = new ConfirmDialog(this, msg);
            dialog.setPositiveText("我知道了");
            dialog.show();
        }
    }

    @Override
    public void onFinish() {
        finish();
    }

    @Override
    public void onVerifyStart() {
        // The loading dialog opened here is dismissed by the result callbacks such as
        // showCancelConfirm.
        LoadingDialogHelper.getInstance().showLoading("正在验证中...");
        presenter.verifyCancellation();
    }

    @Override
    public void showCancelConfirm(boolean success, String msg) {
        LoadingDialogHelper.getInstance().dismiss();
        if (success) {
            ConfirmDialog dialog = new ConfirmDialog(this, msg) {
                @Override
                public void onCreate(Bundle savedInstanceState) {
                    super.onCreate(savedInstanceState);
                    setSizeRatio(0.8, 0.6);
                }
            };
            dialog.setTitleText("注销账号确认");
            dialog.setSingleButton(false);
            dialog.setNegativeText("取消");
            // Only this button starts the actual cancellation; nothing else in this dialog changes
            // the step.
            dialog.setPositiveButton("确认注销", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LoadingDialogHelper.getInstance().showLoading("正在注销...");
                    presenter.cancelAccount();
                }
            });
            dialog.show();
        } else {
            // Falls back to a generic text when no message is given.
            showToast(TextUtils.isEmpty(msg) ? "验证失败" : msg);
        }
    }

    @Override
    public void onCancelResult(boolean success, String msg) {
        LoadingDialogHelper.getInstance().dismiss();
        if (success) {
            // Stored before the switch so the result screen can read it through getResultMessage.
            resultMessage = msg;
            showStep(Steps.stepResult);
        } else {
            showToast(TextUtils.isEmpty(msg) ? "注销失败" : msg);
        }
    }

    @Override
    public void startVerify(boolean isByPhone, String code) {
        hideSoftInput(this);
        LoadingDialogHelper.getInstance().showLoading(isByPhone ? "正在验证手机号..." : "正在验证账号...");
        if (isByPhone) {
            presenter.verifyAccount(true, code);
        } else {
            presenter.verifyAccount(false, code);
        }
    }

    @Override
    public void finish() {
        // Leaving from the result step, whether by back or through onFinish, ends the session: it
        // tracks the logout, clears the user, marks the logout in settings and jumps to the main
        // screen before this activity closes.
        if (isResultFragmentShown()) {
            ActionTracker.onLogout();
            UserManager.logout();
            AppSettings.getInstance().setUserLogout(true);
            JumpHelper.backToMain();
        }
        super.finish();
    }

    /**
     * 是否显示了结果页面
     * */
    public final boolean isResultFragmentShown() {
        // Checks which fragment currently occupies layout_container, so the answer follows the
        // executed step transactions rather than a stored step number.
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager == null) {
            return false;
        }
        Fragment fragment = fragmentManager.findFragmentById(R.id.layout_container);
        return fragment instanceof AccountCancellationResultFragment;
    }

    /**
     * 初始化Fragment
     */
    public final void initFragments() {
        applyFragment = AccountCancellationApplyFragment.newInstance();
        tipFragment = AccountCancellationTipFragment.newInstance();
        verifyFragment = AccountCancellationVerifyFragment.newInstance();
        resultFragment = AccountCancellationResultFragment.newInstance();
    }

    /**
     * 显示步骤
     */
    public final void showStep(int step) {
        // commitAllowingStateLoss lets a step switch from a callback go through even after the
        // activity state was saved, though that switch may then not be restored.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        switch (step) {
            case Steps.stepApply:
                fragmentTransaction.replace(R.id.layout_container, applyFragment)
                        .commitAllowingStateLoss();
                setTitle("申请注销账号");
                break;
            case Steps.stepTip:
                fragmentTransaction.replace(R.id.layout_container, tipFragment)
                        .commitAllowingStateLoss();
                setTitle("注销账号提醒");
                break;
            case Steps.stepVerify:
                // The verify step sets no title, so the previous step's title stays.
                fragmentTransaction.replace(R.id.layout_container, verifyFragment)
                        .commitAllowingStateLoss();
                break;
            case Steps.stepResult:
                fragmentTransaction.replace(R.id.layout_container, resultFragment)
                        .commitAllowingStateLoss();
                setTitle("注销账号结果");
                break;
            // An unknown step begins a transaction but never commits it, so the screen stays as it
            // was.
            default:
                break;
        }
    }

}
