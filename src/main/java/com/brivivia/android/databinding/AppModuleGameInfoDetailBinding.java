/*
 * Holds typed references to the views of the app_module_game_info_detail layout: eleven child
 * views plus the RelativeLayout root. The inflate overloads inflate the layout and hand its root
 * to bind. bind finds each child by id in field order and passes them all to the constructor. An
 * instance exists only if every lookup succeeded; otherwise bind throws with the first missing
 * id's name.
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
import com.brivivia.sdk.ui.widget.button.AlphaButton;

public final class AppModuleGameInfoDetailBinding implements ViewBinding {
  /**
   * Root of the layout, obtained by casting the view given to bind; getRoot returns it.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final FrameLayout flTagsLayout;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final RelativeLayout layoutGameInfosDetail;

  @NonNull
  public final LinearLayout layoutInfoMiddle;

  @NonNull
  public final LinearLayout layoutNameWithSuffix;

  /**
   * Typed as NewMergeTagsLayout, so the view under tags_layout must be that class or a subclass
   * for bind to succeed.
   */
  @NonNull
  public final NewMergeTagsLayout tagsLayout;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final AlphaButton tvGameInfoIntro;

  @NonNull
  public final MarqueeTextView tvGameName;

  @NonNull
  public final TextView tvPlayingNum;

  @NonNull
  public final TextView tvSuffixTag;

  public AppModuleGameInfoDetailBinding(@NonNull RelativeLayout root,
      @NonNull FrameLayout flTagsLayout, @NonNull ImageView ivAppIcon,
      @NonNull RelativeLayout layoutGameInfosDetail, @NonNull LinearLayout layoutInfoMiddle,
      @NonNull LinearLayout layoutNameWithSuffix, @NonNull NewMergeTagsLayout tagsLayout,
      @NonNull TextView tvDiscount, @NonNull AlphaButton tvGameInfoIntro,
      @NonNull MarqueeTextView tvGameName, @NonNull TextView tvPlayingNum,
      @NonNull TextView tvSuffixTag) {
    this.root = root;
    this.flTagsLayout = flTagsLayout;
    this.ivAppIcon = ivAppIcon;
    this.layoutGameInfosDetail = layoutGameInfosDetail;
    this.layoutInfoMiddle = layoutInfoMiddle;
    this.layoutNameWithSuffix = layoutNameWithSuffix;
    this.tagsLayout = tagsLayout;
    this.tvDiscount = tvDiscount;
    this.tvGameInfoIntro = tvGameInfoIntro;
    this.tvGameName = tvGameName;
    this.tvPlayingNum = tvPlayingNum;
    this.tvSuffixTag = tvSuffixTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static AppModuleGameInfoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppModuleGameInfoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation; attaching happens below only on request, and
    // the parent only supplies layout params here.
    View root = inflater.inflate(R.layout.app_module_game_info_detail, parent, false);
    // parent must not be null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppModuleGameInfoDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fl_tags_layout;
      FrameLayout flTagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (flTagsLayout == null) {
        break missingId;
      }

      id = R.id.iv_app_icon;
      ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.layout_game_infos_detail;
      RelativeLayout layoutGameInfosDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutGameInfosDetail == null) {
        break missingId;
      }

      id = R.id.layout_info_middle;
      LinearLayout layoutInfoMiddle = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfoMiddle == null) {
        break missingId;
      }

      id = R.id.layout_name_with_suffix;
      LinearLayout layoutNameWithSuffix = ViewBindings.findChildViewById(rootView, id);
      if (layoutNameWithSuffix == null) {
        break missingId;
      }

      id = R.id.tags_layout;
      // The lookup returns whatever type the assignment asks for, so a view under this id that is
      // not a NewMergeTagsLayout fails here with ClassCastException rather than the missing-view
      // error. The same holds for the AlphaButton and MarqueeTextView lookups below.
      NewMergeTagsLayout tagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagsLayout == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_game_info_intro;
      AlphaButton tvGameInfoIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvGameInfoIntro == null) {
        break missingId;
      }

      id = R.id.tv_game_name;
      MarqueeTextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tv_playing_num;
      TextView tvPlayingNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayingNum == null) {
        break missingId;
      }

      id = R.id.tv_suffix_tag;
      TextView tvSuffixTag = ViewBindings.findChildViewById(rootView, id);
      if (tvSuffixTag == null) {
        break missingId;
      }

      // The root is cast only here, after all eleven children were found, so a root of the wrong
      // type surfaces as ClassCastException only when every child exists.
      return new AppModuleGameInfoDetailBinding((RelativeLayout) rootView, flTagsLayout, ivAppIcon,
          layoutGameInfosDetail, layoutInfoMiddle, layoutNameWithSuffix, tagsLayout, tvDiscount,
          tvGameInfoIntro, tvGameName, tvPlayingNum, tvSuffixTag);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
