/*
 * Shows a returning-user task prompt with a title and a countdown to the task's end time, both
 * taken from ReturnTaskInfo in the constructor. onCreate binds the views, starts the timer and
 * registers the dialog with DialogRegistry, and dismiss stops the timer. The confirm button opens
 * the integral screen and closes the dialog; the close icon only closes it.
 */
package com.brivivia.android.ui.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import base.AppBaseDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.ReturnTaskInfo;
import com.brivivia.android.common.helper.JumpHelper;
import com.brivivia.android.ui.widget.TimerTextView;

import app.common.DimenUtils;
import util.DialogRegistry;

/**
 * 老用户回流任务弹窗
 */
public class UserReturnTaskDialog extends AppBaseDialog {
    @BindView(R.id.tv_timer)
    public TimerTextView mTvTimer;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;

    /**
     * Without a ReturnTaskInfo these keep their defaults, 0 and null, and the timer is then given
     * an end time of 0.
     */
    public long endTime;
    public String title;
    public Activity activity;

    public UserReturnTaskDialog(Activity activity, ReturnTaskInfo returnTaskInfo) {
        super(activity, R.style.FloatDialogTheme);
        this.activity = activity;
        if (returnTaskInfo != null) {
            title = returnTaskInfo.getDesc();
            endTime = returnTaskInfo.getEndTime();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The null check covers a dismiss that happens before onCreate has bound the timer.
        if (mTvTimer != null) {
            mTvTimer.stop();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_dialog_user_return_task);
        ButterKnife.bind(this);
        // initView writes into the bound views, so it must come after bind.
        initView();

        setCanceledOnTouchOutside(false);
        //登记弹窗
        DialogRegistry.getDefault().register(this, true);
    }

    public final void initView() {
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Width is 80 percent of DimenUtils.getScreenSize()[0], and the height wraps the content.
        layoutParams.width = (int) (DimenUtils.getScreenSize()[0] * 0.8f);
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(layoutParams);
        mTvTitle.setText(title);
        mTvTimer.setEndTime(endTime);
        // The countdown starts at creation, and only dismiss stops it.
        mTvTimer.start();
    }

    @OnClick({R.id.iv_close, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.btn_confirm:
                // The jump comes before dismiss, so the integral screen is requested while this
                // dialog is still showing.
                JumpHelper.jumpToIntegral(false);
                dismiss();
                break;
            default:
                break;
        }
    }
}
