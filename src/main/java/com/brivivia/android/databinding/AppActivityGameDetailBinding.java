/*
 * Holds direct references to the game detail screen's root RelativeLayout and thirty-three views
 * beneath it, among them the custom download button, the tab indicator and the pager. inflate
 * builds the tree and hands it to bind. bind resolves every id in a fixed order and returns the
 * holder only when all thirty-three are found; otherwise it stops at the first absent one and
 * throws a NullPointerException naming it.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.NoScrollViewPager;
import com.brivivia.android.ui.widget.button.BigMagicButton;
import com.brivivia.sdk.ui.widget.SimpleViewPagerIndicator;

/**
 * Views of app_activity_game_detail: the tab pages, the title bar with its indicator, the download
 * bar and the floats over them.
 */
public final class AppActivityGameDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind obtains it by casting the view it was given, so the layout's root
   * tag must be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Typed as BigMagicButton, so the view with id btn_download must be that class or a subclass;
   * anything else fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final BigMagicButton btnDownload;

  @NonNull
  public final TextView btnStartToPlay;

  /**
   * bind has no optional views, so this field and every other one is non-null on any instance it
   * returns.
   */
  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivAdBanner;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHomeFloat;

  @NonNull
  public final ImageView ivHomeFloatClose;

  @NonNull
  public final ImageView ivInstallGuideClose;

  @NonNull
  public final ImageView ivNewbieClose;

  @NonNull
  public final ImageView ivNewbieIcon;

  @NonNull
  public final ImageView ivPromoFloat;

  @NonNull
  public final ImageView ivPromoFloatClose;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final RelativeLayout layoutAdBanner;

  /**
   * The back image and its container are both required ids, so dropping either one from the layout
   * breaks binding.
   */
  @NonNull
  public final RelativeLayout layoutBack;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final RelativeLayout layoutBottomInput;

  @NonNull
  public final FrameLayout layoutContent;

  /**
   * Despite the layout prefix, this field is typed as a TextView, so bind requires a TextView or
   * subclass under layout_float_view_send_comment.
   */
  @NonNull
  public final TextView layoutFloatViewSendComment;

  @NonNull
  public final RelativeLayout layoutHomeFloat;

  @NonNull
  public final RelativeLayout layoutIndicator;

  /**
   * Typed as LinearLayout, unlike the RelativeLayout containers around it; changing the tag in the
   * layout means changing this type too.
   */
  @NonNull
  public final LinearLayout layoutInstallGuide;

  @NonNull
  public final RelativeLayout layoutNewShare;

  @NonNull
  public final RelativeLayout layoutNewbieWelfare;

  @NonNull
  public final RelativeLayout layoutPromoFloat;

  @NonNull
  public final RelativeLayout layoutTitleBar;

  /**
   * SimpleViewPagerIndicator here and NoScrollViewPager below come from the app's own widget
   * packages. bind checks only their ids and types, not how the two are wired together.
   */
  @NonNull
  public final SimpleViewPagerIndicator tabIndicator;

  @NonNull
  public final TextView tvBottomSend;

  @NonNull
  public final TextView tvInstallGuide;

  @NonNull
  public final TextView tvNewbieCountdown;

  /**
   * A plain View, so a view of any type under view_bottom_line is accepted.
   */
  @NonNull
  public final View viewBottomLine;

  @NonNull
  public final NoScrollViewPager viewPager;

  @NonNull
  public final TextView viewWdTag;

  /**
   * Keeps each reference exactly as passed, with no null or type checks. Only bind verifies
   * presence, so direct callers must supply real views.
   */
  public AppActivityGameDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull BigMagicButton btnDownload, @NonNull TextView btnStartToPlay,
      @NonNull EditText etInput, @NonNull ImageView ivAdBanner, @NonNull ImageView ivBack,
      @NonNull ImageView ivHomeFloat, @NonNull ImageView ivHomeFloatClose,
      @NonNull ImageView ivInstallGuideClose, @NonNull ImageView ivNewbieClose,
      @NonNull ImageView ivNewbieIcon, @NonNull ImageView ivPromoFloat,
      @NonNull ImageView ivPromoFloatClose, @NonNull ImageView ivShare,
      @NonNull RelativeLayout layoutAdBanner, @NonNull RelativeLayout layoutBack,
      @NonNull LinearLayout layoutBottom, @NonNull RelativeLayout layoutBottomInput,
      @NonNull FrameLayout layoutContent, @NonNull TextView layoutFloatViewSendComment,
      @NonNull RelativeLayout layoutHomeFloat, @NonNull RelativeLayout layoutIndicator,
      @NonNull LinearLayout layoutInstallGuide, @NonNull RelativeLayout layoutNewShare,
      @NonNull RelativeLayout layoutNewbieWelfare, @NonNull RelativeLayout layoutPromoFloat,
      @NonNull RelativeLayout layoutTitleBar, @NonNull SimpleViewPagerIndicator tabIndicator,
      @NonNull TextView tvBottomSend, @NonNull TextView tvInstallGuide,
      @NonNull TextView tvNewbieCountdown, @NonNull View viewBottomLine,
      @NonNull NoScrollViewPager viewPager, @NonNull TextView viewWdTag) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.btnStartToPlay = btnStartToPlay;
    this.etInput = etInput;
    this.ivAdBanner = ivAdBanner;
    this.ivBack = ivBack;
    this.ivHomeFloat = ivHomeFloat;
    this.ivHomeFloatClose = ivHomeFloatClose;
    this.ivInstallGuideClose = ivInstallGuideClose;
    this.ivNewbieClose = ivNewbieClose;
    this.ivNewbieIcon = ivNewbieIcon;
    this.ivPromoFloat = ivPromoFloat;
    this.ivPromoFloatClose = ivPromoFloatClose;
    this.ivShare = ivShare;
    this.layoutAdBanner = layoutAdBanner;
    this.layoutBack = layoutBack;
    this.layoutBottom = layoutBottom;
    this.layoutBottomInput = layoutBottomInput;
    this.layoutContent = layoutContent;
    this.layoutFloatViewSendComment = layoutFloatViewSendComment;
    this.layoutHomeFloat = layoutHomeFloat;
    this.layoutIndicator = layoutIndicator;
    this.layoutInstallGuide = layoutInstallGuide;
    this.layoutNewShare = layoutNewShare;
    this.layoutNewbieWelfare = layoutNewbieWelfare;
    this.layoutPromoFloat = layoutPromoFloat;
    this.layoutTitleBar = layoutTitleBar;
    this.tabIndicator = tabIndicator;
    this.tvBottomSend = tvBottomSend;
    this.tvInstallGuide = tvInstallGuide;
    this.tvNewbieCountdown = tvNewbieCountdown;
    this.viewBottomLine = viewBottomLine;
    this.viewPager = viewPager;
    this.viewWdTag = viewWdTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout stored at construction. For an inflated binding this is the
    // layout's own root, never the parent.
    return rootView;
  }

  @NonNull
  public static AppActivityGameDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing no parent and false: nothing is attached, and the root's layout
    // parameters are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityGameDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent true would make inflate return the parent. So this inflates
    // detached, adds the root by hand and binds the layout's own root. A null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.app_activity_game_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityGameDetailBinding bind(@NonNull View rootView) {
    int id;
    // Every step assigns id before looking it up, so a break leaves id at the first view not
    // found. The label shares its name with the string after the block but lives in a separate
    // namespace.
    missingId: {
      id = R.id.btn_download;
      // findChildViewById looks among the root's descendants, not the root itself. Its generic
      // result is cast at this assignment, so a view of the wrong class throws ClassCastException
      // here rather than reaching the break.
      BigMagicButton btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btn_start_to_play;
      TextView btnStartToPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnStartToPlay == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.iv_ad_banner;
      ImageView ivAdBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivAdBanner == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_home_float;
      ImageView ivHomeFloat = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeFloat == null) {
        break missingId;
      }

      id = R.id.iv_home_float_close;
      ImageView ivHomeFloatClose = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeFloatClose == null) {
        break missingId;
      }

      id = R.id.iv_install_guide_close;
      ImageView ivInstallGuideClose = ViewBindings.findChildViewById(rootView, id);
      if (ivInstallGuideClose == null) {
        break missingId;
      }

      id = R.id.iv_newbie_close;
      ImageView ivNewbieClose = ViewBindings.findChildViewById(rootView, id);
      if (ivNewbieClose == null) {
        break missingId;
      }

      id = R.id.iv_newbie_icon;
      ImageView ivNewbieIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNewbieIcon == null) {
        break missingId;
      }

      id = R.id.iv_promo_float;
      ImageView ivPromoFloat = ViewBindings.findChildViewById(rootView, id);
      if (ivPromoFloat == null) {
        break missingId;
      }

      id = R.id.iv_promo_float_close;
      ImageView ivPromoFloatClose = ViewBindings.findChildViewById(rootView, id);
      if (ivPromoFloatClose == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      // The ad banner's container and its image are separate ids, and either one missing fails the
      // whole bind.
      id = R.id.layout_ad_banner;
      RelativeLayout layoutAdBanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdBanner == null) {
        break missingId;
      }

      id = R.id.layout_back;
      RelativeLayout layoutBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_bottom_input;
      RelativeLayout layoutBottomInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomInput == null) {
        break missingId;
      }

      // Only this id's presence and its FrameLayout type are checked; what the screen places
      // inside it is outside this class.
      id = R.id.layout_content;
      FrameLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_float_view_send_comment;
      TextView layoutFloatViewSendComment = ViewBindings.findChildViewById(rootView, id);
      if (layoutFloatViewSendComment == null) {
        break missingId;
      }

      id = R.id.layout_home_float;
      RelativeLayout layoutHomeFloat = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeFloat == null) {
        break missingId;
      }

      // layout_indicator and tab_indicator are distinct ids, and both are required.
      id = R.id.layout_indicator;
      RelativeLayout layoutIndicator = ViewBindings.findChildViewById(rootView, id);
      if (layoutIndicator == null) {
        break missingId;
      }

      id = R.id.layout_install_guide;
      LinearLayout layoutInstallGuide = ViewBindings.findChildViewById(rootView, id);
      if (layoutInstallGuide == null) {
        break missingId;
      }

      id = R.id.layout_new_share;
      RelativeLayout layoutNewShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutNewShare == null) {
        break missingId;
      }

      // layout_newbie_welfare, iv_newbie_icon, iv_newbie_close and tv_newbie_countdown are four
      // separate ids, and each is required.
      id = R.id.layout_newbie_welfare;
      RelativeLayout layoutNewbieWelfare = ViewBindings.findChildViewById(rootView, id);
      if (layoutNewbieWelfare == null) {
        break missingId;
      }

      id = R.id.layout_promo_float;
      RelativeLayout layoutPromoFloat = ViewBindings.findChildViewById(rootView, id);
      if (layoutPromoFloat == null) {
        break missingId;
      }

      id = R.id.layout_title_bar;
      RelativeLayout layoutTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleBar == null) {
        break missingId;
      }

      // Because the tab indicator and the pager are both required, a layout lacking either one
      // cannot be bound by this class.
      id = R.id.tab_indicator;
      SimpleViewPagerIndicator tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.tv_bottom_send;
      TextView tvBottomSend = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomSend == null) {
        break missingId;
      }

      // tv_install_guide, layout_install_guide and iv_install_guide_close are each checked
      // separately.
      id = R.id.tv_install_guide;
      TextView tvInstallGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallGuide == null) {
        break missingId;
      }

      id = R.id.tv_newbie_countdown;
      TextView tvNewbieCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvNewbieCountdown == null) {
        break missingId;
      }

      id = R.id.view_bottom_line;
      View viewBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLine == null) {
        break missingId;
      }

      // Any view under view_pager that is not a NoScrollViewPager or a subclass fails the cast at
      // this assignment.
      id = R.id.view_pager;
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // This is the last lookup, so a layout missing only view_wd_tag passes every other check
      // before throwing.
      id = R.id.view_wd_tag;
      TextView viewWdTag = ViewBindings.findChildViewById(rootView, id);
      if (viewWdTag == null) {
        break missingId;
      }

      // The argument order matches the constructor's parameter list exactly. Since many
      // neighbouring parameters share a type, swapping two of them would still compile but would
      // mix up the fields.
      return new AppActivityGameDetailBinding((RelativeLayout) rootView, btnDownload,
          btnStartToPlay, etInput, ivAdBanner, ivBack, ivHomeFloat, ivHomeFloatClose,
          ivInstallGuideClose, ivNewbieClose, ivNewbieIcon, ivPromoFloat, ivPromoFloatClose,
          ivShare, layoutAdBanner, layoutBack, layoutBottom, layoutBottomInput, layoutContent,
          layoutFloatViewSendComment, layoutHomeFloat, layoutIndicator, layoutInstallGuide,
          layoutNewShare, layoutNewbieWelfare, layoutPromoFloat, layoutTitleBar, tabIndicator,
          tvBottomSend, tvInstallGuide, tvNewbieCountdown, viewBottomLine, viewPager,
          viewWdTag);
    }
    // getResourceName expands the failed id into its package:type/name form; for example, the name
    // ends in id/view_pager when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
