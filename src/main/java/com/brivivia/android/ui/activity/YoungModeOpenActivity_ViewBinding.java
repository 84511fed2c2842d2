/*
 * Connects YoungModeOpenActivity's open button and two password fields to views found under a root
 * view, and sends the button's clicks to onViewClicked through a debouncing listener. unbind sets
 * the three fields to null and removes the button's listener, and it throws if called twice. The
 * one-argument constructor binds against the activity window's decor view, so it must run after
 * the layout is set.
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

public class YoungModeOpenActivity_ViewBinding implements Unbinder {
  public YoungModeOpenActivity target;

  public View openView;

  @UiThread
  public YoungModeOpenActivity_ViewBinding(YoungModeOpenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YoungModeOpenActivity_ViewBinding(final YoungModeOpenActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming mBtnOpen and onViewClicked if btn_open is absent or is not an
    // AlphaButton.
    view = Utils.findRequiredView(source, R.id.btn_open, "field 'mBtnOpen' and method 'onViewClicked'");
    target.mBtnOpen = Utils.castView(view, R.id.btn_open, "field 'mBtnOpen'", AlphaButton.class);
    openView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.mEtPwd1 = Utils.findRequiredViewAsType(source, R.id.et_pwd1, "field 'mEtPwd1'", EditText.class);
    target.mEtPwd2 = Utils.findRequiredViewAsType(source, R.id.et_pwd2, "field 'mEtPwd2'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YoungModeOpenActivity target = this.target;
    // target is set to null right after this check, so a repeated unbind always throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnOpen = null;
    target.mEtPwd1 = null;
    target.mEtPwd2 = null;

    // Detaching the listener drops its reference to the activity captured as target.
    openView.setOnClickListener(null);
    openView = null;
  }
}
