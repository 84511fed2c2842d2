/*
 * Binds the app_item_home_hor_class_list row, whose RelativeLayout root is exposed twice, as root
 * and as container. inflate creates the row, and bind finds the divider line and the class name
 * text. bind throws a NullPointerException naming whichever of the two is missing first.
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

import com.brivivia.android.R;

public final class AppItemHomeHorClassListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView className;

  public AppItemHomeHorClassListBinding(@NonNull RelativeLayout root, @NonNull View line,
      @NonNull RelativeLayout container, @NonNull TextView className) {
    this.root = root;
    this.line = line;
    this.container = container;
    this.className = className;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static AppItemHomeHorClassListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView attaches the row when requested.
    View root = inflater.inflate(R.layout.app_item_home_hor_class_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemHomeHorClassListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemHomeHorClassListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // container is rootView itself, not a lookup, so it needs no null check and leaves id
      // unchanged; it is always the same object as root.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.tv_class_name;
      TextView className = ViewBindings.findChildViewById(rootView, id);
      if (className == null) {
        break missingId;
      }

      return new AppItemHomeHorClassListBinding((RelativeLayout) rootView, line, container,
          className);
    }
    // Only line or tv_class_name can reach this point, since those are the only IDs ever assigned
    // to id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
