/*
 * Turns the order-game sheet layout into a typed holder whose root is a LinearLayout and whose one
 * child field is the wifi_switch CompoundButton. Both inflate overloads build the view tree and
 * then hand it to bind, which does the lookup and the cast. bind returns only when the switch is
 * found, so callers never get a holder with that field unset.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;

/**
 * Binding for R.layout.app_dialog_order_game, the reserve-game sheet.
 */
public final class AppDialogOrderGameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CompoundButton wifiSwitch;

  public AppDialogOrderGameBinding(@NonNull LinearLayout rootView, @NonNull CompoundButton wifiSwitch) {
    this.rootView = rootView;
    this.wifiSwitch = wifiSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDialogOrderGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDialogOrderGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params from it
    // without attaching the view. Attaching is done below, only on request, and in that case
    // parent must be non-null.
    View root = inflater.inflate(R.layout.app_dialog_order_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDialogOrderGameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before the lookup so that, after the break, it still names the view that
      // was not found, and the thrown message can report it.
      id = R.id.wifi_switch;
      CompoundButton wifiSwitch = ViewBindings.findChildViewById(rootView, id);
      if (wifiSwitch == null) {
        break missingId;
      }

      return new AppDialogOrderGameBinding((LinearLayout) rootView, wifiSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
