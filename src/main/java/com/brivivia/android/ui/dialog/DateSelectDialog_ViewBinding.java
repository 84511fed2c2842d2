/*
 * Connects a DateSelectDialog to the three picker wheels and two text buttons in its window, and
 * undoes that connection in unbind. Clicks on confirm and cancel go to the dialog's onClick, which
 * tells them apart by view id. Both clickable views are also kept here so that unbind can detach
 * their listeners. A second unbind throws because the target is already null.
 */
package com.brivivia.android.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.PickerView;

public class DateSelectDialog_ViewBinding implements Unbinder {
  public DateSelectDialog target;

  public View confirmView;
  public View cancelView;

  @UiThread
  public DateSelectDialog_ViewBinding(DateSelectDialog target) {
    // The lookups search the dialog's whole window hierarchy, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DateSelectDialog_ViewBinding(final DateSelectDialog target, View source) {
    this.target = target;

    View view;
    // The wheels take no clicks, so each is found and cast in one call; findRequiredViewAsType
    // throws if the id is missing.
    target.year_pv = Utils.findRequiredViewAsType(source, R.id.year_pv, "field 'year_pv'", PickerView.class);
    target.month_pv = Utils.findRequiredViewAsType(source, R.id.month_pv, "field 'month_pv'", PickerView.class);
    target.day_pv = Utils.findRequiredViewAsType(source, R.id.day_pv, "field 'day_pv'", PickerView.class);
    view = Utils.findRequiredView(source, R.id.app_tv_confirm, "field 'mTvConfirm' and method 'onClick'");
    target.mTvConfirm = Utils.castView(view, R.id.app_tv_confirm, "field 'mTvConfirm'", TextView.class);
    confirmView = view;
    // The debouncing listener drops a repeated click that arrives while an earlier one is still
    // pending, so confirm cannot notify the listener twice from one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_tv_cancel, "field 'mTvCancel' and method 'onClick'");
    target.mTvCancel = Utils.castView(view, R.id.app_tv_cancel, "field 'mTvCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DateSelectDialog target = this.target;
    // The target is copied to a local and then cleared, so a repeated unbind fails before any
    // field is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.year_pv = null;
    target.month_pv = null;
    target.day_pv = null;
    target.mTvConfirm = null;
    target.mTvCancel = null;

    // Removing each listener releases the anonymous listener, which holds the dialog.
    confirmView.setOnClickListener(null);
    confirmView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
