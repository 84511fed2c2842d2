/*
 * Holds the root RelativeLayout of app_layout_home_promotion_bar and three children: a text view
 * and two image views. Both inflate overloads inflate the layout and then call bind, which finds
 * the children by id in a fixed order and throws on the first one missing. The constructor is
 * private, so a binding always comes from bind with all three children present.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;

/**
 * Holds the views of R.layout.app_layout_home_promotion_bar (the home bottom promotion bar) by id.
 */
public final class AppLayoutHomePromotionBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnPromotion;

  @NonNull
  public final ImageView ivPromotion;

  @NonNull
  public final ImageView ivPromotionClose;

  /**
   * Only stores the references; every check happens in bind before this is called.
   */
  private AppLayoutHomePromotionBarBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnPromotion, @NonNull ImageView ivPromotion, @NonNull ImageView ivPromotionClose) {
    this.rootView = rootView;
    this.btnPromotion = btnPromotion;
    this.ivPromotion = ivPromotion;
    this.ivPromotionClose = ivPromotionClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppLayoutHomePromotionBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root without layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppLayoutHomePromotionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; it must be non-null if attachToParent is true,
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.app_layout_home_promotion_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppLayoutHomePromotionBarBinding bind(@NonNull View rootView) {
    int id;
    // Each id is set before its search; a null result breaks out of this labeled block, leaving id
    // on the view that was missing so the message below can name it.
    missingId: {
      id = R.id.btn_promotion;
      TextView btnPromotion = ViewBindings.findChildViewById(rootView, id);
      if (btnPromotion == null) {
        break missingId;
      }

      id = R.id.iv_promotion;
      ImageView ivPromotion = ViewBindings.findChildViewById(rootView, id);
      if (ivPromotion == null) {
        break missingId;
      }

      id = R.id.iv_promotion_close;
      ImageView ivPromotionClose = ViewBindings.findChildViewById(rootView, id);
      if (ivPromotionClose == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws a ClassCastException.
      return new AppLayoutHomePromotionBarBinding((RelativeLayout) rootView, btnPromotion, ivPromotion, ivPromotionClose);
    }
    // For example, if iv_promotion_close is absent, the first two lookups succeed and the message
    // names iv_promotion_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
