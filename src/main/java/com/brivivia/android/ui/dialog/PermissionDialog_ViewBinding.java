/*
 * Connects PermissionDialog's three annotated view fields to views found by id, and clears them
 * again on unbind. Each lookup requires the view to exist with the expected type, otherwise
 * ButterKnife's Utils throws.
 */
package com.brivivia.android.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.LinkTextView;

import butterknife.internal.Utils;

public class PermissionDialog_ViewBinding implements Unbinder {
  private PermissionDialog target;

  @UiThread
  public PermissionDialog_ViewBinding(PermissionDialog target) {
    // With no explicit root, the dialog window's decor view is searched, so the dialog's content
    // has to be in place by then.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PermissionDialog_ViewBinding(PermissionDialog target, View source) {
    this.target = target;

    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", LinkTextView.class);
    target.mTvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'mTvText'", TextView.class);
    target.mTvFilingNumber = Utils.findRequiredViewAsType(source, R.id.tv_filing_number, "field 'mTvFilingNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PermissionDialog target = this.target;
    // Bindings can be cleared only once: target is nulled on the first call, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContent = null;
    target.mTvText = null;
    target.mTvFilingNumber = null;
  }
}
