/*
 * Holds typed references for the app_view_quick_phone_login_custom layout. The inflate overloads
 * inflate it and pass the root to bind. bind finds each named child by id, wraps the title bar's
 * subtree in an AppViewTitleBarSubBinding, and builds the instance. The root RelativeLayout is
 * stored twice, as root and as rlContainer. This is because rlContainer is taken from rootView
 * itself rather than looked up among its children. If any looked-up view is absent, bind throws
 * with the name of the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaRelativeLayout;

public final class AppViewQuickPhoneLoginCustomBinding implements ViewBinding {
  /**
   * Root of the layout; it is the same object as rlContainer.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView ivLoginByAccount;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivRegAccount;

  @NonNull
  public final ImageView ivSmsPhoneLogin;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final RelativeLayout layoutContent;

  @NonNull
  public final AlphaRelativeLayout layoutLoginByAccount;

  @NonNull
  public final AlphaRelativeLayout layoutRegAccount;

  @NonNull
  public final AlphaRelativeLayout layoutSmsPhoneLogin;

  /**
   * Nested binding built by AppViewTitleBarSubBinding.bind over the view with id layout_titlebar,
   * rather than the view itself.
   */
  @NonNull
  public final AppViewTitleBarSubBinding layoutTitlebar;

  /**
   * The same object as root, because bind assigns rootView here instead of searching for a child.
   * It therefore can never be reported missing.
   */
  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final RelativeLayout rlTop;

  /**
   * Declared as a plain View, so any view type with id view_status satisfies bind.
   */
  @NonNull
  public final View viewStatus;

  public AppViewQuickPhoneLoginCustomBinding(@NonNull RelativeLayout root,
      @NonNull ImageView ivLoginByAccount, @NonNull ImageView ivLogo,
      @NonNull ImageView ivRegAccount, @NonNull ImageView ivSmsPhoneLogin,
      @NonNull LinearLayout layoutBottom, @NonNull RelativeLayout layoutContent,
      @NonNull AlphaRelativeLayout layoutLoginByAccount,
      @NonNull AlphaRelativeLayout layoutRegAccount,
      @NonNull AlphaRelativeLayout layoutSmsPhoneLogin,
      @NonNull AppViewTitleBarSubBinding layoutTitlebar, @NonNull RelativeLayout rlContainer,
      @NonNull RelativeLayout rlTop, @NonNull View viewStatus) {
    this.root = root;
    this.ivLoginByAccount = ivLoginByAccount;
    this.ivLogo = ivLogo;
    this.ivRegAccount = ivRegAccount;
    this.ivSmsPhoneLogin = ivSmsPhoneLogin;
    this.layoutBottom = layoutBottom;
    this.layoutContent = layoutContent;
    this.layoutLoginByAccount = layoutLoginByAccount;
    this.layoutRegAccount = layoutRegAccount;
    this.layoutSmsPhoneLogin = layoutSmsPhoneLogin;
    this.layoutTitlebar = layoutTitlebar;
    this.rlContainer = rlContainer;
    this.rlTop = rlTop;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static AppViewQuickPhoneLoginCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppViewQuickPhoneLoginCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the inflater as false, so the returned view is the layout root.
    // parent must be non-null when attaching is requested, because addView is then called on it.
    View root = inflater.inflate(R.layout.app_view_quick_phone_login_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppViewQuickPhoneLoginCustomBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_login_by_account;
      ImageView ivLoginByAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginByAccount == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_reg_account;
      ImageView ivRegAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivRegAccount == null) {
        break missingId;
      }

      id = R.id.iv_sms_phone_login;
      ImageView ivSmsPhoneLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivSmsPhoneLogin == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_content;
      RelativeLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_login_by_account;
      AlphaRelativeLayout layoutLoginByAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoginByAccount == null) {
        break missingId;
      }

      id = R.id.layout_reg_account;
      AlphaRelativeLayout layoutRegAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutRegAccount == null) {
        break missingId;
      }

      id = R.id.layout_sms_phone_login;
      AlphaRelativeLayout layoutSmsPhoneLogin = ViewBindings.findChildViewById(rootView, id);
      if (layoutSmsPhoneLogin == null) {
        break missingId;
      }

      id = R.id.layout_titlebar;
      // Found as a plain View because it is only handed to the nested bind below. An exception
      // from that bind escapes unchanged, and the later ids are then never checked.
      View layoutTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitlebar == null) {
        break missingId;
      }
      AppViewTitleBarSubBinding binding_layoutTitlebar = AppViewTitleBarSubBinding.bind(layoutTitlebar);

      // This cast runs before rl_top and view_status are looked up. A root that is not a
      // RelativeLayout therefore fails here with ClassCastException, even when those later views
      // are missing.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.view_status;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // All required children were found at this point. rootView is passed once as root and again
      // as rlContainer.
      return new AppViewQuickPhoneLoginCustomBinding((RelativeLayout) rootView, ivLoginByAccount,
          ivLogo, ivRegAccount, ivSmsPhoneLogin, layoutBottom, layoutContent, layoutLoginByAccount,
          layoutRegAccount, layoutSmsPhoneLogin, binding_layoutTitlebar, rlContainer, rlTop,
          viewStatus);
    }
    // Resolves the failing id to its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
