/*
 * The parent's loading dialog, with the message text shrunk to 12sp after it is shown. The setters
 * are overridden only to return this subclass, so a chain started with create keeps its type.
 */
package com.brivivia.android.ui.widget.progressdialog;

import android.app.Activity;
import android.widget.TextView;

import com.brivivia.android.R;

/**
 * The small form of ProgressDialogHud: a compact spinner with a short label.
 */
public class SmallProgressDialogHud extends ProgressDialogHud {

    public SmallProgressDialogHud(Activity activity) {
        super(activity);
    }

    public static SmallProgressDialogHud create(Activity activity) {
        return new SmallProgressDialogHud(activity);
    }

    /**
     * Covariant return type. The field change itself happens in the parent.
     */
    @Override
    public SmallProgressDialogHud setStyle(Style style) {
        super.setStyle(style);
        return this;
    }

    @Override
    public SmallProgressDialogHud setLabel(String label) {
        super.setLabel(label);
        return this;
    }

    @Override
    public SmallProgressDialogHud setCancellable(boolean cancellable) {
        super.setCancellable(cancellable);
        return this;
    }

    @Override
    public void show() {
        // The parent creates the dialog here, so the message view can only be looked up
        // afterwards. If the activity was finishing, dialog may still be null.
        super.show();
        TextView message = dialog == null ? null : dialog.findViewById(R.id.loading_message);
        if (message != null) {
            // Size in sp, since setTextSize(float) uses scaled pixels.
            message.setTextSize(12);
        }
    }
}
