/*
 * Holds typed references to the views of the app_item_home_big_banner layout, so callers reach
 * them through fields instead of ID lookups. Either inflate path builds the view tree and hands
 * its root to bind. bind finds each required child by ID, wraps the included info section in its
 * own nested binding and returns an instance. getRoot then returns the outer LinearLayout.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.ColorRoundTextView;

public final class AppItemHomeBigBannerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * A nested binding rather than a plain View, built from the view found under
   * inclue_module_game_info_detail.
   */
  @NonNull
  public final AppItemHomeVideoBannerInfoBinding videoBannerInfo;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final RelativeLayout bannerLayout;

  @NonNull
  public final ColorRoundTextView leftTopTitle;

  public AppItemHomeBigBannerBinding(@NonNull LinearLayout root,
      @NonNull AppItemHomeVideoBannerInfoBinding videoBannerInfo,
      @NonNull ImageView bannerImage, @NonNull RelativeLayout bannerLayout,
      @NonNull ColorRoundTextView leftTopTitle) {
    this.root = root;
    this.videoBannerInfo = videoBannerInfo;
    this.bannerImage = bannerImage;
    this.bannerLayout = bannerLayout;
    this.leftTopTitle = leftTopTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AppItemHomeBigBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout params for the root
    // while attachment waits; addView attaches only when asked, so parent must be non-null in that
    // case.
    View root = inflater.inflate(R.layout.app_item_home_big_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemHomeBigBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemHomeBigBannerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id before checking. The first null breaks out of the labeled
    // block, so id then names exactly the missing view and later views are never checked.
    missingId: {
      id = R.id.inclue_module_game_info_detail;
      View videoBannerInfo = ViewBindings.findChildViewById(rootView, id);
      if (videoBannerInfo == null) {
        break missingId;
      }
      AppItemHomeVideoBannerInfoBinding binding_videoBannerInfo = AppItemHomeVideoBannerInfoBinding.bind(videoBannerInfo);

      id = R.id.iv_banner;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.rl_banner;
      RelativeLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.tv_lefttop_title;
      ColorRoundTextView leftTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (leftTopTitle == null) {
        break missingId;
      }

      // The cast assumes the bound view is the layout's LinearLayout root; any other view type
      // throws ClassCastException.
      return new AppItemHomeBigBannerBinding((LinearLayout) rootView, binding_videoBannerInfo,
          bannerImage, bannerLayout, leftTopTitle);
    }
    // Example message: "Missing required view with ID: com.brivivia.android:id/iv_banner".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
