/*
 * Wraps a loading dialog with a chain of setters that record the label, cancel flag and style.
 * Nothing reaches the dialog until show. show creates the dialog once, copies the current label
 * and cancel flag onto it, and displays it, unless the activity is null or finishing. dismiss
 * closes it only while it is showing and its activity is not destroyed.
 */
package com.brivivia.android.ui.widget.progressdialog;

import android.app.Activity;

import com.brivivia.sdk.ui.widget.LoadingDialog;

/**
 * A spinner with a label over the activity, built as create(activity).setStyle(..).setLabel(..)
 * .setCancellable(..).show(). With no activity it shows nothing.
 */
public class ProgressDialogHud {

    public enum Style {
        SPIN_INDETERMINATE
    }

    public final Activity activity;

    /**
     * Null until the first successful show. Later shows reuse the same dialog.
     */
    public LoadingDialog dialog;

    public String label;

    public boolean cancellable;

    /**
     * SPIN_INDETERMINATE is both the default and the only choice.
     */
    public Style style = Style.SPIN_INDETERMINATE;

    public ProgressDialogHud(Activity activity) {
        this.activity = activity;
    }

    public static ProgressDialogHud create(Activity activity) {
        return new ProgressDialogHud(activity);
    }

    public ProgressDialogHud setStyle(Style style) {
        this.style = style;
        return this;
    }

    public ProgressDialogHud setLabel(String label) {
        this.label = label;
        return this;
    }

    public ProgressDialogHud setCancellable(boolean cancellable) {
        this.cancellable = cancellable;
        return this;
    }

    public void show() {
        // Nothing is created or shown for a missing or finishing activity, so dialog can stay null
        // after this call.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (dialog == null) {
            dialog = new LoadingDialog(activity);
        }
        // Label and cancel flag are copied on every show, so changes made between shows take
        // effect.
        dialog.setMessage(label);
        dialog.setCancelable(cancellable);
        // One flag governs both the back button and touches outside the dialog.
        dialog.setCanceledOnTouchOutside(cancellable);
        dialog.show();
    }

    public void dismiss() {
        // Every guard must pass; otherwise the call does nothing.
        if (dialog != null && dialog.isShowing() && activity != null && !activity.isDestroyed()) {
            dialog.dismiss();
        }
    }
}
