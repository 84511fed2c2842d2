/*
 * Attaches the confirm dialog's three click targets to onViewClicked through debouncing listeners.
 * No fields are bound, because the dialog reads its views from a generated binding. The three
 * views are kept only so that unbind can detach their listeners, and unbind throws if it is called
 * twice.
 */
package com.brivivia.android.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;

public class UpdateConfirmDialog_ViewBinding implements Unbinder {
    /**
     * A null value means unbind has already run.
     */
    public UpdateConfirmDialog target;
    public View backView;
    public View serviceView;
    public View exitAppView;

    @UiThread
    public UpdateConfirmDialog_ViewBinding(UpdateConfirmDialog target) {
        // Searches the decor view, which the dialog's constructor has already filled with its
        // content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UpdateConfirmDialog_ViewBinding(final UpdateConfirmDialog target, View source) {
        this.target = target;

        // findRequiredView throws when the id is absent from the layout; the quoted text names the
        // target method in that error.
        View backButton = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = backButton;
        backButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View serviceButton = Utils.findRequiredView(source, R.id.btn_service, "method 'onViewClicked'");
        serviceView = serviceButton;
        serviceButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View exitAppButton = Utils.findRequiredView(source, R.id.tv_exit_app, "method 'onViewClicked'");
        exitAppView = exitAppButton;
        exitAppButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Guards against a second unbind, because the view fields below would already be null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        backView.setOnClickListener(null);
        backView = null;
        serviceView.setOnClickListener(null);
        serviceView = null;
        exitAppView.setOnClickListener(null);
        exitAppView = null;
    }
}
