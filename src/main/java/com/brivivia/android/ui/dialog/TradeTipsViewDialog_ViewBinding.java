/*
 * Binds the read checkbox, the check-tips text and the web view of a TradeTipsViewDialog by id,
 * from its decor view or from a given root. No click handlers are wired. unbind nulls those three
 * fields and throws if the bindings were already cleared.
 */
package com.brivivia.android.ui.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.InnerWebView;

public class TradeTipsViewDialog_ViewBinding implements Unbinder {
  public TradeTipsViewDialog target;

  @UiThread
  public TradeTipsViewDialog_ViewBinding(TradeTipsViewDialog target) {
    // The decor view must already hold the dialog's content, because each required lookup throws
    // when its id is missing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TradeTipsViewDialog_ViewBinding(TradeTipsViewDialog target, View source) {
    this.target = target;

    target.mChbIsRead = Utils.findRequiredViewAsType(source, R.id.chb_is_read, "field 'mChbIsRead'", CheckBox.class);
    target.mTvCheckTips = Utils.findRequiredViewAsType(source, R.id.tv_check_tips, "field 'mTvCheckTips'", TextView.class);
    target.mViewWebview = Utils.findRequiredViewAsType(source, R.id.view_webview, "field 'mViewWebview'", InnerWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TradeTipsViewDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChbIsRead = null;
    target.mTvCheckTips = null;
    target.mViewWebview = null;
  }
}
