/*
 * Binds the new game order card: an included item wrapped in AppItemHomeNewGameOrderBinding, a
 * progress bar and a CardStackView under id recycler_view. bind performs the three lookups in
 * order and builds the nested binding as soon as its root is found. Any missing id ends in an
 * exception naming the first one absent, and the binding is constructed only after all three
 * checks pass.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.android.ui2.home.widget.stackview.CardStackView;

/**
 * Holds the views of R.layout.app_cardview_new_game_order by id.
 */
public final class AppCardviewNewGameOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding, not a View, built from the included layout's root during bind.
   */
  @NonNull
  public final AppItemHomeNewGameOrderBinding includeLayout;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Despite the field name, the view is a CardStackView, found under id recycler_view.
   */
  @NonNull
  public final CardStackView recyclerView;

  private AppCardviewNewGameOrderBinding(@NonNull LinearLayout rootView, @NonNull AppItemHomeNewGameOrderBinding includeLayout, @NonNull ProgressBar progressBar, @NonNull CardStackView recyclerView) {
    this.rootView = rootView;
    this.includeLayout = includeLayout;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCardviewNewGameOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCardviewNewGameOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the value returned is this layout's root. An attachToParent of
    // true then relies on a non-null parent.
    View root = inflater.inflate(R.layout.app_cardview_new_game_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCardviewNewGameOrderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include_layout;
      // Looked up as a generic View because the next step wraps it in its own binding.
      View includeLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (includeLayoutView == null) {
        break missingId;
      }
      // Built before progress_bar and recycler_view are checked, so this nested bind runs even
      // when a later lookup fails.
      AppItemHomeNewGameOrderBinding includeLayout = AppItemHomeNewGameOrderBinding.bind(includeLayoutView);

      // id now moves to R.id.progress_bar, so a break on this check reports that id.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      CardStackView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The inflated root must be a LinearLayout for this cast.
      return new AppCardviewNewGameOrderBinding((LinearLayout) rootView, includeLayout, progressBar, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
