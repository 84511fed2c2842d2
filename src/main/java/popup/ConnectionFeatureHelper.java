package popup;

import com.brivivia.android.ui.dialog.ConnectionVipExtraDialog;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.utils.SdkSettings;

/**
 * The "remaining quota" service contact popup, offered instead of the VIP one when the server
 * configures it.
 */
public class ConnectionFeatureHelper {

    public static boolean isEnabled() {
        SdkGlobalConfig.VipServiceConfig config = SdkGlobalConfig.getInstance().getVipServiceConfig();
        return config != null && config.getRemainConnectInfo() != null;
    }

    /**
     * Shows the popup and keeps it from coming back the same day.
     */
    public static void show(ConnectionVipExtraDialog dialog) {
        if (dialog == null) {
            return;
        }
        dialog.show();
        SdkSettings.getInstance().setBuildConnectionVipDialogSuppressedToday(true);
    }
}
