/*
 * Routes taps on the reservation dialog's confirm button, cancel button and Wi-Fi row to its
 * onClick, and detaches them on unbind. No fields of the dialog are written; each view is only
 * found by id, kept here and given a debouncing listener that forwards to target.onClick.
 */
package com.brivivia.android.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OrderGameDialog_ViewBinding implements Unbinder {
  public OrderGameDialog target;

  public View enterOrderView;

  public View cancelView;

  public View wifiDownloadView;

  /**
   * Searches the decor view, so the dialog's content view must be set first, as its constructor
   * does before binding.
   */
  @UiThread
  public OrderGameDialog_ViewBinding(OrderGameDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderGameDialog_ViewBinding(final OrderGameDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_enter_order, "method 'onClick'");
    enterOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_order_wifi_download, "method 'onClick'");
    wifiDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears target first and throws on a second call, then removes each listener so the views no
   * longer hold the dialog through it.
   */
  @CallSuper
  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    enterOrderView.setOnClickListener(null);
    enterOrderView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    wifiDownloadView.setOnClickListener(null);
    wifiDownloadView = null;
  }
}
