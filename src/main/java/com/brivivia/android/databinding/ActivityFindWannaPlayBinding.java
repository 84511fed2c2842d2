/*
 * Holds direct references to the request-a-game layout's root LinearLayout and its six child
 * views. inflate builds the view tree and hands it to bind. bind looks up each id in turn and
 * returns a holder only when every view is found; otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;

/**
 * Views of activity_find_wanna_play (the request-a-game form): name, description, images, account
 * and the two buttons.
 */
public final class ActivityFindWannaPlayBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View btnBack;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etGameDesc;

  @NonNull
  public final EditText etGameName;

  @NonNull
  public final RecyclerView recyclerView;

  public ActivityFindWannaPlayBinding(@NonNull LinearLayout rootView, @NonNull View btnBack,
      @NonNull TextView btnSubmit, @NonNull EditText etAccount, @NonNull EditText etGameDesc,
      @NonNull EditText etGameName, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSubmit = btnSubmit;
    this.etAccount = etAccount;
    this.etGameDesc = etGameDesc;
    this.etGameName = etGameName;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindWannaPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing, so the root's layout parameters are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindWannaPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false and the root is added by hand, because inflating with true
    // would return the parent rather than the layout's root that bind needs. parent must be
    // non-null when attaching, or addView throws.
    View root = inflater.inflate(R.layout.activity_find_wanna_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindWannaPlayBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so breaking out of this block leaves id holding
    // the first view not found. The lookup order therefore decides which id is reported.
    missingId: {
      id = R.id.btn_back;
      View btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_account;
      EditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_game_desc;
      EditText etGameDesc = ViewBindings.findChildViewById(rootView, id);
      if (etGameDesc == null) {
        break missingId;
      }

      id = R.id.et_game_name;
      EditText etGameName = ViewBindings.findChildViewById(rootView, id);
      if (etGameName == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new ActivityFindWannaPlayBinding((LinearLayout) rootView, btnBack, btnSubmit,
          etAccount, etGameDesc, etGameName, recyclerView);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
