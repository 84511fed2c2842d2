package popup;

import com.brivivia.android.ui.dialog.ConnectionVipDialog;
import com.brivivia.sdk.common.utils.SdkSettings;

/**
 * Shows the VIP service contact popup of the home queue, once a day.
 */
public class DialogShowHelper {

    public static void show(ConnectionVipDialog dialog) {
        if (dialog == null) {
            return;
        }
        dialog.show();
        SdkSettings.getInstance().setBuildConnectionVipDialogSuppressedToday(true);
    }
}
