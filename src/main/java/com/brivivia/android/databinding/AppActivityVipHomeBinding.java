/*
 * Maps the views of the app_activity_vip_home layout to typed, final fields so a screen can reach
 * them without repeated id lookups. A caller either inflates the layout through one of the two
 * inflate methods or hands an already inflated tree to bind; both paths end in bind. bind looks up
 * each required child by id, stops at the first one it cannot find and throws, and otherwise
 * passes every view to the constructor. The constructor stores each view a second time under
 * another name where one exists, so both field groups point at the same objects, and it looks up
 * four more views directly on the root that may come back null. The two nested card layouts are
 * wrapped in their own binding classes rather than exposed as plain views.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.GradientTextView;
import com.brivivia.android.ui2.vip.widget.RoundedCornerLayout;
import com.brivivia.android.ui2.vip.widget.VipEquityEntranceView;
import com.brivivia.android.ui2.vip.widget.VipGoodsHView;
import com.brivivia.sdk.ui.widget.button.AlphaButton;
import com.brivivia.sdk.ui.widget.button.AlphaImageView;

/**
 * A view binding class for the layout file: app_activity_vip_home.xml
 */
public final class AppActivityVipHomeBinding implements ViewBinding {
  /**
   * The top view of the bound tree. bind casts whatever root it is given to RelativeLayout, so a
   * tree whose top view is some other type fails there with ClassCastException before this field
   * is ever set.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final AlphaButton btnSubmitBottom;

  @NonNull
  public final AlphaImageView btnTitlebarBack;

  @NonNull
  public final VipEquityEntranceView equityEntranceView;

  @NonNull
  public final ImageView ivReturnLeftIcon;

  @NonNull
  public final ImageView ivReturnLeftIcon1;

  @NonNull
  public final ImageView ivReturnLeftIcon2;

  @NonNull
  public final ImageView ivReturnRightIcon;

  @NonNull
  public final ImageView ivReturnRightIcon1;

  @NonNull
  public final ImageView ivReturnRightIcon2;

  @NonNull
  public final ImageView ivSupportGameRight;

  @NonNull
  public final ImageView ivTabNormalVip;

  @NonNull
  public final ImageView ivTabSuperVip;

  @NonNull
  public final ImageView ivVipComparisonRightArrow;

  @NonNull
  public final ImageView ivVipHomeNormalVipTabBottom;

  @NonNull
  public final ImageView ivVipHomeSuperVipTabBottom;

  @NonNull
  public final ImageView ivVipTitleDesc;

  @NonNull
  public final ImageView ivVipTitleRecord;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutContent;

  /**
   * Not a raw view but the binding of a nested layout. bind finds the included view by id and
   * wraps it with AppLayoutVipCardviewBinding.bind, so its children are reached through that
   * object's own fields.
   */
  @NonNull
  public final AppLayoutVipCardviewBinding layoutNormalVip;

  @NonNull
  public final LinearLayout layoutSuperTableContentView;

  /**
   * Same wrapping as layoutNormalVip, but through AppLayoutSuperVipCardviewBinding for the second
   * card.
   */
  @NonNull
  public final AppLayoutSuperVipCardviewBinding layoutSuperVip;

  @NonNull
  public final RelativeLayout layoutSuperVipComTable;

  @NonNull
  public final LinearLayout layoutTabNormalVip;

  @NonNull
  public final LinearLayout layoutTabSuperVip;

  @NonNull
  public final LinearLayout layoutTableContentView;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final RelativeLayout layoutTitlebar;

  @NonNull
  public final LinearLayout layoutVipContent;

  @NonNull
  public final RoundedCornerLayout layoutVipTableClipRound;

  @NonNull
  public final LinearLayout llEquity;

  @NonNull
  public final LinearLayout llReturnInfo;

  @NonNull
  public final LinearLayout llReturnLeft;

  @NonNull
  public final LinearLayout llReturnRight;

  @NonNull
  public final FrameLayout llTableTitle;

  @NonNull
  public final LinearLayout llVipComparisonTitle;

  @NonNull
  public final LinearLayout llVipTitleDesc;

  @NonNull
  public final LinearLayout llVipTitleRecord;

  @NonNull
  public final RoundedCornerLayout rclTableSuperTitle;

  @NonNull
  public final RoundedCornerLayout rclTableTitle;

  @NonNull
  public final RelativeLayout rlEquityTitle;

  @NonNull
  public final RelativeLayout rlSupportGame;

  @NonNull
  public final RelativeLayout rlTab;

  @NonNull
  public final RelativeLayout rlVipFirstTips;

