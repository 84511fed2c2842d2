/*
 * Wires VipRenewDialog's cancel and confirm buttons to its onViewClicked through debouncing
 * listeners, without storing the buttons in the dialog. unbind removes both listeners, drops the
 * references, and throws if it is called a second time.
 */
package com.brivivia.android.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;

public class VipRenewDialog_ViewBinding implements Unbinder {
    public VipRenewDialog target;

    public View cancelView;

    public View confirmView;

    @UiThread
    public VipRenewDialog_ViewBinding(VipRenewDialog target) {
        // Searches from the decor view, so setContentView must have run before this.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VipRenewDialog_ViewBinding(final VipRenewDialog target, View source) {
        this.target = target;

        View view;
        // Fails with a message naming onViewClicked if the layout lacks this id.
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the views are cleaned up, so a repeat call fails at the check above.
        target = null;

        cancelView.setOnClickListener(null);
        cancelView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
