/*
 * Connects an ExchangeCodeDialog to its title, its recycler view and its close button, and undoes
 * that connection in unbind. The close button is bound only for its click, which goes to the
 * dialog's onClick, so the view is kept here instead of in a dialog field. A second unbind throws
 * because the target is already null.
 */
package com.brivivia.android.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;

public class ExchangeCodeDialog_ViewBinding implements Unbinder {
  public ExchangeCodeDialog target;

  public View closeView;

  @UiThread
  public ExchangeCodeDialog_ViewBinding(ExchangeCodeDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangeCodeDialog_ViewBinding(final ExchangeCodeDialog target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // The message names only the method because the close button has no matching dialog field.
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClick'");
    closeView = view;
    // The debouncing listener drops a repeated click that arrives while an earlier one is still
    // pending.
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
    ExchangeCodeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRecyclerView = null;

    // Removing the listener releases the anonymous listener, which holds the dialog.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
