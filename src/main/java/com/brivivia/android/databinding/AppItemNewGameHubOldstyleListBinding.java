/*
 * Binds a RelativeLayout item made of an included game list row and two ImageViews. bind finds the
 * include's view by the id inclue_module_game_info_detail and hands it to
 * AppItemNewHomeGameListBinding.bind. It then finds iv_app_rank_left_top and iv_background,
 * throwing with the resource name of the first id that is absent. rootView and the constructor are
 * public, so an instance can also be read or built without going through bind.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;

/**
 * Views of app_item_new_game_hub_oldstyle_list: a game row (the included
 * app_item_new_home_game_list) over a medal background.
 */
public final class AppItemNewGameHubOldstyleListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * A nested binding rather than a view. bind builds it by passing the view found under
   * inclue_module_game_info_detail to AppItemNewHomeGameListBinding.bind.
   */
  @NonNull
  public final AppItemNewHomeGameListBinding gameInfoDetail;

  @NonNull
  public final ImageView ivAppRankLeftTop;

  @NonNull
  public final ImageView ivBackground;

  public AppItemNewGameHubOldstyleListBinding(@NonNull RelativeLayout rootView,
      @NonNull AppItemNewHomeGameListBinding gameInfoDetail,
      @NonNull ImageView ivAppRankLeftTop, @NonNull ImageView ivBackground) {
    this.rootView = rootView;
    this.gameInfoDetail = gameInfoDetail;
    this.ivAppRankLeftTop = ivAppRankLeftTop;
    this.ivBackground = ivBackground;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemNewGameHubOldstyleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemNewGameHubOldstyleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_item_new_game_hub_oldstyle_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemNewGameHubOldstyleListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.inclue_module_game_info_detail;
      View gameInfoDetailView = ViewBindings.findChildViewById(rootView, id);
      if (gameInfoDetailView == null) {
        break missingId;
      }
      // Runs before the two ImageView lookups, so an exception from the nested bind passes out of
      // this method before those ids are checked.
      AppItemNewHomeGameListBinding gameInfoDetail = AppItemNewHomeGameListBinding.bind(gameInfoDetailView);

      id = R.id.iv_app_rank_left_top;
      ImageView ivAppRankLeftTop = ViewBindings.findChildViewById(rootView, id);
      if (ivAppRankLeftTop == null) {
        break missingId;
      }

      id = R.id.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      // All three lookups have succeeded by this point. The root must be a RelativeLayout for this
      // cast.
      return new AppItemNewGameHubOldstyleListBinding((RelativeLayout) rootView,
          gameInfoDetail, ivAppRankLeftTop, ivBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
