package com.brivivia.android.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;

/**
 * Binds the clickable rows of SettingActivity to onClick.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  public SettingActivity target;

  public View appLayoutUserLicenseView;

  public View appLayoutPrivacyPolicyView;

  public View appLayoutSdkView;

  public View appLayoutIdentityView;

  public View appLayoutReportComplaintsView;

  public View appLayoutFeedbackView;

  public View layoutAccountSecurityView;

  public View appLayoutIntroductionView;

  public View llCheckUpdateView;

  public View llClearCacheView;

  public View rlOnlyUseWifiView;

  public View rlAutoDeleteApkView;

  public View rlAutoInstallApkView;

  public View appLayoutGamePreferencesView;

  public View rlGameRecommendView;

  public View appLayoutTeensView;

  public View appLayoutPlatRuleView;

  public View appLayoutGuideView;

  public View appLayoutStatementView;

  public View llLogoutView;

  public View appLayoutPermissionsView;

  public View appLayoutNotifyPermissionsView;

  public View llVideoSettingView;

  public View llItem1View;

  public View llItem2View;

  public View llItem3View;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.app_layout_user_license, "method 'onClick'");
    appLayoutUserLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_layout_privacy_policy, "method 'onClick'");
    appLayoutPrivacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_layout_sdk, "method 'onClick'");
    appLayoutSdkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_layout_identity, "method 'onClick'");
    appLayoutIdentityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_layout_report_complaints, "method 'onClick'");
    appLayoutReportComplaintsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_layout_feedback, "method 'onClick'");
    appLayoutFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_account_security, "method 'onClick'");
    layoutAccountSecurityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_layout_introduction, "method 'onClick'");
    appLayoutIntroductionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_check_update, "method 'onClick'");
    llCheckUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clear_cache, "method 'onClick'");
    llClearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_only_use_wifi, "method 'onClick'");
    rlOnlyUseWifiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_auto_delete_apk, "method 'onClick'");
    rlAutoDeleteApkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_auto_install_apk, "method 'onClick'");
    rlAutoInstallApkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_layout_game_preferences, "method 'onClick'");
    appLayoutGamePreferencesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_game_recommend, "method 'onClick'");
    rlGameRecommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_layout_teens, "method 'onClick'");
    appLayoutTeensView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_layout_plat_rule, "method 'onClick'");
    appLayoutPlatRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_layout_guide, "method 'onClick'");
    appLayoutGuideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_layout_statement, "method 'onClick'");
    appLayoutStatementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_logout, "method 'onClick'");
    llLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_layout_permissions, "method 'onClick'");
    appLayoutPermissionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_layout_notify_permissions, "method 'onClick'");
    appLayoutNotifyPermissionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_video_setting, "method 'onClick'");
    llVideoSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_item_1, "method 'onClick'");
    llItem1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_item_2, "method 'onClick'");
    llItem2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_item_3, "method 'onClick'");
    llItem3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    appLayoutUserLicenseView.setOnClickListener(null);
    appLayoutUserLicenseView = null;
    appLayoutPrivacyPolicyView.setOnClickListener(null);
    appLayoutPrivacyPolicyView = null;
    appLayoutSdkView.setOnClickListener(null);
    appLayoutSdkView = null;
    appLayoutIdentityView.setOnClickListener(null);
    appLayoutIdentityView = null;
    appLayoutReportComplaintsView.setOnClickListener(null);
    appLayoutReportComplaintsView = null;
    appLayoutFeedbackView.setOnClickListener(null);
    appLayoutFeedbackView = null;
    layoutAccountSecurityView.setOnClickListener(null);
    layoutAccountSecurityView = null;
    appLayoutIntroductionView.setOnClickListener(null);
    appLayoutIntroductionView = null;
    llCheckUpdateView.setOnClickListener(null);
    llCheckUpdateView = null;
    llClearCacheView.setOnClickListener(null);
    llClearCacheView = null;
    rlOnlyUseWifiView.setOnClickListener(null);
    rlOnlyUseWifiView = null;
    rlAutoDeleteApkView.setOnClickListener(null);
    rlAutoDeleteApkView = null;
    rlAutoInstallApkView.setOnClickListener(null);
    rlAutoInstallApkView = null;
    appLayoutGamePreferencesView.setOnClickListener(null);
    appLayoutGamePreferencesView = null;
    rlGameRecommendView.setOnClickListener(null);
    rlGameRecommendView = null;
    appLayoutTeensView.setOnClickListener(null);
    appLayoutTeensView = null;
    appLayoutPlatRuleView.setOnClickListener(null);
    appLayoutPlatRuleView = null;
    appLayoutGuideView.setOnClickListener(null);
    appLayoutGuideView = null;
    appLayoutStatementView.setOnClickListener(null);
    appLayoutStatementView = null;
    llLogoutView.setOnClickListener(null);
    llLogoutView = null;
    appLayoutPermissionsView.setOnClickListener(null);
    appLayoutPermissionsView = null;
    appLayoutNotifyPermissionsView.setOnClickListener(null);
    appLayoutNotifyPermissionsView = null;
    llVideoSettingView.setOnClickListener(null);
    llVideoSettingView = null;
    llItem1View.setOnClickListener(null);
    llItem1View = null;
    llItem2View.setOnClickListener(null);
    llItem2View = null;
    llItem3View.setOnClickListener(null);
    llItem3View = null;
  }
}
