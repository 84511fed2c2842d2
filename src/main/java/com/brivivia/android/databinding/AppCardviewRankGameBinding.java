/*
 * Binds the rank game card: two RecyclerViews, one under game_list and one under rank_title_list.
 * bind checks them in that order and constructs the binding only when both exist. Otherwise it
 * throws with the name of the first missing id.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;

/**
 * Holds the views of R.layout.app_cardview_rank_game by id.
 */
public final class AppCardviewRankGameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both fields share the RecyclerView type, so the id, not the type, tells which view each holds.
   */
  @NonNull
  public final RecyclerView gameList;

  @NonNull
  public final RecyclerView rankTitleList;

  private AppCardviewRankGameBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView gameList, @NonNull RecyclerView rankTitleList) {
    this.rootView = rootView;
    this.gameList = gameList;
    this.rankTitleList = rankTitleList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCardviewRankGameBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout-param resolution and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCardviewRankGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate hands back this layout's root rather than parent.
    // Attaching is done below and requires a non-null parent.
    View root = inflater.inflate(R.layout.app_cardview_rank_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCardviewRankGameBinding bind(@NonNull View rootView) {
    int id;
    // If game_list is missing, the break happens with id still R.id.game_list, and rank_title_list
    // is never looked up.
    missingId: {
      id = R.id.game_list;
      RecyclerView gameList = ViewBindings.findChildViewById(rootView, id);
      if (gameList == null) {
        break missingId;
      }

      id = R.id.rank_title_list;
      RecyclerView rankTitleList = ViewBindings.findChildViewById(rootView, id);
      if (rankTitleList == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout.
      return new AppCardviewRankGameBinding((LinearLayout) rootView, gameList, rankTitleList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
