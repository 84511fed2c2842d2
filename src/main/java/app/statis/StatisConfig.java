package app.statis;

import com.brivivia.sdk.common.utils.CommonUtils;
import com.brivivia.sdk.common.utils.SdkSettings;

import core.AppContextHolder;

/**
 * Who sends the ad statistics, and the activation report.
 */
public class StatisConfig {

    /**
     * Set once the SDK user was logged in through the box app (BoxBroadcastReceiver).
     */
    public static boolean sdkHadUsedAppAuthSuccess;

    private static boolean activationChecked;

    /**
     * A game player who came in through the box app is reported by the box, when it is installed.
     */
    public static boolean isNeedReportByApp() {
        return sdkHadUsedAppAuthSuccess && !CommonUtils.isAppMode() && CommonUtils.isBoxInstalled();
    }

    /**
     * On the first resume after init: the activation report (code 23), until the server took one.
     */
    public static void onResume() {
        if (activationChecked || !AppContextHolder.isInitialized()) {
            return;
        }
        activationChecked = true;
        if (!SdkSettings.getInstance().hasReportedStatisActivation()) {
            ReportManager.reportActivateAsync();
            StatisManager.reportActivate(0);
        }
    }
}
