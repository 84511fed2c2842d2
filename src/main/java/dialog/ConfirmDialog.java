package dialog;

import android.content.Context;

import sdk.dialog.CommonDialog;

public class ConfirmDialog extends CommonDialog {
    public ConfirmDialog(Context context, String message) {
        super(context);
    }
}
