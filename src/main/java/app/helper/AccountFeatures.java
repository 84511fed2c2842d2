/*
 * Each check reads the global SDK config's account section again on every call, so a refreshed
 * config applies right away.
 */
package app.helper;

import com.brivivia.sdk.common.core.SdkGlobalConfig;

/**
 * The account switches of the server configuration.
 */
public class AccountFeatures {

    private static SdkGlobalConfig.AccountConfig config() {
        return SdkGlobalConfig.getInstance().getAccountConfig();
    }

    public static boolean isEnabled() {
        // Each switch is on only when its field is exactly 1; 0, 2 or any other value counts as
        // off.
        return config().enabled == 1;
    }

    public static boolean isForgetEnabled() {
        return config().forget == 1;
    }

    public static boolean isLimitedMode() {
        return config().limited == 1;
    }

    public static boolean isLoginBroadcastEnabled() {
        return config().loginBroadcast == 1;
    }

    public static boolean isRestricted() {
        return config().restricted == 1;
    }

    /**
     * An unticked agreement box blocks login instead of asking.
     */
    public static boolean isStrictAgreement() {
        return config().strictAgreement == 1;
    }

    public static String getProjectName() {
        return config().projectName;
    }
}
