/*
 * Gives typed access to a ranked game row whose RelativeLayout root holds fourteen children found
 * by id. They are three ImageViews, a RelativeLayout intro block, FrameLayouts for rank and tags,
 * four MarqueeTextViews, two TextViews, a plain View for the rank background and a
 * NewMergeTagsLayout. inflate builds the row and passes its root to bind, which looks the ids up
 * in a fixed order. The first missing id stops the lookups and is named in the thrown
 * NullPointerException. The constructor is private, so only bind creates instances and every field
 * it sets is non-null.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.MarqueeTextView;
import com.brivivia.android.ui.widget.NewMergeTagsLayout;

/**
 * Holds the views of R.layout.app_item_new_home_game_rank_list by id.
 */
public final class AppItemNewHomeGameRankListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivActivity;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivRank;

  /**
   * The same class as the root, but a distinct field filled from the lookup of layout_intro.
   */
  @NonNull
  public final RelativeLayout layoutIntro;

  @NonNull
  public final FrameLayout layoutRank;

  @NonNull
  public final FrameLayout layoutTags;

  /**
   * tvInfo, tvIntro, tvServer and tvTitle are MarqueeTextViews. bind's typed lookups throw
   * ClassCastException if a view with one of those ids is of another class.
   */
  @NonNull
  public final MarqueeTextView tvInfo;

  @NonNull
  public final MarqueeTextView tvIntro;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final MarqueeTextView tvServer;

  @NonNull
  public final MarqueeTextView tvTitle;

  /**
   * Plain View type, so any view class with the id view_rank_bg satisfies the lookup.
   */
  @NonNull
  public final View viewRankBg;

  @NonNull
  public final NewMergeTagsLayout viewTags;

  private AppItemNewHomeGameRankListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivActivity, @NonNull ImageView ivIcon, @NonNull ImageView ivRank, @NonNull RelativeLayout layoutIntro, @NonNull FrameLayout layoutRank, @NonNull FrameLayout layoutTags, @NonNull MarqueeTextView tvInfo, @NonNull MarqueeTextView tvIntro, @NonNull TextView tvLabel, @NonNull TextView tvRank, @NonNull MarqueeTextView tvServer, @NonNull MarqueeTextView tvTitle, @NonNull View viewRankBg, @NonNull NewMergeTagsLayout viewTags) {
    this.rootView = rootView;
    this.ivActivity = ivActivity;
    this.ivIcon = ivIcon;
    this.ivRank = ivRank;
    this.layoutIntro = layoutIntro;
    this.layoutRank = layoutRank;
    this.layoutTags = layoutTags;
    this.tvInfo = tvInfo;
    this.tvIntro = tvIntro;
    this.tvLabel = tvLabel;
    this.tvRank = tvRank;
    this.tvServer = tvServer;
    this.tvTitle = tvTitle;
    this.viewRankBg = viewRankBg;
    this.viewTags = viewTags;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemNewHomeGameRankListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemNewHomeGameRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; parent only lends layout params. addView
    // attaches the root only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.app_item_new_home_game_rank_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemNewHomeGameRankListBinding bind(@NonNull View rootView) {
    // id is assigned before every lookup, so a break leaves it on the failing id. For example,
    // with tv_label missing, the eight lookups from iv_activity through tv_intro succeed, id is
    // tv_label, and the message names that resource.
    int id;
    missingId: {
      id = R.id.iv_activity;
      ImageView ivActivity = ViewBindings.findChildViewById(rootView, id);
      if (ivActivity == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_rank;
      ImageView ivRank = ViewBindings.findChildViewById(rootView, id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.layout_intro;
      RelativeLayout layoutIntro = ViewBindings.findChildViewById(rootView, id);
      if (layoutIntro == null) {
        break missingId;
      }

      id = R.id.layout_rank;
      FrameLayout layoutRank = ViewBindings.findChildViewById(rootView, id);
      if (layoutRank == null) {
        break missingId;
      }

      id = R.id.layout_tags;
      FrameLayout layoutTags = ViewBindings.findChildViewById(rootView, id);
      if (layoutTags == null) {
        break missingId;
      }

      id = R.id.tv_info;
      MarqueeTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      MarqueeTextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_server;
      MarqueeTextView tvServer = ViewBindings.findChildViewById(rootView, id);
      if (tvServer == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MarqueeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_rank_bg;
      View viewRankBg = ViewBindings.findChildViewById(rootView, id);
      if (viewRankBg == null) {
        break missingId;
      }

      id = R.id.view_tags;
      NewMergeTagsLayout viewTags = ViewBindings.findChildViewById(rootView, id);
      if (viewTags == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. The cast requires the root passed to bind
      // to be a RelativeLayout.
      return new AppItemNewHomeGameRankListBinding((RelativeLayout) rootView, ivActivity, ivIcon, ivRank, layoutIntro, layoutRank, layoutTags, tvInfo, tvIntro, tvLabel, tvRank, tvServer, tvTitle, viewRankBg, viewTags);
    }
    // getResourceName maps the int id to its full resource name, so the error says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
