/*
 * Binds SubmitIssueActivity's scroll view, list and submit button by id with ButterKnife. A click
 * on submit goes to the activity's onViewClicked. The submit view is kept here so unbind() can
 * detach its listener once the activity's fields are cleared.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

/**
 * Binds the views of SubmitIssueActivity; the submit button goes to onViewClicked.
 */
public class SubmitIssueActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is null after unbind(), which makes a repeated unbind throw.
   */
  public SubmitIssueActivity target;

  /**
   * Holds the submit view so its click listener can still be removed after target.mBtnSubmit is
   * nulled.
   */
  public View btnSubmitView;

  @UiThread
  public SubmitIssueActivity_ViewBinding(SubmitIssueActivity target) {
    // Uses the window's decor view as the search root, so this constructor only works after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitIssueActivity_ViewBinding(final SubmitIssueActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing or the type differs, so a broken layout
    // shows up at bind time.
    target.mViewScroll = Utils.findRequiredViewAsType(source, R.id.view_scroll, "field 'mViewScroll'", ScrollView.class);
    target.mViewRecycler = Utils.findRequiredViewAsType(source, R.id.view_recycler, "field 'mViewRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", AlphaButton.class);
    btnSubmitView = view;
    // Debounced, so rapid repeat taps on submit do not each start a submission.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmitIssueActivity target = this.target;
    // The state check makes unbind a one-shot call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewScroll = null;
    target.mViewRecycler = null;
    target.mBtnSubmit = null;

    // Clearing the listener drops the handler's hold on the activity along with the view.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
