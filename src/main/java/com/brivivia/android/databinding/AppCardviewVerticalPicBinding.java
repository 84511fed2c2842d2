/*
 * Binds a layout whose one required child is a CardItemListView of AppInfo, under id
 * topic_game_view. inflate produces the root and bind validates the child before building the
 * binding.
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

import com.brivivia.android.R;
import com.brivivia.android.ui2.home.widget.CardItemListView;
import com.brivivia.sdk.common.entity.AppInfo;

/**
 * Holds the views of R.layout.app_cardview_vertical_pic by id.
 */
public final class AppCardviewVerticalPicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Erasure means only the CardItemListView class is checked on assignment. The AppInfo element
   * type is not verified at runtime.
   */
  @NonNull
  public final CardItemListView<AppInfo> topicGameView;

  private AppCardviewVerticalPicBinding(@NonNull LinearLayout rootView, @NonNull CardItemListView<AppInfo> topicGameView) {
    this.rootView = rootView;
    this.topicGameView = topicGameView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCardviewVerticalPicBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves attachment to the caller, with no parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCardviewVerticalPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return this layout's root. attachToParent true then
    // calls addView on parent, which must not be null.
    View root = inflater.inflate(R.layout.app_cardview_vertical_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCardviewVerticalPicBinding bind(@NonNull View rootView) {
    int id;
    // Any break carries id R.id.topic_game_view, the only lookup, into the error path.
    missingId: {
      id = R.id.topic_game_view;
      CardItemListView<AppInfo> topicGameView = ViewBindings.findChildViewById(rootView, id);
      if (topicGameView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout and throws if it is another type.
      return new AppCardviewVerticalPicBinding((LinearLayout) rootView, topicGameView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
