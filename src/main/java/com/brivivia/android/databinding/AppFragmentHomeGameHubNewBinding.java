/*
 * Binds the game hub fragment layout, a RelativeLayout that holds a title bar with an arrow and
 * search box, two class RecyclerViews, a status frame and plain background and status-bar views.
 * inflate only creates the tree, and bind first casts the root and then looks up eleven children
 * in sequence. Any lookup that comes back null aborts the whole bind with an exception that names
 * that id. The constructor is public and stores exactly what it is given.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;

/**
 * Views of app_fragment_home_game_hub_new (the game hub tab): title bar with the class arrow and
 * the search box, the horizontal and vertical class bars and the list area.
 */
public final class AppFragmentHomeGameHubNewBinding implements ViewBinding {
  /**
   * The top of the inflated tree, returned by getRoot.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * bind sets this to the same object as rootView, by casting the root, not by looking up a child
   * id.
   */
  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final ImageView ivTitleArrow;

  @NonNull
  public final LinearLayout layoutHorClass;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final FrameLayout layoutStatus;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final RelativeLayout layoutTitleBar;

  @NonNull
  public final RecyclerView recyclerViewHorClass;

  @NonNull
  public final RecyclerView recyclerViewVerClass;

  @NonNull
  public final TextView tvSearchHint;

  /**
   * Typed only as View, so callers get no subclass methods without a cast of their own.
   */
  @NonNull
  public final View viewListBg;

  @NonNull
  public final View viewStatusBar;

  public AppFragmentHomeGameHubNewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutRoot, @NonNull ImageView ivTitleArrow,
      @NonNull LinearLayout layoutHorClass, @NonNull LinearLayout layoutSearch,
      @NonNull FrameLayout layoutStatus, @NonNull LinearLayout layoutTitle,
      @NonNull RelativeLayout layoutTitleBar, @NonNull RecyclerView recyclerViewHorClass,
      @NonNull RecyclerView recyclerViewVerClass, @NonNull TextView tvSearchHint,
      @NonNull View viewListBg, @NonNull View viewStatusBar) {
    this.rootView = rootView;
    this.layoutRoot = layoutRoot;
    this.ivTitleArrow = ivTitleArrow;
    this.layoutHorClass = layoutHorClass;
    this.layoutSearch = layoutSearch;
    this.layoutStatus = layoutStatus;
    this.layoutTitle = layoutTitle;
    this.layoutTitleBar = layoutTitleBar;
    this.recyclerViewHorClass = recyclerViewHorClass;
    this.recyclerViewVerClass = recyclerViewVerClass;
    this.tvSearchHint = tvSearchHint;
    this.viewListBg = viewListBg;
    this.viewStatusBar = viewStatusBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppFragmentHomeGameHubNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFragmentHomeGameHubNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept separate from inflating, and parent must be non-null when attachToParent
    // is true because addView is called on it.
    View root = inflater.inflate(R.layout.app_fragment_home_game_hub_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFragmentHomeGameHubNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException before any id is checked.
      RelativeLayout layoutRoot = (RelativeLayout) rootView;

      // Lookups go from the title arrow through to the status-bar view in the order the fields are
      // declared, after layoutRoot. The first null decides which id the exception reports.
      id = R.id.iv_title_arrow;
      ImageView ivTitleArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleArrow == null) {
        break missingId;
      }

      id = R.id.layout_hor_class;
      LinearLayout layoutHorClass = ViewBindings.findChildViewById(rootView, id);
      if (layoutHorClass == null) {
        break missingId;
      }

      id = R.id.layout_search;
      LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.layout_status;
      FrameLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.layout_title_bar;
      RelativeLayout layoutTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleBar == null) {
        break missingId;
      }

      // The horizontal and vertical class lists are looked up under separate ids, so each must
      // exist on its own for bind to succeed.
      id = R.id.recycler_view_hor_class;
      RecyclerView recyclerViewHorClass = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHorClass == null) {
        break missingId;
      }

      id = R.id.recycler_view_ver_class;
      RecyclerView recyclerViewVerClass = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewVerClass == null) {
        break missingId;
      }

      id = R.id.tv_search_hint;
      TextView tvSearchHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchHint == null) {
        break missingId;
      }

      id = R.id.view_list_bg;
      View viewListBg = ViewBindings.findChildViewById(rootView, id);
      if (viewListBg == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the constructor means all eleven children were found.
      id = R.id.view_status_bar;
      View viewStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBar == null) {
        break missingId;
      }

      // rootView is cast a second time here, and the result is the same object as layoutRoot.
      return new AppFragmentHomeGameHubNewBinding((RelativeLayout) rootView, layoutRoot,
          ivTitleArrow, layoutHorClass, layoutSearch, layoutStatus, layoutTitle,
          layoutTitleBar, recyclerViewHorClass, recyclerViewVerClass, tvSearchHint,
          viewListBg, viewStatusBar);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
