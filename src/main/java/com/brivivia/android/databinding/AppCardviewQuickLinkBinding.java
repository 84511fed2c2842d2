/*
 * Binds the quick-link card: an entrance list, a scroll indicator and a HorizontalScrollView, each
 * found by id and held in a final field. inflate builds the root and bind validates it, checking
 * entrance_list, scroll_indicator and scrollView in that order. The first absent id ends the
 * search with an exception naming it, so a layout missing several views reports only the earliest.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.container.HomeTopEntranceView;
import com.brivivia.android.ui2.home.widget.ScrollIndicatorView;

/**
 * Holds the views of R.layout.app_cardview_quick_link by id.
 */
public final class AppCardviewQuickLinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HomeTopEntranceView entranceList;

  @NonNull
  public final ScrollIndicatorView scrollIndicator;

  /**
   * Found under id scrollView, the only camel-case id among this layout's three.
   */
  @NonNull
  public final HorizontalScrollView scrollView;

  private AppCardviewQuickLinkBinding(@NonNull LinearLayout rootView, @NonNull HomeTopEntranceView entranceList, @NonNull ScrollIndicatorView scrollIndicator, @NonNull HorizontalScrollView scrollView) {
    this.rootView = rootView;
    this.entranceList = entranceList;
    this.scrollIndicator = scrollIndicator;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCardviewQuickLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unparented, with no parent layout params applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCardviewQuickLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root, which bind and the cast
    // need. Attaching is done by the explicit addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.app_cardview_quick_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCardviewQuickLinkBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment precedes its lookup, so a break leaves id naming the view just found
    // missing. If both scroll_indicator and scrollView are absent, the message names
    // scroll_indicator.
    missingId: {
      id = R.id.entrance_list;
      HomeTopEntranceView entranceList = ViewBindings.findChildViewById(rootView, id);
      if (entranceList == null) {
        break missingId;
      }

      id = R.id.scroll_indicator;
      ScrollIndicatorView scrollIndicator = ViewBindings.findChildViewById(rootView, id);
      if (scrollIndicator == null) {
        break missingId;
      }

      id = R.id.scrollView;
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // A ClassCastException follows if the root element is not a LinearLayout.
      return new AppCardviewQuickLinkBinding((LinearLayout) rootView, entranceList, scrollIndicator, scrollView);
    }
    // The resolved name, in "package:id/name" form, goes into the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
