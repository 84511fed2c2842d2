/*
 * Wires YoungModeCloseActivity's annotated fields and click handler to its layout. The constructor
 * looks up the close button and password field under the given root view, and unbind reverses
 * that. The one-argument constructor uses the window's decor view as the root. Both views are
 * required, so a missing id throws at bind time instead of leaving a null field.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class YoungModeCloseActivity_ViewBinding implements Unbinder {
  public YoungModeCloseActivity target;

  public View closeView;

  @UiThread
  public YoungModeCloseActivity_ViewBinding(YoungModeCloseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YoungModeCloseActivity_ViewBinding(final YoungModeCloseActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears in the exception message if btn_close is missing or has the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'mBtnClose' and method 'onViewClicked'");
    target.mBtnClose = Utils.castView(view, R.id.btn_close, "field 'mBtnClose'", AlphaButton.class);
    closeView = view;
    // The debouncing listener filters a repeat tap that arrives before its previous click has been
    // reset, then forwards the view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YoungModeCloseActivity target = this.target;
    // A second unbind fails fast, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnClose = null;
    target.mEtPwd = null;

    // Removing the listener drops the anonymous class's captured reference to the activity.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
