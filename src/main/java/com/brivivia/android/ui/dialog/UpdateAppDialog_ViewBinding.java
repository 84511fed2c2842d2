/*
 * Wires the update dialog's views and clicks in ButterKnife's binding form. The constructor looks
 * up each required view in the source view and assigns it to the dialog's fields. It routes both
 * buttons through debouncing listeners into onViewClicked. unbind reverses this once by clearing
 * the fields and detaching the listeners; a second call throws.
 */
package com.brivivia.android.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

public class UpdateAppDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already released.
     */
    public UpdateAppDialog target;
    /**
     * The button views are kept only so that unbind can detach their listeners.
     */
    public View cancelButtonView;
    public View confirmButtonView;

    @UiThread
    public UpdateAppDialog_ViewBinding(UpdateAppDialog targetDialog) {
        // Searches the window's decor view, so the dialog's content view must already be set when
        // this runs.
        this(targetDialog, targetDialog.getWindow().getDecorView());
    }

    @UiThread
    public UpdateAppDialog_ViewBinding(final UpdateAppDialog target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing or the view has another type, so the
        // layout and fields must stay in step; the quoted text only names the field in that error.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
        View cancelButton = Utils.findRequiredView(source, R.id.btn_cancel, "field 'mBtnCancel' and method 'onViewClicked'");
        target.mBtnCancel = Utils.castView(cancelButton, R.id.btn_cancel, "field 'mBtnCancel'", AlphaButton.class);
        cancelButtonView = cancelButton;
        // DebouncingOnClickListener suppresses further clicks until the current one has been
        // handled, so a quick double tap reaches onViewClicked once.
        cancelButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View confirmButton = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onViewClicked'");
        target.mBtnConfirm = Utils.castView(confirmButton, R.id.btn_confirm, "field 'mBtnConfirm'", AlphaButton.class);
        confirmButtonView = confirmButton;
        confirmButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mSpaceBottom = Utils.findRequiredViewAsType(source, R.id.space_bottom, "field 'mSpaceBottom'", Space.class);
        target.mProgressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'mProgressbar'", ProgressBar.class);
        target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'mTvProgress'", TextView.class);
        target.mLayoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'mLayoutProgress'", LinearLayout.class);
        target.mLayoutBtn = Utils.findRequiredViewAsType(source, R.id.layout_btn, "field 'mLayoutBtn'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied into a local before the field is cleared, so the dialog's fields can still be
        // reset below.
        UpdateAppDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvTitle = null;
        target.mTvContent = null;
        target.mBtnCancel = null;
        target.mBtnConfirm = null;
        target.mSpaceBottom = null;
        target.mProgressbar = null;
        target.mTvProgress = null;
        target.mLayoutProgress = null;
        target.mLayoutBtn = null;

        // Detaching the listeners drops their references to the dialog, which is held by the
        // anonymous classes.
        cancelButtonView.setOnClickListener(null);
        cancelButtonView = null;
        confirmButtonView.setOnClickListener(null);
        confirmButtonView = null;
    }
}
