/*
 * Binds the festival popup's image, close button and checkbox to the dialog's fields. Each view
 * routes clicks through a debouncing listener to the dialog's onClick. The view references are
 * kept so that unbind can detach those listeners. Unbinding clears both the dialog's fields and
 * the binding's own references, and it may run only once.
 */
package com.brivivia.android.ui.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;

/**
 * One instance serves one dialog. unbind is the only path that releases the dialog and its views.
 */
public class FestivalPopDialog_ViewBinding implements Unbinder {
  public FestivalPopDialog target;

  public View imageView;

  public View closeView;

  public View chooseView;

  @UiThread
  public FestivalPopDialog_ViewBinding(FestivalPopDialog target) {
    // Searches the window's decor view, so the dialog's content must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FestivalPopDialog_ViewBinding(final FestivalPopDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the quoted text names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_image, "field 'mIvImage' and method 'onClick'");
    target.mIvImage = Utils.castView(view, R.id.iv_image, "field 'mIvImage'", ImageView.class);
    imageView = view;
    // Rapid repeat taps are filtered before they reach onClick.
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
    // The checkbox gets the same routing, but onClick has no branch for it.
    view = Utils.findRequiredView(source, R.id.cb_choose, "field 'mCbChoose' and method 'onClick'");
    target.mCbChoose = Utils.castView(view, R.id.cb_choose, "field 'mCbChoose'", CheckBox.class);
    chooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FestivalPopDialog target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvImage = null;
    target.mIvClose = null;
    target.mCbChoose = null;

    // Detaching the listeners stops the views from keeping the dialog reachable after unbind.
    imageView.setOnClickListener(null);
    imageView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    chooseView.setOnClickListener(null);
    chooseView = null;
  }
}
