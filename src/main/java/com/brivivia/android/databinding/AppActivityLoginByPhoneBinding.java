/*
 * Binds the phone-login layout's views to typed fields so screen code reaches them without id
 * lookups. inflate creates the tree and passes it to bind, which checks twenty-eight required ids
 * in alphabetical order of their resource names and throws on the first one missing. The title bar
 * is an included layout, so it is stored as its own binding object rather than a raw view. The
 * root field and the constructor are public, so outside code can read the root directly and can
 * also build an instance from views it already holds.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;

/**
 * Views of app_activity_login_by_phone: the phone login screen.
 */
public final class AppActivityLoginByPhoneBinding implements ViewBinding {
  /**
   * Public here and also returned by getRoot; this is the ViewGroup whose descendants bind
   * searched.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final CheckBox cbLicence;

  @NonNull
  public final EditText etInviteCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etVerifyCode;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final ImageView ivMoreArrow;

  @NonNull
  public final FrameLayout layoutBanner;

  @NonNull
  public final LinearLayout layoutBottomEntry;

  @NonNull
  public final FrameLayout layoutClearAccount;

  @NonNull
  public final FrameLayout layoutClearVerifyCode;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final LinearLayout layoutExtraOptions;

  @NonNull
  public final FrameLayout layoutGetVerifyCode;

  @NonNull
  public final LinearLayout layoutInviteCode;

  /**
   * Typed TextView although its id carries the layout_ prefix; bind assigns the found view to a
   * TextView variable, so the layout must declare a TextView or subclass under this id or bind
   * throws ClassCastException.
   */
  @NonNull
  public final TextView layoutInviteQuestion;

  @NonNull
  public final LinearLayout layoutLoginByAccount;

  @NonNull
  public final FrameLayout layoutMoreAccount;

  @NonNull
  public final LinearLayout layoutPhoneInput;

  @NonNull
  public final LinearLayout layoutQuickPhoneLogin;

  @NonNull
  public final LinearLayout layoutRegAccount;

  /**
   * A binding for the included title-bar layout, not a View; the views inside the include are
   * reached through this object.
   */
  @NonNull
  public final AppViewTitleBarSubBinding titleBar;

  @NonNull
  public final TextView tvContactService;

  @NonNull
  public final TextView tvGetVerifyCode;

  @NonNull
  public final TextView tvLicence;

  @NonNull
  public final TextView tvNoVerifyCode;

  @NonNull
  public final TextView tvRegisterLicence;

  /**
   * Declared as plain View, so any view class placed under view_status_bar satisfies bind.
   */
  @NonNull
  public final View viewStatusBar;

