/*
 * Exposes the common title bar's views: back button, title text, submit button, service icon, and
 * the gift group with its icon and red dot. inflate inflates app_view_title_bar and passes the
 * root to bind, which finds eight children by id and builds the binding, or throws naming the
 * first id it cannot find. layoutTitleBar is not looked up: bind passes the root itself for it, so
 * it and rootView hold the same view.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;

import com.brivivia.sdk.ui.widget.button.AlphaImageView;

/**
 * Views of app_view_title_bar: the common title bar (layoutTitleBar is the bar itself).
 */
public final class AppViewTitleBarBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Of the sdk's AlphaImageView class; the view with this id must be of that class, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AlphaImageView btnTitlebarBack;

  @NonNull
  public final ImageView ivTitleGift;

  @NonNull
  public final ImageView ivTitleService;

  @NonNull
  public final RelativeLayout layoutTitleGift;

  /**
   * The same object as rootView when built by bind; a caller of the public constructor may pass a
   * different layout.
   */
  @NonNull
  public final RelativeLayout layoutTitleBar;

  @NonNull
  public final TextView tvTitleBack;

  /**
   * Typed Button, so the view with id tv_title_text_submit must be a Button or a subclass of it.
   */
  @NonNull
  public final Button tvTitleTextSubmit;

  @NonNull
  public final TextView tvTitlebarName;

  @NonNull
  public final View viewTitleGiftRedDot;

  public AppViewTitleBarBinding(@NonNull RelativeLayout rootView,
      @NonNull AlphaImageView btnTitlebarBack, @NonNull ImageView ivTitleGift,
      @NonNull ImageView ivTitleService, @NonNull RelativeLayout layoutTitleGift,
      @NonNull RelativeLayout layoutTitleBar, @NonNull TextView tvTitleBack,
      @NonNull Button tvTitleTextSubmit, @NonNull TextView tvTitlebarName,
      @NonNull View viewTitleGiftRedDot) {
    this.rootView = rootView;
    this.btnTitlebarBack = btnTitlebarBack;
    this.ivTitleGift = ivTitleGift;
    this.ivTitleService = ivTitleService;
    this.layoutTitleGift = layoutTitleGift;
    this.layoutTitleBar = layoutTitleBar;
    this.tvTitleBack = tvTitleBack;
    this.tvTitleTextSubmit = tvTitleTextSubmit;
    this.tvTitlebarName = tvTitlebarName;
    this.viewTitleGiftRedDot = viewTitleGiftRedDot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppViewTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppViewTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below so the inflater returns the bar's own root, which bind
    // casts to RelativeLayout; attaching with a null parent throws.
    View root = inflater.inflate(R.layout.app_view_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppViewTitleBarBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break leaves behind the id of the missing view for the
    // message below.
    missingId: {
      id = R.id.btn_titlebar_back;
      AlphaImageView btnTitlebarBack = ViewBindings.findChildViewById(rootView, id);
      if (btnTitlebarBack == null) {
        break missingId;
      }

      id = R.id.iv_title_gift;
      ImageView ivTitleGift = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleGift == null) {
        break missingId;
      }

      id = R.id.iv_title_service;
      ImageView ivTitleService = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleService == null) {
        break missingId;
      }

      id = R.id.layout_title_gift;
      RelativeLayout layoutTitleGift = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleGift == null) {
        break missingId;
      }

      id = R.id.tv_title_back;
      TextView tvTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBack == null) {
        break missingId;
      }

      id = R.id.tv_title_text_submit;
      Button tvTitleTextSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTextSubmit == null) {
        break missingId;
      }

      id = R.id.tv_titlebar_name;
      TextView tvTitlebarName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlebarName == null) {
        break missingId;
      }

      id = R.id.view_title_gift_red_dot;
      View viewTitleGiftRedDot = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleGiftRedDot == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as layoutTitleBar; the cast throws if
      // the layout's root is not a RelativeLayout.
      return new AppViewTitleBarBinding((RelativeLayout) rootView, btnTitlebarBack, ivTitleGift,
      ivTitleService, layoutTitleGift, (RelativeLayout) rootView, tvTitleBack, tvTitleTextSubmit,
      tvTitlebarName, viewTitleGiftRedDot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