  @NonNull
  public final RoundedCornerLayout roundCornerLayoutSuperVip;

  /**
   * This class sets no adapter or layout manager on this RecyclerView. Whatever configures it does
   * so through this field or through its second name, rvCompare.
   */
  @NonNull
  public final RecyclerView rvSuperVipComparisonTable;

  @NonNull
  public final TextView tvEquityDesc;

  @NonNull
  public final GradientTextView tvEquityTitle;

  @NonNull
  public final GradientTextView tvNormalTabDesc;

  @NonNull
  public final GradientTextView tvNormalTabTitle;

  @NonNull
  public final TextView tvReturnLeftDesc;

  @NonNull
  public final TextView tvReturnLeftTitle;

  @NonNull
  public final TextView tvReturnRightDesc;

  @NonNull
  public final TextView tvReturnRightTitle;

  @NonNull
  public final GradientTextView tvSuperTabDesc;

  @NonNull
  public final TextView tvSuperTabTips;

  @NonNull
  public final GradientTextView tvSuperTabTitle;

  @NonNull
  public final TextView tvSuperVipComparisonTitle;

  @NonNull
  public final TextView tvSupportGameRight;

  @NonNull
  public final TextView tvTitlebarName;

  @NonNull
  public final TextView tvVipFirstTips;

  @NonNull
  public final TextView tvVipTitleDesc;

  @NonNull
  public final TextView tvVipTitleRecord;

  @NonNull
  public final NestedScrollView viewScroll;

  @NonNull
  public final View viewStatus;

  @NonNull
  public final VipGoodsHView vipGoodsView;

  /** Names the screen that uses this binding gives to the views above. */
  public final NestedScrollView scrollView;
  /**
   * Holds the same binding object as layoutNormalVip, not a copy. Anything read or set through
   * either name reaches the same card views.
   */
  public final AppLayoutVipCardviewBinding cardNormal;
  public final AppLayoutSuperVipCardviewBinding cardSuper;
  public final VipGoodsHView goodsView;
  public final VipEquityEntranceView equityView;
  /**
   * Same AlphaButton instance as btnSubmitBottom, so listeners or state set through either field
   * land on one button.
   */
  public final AlphaButton btnBuy;
  public final LinearLayout layoutRecord;
  public final TextView tvRecord;
  public final ImageView ivRecord;
  public final LinearLayout layoutDesc;
  public final TextView tvDesc;
  public final ImageView ivDesc;
  public final LinearLayout layoutNormalTab;
  public final LinearLayout layoutSuperTab;
  public final GradientTextView tvNormalTabSubtitle;
  public final GradientTextView tvSuperTabSubtitle;
  /**
   * Both indicator fields reuse the ImageViews found under iv_vip_home_normal_vip_tab_bottom and
   * iv_vip_home_super_vip_tab_bottom; no separate lookup is made for them.
   */
  public final ImageView normalTabIndicator;
  public final ImageView superTabIndicator;
  /**
   * Typed ImageView because it holds ivTabNormalVip. Code that treats it as a LinearLayout will
   * not compile, whatever the name suggests.
   */
  public final ImageView layoutNormalTabSelected;
  public final ImageView layoutSuperTabSelected;
  public final RelativeLayout rlTabBackground;
  public final View viewStatusBar;
  public final LinearLayout viewTitleBg;
  public final TextView tvTips;
  public final LinearLayout layoutReturnCoin;
  public final LinearLayout layoutReturnCoinLeft;
  public final LinearLayout layoutReturnCoinRight;
  /**
   * The start and end tag fields map to the icons with suffixes 1 and 2 respectively, on both the
   * left and the right side. The unnumbered icons ivReturnLeftIcon and ivReturnRightIcon have no
   * second name.
   */
  public final ImageView ivReturnLeftTagStart;
  public final ImageView ivReturnLeftTagEnd;
  public final ImageView ivReturnRightTagStart;
  public final ImageView ivReturnRightTagEnd;
  public final RecyclerView rvCompare;
  public final RelativeLayout layoutCompare;
  public final LinearLayout layoutCompareTitle;
  public final TextView tvUpgradeTitle;
  public final LinearLayout llNormalTableContent;
  public final LinearLayout llSuperTableContent;
  /**
   * Both table header fields are RoundedCornerLayout instances, taken from rcl_table_title and
   * rcl_table_super_title.
   */
  public final RoundedCornerLayout llNormalTableHeader;
  public final RoundedCornerLayout llSuperTableHeader;
  public final FrameLayout layoutTableTitle;
  public final RoundedCornerLayout layoutFloatTable;
  public final RelativeLayout layoutGoodsEquity;
  public final LinearLayout layoutOtherEquity;
  public final LinearLayout layoutTopBackground;
  public final RelativeLayout layoutCompareEntry;
  public final View layoutHelp;
  public final TextView tvPrice;
  public final View layoutStickyHeader;
  public final GradientTextView tvOtherEquity;

