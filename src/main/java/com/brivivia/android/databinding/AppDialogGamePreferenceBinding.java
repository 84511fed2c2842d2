/*
 * Binds a dialog layout with two ImageViews, one under iv_close and one under iv_image. bind
 * checks them in that order and throws naming the first missing id. The constructor and rootView
 * are public, so a binding can also be built directly from views.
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
 * Binding for R.layout.app_dialog_game_preference, the game preference popup.
 */
public final class AppDialogGamePreferenceBinding implements ViewBinding {
  /**
   * Public, so the root is reachable both here and through getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Field names differ from ids: closeView comes from iv_close and imageView from iv_image.
   */
  @NonNull
  public final ImageView closeView;

  @NonNull
  public final ImageView imageView;

  /**
   * Public, so callers can build the binding without bind's lookups.
   */
  public AppDialogGamePreferenceBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeView, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDialogGamePreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDialogGamePreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's root. Attaching is done afterwards and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.app_dialog_game_preference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDialogGamePreferenceBinding bind(@NonNull View rootView) {
    int id;
    // If iv_close is missing, the break happens with id at R.id.iv_close and iv_image is never
    // checked.
    missingId: {
      id = R.id.iv_close;
      ImageView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws.
      return new AppDialogGamePreferenceBinding((LinearLayout) rootView, closeView, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
