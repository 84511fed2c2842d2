/*
 * Binds the app_item_home_video_list layout, whose LinearLayout root holds views named line and
 * line2, an AutoFitLayout, a VideoPlayerView, and an included layout wrapped in its own
 * AppItemNewHomeGameListBinding. inflate builds the tree and passes the root to bind. bind
 * resolves the include, binds it, looks up the remaining children in order, and constructs this
 * object only when all are present.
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

public final class AppItemHomeVideoListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A whole nested binding over the included layout rather than a single view, so the include's
   * children are reached through it.
   */
  @NonNull
  public final AppItemNewHomeGameListBinding gameInfoDetail;

  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final AutoFitLayout viewCard;

  @NonNull
  public final VideoPlayerView viewVideo;

  public AppItemHomeVideoListBinding(@NonNull LinearLayout rootView,
      @NonNull AppItemNewHomeGameListBinding gameInfoDetail, @NonNull View line,
      @NonNull View line2, @NonNull AutoFitLayout viewCard, @NonNull VideoPlayerView viewVideo) {
    this.rootView = rootView;
    this.gameInfoDetail = gameInfoDetail;
    this.line = line;
    this.line2 = line2;
    this.viewCard = viewCard;
    this.viewVideo = viewVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemHomeVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemHomeVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached against parent for its layout params, then attached by hand if asked, so
    // bind always sees the item root; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.app_item_home_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemHomeVideoListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The include is found by the id on its include tag, then the nested bind runs on that view.
      // Nothing here catches an exception from that inner bind, so it stops this method before the
      // later lookups.
      id = R.id.inclue_module_game_info_detail;
      View inclueModuleGameInfoDetail = ViewBindings.findChildViewById(rootView, id);
      if (inclueModuleGameInfoDetail == null) {
        break missingId;
      }
      AppItemNewHomeGameListBinding gameInfoDetail = AppItemNewHomeGameListBinding.bind(inclueModuleGameInfoDetail);

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.view_card;
      AutoFitLayout viewCard = ViewBindings.findChildViewById(rootView, id);
      if (viewCard == null) {
        break missingId;
      }

      id = R.id.view_video;
      VideoPlayerView viewVideo = ViewBindings.findChildViewById(rootView, id);
      if (viewVideo == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; otherwise a ClassCastException
      // is thrown.
      return new AppItemHomeVideoListBinding((LinearLayout) rootView, gameInfoDetail, line, line2,
          viewCard, viewVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
