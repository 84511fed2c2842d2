/*
 * Binds the account trade center fragment layout. inflate builds the tree and passes its root to
 * bind. bind looks up 23 required children by id, stops at the first missing one, and otherwise
 * hands everything to the constructor. The constructor fills the primary fields and then a second
 * set of alias fields that point at the same view objects. Because every reference is final and
 * set once, a binding stays tied to the one tree it was built from.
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
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.AutoFitLayout;

public final class AppFragmentAccountTradeCenterBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivEntranceTrade;

  @NonNull
  public final ImageView ivEntranceTradeCheap;

  @NonNull
  public final ImageView ivEntranceTradeRecord;

  @NonNull
  public final ImageView ivEntranceTradeRecycle;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final RelativeLayout layoutContentRoot;

  @NonNull
  public final LinearLayout layoutDesc;

  @NonNull
  public final RelativeLayout layoutEntrance1;

  @NonNull
  public final RelativeLayout layoutEntrances;

  /**
   * Typed as plain View, so any view class carrying this id is accepted and callers get only View
   * methods without a cast.
   */
  @NonNull
  public final View layoutError;

  @NonNull
  public final LinearLayout layoutTitleBar;

  @NonNull
  public final AutoFitLayout layoutTopBackground;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Always the same object as rootView when built through bind, because bind casts the root itself
   * into this slot rather than looking up a child.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvMineTitle;

  @NonNull
  public final TextView tvPlatformDesc;

  @NonNull
  public final TextView tvPlatformTitle;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvWhatIsTradeDesc;

  @NonNull
  public final TextView tvWhatIsTradeTitle;

  @NonNull
  public final View viewDividerTitleBar;

  /**
   * Like layoutError, held as a plain View, so its concrete class is never checked.
   */
  @NonNull
  public final View viewStatus;


  /** Names the screen that uses this binding gives to the views above. */
  public final ImageView backgroundImage;
  public final RelativeLayout entrancesLayout;
  public final View errorView;
  public final TextView platformDescText;
  public final TextView platformTitleText;
  public final NestedScrollView scrollView;
  public final View statusView;
  public final TextView tipsText;
  public final ImageView tradeEntryImage;
  public final ImageView tradeRecordImage;
  public final ImageView tradeCheapImage;
  public final ImageView tradeRecycleImage;
  public final TextView whatIsTradeTitleText;
  public final TextView whatIsTradeDescText;

  /**
   * The parameters follow the field order, and bind calls this positionally with six TextView and
   * five ImageView arguments, so swapping two of the same type still compiles but puts the wrong
   * view in a field; a new view must be inserted at the same position here and in that call.
   */
  public AppFragmentAccountTradeCenterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBackground, @NonNull ImageView ivEntranceTrade,
      @NonNull ImageView ivEntranceTradeCheap, @NonNull ImageView ivEntranceTradeRecord,
      @NonNull ImageView ivEntranceTradeRecycle, @NonNull LinearLayout layoutContent,
      @NonNull RelativeLayout layoutContentRoot, @NonNull LinearLayout layoutDesc,
      @NonNull RelativeLayout layoutEntrance1, @NonNull RelativeLayout layoutEntrances,
      @NonNull View layoutError, @NonNull LinearLayout layoutTitleBar,
      @NonNull AutoFitLayout layoutTopBackground, @NonNull NestedScrollView nestedScrollView,
      @NonNull RelativeLayout rootLayout, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvMineTitle, @NonNull TextView tvPlatformDesc,
      @NonNull TextView tvPlatformTitle, @NonNull TextView tvTips,
      @NonNull TextView tvWhatIsTradeDesc, @NonNull TextView tvWhatIsTradeTitle,
      @NonNull View viewDividerTitleBar, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.ivEntranceTrade = ivEntranceTrade;
    this.ivEntranceTradeCheap = ivEntranceTradeCheap;
    this.ivEntranceTradeRecord = ivEntranceTradeRecord;
    this.ivEntranceTradeRecycle = ivEntranceTradeRecycle;
    this.layoutContent = layoutContent;
    this.layoutContentRoot = layoutContentRoot;
    this.layoutDesc = layoutDesc;
    this.layoutEntrance1 = layoutEntrance1;
    this.layoutEntrances = layoutEntrances;
    this.layoutError = layoutError;
    this.layoutTitleBar = layoutTitleBar;
    this.layoutTopBackground = layoutTopBackground;
    this.nestedScrollView = nestedScrollView;
    this.rootLayout = rootLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvMineTitle = tvMineTitle;
    this.tvPlatformDesc = tvPlatformDesc;
    this.tvPlatformTitle = tvPlatformTitle;
    this.tvTips = tvTips;
    this.tvWhatIsTradeDesc = tvWhatIsTradeDesc;
    this.tvWhatIsTradeTitle = tvWhatIsTradeTitle;
    this.viewDividerTitleBar = viewDividerTitleBar;
    this.viewStatus = viewStatus;
    // Each alias is filled from the same parameter as its primary field, so the two names share
    // one widget; scrollView and nestedScrollView, for example, are one NestedScrollView, and
    // changing it through either name changes both.
    this.backgroundImage = ivBackground;
    this.entrancesLayout = layoutEntrances;
    this.errorView = layoutError;
    this.platformDescText = tvPlatformDesc;
    this.platformTitleText = tvPlatformTitle;
    this.scrollView = nestedScrollView;
    this.statusView = viewStatus;
    this.tipsText = tvTips;
    this.tradeEntryImage = ivEntranceTrade;
    this.tradeRecordImage = ivEntranceTradeRecord;
    this.tradeCheapImage = ivEntranceTradeCheap;
    this.tradeRecycleImage = ivEntranceTradeRecycle;
    this.whatIsTradeTitleText = tvWhatIsTradeTitle;
    this.whatIsTradeDescText = tvWhatIsTradeDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppFragmentAccountTradeCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFragmentAccountTradeCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params because attach is false; the manual addView below
    // keeps root as this layout's own top view, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.app_fragment_account_trade_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFragmentAccountTradeCenterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks to the throw after this block with id still holding the failing id;
    // the order below decides which one is reported when several are absent.
    missingId: {
      id = R.id.iv_background;
      // findChildViewById is generic, so a view with this id but another class fails with
      // ClassCastException at this assignment instead of taking the missing-view path.
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_entrance_trade;
      ImageView ivEntranceTrade = ViewBindings.findChildViewById(rootView, id);
      if (ivEntranceTrade == null) {
        break missingId;
      }

      id = R.id.iv_entrance_trade_cheap;
      ImageView ivEntranceTradeCheap = ViewBindings.findChildViewById(rootView, id);
      if (ivEntranceTradeCheap == null) {
        break missingId;
      }

      id = R.id.iv_entrance_trade_record;
      ImageView ivEntranceTradeRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivEntranceTradeRecord == null) {
        break missingId;
      }

      id = R.id.iv_entrance_trade_recycle;
      ImageView ivEntranceTradeRecycle = ViewBindings.findChildViewById(rootView, id);
      if (ivEntranceTradeRecycle == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_content_root;
      RelativeLayout layoutContentRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutContentRoot == null) {
        break missingId;
      }

      id = R.id.layout_desc;
      LinearLayout layoutDesc = ViewBindings.findChildViewById(rootView, id);
      if (layoutDesc == null) {
        break missingId;
      }

      id = R.id.layout_entrance_1;
      RelativeLayout layoutEntrance1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutEntrance1 == null) {
        break missingId;
      }

      id = R.id.layout_entrances;
      RelativeLayout layoutEntrances = ViewBindings.findChildViewById(rootView, id);
      if (layoutEntrances == null) {
        break missingId;
      }

      // Assigned to View, so no class cast can fail here; only absence is checked.
      id = R.id.layout_error;
      View layoutError = ViewBindings.findChildViewById(rootView, id);
      if (layoutError == null) {
        break missingId;
      }

      id = R.id.layout_title_bar;
      LinearLayout layoutTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleBar == null) {
        break missingId;
      }

      id = R.id.layout_top_background;
      AutoFitLayout layoutTopBackground = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopBackground == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // The root is taken by cast and not by id, because findChildViewById searches only within
      // the root's children; there is no null check, and a root that is not a RelativeLayout
      // throws ClassCastException.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_mine_title;
      TextView tvMineTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMineTitle == null) {
        break missingId;
      }

      id = R.id.tv_platform_desc;
      TextView tvPlatformDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatformDesc == null) {
        break missingId;
      }

      id = R.id.tv_platform_title;
      TextView tvPlatformTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatformTitle == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_what_is_trade_desc;
      TextView tvWhatIsTradeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatIsTradeDesc == null) {
        break missingId;
      }

      id = R.id.tv_what_is_trade_title;
      TextView tvWhatIsTradeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatIsTradeTitle == null) {
        break missingId;
      }

      id = R.id.view_divider_title_bar;
      View viewDividerTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerTitleBar == null) {
        break missingId;
      }

      id = R.id.view_status;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // The root goes in both as rootView and, through rootLayout, as a second argument, so those
      // two fields hold the same object.
      return new AppFragmentAccountTradeCenterBinding((RelativeLayout) rootView, ivBackground,
          ivEntranceTrade, ivEntranceTradeCheap, ivEntranceTradeRecord, ivEntranceTradeRecycle,
          layoutContent, layoutContentRoot, layoutDesc, layoutEntrance1, layoutEntrances,
          layoutError, layoutTitleBar, layoutTopBackground, nestedScrollView, rootLayout,
          swipeRefreshLayout, tvMineTitle, tvPlatformDesc, tvPlatformTitle, tvTips,
          tvWhatIsTradeDesc, tvWhatIsTradeTitle, viewDividerTitleBar, viewStatus);
    }
    // Converts the failing numeric id into its resource name so the exception message identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
