/*
 * Binds the SMS verify dialog's six views by id, from its decor view or from a given root. It
 * wires the get-code text to onViewClicked through a debouncing listener, which drops a second tap
 * that comes in quick succession. unbind nulls the dialog's fields and removes that listener, and
 * it throws if called twice.
 */
package com.brivivia.android.ui.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;

public class SaleRoleSmsVerifyDialog_ViewBinding implements Unbinder {
  public SaleRoleSmsVerifyDialog target;

  /**
   * The get-code view is held here as well as in mTvGetCode because unbind nulls the dialog's
   * field before it removes the listener.
   */
  public View getCodeView;

  @UiThread
  public SaleRoleSmsVerifyDialog_ViewBinding(SaleRoleSmsVerifyDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaleRoleSmsVerifyDialog_ViewBinding(final SaleRoleSmsVerifyDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is absent from source, so the layout must contain all
    // six ids.
    target.mEtVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'mEtVerifyCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'mTvGetCode' and method 'onViewClicked'");
    target.mTvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'mTvGetCode'", TextView.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLayoutCode = Utils.findRequiredViewAsType(source, R.id.layout_code, "field 'mLayoutCode'", RelativeLayout.class);
    // layout_tip is stored as a plain View, so no type check applies to it.
    target.mLayoutTip = Utils.findRequiredView(source, R.id.layout_tip, "field 'mLayoutTip'");
    target.mTvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'mTvPoint'", TextView.class);
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleRoleSmsVerifyDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtVerifyCode = null;
    target.mTvGetCode = null;
    target.mLayoutCode = null;
    target.mLayoutTip = null;
    target.mTvPoint = null;
    target.mTvTip = null;

    getCodeView.setOnClickListener(null);
    getCodeView = null;
  }
}
