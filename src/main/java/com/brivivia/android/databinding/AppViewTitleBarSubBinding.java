/*
 * Binds the back button and title text of app_view_title_bar_sub, whose RelativeLayout root is
 * also published as layoutTitle. inflate inflates the layout and passes the root to bind; bind
 * looks up the two children and either returns a binding or throws with the resource name of the
 * first missing one.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;

import com.brivivia.sdk.ui.widget.button.AlphaImageView;

/**
 * Views of app_view_title_bar_sub: the transparent title bar of the login screens.
 */
public final class AppViewTitleBarSubBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AlphaImageView btnTitlebarBack;

  /**
   * Filled by bind with the root view itself, so it equals rootView unless the public constructor
   * is given something else.
   */
  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final TextView tvTitlebarName;

  public AppViewTitleBarSubBinding(@NonNull RelativeLayout rootView,
      @NonNull AlphaImageView btnTitlebarBack, @NonNull RelativeLayout layoutTitle,
      @NonNull TextView tvTitlebarName) {
    this.rootView = rootView;
    this.btnTitlebarBack = btnTitlebarBack;
    this.layoutTitle = layoutTitle;
    this.tvTitlebarName = tvTitlebarName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppViewTitleBarSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppViewTitleBarSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand, so bind receives the layout's root; attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.app_view_title_bar_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppViewTitleBarSubBinding bind(@NonNull View rootView) {
    int id;
    // The back button is checked before the title, so when both are absent the message names
    // btn_titlebar_back.
    missingId: {
      id = R.id.btn_titlebar_back;
      AlphaImageView btnTitlebarBack = ViewBindings.findChildViewById(rootView, id);
      if (btnTitlebarBack == null) {
        break missingId;
      }

      id = R.id.tv_titlebar_name;
      TextView tvTitlebarName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlebarName == null) {
        break missingId;
      }

      // rootView is cast twice, once for each RelativeLayout parameter.
      return new AppViewTitleBarSubBinding((RelativeLayout) rootView, btnTitlebarBack,
      (RelativeLayout) rootView, tvTitlebarName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
