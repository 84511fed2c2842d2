/*
 * Binds the welfare dialog's image and close ImageViews into its fields, routes their taps to its
 * onClick, and later clears them. Each view is found under the source root, type-checked as an
 * ImageView, kept here and given a debouncing listener that forwards the tap. unbind nulls the
 * dialog's fields, removes the listeners and can run only once.
 */
package com.brivivia.android.ui.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NewbieWelfareDialog_ViewBinding implements Unbinder {
  public NewbieWelfareDialog target;

  public View imageView;

  public View closeView;

  /**
   * The one-argument form searches the dialog's decor view, which holds the views only after the
   * dialog has set its content.
   */
  @UiThread
  public NewbieWelfareDialog_ViewBinding(NewbieWelfareDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewbieWelfareDialog_ViewBinding(final NewbieWelfareDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_image, "field 'mIvImage' and method 'onClick'");
    target.mIvImage = Utils.castView(view, R.id.iv_image, "field 'mIvImage'", ImageView.class);
    imageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onClick'");
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    // The local copy lets the dialog's fields be nulled after this.target is cleared.
    NewbieWelfareDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvImage = null;
    target.mIvClose = null;

    imageView.setOnClickListener(null);
    imageView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
