/*
 * Turns the single-game card layout into a set of typed view references. inflate builds the tree
 * from R.layout.app_cardview_single_game and hands its root to bind. bind looks up each required
 * child by id and passes them all to the constructor. The included game-info block is wrapped in
 * its own AppItemNewHomeGameListBinding instead of being kept as a raw view. Every field is set
 * once in the constructor, and each view field points into the tree rooted at rootView.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;

public final class AppCardviewSingleGameBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView btnGetGift;

  @NonNull
  public final AppItemNewHomeGameListBinding gameInfoDetail;

  @NonNull
  public final ImageView ivCardIcon;

  @NonNull
  public final LinearLayout llCardTitle;

  @NonNull
  public final LinearLayout llGameInfoDetail;

  @NonNull
  public final LinearLayout llGetGift;

  @NonNull
  public final TextView tvCardTitle;

  /**
   * Does no checking of its own; the presence checks happen in bind before this runs, so a binding
   * built through bind holds only views that were actually found.
   */
  public AppCardviewSingleGameBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnGetGift, @NonNull AppItemNewHomeGameListBinding gameInfoDetail,
      @NonNull ImageView ivCardIcon, @NonNull LinearLayout llCardTitle,
      @NonNull LinearLayout llGameInfoDetail, @NonNull LinearLayout llGetGift,
      @NonNull TextView tvCardTitle) {
    this.rootView = rootView;
    this.btnGetGift = btnGetGift;
    this.gameInfoDetail = gameInfoDetail;
    this.ivCardIcon = ivCardIcon;
    this.llCardTitle = llCardTitle;
    this.llGameInfoDetail = llGameInfoDetail;
    this.llGetGift = llGetGift;
    this.tvCardTitle = tvCardTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCardviewSingleGameBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCardviewSingleGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so it only supplies layout params and root
    // stays the layout's own top view instead of the parent; attaching is then done by hand, which
    // means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.app_cardview_single_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCardviewSingleGameBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block to the throw below, with id still holding
    // the id that failed; reaching the return means all seven lookups succeeded.
    missingId: {
      id = R.id.btn_get_gift;
      TextView btnGetGift = ViewBindings.findChildViewById(rootView, id);
      if (btnGetGift == null) {
        break missingId;
      }

      id = R.id.inclue_module_game_info_detail;
      // The include's root is fetched as a plain View and null-checked first, so a missing include
      // is reported under its own id before its inner views are bound.
      View inclueModuleGameInfoDetail = ViewBindings.findChildViewById(rootView, id);
      if (inclueModuleGameInfoDetail == null) {
        break missingId;
      }
      AppItemNewHomeGameListBinding gameInfoDetail = AppItemNewHomeGameListBinding.bind(inclueModuleGameInfoDetail);

      id = R.id.iv_card_icon;
      ImageView ivCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCardIcon == null) {
        break missingId;
      }

      id = R.id.ll_card_title;
      LinearLayout llCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (llCardTitle == null) {
        break missingId;
      }

      id = R.id.ll_game_info_detail;
      LinearLayout llGameInfoDetail = ViewBindings.findChildViewById(rootView, id);
      if (llGameInfoDetail == null) {
        break missingId;
      }

      id = R.id.ll_get_gift;
      LinearLayout llGetGift = ViewBindings.findChildViewById(rootView, id);
      if (llGetGift == null) {
        break missingId;
      }

      id = R.id.tv_card_title;
      TextView tvCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new AppCardviewSingleGameBinding((RelativeLayout) rootView, btnGetGift, gameInfoDetail,
          ivCardIcon, llCardTitle, llGameInfoDetail, llGetGift, tvCardTitle);
    }
    // Converts the numeric id into its resource name, so a failed tv_card_title lookup, for
    // example, is reported by that name and not by a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
