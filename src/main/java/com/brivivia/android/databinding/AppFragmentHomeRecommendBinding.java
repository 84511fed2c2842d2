/*
 * Binds the recommend-tab layout, rooted at a SmartRefreshLayout that contains a header, a card
 * container, a scroll view, a status frame and a bottom text. inflate creates the tree and bind
 * looks up five children, casting the root only once all of them exist. With a private
 * constructor, bind is the sole way to create an instance, and a missing child ends in an
 * exception instead of a partial holder.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.android.ui2.home.widget.StateListenerNestedScrollView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the views of R.layout.app_fragment_home_recommend by id.
 */
public final class AppFragmentHomeRecommendBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. bind stores the same view in refreshLayout.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView bottomView;

  @NonNull
  public final LinearLayout cardContainer;

  @NonNull
  public final LinearLayout headerView;

  @NonNull
  public final StateListenerNestedScrollView scrollView;

  @NonNull
  public final FrameLayout statusView;

  /**
   * Private, so every instance comes from bind after its lookups have passed.
   */
  private AppFragmentHomeRecommendBinding(@NonNull SmartRefreshLayout rootView, @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView bottomView, @NonNull LinearLayout cardContainer, @NonNull LinearLayout headerView, @NonNull StateListenerNestedScrollView scrollView, @NonNull FrameLayout statusView) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.bottomView = bottomView;
    this.cardContainer = cardContainer;
    this.headerView = headerView;
    this.scrollView = scrollView;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppFragmentHomeRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFragmentHomeRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here and is attached to just when attachToParent
    // is true, in which case it must be non-null.
    View root = inflater.inflate(R.layout.app_fragment_home_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFragmentHomeRecommendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order is bottom, card container, header, scroll view and status. For example, if
      // header_view and status_view are both missing, the break happens at header_view, so that is
      // the id reported.
      id = R.id.bottom_view;
      TextView bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.card_container;
      LinearLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.header_view;
      LinearLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      StateListenerNestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.status_view;
      FrameLayout statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      // The root acts as the refresh layout itself, so refreshLayout and rootView end up as one
      // reference. A root of another type throws ClassCastException here.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      return new AppFragmentHomeRecommendBinding((SmartRefreshLayout) rootView, refreshLayout, bottomView, cardContainer, headerView, scrollView, statusView);
    }
    // The message holds the resource name from getResourceName, not the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
