/*
 * Wraps the inflated app_activity_setting layout, whose root is a LinearLayout, and exposes each
 * required descendant as a public final field so callers do not need repeated findViewById calls.
 * Both inflate overloads create the tree detached and pass its root to bind. bind resolves each
 * required id under that root and hands the results to the constructor, and the instance is
 * read-only after that. A missing child stops bind with a NullPointerException naming that id, so
 * the layout resource and this class must keep the same ids and view types.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;

import com.brivivia.sdk.ui.widget.button.SwitchButton;

/**
 * Views of app_activity_setting: the settings screen.
 */
public final class AppActivitySettingBinding implements ViewBinding {
  /**
   * Root of the inflated tree, and the same reference getRoot returns; every other field is a
   * descendant of it located by bind.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout appLayoutFeedback;

  @NonNull
  public final LinearLayout appLayoutGamePreferences;

  @NonNull
  public final LinearLayout appLayoutGuide;

  @NonNull
  public final LinearLayout appLayoutIdentity;

  @NonNull
  public final LinearLayout appLayoutIntroduction;

  @NonNull
  public final LinearLayout appLayoutNotifyPermissions;

  @NonNull
  public final LinearLayout appLayoutPermissions;

  @NonNull
  public final LinearLayout appLayoutPlatRule;

  @NonNull
  public final LinearLayout appLayoutPrivacyPolicy;

  @NonNull
  public final LinearLayout appLayoutReportComplaints;

  @NonNull
  public final LinearLayout appLayoutSdk;

  @NonNull
  public final LinearLayout appLayoutStatement;

  @NonNull
  public final LinearLayout appLayoutTeens;

  @NonNull
  public final LinearLayout appLayoutUserLicense;

  /**
   * Holds a nested binding rather than a View: bind finds the view under include_video_setting and
   * wraps it with AppLayoutVideoSettingBinding.bind, so the included children are reached through
   * this object.
   */
  @NonNull
  public final AppLayoutVideoSettingBinding includeVideoSetting;

  @NonNull
  public final LinearLayout layoutAccountSecurity;

  @NonNull
  public final LinearLayout layoutPlatformInfo;

  @NonNull
  public final LinearLayout llCheckUpdate;

  @NonNull
  public final LinearLayout llClearCache;

  /**
   * Typed as TextView, unlike the other ll-prefixed fields, which are LinearLayouts; code using it
   * can rely only on TextView methods.
   */
  @NonNull
  public final TextView llLogout;

  @NonNull
  public final LinearLayout rlAutoDeleteApk;

  @NonNull
  public final LinearLayout rlAutoInstallApk;

  @NonNull
  public final LinearLayout rlGameRecommend;

  @NonNull
  public final LinearLayout rlOnlyUseWifi;

  @NonNull
  public final SwitchButton switchButtonAutoDeleteApk;

  @NonNull
  public final SwitchButton switchButtonAutoInstallApk;

  @NonNull
  public final SwitchButton switchButtonGameRecommend;

  @NonNull
  public final SwitchButton switchButtonSaveFlow;

  @NonNull
  public final TextView tvCacheSize;

  @NonNull
  public final TextView tvFilingNumber;

  @NonNull
  public final TextView tvIdentityStatus;

  @NonNull
  public final TextView tvTeensStatus;

  @NonNull
  public final TextView tvVersion;

  /**
   * Plain View, so without a cast only generic View operations such as visibility changes apply.
   */
  @NonNull
  public final View viewGamePreferencesDot;

