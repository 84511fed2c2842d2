/*
 * Binds the views of the mock game-detail layout: an included title bar held as its own binding, a
 * pager with its indicator, a sticky navigation container, several TextViews and a few plain
 * views. inflate builds the tree and bind resolves twelve required ids, failing on the first
 * absent one with a NullPointerException that names it. Four fields are typed plain View, so the
 * layout may use any view class for them. The others must match their declared types or bind
 * throws ClassCastException.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.stickynavlayout.StickyNavLayout;
import com.brivivia.sdk.ui.widget.SimpleViewPagerIndicator;

/**
 * Holds the views of R.layout.app_activity_mock_game_detail (shield-mode game detail) by id.
 */
public final class AppActivityMockGameDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding for include_title_bar; the views inside the include are resolved by
   * AppViewTitleBarDetailBinding.bind while this class binds.
   */
  @NonNull
  public final AppViewTitleBarDetailBinding includeTitleBar;

  @NonNull
  public final SimpleViewPagerIndicator indicator;

  /**
   * Plain View type: bind only checks that it exists, not its class.
   */
  @NonNull
  public final View layoutTitleBg;

  @NonNull
  public final StickyNavLayout stickyNavLayout;

  @NonNull
  public final TextView tvAppTag;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvSubName;

  @NonNull
  public final View viewExtra;

  @NonNull
  public final View viewHeader;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final View viewTagLine;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check.
   */
  private AppActivityMockGameDetailBinding(@NonNull RelativeLayout rootView, @NonNull AppViewTitleBarDetailBinding includeTitleBar, @NonNull SimpleViewPagerIndicator indicator, @NonNull View layoutTitleBg, @NonNull StickyNavLayout stickyNavLayout, @NonNull TextView tvAppTag, @NonNull TextView tvName, @NonNull TextView tvSize, @NonNull TextView tvSubName, @NonNull View viewExtra, @NonNull View viewHeader, @NonNull ViewPager viewPager, @NonNull View viewTagLine) {
    this.rootView = rootView;
    this.includeTitleBar = includeTitleBar;
    this.indicator = indicator;
    this.layoutTitleBg = layoutTitleBg;
    this.stickyNavLayout = stickyNavLayout;
    this.tvAppTag = tvAppTag;
    this.tvName = tvName;
    this.tvSize = tvSize;
    this.tvSubName = tvSubName;
    this.viewExtra = viewExtra;
    this.viewHeader = viewHeader;
    this.viewPager = viewPager;
    this.viewTagLine = viewTagLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityMockGameDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityMockGameDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind sees this layout's top view; the parent, when given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.app_activity_mock_game_detail, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityMockGameDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include_title_bar;
      // Fetched as a plain View because it is the root of an included layout; this null check
      // covers that root only.
      View includeTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleBar == null) {
        break missingId;
      }
      // Runs before any later lookup, so an exception thrown by the nested bind leaves this method
      // at once and hides later missing ids.
      AppViewTitleBarDetailBinding binding_includeTitleBar = AppViewTitleBarDetailBinding.bind(includeTitleBar);

      id = R.id.indicator;
      // The found view is cast to SimpleViewPagerIndicator on assignment, so a differently typed
      // view under indicator fails with ClassCastException, not the missing-view message.
      SimpleViewPagerIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.layout_title_bg;
      View layoutTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleBg == null) {
        break missingId;
      }

      id = R.id.sticky_nav_layout;
      StickyNavLayout stickyNavLayout = ViewBindings.findChildViewById(rootView, id);
      if (stickyNavLayout == null) {
        break missingId;
      }

      id = R.id.tv_app_tag;
      TextView tvAppTag = ViewBindings.findChildViewById(rootView, id);
      if (tvAppTag == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_sub_name;
      TextView tvSubName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubName == null) {
        break missingId;
      }

      id = R.id.view_extra;
      View viewExtra = ViewBindings.findChildViewById(rootView, id);
      if (viewExtra == null) {
        break missingId;
      }

      id = R.id.view_header;
      View viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_tag_line;
      View viewTagLine = ViewBindings.findChildViewById(rootView, id);
      if (viewTagLine == null) {
        break missingId;
      }

      // Casting to RelativeLayout comes last, so a wrong root type is reported only after all
      // twelve lookups pass.
      return new AppActivityMockGameDetailBinding((RelativeLayout) rootView, binding_includeTitleBar, indicator, layoutTitleBg, stickyNavLayout, tvAppTag, tvName, tvSize, tvSubName, viewExtra, viewHeader, viewPager, viewTagLine);
    }
    // Example: if tv_size is the first absent view, the six earlier lookups succeeded and id stays
    // R.id.tv_size, whose resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
