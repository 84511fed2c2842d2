/*
 * Binds a layout holding a single CardItemListView typed with HomeGameClassBean, and checks it at
 * bind time so the public field is never null. The inflate overloads only produce the root view,
 * and bind does the lookup, the cast and the construction.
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
import com.brivivia.android.ui2.home.bean.HomeGameClassBean;
import com.brivivia.android.ui2.home.widget.CardItemListView;

/**
 * Holds the views of R.layout.app_cardview_find_more_class_game by id.
 */
public final class AppCardviewFindMoreClassGameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Because of erasure the type argument is not checked at runtime. Assigning the lookup result
   * only casts to CardItemListView, so a view of another class under this id throws
   * ClassCastException.
   */
  @NonNull
  public final CardItemListView<HomeGameClassBean> classGameView;

  private AppCardviewFindMoreClassGameBinding(@NonNull LinearLayout rootView, @NonNull CardItemListView<HomeGameClassBean> classGameView) {
    this.rootView = rootView;
    this.classGameView = classGameView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCardviewFindMoreClassGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCardviewFindMoreClassGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to resolve layout params here. Attaching happens after inflation, when
    // attachToParent is set.
    View root = inflater.inflate(R.layout.app_cardview_find_more_class_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCardviewFindMoreClassGameBinding bind(@NonNull View rootView) {
    int id;
    // With a single required id, any break reaches the throw with id equal to
    // R.id.class_game_view.
    missingId: {
      id = R.id.class_game_view;
      CardItemListView<HomeGameClassBean> classGameView = ViewBindings.findChildViewById(rootView, id);
      if (classGameView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new AppCardviewFindMoreClassGameBinding((LinearLayout) rootView, classGameView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