  /**
   * Stores views that bind has already found and checked. It performs no validation of its own on
   * these parameters, so views from another tree passed by some other caller would not be detected
   * here. After the direct assignments, it fills the second-name fields from the same parameters
   * and finally runs four findViewById lookups on root.
   */
  public AppActivityVipHomeBinding(@NonNull RelativeLayout root,
      @NonNull AlphaButton btnSubmitBottom, @NonNull AlphaImageView btnTitlebarBack,
      @NonNull VipEquityEntranceView equityEntranceView, @NonNull ImageView ivReturnLeftIcon,
      @NonNull ImageView ivReturnLeftIcon1, @NonNull ImageView ivReturnLeftIcon2,
      @NonNull ImageView ivReturnRightIcon, @NonNull ImageView ivReturnRightIcon1,
      @NonNull ImageView ivReturnRightIcon2, @NonNull ImageView ivSupportGameRight,
      @NonNull ImageView ivTabNormalVip, @NonNull ImageView ivTabSuperVip,
      @NonNull ImageView ivVipComparisonRightArrow,
      @NonNull ImageView ivVipHomeNormalVipTabBottom,
      @NonNull ImageView ivVipHomeSuperVipTabBottom, @NonNull ImageView ivVipTitleDesc,
      @NonNull ImageView ivVipTitleRecord, @NonNull LinearLayout layoutBottom,
      @NonNull LinearLayout layoutContent, @NonNull AppLayoutVipCardviewBinding layoutNormalVip,
      @NonNull LinearLayout layoutSuperTableContentView,
      @NonNull AppLayoutSuperVipCardviewBinding layoutSuperVip,
      @NonNull RelativeLayout layoutSuperVipComTable, @NonNull LinearLayout layoutTabNormalVip,
      @NonNull LinearLayout layoutTabSuperVip, @NonNull LinearLayout layoutTableContentView,
      @NonNull LinearLayout layoutTitle, @NonNull RelativeLayout layoutTitlebar,
      @NonNull LinearLayout layoutVipContent,
      @NonNull RoundedCornerLayout layoutVipTableClipRound, @NonNull LinearLayout llEquity,
      @NonNull LinearLayout llReturnInfo, @NonNull LinearLayout llReturnLeft,
      @NonNull LinearLayout llReturnRight, @NonNull FrameLayout llTableTitle,
      @NonNull LinearLayout llVipComparisonTitle, @NonNull LinearLayout llVipTitleDesc,
      @NonNull LinearLayout llVipTitleRecord,
      @NonNull RoundedCornerLayout rclTableSuperTitle,
      @NonNull RoundedCornerLayout rclTableTitle, @NonNull RelativeLayout rlEquityTitle,
      @NonNull RelativeLayout rlSupportGame, @NonNull RelativeLayout rlTab,
      @NonNull RelativeLayout rlVipFirstTips,
      @NonNull RoundedCornerLayout roundCornerLayoutSuperVip,
      @NonNull RecyclerView rvSuperVipComparisonTable, @NonNull TextView tvEquityDesc,
      @NonNull GradientTextView tvEquityTitle, @NonNull GradientTextView tvNormalTabDesc,
      @NonNull GradientTextView tvNormalTabTitle, @NonNull TextView tvReturnLeftDesc,
      @NonNull TextView tvReturnLeftTitle, @NonNull TextView tvReturnRightDesc,
      @NonNull TextView tvReturnRightTitle, @NonNull GradientTextView tvSuperTabDesc,
      @NonNull TextView tvSuperTabTips, @NonNull GradientTextView tvSuperTabTitle,
      @NonNull TextView tvSuperVipComparisonTitle, @NonNull TextView tvSupportGameRight,
      @NonNull TextView tvTitlebarName, @NonNull TextView tvVipFirstTips,
      @NonNull TextView tvVipTitleDesc, @NonNull TextView tvVipTitleRecord,
      @NonNull NestedScrollView viewScroll, @NonNull View viewStatus,
      @NonNull VipGoodsHView vipGoodsView) {
    this.root = root;
    this.btnSubmitBottom = btnSubmitBottom;
    this.btnTitlebarBack = btnTitlebarBack;
    this.equityEntranceView = equityEntranceView;
    this.ivReturnLeftIcon = ivReturnLeftIcon;
    this.ivReturnLeftIcon1 = ivReturnLeftIcon1;
    this.ivReturnLeftIcon2 = ivReturnLeftIcon2;
    this.ivReturnRightIcon = ivReturnRightIcon;
    this.ivReturnRightIcon1 = ivReturnRightIcon1;
    this.ivReturnRightIcon2 = ivReturnRightIcon2;
    this.ivSupportGameRight = ivSupportGameRight;
    this.ivTabNormalVip = ivTabNormalVip;
    this.ivTabSuperVip = ivTabSuperVip;
    this.ivVipComparisonRightArrow = ivVipComparisonRightArrow;
    this.ivVipHomeNormalVipTabBottom = ivVipHomeNormalVipTabBottom;
    this.ivVipHomeSuperVipTabBottom = ivVipHomeSuperVipTabBottom;
    this.ivVipTitleDesc = ivVipTitleDesc;
    this.ivVipTitleRecord = ivVipTitleRecord;
    this.layoutBottom = layoutBottom;
    this.layoutContent = layoutContent;
    this.layoutNormalVip = layoutNormalVip;
    this.layoutSuperTableContentView = layoutSuperTableContentView;
    this.layoutSuperVip = layoutSuperVip;
    this.layoutSuperVipComTable = layoutSuperVipComTable;
    this.layoutTabNormalVip = layoutTabNormalVip;
    this.layoutTabSuperVip = layoutTabSuperVip;
    this.layoutTableContentView = layoutTableContentView;
    this.layoutTitle = layoutTitle;
    this.layoutTitlebar = layoutTitlebar;
    this.layoutVipContent = layoutVipContent;
    this.layoutVipTableClipRound = layoutVipTableClipRound;
    this.llEquity = llEquity;
    this.llReturnInfo = llReturnInfo;
    this.llReturnLeft = llReturnLeft;
    this.llReturnRight = llReturnRight;
    this.llTableTitle = llTableTitle;
    this.llVipComparisonTitle = llVipComparisonTitle;
    this.llVipTitleDesc = llVipTitleDesc;
    this.llVipTitleRecord = llVipTitleRecord;
    this.rclTableSuperTitle = rclTableSuperTitle;
    this.rclTableTitle = rclTableTitle;
    this.rlEquityTitle = rlEquityTitle;
    this.rlSupportGame = rlSupportGame;
    this.rlTab = rlTab;
    this.rlVipFirstTips = rlVipFirstTips;
    this.roundCornerLayoutSuperVip = roundCornerLayoutSuperVip;
    this.rvSuperVipComparisonTable = rvSuperVipComparisonTable;
    this.tvEquityDesc = tvEquityDesc;
    this.tvEquityTitle = tvEquityTitle;
    this.tvNormalTabDesc = tvNormalTabDesc;
    this.tvNormalTabTitle = tvNormalTabTitle;
    this.tvReturnLeftDesc = tvReturnLeftDesc;
    this.tvReturnLeftTitle = tvReturnLeftTitle;
    this.tvReturnRightDesc = tvReturnRightDesc;
    this.tvReturnRightTitle = tvReturnRightTitle;
    this.tvSuperTabDesc = tvSuperTabDesc;
    this.tvSuperTabTips = tvSuperTabTips;
    this.tvSuperTabTitle = tvSuperTabTitle;
    this.tvSuperVipComparisonTitle = tvSuperVipComparisonTitle;
    this.tvSupportGameRight = tvSupportGameRight;
    this.tvTitlebarName = tvTitlebarName;
    this.tvVipFirstTips = tvVipFirstTips;
    this.tvVipTitleDesc = tvVipTitleDesc;
    this.tvVipTitleRecord = tvVipTitleRecord;
    this.viewScroll = viewScroll;
    this.viewStatus = viewStatus;
    this.vipGoodsView = vipGoodsView;
    // Second names reuse the parameters rather than searching again, so each pair, such as
    // scrollView and viewScroll, refers to one object. The order of these assignments does not
    // matter because none of them reads another field.
    this.scrollView = viewScroll;
    this.cardNormal = layoutNormalVip;
    this.cardSuper = layoutSuperVip;
    this.goodsView = vipGoodsView;
    this.equityView = equityEntranceView;
    this.btnBuy = btnSubmitBottom;
    this.layoutRecord = llVipTitleRecord;
    this.tvRecord = tvVipTitleRecord;
    this.ivRecord = ivVipTitleRecord;
    this.layoutDesc = llVipTitleDesc;
    this.tvDesc = tvVipTitleDesc;
    this.ivDesc = ivVipTitleDesc;
    this.layoutNormalTab = layoutTabNormalVip;
    this.layoutSuperTab = layoutTabSuperVip;
    this.tvNormalTabSubtitle = tvNormalTabDesc;
    this.tvSuperTabSubtitle = tvSuperTabDesc;
    this.normalTabIndicator = ivVipHomeNormalVipTabBottom;
    this.superTabIndicator = ivVipHomeSuperVipTabBottom;
    this.layoutNormalTabSelected = ivTabNormalVip;
    this.layoutSuperTabSelected = ivTabSuperVip;
    this.rlTabBackground = rlTab;
    this.viewStatusBar = viewStatus;
    this.viewTitleBg = layoutTitle;
    this.tvTips = tvVipFirstTips;
    this.layoutReturnCoin = llReturnInfo;
    this.layoutReturnCoinLeft = llReturnLeft;
    this.layoutReturnCoinRight = llReturnRight;
    this.ivReturnLeftTagStart = ivReturnLeftIcon1;
    this.ivReturnLeftTagEnd = ivReturnLeftIcon2;
    this.ivReturnRightTagStart = ivReturnRightIcon1;
    this.ivReturnRightTagEnd = ivReturnRightIcon2;
    this.rvCompare = rvSuperVipComparisonTable;
    this.layoutCompare = layoutSuperVipComTable;
    this.layoutCompareTitle = llVipComparisonTitle;
    this.tvUpgradeTitle = tvSuperVipComparisonTitle;
    this.llNormalTableContent = layoutTableContentView;
    this.llSuperTableContent = layoutSuperTableContentView;
    this.llNormalTableHeader = rclTableTitle;
    this.llSuperTableHeader = rclTableSuperTitle;
    this.layoutTableTitle = llTableTitle;
    this.layoutFloatTable = layoutVipTableClipRound;
    this.layoutGoodsEquity = rlEquityTitle;
    this.layoutOtherEquity = llEquity;
    this.layoutTopBackground = layoutVipContent;
    this.layoutCompareEntry = rlSupportGame;
    // findViewById is generic, so each result is cast to the field's type at run time. A view
    // under this id of an incompatible type throws ClassCastException, while a missing id leaves
    // the field null. The search checks root itself first and then descends through its children.
    this.layoutHelp = root.findViewById(R.id.layout_help);
    // Unlike layoutHelp, which is typed View and accepts any view, this lookup requires a TextView
    // or a subclass of it under tv_price.
    this.tvPrice = root.findViewById(R.id.tv_price);
    this.layoutStickyHeader = root.findViewById(R.id.layout_sticky_header);
    // Requires a GradientTextView under tv_other_equity; a plain TextView there would fail the
    // cast.
    this.tvOtherEquity = root.findViewById(R.id.tv_other_equity);
  }

