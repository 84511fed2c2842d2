/*
 * Holds typed references to the root CardView and fifteen child views of the
 * app_item_home_video_banner_info layout, so callers can reach them without doing their own id
 * lookups. Either inflate overload builds the view tree and hands its root to bind. bind resolves
 * each child by id, checks each one, and calls the constructor only after all of them are found.
 * bind can also be called on a tree inflated elsewhere. All fields are final, so one instance
 * describes one view tree for its whole life.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.MarqueeTextView;
import com.brivivia.android.ui2.home.widget.HomeBannerTagsLayout;

import eightbitlab.com.blurview.BlurView;

public final class AppItemHomeVideoBannerInfoBinding implements ViewBinding {
  /**
   * The root view that bind received, returned by getRoot; callers add it to a container or
   * recycle it as the item view.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final FrameLayout flTagsLayout;

  @NonNull
  public final ImageView ivRankIconRight;

  @NonNull
  public final LinearLayout layoutGameName;

  @NonNull
  public final LinearLayout llDiscount;

  @NonNull
  public final LinearLayout llRightContent;

  @NonNull
  public final RelativeLayout llRoot;

  @NonNull
  public final LinearLayout llSecond;

  @NonNull
  public final HomeBannerTagsLayout tagsLayout;

  @NonNull
  public final TextView tvClass;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvDiscountRight;

  @NonNull
  public final TextView tvFreetag;

  @NonNull
  public final MarqueeTextView tvGameName;

  @NonNull
  public final MarqueeTextView tvOpenServerInfo;

  /**
   * Stores the references as given without checking them; bind is the path that ensures each one
   * is non-null and was found under rootView.
   */
  public AppItemHomeVideoBannerInfoBinding(@NonNull CardView rootView,
      @NonNull BlurView blurView, @NonNull FrameLayout flTagsLayout,
      @NonNull ImageView ivRankIconRight, @NonNull LinearLayout layoutGameName,
      @NonNull LinearLayout llDiscount, @NonNull LinearLayout llRightContent,
      @NonNull RelativeLayout llRoot, @NonNull LinearLayout llSecond,
      @NonNull HomeBannerTagsLayout tagsLayout, @NonNull TextView tvClass,
      @NonNull TextView tvDiscount, @NonNull TextView tvDiscountRight, @NonNull TextView tvFreetag,
      @NonNull MarqueeTextView tvGameName, @NonNull MarqueeTextView tvOpenServerInfo) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.flTagsLayout = flTagsLayout;
    this.ivRankIconRight = ivRankIconRight;
    this.layoutGameName = layoutGameName;
    this.llDiscount = llDiscount;
    this.llRightContent = llRightContent;
    this.llRoot = llRoot;
    this.llSecond = llSecond;
    this.tagsLayout = tagsLayout;
    this.tvClass = tvClass;
    this.tvDiscount = tvDiscount;
    this.tvDiscountRight = tvDiscountRight;
    this.tvFreetag = tvFreetag;
    this.tvGameName = tvGameName;
    this.tvOpenServerInfo = tvOpenServerInfo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_ attributes on the layout's root element are not
   * resolved against any container.
   */
  @NonNull
  public static AppItemHomeVideoBannerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemHomeVideoBannerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached and passes parent only so the root gets layout params that suit
    // it. When LayoutInflater attaches, it returns the parent instead of the inflated root, so
    // attaching here separately lets bind always receive the item root.
    View root = inflater.inflate(R.layout.app_item_home_video_banner_info, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemHomeVideoBannerInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in this fixed order, so if several views are missing the error names the
    // earliest one; for example, with both blurView and tv_class absent, the message reports
    // blurView.
    missingId: {
      id = R.id.blurView;
      BlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.fl_tags_layout;
      FrameLayout flTagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (flTagsLayout == null) {
        break missingId;
      }

      id = R.id.iv_rank_icon_right;
      ImageView ivRankIconRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRankIconRight == null) {
        break missingId;
      }

      id = R.id.layout_game_name;
      LinearLayout layoutGameName = ViewBindings.findChildViewById(rootView, id);
      if (layoutGameName == null) {
        break missingId;
      }

      id = R.id.ll_discount;
      LinearLayout llDiscount = ViewBindings.findChildViewById(rootView, id);
      if (llDiscount == null) {
        break missingId;
      }

      id = R.id.ll_right_content;
      LinearLayout llRightContent = ViewBindings.findChildViewById(rootView, id);
      if (llRightContent == null) {
        break missingId;
      }

      id = R.id.ll_root;
      RelativeLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.ll_second;
      LinearLayout llSecond = ViewBindings.findChildViewById(rootView, id);
      if (llSecond == null) {
        break missingId;
      }

      id = R.id.tags_layout;
      HomeBannerTagsLayout tagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagsLayout == null) {
        break missingId;
      }

      id = R.id.tv_class;
      TextView tvClass = ViewBindings.findChildViewById(rootView, id);
      if (tvClass == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_discount_right;
      TextView tvDiscountRight = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountRight == null) {
        break missingId;
      }

      id = R.id.tv_freetag;
      TextView tvFreetag = ViewBindings.findChildViewById(rootView, id);
      if (tvFreetag == null) {
        break missingId;
      }

      id = R.id.tv_game_name;
      MarqueeTextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tv_open_server_info;
      MarqueeTextView tvOpenServerInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenServerInfo == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws ClassCastException if the view
      // passed in is not a CardView, such as a root from a different layout.
      return new AppItemHomeVideoBannerInfoBinding((CardView) rootView, blurView, flTagsLayout,
          ivRankIconRight, layoutGameName, llDiscount, llRightContent, llRoot, llSecond, tagsLayout,
          tvClass, tvDiscount, tvDiscountRight, tvFreetag, tvGameName, tvOpenServerInfo);
    }
    // Reached only through a break, with id still holding the lookup that failed. getResourceName
    // turns that number into its full package:type/name form, so the message says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
