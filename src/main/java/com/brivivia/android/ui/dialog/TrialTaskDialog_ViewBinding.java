/*
 * Wires the trial task dialog's confirm button to its onViewClicked through a debouncing listener,
 * without storing any view field on the dialog. unbind removes the listener and throws if the
 * bindings were already cleared.
 */
package com.brivivia.android.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;

public class TrialTaskDialog_ViewBinding implements Unbinder {
  public TrialTaskDialog target;

  /**
   * The only view reference, kept so unbind can remove the listener.
   */
  public View confirmView;

  @UiThread
  public TrialTaskDialog_ViewBinding(TrialTaskDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrialTaskDialog_ViewBinding(final TrialTaskDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is read directly because there are no dialog fields to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
