/*
 * Shows a floating prompt with cancel and confirm buttons; confirm opens the VIP recharge screen.
 * onCreate sets the layout, binds clicks through ButterKnife, sizes the window, blocks
 * outside-touch cancel and registers the dialog with DialogRegistry.
 */
package com.brivivia.android.ui.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import util.DialogRegistry;
import app.common.DimenUtils;

import com.brivivia.android.R;
import com.brivivia.android.common.helper.JumpHelper;

import base.AppBaseDialog;

public class VipRenewDialog extends AppBaseDialog {

    public Activity activity;

    public VipRenewDialog(Activity context) {
        super(context, R.style.FloatDialogTheme);
        activity = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_dialog_vip_renew);
        // Must follow setContentView, because binding looks the buttons up in the dialog's views.
        ButterKnife.bind(this);

        setDialogWidth();
        setCanceledOnTouchOutside(false);
        DialogRegistry.getDefault().register(this, true);
    }

    @OnClick({R.id.btn_cancel, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_confirm:
                // Navigation starts before dismiss, so the dialog is still showing when the jump
                // is made.
                JumpHelper.jumpToVipRecharge();
                dismiss();
                break;
        }
    }

    public final void setDialogWidth() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        int screenWidth = DimenUtils.getScreenSize()[0];
        int screenHeight = DimenUtils.getScreenSize()[1];
        // 80% of the screen width, so a 1080 px screen gives 864; the height follows the content.
        lp.width = (int) (screenWidth * 0.8f);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
    }

}
