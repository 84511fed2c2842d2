/*
 * Fills ActivityAndStrategyActivity's view fields from its window and wires the title-bar gift
 * image to the activity's onViewClick. The constructor finds each view by id and throws if one is
 * missing or of the wrong class; unbind reverses this by clearing those fields and the click
 * listener, and may run only once.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.SimpleViewPagerIndicator;

/**
 * Binds the indicator, pager and title-bar gift of ActivityAndStrategyActivity.
 */
public class ActivityAndStrategyActivity_ViewBinding implements Unbinder {
  public ActivityAndStrategyActivity target;

  /**
   * Kept so that unbind can remove the click listener set on it.
   */
  public View ivTitleGiftView;

  @UiThread
  public ActivityAndStrategyActivity_ViewBinding(ActivityAndStrategyActivity target) {
    // Searches the whole decor view, so setContentView must have run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityAndStrategyActivity_ViewBinding(final ActivityAndStrategyActivity target, View source) {
    this.target = target;

    View view;
    target.mSimpleViewPagerIndicator = Utils.findRequiredViewAsType(source, R.id.simple_view_pager_indicator, "field 'mSimpleViewPagerIndicator'", SimpleViewPagerIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    // One lookup serves both the field and the click handler, and the message names both for the
    // error.
    view = Utils.findRequiredView(source, R.id.iv_title_gift, "field 'mIvTitleGift' and method 'onViewClick'");
    target.mIvTitleGift = Utils.castView(view, R.id.iv_title_gift, "field 'mIvTitleGift'", ImageView.class);
    ivTitleGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mViewTitleGiftRedDot = Utils.findRequiredViewAsType(source, R.id.view_title_gift_red_dot, "field 'mViewTitleGiftRedDot'", View.class);
    target.mLayoutGift = Utils.findRequiredViewAsType(source, R.id.layout_title_gift, "field 'mLayoutGift'", View.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityAndStrategyActivity target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of touching the
    // activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSimpleViewPagerIndicator = null;
    target.mViewPager = null;
    target.mIvTitleGift = null;
    target.mViewTitleGiftRedDot = null;
    target.mLayoutGift = null;

    ivTitleGiftView.setOnClickListener(null);
    ivTitleGiftView = null;
  }
}
