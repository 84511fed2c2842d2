/*
 * Wraps only the root RelativeLayout of app_layout_home_bottom_float: no child is looked up, so
 * binding can never fail for a missing id.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;

/**
 * Holds the root of R.layout.app_layout_home_bottom_float (the holder above the bottom bar).
 */
public final class AppLayoutHomeBottomFloatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Private, so instances come only from bind or inflate.
   */
  private AppLayoutHomeBottomFloatBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppLayoutHomeBottomFloatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppLayoutHomeBottomFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching below needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.app_layout_home_bottom_float, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppLayoutHomeBottomFloatBinding bind(@NonNull View rootView) {
    // No lookups happen, so the only failure is a ClassCastException when the view passed in is
    // not a RelativeLayout.
    return new AppLayoutHomeBottomFloatBinding((RelativeLayout) rootView);
  }
}
