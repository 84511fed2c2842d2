/*
 * Shows an SMS-code check inside a CommonDialog. onCreate binds the views and fills the tip and
 * point texts. Tapping the get-code text asks SmsCodeHelper to send a code, and the helper reports
 * back through the Callback methods, which run a countdown on that same text. The positive button
 * reads the typed code, rejects an empty one with a toast, and passes any other code to the
 * listener set with setOnEditConfirmListener.
 */
package com.brivivia.android.ui.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.sdk.common.user.UserManager;

import sdk.dialog.CommonDialog;
import presenter.SmsCodeHelper;
import toast.ToastUtils;

public class SaleRoleSmsVerifyDialog extends CommonDialog implements SmsCodeHelper.Callback {
    @BindView(R.id.et_verify_code)
    public EditText mEtVerifyCode;
    @BindView(R.id.tv_get_code)
    public TextView mTvGetCode;
    @BindView(R.id.layout_code)
    public RelativeLayout mLayoutCode;
    @BindView(R.id.layout_tip)
    public View mLayoutTip;
    @BindView(R.id.tv_point)
    public TextView mTvPoint;
    @BindView(R.id.tv_tip)
    public TextView mTvTip;

    /**
     * Created on the first get-code tap and reused for every later tap.
     */
    public SmsCodeHelper smsPresenter;

    public String tipText;

    public String pointText;

    public SaleRoleSmsVerifyDialog(Activity activity, String tipText, String pointText) {
        super(activity);

        this.tipText = tipText;
        this.pointText = pointText;
        setTitleText("手机号验证");
        setNegativeText("取消");
        // The positive button does not close the dialog by itself, so a wrong code can be typed
        // again; closing is left to the code that handles the confirm.
        setDismissOnPositive(false);
        setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // 用户输入的短信验证码
                String code = mEtVerifyCode.getText().toString();
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.show("验证码不能为空哦");
                    return;
                }

                // With no listener set, a non-empty code is accepted and nothing else happens.
                if (confirmListener != null) {
                    confirmListener.onConfirm(code);
                }
            }
        });

    }

    @Override
    public void onCountdownTick(int second) {
        // Each tick disables the get-code text and shows the seconds left, so a tick of 60 shows
        // "60s"; onCountdownFinished enables it again.
        mTvGetCode.setEnabled(false);
        mTvGetCode.setText(second + "s");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // The whole tip row is hidden when pointText is null or empty, while tipText replaces the
        // layout's default tip only when it is non-empty.
        mLayoutTip.setVisibility(TextUtils.isEmpty(pointText) ? View.GONE : View.VISIBLE);

        if (!TextUtils.isEmpty(tipText)) {
            mTvTip.setText(tipText);
        }

        mTvPoint.setText(pointText);
    }

    @OnClick({R.id.tv_get_code})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.tv_get_code) {
            if (smsPresenter == null) {
                smsPresenter = new SmsCodeHelper(this);
            }
            // User id, session token and bound phone are read from UserManager at the moment of
            // the tap; the phone goes third, where every sendCode caller passes it.
            smsPresenter.sendCode(UserManager.getUserId(), UserManager.getToken(), UserManager.getBindPhone(), 8);
        }
    }

    // 验证码发送成功
    @Override
    public void onSendCodeSuccess() {
        ToastUtils.show("验证码发送成功，请注意查收");
    }

    // 验证码发送失败
    @Override
    public void onSendCodeError(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void onCountdownFinished() {
        // Enables taps again so the user can ask for a fresh code.
        mTvGetCode.setEnabled(true);
        mTvGetCode.setText("重新获取");
    }

    @Override
    public View createContentView() {
        return View.inflate(context, R.layout.app_dialog_sale_role_sms_verify, null);
    }

    // 点击确定按钮接口回调
    public interface OnEditConfirmListener {
        void onConfirm(String code);
    }

    public OnEditConfirmListener confirmListener;

    public OnEditConfirmListener getConfirmListener() {
        return confirmListener;
    }

    // 点击确定按钮
    public void setOnEditConfirmListener(OnEditConfirmListener listener) {
        this.confirmListener = listener;
    }
}
