/*
 * Fills six view fields of PlayWithoutWorryPromotionHdDialog from a root view, and routes clicks
 * on the image, the close icon and the no-remind text to the dialog's onClick(View). With one
 * argument, the root is the dialog window's decor view. unbind() runs once: it nulls the target,
 * clears the dialog's fields, then removes the three listeners, and throws IllegalStateException
 * on a second call.
 */
package com.brivivia.android.ui2.play_without_worry.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;

/**
 * Binds the @BindView fields of PlayWithoutWorryPromotionHdDialog and routes its @OnClick views to their method.
 */
public class PlayWithoutWorryPromotionHdDialog_ViewBinding implements Unbinder {
    public PlayWithoutWorryPromotionHdDialog target;
    public View view_iv_image;
    public View view_iv_close;
    public View view_ppx_tv_no_remind;

    @UiThread
    public PlayWithoutWorryPromotionHdDialog_ViewBinding(PlayWithoutWorryPromotionHdDialog target) {
        // The window's decor view must already hold the dialog layout, or the lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PlayWithoutWorryPromotionHdDialog_ViewBinding(final PlayWithoutWorryPromotionHdDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing or the view is not of the given class;
        // the field name in the text is used in that error.
        target.mFrameLayoutBase = Utils.findRequiredViewAsType(source, R.id.ppx_base_fl, "field 'mFrameLayoutBase'", FrameLayout.class);
        target.mCheckBoxNoRemind = Utils.findRequiredViewAsType(source, R.id.ppx_cb_no_remind, "field 'mCheckBoxNoRemind'", CheckBox.class);
        target.mTvNoRemind = Utils.findRequiredViewAsType(source, R.id.ppx_tv_no_remind, "field 'mTvNoRemind'", TextView.class);
        target.mLayoutNoRemind = Utils.findRequiredViewAsType(source, R.id.layout_no_remind, "field 'mLayoutNoRemind'", RelativeLayout.class);
        target.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mIvImage'", ImageView.class);
        target.mIvClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mIvClose'", ImageView.class);
        // iv_image and iv_close are looked up a second time to attach listeners; these are the
        // same views now held in mIvImage and mIvClose.
        View ivImageView = Utils.findRequiredView(source, R.id.iv_image, "method 'onClick'");
        view_iv_image = ivImageView;
        ivImageView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View ivCloseView = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        view_iv_close = ivCloseView;
        ivCloseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Only the no-remind text gets a listener here; the checkbox beside it gets none from this
        // class.
        View ppxTvNoRemindView = Utils.findRequiredView(source, R.id.ppx_tv_no_remind, "method 'onClick'");
        view_ppx_tv_no_remind = ppxTvNoRemindView;
        ppxTvNoRemindView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PlayWithoutWorryPromotionHdDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the dialog's fields lets the views be freed while the dialog object lives on;
        // code that uses them after unbind() sees null.
        target.mFrameLayoutBase = null;
        target.mCheckBoxNoRemind = null;
        target.mTvNoRemind = null;
        target.mLayoutNoRemind = null;
        target.mIvImage = null;
        target.mIvClose = null;

        view_iv_image.setOnClickListener(null);
        view_iv_image = null;
        view_iv_close.setOnClickListener(null);
        view_iv_close = null;
        view_ppx_tv_no_remind.setOnClickListener(null);
        view_ppx_tv_no_remind = null;
    }
}
