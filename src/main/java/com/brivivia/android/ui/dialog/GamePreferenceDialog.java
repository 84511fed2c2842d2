/*
 * Shows a floating dialog with a caller-supplied image and a close icon; tapping the image opens
 * the game preference screen. onCreate builds the view, registers the dialog with DialogRegistry
 * and starts a preference data request. Tapping the image or the close icon records its own
 * tracking action and then dismisses.
 */
package com.brivivia.android.ui.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import tracking.ActionTracker;
import util.DialogRegistry;

import com.brivivia.android.R;
import com.brivivia.android.common.helper.JumpHelper;
import com.brivivia.android.databinding.AppDialogGamePreferenceBinding;

import base.AppBaseDialog;
import presenter.GamePreferencePresenter;

public class GamePreferenceDialog extends AppBaseDialog<GamePreferencePresenter> implements View.OnClickListener {
    public Drawable image;
    public AppDialogGamePreferenceBinding binding;

    public GamePreferenceDialog(@NonNull Context context, Drawable image) {
        super(context, R.style.FloatDialogTheme);
        this.image = image;
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        // The image branch navigates before tracking and dismissal. Any id matching neither branch
        // is ignored.
        if (viewId == R.id.iv_image) {
            //去游戏偏好界面
            JumpHelper.jumpToGamePreference(false);
            ActionTracker.track("NEW_ACTION_CLICK_GAME_PREFE_DIALOG_GO");
            dismiss();
        } else if (viewId == R.id.iv_close) {
            ActionTracker.track("NEW_ACTION_CLICK_GAME_PREFE_DIALOG_CLOSE");
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        DialogRegistry.getDefault().register(this, true);
    }

    /**
     * Called from onCreate. Also starts the preference data request through a new presenter
     * created with a null argument, which the dialog keeps no reference to.
     */
    public final void initView() {
        // Wrap-content in both directions lets the image set the dialog size.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
        // Inflated with no parent, so the root's layout params come from setContentView.
        binding = AppDialogGamePreferenceBinding.inflate(LayoutInflater.from(getContext()), null, false);
        setContentView(binding.getRoot());

        binding.imageView.setImageDrawable(image);
        binding.imageView.setOnClickListener(this);
        binding.closeView.setOnClickListener(this);
        //开始请求游戏偏好接口数据
        (new GamePreferencePresenter(null)).loadData();
    }
}
