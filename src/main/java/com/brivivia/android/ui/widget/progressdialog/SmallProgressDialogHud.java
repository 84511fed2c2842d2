package com.brivivia.android.ui.widget.progressdialog;

import android.app.Activity;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.LoadingDialog;

/**
 * The small form of ProgressDialogHud: a compact spinner with a short label.
 */
public class SmallProgressDialogHud {

    public enum Style {
        SPIN_INDETERMINATE
    }

    public final Activity activity;

    public LoadingDialog dialog;

    public String label;

    public boolean cancellable;

    public Style style = Style.SPIN_INDETERMINATE;

    public SmallProgressDialogHud(Activity activity) {
        this.activity = activity;
    }

    public static SmallProgressDialogHud create(Activity activity) {
        return new SmallProgressDialogHud(activity);
    }

    public SmallProgressDialogHud setStyle(Style style) {
        this.style = style;
        return this;
    }

    public SmallProgressDialogHud setLabel(String label) {
        this.label = label;
        return this;
    }

    public SmallProgressDialogHud setCancellable(boolean cancellable) {
        this.cancellable = cancellable;
        return this;
    }

    public void show() {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (dialog == null) {
            dialog = new LoadingDialog(activity);
        }
        dialog.setMessage(label);
        dialog.setCancelable(cancellable);
        dialog.setCanceledOnTouchOutside(cancellable);
        dialog.show();
        TextView message = dialog.findViewById(R.id.loading_message);
        if (message != null) {
            message.setTextSize(12);
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing() && activity != null && !activity.isDestroyed()) {
            dialog.dismiss();
        }
    }
}
