/*
 * Maps the main screen layout's views onto typed fields: a pager, a custom bottom bar, several
 * float layouts paired with close images, a splash area, and two included layouts kept as nested
 * bindings. inflate produces the tree and bind resolves twenty-five required ids in alphabetical
 * order. It wraps the two includes through their own bind methods before continuing. A missing id
 * aborts construction with a NullPointerException naming it, so a successful bind leaves every
 * field set. The root field and constructor are private, leaving bind and both inflate overloads
 * as the only ways to obtain an instance.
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
import androidx.viewpager.widget.ViewPager;

import com.brivivia.android.R;
import com.brivivia.android.ui2.home.widget.AppBottomBar;

/**
 * Holds the views of R.layout.app_activity_main (pager, bottom bar, floats, promotion bar, splash ad) by id.
 */
public final class AppActivityMainBinding implements ViewBinding {
  /**
   * Private, unlike the other fields; outside code reaches it only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * AppBottomBar is a custom view class; bind assigns the found view to it, so the layout must
   * declare that class or a subclass under bottom_bar.
   */
  @NonNull
  public final AppBottomBar bottomBar;

  /**
   * Nested binding for an included layout; it is non-null after bind because the include's root
   * was found before being wrapped.
   */
  @NonNull
  public final AppLayoutHomeBottomFloatBinding includeBottomFloat;

  @NonNull
  public final AppLayoutHomePromotionBarBinding includePromotionBar;

  @NonNull
  public final ImageView ivBannerFloat;

  @NonNull
  public final ImageView ivBannerFloatClose;

  @NonNull
  public final ImageView ivNewbieFloat;

  @NonNull
  public final ImageView ivNewbieFloatClose;

  @NonNull
  public final ImageView ivNotLoginClose;

  @NonNull
  public final ImageView ivNotLoginFloat;

  @NonNull
  public final ImageView ivSplashAd;

  @NonNull
  public final ImageView ivSplashBlur;

  @NonNull
  public final ImageView ivVideoFloat;

  @NonNull
  public final ImageView ivVideoFloatClose;

  @NonNull
  public final RelativeLayout layoutActivityFloat;

  @NonNull
  public final RelativeLayout layoutBannerFloat;

  @NonNull
  public final RelativeLayout layoutFloatContainer;

  @NonNull
  public final RelativeLayout layoutNewbieFloat;

  @NonNull
  public final RelativeLayout layoutNotLoginFloat;

  @NonNull
  public final RelativeLayout layoutSplash;

  @NonNull
  public final RelativeLayout layoutSplashAd;

  @NonNull
  public final RelativeLayout layoutVideoFloat;

  @NonNull
  public final TextView tvConfirmButton;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvNewbieCountdown;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so bind is the only caller, and every argument it passes has already passed a null
   * check.
   */
  private AppActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull AppBottomBar bottomBar, @NonNull AppLayoutHomeBottomFloatBinding includeBottomFloat, @NonNull AppLayoutHomePromotionBarBinding includePromotionBar, @NonNull ImageView ivBannerFloat, @NonNull ImageView ivBannerFloatClose, @NonNull ImageView ivNewbieFloat, @NonNull ImageView ivNewbieFloatClose, @NonNull ImageView ivNotLoginClose, @NonNull ImageView ivNotLoginFloat, @NonNull ImageView ivSplashAd, @NonNull ImageView ivSplashBlur, @NonNull ImageView ivVideoFloat, @NonNull ImageView ivVideoFloatClose, @NonNull RelativeLayout layoutActivityFloat, @NonNull RelativeLayout layoutBannerFloat, @NonNull RelativeLayout layoutFloatContainer, @NonNull RelativeLayout layoutNewbieFloat, @NonNull RelativeLayout layoutNotLoginFloat, @NonNull RelativeLayout layoutSplash, @NonNull RelativeLayout layoutSplashAd, @NonNull RelativeLayout layoutVideoFloat, @NonNull TextView tvConfirmButton, @NonNull TextView tvCountDown, @NonNull TextView tvNewbieCountdown, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.includeBottomFloat = includeBottomFloat;
    this.includePromotionBar = includePromotionBar;
    this.ivBannerFloat = ivBannerFloat;
    this.ivBannerFloatClose = ivBannerFloatClose;
    this.ivNewbieFloat = ivNewbieFloat;
    this.ivNewbieFloatClose = ivNewbieFloatClose;
    this.ivNotLoginClose = ivNotLoginClose;
    this.ivNotLoginFloat = ivNotLoginFloat;
    this.ivSplashAd = ivSplashAd;
    this.ivSplashBlur = ivSplashBlur;
    this.ivVideoFloat = ivVideoFloat;
    this.ivVideoFloatClose = ivVideoFloatClose;
    this.layoutActivityFloat = layoutActivityFloat;
    this.layoutBannerFloat = layoutBannerFloat;
    this.layoutFloatContainer = layoutFloatContainer;
    this.layoutNewbieFloat = layoutNewbieFloat;
    this.layoutNotLoginFloat = layoutNotLoginFloat;
    this.layoutSplash = layoutSplash;
    this.layoutSplashAd = layoutSplashAd;
    this.layoutVideoFloat = layoutVideoFloat;
    this.tvConfirmButton = tvConfirmButton;
    this.tvCountDown = tvCountDown;
    this.tvNewbieCountdown = tvNewbieCountdown;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent; the returned root has no parent layout params until
    // the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself, so bind always receives this layout's top
    // view and not the parent.
    View root = inflater.inflate(R.layout.app_activity_main, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labeled block means a lookup returned null; on success the block ends
    // with a return, so control reaches the throw only after a break.
    missingId: {
      id = R.id.bottom_bar;
      // Lookups start from rootView's children, so an id set on rootView itself would not be
      // matched.
      AppBottomBar bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.include_bottom_float;
      // The include's root is fetched as a plain View and only then handed to the nested binding,
      // so this null check covers the include itself and not the views inside it.
      View includeBottomFloat = ViewBindings.findChildViewById(rootView, id);
      if (includeBottomFloat == null) {
        break missingId;
      }
      // Runs before the remaining lookups; an exception from the nested bind propagates unchanged
      // and hides any later missing id.
      AppLayoutHomeBottomFloatBinding binding_includeBottomFloat = AppLayoutHomeBottomFloatBinding.bind(includeBottomFloat);

      id = R.id.include_promotion_bar;
      View includePromotionBar = ViewBindings.findChildViewById(rootView, id);
      if (includePromotionBar == null) {
        break missingId;
      }
      AppLayoutHomePromotionBarBinding binding_includePromotionBar = AppLayoutHomePromotionBarBinding.bind(includePromotionBar);

      id = R.id.iv_banner_float;
      ImageView ivBannerFloat = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerFloat == null) {
        break missingId;
      }

      id = R.id.iv_banner_float_close;
      ImageView ivBannerFloatClose = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerFloatClose == null) {
        break missingId;
      }

