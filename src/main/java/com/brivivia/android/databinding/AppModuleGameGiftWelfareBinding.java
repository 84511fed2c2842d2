/*
 * Holds typed references to the views of the app_module_game_gift_welfare layout, so callers can
 * reach them without repeated id lookups. Either inflate overload inflates that layout and passes
 * the new root to bind. bind looks up all sixteen child views by id in a fixed order and builds
 * the instance through the constructor. Callers that already have an inflated view can call bind
 * directly. Every field is final and set once, and bind either returns an instance whose fields
 * are all non-null or throws an exception naming the first id it could not find.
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
import com.brivivia.sdk.ui.widget.button.AlphaRelativeLayout;

public final class AppModuleGameGiftWelfareBinding implements ViewBinding {
  /**
   * Top-level view of the layout. bind gets it by casting rootView itself rather than by an id
   * lookup, and getRoot returns it.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView ivOpenServerClock;

  @NonNull
  public final AlphaRelativeLayout rlCoupon;

  @NonNull
  public final AlphaRelativeLayout rlGifts;

  @NonNull
  public final AlphaRelativeLayout rlHd;

  @NonNull
  public final RelativeLayout rlMoudleOffer;

  @NonNull
  public final AlphaRelativeLayout rlOpenServer;

  @NonNull
  public final TextView tvCouponNumber;

  @NonNull
  public final TextView tvCouponTitle;

  @NonNull
  public final LinearLayout tvCouponTop;

  @NonNull
  public final TextView tvCouponYuan;

  @NonNull
  public final TextView tvGiftsNumber;

  @NonNull
  public final TextView tvGiftsTitle;

  @NonNull
  public final TextView tvHdNumber;

  @NonNull
  public final TextView tvHdTitle;

  @NonNull
  public final TextView tvOpenServerTime;

  @NonNull
  public final TextView tvOpenServerTitle;

  public AppModuleGameGiftWelfareBinding(@NonNull RelativeLayout root,
      @NonNull ImageView ivOpenServerClock, @NonNull AlphaRelativeLayout rlCoupon,
      @NonNull AlphaRelativeLayout rlGifts, @NonNull AlphaRelativeLayout rlHd,
      @NonNull RelativeLayout rlMoudleOffer, @NonNull AlphaRelativeLayout rlOpenServer,
      @NonNull TextView tvCouponNumber, @NonNull TextView tvCouponTitle,
      @NonNull LinearLayout tvCouponTop, @NonNull TextView tvCouponYuan,
      @NonNull TextView tvGiftsNumber, @NonNull TextView tvGiftsTitle,
      @NonNull TextView tvHdNumber, @NonNull TextView tvHdTitle,
      @NonNull TextView tvOpenServerTime, @NonNull TextView tvOpenServerTitle) {
    this.root = root;
    this.ivOpenServerClock = ivOpenServerClock;
    this.rlCoupon = rlCoupon;
    this.rlGifts = rlGifts;
    this.rlHd = rlHd;
    this.rlMoudleOffer = rlMoudleOffer;
    this.rlOpenServer = rlOpenServer;
    this.tvCouponNumber = tvCouponNumber;
    this.tvCouponTitle = tvCouponTitle;
    this.tvCouponTop = tvCouponTop;
    this.tvCouponYuan = tvCouponYuan;
    this.tvGiftsNumber = tvGiftsNumber;
    this.tvGiftsTitle = tvGiftsTitle;
    this.tvHdNumber = tvHdNumber;
    this.tvHdTitle = tvHdTitle;
    this.tvOpenServerTime = tvOpenServerTime;
    this.tvOpenServerTitle = tvOpenServerTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static AppModuleGameGiftWelfareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppModuleGameGiftWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than the parent. The
    // parent is still passed so that the inflater can build layout params for the root from it.
    View root = inflater.inflate(R.layout.app_module_game_gift_welfare, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException. The view is added before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppModuleGameGiftWelfareBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores the id in id before looking it up, so when a lookup returns null and the
    // block is left, id still holds the missing view's id. Ids are checked in field order. For
    // example, if both tv_coupon_number and tv_hd_title were absent, the error would name
    // tv_coupon_number.
    missingId: {
      id = R.id.iv_open_server_clock;
      ImageView ivOpenServerClock = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenServerClock == null) {
        break missingId;
      }

      id = R.id.rl_coupon;
      AlphaRelativeLayout rlCoupon = ViewBindings.findChildViewById(rootView, id);
      if (rlCoupon == null) {
        break missingId;
      }

      id = R.id.rl_gifts;
      AlphaRelativeLayout rlGifts = ViewBindings.findChildViewById(rootView, id);
      if (rlGifts == null) {
        break missingId;
      }

      id = R.id.rl_hd;
      AlphaRelativeLayout rlHd = ViewBindings.findChildViewById(rootView, id);
      if (rlHd == null) {
        break missingId;
      }

      id = R.id.rl_moudle_offer;
      RelativeLayout rlMoudleOffer = ViewBindings.findChildViewById(rootView, id);
      if (rlMoudleOffer == null) {
        break missingId;
      }

      id = R.id.rl_open_server;
      AlphaRelativeLayout rlOpenServer = ViewBindings.findChildViewById(rootView, id);
      if (rlOpenServer == null) {
        break missingId;
      }

      id = R.id.tv_coupon_number;
      TextView tvCouponNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponNumber == null) {
        break missingId;
      }

      id = R.id.tv_coupon_title;
      TextView tvCouponTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponTitle == null) {
        break missingId;
      }

      id = R.id.tv_coupon_top;
      LinearLayout tvCouponTop = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponTop == null) {
        break missingId;
      }

      id = R.id.tv_coupon_yuan;
      TextView tvCouponYuan = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponYuan == null) {
        break missingId;
      }

      id = R.id.tv_gifts_number;
      TextView tvGiftsNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftsNumber == null) {
        break missingId;
      }

      id = R.id.tv_gifts_title;
      TextView tvGiftsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftsTitle == null) {
        break missingId;
      }

      id = R.id.tv_hd_number;
      TextView tvHdNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvHdNumber == null) {
        break missingId;
      }

      id = R.id.tv_hd_title;
      TextView tvHdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHdTitle == null) {
        break missingId;
      }

      id = R.id.tv_open_server_time;
      TextView tvOpenServerTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenServerTime == null) {
        break missingId;
      }

      id = R.id.tv_open_server_title;
      TextView tvOpenServerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenServerTitle == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups returned non-null, so every constructor argument
      // satisfies its @NonNull annotation.
      return new AppModuleGameGiftWelfareBinding((RelativeLayout) rootView, ivOpenServerClock,
          rlCoupon, rlGifts, rlHd, rlMoudleOffer, rlOpenServer, tvCouponNumber, tvCouponTitle,
          tvCouponTop, tvCouponYuan, tvGiftsNumber, tvGiftsTitle, tvHdNumber, tvHdTitle,
          tvOpenServerTime, tvOpenServerTitle);
    }
    // getResourceName turns the numeric id back into its package:type/entry name, such as one
    // ending in id/rl_gifts, so the message is readable. It throws Resources.NotFoundException
    // instead if the id is unknown to those resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing rather than by returning null, which keeps the
    // @NonNull return type true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
