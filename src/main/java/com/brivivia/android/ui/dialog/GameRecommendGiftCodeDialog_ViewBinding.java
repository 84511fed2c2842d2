/*
 * Binds the gift-code dialog's close text and list to its fields, and nulls them again on unbind.
 * A second unbind throws.
 */
package com.brivivia.android.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivia.android.R;

public class GameRecommendGiftCodeDialog_ViewBinding implements Unbinder {
  public GameRecommendGiftCodeDialog target;

  @UiThread
  public GameRecommendGiftCodeDialog_ViewBinding(GameRecommendGiftCodeDialog target) {
    // Requires the content view to be set first, as onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameRecommendGiftCodeDialog_ViewBinding(GameRecommendGiftCodeDialog target,
      View source) {
    this.target = target;

    target.mTvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'mTvClose'", TextView.class);
    target.mRvGiftCode = Utils.findRequiredViewAsType(source, R.id.rv_data_list, "field 'mRvGiftCode'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameRecommendGiftCodeDialog target = this.target;
    // Guards against a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvClose = null;
    target.mRvGiftCode = null;
  }
}
