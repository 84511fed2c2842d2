/*
 * Wires up TradePayFailedDialog's views. It fills mTvTips and sends taps on the cancel and confirm
 * buttons to the dialog's onViewClicked, which tells them apart by the view passed in. unbind
 * undoes this and may run only once.
 */
package com.brivivia.android.ui2.trade;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;

/**
 * Binds the @BindView fields of TradePayFailedDialog and routes its @OnClick views to their method.
 */
public class TradePayFailedDialog_ViewBinding implements Unbinder {
    public TradePayFailedDialog target;
    public View view_btn_cancel;
    public View view_btn_confirm;

    @UiThread
    public TradePayFailedDialog_ViewBinding(TradePayFailedDialog target) {
        // Uses the dialog window's decor view as the root, so the window's content must already
        // hold the views looked up below.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TradePayFailedDialog_ViewBinding(final TradePayFailedDialog target, View source) {
        this.target = target;

        // The findRequired calls throw if an id is absent; the quoted text names the field or
        // method in that error.
        target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
        View btnCancelView = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
        view_btn_cancel = btnCancelView;
        // The debouncing listener ignores a repeat tap that arrives in quick succession.
        btnCancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View btnConfirmView = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
        view_btn_confirm = btnConfirmView;
        btnConfirmView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TradePayFailedDialog target = this.target;
        // A second unbind fails here, because the first one cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvTips = null;

        // Removing the listeners drops the buttons' references to the dialog's click handler.
        view_btn_cancel.setOnClickListener(null);
        view_btn_cancel = null;
        view_btn_confirm.setOnClickListener(null);
        view_btn_confirm = null;
    }
}
