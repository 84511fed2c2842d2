/*
 * Binds a LinearLayout row that combines an included game list item with a VideoPlayerView. bind
 * finds the include's view by id and hands it to AppItemNewHomeGameListBinding.bind, so the nested
 * binding covers the include's own children. It then finds the video player, throwing with the
 * resource name if either id is missing.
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

/**
 * Holds the views of R.layout.app_item_home_new_game_order by id.
 */
public final class AppItemHomeNewGameOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppItemNewHomeGameListBinding layoutGameItem;

  @NonNull
  public final VideoPlayerView videoView;

  private AppItemHomeNewGameOrderBinding(@NonNull LinearLayout rootView, @NonNull AppItemNewHomeGameListBinding layoutGameItem, @NonNull VideoPlayerView videoView) {
    this.rootView = rootView;
    this.layoutGameItem = layoutGameItem;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemHomeNewGameOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemHomeNewGameOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_item_home_new_game_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemHomeNewGameOrderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_game_item;
      // Looked up as a plain View and null-checked here, so the nested bind is only ever handed a
      // view that was found.
      View layoutGameItemView = ViewBindings.findChildViewById(rootView, id);
      if (layoutGameItemView == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind is not caught here and passes straight out of this
      // bind.
      AppItemNewHomeGameListBinding layoutGameItem = AppItemNewHomeGameListBinding.bind(layoutGameItemView);

      id = R.id.view_video;
      // The id is view_video while the field is videoView. This lookup runs only after the include
      // has been bound.
      VideoPlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new AppItemHomeNewGameOrderBinding((LinearLayout) rootView, layoutGameItem, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
