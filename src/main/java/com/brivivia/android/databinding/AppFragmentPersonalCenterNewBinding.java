/*
 * Holds typed references to the views of the personal center layout, whose root is a
 * SwipeRefreshLayout, so a screen can reach each view without repeated lookups. A caller either
 * calls inflate, which inflates R.layout.app_fragment_personal_center_new and passes the root to
 * bind, or calls bind directly on an already inflated root. bind searches for every required child
 * by id in a fixed order, wraps the included ipaddress view in its own binding, and passes all
 * results by position to the constructor. The constructor stores each view under its id-based name
 * and again under a second name, so both fields of a pair hold one object. A missing id makes the
 * whole bind throw instead of leaving any field null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.MineUserCoinLayout;
import com.brivivia.android.ui.widget.container.PersonalMedalHView;
import com.brivivia.android.ui.widget.stickynavlayout.CanListenScrollNestedScrollView;
import com.brivivia.android.ui2.individuation.widget.BigMineIndividuationUserNameTitleView;
import com.brivivia.android.ui2.individuation.widget.IndividuationUserImageView;
import com.brivivia.sdk.ui.widget.button.AlphaButton;
import com.brivivia.sdk.ui.widget.button.AlphaImageView;
import com.brivivia.sdk.ui.widget.button.AlphaLinearLaoyut;
import com.brivivia.sdk.ui.widget.roundimageview.RoundedImageView;

/**
 * Implements ViewBinding with getRoot narrowed to SwipeRefreshLayout. An instance only holds final
 * references set once in the constructor, which is normally reached through bind.
 */
public final class AppFragmentPersonalCenterNewBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it receives to SwipeRefreshLayout and also
   * passes that same object as layoutRefresh, so rootView, layoutRefresh and refreshLayout all
   * name one view when built by bind.
   */
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final AlphaButton alphaButtonLogin;

  /**
   * The view found by R.id.can_listen_scroll_nested_scroll_view; the constructor also stores it as
   * scrollView.
   */
  @NonNull
  public final CanListenScrollNestedScrollView canListenScrollNestedScrollView;

  @NonNull
  public final ImageView ivCopyUserId;

  @NonNull
  public final IndividuationUserImageView ivHead;

  @NonNull
  public final ImageView ivLevelSuperCard;

  @NonNull
  public final AlphaImageView ivMsg;

  @NonNull
  public final ImageView ivOrderGame1;

  @NonNull
  public final ImageView ivOrderGame2;

  @NonNull
  public final ImageView ivOrderGame3;

  @NonNull
  public final ImageView ivRecentlyGame1;

  @NonNull
  public final ImageView ivRecentlyGame2;

  @NonNull
  public final ImageView ivRecentlyGame3;

  @NonNull
  public final AlphaImageView ivSetting;

  @NonNull
  public final RoundedImageView ivSuperCardBanner;

  /**
   * A nested binding for the included view with id layout_ipaddress, not a plain View. The
   * included children are reached through this object's own fields, and ipaddressLayout holds the
   * same binding.
   */
  @NonNull
  public final AppViewIpaddressBinding layoutIpaddress;

  @NonNull
  public final LinearLayout layoutModuleMyFunction;

  @NonNull
  public final LinearLayout layoutModuleMyService;

  @NonNull
  public final LinearLayout layoutModuleOftenFunction;

  /**
   * Typed as AlphaLinearLaoyut because that is the class bind expects under
   * R.id.layout_my_medal_wall. No alias field refers to it.
   */
  @NonNull
  public final AlphaLinearLaoyut layoutMyMedalWall;

  @NonNull
  public final RelativeLayout layoutMyOrder;

  @NonNull
  public final LinearLayout layoutMyPlayGame;

  @NonNull
  public final RelativeLayout layoutRecentlyGame;

  /**
   * Not looked up by id: bind passes the root view itself here, so this is the same object as
   * rootView.
   */
  @NonNull
  public final SwipeRefreshLayout layoutRefresh;

  /**
   * The view found by R.id.layout_user_coin. It is also stored under the alias moduleAdapterRow1,
   * so changes made through either name affect this one view.
   */
  @NonNull
  public final MineUserCoinLayout layoutUserCoin;

  @NonNull
  public final RelativeLayout layoutUserInfo;

  @NonNull
  public final LinearLayout layoutUserProperty;

  /**
   * The constructor creates no alias for this view, so code can reach it only through this
   * id-based name. The same holds for ivCopyUserId, layoutMyMedalWall, layoutUserProperty,
   * rlHeader and rlHeaderSpace.
   */
  @NonNull
  public final LinearLayout llCharge;

  @NonNull
  public final LinearLayout llDaijinquan;

  @NonNull
  public final LinearLayout llIntegral;

  @NonNull
  public final LinearLayout llMedal;

  @NonNull
  public final LinearLayout llTicket;

  @NonNull
  public final LinearLayout llWelfareCoin;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RelativeLayout rlHeaderSpace;

  @NonNull
  public final RecyclerView rvModuleMyFunction;

  @NonNull
  public final RecyclerView rvModuleMyService;

  @NonNull
  public final RecyclerView rvModuleOftenFunction;

  @NonNull
  public final RecyclerView rvModuleVipZone;

  /**
   * A PersonalMedalHView, not a RecyclerView, despite the rv prefix of its id; personalMedalView
   * holds the same object.
   */
  @NonNull
  public final PersonalMedalHView rvPersonalMedal;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvBottomTips;

  @NonNull
  public final TextView tvDaijinquanCount;

  @NonNull
  public final TextView tvDaijinquanTxt;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvGoCoinCount;

  @NonNull
  public final TextView tvGoCoinCountTxt;

  @NonNull
  public final TextView tvIntegralCountTxt;

  @NonNull
  public final TextView tvModuleMyFunctionTitle;

  @NonNull
  public final TextView tvModuleMyServiceTitle;

  @NonNull
  public final TextView tvModuleOftenFunctionTitle;

  @NonNull
  public final TextView tvMyOrderNum;

  /**
   * A BigMineIndividuationUserNameTitleView stored under a tv-prefixed name. Code that treats it
   * as a TextView only compiles if that class extends TextView, so a maintainer should go by the
   * declared type.
   */
  @NonNull
  public final BigMineIndividuationUserNameTitleView tvNickname;

  @NonNull
  public final TextView tvPointCount;

  @NonNull
  public final TextView tvRecentlyGameNum;

  @NonNull
  public final TextView tvTicketCount;

  @NonNull
  public final TextView tvTicketCountTxt;

  @NonNull
  public final TextView tvWelfareCoinCount;

  @NonNull
  public final TextView tvWelfareCountTxt;

  /**
   * Declared as TextView even though its id starts with view_. msgNumText holds the same object.
   */
  @NonNull
  public final TextView viewMsgNum;

  @NonNull
  public final View viewMsgRedPoint;

  /**
   * The view found by R.id.view_setting_red_point. The constructor also stores it as
   * gamePreferenceDotView.
   */
  @NonNull
  public final View viewSettingRedPoint;

  @NonNull
  public final View viewStatus;

  // The names HomeMineNewFragment uses for the same views.
  public final TextView accountText;
  public final TextView bottomTipsText;
  public final TextView daijinquanCountText;
  public final LinearLayout daijinquanLayout;
  public final TextView editText;
  /**
   * Refers to the view with id view_setting_red_point, the same object as viewSettingRedPoint.
   */
  public final View gamePreferenceDotView;
  /**
   * Label and count are easy to swap. goCoinCountLabel is the view with id tv_go_coin_count_txt,
   * while goCoinCountText on the next line is tv_go_coin_count.
   */
  public final TextView goCoinCountLabel;
  public final TextView goCoinCountText;
  public final IndividuationUserImageView headImage;
  public final LinearLayout integralLayout;
  public final AppViewIpaddressBinding ipaddressLayout;
  public final ImageView levelSuperCardImage;
  public final AlphaButton loginButton;
  public final LinearLayout medalLayout;
  /**
   * Holds the MineUserCoinLayout found by R.id.layout_user_coin, the same object as
   * layoutUserCoin.
   */
  public final MineUserCoinLayout moduleAdapterRow1;
  public final LinearLayout moduleMyFunctionLayout;
  public final RecyclerView moduleMyFunctionRecycler;
  public final LinearLayout moduleMyServiceLayout;
  public final RecyclerView moduleMyServiceRecycler;
  public final LinearLayout moduleOftenFunctionLayout;
  public final RecyclerView moduleOftenFunctionRecycler;
  public final RecyclerView moduleVipZoneRecycler;
  public final AlphaImageView msgImage;
  public final TextView msgNumText;
  public final View msgRedPointView;
  public final RelativeLayout myOrderLayout;
  public final TextView myOrderNumText;
  public final LinearLayout myPlayGameLayout;
  public final BigMineIndividuationUserNameTitleView nicknameView;
  public final ImageView orderGame1Image;
  public final ImageView orderGame2Image;
  public final ImageView orderGame3Image;
  public final PersonalMedalHView personalMedalView;
  public final TextView pointCountText;
  public final ImageView recentlyGame1Image;
  public final ImageView recentlyGame2Image;
  public final ImageView recentlyGame3Image;
  public final RelativeLayout recentlyGameLayout;
  public final TextView recentlyGameNumText;
  /**
   * A third name for the root. The constructor sets it from layoutRefresh, which bind takes from
   * the root view.
   */
  public final SwipeRefreshLayout refreshLayout;
  public final CanListenScrollNestedScrollView scrollView;
  public final AlphaImageView settingImage;
  public final View statusView;
  public final RoundedImageView superCardBannerImage;
  public final TextView ticketCountText;
  public final LinearLayout ticketLayout;
  public final RelativeLayout userInfoLayout;
  public final TextView welfareCoinCountText;
  public final LinearLayout welfareCoinLayout;
  /**
   * The view with id tv_welfare_count_txt. Do not confuse it with welfareCoinCountText, which is
   * tv_welfare_coin_count.
   */
  public final TextView welfareCountLabel;

  /**
   * Performs no lookup and no null check; it only stores what it is given, so any validation comes
   * from bind. All parameters are positional, and many share the type TextView or LinearLayout.
   * Swapping two of them in a call still compiles but wires the wrong view to a field.
   */
  public AppFragmentPersonalCenterNewBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull AlphaButton alphaButtonLogin,
      @NonNull CanListenScrollNestedScrollView canListenScrollNestedScrollView,
      @NonNull ImageView ivCopyUserId, @NonNull IndividuationUserImageView ivHead,
      @NonNull ImageView ivLevelSuperCard, @NonNull AlphaImageView ivMsg,
      @NonNull ImageView ivOrderGame1, @NonNull ImageView ivOrderGame2,
      @NonNull ImageView ivOrderGame3, @NonNull ImageView ivRecentlyGame1,
      @NonNull ImageView ivRecentlyGame2, @NonNull ImageView ivRecentlyGame3,
      @NonNull AlphaImageView ivSetting, @NonNull RoundedImageView ivSuperCardBanner,
      @NonNull AppViewIpaddressBinding layoutIpaddress,
      @NonNull LinearLayout layoutModuleMyFunction, @NonNull LinearLayout layoutModuleMyService,
      @NonNull LinearLayout layoutModuleOftenFunction,
      @NonNull AlphaLinearLaoyut layoutMyMedalWall, @NonNull RelativeLayout layoutMyOrder,
      @NonNull LinearLayout layoutMyPlayGame, @NonNull RelativeLayout layoutRecentlyGame,
      @NonNull SwipeRefreshLayout layoutRefresh, @NonNull MineUserCoinLayout layoutUserCoin,
      @NonNull RelativeLayout layoutUserInfo, @NonNull LinearLayout layoutUserProperty,
      @NonNull LinearLayout llCharge,
      @NonNull LinearLayout llDaijinquan, @NonNull LinearLayout llIntegral,
      @NonNull LinearLayout llMedal, @NonNull LinearLayout llTicket,
      @NonNull LinearLayout llWelfareCoin, @NonNull RelativeLayout rlHeader,
      @NonNull RelativeLayout rlHeaderSpace, @NonNull RecyclerView rvModuleMyFunction,
      @NonNull RecyclerView rvModuleMyService, @NonNull RecyclerView rvModuleOftenFunction,
      @NonNull RecyclerView rvModuleVipZone, @NonNull PersonalMedalHView rvPersonalMedal,
      @NonNull TextView tvAccount, @NonNull TextView tvBottomTips,
      @NonNull TextView tvDaijinquanCount, @NonNull TextView tvDaijinquanTxt,
      @NonNull TextView tvEdit, @NonNull TextView tvGoCoinCount,
      @NonNull TextView tvGoCoinCountTxt, @NonNull TextView tvIntegralCountTxt,
      @NonNull TextView tvModuleMyFunctionTitle, @NonNull TextView tvModuleMyServiceTitle,
      @NonNull TextView tvModuleOftenFunctionTitle, @NonNull TextView tvMyOrderNum,
      @NonNull BigMineIndividuationUserNameTitleView tvNickname, @NonNull TextView tvPointCount,
      @NonNull TextView tvRecentlyGameNum, @NonNull TextView tvTicketCount,
      @NonNull TextView tvTicketCountTxt, @NonNull TextView tvWelfareCoinCount,
      @NonNull TextView tvWelfareCountTxt, @NonNull TextView viewMsgNum,
      @NonNull View viewMsgRedPoint, @NonNull View viewSettingRedPoint, @NonNull View viewStatus) {
    // The id-based fields are set first, in parameter order. Each line stores the reference
    // itself, so the field and the caller's variable point at the same view.
    this.rootView = rootView;
    this.alphaButtonLogin = alphaButtonLogin;
    this.canListenScrollNestedScrollView = canListenScrollNestedScrollView;
    this.ivCopyUserId = ivCopyUserId;
    this.ivHead = ivHead;
    this.ivLevelSuperCard = ivLevelSuperCard;
    this.ivMsg = ivMsg;
    this.ivOrderGame1 = ivOrderGame1;
    this.ivOrderGame2 = ivOrderGame2;
    this.ivOrderGame3 = ivOrderGame3;
    this.ivRecentlyGame1 = ivRecentlyGame1;
    this.ivRecentlyGame2 = ivRecentlyGame2;
    this.ivRecentlyGame3 = ivRecentlyGame3;
    this.ivSetting = ivSetting;
    this.ivSuperCardBanner = ivSuperCardBanner;
    this.layoutIpaddress = layoutIpaddress;
    this.layoutModuleMyFunction = layoutModuleMyFunction;
    this.layoutModuleMyService = layoutModuleMyService;
    this.layoutModuleOftenFunction = layoutModuleOftenFunction;
    this.layoutMyMedalWall = layoutMyMedalWall;
    this.layoutMyOrder = layoutMyOrder;
    this.layoutMyPlayGame = layoutMyPlayGame;
    this.layoutRecentlyGame = layoutRecentlyGame;
    this.layoutRefresh = layoutRefresh;
    this.layoutUserCoin = layoutUserCoin;
    this.layoutUserInfo = layoutUserInfo;
    this.layoutUserProperty = layoutUserProperty;
    this.llCharge = llCharge;
    this.llDaijinquan = llDaijinquan;
    this.llIntegral = llIntegral;
    this.llMedal = llMedal;
    this.llTicket = llTicket;
    this.llWelfareCoin = llWelfareCoin;
    this.rlHeader = rlHeader;
    this.rlHeaderSpace = rlHeaderSpace;
    this.rvModuleMyFunction = rvModuleMyFunction;
    this.rvModuleMyService = rvModuleMyService;
    this.rvModuleOftenFunction = rvModuleOftenFunction;
    this.rvModuleVipZone = rvModuleVipZone;
    this.rvPersonalMedal = rvPersonalMedal;
    this.tvAccount = tvAccount;
    this.tvBottomTips = tvBottomTips;
    this.tvDaijinquanCount = tvDaijinquanCount;
    this.tvDaijinquanTxt = tvDaijinquanTxt;
    this.tvEdit = tvEdit;
    this.tvGoCoinCount = tvGoCoinCount;
    this.tvGoCoinCountTxt = tvGoCoinCountTxt;
    this.tvIntegralCountTxt = tvIntegralCountTxt;
    this.tvModuleMyFunctionTitle = tvModuleMyFunctionTitle;
    this.tvModuleMyServiceTitle = tvModuleMyServiceTitle;
    this.tvModuleOftenFunctionTitle = tvModuleOftenFunctionTitle;
    this.tvMyOrderNum = tvMyOrderNum;
    this.tvNickname = tvNickname;
    this.tvPointCount = tvPointCount;
    this.tvRecentlyGameNum = tvRecentlyGameNum;
    this.tvTicketCount = tvTicketCount;
    this.tvTicketCountTxt = tvTicketCountTxt;
    this.tvWelfareCoinCount = tvWelfareCoinCount;
    this.tvWelfareCountTxt = tvWelfareCountTxt;
    this.viewMsgNum = viewMsgNum;
    this.viewMsgRedPoint = viewMsgRedPoint;
    this.viewSettingRedPoint = viewSettingRedPoint;
    // This is the last id-based field. Every final field must be assigned exactly once in the
    // constructor, so adding a field without assigning it here fails to compile.
    this.viewStatus = viewStatus;
    // The names HomeMineNewFragment uses for the same views.
    this.accountText = tvAccount;
    // Each alias below takes the same parameter as an id-based field above. Both names therefore
    // refer to one view object, and no copy of the view is made.
    this.bottomTipsText = tvBottomTips;
    this.daijinquanCountText = tvDaijinquanCount;
    this.daijinquanLayout = llDaijinquan;
    this.editText = tvEdit;
    // gamePreferenceDotView receives viewSettingRedPoint, the view with id view_setting_red_point.
    this.gamePreferenceDotView = viewSettingRedPoint;
    // Label and count pair: the _txt view goes to the Label field, and the plain count view goes
    // to the Text field.
    this.goCoinCountLabel = tvGoCoinCountTxt;
    this.goCoinCountText = tvGoCoinCount;
    this.headImage = ivHead;
    this.integralLayout = llIntegral;
    this.ipaddressLayout = layoutIpaddress;
    this.levelSuperCardImage = ivLevelSuperCard;
    this.loginButton = alphaButtonLogin;
    this.medalLayout = llMedal;
    // moduleAdapterRow1 receives the MineUserCoinLayout from layout_user_coin, not a RecyclerView
    // or adapter row view.
    this.moduleAdapterRow1 = layoutUserCoin;
    this.moduleMyFunctionLayout = layoutModuleMyFunction;
    this.moduleMyFunctionRecycler = rvModuleMyFunction;
    this.moduleMyServiceLayout = layoutModuleMyService;
    this.moduleMyServiceRecycler = rvModuleMyService;
    this.moduleOftenFunctionLayout = layoutModuleOftenFunction;
    this.moduleOftenFunctionRecycler = rvModuleOftenFunction;
    this.moduleVipZoneRecycler = rvModuleVipZone;
    this.msgImage = ivMsg;
    // msgNumText receives the TextView whose id is view_msg_num.
    this.msgNumText = viewMsgNum;
    this.msgRedPointView = viewMsgRedPoint;
    this.myOrderLayout = layoutMyOrder;
    this.myOrderNumText = tvMyOrderNum;
    this.myPlayGameLayout = layoutMyPlayGame;
    this.nicknameView = tvNickname;
    this.orderGame1Image = ivOrderGame1;
    this.orderGame2Image = ivOrderGame2;
    this.orderGame3Image = ivOrderGame3;
    this.personalMedalView = rvPersonalMedal;
    this.pointCountText = tvPointCount;
    this.recentlyGame1Image = ivRecentlyGame1;
    this.recentlyGame2Image = ivRecentlyGame2;
    this.recentlyGame3Image = ivRecentlyGame3;
    this.recentlyGameLayout = layoutRecentlyGame;
    this.recentlyGameNumText = tvRecentlyGameNum;
    // layoutRefresh is the root, so refreshLayout ends up equal to rootView when the binding is
    // built by bind.
    this.refreshLayout = layoutRefresh;
    // scrollView receives the CanListenScrollNestedScrollView found by
    // R.id.can_listen_scroll_nested_scroll_view.
    this.scrollView = canListenScrollNestedScrollView;
    this.settingImage = ivSetting;
    this.statusView = viewStatus;
    this.superCardBannerImage = ivSuperCardBanner;
    this.ticketCountText = tvTicketCount;
    this.ticketLayout = llTicket;
    this.userInfoLayout = layoutUserInfo;
    this.welfareCoinCountText = tvWelfareCoinCount;
    this.welfareCoinLayout = llWelfareCoin;
    // welfareCountLabel receives the _txt view, in line with goCoinCountLabel.
    this.welfareCountLabel = tvWelfareCountTxt;
  }

  /**
   * This override returns SwipeRefreshLayout instead of View, a covariant return type. Callers can
   * therefore use refresh methods on the root without a cast.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    // Returns the exact view that bind received, not a copy or a wrapper.
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. The root gets no LayoutParams from a container, and
   * it stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static AppFragmentPersonalCenterNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. The layout is always checked by bind
   * after inflation, whichever overload is used.
   */
  @NonNull
  public static AppFragmentPersonalCenterNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root instead of
    // parent. When parent is given, it only supplies the LayoutParams for that root.
    View root = inflater.inflate(R.layout.app_fragment_personal_center_new, parent, false);
    // Attaching is done by hand after inflation. With attachToParent true and parent null, addView
    // throws a NullPointerException. Because the view is added before bind runs, a bind that fails
    // still leaves the view inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every required child is checked here, whether or not the view was attached.
    return bind(root);
  }

  /**
   * Works on any already inflated view. The root must be a SwipeRefreshLayout and must contain a
   * view for every id below, or bind throws.
   */
  @NonNull
  public static AppFragmentPersonalCenterNewBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. After a break it still names the view that was not
    // found, and the code after the block reads it.
    int id;
    // The labeled block lets every failed check jump to one shared error path with break
    // missingId. The return inside the block is reached only when no check breaks out.
    missingId: {
      // Each lookup assigns id before it searches, so the error path always knows which id the
      // last search was for.
      id = R.id.alpha_button_login;
      // findChildViewById returns a generic type that is taken from the local variable. If a view
      // of another class has this id, the assignment throws ClassCastException instead of yielding
      // null.
      AlphaButton alphaButtonLogin = ViewBindings.findChildViewById(rootView, id);
      // Breaks at the first absent id. Later views are never searched, so the exception names only
      // that first missing one.
      if (alphaButtonLogin == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of the id names, not in layout order, so the order does
      // not reflect where views sit on screen.
      id = R.id.can_listen_scroll_nested_scroll_view;
      CanListenScrollNestedScrollView canListenScrollNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (canListenScrollNestedScrollView == null) {
        break missingId;
      }

      id = R.id.iv_copy_user_id;
      ImageView ivCopyUserId = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyUserId == null) {
        break missingId;
      }

      id = R.id.iv_head;
      IndividuationUserImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_level_super_card;
      ImageView ivLevelSuperCard = ViewBindings.findChildViewById(rootView, id);
      if (ivLevelSuperCard == null) {
        break missingId;
      }

      id = R.id.iv_msg;
      AlphaImageView ivMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivMsg == null) {
        break missingId;
      }

      id = R.id.iv_order_game1;
      ImageView ivOrderGame1 = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderGame1 == null) {
        break missingId;
      }

      id = R.id.iv_order_game2;
      ImageView ivOrderGame2 = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderGame2 == null) {
        break missingId;
      }

      id = R.id.iv_order_game3;
      ImageView ivOrderGame3 = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderGame3 == null) {
        break missingId;
      }

      id = R.id.iv_recently_game1;
      ImageView ivRecentlyGame1 = ViewBindings.findChildViewById(rootView, id);
      if (ivRecentlyGame1 == null) {
        break missingId;
      }

      id = R.id.iv_recently_game2;
      ImageView ivRecentlyGame2 = ViewBindings.findChildViewById(rootView, id);
      if (ivRecentlyGame2 == null) {
        break missingId;
      }

      id = R.id.iv_recently_game3;
      ImageView ivRecentlyGame3 = ViewBindings.findChildViewById(rootView, id);
      if (ivRecentlyGame3 == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      AlphaImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.iv_super_card_banner;
      RoundedImageView ivSuperCardBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivSuperCardBanner == null) {
        break missingId;
      }

      id = R.id.layout_ipaddress;
      // Looked up as a plain View because only its root is needed here; the typed children are
      // resolved by the included layout's binding.
      View layoutIpaddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutIpaddress == null) {
        break missingId;
      }
      // The included root is passed to AppViewIpaddressBinding.bind. The constructor receives the
      // resulting binding, not the raw View.
      AppViewIpaddressBinding binding_layoutIpaddress = AppViewIpaddressBinding.bind(layoutIpaddress);

      id = R.id.layout_module_my_function;
      LinearLayout layoutModuleMyFunction = ViewBindings.findChildViewById(rootView, id);
      if (layoutModuleMyFunction == null) {
        break missingId;
      }

      id = R.id.layout_module_my_service;
      LinearLayout layoutModuleMyService = ViewBindings.findChildViewById(rootView, id);
      if (layoutModuleMyService == null) {
        break missingId;
      }

      id = R.id.layout_module_often_function;
      LinearLayout layoutModuleOftenFunction = ViewBindings.findChildViewById(rootView, id);
      if (layoutModuleOftenFunction == null) {
        break missingId;
      }

      id = R.id.layout_my_medal_wall;
      AlphaLinearLaoyut layoutMyMedalWall = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyMedalWall == null) {
        break missingId;
      }

      id = R.id.layout_my_order;
      RelativeLayout layoutMyOrder = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyOrder == null) {
        break missingId;
      }

      id = R.id.layout_my_play_game;
      LinearLayout layoutMyPlayGame = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyPlayGame == null) {
        break missingId;
      }

      id = R.id.layout_recently_game;
      RelativeLayout layoutRecentlyGame = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecentlyGame == null) {
        break missingId;
      }

      // The refresh layout is the root itself, so no lookup or null check is done. A root of any
      // other class throws ClassCastException here, after the lookups above have already run.
      SwipeRefreshLayout layoutRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.layout_user_coin;
      // Declared as MineUserCoinLayout, so the view with this id must be that class or a subclass
      // of it.
      MineUserCoinLayout layoutUserCoin = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserCoin == null) {
        break missingId;
      }

      id = R.id.layout_user_info;
      RelativeLayout layoutUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserInfo == null) {
        break missingId;
      }

      id = R.id.layout_user_property;
      LinearLayout layoutUserProperty = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserProperty == null) {
        break missingId;
      }

      // Looked up and stored, but never given a second name by the constructor.
      id = R.id.ll_charge;
      LinearLayout llCharge = ViewBindings.findChildViewById(rootView, id);
      if (llCharge == null) {
        break missingId;
      }

      id = R.id.ll_daijinquan;
      LinearLayout llDaijinquan = ViewBindings.findChildViewById(rootView, id);
      if (llDaijinquan == null) {
        break missingId;
      }

      id = R.id.ll_integral;
      LinearLayout llIntegral = ViewBindings.findChildViewById(rootView, id);
      if (llIntegral == null) {
        break missingId;
      }

      id = R.id.ll_medal;
      LinearLayout llMedal = ViewBindings.findChildViewById(rootView, id);
      if (llMedal == null) {
        break missingId;
      }

      id = R.id.ll_ticket;
      LinearLayout llTicket = ViewBindings.findChildViewById(rootView, id);
      if (llTicket == null) {
        break missingId;
      }

      id = R.id.ll_welfare_coin;
      LinearLayout llWelfareCoin = ViewBindings.findChildViewById(rootView, id);
      if (llWelfareCoin == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      // Like rlHeader, this is found and stored without an alias field.
      id = R.id.rl_header_space;
      RelativeLayout rlHeaderSpace = ViewBindings.findChildViewById(rootView, id);
      if (rlHeaderSpace == null) {
        break missingId;
      }

      id = R.id.rv_module_my_function;
      RecyclerView rvModuleMyFunction = ViewBindings.findChildViewById(rootView, id);
      if (rvModuleMyFunction == null) {
        break missingId;
      }

      id = R.id.rv_module_my_service;
      RecyclerView rvModuleMyService = ViewBindings.findChildViewById(rootView, id);
      if (rvModuleMyService == null) {
        break missingId;
      }

      id = R.id.rv_module_often_function;
      RecyclerView rvModuleOftenFunction = ViewBindings.findChildViewById(rootView, id);
      if (rvModuleOftenFunction == null) {
        break missingId;
      }

      id = R.id.rv_module_vip_zone;
      RecyclerView rvModuleVipZone = ViewBindings.findChildViewById(rootView, id);
      if (rvModuleVipZone == null) {
        break missingId;
      }

      id = R.id.rv_personal_medal;
      // The expected type is PersonalMedalHView, so a plain RecyclerView under this id would fail
      // the cast despite the rv_ prefix.
      PersonalMedalHView rvPersonalMedal = ViewBindings.findChildViewById(rootView, id);
      if (rvPersonalMedal == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_bottom_tips;
      TextView tvBottomTips = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTips == null) {
        break missingId;
      }

      id = R.id.tv_daijinquan_count;
      TextView tvDaijinquanCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDaijinquanCount == null) {
        break missingId;
      }

      // The _txt views for voucher, integral and ticket have no alias fields. Only the go coin and
      // welfare _txt views get Label aliases.
      id = R.id.tv_daijinquan_txt;
      TextView tvDaijinquanTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvDaijinquanTxt == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_go_coin_count;
      TextView tvGoCoinCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGoCoinCount == null) {
        break missingId;
      }

      id = R.id.tv_go_coin_count_txt;
      TextView tvGoCoinCountTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvGoCoinCountTxt == null) {
        break missingId;
      }

      id = R.id.tv_integral_count_txt;
      TextView tvIntegralCountTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralCountTxt == null) {
        break missingId;
      }

      // The three module title views are required by bind, yet none of them gets an alias field.
      id = R.id.tv_module_my_function_title;
      TextView tvModuleMyFunctionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvModuleMyFunctionTitle == null) {
        break missingId;
      }

      id = R.id.tv_module_my_service_title;
      TextView tvModuleMyServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvModuleMyServiceTitle == null) {
        break missingId;
      }

      id = R.id.tv_module_often_function_title;
      TextView tvModuleOftenFunctionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvModuleOftenFunctionTitle == null) {
        break missingId;
      }

      id = R.id.tv_my_order_num;
      TextView tvMyOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMyOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      // The expected class is BigMineIndividuationUserNameTitleView, and the constructor passes it
      // on as both tvNickname and nicknameView.
      BigMineIndividuationUserNameTitleView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_point_count;
      TextView tvPointCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPointCount == null) {
        break missingId;
      }

      id = R.id.tv_recently_game_num;
      TextView tvRecentlyGameNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentlyGameNum == null) {
        break missingId;
      }

      id = R.id.tv_ticket_count;
      TextView tvTicketCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketCount == null) {
        break missingId;
      }

      id = R.id.tv_ticket_count_txt;
      TextView tvTicketCountTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketCountTxt == null) {
        break missingId;
      }

      id = R.id.tv_welfare_coin_count;
      TextView tvWelfareCoinCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWelfareCoinCount == null) {
        break missingId;
      }

      id = R.id.tv_welfare_count_txt;
      TextView tvWelfareCountTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvWelfareCountTxt == null) {
        break missingId;
      }

      id = R.id.view_msg_num;
      // Requires a TextView under the id view_msg_num, whatever its view_ prefix suggests.
      TextView viewMsgNum = ViewBindings.findChildViewById(rootView, id);
      if (viewMsgNum == null) {
        break missingId;
      }

      id = R.id.view_msg_red_point;
      View viewMsgRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (viewMsgRedPoint == null) {
        break missingId;
      }

      id = R.id.view_setting_red_point;
      // This same view later becomes gamePreferenceDotView as well as viewSettingRedPoint.
      View viewSettingRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (viewSettingRedPoint == null) {
        break missingId;
      }

      id = R.id.view_status;
      // Last required lookup. If it succeeds, every id above was found and none of the locals is
      // null.
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The first argument repeats the root cast, and
      // layoutRefresh is that same root. The arguments must match the constructor's parameter
      // order exactly.
      return new AppFragmentPersonalCenterNewBinding((SwipeRefreshLayout) rootView, alphaButtonLogin,
          canListenScrollNestedScrollView, ivCopyUserId, ivHead, ivLevelSuperCard, ivMsg,
          ivOrderGame1, ivOrderGame2, ivOrderGame3, ivRecentlyGame1, ivRecentlyGame2,
          ivRecentlyGame3, ivSetting, ivSuperCardBanner, binding_layoutIpaddress,
          layoutModuleMyFunction, layoutModuleMyService, layoutModuleOftenFunction,
          layoutMyMedalWall, layoutMyOrder, layoutMyPlayGame, layoutRecentlyGame, layoutRefresh,
          layoutUserCoin, layoutUserInfo, layoutUserProperty, llCharge, llDaijinquan, llIntegral,
          llMedal, llTicket, llWelfareCoin, rlHeader, rlHeaderSpace, rvModuleMyFunction,
          rvModuleMyService, rvModuleOftenFunction, rvModuleVipZone, rvPersonalMedal, tvAccount,
          tvBottomTips, tvDaijinquanCount, tvDaijinquanTxt, tvEdit, tvGoCoinCount,
          tvGoCoinCountTxt, tvIntegralCountTxt, tvModuleMyFunctionTitle, tvModuleMyServiceTitle,
          tvModuleOftenFunctionTitle, tvMyOrderNum, tvNickname, tvPointCount, tvRecentlyGameNum,
          tvTicketCount, tvTicketCountTxt, tvWelfareCoinCount, tvWelfareCountTxt, viewMsgNum,
          viewMsgRedPoint, viewSettingRedPoint, viewStatus);
    }
    // id still holds the value set before the failed search. A String local may share the label's
    // name because labels live in a separate namespace. getResourceName gives the
    // package:type/entry form, so a missing iv_head yields the text "Missing required view with
    // ID: <package>:id/iv_head".
    String missingId = rootView.getResources().getResourceName(id);
    // Reports an absent view as a NullPointerException. If the id were unknown to these resources,
    // getResourceName would already have thrown Resources.NotFoundException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
