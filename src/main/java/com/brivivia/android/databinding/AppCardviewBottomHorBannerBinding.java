/*
 * Wraps the inflated banner card layout so callers reach its banner view and page-indicator view
 * through typed final fields instead of repeated findViewById calls. Both inflate overloads end in
 * bind, which looks up each required child by id in a fixed order. The binding is only constructed
 * once every lookup succeeds, and a missing child aborts with an exception that names its id.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.android.ui2.home.widget.banner.HomeBannerPageIndicatorView;
import com.brivivia.android.ui2.home.widget.banner.HomeBannerView;

/**
 * Holds the views of R.layout.app_cardview_bottom_hor_banner by id.
 */
public final class AppCardviewBottomHorBannerBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HomeBannerView bannerView;

  @NonNull
  public final HomeBannerPageIndicatorView viewIndicator;

  private AppCardviewBottomHorBannerBinding(@NonNull LinearLayout rootView, @NonNull HomeBannerView bannerView, @NonNull HomeBannerPageIndicatorView viewIndicator) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.viewIndicator = viewIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCardviewBottomHorBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCardviewBottomHorBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than
    // parent. The parent still supplies layout params, and the addView below does the attaching.
    // Passing attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.app_cardview_bottom_hor_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCardviewBottomHorBannerBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump straight to the error path while id still holds
    // the id that was not found. Success returns from inside the block.
    missingId: {
      id = R.id.banner_view;
      HomeBannerView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.view_indicator;
      HomeBannerPageIndicatorView viewIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicator == null) {
        break missingId;
      }

      // The inflated root must be a LinearLayout, or this cast throws ClassCastException.
      return new AppCardviewBottomHorBannerBinding((LinearLayout) rootView, bannerView, viewIndicator);
    }
    // getResourceName turns the int id into its "package:id/name" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
