/*
 * Connects a BuyTreasureCodeDialog to the views in its window and undoes that connection in
 * unbind. The constructor looks up fourteen views by id, casts each to its field's type and stores
 * it on the dialog. It also sends clicks on eight of them to the dialog's single onClick method.
 * Those eight views are also kept here so that unbind can detach their listeners. Construct this
 * object once, and call unbind once; a second call throws.
 */
package com.brivivia.android.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

public class BuyTreasureCodeDialog_ViewBinding implements Unbinder {
  /**
   * The dialog being filled. It is set to null on the first unbind, which is how a repeated unbind
   * is detected.
   */
  public BuyTreasureCodeDialog target;

  /**
   * These references are kept because unbind must still reach each clickable view after the
   * dialog's own fields have been nulled.
   */
  public View btnCancelView;
  public View tvNumDownView;
  public View tvNumUpView;
  public View btNum5View;
  public View btNum10View;
  public View btNum50View;
  public View btNum100View;
  public View btBuyView;

  @UiThread
  public BuyTreasureCodeDialog_ViewBinding(BuyTreasureCodeDialog target) {
    // The lookups search the whole window hierarchy of the dialog, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyTreasureCodeDialog_ViewBinding(final BuyTreasureCodeDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The quoted text names the field and the method,
    // and it appears only in that error message.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'mBtnCancel' and method 'onClick'");
    target.mBtnCancel = Utils.castView(view, R.id.btn_cancel, "field 'mBtnCancel'", ImageView.class);
    btnCancelView = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier one is still
    // pending, so a double tap calls onClick once. Every clickable view here shares the dialog's
    // one onClick, which must tell the buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_num_down, "field 'mTvNumDown' and method 'onClick'");
    target.mTvNumDown = Utils.castView(view, R.id.tv_num_down, "field 'mTvNumDown'", TextView.class);
    tvNumDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The number input has no click handler, so it is found and cast in one call and is not kept
    // in this object.
    target.mEtNumBySelect = Utils.findRequiredViewAsType(source, R.id.et_num_by_select, "field 'mEtNumBySelect'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_num_up, "field 'mTvNumUp' and method 'onClick'");
    target.mTvNumUp = Utils.castView(view, R.id.tv_num_up, "field 'mTvNumUp'", TextView.class);
    tvNumUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_num_5, "field 'mBtNum5' and method 'onClick'");
    target.mBtNum5 = Utils.castView(view, R.id.bt_num_5, "field 'mBtNum5'", Button.class);
    btNum5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_num_10, "field 'mBtNum10' and method 'onClick'");
    target.mBtNum10 = Utils.castView(view, R.id.bt_num_10, "field 'mBtNum10'", Button.class);
    btNum10View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_num_50, "field 'mBtNum50' and method 'onClick'");
    target.mBtNum50 = Utils.castView(view, R.id.bt_num_50, "field 'mBtNum50'", Button.class);
    btNum50View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_num_100, "field 'mBtNum100' and method 'onClick'");
    target.mBtNum100 = Utils.castView(view, R.id.bt_num_100, "field 'mBtNum100'", Button.class);
    btNum100View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These two text views only display values and take no clicks, so only the dialog field is
    // set.
    target.mTvNeedCostIntegral = Utils.findRequiredViewAsType(source, R.id.tv_need_cost_integral, "field 'mTvNeedCostIntegral'", TextView.class);
    target.mTvSurpluslNum = Utils.findRequiredViewAsType(source, R.id.tv_surplusl_num, "field 'mTvSurpluslNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_buy, "field 'mBtBuy' and method 'onClick'");
    target.mBtBuy = Utils.castView(view, R.id.bt_buy, "field 'mBtBuy'", AlphaButton.class);
    btBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The coin label, description and icon are the last three lookups; any missing id here still
    // fails the whole binding.
    target.mTvNeedCoin = Utils.findRequiredViewAsType(source, R.id.tv_need_coin, "field 'mTvNeedCoin'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyTreasureCodeDialog target = this.target;
    // The target is copied to a local and then cleared, so a second unbind fails here before
    // anything is nulled twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The dialog's view fields are nulled first, so the dialog no longer holds views after
    // unbinding.
    target.mBtnCancel = null;
    target.mTvNumDown = null;
    target.mEtNumBySelect = null;
    target.mTvNumUp = null;
    target.mBtNum5 = null;
    target.mBtNum10 = null;
    target.mBtNum50 = null;
    target.mBtNum100 = null;
    target.mTvNeedCostIntegral = null;
    target.mTvSurpluslNum = null;
    target.mBtBuy = null;
    target.mTvNeedCoin = null;
    target.mTvDesc = null;
    target.mIvIcon = null;

    // Removing each listener drops the anonymous listener, which holds the dialog, from the view;
    // the view reference is then released.
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    tvNumDownView.setOnClickListener(null);
    tvNumDownView = null;
    tvNumUpView.setOnClickListener(null);
    tvNumUpView = null;
    btNum5View.setOnClickListener(null);
    btNum5View = null;
    btNum10View.setOnClickListener(null);
    btNum10View = null;
    btNum50View.setOnClickListener(null);
    btNum50View = null;
    btNum100View.setOnClickListener(null);
    btNum100View = null;
    btBuyView.setOnClickListener(null);
    btBuyView = null;
  }
}
