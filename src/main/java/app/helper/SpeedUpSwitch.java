package app.helper;

import com.brivivia.framework.download.core.DownloadFile;
import com.brivivia.sdk.common.core.SdkGlobalConfig;

/**
 * Channel pre-install ("speed up"). No channel installer exists here, so nothing is ever being
 * prepared or pre-installed; the switch itself comes from the server configuration (default off).
 */
public class SpeedUpSwitch {

    public static boolean isEnabled() {
        return SdkGlobalConfig.getInstance().getSpeedUpSwitch() == 1;
    }

    public static boolean isPreparingInstall(String fileHash) {
        return false;
    }

    public static boolean canPreInstall(DownloadFile downloadFile) {
        return false;
    }

    /**
     * True when the channel took over the install; false lets the normal install run.
     */
    public static boolean installWithChannel(DownloadFile downloadFile, int channel) {
        return false;
    }
}
