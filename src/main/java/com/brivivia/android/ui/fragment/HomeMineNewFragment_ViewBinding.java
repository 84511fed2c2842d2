/*
 * Wires fourteen views of the fragment's layout to its single onClick(View) handler, then detaches
 * them. The constructor finds each view by id, keeps it in a field and sets a debouncing listener
 * that passes the tapped view to target.onClick. unbind then removes each listener and clears each
 * field in the same order. The fragment must build this from its inflated root view before taps
 * can reach it, and call unbind once when that view goes away.
 */
package com.brivivia.android.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;

/**
 * Binds the clicks of HomeMineNewFragment's header, counters and medal wall to onClick.
 */
public class HomeMineNewFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to mark the bindings as already
   * cleared.
   */
  public HomeMineNewFragment target;

  /**
   * Each view field is kept only so unbind can remove its listener; no view fields are set on the
   * fragment here.
   */
  public View alphaButtonLoginView;

  public View ivSettingView;

  public View ivMsgView;

  public View ivHeadView;

  public View tvNicknameView;

  public View tvEditView;

  public View tvAccountView;

  public View ivCopyUserIdView;

  public View llTicketView;

  public View llChargeView;

  public View llIntegralView;

  public View llWelfareCoinView;

  public View llDaijinquanView;

  public View layoutMyMedalWallView;

  /**
   * findRequiredView throws if an id is missing from source, so the layout must contain all
   * fourteen views; the quoted text names the bound method in that error. Every view reports to
   * the same onClick, so the fragment must tell taps apart by the passed view's id.
   */
  @UiThread
  public HomeMineNewFragment_ViewBinding(final HomeMineNewFragment target, View source) {
    this.target = target;

    View view;
    // One local is reused for each lookup; the field assignment keeps the reference that unbind
    // needs.
    view = Utils.findRequiredView(source, R.id.alpha_button_login, "method 'onClick'");
    alphaButtonLoginView = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a fast double tap on this button calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_setting, "method 'onClick'");
    ivSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_msg, "method 'onClick'");
    ivMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_head, "method 'onClick'");
    ivHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nickname, "method 'onClick'");
    tvNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit, "method 'onClick'");
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_account, "method 'onClick'");
    tvAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_copy_user_id, "method 'onClick'");
    ivCopyUserIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ticket, "method 'onClick'");
    llTicketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_charge, "method 'onClick'");
    llChargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_integral, "method 'onClick'");
    llIntegralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_welfare_coin, "method 'onClick'");
    llWelfareCoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_daijinquan, "method 'onClick'");
    llDaijinquanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_my_medal_wall, "method 'onClick'");
    layoutMyMedalWallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeMineNewFragment target = this.target;
    // A second unbind throws IllegalStateException rather than failing later on null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views are touched, so a repeated call is caught by the check above.
    this.target = null;

    // The anonymous listeners hold the fragment through the captured target; removing them stops
    // taps from reaching it after unbind.
    alphaButtonLoginView.setOnClickListener(null);
    alphaButtonLoginView = null;
    ivSettingView.setOnClickListener(null);
    ivSettingView = null;
    ivMsgView.setOnClickListener(null);
    ivMsgView = null;
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    tvNicknameView.setOnClickListener(null);
    tvNicknameView = null;
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    tvAccountView.setOnClickListener(null);
    tvAccountView = null;
    ivCopyUserIdView.setOnClickListener(null);
    ivCopyUserIdView = null;
    llTicketView.setOnClickListener(null);
    llTicketView = null;
    llChargeView.setOnClickListener(null);
    llChargeView = null;
    llIntegralView.setOnClickListener(null);
    llIntegralView = null;
    llWelfareCoinView.setOnClickListener(null);
    llWelfareCoinView = null;
    llDaijinquanView.setOnClickListener(null);
    llDaijinquanView = null;
    layoutMyMedalWallView.setOnClickListener(null);
    layoutMyMedalWallView = null;
  }
}
