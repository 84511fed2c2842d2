/*
 * Gives typed access to a tab item whose FrameLayout root holds an image LinearLayout and a text
 * LinearLayout, along with an ImageView, a TextView and two plain indicator Views. inflate builds
 * the tab and calls bind. bind looks the six ids up in order and either returns a binding holding
 * all of them or throws with the first missing id's resource name. The code here only finds the
 * views; it does not show or hide either layout.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;

/**
 * Holds the views of R.layout.app_item_home_tab by id.
 */
public final class AppItemHomeTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivTab;

  @NonNull
  public final LinearLayout layoutImage;

  @NonNull
  public final LinearLayout layoutText;

  @NonNull
  public final TextView tvTab;

  /**
   * Typed as plain View, so the lookup accepts any view class carrying view_image_indicator and no
   * cast can fail. The same holds for viewTextIndicator.
   */
  @NonNull
  public final View viewImageIndicator;

  @NonNull
  public final View viewTextIndicator;

  private AppItemHomeTabBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivTab, @NonNull LinearLayout layoutImage, @NonNull LinearLayout layoutText, @NonNull TextView tvTab, @NonNull View viewImageIndicator, @NonNull View viewTextIndicator) {
    this.rootView = rootView;
    this.ivTab = ivTab;
    this.layoutImage = layoutImage;
    this.layoutText = layoutText;
    this.tvTab = tvTab;
    this.viewImageIndicator = viewImageIndicator;
    this.viewTextIndicator = viewTextIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemHomeTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemHomeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation. The root is added to it afterwards only
    // when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.app_item_home_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemHomeTabBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress. If view_text_indicator is the one absent, the five earlier
    // lookups succeed, id is left as view_text_indicator, and the message names it.
    int id;
    missingId: {
      id = R.id.iv_tab;
      ImageView ivTab = ViewBindings.findChildViewById(rootView, id);
      if (ivTab == null) {
        break missingId;
      }

      id = R.id.layout_image;
      LinearLayout layoutImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutImage == null) {
        break missingId;
      }

      id = R.id.layout_text;
      LinearLayout layoutText = ViewBindings.findChildViewById(rootView, id);
      if (layoutText == null) {
        break missingId;
      }

      id = R.id.tv_tab;
      TextView tvTab = ViewBindings.findChildViewById(rootView, id);
      if (tvTab == null) {
        break missingId;
      }

      id = R.id.view_image_indicator;
      View viewImageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewImageIndicator == null) {
        break missingId;
      }

      id = R.id.view_text_indicator;
      View viewTextIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewTextIndicator == null) {
        break missingId;
      }

      return new AppItemHomeTabBinding((FrameLayout) rootView, ivTab, layoutImage, layoutText, tvTab, viewImageIndicator, viewTextIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