  public AppActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout appLayoutFeedback, @NonNull LinearLayout appLayoutGamePreferences,
      @NonNull LinearLayout appLayoutGuide, @NonNull LinearLayout appLayoutIdentity,
      @NonNull LinearLayout appLayoutIntroduction, @NonNull LinearLayout appLayoutNotifyPermissions,
      @NonNull LinearLayout appLayoutPermissions, @NonNull LinearLayout appLayoutPlatRule,
      @NonNull LinearLayout appLayoutPrivacyPolicy, @NonNull LinearLayout appLayoutReportComplaints,
      @NonNull LinearLayout appLayoutSdk, @NonNull LinearLayout appLayoutStatement,
      @NonNull LinearLayout appLayoutTeens, @NonNull LinearLayout appLayoutUserLicense,
      @NonNull AppLayoutVideoSettingBinding includeVideoSetting,
      @NonNull LinearLayout layoutAccountSecurity, @NonNull LinearLayout layoutPlatformInfo,
      @NonNull LinearLayout llCheckUpdate, @NonNull LinearLayout llClearCache,
      @NonNull TextView llLogout, @NonNull LinearLayout rlAutoDeleteApk,
      @NonNull LinearLayout rlAutoInstallApk, @NonNull LinearLayout rlGameRecommend,
      @NonNull LinearLayout rlOnlyUseWifi, @NonNull SwitchButton switchButtonAutoDeleteApk,
      @NonNull SwitchButton switchButtonAutoInstallApk,
      @NonNull SwitchButton switchButtonGameRecommend, @NonNull SwitchButton switchButtonSaveFlow,
      @NonNull TextView tvCacheSize, @NonNull TextView tvFilingNumber,
      @NonNull TextView tvIdentityStatus, @NonNull TextView tvTeensStatus,
      @NonNull TextView tvVersion, @NonNull View viewGamePreferencesDot) {
    this.rootView = rootView;
    this.appLayoutFeedback = appLayoutFeedback;
    this.appLayoutGamePreferences = appLayoutGamePreferences;
    this.appLayoutGuide = appLayoutGuide;
    this.appLayoutIdentity = appLayoutIdentity;
    this.appLayoutIntroduction = appLayoutIntroduction;
    this.appLayoutNotifyPermissions = appLayoutNotifyPermissions;
    this.appLayoutPermissions = appLayoutPermissions;
    this.appLayoutPlatRule = appLayoutPlatRule;
    this.appLayoutPrivacyPolicy = appLayoutPrivacyPolicy;
    this.appLayoutReportComplaints = appLayoutReportComplaints;
    this.appLayoutSdk = appLayoutSdk;
    this.appLayoutStatement = appLayoutStatement;
    this.appLayoutTeens = appLayoutTeens;
    this.appLayoutUserLicense = appLayoutUserLicense;
    this.includeVideoSetting = includeVideoSetting;
    this.layoutAccountSecurity = layoutAccountSecurity;
    this.layoutPlatformInfo = layoutPlatformInfo;
    this.llCheckUpdate = llCheckUpdate;
    this.llClearCache = llClearCache;
    this.llLogout = llLogout;
    this.rlAutoDeleteApk = rlAutoDeleteApk;
    this.rlAutoInstallApk = rlAutoInstallApk;
    this.rlGameRecommend = rlGameRecommend;
    this.rlOnlyUseWifi = rlOnlyUseWifi;
    this.switchButtonAutoDeleteApk = switchButtonAutoDeleteApk;
    this.switchButtonAutoInstallApk = switchButtonAutoInstallApk;
    this.switchButtonGameRecommend = switchButtonGameRecommend;
    this.switchButtonSaveFlow = switchButtonSaveFlow;
    this.tvCacheSize = tvCacheSize;
    this.tvFilingNumber = tvFilingNumber;
    this.tvIdentityStatus = tvIdentityStatus;
    this.tvTeensStatus = tvTeensStatus;
    this.tvVersion = tvVersion;
    this.viewGamePreferencesDot = viewGamePreferencesDot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent lets the inflater build layout params for the root even when the root is not
   * attached. Precondition: parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static AppActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than parent; bind
    // needs that root both to search for children and to cast it to LinearLayout.
    View root = inflater.inflate(R.layout.app_activity_setting, parent, false);
    if (attachToParent) {
      // With attachToParent true and parent null, this call throws NullPointerException before any
      // binding is attempted.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be the root of app_activity_setting, or some LinearLayout carrying
   * the same ids. The root is cast to LinearLayout only at the end, so a root of another type
   * throws ClassCastException after all lookups have succeeded.
   */
  @NonNull
  public static AppActivitySettingBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so that, after a break, it still holds the id whose lookup
    // came back null.
    int id;
    // The labeled block acts as a single failure exit. Any null result breaks out to the error
    // code below and skips the constructor, while full success returns from inside the block.
    missingId: {
      id = R.id.app_layout_feedback;
      // findChildViewById searches the descendants of rootView and yields null when none has the
      // id. Its generic result is cast to the local's declared type, so a view with the right id
      // but the wrong class throws ClassCastException here instead of taking the missing-id path.
      LinearLayout appLayoutFeedback = ViewBindings.findChildViewById(rootView, id);
      if (appLayoutFeedback == null) {
        break missingId;
      }

      id = R.id.app_layout_game_preferences;
      LinearLayout appLayoutGamePreferences = ViewBindings.findChildViewById(rootView, id);
      if (appLayoutGamePreferences == null) {
        break missingId;
      }

      id = R.id.app_layout_guide;
      LinearLayout appLayoutGuide = ViewBindings.findChildViewById(rootView, id);
      if (appLayoutGuide == null) {
        break missingId;
      }

      id = R.id.app_layout_identity;
      LinearLayout appLayoutIdentity = ViewBindings.findChildViewById(rootView, id);
      if (appLayoutIdentity == null) {
        break missingId;
      }

      id = R.id.app_layout_introduction;
      LinearLayout appLayoutIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (appLayoutIntroduction == null) {
        break missingId;
      }

      id = R.id.app_layout_notify_permissions;
      LinearLayout appLayoutNotifyPermissions = ViewBindings.findChildViewById(rootView, id);
      if (appLayoutNotifyPermissions == null) {
        break missingId;
      }

      id = R.id.app_layout_permissions;
      LinearLayout appLayoutPermissions = ViewBindings.findChildViewById(rootView, id);
      if (appLayoutPermissions == null) {
        break missingId;
      }

      id = R.id.app_layout_plat_rule;
      LinearLayout appLayoutPlatRule = ViewBindings.findChildViewById(rootView, id);
      if (appLayoutPlatRule == null) {
        break missingId;
      }

      id = R.id.app_layout_privacy_policy;
      LinearLayout appLayoutPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (appLayoutPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.app_layout_report_complaints;
      LinearLayout appLayoutReportComplaints = ViewBindings.findChildViewById(rootView, id);
      if (appLayoutReportComplaints == null) {
        break missingId;
      }

      id = R.id.app_layout_sdk;
      LinearLayout appLayoutSdk = ViewBindings.findChildViewById(rootView, id);
      if (appLayoutSdk == null) {
        break missingId;
      }

      id = R.id.app_layout_statement;
      LinearLayout appLayoutStatement = ViewBindings.findChildViewById(rootView, id);
      if (appLayoutStatement == null) {
        break missingId;
      }

      id = R.id.app_layout_teens;
      LinearLayout appLayoutTeens = ViewBindings.findChildViewById(rootView, id);
      if (appLayoutTeens == null) {
        break missingId;
      }

      id = R.id.app_layout_user_license;
      LinearLayout appLayoutUserLicense = ViewBindings.findChildViewById(rootView, id);
      if (appLayoutUserLicense == null) {
        break missingId;
      }

      id = R.id.include_video_setting;
      // Looked up as a plain View because the include's root type belongs to the nested layout;
      // its own children are resolved by the nested bind on the next line.
      View includeVideoSetting = ViewBindings.findChildViewById(rootView, id);
      if (includeVideoSetting == null) {
        break missingId;
      }
      // Runs before the remaining lookups in this method, so whatever checks the nested bind
      // performs happen even when a later id here is missing.
      AppLayoutVideoSettingBinding binding_includeVideoSetting = AppLayoutVideoSettingBinding.bind(includeVideoSetting);

      id = R.id.layout_account_security;
      LinearLayout layoutAccountSecurity = ViewBindings.findChildViewById(rootView, id);
      if (layoutAccountSecurity == null) {
        break missingId;
      }

      id = R.id.layout_platform_info;
      LinearLayout layoutPlatformInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlatformInfo == null) {
        break missingId;
      }

      id = R.id.ll_check_update;
      LinearLayout llCheckUpdate = ViewBindings.findChildViewById(rootView, id);
      if (llCheckUpdate == null) {
        break missingId;
      }

      id = R.id.ll_clear_cache;
      LinearLayout llClearCache = ViewBindings.findChildViewById(rootView, id);
      if (llClearCache == null) {
        break missingId;
      }

      // The ll_logout view is bound as a TextView, so the layout must declare a TextView, or a
      // subclass, at this id.
      id = R.id.ll_logout;
      TextView llLogout = ViewBindings.findChildViewById(rootView, id);
      if (llLogout == null) {
        break missingId;
      }

      id = R.id.rl_auto_delete_apk;
      LinearLayout rlAutoDeleteApk = ViewBindings.findChildViewById(rootView, id);
      if (rlAutoDeleteApk == null) {
        break missingId;
      }

      id = R.id.rl_auto_install_apk;
      LinearLayout rlAutoInstallApk = ViewBindings.findChildViewById(rootView, id);
      if (rlAutoInstallApk == null) {
        break missingId;
      }

      id = R.id.rl_game_recommend;
      LinearLayout rlGameRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rlGameRecommend == null) {
        break missingId;
      }

      id = R.id.rl_only_use_wifi;
      LinearLayout rlOnlyUseWifi = ViewBindings.findChildViewById(rootView, id);
      if (rlOnlyUseWifi == null) {
        break missingId;
      }

      // The switches are looked up by their own ids, independent of the LinearLayout rows found
      // just above, so any nesting between a row and its switch does not affect the lookup.
      id = R.id.switch_button_auto_delete_apk;
      SwitchButton switchButtonAutoDeleteApk = ViewBindings.findChildViewById(rootView, id);
      if (switchButtonAutoDeleteApk == null) {
        break missingId;
      }

      id = R.id.switch_button_auto_install_apk;
      SwitchButton switchButtonAutoInstallApk = ViewBindings.findChildViewById(rootView, id);
      if (switchButtonAutoInstallApk == null) {
        break missingId;
      }

      id = R.id.switch_button_game_recommend;
      SwitchButton switchButtonGameRecommend = ViewBindings.findChildViewById(rootView, id);
      if (switchButtonGameRecommend == null) {
        break missingId;
      }

      id = R.id.switch_button_save_flow;
      SwitchButton switchButtonSaveFlow = ViewBindings.findChildViewById(rootView, id);
      if (switchButtonSaveFlow == null) {
        break missingId;
      }

      id = R.id.tv_cache_size;
      TextView tvCacheSize = ViewBindings.findChildViewById(rootView, id);
      if (tvCacheSize == null) {
        break missingId;
      }

      id = R.id.tv_filing_number;
      TextView tvFilingNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvFilingNumber == null) {
        break missingId;
      }

      id = R.id.tv_identity_status;
      TextView tvIdentityStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentityStatus == null) {
        break missingId;
      }

      id = R.id.tv_teens_status;
      TextView tvTeensStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTeensStatus == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.view_game_preferences_dot;
      View viewGamePreferencesDot = ViewBindings.findChildViewById(rootView, id);
      if (viewGamePreferencesDot == null) {
        break missingId;
      }

      // Reached only when no lookup broke out. The order of arguments here must match the
      // constructor's parameter order exactly.
      return new AppActivitySettingBinding((LinearLayout) rootView, appLayoutFeedback,
      appLayoutGamePreferences, appLayoutGuide, appLayoutIdentity, appLayoutIntroduction,
      appLayoutNotifyPermissions, appLayoutPermissions, appLayoutPlatRule, appLayoutPrivacyPolicy,
      appLayoutReportComplaints, appLayoutSdk, appLayoutStatement, appLayoutTeens,
      appLayoutUserLicense, binding_includeVideoSetting, layoutAccountSecurity, layoutPlatformInfo,
      llCheckUpdate, llClearCache, llLogout, rlAutoDeleteApk, rlAutoInstallApk, rlGameRecommend,
      rlOnlyUseWifi, switchButtonAutoDeleteApk, switchButtonAutoInstallApk,
      switchButtonGameRecommend, switchButtonSaveFlow, tvCacheSize, tvFilingNumber,
      tvIdentityStatus, tvTeensStatus, tvVersion, viewGamePreferencesDot);
    }
    // getResourceName returns the package-qualified name in type/entry form. For example, if
    // tv_version were the first missing view, id would equal R.id.tv_version at the break, and the
    // message would end with ":id/tv_version". Only the first missing id in lookup order is ever
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
