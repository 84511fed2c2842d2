package app.helper;

import com.brivivia.sdk.common.core.SdkGlobalConfig;

/**
 * The server's force-register ("强建联") switch; off unless the configuration turns it on.
 */
public class DebugModeChecker {

    public static boolean isEnabled() {
        return SdkGlobalConfig.getInstance().getForceRegister() == 1;
    }
}
