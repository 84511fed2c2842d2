/*
 * Finds ten views of LoginByPhoneActivity in a root view and routes their clicks to the activity's
 * single onClick(View), keeping each view for unbind(). With one argument, the root is the
 * activity window's decor view. Clicks pass through DebouncingOnClickListener, which drops rapid
 * repeats. unbind() works once: it nulls the target, then clears each listener and reference, and
 * throws IllegalStateException if called again.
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
 * Binds the buttons and links of LoginByPhoneActivity to onClick.
 */
public class LoginByPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() treats null as the sign that it has
   * already run.
   */
  public LoginByPhoneActivity target;

  /**
   * Each of the ten view fields is kept only so unbind() can remove its click listener.
   */
  public View tvRegisterLicenceView;

  public View layoutGetVerifyCodeView;

  public View layoutClearAccountView;

  public View layoutClearVerifyCodeView;

  public View btnLoginView;

  public View layoutRegAccountView;

  public View layoutLoginByAccountView;

  public View layoutMoreAccountView;

  public View layoutQuickPhoneLoginView;

  public View layoutInviteQuestionView;

  @UiThread
  public LoginByPhoneActivity_ViewBinding(LoginByPhoneActivity target) {
    // Must be called on the UI thread after the content view is set, since the lookups below
    // search the decor view and throw on a missing id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginByPhoneActivity_ViewBinding(final LoginByPhoneActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredView throws when the id is missing from the root, naming the method in its
    // message, so the layout must hold all ten ids.
    view = Utils.findRequiredView(source, R.id.tv_register_licence, "method 'onClick'");
    tvRegisterLicenceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same onClick, so the activity must tell the ten views apart by
        // the one passed in.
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
    view = Utils.findRequiredView(source, R.id.layout_clear_account, "method 'onClick'");
    layoutClearAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onClick'");
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_reg_account, "method 'onClick'");
    layoutRegAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_login_by_account, "method 'onClick'");
    layoutLoginByAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_more_account, "method 'onClick'");
    layoutMoreAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_quick_phone_login, "method 'onClick'");
    layoutQuickPhoneLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_invite_question, "method 'onClick'");
    layoutInviteQuestionView = view;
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
    LoginByPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeated unbind() throws at the check above, instead of
    // calling setOnClickListener on fields already set to null.
    this.target = null;

    // Removing the listeners drops their hold on the activity, which each anonymous listener
    // captured through target.
    tvRegisterLicenceView.setOnClickListener(null);
    tvRegisterLicenceView = null;
    layoutGetVerifyCodeView.setOnClickListener(null);
    layoutGetVerifyCodeView = null;
    layoutClearAccountView.setOnClickListener(null);
    layoutClearAccountView = null;
    layoutClearVerifyCodeView.setOnClickListener(null);
    layoutClearVerifyCodeView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    layoutRegAccountView.setOnClickListener(null);
    layoutRegAccountView = null;
    layoutLoginByAccountView.setOnClickListener(null);
    layoutLoginByAccountView = null;
    layoutMoreAccountView.setOnClickListener(null);
    layoutMoreAccountView = null;
    layoutQuickPhoneLoginView.setOnClickListener(null);
    layoutQuickPhoneLoginView = null;
    layoutInviteQuestionView.setOnClickListener(null);
    layoutInviteQuestionView = null;
  }
}
