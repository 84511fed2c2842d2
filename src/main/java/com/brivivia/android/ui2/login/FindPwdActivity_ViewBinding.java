/*
 * Looks up six views of FindPwdActivity in a given root view and sends their clicks to the
 * activity's single onClick(View). Each view is kept so unbind() can detach it. The one-argument
 * constructor uses the window's decor view as the root. Each listener is a
 * DebouncingOnClickListener, so rapid repeat clicks are dropped. unbind() may run once: it clears
 * the target first, then removes every listener and reference, and a second call throws
 * IllegalStateException.
 */
package com.brivivia.android.ui2.login;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;

/**
 * Binds the clear, code, toggle and submit buttons of FindPwdActivity to onClick.
 */
public class FindPwdActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(); null means the bindings are already gone.
   */
  public FindPwdActivity target;

  public View layoutClearAccountView;

  public View layoutClearVerifyCodeView;

  public View layoutGetVerifyCodeView;

  public View btnSubmitView;

  public View layoutClearPwdView;

  public View layoutTogglePwdView;

  @UiThread
  public FindPwdActivity_ViewBinding(FindPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindPwdActivity_ViewBinding(final FindPwdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the root has no view with this id, so the layout must hold all
    // six ids; the text names the method for that error.
    view = Utils.findRequiredView(source, R.id.layout_clear_account, "method 'onClick'");
    layoutClearAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six views share this one handler, which must tell them apart by the view passed in.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_clear_verify_code, "method 'onClick'");
    layoutClearVerifyCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_get_verify_code, "method 'onClick'");
    layoutGetVerifyCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_clear_pwd, "method 'onClick'");
    layoutClearPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_toggle_pwd, "method 'onClick'");
    layoutTogglePwdView = view;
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
    FindPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before touching the views makes a second unbind() fail at the check above
    // rather than act on null fields.
    this.target = null;

    layoutClearAccountView.setOnClickListener(null);
    layoutClearAccountView = null;
    layoutClearVerifyCodeView.setOnClickListener(null);
    layoutClearVerifyCodeView = null;
    layoutGetVerifyCodeView.setOnClickListener(null);
    layoutGetVerifyCodeView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    layoutClearPwdView.setOnClickListener(null);
    layoutClearPwdView = null;
    layoutTogglePwdView.setOnClickListener(null);
    layoutTogglePwdView = null;
  }
}
