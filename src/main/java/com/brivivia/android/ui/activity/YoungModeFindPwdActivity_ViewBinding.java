/*
 * Binds YoungModeFindPwdActivity's WebView field and the service button's click to views found
 * under a root view, and unbind clears them. The service button is looked up only to attach its
 * listener, so the activity has no field for it. serviceView keeps the button so that unbind can
 * detach the listener.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class YoungModeFindPwdActivity_ViewBinding implements Unbinder {
  public YoungModeFindPwdActivity target;

  public View serviceView;

  @UiThread
  public YoungModeFindPwdActivity_ViewBinding(YoungModeFindPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YoungModeFindPwdActivity_ViewBinding(final YoungModeFindPwdActivity target, View source) {
    this.target = target;

    target.mViewWebview = Utils.findRequiredViewAsType(source, R.id.view_webview, "field 'mViewWebview'", WebView.class);
    View view;
    // Required even though only its click is bound; the message names the method if the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.btn_service, "method 'onViewClicked'");
    serviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YoungModeFindPwdActivity target = this.target;
    // Throws IllegalStateException on a second call, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewWebview = null;

    // Detaches the listener so it no longer holds the activity through the captured target.
    serviceView.setOnClickListener(null);
    serviceView = null;
  }
}
