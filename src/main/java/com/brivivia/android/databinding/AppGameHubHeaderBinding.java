/*
 * Binds the game hub header layout, a LinearLayout root that wraps one SmallBannerLayout. inflate
 * builds the tree and bind looks up the banner_view child, casts the root and builds the holder.
 * If the banner is missing, it throws with the id's name.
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
import com.brivivia.android.ui.widget.SmallBannerLayout;

/**
 * Views of app_game_hub_header: the game hub's promotion banner.
 */
public final class AppGameHubHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The one required child. Without it, bind throws and no holder is created.
   */
  @NonNull
  public final SmallBannerLayout bannerView;

  public AppGameHubHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull SmallBannerLayout bannerView) {
    this.rootView = rootView;
    this.bannerView = bannerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppGameHubHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppGameHubHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params and attached to only when attachToParent is true, in
    // which case it must be non-null.
    View root = inflater.inflate(R.layout.app_game_hub_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppGameHubHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup so that the failure path below can report this id by name.
      id = R.id.banner_view;
      SmallBannerLayout bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      return new AppGameHubHeaderBinding((LinearLayout) rootView, bannerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
