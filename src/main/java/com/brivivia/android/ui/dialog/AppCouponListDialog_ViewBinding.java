/*
 * Connects AppCouponListDialog's annotated fields and click handler to the views in its layout,
 * and disconnects them again. Each required view is looked up by id and cast. The descriptive
 * message is used if the view is missing or of the wrong type. unbind clears the fields and click
 * listeners and can succeed only once.
 */
package com.brivivia.android.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.container.CouponListVView;
import com.brivivia.sdk.ui.widget.button.AlphaButton;
import com.brivivia.sdk.ui.widget.button.AlphaImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AppCouponListDialog_ViewBinding implements Unbinder {
  public AppCouponListDialog target;

  public View titleTextBtnView;

  public View couponIntroView;

  @UiThread
  public AppCouponListDialog_ViewBinding(AppCouponListDialog target) {
    // The dialog window's decor view is the search root, so the dialog's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppCouponListDialog_ViewBinding(final AppCouponListDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_title_text_btn, "field 'mTvTitleTextBtn' and method 'onViewClicked'");
    target.mTvTitleTextBtn = Utils.castView(view, R.id.tv_title_text_btn, "field 'mTvTitleTextBtn'", AlphaButton.class);
    titleTextBtnView = view;
    // Both clickable views route into the same onViewClicked method, which tells them apart by
    // view id. The debouncing listener drops taps that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvTitlebarName = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_name, "field 'mTvTitlebarName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_coupon_intro, "field 'mIvTitleCouponIntro' and method 'onViewClicked'");
    target.mIvTitleCouponIntro = Utils.castView(view, R.id.iv_title_coupon_intro, "field 'mIvTitleCouponIntro'", AlphaImageView.class);
    couponIntroView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mCollectionCoupon = Utils.findRequiredViewAsType(source, R.id.collection_coupon, "field 'mCollectionCoupon'", CouponListVView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppCouponListDialog target = this.target;
    // A second unbind finds target already null and throws, so bindings are cleared exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitleTextBtn = null;
    target.mTvTitlebarName = null;
    target.mIvTitleCouponIntro = null;
    target.mCollectionCoupon = null;

    // Listeners are removed as well as fields nulled, so the views no longer hold a reference back
    // to the dialog.
    titleTextBtnView.setOnClickListener(null);
    titleTextBtnView = null;
    couponIntroView.setOnClickListener(null);
    couponIntroView = null;
  }
}
