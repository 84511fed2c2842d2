/*
 * Binds YoungModeChangePwdActivity's three password inputs, its find-password row and its confirm
 * button by id with ButterKnife. The find-password row and the confirm button both call the
 * activity's single onViewClicked, which must branch on the clicked view. Those two views are also
 * kept in this class, so unbind() can take their listeners off after it nulls the activity's
 * fields. The binding must be created after the layout is set, and unbind() must not be called
 * twice.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

/**
 * Binds the fields of YoungModeChangePwdActivity; confirm and find-password go to onViewClicked.
 */
public class YoungModeChangePwdActivity_ViewBinding implements Unbinder {
  /**
   * The activity receiving the views; a null here means unbind() already ran.
   */
  public YoungModeChangePwdActivity target;

  /**
   * Kept so unbind() can remove the find-password row's listener after mLayoutFindPwd is nulled.
   */
  public View layoutFindPwdView;

  /**
   * Kept so unbind() can remove the confirm button's listener after mBtnConfirm is nulled.
   */
  public View btnConfirmView;

  @UiThread
  public YoungModeChangePwdActivity_ViewBinding(YoungModeChangePwdActivity target) {
    // The window's decor view is the search root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YoungModeChangePwdActivity_ViewBinding(final YoungModeChangePwdActivity target, View source) {
    this.target = target;

    View view;
    // Old password, then the new one twice; each required lookup throws at bind time if its id or
    // type does not match the layout.
    target.mEtOldPwd = Utils.findRequiredViewAsType(source, R.id.et_old_pwd, "field 'mEtOldPwd'", EditText.class);
    target.mEtPwd1 = Utils.findRequiredViewAsType(source, R.id.et_pwd1, "field 'mEtPwd1'", EditText.class);
    target.mEtPwd2 = Utils.findRequiredViewAsType(source, R.id.et_pwd2, "field 'mEtPwd2'", EditText.class);
    // The find-password target is a whole LinearLayout, so a tap anywhere in the row goes to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.layout_find_pwd, "field 'mLayoutFindPwd' and method 'onViewClicked'");
    target.mLayoutFindPwd = Utils.castView(view, R.id.layout_find_pwd, "field 'mLayoutFindPwd'", LinearLayout.class);
    layoutFindPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onViewClicked'");
    target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", AlphaButton.class);
    btnConfirmView = view;
    // Debounced so a double tap on confirm does not send two password changes in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YoungModeChangePwdActivity target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtOldPwd = null;
    target.mEtPwd1 = null;
    target.mEtPwd2 = null;
    target.mLayoutFindPwd = null;
    target.mBtnConfirm = null;

    // Listeners go last, through the kept views, since the activity's fields are already cleared.
    layoutFindPwdView.setOnClickListener(null);
    layoutFindPwdView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
