/*
 * Binds the views of a RedeemPayDialog. The constructor finds the message text and three layouts
 * by id in the dialog's decor view, or in a given root, and stores them on the dialog. It wires
 * the WeChat and Alipay layouts to the dialog's onViewClicked through debouncing listeners, which
 * drop a second tap that comes in quick succession. unbind clears the dialog's fields and both
 * listeners, and it may run only once.
 */
package com.brivivia.android.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;

public class RedeemPayDialog_ViewBinding implements Unbinder {
  public RedeemPayDialog target;

  /**
   * Kept here so unbind can still remove the click listener after it has nulled the dialog's own
   * field.
   */
  public View wechatView;

  public View alipayView;

  @UiThread
  public RedeemPayDialog_ViewBinding(RedeemPayDialog target) {
    // Binding against the decor view needs the dialog's content to be set already, because each
    // required lookup throws when its id is missing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedeemPayDialog_ViewBinding(final RedeemPayDialog target, View source) {
    this.target = target;

    View view;
    target.mBtgoTvDialogMessage = Utils.findRequiredViewAsType(source, R.id.ppx_tv_dialog_message, "field 'mBtgoTvDialogMessage'", TextView.class);
    // Both layouts share one handler, which receives the clicked view so it can tell them apart by
    // id.
    view = Utils.findRequiredView(source, R.id.ppx_layout_wechat, "field 'mBtgoLayoutWechat' and method 'onViewClicked'");
    target.mBtgoLayoutWechat = Utils.castView(view, R.id.ppx_layout_wechat, "field 'mBtgoLayoutWechat'", LinearLayout.class);
    wechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ppx_layout_alipay, "field 'mBtgoLayoutAlipay' and method 'onViewClicked'");
    target.mBtgoLayoutAlipay = Utils.castView(view, R.id.ppx_layout_alipay, "field 'mBtgoLayoutAlipay'", LinearLayout.class);
    alipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLayoutShowOtherPayType = Utils.findRequiredViewAsType(source, R.id.layout_show_other_pay_type, "field 'mLayoutShowOtherPayType'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedeemPayDialog target = this.target;
    // Clearing target first makes a second unbind call fail here instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtgoTvDialogMessage = null;
    target.mBtgoLayoutWechat = null;
    target.mBtgoLayoutAlipay = null;
    target.mLayoutShowOtherPayType = null;

    wechatView.setOnClickListener(null);
    wechatView = null;
    alipayView.setOnClickListener(null);
    alipayView = null;
  }
}
