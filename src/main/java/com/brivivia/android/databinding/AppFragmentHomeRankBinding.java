/*
 * Binds the home rank fragment layout. inflate builds the tree and passes its root to bind. bind
 * finds nine required children by id, throws at the first one missing, and hands the rest to the
 * constructor. Several field names differ from the ids and local names in bind; for example,
 * ll_content becomes contentLl and view_scroll becomes rootLayout. Follow the constructor's
 * argument positions, not the names, to see which view lands in which field.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaRelativeLayout;

public final class AppFragmentHomeRankBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView classRv;

  @NonNull
  public final LinearLayout contentLl;

  @NonNull
  public final RecyclerView gameListRv;

  @NonNull
  public final ImageView ivMoreClass;

  @NonNull
  public final LinearLayout llRankClass;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final AlphaRelativeLayout rlShowMoreClass;

  /**
   * Despite its name, this is not the layout root: it holds the NestedScrollView found under
   * view_scroll, while the actual root is rootView.
   */
  @NonNull
  public final NestedScrollView rootLayout;

  @NonNull
  public final RecyclerView rvTitleTabs;

  /**
   * The parameter order differs from the field order and follows bind's lookup order. The three
   * RecyclerView parameters are adjacent and share a type, so their positions alone send rv_class
   * to classRv, rv_games to gameListRv and rv_titles_tab to rvTitleTabs.
   */
  public AppFragmentHomeRankBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivMoreClass, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull LinearLayout contentLl, @NonNull LinearLayout llRankClass,
      @NonNull AlphaRelativeLayout rlShowMoreClass, @NonNull RecyclerView classRv,
      @NonNull RecyclerView gameListRv, @NonNull RecyclerView rvTitleTabs,
      @NonNull NestedScrollView rootLayout) {
    this.rootView = rootView;
    this.classRv = classRv;
    this.contentLl = contentLl;
    this.gameListRv = gameListRv;
    this.ivMoreClass = ivMoreClass;
    this.llRankClass = llRankClass;
    this.refreshLayout = refreshLayout;
    this.rlShowMoreClass = rlShowMoreClass;
    this.rootLayout = rootLayout;
    this.rvTitleTabs = rvTitleTabs;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppFragmentHomeRankBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFragmentHomeRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the manual addView keeps root as this layout's top
    // view, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.app_fragment_home_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFragmentHomeRankBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks to the throw below with id holding the failing id; iv_more_class is
    // checked first, so it is reported if several are missing.
    missingId: {
      id = R.id.iv_more_class;
      ImageView ivMoreClass = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreClass == null) {
        break missingId;
      }

      id = R.id.layout_refresh;
      // A view with this id but another class throws ClassCastException at this assignment instead
      // of taking the missing-view path.
      SwipeRefreshLayout layoutRefresh = ViewBindings.findChildViewById(rootView, id);
      if (layoutRefresh == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_rank_class;
      LinearLayout llRankClass = ViewBindings.findChildViewById(rootView, id);
      if (llRankClass == null) {
        break missingId;
      }

      id = R.id.rl_show_more_class;
      AlphaRelativeLayout rlShowMoreClass = ViewBindings.findChildViewById(rootView, id);
      if (rlShowMoreClass == null) {
        break missingId;
      }

      id = R.id.rv_class;
      RecyclerView rvClass = ViewBindings.findChildViewById(rootView, id);
      if (rvClass == null) {
        break missingId;
      }

      id = R.id.rv_games;
      RecyclerView rvGames = ViewBindings.findChildViewById(rootView, id);
      if (rvGames == null) {
        break missingId;
      }

      id = R.id.rv_titles_tab;
      RecyclerView rvTitlesTab = ViewBindings.findChildViewById(rootView, id);
      if (rvTitlesTab == null) {
        break missingId;
      }

      id = R.id.view_scroll;
      NestedScrollView viewScroll = ViewBindings.findChildViewById(rootView, id);
      if (viewScroll == null) {
        break missingId;
      }

      // Arguments map by position: layoutRefresh to refreshLayout, llContent to contentLl, rvClass
      // to classRv, rvGames to gameListRv and viewScroll to rootLayout. The root cast throws
      // ClassCastException if the root is not a RelativeLayout.
      return new AppFragmentHomeRankBinding((RelativeLayout) rootView, ivMoreClass, layoutRefresh,
          llContent, llRankClass, rlShowMoreClass, rvClass, rvGames, rvTitlesTab, viewScroll);
    }
    // Converts the failing numeric id into its resource name so the message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
