package com.brivivia.android.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;

/**
 * Routes the splash ad's skip and detail buttons and the not-logged-in float's close button to
 * onViewClicked.
 */
public class MainActivity_ViewBinding implements Unbinder {
    public MainActivity target;
    public View countDownView;
    public View confirmButtonView;
    public View notLoginCloseView;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View countDown = Utils.findRequiredView(source, R.id.tv_count_down, "method 'onViewClicked'");
        countDownView = countDown;
        countDown.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View confirmButton = Utils.findRequiredView(source, R.id.tv_confirm_button, "method 'onViewClicked'");
        confirmButtonView = confirmButton;
        confirmButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View notLoginClose = Utils.findRequiredView(source, R.id.iv_notLogin_close, "method 'onViewClicked'");
        notLoginCloseView = notLoginClose;
        notLoginClose.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        countDownView.setOnClickListener(null);
        countDownView = null;
        confirmButtonView.setOnClickListener(null);
        confirmButtonView = null;
        notLoginCloseView.setOnClickListener(null);
        notLoginCloseView = null;
    }
}
