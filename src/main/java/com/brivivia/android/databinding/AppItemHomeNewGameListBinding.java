/*
 * Gives field access to the views of the app_item_home_new_game_list row: a date area, a game info
 * area with an included game info section, a top-left label, a card and a video player. inflate
 * builds the hierarchy and delegates to bind. bind walks eight IDs in order, wraps the included
 * section in its own binding and throws as soon as one lookup returns null.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.ColorRoundTextView;
import com.brivivia.android.ui.widget.player.VideoPlayerView;

public final class AppItemHomeNewGameListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  /**
   * The same nested binding type the first video list row uses, created from the view found under
   * inclue_module_game_info_detail.
   */
  @NonNull
  public final AppItemNewHomeGameListBinding gameInfoDetail;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout datetimeLayout;

  @NonNull
  public final LinearLayout gameInfoLayout;

  @NonNull
  public final TextView datetimeText;

  @NonNull
  public final ColorRoundTextView leftTopTitle;

  /**
   * Typed as CardView here, so the layout's view_card must be a CardView or the assignment after
   * the lookup fails with ClassCastException.
   */
  @NonNull
  public final CardView viewCard;

  @NonNull
  public final VideoPlayerView videoView;

  public AppItemHomeNewGameListBinding(@NonNull RelativeLayout root,
      @NonNull AppItemNewHomeGameListBinding gameInfoDetail, @NonNull View line,
      @NonNull LinearLayout datetimeLayout, @NonNull LinearLayout gameInfoLayout,
      @NonNull TextView datetimeText, @NonNull ColorRoundTextView leftTopTitle,
      @NonNull CardView viewCard, @NonNull VideoPlayerView videoView) {
    this.root = root;
    this.gameInfoDetail = gameInfoDetail;
    this.line = line;
    this.datetimeLayout = datetimeLayout;
    this.gameInfoLayout = gameInfoLayout;
    this.datetimeText = datetimeText;
    this.leftTopTitle = leftTopTitle;
    this.viewCard = viewCard;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static AppItemHomeNewGameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root the parent's layout params. A true
    // attachToParent then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.app_item_home_new_game_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemHomeNewGameListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemHomeNewGameListBinding bind(@NonNull View rootView) {
    int id;
    // Example: suppose everything is present except ll_game_info. The lookups of the included
    // section, line and ll_datetime succeed, then id becomes R.id.ll_game_info and that lookup
    // returns null. Control then skips to the message code below.
    missingId: {
      id = R.id.inclue_module_game_info_detail;
      View gameInfoDetail = ViewBindings.findChildViewById(rootView, id);
      if (gameInfoDetail == null) {
        break missingId;
      }
      // The nested binding is created right after its view is found, before the later lookups.
      AppItemNewHomeGameListBinding binding_gameInfoDetail = AppItemNewHomeGameListBinding.bind(gameInfoDetail);

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_datetime;
      LinearLayout datetimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (datetimeLayout == null) {
        break missingId;
      }

      id = R.id.ll_game_info;
      LinearLayout gameInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (gameInfoLayout == null) {
        break missingId;
      }

      id = R.id.tv_datetime;
      TextView datetimeText = ViewBindings.findChildViewById(rootView, id);
      if (datetimeText == null) {
        break missingId;
      }

      id = R.id.tv_lefttop_title;
      ColorRoundTextView leftTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (leftTopTitle == null) {
        break missingId;
      }

      id = R.id.view_card;
      CardView viewCard = ViewBindings.findChildViewById(rootView, id);
      if (viewCard == null) {
        break missingId;
      }

      id = R.id.view_video;
      VideoPlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so this binding only fits a layout whose top view is a
      // RelativeLayout.
      return new AppItemHomeNewGameListBinding((RelativeLayout) rootView, binding_gameInfoDetail,
          line, datetimeLayout, gameInfoLayout, datetimeText, leftTopTitle, viewCard, videoView);
    }
    // For example, a layout without tv_datetime fails with "Missing required view with ID:
    // com.brivivia.android:id/tv_datetime".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
