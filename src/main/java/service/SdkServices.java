package service;

import com.brivivia.android.common.helper.SdkIntentHandler;
import com.brivivia.sdk.common.entity.SdkJumperInfo;
import com.brivivia.sdk.common.helper.AsyncTaskHelper;
import com.brivivia.sdk.common.user.UserManager;
import com.brivivia.sdk.data.loader.DataLoader;

import tracking.ActionTracker;

/**
 * What the app does for a game that opened it: takes the game's hand-off, reports it, and brings
 * the logged-in user's data up to date.
 */
public class SdkServices {

    private static SdkServices instance;

    public SdkJumperInfo jumperInfo;

    public static synchronized SdkServices getInstance() {
        if (instance == null) {
            instance = new SdkServices();
        }
        return instance;
    }

    public void prepare() {
        jumperInfo = SdkIntentHandler.sdkJumperInfo;
    }

    public void start() {
        if (jumperInfo != null) {
            ActionTracker.track("SDK打开盒子", String.valueOf(jumperInfo.getGameAppId()), jumperInfo.getPackageName());
        }
    }

    public void refresh() {
        if (UserManager.isLogin()) {
            AsyncTaskHelper.execute(DataLoader::refreshUserInfo);
        }
    }
}
