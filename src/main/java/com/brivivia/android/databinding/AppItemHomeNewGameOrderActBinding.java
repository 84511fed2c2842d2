/*
 * Gives typed access to a game order row whose root is a LinearLayout. Its ten children include a
 * HomeSingleMagicButton, a MarqueeTextView for the game name, a VideoPlayerView, a LinearLayout
 * and several TextViews. inflate builds the row and passes its root to bind. bind looks the ten
 * ids up one after another and either builds the binding from all of them or stops at the first
 * absent one and throws with its resource name. The constructor is private, so bind is the only
 * way to get an instance and every field is non-null.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.MarqueeTextView;
import com.brivivia.android.ui.widget.button.HomeSingleMagicButton;
import com.brivivia.android.ui.widget.player.VideoPlayerView;

/**
 * Holds the views of R.layout.app_item_home_new_game_order_act by id.
 */
public final class AppItemHomeNewGameOrderActBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HomeSingleMagicButton btnMagic;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final LinearLayout layoutServer;

  @NonNull
  public final TextView tvDiscount;

  /**
   * Typed as MarqueeTextView. The generic lookup result is cast to that type on assignment, so a
   * tv_game_name view of a different class throws ClassCastException at that lookup.
   */
  @NonNull
  public final MarqueeTextView tvGameName;

  @NonNull
  public final TextView tvMergeName;

  @NonNull
  public final TextView tvOpenTime;

  @NonNull
  public final TextView tvSuffixLabel;

  @NonNull
  public final TextView tvWarmUp;

  /**
   * The field is named videoView but is bound from the id view_video, so a search by either name
   * alone will not find the other.
   */
  @NonNull
  public final VideoPlayerView videoView;

  private AppItemHomeNewGameOrderActBinding(@NonNull LinearLayout rootView, @NonNull HomeSingleMagicButton btnMagic, @NonNull ImageView ivAppIcon, @NonNull LinearLayout layoutServer, @NonNull TextView tvDiscount, @NonNull MarqueeTextView tvGameName, @NonNull TextView tvMergeName, @NonNull TextView tvOpenTime, @NonNull TextView tvSuffixLabel, @NonNull TextView tvWarmUp, @NonNull VideoPlayerView videoView) {
    this.rootView = rootView;
    this.btnMagic = btnMagic;
    this.ivAppIcon = ivAppIcon;
    this.layoutServer = layoutServer;
    this.tvDiscount = tvDiscount;
    this.tvGameName = tvGameName;
    this.tvMergeName = tvMergeName;
    this.tvOpenTime = tvOpenTime;
    this.tvSuffixLabel = tvSuffixLabel;
    this.tvWarmUp = tvWarmUp;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemHomeNewGameOrderActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemHomeNewGameOrderActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for its layout params but is not attached by the
    // inflater. addView below attaches it only when attachToParent is true, which then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.app_item_home_new_game_order_act, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemHomeNewGameOrderActBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id in id, so a break leaves the failing id behind. For example,
    // if tv_open_time is absent, btn_magic through tv_merge_name are found, id becomes
    // tv_open_time, and the thrown message names that resource.
    int id;
    missingId: {
      id = R.id.btn_magic;
      HomeSingleMagicButton btnMagic = ViewBindings.findChildViewById(rootView, id);
      if (btnMagic == null) {
        break missingId;
      }

      id = R.id.iv_app_icon;
      ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.layout_server;
      LinearLayout layoutServer = ViewBindings.findChildViewById(rootView, id);
      if (layoutServer == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_game_name;
      MarqueeTextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tv_merge_name;
      TextView tvMergeName = ViewBindings.findChildViewById(rootView, id);
      if (tvMergeName == null) {
        break missingId;
      }

      id = R.id.tv_open_time;
      TextView tvOpenTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenTime == null) {
        break missingId;
      }

      id = R.id.tv_suffix_label;
      TextView tvSuffixLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSuffixLabel == null) {
        break missingId;
      }

      id = R.id.tv_warm_up;
      TextView tvWarmUp = ViewBindings.findChildViewById(rootView, id);
      if (tvWarmUp == null) {
        break missingId;
      }

      id = R.id.view_video;
      VideoPlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The root must be a LinearLayout for the cast.
      return new AppItemHomeNewGameOrderActBinding((LinearLayout) rootView, btnMagic, ivAppIcon, layoutServer, tvDiscount, tvGameName, tvMergeName, tvOpenTime, tvSuffixLabel, tvWarmUp, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
