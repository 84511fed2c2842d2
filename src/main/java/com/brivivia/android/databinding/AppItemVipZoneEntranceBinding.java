/*
 * Holds the root FrameLayout and the single image view of app_item_vip_zone_entrance; both inflate
 * overloads go through bind, which throws if the image id is absent.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;

/**
 * Views of app_item_vip_zone_entrance: one VIP-zone entrance image.
 */
public final class AppItemVipZoneEntranceBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivEntrance;

  public AppItemVipZoneEntranceBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivEntrance) {
    this.rootView = rootView;
    this.ivEntrance = ivEntrance;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemVipZoneEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is neither attached nor given layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemVipZoneEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching is done below, and requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.app_item_vip_zone_entrance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemVipZoneEntranceBinding bind(@NonNull View rootView) {
    int id;
    // A missing iv_entrance breaks out of this labeled block with id still holding its value, and
    // the code after it throws with that resource name.
    missingId: {
      id = R.id.iv_entrance;
      ImageView ivEntrance = ViewBindings.findChildViewById(rootView, id);
      if (ivEntrance == null) {
        break missingId;
      }

      // The root cast throws a ClassCastException unless the layout's top view is a FrameLayout.
      return new AppItemVipZoneEntranceBinding((FrameLayout) rootView, ivEntrance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
