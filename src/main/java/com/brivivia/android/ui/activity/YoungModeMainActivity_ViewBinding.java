/*
 * Connects YoungModeMainActivity's WebView, state icon, state text and three action buttons to
 * views found under a root view. Each button's click is routed to the shared onViewClicked, which
 * tells the buttons apart by id. Each button's View is kept in its own field so that unbind can
 * detach its listener. Unbind clears the activity's fields and listeners and can succeed only
 * once.
 */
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

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class YoungModeMainActivity_ViewBinding implements Unbinder {
  public YoungModeMainActivity target;

  /**
   * Kept so that unbind can remove the click listener from the change-password button.
   */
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

    target.mViewWebview = Utils.findRequiredViewAsType(source, R.id.view_webview, "field 'mViewWebview'", WebView.class);
    View view;
    // The description string is used in the exception message if the id is missing from the layout
    // or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.btn_change_pwd, "field 'mBtnChangePwd' and method 'onViewClicked'");
    target.mBtnChangePwd = Utils.castView(view, R.id.btn_change_pwd, "field 'mBtnChangePwd'", AlphaButton.class);
    changePwdView = view;
    // Each button gets its own debouncing listener that forwards the tapped view, so onViewClicked
    // can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'mBtnClose' and method 'onViewClicked'");
    target.mBtnClose = Utils.castView(view, R.id.btn_close, "field 'mBtnClose'", AlphaButton.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_open, "field 'mBtnOpen' and method 'onViewClicked'");
    target.mBtnOpen = Utils.castView(view, R.id.btn_open, "field 'mBtnOpen'", AlphaButton.class);
    openView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // Required lookups: a layout without these ids fails here rather than later in refreshState.
    target.mIvState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'mIvState'", ImageView.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YoungModeMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw at the check above.
    this.target = null;

    target.mViewWebview = null;
    target.mBtnChangePwd = null;
    target.mBtnClose = null;
    target.mBtnOpen = null;
    target.mIvState = null;
    target.mTvState = null;

    // The listeners hold the activity through the captured target, so each is removed before its
    // view field is dropped.
    changePwdView.setOnClickListener(null);
    changePwdView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    openView.setOnClickListener(null);
    openView = null;
  }
}
