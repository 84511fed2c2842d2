/*
 * Gives typed access to the fifteen child views of a game list row whose root is a LinearLayout.
 * The children are an app icon, three support icons, rank and right-hand LinearLayouts, a tag
 * FrameLayout, a NewMergeTagsLayout, five TextViews, a video container and a VideoPlayerView.
 * inflate builds the row from its layout and passes the root to bind. bind looks the children up
 * in a fixed order and either returns a filled binding or throws, naming the first id it could not
 * find. Both rootView and the constructor are public, so callers may read the root directly or
 * assemble an instance from views they already hold.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.NewMergeTagsLayout;
import com.brivivia.android.ui.widget.player.VideoPlayerView;

/**
 * Views of app_item_common_round_game_list: a rounded game row with tags, discount, rank line and
 * video.
 */
public final class AppItemCommonRoundGameListBinding implements ViewBinding {
  /**
   * Public and also returned by getRoot, so callers can reach the root either way. It is the same
   * object bind was given, cast to LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flTagsLayout;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final ImageView ivSupportCoin;

  @NonNull
  public final ImageView ivSupportCoupon;

  @NonNull
  public final ImageView ivSupportWelfareCoin;

  @NonNull
  public final LinearLayout llRank;

  @NonNull
  public final LinearLayout llRightContent;

  @NonNull
  public final NewMergeTagsLayout rebateTagView;

  @NonNull
  public final TextView tvAuthInfo;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvGameSuffix;

  @NonNull
  public final TextView tvRankName;

  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final VideoPlayerView videoPlayer;

  public AppItemCommonRoundGameListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flTagsLayout, @NonNull ImageView ivAppIcon,
      @NonNull ImageView ivSupportCoin, @NonNull ImageView ivSupportCoupon,
      @NonNull ImageView ivSupportWelfareCoin, @NonNull LinearLayout llRank,
      @NonNull LinearLayout llRightContent, @NonNull NewMergeTagsLayout rebateTagView,
      @NonNull TextView tvAuthInfo, @NonNull TextView tvDiscount,
      @NonNull TextView tvGameName, @NonNull TextView tvGameSuffix,
      @NonNull TextView tvRankName, @NonNull FrameLayout videoContainer,
      @NonNull VideoPlayerView videoPlayer) {
    this.rootView = rootView;
    this.flTagsLayout = flTagsLayout;
    this.ivAppIcon = ivAppIcon;
    this.ivSupportCoin = ivSupportCoin;
    this.ivSupportCoupon = ivSupportCoupon;
    this.ivSupportWelfareCoin = ivSupportWelfareCoin;
    this.llRank = llRank;
    this.llRightContent = llRightContent;
    this.rebateTagView = rebateTagView;
    this.tvAuthInfo = tvAuthInfo;
    this.tvDiscount = tvDiscount;
    this.tvGameName = tvGameName;
    this.tvGameSuffix = tvGameSuffix;
    this.tvRankName = tvRankName;
    this.videoContainer = videoContainer;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemCommonRoundGameListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached anywhere and gets no layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemCommonRoundGameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent always reaches the inflater as false, so parent only supplies the root's
    // layout params here. Attaching is done afterwards by addView, and a true attachToParent with
    // a null parent fails there.
    View root = inflater.inflate(R.layout.app_item_common_round_game_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemCommonRoundGameListBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block and reassigned before each lookup, so after a
    // break it still holds the id that was not found. For example, if iv_support_coupon is absent,
    // the first three lookups succeed, id is left as iv_support_coupon, and the message names that
    // resource.
    int id;
    missingId: {
      id = R.id.fl_tags_layout;
      FrameLayout flTagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (flTagsLayout == null) {
        break missingId;
      }

      id = R.id.iv_app_icon;
      ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.iv_support_coin;
      ImageView ivSupportCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivSupportCoin == null) {
        break missingId;
      }

      id = R.id.iv_support_coupon;
      ImageView ivSupportCoupon = ViewBindings.findChildViewById(rootView, id);
      if (ivSupportCoupon == null) {
        break missingId;
      }

      id = R.id.iv_support_welfare_coin;
      ImageView ivSupportWelfareCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivSupportWelfareCoin == null) {
        break missingId;
      }

      id = R.id.ll_rank;
      LinearLayout llRank = ViewBindings.findChildViewById(rootView, id);
      if (llRank == null) {
        break missingId;
      }

      id = R.id.ll_right_content;
      LinearLayout llRightContent = ViewBindings.findChildViewById(rootView, id);
      if (llRightContent == null) {
        break missingId;
      }

      id = R.id.rebate_tag_view;
      NewMergeTagsLayout rebateTagView = ViewBindings.findChildViewById(rootView, id);
      if (rebateTagView == null) {
        break missingId;
      }

      id = R.id.tv_auth_info;
      TextView tvAuthInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthInfo == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_game_name;
      TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tv_game_suffix;
      TextView tvGameSuffix = ViewBindings.findChildViewById(rootView, id);
      if (tvGameSuffix == null) {
        break missingId;
      }

      id = R.id.tv_rank_name;
      TextView tvRankName = ViewBindings.findChildViewById(rootView, id);
      if (tvRankName == null) {
        break missingId;
      }

      id = R.id.video_container;
      FrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.video_player;
      VideoPlayerView videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // The cast assumes the view passed to bind is a LinearLayout. Any other root type throws
      // ClassCastException here, after all fifteen lookups have succeeded.
      return new AppItemCommonRoundGameListBinding((LinearLayout) rootView, flTagsLayout,
          ivAppIcon, ivSupportCoin, ivSupportCoupon, ivSupportWelfareCoin, llRank,
          llRightContent, rebateTagView, tvAuthInfo, tvDiscount, tvGameName, tvGameSuffix,
          tvRankName, videoContainer, videoPlayer);
    }
    // Reached only through a break. getResourceName turns the int id into its full resource name,
    // so the NullPointerException message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
