/*
 * Binds the treasure-code dialog's text view into its mTvMyCode field and clears it again; no
 * click handling is attached. findRequiredViewAsType both looks up and type-checks the view,
 * throwing if it is missing or not a TextView, and unbind may run only once.
 */
package com.brivivia.android.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.Utils;

public class MyTreasureCodeDialog_ViewBinding implements Unbinder {
  public MyTreasureCodeDialog target;

  /**
   * Searches the dialog's decor view, so its content view must be present first.
   */
  @UiThread
  public MyTreasureCodeDialog_ViewBinding(MyTreasureCodeDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTreasureCodeDialog_ViewBinding(MyTreasureCodeDialog target, View source) {
    this.target = target;

    target.mTvMyCode = Utils.findRequiredViewAsType(source, R.id.tv_my_code, "field 'mTvMyCode'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    MyTreasureCodeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMyCode = null;
  }
}
