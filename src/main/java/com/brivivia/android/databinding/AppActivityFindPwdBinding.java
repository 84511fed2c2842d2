/*
 * Holds direct references to the find-password screen's root LinearLayout and sixteen views under
 * it, one of which is the included title bar kept as its own binding. inflate builds the tree and
 * passes it to bind. bind looks up each id in a fixed order and builds the holder only when all of
 * them are present. The first missing id ends the search and is reported in a
 * NullPointerException.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * Views of app_activity_find_pwd: the find-password screen.
 */
public final class AppActivityFindPwdBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final EditText etVerifyCode;

  /**
   * Typed as a binding, not a View: bind passes the found include root to
   * AppViewTitleBarBinding.bind and stores what that returns.
   */
  @NonNull
  public final AppViewTitleBarBinding includeTitle;

  @NonNull
  public final ImageView ivTogglePwd;

  @NonNull
  public final FrameLayout layoutClearAccount;

  @NonNull
  public final FrameLayout layoutClearPwd;

  @NonNull
  public final FrameLayout layoutClearVerifyCode;

  @NonNull
  public final LinearLayout layoutContactService;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final FrameLayout layoutGetVerifyCode;

  @NonNull
  public final FrameLayout layoutTogglePwd;

  @NonNull
  public final TextView tvContactTip;

  @NonNull
  public final TextView tvGetVerifyCode;

  /**
   * Declared as a plain View, so a view of any type with this id satisfies bind.
   */
  @NonNull
  public final View viewStatusBar;

  /**
   * Stores the references as given without checking them; bind is the path that makes sure each
   * one is non-null before calling this.
   */
  public AppActivityFindPwdBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText etPhone, @NonNull EditText etPwd, @NonNull EditText etVerifyCode,
      @NonNull AppViewTitleBarBinding includeTitle, @NonNull ImageView ivTogglePwd,
      @NonNull FrameLayout layoutClearAccount, @NonNull FrameLayout layoutClearPwd,
      @NonNull FrameLayout layoutClearVerifyCode, @NonNull LinearLayout layoutContactService,
      @NonNull LinearLayout layoutContent, @NonNull FrameLayout layoutGetVerifyCode,
      @NonNull FrameLayout layoutTogglePwd, @NonNull TextView tvContactTip,
      @NonNull TextView tvGetVerifyCode, @NonNull View viewStatusBar) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.etVerifyCode = etVerifyCode;
    this.includeTitle = includeTitle;
    this.ivTogglePwd = ivTogglePwd;
    this.layoutClearAccount = layoutClearAccount;
    this.layoutClearPwd = layoutClearPwd;
    this.layoutClearVerifyCode = layoutClearVerifyCode;
    this.layoutContactService = layoutContactService;
    this.layoutContent = layoutContent;
    this.layoutGetVerifyCode = layoutGetVerifyCode;
    this.layoutTogglePwd = layoutTogglePwd;
    this.tvContactTip = tvContactTip;
    this.tvGetVerifyCode = tvGetVerifyCode;
    this.viewStatusBar = viewStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityFindPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityFindPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added by hand instead of passing attachToParent on, because inflate with true
    // returns the parent rather than the layout's root. A null parent with attachToParent true
    // throws at addView.
    View root = inflater.inflate(R.layout.app_activity_find_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityFindPwdBinding bind(@NonNull View rootView) {
    int id;
    // The label and the string declared after the block share a name but sit in separate
    // namespaces. Breaking here jumps to the message code with id still set to the view just
    // looked up.
    missingId: {
      id = R.id.btn_submit;
      // findChildViewById searches the root's descendants but not the root itself. Its generic
      // result is cast at this assignment, so a view of another type fails with
      // ClassCastException.
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      EditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.et_verify_code;
      EditText etVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerifyCode == null) {
        break missingId;
      }

      id = R.id.include_title;
      // The include is looked up by the id on its include tag. Only when it is found is it handed
      // to AppViewTitleBarBinding.bind, and anything that call throws is not caught here, so it
      // passes straight to the caller.
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      AppViewTitleBarBinding binding_includeTitle = AppViewTitleBarBinding.bind(includeTitle);

      id = R.id.iv_toggle_pwd;
      ImageView ivTogglePwd = ViewBindings.findChildViewById(rootView, id);
      if (ivTogglePwd == null) {
        break missingId;
      }

      id = R.id.layout_clear_account;
      FrameLayout layoutClearAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutClearAccount == null) {
        break missingId;
      }

      id = R.id.layout_clear_pwd;
      FrameLayout layoutClearPwd = ViewBindings.findChildViewById(rootView, id);
      if (layoutClearPwd == null) {
        break missingId;
      }

      id = R.id.layout_clear_verify_code;
      FrameLayout layoutClearVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutClearVerifyCode == null) {
        break missingId;
      }

      id = R.id.layout_contact_service;
      LinearLayout layoutContactService = ViewBindings.findChildViewById(rootView, id);
      if (layoutContactService == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_get_verify_code;
      FrameLayout layoutGetVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutGetVerifyCode == null) {
        break missingId;
      }

      id = R.id.layout_toggle_pwd;
      FrameLayout layoutTogglePwd = ViewBindings.findChildViewById(rootView, id);
      if (layoutTogglePwd == null) {
        break missingId;
      }

      id = R.id.tv_contact_tip;
      TextView tvContactTip = ViewBindings.findChildViewById(rootView, id);
      if (tvContactTip == null) {
        break missingId;
      }

      // tv_get_verify_code and layout_get_verify_code are separate ids, and each is required on
      // its own.
      id = R.id.tv_get_verify_code;
      TextView tvGetVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetVerifyCode == null) {
        break missingId;
      }

      id = R.id.view_status_bar;
      View viewStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBar == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed. The cast requires the layout's root to be
      // a LinearLayout, or it throws ClassCastException.
      return new AppActivityFindPwdBinding((LinearLayout) rootView, btnSubmit, etPhone, etPwd,
      etVerifyCode, binding_includeTitle, ivTogglePwd, layoutClearAccount, layoutClearPwd,
      layoutClearVerifyCode, layoutContactService, layoutContent, layoutGetVerifyCode,
      layoutTogglePwd, tvContactTip, tvGetVerifyCode, viewStatusBar);
    }
    // id still holds the failed lookup's value, which getResourceName expands to its
    // package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
