/*
 * Wraps the app_item_home_first_video_list layout and exposes as final fields its two divider
 * views, card, video player, extra-info row and video background, plus a nested binding for the
 * included game info section. Both inflate overloads end in bind. bind finds the seven children in
 * a fixed order and fails fast with a NullPointerException naming the first one absent.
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
import com.brivivia.android.ui.widget.player.VideoPlayerView;
import com.brivivia.sdk.ui.widget.AutoFitLayout;

public final class AppItemHomeFirstVideoListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Built by passing the view found under inclue_module_game_info_detail to
   * AppItemNewHomeGameListBinding.bind.
   */
  @NonNull
  public final AppItemNewHomeGameListBinding gameInfoDetail;

  @NonNull
  public final View firstLine;

  @NonNull
  public final View secondLine;

  @NonNull
  public final AutoFitLayout viewCard;

  @NonNull
  public final VideoPlayerView videoView;

  @NonNull
  public final LinearLayout layoutExtraInfo;

  @NonNull
  public final View viewVideoBg;

  public AppItemHomeFirstVideoListBinding(@NonNull LinearLayout root,
      @NonNull AppItemNewHomeGameListBinding gameInfoDetail, @NonNull View firstLine,
      @NonNull View secondLine, @NonNull AutoFitLayout viewCard,
      @NonNull VideoPlayerView videoView, @NonNull LinearLayout layoutExtraInfo,
      @NonNull View viewVideoBg) {
    this.root = root;
    this.gameInfoDetail = gameInfoDetail;
    this.firstLine = firstLine;
    this.secondLine = secondLine;
    this.viewCard = viewCard;
    this.videoView = videoView;
    this.layoutExtraInfo = layoutExtraInfo;
    this.viewVideoBg = viewVideoBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AppItemHomeFirstVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params here. Attaching happens separately below
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.app_item_home_first_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemHomeFirstVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemHomeFirstVideoListBinding bind(@NonNull View rootView) {
    int id;
    // Example: if view_video is absent, the included section, line, line2 and view_card are found
    // first. id then holds R.id.view_video when the break fires, and the message below names
    // view_video.
    missingId: {
      id = R.id.inclue_module_game_info_detail;
      View gameInfoDetail = ViewBindings.findChildViewById(rootView, id);
      if (gameInfoDetail == null) {
        break missingId;
      }
      // The included section is bound as soon as it is found, before the remaining lookups run.
      AppItemNewHomeGameListBinding binding_gameInfoDetail = AppItemNewHomeGameListBinding.bind(gameInfoDetail);

      id = R.id.line;
      View firstLine = ViewBindings.findChildViewById(rootView, id);
      if (firstLine == null) {
        break missingId;
      }

      id = R.id.line2;
      View secondLine = ViewBindings.findChildViewById(rootView, id);
      if (secondLine == null) {
        break missingId;
      }

      id = R.id.view_card;
      AutoFitLayout viewCard = ViewBindings.findChildViewById(rootView, id);
      if (viewCard == null) {
        break missingId;
      }

      id = R.id.view_video;
      VideoPlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.layout_extra_info;
      LinearLayout layoutExtraInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutExtraInfo == null) {
        break missingId;
      }

      id = R.id.view_video_bg;
      View viewVideoBg = ViewBindings.findChildViewById(rootView, id);
      if (viewVideoBg == null) {
        break missingId;
      }

      // Every argument was checked non-null above, which matches the @NonNull annotations; the
      // root cast requires a LinearLayout root.
      return new AppItemHomeFirstVideoListBinding((LinearLayout) rootView, binding_gameInfoDetail,
          firstLine, secondLine, viewCard, videoView, layoutExtraInfo, viewVideoBg);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
