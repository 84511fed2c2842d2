/*
 * Binds a dialog layout with an agree check box, the LinearLayout containing it, a title text and
 * a WebView. bind checks agree_check_box, agree_layout, title_view and web_view in that order and
 * stops at the first missing one. The constructor and rootView are public, so the binding can also
 * be assembled from views directly, bypassing those checks.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;

/**
 * Binding for R.layout.app_dialog_flea_market_note, the purchase notice.
 */
public final class AppDialogFleaMarketNoteBinding implements ViewBinding {
  /**
   * Public, so the root is readable both here and through getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox agreeCheckBox;

  /**
   * A LinearLayout found by id among the root's descendants, separate from the root itself.
   */
  @NonNull
  public final LinearLayout agreeLayout;

  @NonNull
  public final TextView titleView;

  /**
   * Not created or configured here; the field only holds the inflated WebView.
   */
  @NonNull
  public final WebView webView;

  /**
   * Public, so callers can build the binding without the null checks that bind applies.
   */
  public AppDialogFleaMarketNoteBinding(@NonNull LinearLayout rootView, @NonNull CheckBox agreeCheckBox, @NonNull LinearLayout agreeLayout, @NonNull TextView titleView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.agreeCheckBox = agreeCheckBox;
    this.agreeLayout = agreeLayout;
    this.titleView = titleView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDialogFleaMarketNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDialogFleaMarketNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Leaving attachToRoot false keeps the returned view as this layout's root. An attachToParent
    // of true then needs a non-null parent.
    View root = inflater.inflate(R.layout.app_dialog_flea_market_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDialogFleaMarketNoteBinding bind(@NonNull View rootView) {
    int id;
    // Four lookups share one id variable, so a break leaves the first missing id in it. For
    // example, with agree_check_box and agree_layout present but title_view absent, the message
    // names title_view and web_view is never looked up.
    missingId: {
      id = R.id.agree_check_box;
      CheckBox agreeCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (agreeCheckBox == null) {
        break missingId;
      }

      id = R.id.agree_layout;
      LinearLayout agreeLayout = ViewBindings.findChildViewById(rootView, id);
      if (agreeLayout == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout.
      return new AppDialogFleaMarketNoteBinding((LinearLayout) rootView, agreeCheckBox, agreeLayout, titleView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
