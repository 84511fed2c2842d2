/*
 * Shows a promotional image popup with a close button and a "do not show again" checkbox. onCreate
 * sizes the window to wrap its content, inflates the layout, binds the views, shows the supplied
 * drawable and registers the dialog with DialogRegistry. Tapping the image runs the jump described
 * by popInfo and then dismisses. Tapping close only dismisses. Every dismissal writes a timestamp
 * preference: the current time if the checkbox is ticked, or 0 if it is not.
 */
package com.brivivia.android.ui.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.FestivalPopInfo;
import com.brivivia.android.common.helper.AppPreferences;
import com.brivivia.android.common.helper.JumpHelper;

import base.AppBaseDialog;
import tracking.ActionTracker;
import util.DialogRegistry;

/**
 * 通用弹窗
 */
public class FestivalPopDialog extends AppBaseDialog implements View.OnClickListener {

    @BindView(R.id.iv_image)
    public ImageView mIvImage;

    @BindView(R.id.iv_close)
    public ImageView mIvClose;

    @BindView(R.id.cb_choose)
    public CheckBox mCbChoose;

    /**
     * Set to true once any instance is first shown (in onCreate); this class never resets it.
     */
    public static boolean shown = false;

    /**
     * Supplies the jump target for image taps. It may be null, in which case a tap only dismisses.
     */
    public FestivalPopInfo popInfo;

    /**
     * Drawable placed into mIvImage during initView. It is not reloaded if changed later.
     */
    public Drawable image;

    public FestivalPopDialog(@NonNull Context context, Drawable image, FestivalPopInfo popInfo) {
        super(context, R.style.FloatDialogTheme);
        this.image = image;
        this.popInfo = popInfo;
    }

    @Override
    public void dismiss() {
        // The checkbox is read after the window closes, so mCbChoose must already be bound by
        // onCreate. Calling dismiss on a dialog that was never created would hit a null view.
        super.dismiss();
        if (mCbChoose.isChecked()) {
            AppPreferences.getInstance().setFestivalDialogTime(System.currentTimeMillis());
            ActionTracker.track("首页", "通用活动弹窗", "不再弹出");
        } else {
            // Writing 0 rather than skipping the write resets any time stored by an earlier popup
            // where the box was ticked.
            AppPreferences.getInstance().setFestivalDialogTime(0l);
        }
    }

    @Override
    @OnClick({R.id.iv_image, R.id.iv_close, R.id.cb_choose})
    public void onClick(View v) {
        // No case handles cb_choose, so taps on the checkbox only toggle it. Its state matters
        // only when dismiss runs.
        switch (v.getId()) {
            case R.id.iv_image:
                if (popInfo != null) {
                    JumpHelper.jump(popInfo.getJumpInfo());
                }
                // Dismisses even when popInfo is null, so the image always closes the popup.
                dismiss();
                ActionTracker.track("首页", "通用活动弹窗", "点击跳转");
                break;
            case R.id.iv_close:
                dismiss();
                ActionTracker.track("首页", "通用活动弹窗", "点击关闭");
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        // Only the image or the close button can close the popup, because taps outside are
        // ignored.
        setCanceledOnTouchOutside(false);
        // Set on first creation, not on show, so a dialog constructed but never shown leaves the
        // flag false.
        shown = true;
        DialogRegistry.getDefault().register(this, true);
    }

    public final void initView() {
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        getContext().getResources().getDisplayMetrics();
        // WRAP_CONTENT in both directions lets the image's own size decide the popup size instead
        // of the theme's default width.
        attributes.width = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(attributes);
        setContentView(R.layout.app_dialog_festival_pop);
        // Binding installs debouncing click listeners on all three views.
        ButterKnife.bind(this);
        mIvImage = (ImageView) findViewById(R.id.iv_image);
        mIvClose = (ImageView) findViewById(R.id.iv_close);

        // This replaces the binding's debouncing listener, so close taps reach onClick directly
        // without repeat filtering.
        mIvClose.setOnClickListener(this);

        mIvImage.setImageDrawable(image);
        // Same replacement for the image. Only the checkbox keeps the listener installed by the
        // binding.
        mIvImage.setOnClickListener(this);
    }


}
