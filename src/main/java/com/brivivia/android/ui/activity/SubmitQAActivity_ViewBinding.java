/*
 * Binds SubmitQAActivity's text input, submit button, tips layout and service link by id with
 * ButterKnife. The submit button and the service link both call the activity's single
 * onViewClicked, which must branch on the view it is given. Both clickable views are kept here, so
 * unbind() can remove their listeners after nulling the activity's fields. Build it after the
 * layout is set, and unbind it once.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;

/**
 * Binds the views of SubmitQAActivity; the submit button and service link go to onViewClicked.
 */
public class SubmitQAActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; nulled by unbind(), so any further unbind throws.
   */
  public SubmitQAActivity target;

  /**
   * Handle to the submit view, kept for listener removal in unbind().
   */
  public View tvTitleTextSubmitView;

  /**
   * Handle to the service link, kept for the same reason as the submit view.
   */
  public View tvServiceView;

  @UiThread
  public SubmitQAActivity_ViewBinding(SubmitQAActivity target) {
    // The decor-view root means the content view must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitQAActivity_ViewBinding(final SubmitQAActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws at bind time when the id is missing or the view type differs from
    // the field's type.
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_title_text_submit, "field 'mTvTitleTextSubmit' and method 'onViewClicked'");
    target.mTvTitleTextSubmit = Utils.castView(view, R.id.tv_title_text_submit, "field 'mTvTitleTextSubmit'", Button.class);
    tvTitleTextSubmitView = view;
    // Debounced so a double tap on submit reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLayoutTips = Utils.findRequiredViewAsType(source, R.id.layout_tips, "field 'mLayoutTips'", LinearLayout.class);
    // Shares onViewClicked with the submit button; the handler distinguishes them by the view
    // passed in.
    view = Utils.findRequiredView(source, R.id.tv_service, "field 'mTvService' and method 'onViewClicked'");
    target.mTvService = Utils.castView(view, R.id.tv_service, "field 'mTvService'", TextView.class);
    tvServiceView = view;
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
    SubmitQAActivity target = this.target;
    // Guards against a second unbind, which would otherwise touch views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtContent = null;
    target.mTvTitleTextSubmit = null;
    target.mLayoutTips = null;
    target.mTvService = null;

    // Listener removal goes through the kept views because the activity's fields were cleared just
    // above.
    tvTitleTextSubmitView.setOnClickListener(null);
    tvTitleTextSubmitView = null;
    tvServiceView.setOnClickListener(null);
    tvServiceView = null;
  }
}
