/*
 * Holds typed references to the views of app_layout_video_setting: three rows, each with its own
 * selected-mark image, inside two container layouts. A caller gets an instance from inflate, which
 * inflates the layout and hands its root to bind, or calls bind directly on a root that is already
 * inflated. bind looks each child up by id once, so later code reads fields instead of searching
 * the tree, and it throws when any id is absent.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;

/**
 * Views of app_layout_video_setting: the video autoplay choice of the settings screen.
 */
public final class AppLayoutVideoSettingBinding implements ViewBinding {
  /**
   * The layout's root, also returned by getRoot; bind casts the root it is given to LinearLayout,
   * so the layout's root element must be one.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivItem1Selected;

  @NonNull
  public final ImageView ivItem2Selected;

  @NonNull
  public final ImageView ivItem3Selected;

  @NonNull
  public final LinearLayout llItem1;

  @NonNull
  public final LinearLayout llItem2;

  @NonNull
  public final LinearLayout llItem3;

  @NonNull
  public final LinearLayout llVideoOptions;

  @NonNull
  public final LinearLayout llVideoSetting;

  public AppLayoutVideoSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivItem1Selected, @NonNull ImageView ivItem2Selected,
      @NonNull ImageView ivItem3Selected, @NonNull LinearLayout llItem1,
      @NonNull LinearLayout llItem2, @NonNull LinearLayout llItem3,
      @NonNull LinearLayout llVideoOptions, @NonNull LinearLayout llVideoSetting) {
    this.rootView = rootView;
    this.ivItem1Selected = ivItem1Selected;
    this.ivItem2Selected = ivItem2Selected;
    this.ivItem3Selected = ivItem3Selected;
    this.llItem1 = llItem1;
    this.llItem2 = llItem2;
    this.llItem3 = llItem3;
    this.llVideoOptions = llVideoOptions;
    this.llVideoSetting = llVideoSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppLayoutVideoSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppLayoutVideoSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach and the view is added by hand below, so inflate returns
    // the layout's own root rather than the parent, and bind receives the right view; parent still
    // supplies the layout params.
    View root = inflater.inflate(R.layout.app_layout_video_setting, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; a null one throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppLayoutVideoSettingBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below; reaching the return
    // means all eight views were found.
    missingId: {
      id = R.id.iv_item_1_selected;
      ImageView ivItem1Selected = ViewBindings.findChildViewById(rootView, id);
      if (ivItem1Selected == null) {
        break missingId;
      }

      id = R.id.iv_item_2_selected;
      ImageView ivItem2Selected = ViewBindings.findChildViewById(rootView, id);
      if (ivItem2Selected == null) {
        break missingId;
      }

      id = R.id.iv_item_3_selected;
      ImageView ivItem3Selected = ViewBindings.findChildViewById(rootView, id);
      if (ivItem3Selected == null) {
        break missingId;
      }

      id = R.id.ll_item_1;
      LinearLayout llItem1 = ViewBindings.findChildViewById(rootView, id);
      if (llItem1 == null) {
        break missingId;
      }

      id = R.id.ll_item_2;
      LinearLayout llItem2 = ViewBindings.findChildViewById(rootView, id);
      if (llItem2 == null) {
        break missingId;
      }

      id = R.id.ll_item_3;
      LinearLayout llItem3 = ViewBindings.findChildViewById(rootView, id);
      if (llItem3 == null) {
        break missingId;
      }

      id = R.id.ll_video_options;
      LinearLayout llVideoOptions = ViewBindings.findChildViewById(rootView, id);
      if (llVideoOptions == null) {
        break missingId;
      }

      id = R.id.ll_video_setting;
      LinearLayout llVideoSetting = ViewBindings.findChildViewById(rootView, id);
      if (llVideoSetting == null) {
        break missingId;
      }

      return new AppLayoutVideoSettingBinding((LinearLayout) rootView, ivItem1Selected,
      ivItem2Selected, ivItem3Selected, llItem1, llItem2, llItem3, llVideoOptions, llVideoSetting);
    }
    // Lookups run in field order, so only the first absent id is reported: with both the item 2
    // mark and row 3 absent, the message names iv_item_2_selected.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
