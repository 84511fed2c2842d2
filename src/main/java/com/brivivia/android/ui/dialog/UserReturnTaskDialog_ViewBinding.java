/*
 * Binds the return-task dialog's timer and title fields and routes its close and confirm views to
 * onViewClicked through debouncing listeners. Lookups use the window's decor view unless a source
 * view is given. unbind clears the fields and detaches the listeners once, and a second call
 * throws.
 */
package com.brivivia.android.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.TimerTextView;

public class UserReturnTaskDialog_ViewBinding implements Unbinder {
    public UserReturnTaskDialog target;
    public View closeView;
    public View confirmView;

    @UiThread
    public UserReturnTaskDialog_ViewBinding(UserReturnTaskDialog target) {
        // The dialog's content must already be set, because the lookups search its decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserReturnTaskDialog_ViewBinding(final UserReturnTaskDialog target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or has the wrong type, so the layout must
        // contain every id used here.
        target.mTvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'mTvTimer'", TimerTextView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        // The close and confirm views are bound only for clicks and kept in fields solely for
        // unbind.
        View closeButton = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        closeView = closeButton;
        closeButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View confirmButton = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
        confirmView = confirmButton;
        confirmButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied into a local so the dialog's fields can be reset after the binding's own
        // reference is cleared.
        UserReturnTaskDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvTimer = null;
        target.mTvTitle = null;

        // Removing the listeners drops the references their anonymous classes hold to the dialog.
        closeView.setOnClickListener(null);
        closeView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
