/*
 * Holds typed references for the app_view_bottom_bar layout: a RelativeLayout root, layoutTab,
 * ppxIvCenter and six tab views. Each tab view is wrapped in its own AppViewItemTabNormalBinding
 * instead of being kept as a bare view. inflate hands the inflated root to bind. bind looks up
 * each id in order and, for each tab, binds the tab's subtree through that nested class before
 * moving on.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;

public final class AppViewBottomBarBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final LinearLayout layoutTab;

  @NonNull
  public final ImageView ppxIvCenter;

  /**
   * Nested binding over the view with id view_tab0, built by AppViewItemTabNormalBinding.bind.
   * viewTab1 through viewTab5 follow the same pattern for their own ids.
   */
  @NonNull
  public final AppViewItemTabNormalBinding viewTab0;

  @NonNull
  public final AppViewItemTabNormalBinding viewTab1;

  @NonNull
  public final AppViewItemTabNormalBinding viewTab2;

  @NonNull
  public final AppViewItemTabNormalBinding viewTab3;

  @NonNull
  public final AppViewItemTabNormalBinding viewTab4;

  @NonNull
  public final AppViewItemTabNormalBinding viewTab5;

  public AppViewBottomBarBinding(@NonNull RelativeLayout root, @NonNull LinearLayout layoutTab,
      @NonNull ImageView ppxIvCenter, @NonNull AppViewItemTabNormalBinding viewTab0,
      @NonNull AppViewItemTabNormalBinding viewTab1, @NonNull AppViewItemTabNormalBinding viewTab2,
      @NonNull AppViewItemTabNormalBinding viewTab3, @NonNull AppViewItemTabNormalBinding viewTab4,
      @NonNull AppViewItemTabNormalBinding viewTab5) {
    this.root = root;
    this.layoutTab = layoutTab;
    this.ppxIvCenter = ppxIvCenter;
    this.viewTab0 = viewTab0;
    this.viewTab1 = viewTab1;
    this.viewTab2 = viewTab2;
    this.viewTab3 = viewTab3;
    this.viewTab4 = viewTab4;
    this.viewTab5 = viewTab5;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static AppViewBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppViewBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent forced to false, so the returned view is the layout root that
    // bind expects. When attaching is requested, parent must be non-null.
    View root = inflater.inflate(R.layout.app_view_bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppViewBottomBarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.layout_tab;
      LinearLayout layoutTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutTab == null) {
        break missingId;
      }

      id = R.id.ppx_iv_center;
      ImageView ppxIvCenter = ViewBindings.findChildViewById(rootView, id);
      if (ppxIvCenter == null) {
        break missingId;
      }

      id = R.id.view_tab0;
      // Found as a plain View because it is only a container handed on to the nested bind, not
      // stored directly.
      View viewTab0 = ViewBindings.findChildViewById(rootView, id);
      if (viewTab0 == null) {
        break missingId;
      }
      // Any exception from the nested bind is not caught here, so it escapes with that class's own
      // message. In that case any later tab ids are never checked.
      AppViewItemTabNormalBinding binding_viewTab0 = AppViewItemTabNormalBinding.bind(viewTab0);

      id = R.id.view_tab1;
      View viewTab1 = ViewBindings.findChildViewById(rootView, id);
      if (viewTab1 == null) {
        break missingId;
      }
      AppViewItemTabNormalBinding binding_viewTab1 = AppViewItemTabNormalBinding.bind(viewTab1);

      id = R.id.view_tab2;
      View viewTab2 = ViewBindings.findChildViewById(rootView, id);
      if (viewTab2 == null) {
        break missingId;
      }
      AppViewItemTabNormalBinding binding_viewTab2 = AppViewItemTabNormalBinding.bind(viewTab2);

      id = R.id.view_tab3;
      View viewTab3 = ViewBindings.findChildViewById(rootView, id);
      if (viewTab3 == null) {
        break missingId;
      }
      AppViewItemTabNormalBinding binding_viewTab3 = AppViewItemTabNormalBinding.bind(viewTab3);

      id = R.id.view_tab4;
      View viewTab4 = ViewBindings.findChildViewById(rootView, id);
      if (viewTab4 == null) {
        break missingId;
      }
      AppViewItemTabNormalBinding binding_viewTab4 = AppViewItemTabNormalBinding.bind(viewTab4);

      id = R.id.view_tab5;
      View viewTab5 = ViewBindings.findChildViewById(rootView, id);
      if (viewTab5 == null) {
        break missingId;
      }
      AppViewItemTabNormalBinding binding_viewTab5 = AppViewItemTabNormalBinding.bind(viewTab5);

      // Receives the six nested bindings rather than the tab views, matching the field types.
      return new AppViewBottomBarBinding((RelativeLayout) rootView, layoutTab, ppxIvCenter,
          binding_viewTab0, binding_viewTab1, binding_viewTab2, binding_viewTab3, binding_viewTab4,
          binding_viewTab5);
    }
    // Turns the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
