/*
 * Binds the card-based home fragment layout, whose root is a SwipeRefreshLayout holding a scroll
 * view, card and content containers, a two-text footer and a status frame. inflate creates the
 * tree and bind resolves seven children in a fixed order, stopping at the first one that is
 * missing. The constructor is private, so bind is the only way to get an instance, and it casts
 * the root only after every child has been found.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.android.ui2.home.widget.StateListenerNestedScrollView;

/**
 * Holds the views of R.layout.app_fragment_home_base_cardview by id.
 */
public final class AppFragmentHomeBaseCardviewBinding implements ViewBinding {
  /**
   * Private and returned by getRoot. bind passes this same object as swipeRefreshLayout, so both
   * fields refer to one view.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final LinearLayout layoutCards;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutFooter;

  @NonNull
  public final TextView layoutFooterDefault;

  @NonNull
  public final TextView layoutFooterDiscount;

  @NonNull
  public final FrameLayout layoutStatus;

  @NonNull
  public final StateListenerNestedScrollView scrollView;

  /**
   * Private, so no instance can exist without going through bind and its checks.
   */
  private AppFragmentHomeBaseCardviewBinding(@NonNull SwipeRefreshLayout rootView, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull LinearLayout layoutCards, @NonNull LinearLayout layoutContent, @NonNull LinearLayout layoutFooter, @NonNull TextView layoutFooterDefault, @NonNull TextView layoutFooterDiscount, @NonNull FrameLayout layoutStatus, @NonNull StateListenerNestedScrollView scrollView) {
    this.rootView = rootView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.layoutCards = layoutCards;
    this.layoutContent = layoutContent;
    this.layoutFooter = layoutFooter;
    this.layoutFooterDefault = layoutFooterDefault;
    this.layoutFooterDiscount = layoutFooterDiscount;
    this.layoutStatus = layoutStatus;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppFragmentHomeBaseCardviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFragmentHomeBaseCardviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because it is used both for layout
    // params here and for addView below.
    View root = inflater.inflate(R.layout.app_fragment_home_base_cardview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFragmentHomeBaseCardviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order: cards, content, footer, footer_default, footer_discount,
      // status, scroll_view. If only layout_footer is missing, id holds R.id.layout_footer at the
      // break, and the message names that view even when later ones are missing too.
      id = R.id.layout_cards;
      LinearLayout layoutCards = ViewBindings.findChildViewById(rootView, id);
      if (layoutCards == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_footer;
      LinearLayout layoutFooter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFooter == null) {
        break missingId;
      }

      id = R.id.layout_footer_default;
      TextView layoutFooterDefault = ViewBindings.findChildViewById(rootView, id);
      if (layoutFooterDefault == null) {
        break missingId;
      }

      id = R.id.layout_footer_discount;
      TextView layoutFooterDiscount = ViewBindings.findChildViewById(rootView, id);
      if (layoutFooterDiscount == null) {
        break missingId;
      }

      id = R.id.layout_status;
      FrameLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      StateListenerNestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The root itself serves as the refresh layout, so this cast and the one in the constructor
      // call give the same reference. A root of another type throws ClassCastException here, after
      // all seven lookups have succeeded.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new AppFragmentHomeBaseCardviewBinding((SwipeRefreshLayout) rootView, swipeRefreshLayout, layoutCards, layoutContent, layoutFooter, layoutFooterDefault, layoutFooterDiscount, layoutStatus, scrollView);
    }
    // Only the first missing id is reported, because the break leaves the block at the first
    // failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
