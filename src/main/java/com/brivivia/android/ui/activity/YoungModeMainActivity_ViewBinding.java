package com.brivivia.android.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import f.c_2;
import f.f_2;

/**
 * Binds six views of YoungModeMainActivity. All three buttons dispatch to onViewClicked, which
 * switches on the view id.
 */
public class YoungModeMainActivity_ViewBinding implements Unbinder {
  public YoungModeMainActivity target;

  public View changePwdView;

  public View closeView;

  public View openView;

  @UiThread
  public YoungModeMainActivity_ViewBinding(YoungModeMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YoungModeMainActivity_ViewBinding(final YoungModeMainActivity target, View source) {
    this.target = target;

    target.mViewWebview = f_2.f(source, R.id.view_webview, "field 'mViewWebview'", WebView.class);
    View view;
    // The same local view is reused for each button, so each one is saved to its own field before
    // the next assignment.
    view = f_2.e(source, R.id.btn_change_pwd, "field 'mBtnChangePwd' and method 'onViewClicked'");
    target.mBtnChangePwd = f_2.c(view, R.id.btn_change_pwd, "field 'mBtnChangePwd'", AlphaButton.class);
    changePwdView = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void b(View view) {
        target.onViewClicked(view);
      }
    });
    view = f_2.e(source, R.id.btn_close, "field 'mBtnClose' and method 'onViewClicked'");
    target.mBtnClose = f_2.c(view, R.id.btn_close, "field 'mBtnClose'", AlphaButton.class);
    closeView = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void b(View view) {
        target.onViewClicked(view);
      }
    });
    view = f_2.e(source, R.id.btn_open, "field 'mBtnOpen' and method 'onViewClicked'");
    target.mBtnOpen = f_2.c(view, R.id.btn_open, "field 'mBtnOpen'", AlphaButton.class);
    openView = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void b(View view) {
        target.onViewClicked(view);
      }
    });
    // The state icon and text are fields only, with no listener, so unbind just nulls them.
    target.mIvState = f_2.f(source, R.id.iv_state, "field 'mIvState'", ImageView.class);
    target.mTvState = f_2.f(source, R.id.tv_state, "field 'mTvState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YoungModeMainActivity target = this.target;
    // A second unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewWebview = null;
    target.mBtnChangePwd = null;
    target.mBtnClose = null;
    target.mBtnOpen = null;
    target.mIvState = null;
    target.mTvState = null;

    // Each saved button first drops its listener, which holds the activity, and then the reference
    // itself is dropped.
    changePwdView.setOnClickListener(null);
    changePwdView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    openView.setOnClickListener(null);
    openView = null;
  }
}
