/*
 * Binds the treasure result dialog's seven display views and its close text by id, from the decor
 * view or from a given root. Taps on the close text go to the dialog's no-argument onClick through
 * a debouncing listener. unbind nulls all eight fields and removes that listener, and a second
 * call throws.
 */
package com.brivivia.android.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;

public class TreasureResultDialog_ViewBinding implements Unbinder {
  public TreasureResultDialog target;

  /**
   * Holds the close view apart from the dialog's field because unbind clears mTvClose before it
   * removes the listener.
   */
  public View closeView;

  @UiThread
  public TreasureResultDialog_ViewBinding(TreasureResultDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TreasureResultDialog_ViewBinding(final TreasureResultDialog target, View source) {
    this.target = target;

    View view;
    target.mIvDrawIcon = Utils.findRequiredViewAsType(source, R.id.iv_draw_icon, "field 'mIvDrawIcon'", ImageView.class);
    target.mTvDrawResult = Utils.findRequiredViewAsType(source, R.id.tv_draw_result, "field 'mTvDrawResult'", TextView.class);
    target.mTvDrawResultDesc = Utils.findRequiredViewAsType(source, R.id.tv_draw_result_desc, "field 'mTvDrawResultDesc'", TextView.class);
    target.mIvWinnerAvatar = Utils.findRequiredViewAsType(source, R.id.iv_winner_avatar, "field 'mIvWinnerAvatar'", ImageView.class);
    target.mTvProductId = Utils.findRequiredViewAsType(source, R.id.tv_product_id, "field 'mTvProductId'", TextView.class);
    target.mTvWinner = Utils.findRequiredViewAsType(source, R.id.tv_winner, "field 'mTvWinner'", TextView.class);
    target.mTvWinningNumbers = Utils.findRequiredViewAsType(source, R.id.tv_winning_numbers, "field 'mTvWinningNumbers'", TextView.class);
    // The close view is found once and then cast, so one lookup serves both the field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'mTvClose' and method 'onClick'");
    target.mTvClose = Utils.castView(view, R.id.tv_close, "field 'mTvClose'", TextView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is dropped because onClick takes no argument.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TreasureResultDialog target = this.target;
    // Clearing target first makes any later unbind fail here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvDrawIcon = null;
    target.mTvDrawResult = null;
    target.mTvDrawResultDesc = null;
    target.mIvWinnerAvatar = null;
    target.mTvProductId = null;
    target.mTvWinner = null;
    target.mTvWinningNumbers = null;
    target.mTvClose = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
