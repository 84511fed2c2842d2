/*
 * Holds the back image and the title text of app_view_title_bar_detail over its RelativeLayout
 * root. Only bind builds instances, since the constructor is private, and it looks up the two
 * children by id, throwing with the resource name of the first one absent.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;

/**
 * Holds the views of R.layout.app_view_title_bar_detail (a title bar over a detail header: back, title; layoutTitle is its root) by id.
 */
public final class AppViewTitleBarDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnTitlebarBack;

  /**
   * Not looked up: the constructor sets it to rootView, so both fields name the same layout.
   */
  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final TextView tvTitlebarName;

  /**
   * Takes no layoutTitle argument; the root passed in serves as both rootView and layoutTitle.
   */
  private AppViewTitleBarDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnTitlebarBack, @NonNull TextView tvTitlebarName) {
    this.rootView = rootView;
    this.btnTitlebarBack = btnTitlebarBack;
    this.layoutTitle = rootView;
    this.tvTitlebarName = tvTitlebarName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppViewTitleBarDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppViewTitleBarDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is added to parent by hand when attaching so that inflate returns its root and
    // not the parent; a null parent then throws.
    View root = inflater.inflate(R.layout.app_view_title_bar_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppViewTitleBarDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_titlebar_back;
      ImageView btnTitlebarBack = ViewBindings.findChildViewById(rootView, id);
      if (btnTitlebarBack == null) {
        break missingId;
      }

      id = R.id.tv_titlebar_name;
      TextView tvTitlebarName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlebarName == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new AppViewTitleBarDetailBinding((RelativeLayout) rootView, btnTitlebarBack, tvTitlebarName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