      id = R.id.iv_newbie_float;
      ImageView ivNewbieFloat = ViewBindings.findChildViewById(rootView, id);
      if (ivNewbieFloat == null) {
        break missingId;
      }

      id = R.id.iv_newbie_float_close;
      ImageView ivNewbieFloatClose = ViewBindings.findChildViewById(rootView, id);
      if (ivNewbieFloatClose == null) {
        break missingId;
      }

      // This id and the next are written in mixed case, while the matching layout id is
      // layout_not_login_float; each spelling must match the layout XML exactly or the lookup
      // returns null.
      id = R.id.iv_notLogin_close;
      ImageView ivNotLoginClose = ViewBindings.findChildViewById(rootView, id);
      if (ivNotLoginClose == null) {
        break missingId;
      }

      id = R.id.iv_notLogin_float;
      ImageView ivNotLoginFloat = ViewBindings.findChildViewById(rootView, id);
      if (ivNotLoginFloat == null) {
        break missingId;
      }

      id = R.id.iv_splash_ad;
      ImageView ivSplashAd = ViewBindings.findChildViewById(rootView, id);
      if (ivSplashAd == null) {
        break missingId;
      }

      id = R.id.iv_splash_blur;
      ImageView ivSplashBlur = ViewBindings.findChildViewById(rootView, id);
      if (ivSplashBlur == null) {
        break missingId;
      }

      id = R.id.iv_video_float;
      ImageView ivVideoFloat = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoFloat == null) {
        break missingId;
      }

      id = R.id.iv_video_float_close;
      ImageView ivVideoFloatClose = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoFloatClose == null) {
        break missingId;
      }

      id = R.id.layout_activity_float;
      RelativeLayout layoutActivityFloat = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityFloat == null) {
        break missingId;
      }

      id = R.id.layout_banner_float;
      RelativeLayout layoutBannerFloat = ViewBindings.findChildViewById(rootView, id);
      if (layoutBannerFloat == null) {
        break missingId;
      }

      id = R.id.layout_float_container;
      RelativeLayout layoutFloatContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutFloatContainer == null) {
        break missingId;
      }

      id = R.id.layout_newbie_float;
      RelativeLayout layoutNewbieFloat = ViewBindings.findChildViewById(rootView, id);
      if (layoutNewbieFloat == null) {
        break missingId;
      }

      id = R.id.layout_not_login_float;
      RelativeLayout layoutNotLoginFloat = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotLoginFloat == null) {
        break missingId;
      }

      id = R.id.layout_splash;
      RelativeLayout layoutSplash = ViewBindings.findChildViewById(rootView, id);
      if (layoutSplash == null) {
        break missingId;
      }

      id = R.id.layout_splash_ad;
      RelativeLayout layoutSplashAd = ViewBindings.findChildViewById(rootView, id);
      if (layoutSplashAd == null) {
        break missingId;
      }

      id = R.id.layout_video_float;
      RelativeLayout layoutVideoFloat = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoFloat == null) {
        break missingId;
      }

      id = R.id.tv_confirm_button;
      TextView tvConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmButton == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_newbie_countdown;
      TextView tvNewbieCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvNewbieCountdown == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only once all twenty-five views are found; a different
      // root type throws ClassCastException here.
      return new AppActivityMainBinding((RelativeLayout) rootView, bottomBar, binding_includeBottomFloat, binding_includePromotionBar, ivBannerFloat, ivBannerFloatClose, ivNewbieFloat, ivNewbieFloatClose, ivNotLoginClose, ivNotLoginFloat, ivSplashAd, ivSplashBlur, ivVideoFloat, ivVideoFloatClose, layoutActivityFloat, layoutBannerFloat, layoutFloatContainer, layoutNewbieFloat, layoutNotLoginFloat, layoutSplash, layoutSplashAd, layoutVideoFloat, tvConfirmButton, tvCountDown, tvNewbieCountdown, viewPager);
    }
    // Example: if include_promotion_bar is absent, bottom_bar and include_bottom_float have
    // already succeeded, the break leaves id at R.id.include_promotion_bar, and its resource name
    // ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
