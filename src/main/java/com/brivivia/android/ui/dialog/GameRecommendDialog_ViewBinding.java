/*
 * Binds the recommendation dialog's ten views to its fields. Unlike the popup binding, it installs
 * no click listeners, because the dialog attaches its own listeners in onCreate. Unbinding nulls
 * every field and throws if it is repeated.
 */
package com.brivivia.android.ui.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivia.android.R;

public class GameRecommendDialog_ViewBinding implements Unbinder {
  public GameRecommendDialog target;

  @UiThread
  public GameRecommendDialog_ViewBinding(GameRecommendDialog target) {
    // Looks up views under the window's decor view. This requires setContentView to have run, as
    // onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameRecommendDialog_ViewBinding(GameRecommendDialog target, View source) {
    this.target = target;

    // Plain findRequiredView is used where the field type is View, so no cast check is needed.
    target.mIvClose = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose'");
    target.mLayoutContent = Utils.findRequiredView(source, R.id.layout_content, "field 'mLayoutContent'");
    // The AsType variant also checks the view's class and fails if the layout holds a different
    // widget type.
    target.mIvGameIcon = Utils.findRequiredViewAsType(source, R.id.iv_game_icon, "field 'mIvGameIcon'", ImageView.class);
    target.mTvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'mTvGameName'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvFileSize = Utils.findRequiredViewAsType(source, R.id.tv_file_size, "field 'mTvFileSize'", TextView.class);
    target.mIvScore = Utils.findRequiredView(source, R.id.iv_score, "field 'mIvScore'");
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
    target.mRvGift = Utils.findRequiredViewAsType(source, R.id.rv_gift_bag, "field 'mRvGift'", RecyclerView.class);
    target.mCbNoReminder = Utils.findRequiredViewAsType(source, R.id.cb_no_reminder, "field 'mCbNoReminder'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameRecommendDialog target = this.target;
    // A repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the dialog's fields are cleared. No listeners were installed here, so none are removed.
    target.mIvClose = null;
    target.mLayoutContent = null;
    target.mIvGameIcon = null;
    target.mTvGameName = null;
    target.mTvType = null;
    target.mTvFileSize = null;
    target.mIvScore = null;
    target.mTvScore = null;
    target.mRvGift = null;
    target.mCbNoReminder = null;
  }
}
