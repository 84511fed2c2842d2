/*
 * Popup for newcomer welfare that shows a supplied image with a close button and, on an image tap,
 * opens the welfare page described by shared app config, then closes. View setup, login helper
 * creation and registration with the dialog registry all happen in onCreate, the first time the
 * dialog is shown; show records a tracking event on each call. Both the image tap and the login
 * helper's callback lead to goToNewbieWelfare, and each route out ends in dismiss, which releases
 * the login helper before closing.
 */
package com.brivivia.android.ui.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.core.AppConfig;
import com.brivivia.android.common.helper.JumpHelper;
import com.brivivia.sdk.common.entity.HomeFloatInfo;
import com.brivivia.sdk.common.entity.JumpInfo;

import util.DialogRegistry;

import tracking.ActionTracker;

import log.Logger;

import base.AppBaseDialog;

import login.LoginHelper;

/**
 * 类描述：新人福利弹窗
 *
 */
public class NewbieWelfareDialog extends AppBaseDialog implements View.OnClickListener {


    /**
     * Used as the tag for this class's log lines.
     */
    public static final String TAG = "HomePopDialogHelper";

    @BindView(R.id.iv_image)
    public ImageView mIvImage;

    @BindView(R.id.iv_close)
    public ImageView mIvClose;
    /**
     * Set on the image view in initViews, so it must be ready before the dialog is first shown.
     */
    public Drawable imageDrawable;
    /**
     * Created in initViews, so it stays null until the dialog has been shown once.
     */
    public LoginHelper loginHelper;

    public NewbieWelfareDialog(@NonNull Context context, Drawable imageDrawable) {
        super(context, R.style.FloatDialogTheme);
        this.imageDrawable = imageDrawable;
    }

    @Override
    public void dismiss() {
        // Guards a dismiss that comes before onCreate has run, when no helper exists yet.
        if (loginHelper != null) {
            loginHelper.release();
        }
        super.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        setCanceledOnTouchOutside(false);
        DialogRegistry.getDefault().register(this,true);
    }

    @Override
    public void show() {
        super.show();
        ActionTracker.track("首页", "新人福利弹窗");
    }

    @Override
    @OnClick({R.id.iv_image, R.id.iv_close})
    public void onClick(View view) {
        // Close tracks one event before dismiss and one after; an image tap tracks after the jump
        // attempt, so that event is recorded even when no jump happens.
        switch (view.getId()) {
            case R.id.iv_close:
                ActionTracker.track("NEW_ACTION_CLICK_CLOSE_NEWBIE_WELFARE_DIALOG");
                dismiss();
                ActionTracker.track("首页", "新人福利弹窗", "点击关闭", "新人福利弹窗");
                break;
            case R.id.iv_image:
                goToNewbieWelfare();
                ActionTracker.track("首页", "新人福利弹窗", "点击跳转", "新人福利弹窗");
                break;
            default:
                break;
        }
    }




    public final void initViews() {
        // The window wraps its content in both directions, so the image's own size sets the popup
        // size.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        getContext().getResources().getDisplayMetrics();
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);

        setContentView(R.layout.app_dialog_newbie_welfare);
        ButterKnife.bind(this);
        // Listeners set after the ButterKnife binding replace any it attached, so this dialog
        // itself receives clicks from both views.
        mIvImage = findViewById(R.id.iv_image);
        mIvClose = findViewById(R.id.iv_close);
        mIvClose.setOnClickListener(this);
        mIvImage.setImageDrawable(imageDrawable);
        mIvImage.setOnClickListener(this);
        // The login callback runs the same jump as an image tap, through jumpAfterLogin.
        loginHelper = new LoginHelper(new LoginHelper.LoginCallback() {
            @Override
            public void onLogin() {
                Logger.d(TAG, "登陆回调");
                jumpAfterLogin(NewbieWelfareDialog.this);
            }
        });
    }

    /**
     * 跳转到新人福利
     */
    public final void goToNewbieWelfare() {
        Logger.d(TAG, "新人福利==弹窗,点击,已登陆,判断福利对象："+AppConfig.homeFloatInfo);
        // 点击跳转
        HomeFloatInfo homeFloatInfo = AppConfig.homeFloatInfo;
        // Jumps only when the float info exists with a non-empty icon and a jump target is
        // configured; otherwise the dialog just closes. For example, a set welfareJumpInfo with a
        // null homeFloatInfo skips the jump.
        if (homeFloatInfo !=null && !TextUtils.isEmpty(homeFloatInfo.getIcon())
        && AppConfig.welfareJumpInfo!=null){
            ActionTracker.track("NEW_ACTION_CLICK_GONOW_NEWBIE_WELFARE_DIALOG");
            JumpInfo jumpInfo = AppConfig.welfareJumpInfo;
            // This sets the source tag on the AppConfig object itself, since jumpInfo refers to
            // that same instance.
            jumpInfo.setLocalSource("首页弹窗进入新人福利H5界面");
            JumpHelper.jump(jumpInfo);
        }
        // Closing here also releases the login helper through the overridden dismiss.
        dismiss();
    }

    /**
     * Static entry the login callback uses to reach the instance's jump.
     */
    public static void jumpAfterLogin(NewbieWelfareDialog newbieWelfareDialog) {
        newbieWelfareDialog.goToNewbieWelfare();
    }

}
