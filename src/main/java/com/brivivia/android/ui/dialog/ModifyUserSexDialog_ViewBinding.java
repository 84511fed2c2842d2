/*
 * Binds the sex dialog's two option TextViews into its mTvMan and mTvWoman fields and routes taps
 * on them and on the cancel view to its onClick; unbind reverses both. Each view is found by id
 * under the source root, cast where a field needs it, stored here and given a debouncing listener.
 * The dialog's onCreate relies on the two fields being set before it recolors them.
 */
package com.brivivia.android.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ModifyUserSexDialog_ViewBinding implements Unbinder {
  public ModifyUserSexDialog target;

  public View chooseManView;

  public View chooseWomanView;

  public View cancelView;

  /**
   * Searches the dialog's decor view, which works because the dialog's constructor sets the
   * content view before onCreate binds.
   */
  @UiThread
  public ModifyUserSexDialog_ViewBinding(ModifyUserSexDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyUserSexDialog_ViewBinding(final ModifyUserSexDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.app_tv_choose_man, "field 'mTvMan' and method 'onClick'");
    // castView throws if the view found is not a TextView, so changing the widget type in the
    // layout fails here instead of at first use.
    target.mTvMan = Utils.castView(view, R.id.app_tv_choose_man, "field 'mTvMan'", TextView.class);
    chooseManView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_tv_choose_woman, "field 'mTvWoman' and method 'onClick'");
    target.mTvWoman = Utils.castView(view, R.id.app_tv_choose_woman, "field 'mTvWoman'", TextView.class);
    chooseWomanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_tv_cancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    // The local copy keeps the dialog reachable so its fields can be nulled after this.target is
    // cleared.
    ModifyUserSexDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMan = null;
    target.mTvWoman = null;

    chooseManView.setOnClickListener(null);
    chooseManView = null;
    chooseWomanView.setOnClickListener(null);
    chooseWomanView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
