/*
 * Binds the app_item_new_game_hub_list layout, whose LinearLayout root contains one included
 * layout wrapped in an AppItemNewHomeGameListBinding. inflate builds the tree and calls bind,
 * which resolves and binds the include and then constructs this object.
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

public final class AppItemNewGameHubListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppItemNewHomeGameListBinding gameInfoDetail;

  /**
   * The same object as rootView, exposed under a second name; bind assigns it from the root itself
   * rather than from a lookup.
   */
  @NonNull
  public final LinearLayout layout;

  public AppItemNewGameHubListBinding(@NonNull LinearLayout rootView,
      @NonNull AppItemNewHomeGameListBinding gameInfoDetail, @NonNull LinearLayout layout) {
    this.rootView = rootView;
    this.gameInfoDetail = gameInfoDetail;
    this.layout = layout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemNewGameHubListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemNewGameHubListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind gets the item root; when attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.app_item_new_game_hub_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemNewGameHubListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The include is the only child looked up, so its id is the only one this method can report
      // as missing.
      id = R.id.inclue_module_game_info_detail;
      View inclueModuleGameInfoDetail = ViewBindings.findChildViewById(rootView, id);
      if (inclueModuleGameInfoDetail == null) {
        break missingId;
      }
      AppItemNewHomeGameListBinding gameInfoDetail = AppItemNewHomeGameListBinding.bind(inclueModuleGameInfoDetail);

      // No lookup is needed because the view named layout is the root itself; both casts require a
      // LinearLayout root or throw ClassCastException.
      LinearLayout layout = (LinearLayout) rootView;
      return new AppItemNewGameHubListBinding((LinearLayout) rootView, gameInfoDetail, layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
