/*
 * Connects AppExitDialog's eight view fields and its onViewClicked handler to the layout, and
 * disconnects them in unbind. Four views are clickable: the two entry cards, which are also stored
 * in fields, and the cancel and confirm buttons, which only get listeners. Each clickable view is
 * kept here so that unbind can remove its listener after clearing the dialog's fields.
 */
package com.brivivia.android.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AppExitDialog_ViewBinding implements Unbinder {
  public AppExitDialog target;

  public View activitiesView;

  public View gameView;

  public View cancelView;

  public View confirmView;

  @UiThread
  public AppExitDialog_ViewBinding(AppExitDialog target) {
    // The dialog window's decor view is searched, so the dialog must set its content view before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppExitDialog_ViewBinding(final AppExitDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description when the id is missing. A layout without
    // any of these ids therefore fails at bind time rather than later at a click.
    view = Utils.findRequiredView(source, R.id.ll_activities, "field 'mLlActivities' and method 'onViewClicked'");
    target.mLlActivities = Utils.castView(view, R.id.ll_activities, "field 'mLlActivities'", LinearLayout.class);
    activitiesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvActivitiesIcon = Utils.findRequiredViewAsType(source, R.id.iv_activities_icon, "field 'mIvActivitiesIcon'", ImageView.class);
    target.mTvActivitiesTips = Utils.findRequiredViewAsType(source, R.id.tv_activities_tips, "field 'mTvActivitiesTips'", TextView.class);
    target.mTvActivitiesBtn = Utils.findRequiredViewAsType(source, R.id.tv_activities_btn, "field 'mTvActivitiesBtn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_game, "field 'mLlGame' and method 'onViewClicked'");
    target.mLlGame = Utils.castView(view, R.id.ll_game, "field 'mLlGame'", LinearLayout.class);
    gameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvAppIcon = Utils.findRequiredViewAsType(source, R.id.iv_app_icon, "field 'mIvAppIcon'", ImageView.class);
    target.mTvAppTips = Utils.findRequiredViewAsType(source, R.id.tv_app_tips, "field 'mTvAppTips'", TextView.class);
    target.mTvAppBtn = Utils.findRequiredViewAsType(source, R.id.tv_app_btn, "field 'mTvAppBtn'", TextView.class);
    // The cancel button has no field in the dialog, so it only gets a listener; its taps still go
    // through the shared onViewClicked switch.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AppExitDialog target = this.target;
    // Unbinding twice throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlActivities = null;
    target.mIvActivitiesIcon = null;
    target.mTvActivitiesTips = null;
    target.mTvActivitiesBtn = null;
    target.mLlGame = null;
    target.mIvAppIcon = null;
    target.mTvAppTips = null;
    target.mTvAppBtn = null;

    // All four listeners are detached so the views stop calling into the released dialog.
    activitiesView.setOnClickListener(null);
    activitiesView = null;
    gameView.setOnClickListener(null);
    gameView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
