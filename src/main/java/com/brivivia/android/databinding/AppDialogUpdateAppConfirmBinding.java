/*
 * Builds or wraps the update-confirm prompt layout and keeps typed references to its LinearLayout
 * root and its tv_content LinkTextView. The inflate overloads only create the tree and then
 * delegate to bind. bind finds the single child, casts the root and constructs the holder, or
 * throws an exception that names the missing id.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.LinkTextView;

/**
 * Binding for R.layout.app_dialog_update_app_confirm, the forced-update refusal prompt.
 */
public final class AppDialogUpdateAppConfirmBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinkTextView tvContent;

  public AppDialogUpdateAppConfirmBinding(@NonNull LinearLayout rootView, @NonNull LinkTextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDialogUpdateAppConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDialogUpdateAppConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params here but is not attached to, which keeps attachment under
    // the attachToParent flag. When that flag is true, the parent must be non-null.
    View root = inflater.inflate(R.layout.app_dialog_update_app_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDialogUpdateAppConfirmBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If tv_content is absent, the break skips the constructor and control goes to the throw
      // below with id still holding this value.
      id = R.id.tv_content;
      LinkTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new AppDialogUpdateAppConfirmBinding((LinearLayout) rootView, tvContent);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. If
    // the root is not a LinearLayout, the cast above throws a ClassCastException before this point
    // is reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
