/*
 * Binds the app_item_new_game_hub_newstyle_big_list layout. Its RelativeLayout root holds a
 * RoundedImageView background, a rank ImageView and TextView, and an included layout wrapped in an
 * AppItemNewHomeSmallGameListBinding. inflate builds the tree and passes the root to bind. bind
 * resolves and binds the include first, then looks up the three direct views in order, and
 * constructs this object only if all are found. Its fields and lookups match
 * AppItemNewGameHubNewstyleListBinding; only the layout resource differs.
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
import com.brivivia.sdk.ui.widget.roundimageview.RoundedImageView;

public final class AppItemNewGameHubNewstyleBigListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * A nested binding over the included layout, so that layout's views are reached through it
   * rather than through fields here.
   */
  @NonNull
  public final AppItemNewHomeSmallGameListBinding gameInfoDetail;

  @NonNull
  public final ImageView ivAppRankLeftTop;

  @NonNull
  public final RoundedImageView ivBackground;

  @NonNull
  public final TextView tvAppRankLeftTop;

  public AppItemNewGameHubNewstyleBigListBinding(@NonNull RelativeLayout rootView,
      @NonNull AppItemNewHomeSmallGameListBinding gameInfoDetail,
      @NonNull ImageView ivAppRankLeftTop, @NonNull RoundedImageView ivBackground,
      @NonNull TextView tvAppRankLeftTop) {
    this.rootView = rootView;
    this.gameInfoDetail = gameInfoDetail;
    this.ivAppRankLeftTop = ivAppRankLeftTop;
    this.ivBackground = ivBackground;
    this.tvAppRankLeftTop = tvAppRankLeftTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemNewGameHubNewstyleBigListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemNewGameHubNewstyleBigListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, then attached only on request, so bind always gets the item
    // root; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.app_item_new_game_hub_newstyle_big_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemNewGameHubNewstyleBigListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The include is bound before the other lookups, so a failure inside the nested bind
      // surfaces ahead of any missing rank or background view.
      id = R.id.inclue_module_game_info_detail;
      View inclueModuleGameInfoDetail = ViewBindings.findChildViewById(rootView, id);
      if (inclueModuleGameInfoDetail == null) {
        break missingId;
      }
      AppItemNewHomeSmallGameListBinding gameInfoDetail = AppItemNewHomeSmallGameListBinding.bind(inclueModuleGameInfoDetail);

      id = R.id.iv_app_rank_left_top;
      ImageView ivAppRankLeftTop = ViewBindings.findChildViewById(rootView, id);
      if (ivAppRankLeftTop == null) {
        break missingId;
      }

      id = R.id.iv_background;
      RoundedImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.tv_app_rank_left_top;
      TextView tvAppRankLeftTop = ViewBindings.findChildViewById(rootView, id);
      if (tvAppRankLeftTop == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException
      // here.
      return new AppItemNewGameHubNewstyleBigListBinding((RelativeLayout) rootView, gameInfoDetail,
          ivAppRankLeftTop, ivBackground, tvAppRankLeftTop);
    }
    // Reached only through a break, with id naming the failed lookup; the resource name, not the
    // raw number, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
