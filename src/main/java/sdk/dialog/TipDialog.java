package sdk.dialog;

import android.app.Activity;

/**
 * The prompt shown at most once at a time: getShowingDialog returns the one on screen, if any.
 */
public class TipDialog extends PromptDialog {

    public static TipDialog showingDialog;

    public TipDialog(Activity activity) {
        super(activity);
        setOnDismissListener(d -> {
            if (showingDialog == this) {
                showingDialog = null;
            }
        });
    }

    public static TipDialog getShowingDialog() {
        return showingDialog;
    }

    @Override
    public void show() {
        super.show();
        showingDialog = this;
    }
}
