/*
 * Shows the trial task explanation in an AppBaseDialog. onCreate sets the layout, binds the
 * confirm button and sizes the window, and tapping confirm dismisses the dialog.
 */
package com.brivivia.android.ui.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivivia.android.R;

import base.AppBaseDialog;
import app.common.DimenUtils;

/**
 * 试玩任务说明
 */
public class TrialTaskDialog extends AppBaseDialog {

    public TrialTaskDialog(Activity activity) {
        super(activity, R.style.PpxAppTheme_Dialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content must be set before ButterKnife.bind, because the binding looks up the views
        // in the window.
        setContentView(R.layout.app_dialog_trial_task);
        ButterKnife.bind(this);
        setupWindow();
    }

    @OnClick({R.id.btn_confirm})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.btn_confirm) {
            dismiss();
        }
    }

    public final void setupWindow() {
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        int screenWidth = DimenUtils.getScreenSize()[0];
        int screenHeight = DimenUtils.getScreenSize()[1];
        // The width is 80% of the screen, so a 1080-pixel-wide screen gives 864; the height wraps
        // the content.
        layoutParams.width = (int) (screenWidth * 0.80F);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(layoutParams);
    }
}
