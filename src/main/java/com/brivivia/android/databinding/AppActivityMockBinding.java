/*
 * Binds the two required views of app_activity_mock, a MockTabBar and a ViewPager, under a
 * LinearLayout root. inflate creates the tree and hands it to bind, which throws a
 * NullPointerException naming tab_bar or view_pager if either is absent.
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
import androidx.viewpager.widget.ViewPager;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.MockTabBar;

/**
 * Holds the views of R.layout.app_activity_mock (the shield-mode home: pager over a tab row) by id.
 */
public final class AppActivityMockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MockTabBar tabBar;

  @NonNull
  public final ViewPager viewPager;

  private AppActivityMockBinding(@NonNull LinearLayout rootView, @NonNull MockTabBar tabBar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tabBar = tabBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityMockBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout params take effect only once the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityMockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_activity_mock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityMockBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tab_bar is checked first; if both views are missing, the message names tab_bar, since the
      // first break ends the search.
      id = R.id.tab_bar;
      MockTabBar tabBar = ViewBindings.findChildViewById(rootView, id);
      if (tabBar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; a root that is not a LinearLayout fails here with
      // ClassCastException.
      return new AppActivityMockBinding((LinearLayout) rootView, tabBar, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
