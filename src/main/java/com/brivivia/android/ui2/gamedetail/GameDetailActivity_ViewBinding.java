/*
 * Wires five views of the game detail screen so that each tap reaches the activity's onClick, and
 * undoes that wiring on unbind. The constructor finds each view by id under a root view through
 * bindClick. The views are kept in fields so that unbind can clear their listeners. unbind may run
 * only once, because the second call finds target already null and throws.
 */
package com.brivivia.android.ui2.gamedetail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Sends clicks on the input overlay, the share button, the start-to-play button, the send button
 * and the floating publish button to onClick.
 */
public class GameDetailActivity_ViewBinding implements Unbinder {
  public GameDetailActivity target;

  public View bottomInputView;

  public View newShareView;

  public View startToPlayView;

  public View bottomSendView;

  public View sendCommentView;

  @UiThread
  public GameDetailActivity_ViewBinding(GameDetailActivity target) {
    // With the decor view as root, the ids are searched across the whole window, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameDetailActivity_ViewBinding(final GameDetailActivity target, View source) {
    this.target = target;

    bottomInputView = bindClick(target, source, R.id.layout_bottom_input);
    newShareView = bindClick(target, source, R.id.layout_new_share);
    startToPlayView = bindClick(target, source, R.id.btn_start_to_play);
    bottomSendView = bindClick(target, source, R.id.tv_bottom_send);
    sendCommentView = bindClick(target, source, R.id.layout_float_view_send_comment);
  }

  public static View bindClick(final GameDetailActivity target, View source, int id) {
    // findRequiredView throws if the id is missing under source and names this method in its
    // message. A layout without any of these ids therefore fails at bind time, not on the first
    // tap.
    View view = Utils.findRequiredView(source, id, "method 'onClick'");
    // The debouncing listener drops quick repeat taps, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return view;
  }

  @CallSuper
  @Override
  public void unbind() {
    // Checking target and then clearing it makes a second unbind fail loudly instead of calling
    // into views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    bottomInputView.setOnClickListener(null);
    bottomInputView = null;
    newShareView.setOnClickListener(null);
    newShareView = null;
    startToPlayView.setOnClickListener(null);
    startToPlayView = null;
    bottomSendView.setOnClickListener(null);
    bottomSendView = null;
    sendCommentView.setOnClickListener(null);
    sendCommentView = null;
  }
}
