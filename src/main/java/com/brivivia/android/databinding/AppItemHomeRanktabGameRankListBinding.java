/*
 * Exposes the app_item_home_ranktab_game_rank_list row: its RelativeLayout root plus twenty-one
 * fields, twenty of them child views such as the magic button, icons, background, layout
 * containers, a tag area and marquee text fields. Both inflate overloads produce the view tree and
 * call bind. bind looks up twenty IDs in a fixed order, stops at the first missing one and reports
 * it by resource name. The root appears twice, as root and as rootRelativeLayout, because one
 * field is filled from rootView directly.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.MarqueeTextView;
import com.brivivia.android.ui.widget.NewMergeTagsLayout;
import com.brivivia.android.ui.widget.button.HomeSingleMagicButton;
import com.brivivia.sdk.ui.widget.ClipRoundRelativeLayout;

public final class AppItemHomeRanktabGameRankListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  /**
   * First ID checked; a layout lacking btn_magic fails before any other lookup.
   */
  @NonNull
  public final HomeSingleMagicButton magicButton;

  @NonNull
  public final FrameLayout tagsFrame;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final ImageView appRankLeftIcon;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageView introIcon;

  @NonNull
  public final ImageView rankIcon;

  @NonNull
  public final LinearLayout appRankLeftLayout;

  @NonNull
  public final LinearLayout gameNameLayout;

  @NonNull
  public final RelativeLayout introLayout;

  /**
   * Not looked up: it is rootView cast to RelativeLayout, the same object as root.
   */
  @NonNull
  public final RelativeLayout rootRelativeLayout;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final ClipRoundRelativeLayout backgroundLayout;

  @NonNull
  public final NewMergeTagsLayout tagsLayout;

  @NonNull
  public final TextView tvAppRankLeft;

  /**
   * tvClass, tvGameName, tvIntro and tvOpenServerInfo are MarqueeTextView, while tvAppRankLeft and
   * tvFreeTag are plain TextView. Each lookup's assigned type must match the view in the layout,
   * or a ClassCastException is thrown.
   */
  @NonNull
  public final MarqueeTextView tvClass;

  @NonNull
  public final TextView tvFreeTag;

  @NonNull
  public final MarqueeTextView tvGameName;

  @NonNull
  public final MarqueeTextView tvIntro;

  @NonNull
  public final MarqueeTextView tvOpenServerInfo;

  @NonNull
  public final View viewSpace;

  /**
   * Parameters follow the order in which bind gathers them, and bind null-checks every looked-up
   * one before calling.
   */
  public AppItemHomeRanktabGameRankListBinding(@NonNull RelativeLayout root,
      @NonNull HomeSingleMagicButton magicButton, @NonNull FrameLayout tagsFrame,
      @NonNull ImageView appIcon, @NonNull ImageView appRankLeftIcon, @NonNull ImageView background,
      @NonNull ImageView introIcon, @NonNull ImageView rankIcon,
      @NonNull LinearLayout appRankLeftLayout, @NonNull LinearLayout gameNameLayout,
      @NonNull RelativeLayout introLayout, @NonNull RelativeLayout rootRelativeLayout,
      @NonNull LinearLayout secondLayout, @NonNull ClipRoundRelativeLayout backgroundLayout,
      @NonNull NewMergeTagsLayout tagsLayout, @NonNull TextView tvAppRankLeft,
      @NonNull MarqueeTextView tvClass, @NonNull TextView tvFreeTag,
      @NonNull MarqueeTextView tvGameName, @NonNull MarqueeTextView tvIntro,
      @NonNull MarqueeTextView tvOpenServerInfo, @NonNull View viewSpace) {
    this.root = root;
    this.magicButton = magicButton;
    this.tagsFrame = tagsFrame;
    this.appIcon = appIcon;
    this.appRankLeftIcon = appRankLeftIcon;
    this.background = background;
    this.introIcon = introIcon;
    this.rankIcon = rankIcon;
    this.appRankLeftLayout = appRankLeftLayout;
    this.gameNameLayout = gameNameLayout;
    this.introLayout = introLayout;
    this.rootRelativeLayout = rootRelativeLayout;
    this.secondLayout = secondLayout;
    this.backgroundLayout = backgroundLayout;
    this.tagsLayout = tagsLayout;
    this.tvAppRankLeft = tvAppRankLeft;
    this.tvClass = tvClass;
    this.tvFreeTag = tvFreeTag;
    this.tvGameName = tvGameName;
    this.tvIntro = tvIntro;
    this.tvOpenServerInfo = tvOpenServerInfo;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static AppItemHomeRanktabGameRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The row joins parent through addView when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.app_item_home_ranktab_game_rank_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemHomeRanktabGameRankListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemHomeRanktabGameRankListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block keeps the most recent ID in id, so a break from any of the twenty checks
    // leaves the failing ID ready for the message.
    missingId: {
      // Lookups run in the same order as the fields, so when several views are missing, the first
      // absent one in that order is the one reported.
      id = R.id.btn_magic;
      HomeSingleMagicButton magicButton = ViewBindings.findChildViewById(rootView, id);
      if (magicButton == null) {
        break missingId;
      }

      id = R.id.fl_tags_layout;
      FrameLayout tagsFrame = ViewBindings.findChildViewById(rootView, id);
      if (tagsFrame == null) {
        break missingId;
      }

      id = R.id.iv_app_icon;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.iv_app_rank_left;
      ImageView appRankLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (appRankLeftIcon == null) {
        break missingId;
      }

      id = R.id.iv_background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.iv_intro_icon;
      ImageView introIcon = ViewBindings.findChildViewById(rootView, id);
      if (introIcon == null) {
        break missingId;
      }

      id = R.id.iv_rank_icon;
      ImageView rankIcon = ViewBindings.findChildViewById(rootView, id);
      if (rankIcon == null) {
        break missingId;
      }

      id = R.id.layout_app_rank_left;
      LinearLayout appRankLeftLayout = ViewBindings.findChildViewById(rootView, id);
      if (appRankLeftLayout == null) {
        break missingId;
      }

      id = R.id.layout_game_name;
      LinearLayout gameNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (gameNameLayout == null) {
        break missingId;
      }

      id = R.id.layout_intro;
      RelativeLayout introLayout = ViewBindings.findChildViewById(rootView, id);
      if (introLayout == null) {
        break missingId;
      }

      // There is no lookup and no id update here: rootView is cast directly. This step cannot
      // trigger the missing-view path, and a non-RelativeLayout root fails with ClassCastException
      // instead.
      RelativeLayout rootRelativeLayout = (RelativeLayout) rootView;

      id = R.id.ll_second;
      LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.rl_background;
      ClipRoundRelativeLayout backgroundLayout = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLayout == null) {
        break missingId;
      }

      // Example: if tags_layout and tv_intro are both missing, the checks pass through
      // rl_background and id becomes R.id.tags_layout. The null result then breaks out, and
      // tv_intro is never looked up.
      id = R.id.tags_layout;
      NewMergeTagsLayout tagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagsLayout == null) {
        break missingId;
      }

      id = R.id.tv_app_rank_left;
      TextView tvAppRankLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvAppRankLeft == null) {
        break missingId;
      }

      id = R.id.tv_class;
      MarqueeTextView tvClass = ViewBindings.findChildViewById(rootView, id);
      if (tvClass == null) {
        break missingId;
      }

      id = R.id.tv_freetag;
      TextView tvFreeTag = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeTag == null) {
        break missingId;
      }

      id = R.id.tv_game_name;
      MarqueeTextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      MarqueeTextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_open_server_info;
      MarqueeTextView tvOpenServerInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenServerInfo == null) {
        break missingId;
      }

      id = R.id.view_space;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      // Argument order must match the constructor exactly because several parameters share a type,
      // such as the five ImageView and four MarqueeTextView fields, and a swap would still
      // compile.
      return new AppItemHomeRanktabGameRankListBinding((RelativeLayout) rootView, magicButton,
          tagsFrame, appIcon, appRankLeftIcon, background, introIcon, rankIcon, appRankLeftLayout,
          gameNameLayout, introLayout, rootRelativeLayout, secondLayout, backgroundLayout,
          tagsLayout, tvAppRankLeft, tvClass, tvFreeTag, tvGameName, tvIntro, tvOpenServerInfo,
          viewSpace);
    }
    // Example message: "Missing required view with ID: com.brivivia.android:id/btn_magic" when the
    // magic button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws instead of returning null, so callers never receive a partly bound row.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