  /**
   * Public and unchecked: it assigns the twenty-nine arguments in order, so a caller bypassing
   * bind must supply every view itself, none null.
   */
  public AppActivityLoginByPhoneBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogin,
      @NonNull CheckBox cbLicence, @NonNull EditText etInviteCode, @NonNull EditText etPhone,
      @NonNull EditText etVerifyCode, @NonNull ImageView ivBanner, @NonNull ImageView ivMoreArrow,
      @NonNull FrameLayout layoutBanner, @NonNull LinearLayout layoutBottomEntry,
      @NonNull FrameLayout layoutClearAccount, @NonNull FrameLayout layoutClearVerifyCode,
      @NonNull LinearLayout layoutContainer, @NonNull LinearLayout layoutExtraOptions,
      @NonNull FrameLayout layoutGetVerifyCode, @NonNull LinearLayout layoutInviteCode,
      @NonNull TextView layoutInviteQuestion, @NonNull LinearLayout layoutLoginByAccount,
      @NonNull FrameLayout layoutMoreAccount, @NonNull LinearLayout layoutPhoneInput,
      @NonNull LinearLayout layoutQuickPhoneLogin, @NonNull LinearLayout layoutRegAccount,
      @NonNull AppViewTitleBarSubBinding titleBar, @NonNull TextView tvContactService,
      @NonNull TextView tvGetVerifyCode, @NonNull TextView tvLicence,
      @NonNull TextView tvNoVerifyCode, @NonNull TextView tvRegisterLicence,
      @NonNull View viewStatusBar) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.cbLicence = cbLicence;
    this.etInviteCode = etInviteCode;
    this.etPhone = etPhone;
    this.etVerifyCode = etVerifyCode;
    this.ivBanner = ivBanner;
    this.ivMoreArrow = ivMoreArrow;
    this.layoutBanner = layoutBanner;
    this.layoutBottomEntry = layoutBottomEntry;
    this.layoutClearAccount = layoutClearAccount;
    this.layoutClearVerifyCode = layoutClearVerifyCode;
    this.layoutContainer = layoutContainer;
    this.layoutExtraOptions = layoutExtraOptions;
    this.layoutGetVerifyCode = layoutGetVerifyCode;
    this.layoutInviteCode = layoutInviteCode;
    this.layoutInviteQuestion = layoutInviteQuestion;
    this.layoutLoginByAccount = layoutLoginByAccount;
    this.layoutMoreAccount = layoutMoreAccount;
    this.layoutPhoneInput = layoutPhoneInput;
    this.layoutQuickPhoneLogin = layoutQuickPhoneLogin;
    this.layoutRegAccount = layoutRegAccount;
    this.titleBar = titleBar;
    this.tvContactService = tvContactService;
    this.tvGetVerifyCode = tvGetVerifyCode;
    this.tvLicence = tvLicence;
    this.tvNoVerifyCode = tvNoVerifyCode;
    this.tvRegisterLicence = tvRegisterLicence;
    this.viewStatusBar = viewStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityLoginByPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree with no parent layout params; the caller must add the root to a
    // container or set it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityLoginByPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, which is what bind
    // expects; the parent argument only lets the inflater build layout params for it.
    View root = inflater.inflate(R.layout.app_activity_login_by_phone, parent, false);
    if (attachToParent) {
      // Attaching happens after inflation and before bind; parent must be non-null whenever
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityLoginByPhoneBinding bind(@NonNull View rootView) {
    // Last id attempted; the error path depends on id being assigned before each lookup.
    int id;
    // A labeled block used as one exit for all twenty-eight checks: any break skips construction
    // and falls through to the throw.
    missingId: {
      id = R.id.btn_login;
      // Searches rootView's children at any depth; if two descendants share an id, the match
      // inside the earliest child in index order is returned.
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.cb_licence;
      CheckBox cbLicence = ViewBindings.findChildViewById(rootView, id);
      if (cbLicence == null) {
        break missingId;
      }

      id = R.id.et_invite_code;
      EditText etInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (etInviteCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_verify_code;
      EditText etVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerifyCode == null) {
        break missingId;
      }

      id = R.id.iv_banner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.iv_more_arrow;
      ImageView ivMoreArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreArrow == null) {
        break missingId;
      }

      id = R.id.layout_banner;
      FrameLayout layoutBanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutBanner == null) {
        break missingId;
      }

      id = R.id.layout_bottom_entry;
      LinearLayout layoutBottomEntry = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomEntry == null) {
        break missingId;
      }

      id = R.id.layout_clear_account;
      FrameLayout layoutClearAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutClearAccount == null) {
        break missingId;
      }

      id = R.id.layout_clear_verify_code;
      FrameLayout layoutClearVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutClearVerifyCode == null) {
        break missingId;
      }

      id = R.id.layout_container;
      LinearLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.layout_extra_options;
      LinearLayout layoutExtraOptions = ViewBindings.findChildViewById(rootView, id);
      if (layoutExtraOptions == null) {
        break missingId;
      }

      id = R.id.layout_get_verify_code;
      FrameLayout layoutGetVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutGetVerifyCode == null) {
        break missingId;
      }

      id = R.id.layout_invite_code;
      LinearLayout layoutInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutInviteCode == null) {
        break missingId;
      }

      id = R.id.layout_invite_question;
      TextView layoutInviteQuestion = ViewBindings.findChildViewById(rootView, id);
      if (layoutInviteQuestion == null) {
        break missingId;
      }

      id = R.id.layout_login_by_account;
      LinearLayout layoutLoginByAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoginByAccount == null) {
        break missingId;
      }

      id = R.id.layout_more_account;
      FrameLayout layoutMoreAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutMoreAccount == null) {
        break missingId;
      }

      id = R.id.layout_phone_input;
      LinearLayout layoutPhoneInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhoneInput == null) {
        break missingId;
      }

      id = R.id.layout_quick_phone_login;
      LinearLayout layoutQuickPhoneLogin = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuickPhoneLogin == null) {
        break missingId;
      }

      id = R.id.layout_reg_account;
      LinearLayout layoutRegAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutRegAccount == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // Looked up as a plain View because it is the root of an included layout; this null check
      // guards only that root, while the views inside it are resolved by the nested bind call.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // If AppViewTitleBarSubBinding.bind throws, that exception leaves this method directly,
      // before any later id is checked.
      AppViewTitleBarSubBinding binding_titleBar = AppViewTitleBarSubBinding.bind(titleBar);

      id = R.id.tv_contact_service;
      TextView tvContactService = ViewBindings.findChildViewById(rootView, id);
      if (tvContactService == null) {
        break missingId;
      }

      id = R.id.tv_get_verify_code;
      TextView tvGetVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetVerifyCode == null) {
        break missingId;
      }

      id = R.id.tv_licence;
      TextView tvLicence = ViewBindings.findChildViewById(rootView, id);
      if (tvLicence == null) {
        break missingId;
      }

      id = R.id.tv_no_verify_code;
      TextView tvNoVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvNoVerifyCode == null) {
        break missingId;
      }

      id = R.id.tv_register_licence;
      TextView tvRegisterLicence = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterLicence == null) {
        break missingId;
      }

      id = R.id.view_status_bar;
      View viewStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBar == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only here, after every lookup has passed, so a wrong root
      // type surfaces as ClassCastException rather than the missing-view message.
      return new AppActivityLoginByPhoneBinding((LinearLayout) rootView, btnLogin, cbLicence,
      etInviteCode, etPhone, etVerifyCode, ivBanner, ivMoreArrow, layoutBanner, layoutBottomEntry,
      layoutClearAccount, layoutClearVerifyCode, layoutContainer, layoutExtraOptions,
      layoutGetVerifyCode, layoutInviteCode, layoutInviteQuestion, layoutLoginByAccount,
      layoutMoreAccount, layoutPhoneInput, layoutQuickPhoneLogin, layoutRegAccount,
      binding_titleBar, tvContactService, tvGetVerifyCode, tvLicence, tvNoVerifyCode,
      tvRegisterLicence, viewStatusBar);
    }
    // Example: with btn_login and cb_licence present but et_invite_code absent, the third break
    // leaves id at R.id.et_invite_code, and the message ends with its full resource name, of the
    // form package:id/et_invite_code.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps the @NonNull promise of bind and of both inflate
    // overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