  /**
   * Satisfies ViewBinding by returning the field root, typed as RelativeLayout rather than as the
   * interface's View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Shorthand for inflating with no parent. With a null parent, the inflater gives the layout's
   * root no layout params from a container and attaches nothing, so the caller must place
   * getRoot() itself.
   */
  @NonNull
  public static AppActivityVipHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityVipHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true. Passing parent
    // still lets the inflater build the root's layout params from it. Attaching by hand afterwards
    // keeps the returned view the layout root; inflating with attachToRoot true would return the
    // parent instead.
    View root = inflater.inflate(R.layout.app_activity_vip_home, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching. If bind throws for a missing view, the inflated tree has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Looks up each required view in a fixed order using ViewBindings.findChildViewById, which
   * searches the children of rootView rather than rootView itself. It wraps the two included card
   * layouts in their own bindings and builds the instance only if every view is present. rootView
   * must be a RelativeLayout carrying the ids this layout uses.
   */
  @NonNull
  public static AppActivityVipHomeBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it still holds the last id tried after a break, which
    // is always the id of the first missing view.
    int id;
    // Every failed lookup breaks out of this block, which skips the constructor call and falls
    // through to the exception at the end. Only a run in which all lookups succeed reaches the
    // return.
    missingId: {
      // id is set before each lookup. For example, if btn_submit_bottom is found but
      // btn_titlebar_back is not, the break happens with id equal to R.id.btn_titlebar_back, and
      // the message names that view.
      id = R.id.btn_submit_bottom;
      // The assignment relies on the generic return type. A view of another class under this id
      // throws ClassCastException here instead of taking the missing-view path.
      AlphaButton btnSubmitBottom = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitBottom == null) {
        break missingId;
      }

      id = R.id.btn_titlebar_back;
      AlphaImageView btnTitlebarBack = ViewBindings.findChildViewById(rootView, id);
      if (btnTitlebarBack == null) {
        break missingId;
      }

      id = R.id.equity_entrance_view;
      VipEquityEntranceView equityEntranceView = ViewBindings.findChildViewById(rootView, id);
      if (equityEntranceView == null) {
        break missingId;
      }

      id = R.id.iv_return_left_icon;
      ImageView ivReturnLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivReturnLeftIcon == null) {
        break missingId;
      }

