/*
 * Binds AccountSettingActivity's views by id onto its public fields and forwards clicks on the
 * phone, password and cancellation rows to target.onClick; unbind undoes both by nulling the
 * fields and removing the listeners.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;

public class AccountSettingActivity_ViewBinding implements Unbinder {
    public AccountSettingActivity target;

    public View bindPhoneView;

    public View cancellationView;

    public View pwdView;

    @UiThread
    public AccountSettingActivity_ViewBinding(AccountSettingActivity target) {
        // Uses the window's decor view as the root for every id lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AccountSettingActivity_ViewBinding(final AccountSettingActivity target, View source) {
        this.target = target;

        View view;
        // The required-view helpers throw when the id is missing, using the quoted description in
        // the error message.
        target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.app_tv_phone, "field 'mTvPhone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.app_layout_bindphone, "field 'mLayoutBindPhone' and method 'onClick'");
        target.mLayoutBindPhone = view;
        // Kept so unbind can remove the listener from exactly this view.
        this.bindPhoneView = view;
        // The debouncing listener drops repeat clicks that arrive before the main thread's next
        // pass, so a quick double tap opens one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.app_layout_pwd, "field 'mLayoutPwd' and method 'onClick'");
        target.mLayoutPwd = view;
        this.pwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.app_layout_cancellation, "field 'mLayoutCancellation' and method 'onClick'");
        target.mLayoutCancellation = view;
        this.cancellationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AccountSettingActivity target = this.target;
        // A second unbind throws, since the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvPhone = null;
        target.mLayoutBindPhone = null;
        target.mLayoutPwd = null;
        target.mLayoutCancellation = null;

        // Removing the listeners releases the anonymous classes that captured target.
        this.bindPhoneView.setOnClickListener(null);
        this.bindPhoneView = null;
        this.pwdView.setOnClickListener(null);
        this.pwdView = null;
        this.cancellationView.setOnClickListener(null);
        this.cancellationView = null;
    }
}
