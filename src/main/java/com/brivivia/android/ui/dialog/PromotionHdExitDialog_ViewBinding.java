/*
 * ButterKnife-style binding for the promotion exit dialog. The constructor finds the required
 * views under a root view and stores them in the dialog's fields. It gives the image and close
 * views debounced click listeners that forward to the dialog's onClick. unbind clears those fields
 * and listeners and may run only once.
 */
package com.brivivia.android.ui.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;

public class PromotionHdExitDialog_ViewBinding implements Unbinder {
  public PromotionHdExitDialog target;

  public View viewIvImage;

  public View viewIvClose;

  @UiThread
  public PromotionHdExitDialog_ViewBinding(PromotionHdExitDialog target) {
    // Uses the dialog window's decor view as the search root, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PromotionHdExitDialog_ViewBinding(final PromotionHdExitDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing; the description text is used only in that error message.
    view = Utils.findRequiredView(source, R.id.iv_image, "field 'mIvImage' and method 'onClick'");
    target.mIvImage = Utils.castView(view, R.id.iv_image, "field 'mIvImage'", ImageView.class);
    viewIvImage = view;
    // The debouncing listener drops clicks that arrive in quick succession before forwarding them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onClick'");
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mFrameLayoutBase = Utils.findRequiredViewAsType(source, R.id.ppx_base_fl, "field 'mFrameLayoutBase'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromotionHdExitDialog target = this.target;
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvImage = null;
    target.mIvClose = null;
    target.mFrameLayoutBase = null;

    viewIvImage.setOnClickListener(null);
    viewIvImage = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
  }
}