      id = R.id.iv_return_left_icon1;
      ImageView ivReturnLeftIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (ivReturnLeftIcon1 == null) {
        break missingId;
      }

      id = R.id.iv_return_left_icon2;
      ImageView ivReturnLeftIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (ivReturnLeftIcon2 == null) {
        break missingId;
      }

      id = R.id.iv_return_right_icon;
      ImageView ivReturnRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivReturnRightIcon == null) {
        break missingId;
      }

      id = R.id.iv_return_right_icon1;
      ImageView ivReturnRightIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (ivReturnRightIcon1 == null) {
        break missingId;
      }

      id = R.id.iv_return_right_icon2;
      ImageView ivReturnRightIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (ivReturnRightIcon2 == null) {
        break missingId;
      }

      id = R.id.iv_support_game_right;
      ImageView ivSupportGameRight = ViewBindings.findChildViewById(rootView, id);
      if (ivSupportGameRight == null) {
        break missingId;
      }

      id = R.id.iv_tab_normal_vip;
      ImageView ivTabNormalVip = ViewBindings.findChildViewById(rootView, id);
      if (ivTabNormalVip == null) {
        break missingId;
      }

      id = R.id.iv_tab_super_vip;
      ImageView ivTabSuperVip = ViewBindings.findChildViewById(rootView, id);
      if (ivTabSuperVip == null) {
        break missingId;
      }

      id = R.id.iv_vip_comparison_right_arrow;
      ImageView ivVipComparisonRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivVipComparisonRightArrow == null) {
        break missingId;
      }

      id = R.id.iv_vip_home_normal_vip_tab_bottom;
      ImageView ivVipHomeNormalVipTabBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivVipHomeNormalVipTabBottom == null) {
        break missingId;
      }

      id = R.id.iv_vip_home_super_vip_tab_bottom;
      ImageView ivVipHomeSuperVipTabBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivVipHomeSuperVipTabBottom == null) {
        break missingId;
      }

      id = R.id.iv_vip_title_desc;
      ImageView ivVipTitleDesc = ViewBindings.findChildViewById(rootView, id);
      if (ivVipTitleDesc == null) {
        break missingId;
      }

      id = R.id.iv_vip_title_record;
      ImageView ivVipTitleRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivVipTitleRecord == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_normal_vip;
      // Typed View rather than a layout class because it is only the root of the included card
      // layout; its children are resolved by the nested binding below.
      View layoutNormalVip = ViewBindings.findChildViewById(rootView, id);
      if (layoutNormalVip == null) {
        break missingId;
      }
      // Any exception raised inside this nested bind propagates straight out of this method,
      // bypassing the missingId block and its message.
      AppLayoutVipCardviewBinding binding_layoutNormalVip = AppLayoutVipCardviewBinding.bind(layoutNormalVip);

      id = R.id.layout_super_table_contentView;
      LinearLayout layoutSuperTableContentView = ViewBindings.findChildViewById(rootView, id);
      if (layoutSuperTableContentView == null) {
        break missingId;
      }

      id = R.id.layout_super_vip;
      View layoutSuperVip = ViewBindings.findChildViewById(rootView, id);
      if (layoutSuperVip == null) {
        break missingId;
      }
      // Same pattern for the super card. Because both nested binds run in the middle of the
      // sequence, a missing view later in the list is detected only after both cards have been
      // bound.
      AppLayoutSuperVipCardviewBinding binding_layoutSuperVip = AppLayoutSuperVipCardviewBinding.bind(layoutSuperVip);

      id = R.id.layout_super_vip_com_table;
      RelativeLayout layoutSuperVipComTable = ViewBindings.findChildViewById(rootView, id);
      if (layoutSuperVipComTable == null) {
        break missingId;
      }

      id = R.id.layout_tab_normal_vip;
      LinearLayout layoutTabNormalVip = ViewBindings.findChildViewById(rootView, id);
      if (layoutTabNormalVip == null) {
        break missingId;
      }

      id = R.id.layout_tab_super_vip;
      LinearLayout layoutTabSuperVip = ViewBindings.findChildViewById(rootView, id);
      if (layoutTabSuperVip == null) {
        break missingId;
      }

      id = R.id.layout_table_contentView;
      LinearLayout layoutTableContentView = ViewBindings.findChildViewById(rootView, id);
      if (layoutTableContentView == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.layout_titlebar;
      RelativeLayout layoutTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitlebar == null) {
        break missingId;
      }

      id = R.id.layout_vip_content;
      LinearLayout layoutVipContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutVipContent == null) {
        break missingId;
      }

      id = R.id.layout_vip_table_clip_round;
      RoundedCornerLayout layoutVipTableClipRound = ViewBindings.findChildViewById(rootView, id);
      if (layoutVipTableClipRound == null) {
        break missingId;
      }

      id = R.id.ll_equity;
      LinearLayout llEquity = ViewBindings.findChildViewById(rootView, id);
      if (llEquity == null) {
        break missingId;
      }

      id = R.id.ll_return_info;
      LinearLayout llReturnInfo = ViewBindings.findChildViewById(rootView, id);
      if (llReturnInfo == null) {
        break missingId;
      }

      id = R.id.ll_return_left;
      LinearLayout llReturnLeft = ViewBindings.findChildViewById(rootView, id);
      if (llReturnLeft == null) {
        break missingId;
      }

      id = R.id.ll_return_right;
      LinearLayout llReturnRight = ViewBindings.findChildViewById(rootView, id);
      if (llReturnRight == null) {
        break missingId;
      }

      id = R.id.ll_table_title;
      FrameLayout llTableTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTableTitle == null) {
        break missingId;
      }

      id = R.id.ll_vip_comparison_title;
      LinearLayout llVipComparisonTitle = ViewBindings.findChildViewById(rootView, id);
      if (llVipComparisonTitle == null) {
        break missingId;
      }

      id = R.id.ll_vip_title_desc;
      LinearLayout llVipTitleDesc = ViewBindings.findChildViewById(rootView, id);
      if (llVipTitleDesc == null) {
        break missingId;
      }

      id = R.id.ll_vip_title_record;
      LinearLayout llVipTitleRecord = ViewBindings.findChildViewById(rootView, id);
      if (llVipTitleRecord == null) {
        break missingId;
      }

      id = R.id.rcl_table_super_title;
      RoundedCornerLayout rclTableSuperTitle = ViewBindings.findChildViewById(rootView, id);
      if (rclTableSuperTitle == null) {
        break missingId;
      }

      id = R.id.rcl_table_title;
      RoundedCornerLayout rclTableTitle = ViewBindings.findChildViewById(rootView, id);
      if (rclTableTitle == null) {
        break missingId;
      }

      id = R.id.rl_equity_title;
      RelativeLayout rlEquityTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlEquityTitle == null) {
        break missingId;
      }

      id = R.id.rl_support_game;
      RelativeLayout rlSupportGame = ViewBindings.findChildViewById(rootView, id);
      if (rlSupportGame == null) {
        break missingId;
      }

      id = R.id.rl_tab;
      RelativeLayout rlTab = ViewBindings.findChildViewById(rootView, id);
      if (rlTab == null) {
        break missingId;
      }

      id = R.id.rl_vip_first_tips;
      RelativeLayout rlVipFirstTips = ViewBindings.findChildViewById(rootView, id);
      if (rlVipFirstTips == null) {
        break missingId;
      }

      id = R.id.round_corner_layout_super_vip;
      RoundedCornerLayout roundCornerLayoutSuperVip = ViewBindings.findChildViewById(rootView, id);
      if (roundCornerLayoutSuperVip == null) {
        break missingId;
      }

      id = R.id.rv_super_vip_comparison_table;
      RecyclerView rvSuperVipComparisonTable = ViewBindings.findChildViewById(rootView, id);
      if (rvSuperVipComparisonTable == null) {
        break missingId;
      }

      id = R.id.tv_equity_desc;
      TextView tvEquityDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvEquityDesc == null) {
        break missingId;
      }

      id = R.id.tv_equity_title;
      GradientTextView tvEquityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEquityTitle == null) {
        break missingId;
      }

      id = R.id.tv_normal_tab_desc;
      GradientTextView tvNormalTabDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalTabDesc == null) {
        break missingId;
      }

      id = R.id.tv_normal_tab_title;
      GradientTextView tvNormalTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalTabTitle == null) {
        break missingId;
      }

      id = R.id.tv_return_left_desc;
      TextView tvReturnLeftDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnLeftDesc == null) {
        break missingId;
      }

      id = R.id.tv_return_left_title;
      TextView tvReturnLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnLeftTitle == null) {
        break missingId;
      }

      id = R.id.tv_return_right_desc;
      TextView tvReturnRightDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnRightDesc == null) {
        break missingId;
      }

      id = R.id.tv_return_right_title;
      TextView tvReturnRightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnRightTitle == null) {
        break missingId;
      }

      id = R.id.tv_super_tab_desc;
      GradientTextView tvSuperTabDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSuperTabDesc == null) {
        break missingId;
      }

      id = R.id.tv_super_tab_tips;
      TextView tvSuperTabTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSuperTabTips == null) {
        break missingId;
      }

      id = R.id.tv_super_tab_title;
      GradientTextView tvSuperTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSuperTabTitle == null) {
        break missingId;
      }

      id = R.id.tv_super_vip_comparison_title;
      TextView tvSuperVipComparisonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSuperVipComparisonTitle == null) {
        break missingId;
      }

      id = R.id.tv_support_game_right;
      TextView tvSupportGameRight = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportGameRight == null) {
        break missingId;
      }

      id = R.id.tv_titlebar_name;
      TextView tvTitlebarName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlebarName == null) {
        break missingId;
      }

      id = R.id.tv_vip_first_tips;
      TextView tvVipFirstTips = ViewBindings.findChildViewById(rootView, id);
      if (tvVipFirstTips == null) {
        break missingId;
      }

      id = R.id.tv_vip_title_desc;
      TextView tvVipTitleDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTitleDesc == null) {
        break missingId;
      }

      id = R.id.tv_vip_title_record;
      TextView tvVipTitleRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTitleRecord == null) {
        break missingId;
      }

      id = R.id.view_scroll;
      NestedScrollView viewScroll = ViewBindings.findChildViewById(rootView, id);
      if (viewScroll == null) {
        break missingId;
      }

      id = R.id.view_status;
      // view_status is typed plain View, so any view class under that id is accepted and no cast
      // can fail.
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      id = R.id.vip_goods_view;
      VipGoodsHView vipGoodsView = ViewBindings.findChildViewById(rootView, id);
      if (vipGoodsView == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view. The cast requires rootView to be a
      // RelativeLayout. The argument order must match the constructor's parameter list exactly:
      // many neighbouring parameters share a type, so a swap would compile but bind the wrong
      // views.
      return new AppActivityVipHomeBinding((RelativeLayout) rootView, btnSubmitBottom,
          btnTitlebarBack, equityEntranceView, ivReturnLeftIcon, ivReturnLeftIcon1, ivReturnLeftIcon2,
          ivReturnRightIcon, ivReturnRightIcon1, ivReturnRightIcon2, ivSupportGameRight,
          ivTabNormalVip, ivTabSuperVip, ivVipComparisonRightArrow, ivVipHomeNormalVipTabBottom,
          ivVipHomeSuperVipTabBottom, ivVipTitleDesc, ivVipTitleRecord, layoutBottom, layoutContent,
          binding_layoutNormalVip, layoutSuperTableContentView, binding_layoutSuperVip,
          layoutSuperVipComTable, layoutTabNormalVip, layoutTabSuperVip, layoutTableContentView,
          layoutTitle, layoutTitlebar, layoutVipContent, layoutVipTableClipRound, llEquity,
          llReturnInfo, llReturnLeft, llReturnRight, llTableTitle, llVipComparisonTitle,
          llVipTitleDesc, llVipTitleRecord, rclTableSuperTitle, rclTableTitle, rlEquityTitle,
          rlSupportGame, rlTab, rlVipFirstTips, roundCornerLayoutSuperVip, rvSuperVipComparisonTable,
          tvEquityDesc, tvEquityTitle, tvNormalTabDesc, tvNormalTabTitle, tvReturnLeftDesc,
          tvReturnLeftTitle, tvReturnRightDesc, tvReturnRightTitle, tvSuperTabDesc, tvSuperTabTips,
          tvSuperTabTitle, tvSuperVipComparisonTitle, tvSupportGameRight, tvTitlebarName,
          tvVipFirstTips, tvVipTitleDesc, tvVipTitleRecord, viewScroll, viewStatus, vipGoodsView);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name in package:type/entry form, so the message shows the XML id of the first missing view
    // rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding. The
    // views of the tree are left as they are.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
