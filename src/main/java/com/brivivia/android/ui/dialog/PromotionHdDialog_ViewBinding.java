/*
 * Binds PromotionHdDialog's image, close, check box, no-remind layout and base frame fields, and
 * routes clicks on the image, close and no-remind text views to the dialog's onClick. Each click
 * listener is a DebouncingOnClickListener, which drops further clicks arriving in quick
 * succession. The clicked views are kept in fields so unbind can remove their listeners after
 * clearing the dialog's fields.
 */
package com.brivivia.android.ui.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PromotionHdDialog_ViewBinding implements Unbinder {
  private PromotionHdDialog target;

  /**
   * These view references exist only for unbind. The no-remind text has no dialog field and is
   * reachable only through noRemindView.
   */
  private View imageView;

  private View closeView;

  private View noRemindView;

  @UiThread
  public PromotionHdDialog_ViewBinding(PromotionHdDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PromotionHdDialog_ViewBinding(final PromotionHdDialog target, View source) {
    this.target = target;

    View view;
    // Looked up once as a plain View so the same object can be cast into the field and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_image, "field 'mIvImage' and method 'onClick'");
    target.mIvImage = Utils.castView(view, R.id.iv_image, "field 'mIvImage'", ImageView.class);
    imageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onClick'");
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mCheckBoxNoRemind = Utils.findRequiredViewAsType(source, R.id.ppx_cb_no_remind, "field 'mCheckBoxNoRemind'", CheckBox.class);
    target.mLayoutNoRemind = Utils.findRequiredViewAsType(source, R.id.layout_no_remind, "field 'mLayoutNoRemind'", RelativeLayout.class);
    target.mFrameLayoutBase = Utils.findRequiredViewAsType(source, R.id.ppx_base_fl, "field 'mFrameLayoutBase'", FrameLayout.class);
    // Looked up only for its click handler, yet still required: a missing view throws.
    view = Utils.findRequiredView(source, R.id.ppx_tv_no_remind, "method 'onClick'");
    noRemindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PromotionHdDialog target = this.target;
    // Bindings can be cleared only once; target is nulled before the fields are cleared, so a
    // repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvImage = null;
    target.mIvClose = null;
    target.mCheckBoxNoRemind = null;
    target.mLayoutNoRemind = null;
    target.mFrameLayoutBase = null;

    imageView.setOnClickListener(null);
    imageView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    noRemindView.setOnClickListener(null);
    noRemindView = null;
  }
}
