/*
 * Connects the photo-choice dialog's take-photo, album and cancel views to its onClick method and
 * later detaches them. The constructor looks each view up by id under the source root, keeps it in
 * a field and gives it a debouncing listener that forwards the tap to target.onClick. unbind must
 * come after that and only once, since it clears target and every stored view.
 */
package com.brivivia.android.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ModifyUserPhotoDialog_ViewBinding implements Unbinder {
  public ModifyUserPhotoDialog target;

  public View takePhotoView;

  public View albumView;

  public View cancelView;

  /**
   * The search root is the dialog window's decor view, so the dialog's content view must already
   * be set or the required lookups fail.
   */
  @UiThread
  public ModifyUserPhotoDialog_ViewBinding(ModifyUserPhotoDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyUserPhotoDialog_ViewBinding(final ModifyUserPhotoDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source; the text names this binding in
    // that error.
    view = Utils.findRequiredView(source, R.id.app_tv_take_photo, "method 'onClick'");
    takePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_tv_album, "method 'onClick'");
    albumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_tv_cancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * A second call finds target already null and throws rather than clearing twice.
   */
  @CallSuper
  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    takePhotoView.setOnClickListener(null);
    takePhotoView = null;
    albumView.setOnClickListener(null);
    albumView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
