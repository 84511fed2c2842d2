package presenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import com.brivivia.android.common.core.AppConfig;

import com.brivivia.android.ui2.home.bean.HomeTabInfo;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.helper.AsyncTaskHelper;
import com.brivivia.sdk.common.user.UserManager;
import com.brivivia.sdk.data.loader.DataLoader;
import com.brivivia.sdk.data.loader.LoaderConstants;

import java.util.ArrayList;
import java.util.List;

import api.ApiRequest;
import bus.BusDispatcher;
import login.LoginHelper;
import mvp.BasePresenter;
import util.BroadcastHelper;

/**
 * The main screens' presenter: tells its view of logins, logouts and changes of the user's data
 * (teen mode among them), loads the app configuration and the home top tabs, counts down the
 * splash ad and passes on whether the bottom bar's promotion button shows. Every view method has
 * an empty default, as each view uses a few.
 */
public class MainPresenter extends BasePresenter<MainPresenter.MainView> implements BusDispatcher.BusCallback {

    public static final int CMD_HOME_TOP_TABS = 12101;

    public static final String BUS_PROMOTION_BTN_SHOW = "BUS_CHANGE_BOTTOM_BAR_PROMOTION_BTN_SHOW";

    /**
     * Seconds the splash ad stays before it skips itself.
     */
    public static final int SPLASH_SECONDS = 3;

    public interface MainView {
        default void onLoginSuccess() {
        }

        default void onLogout() {
        }

        default void onStateChanged() {
        }

        default void fetchAppConfig(boolean success) {
        }

        default void onTopTabLoaded(ArrayList<HomeTabInfo> tabs) {
        }

        default void onCleanup() {
        }

        default void onPaused() {
        }

        default void showMessage(String message) {
        }

        default void adjustBottomMargins(boolean show) {
        }

        default void onSkipCountDown(int seconds) {
        }

        default void onDataReady() {
        }

        default void onReset() {
        }

        default void onRefreshView() {
        }
    }

    public final LoginHelper loginHelper = new LoginHelper(new LoginHelper.LoginCallback() {
        @Override
        public void onLogin() {
            if (view != null) {
                view.onLoginSuccess();
            }
        }

        @Override
        public void onLogout() {
            if (view != null) {
                view.onLogout();
            }
        }
    });

    public final BroadcastReceiver userInfoReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (view != null) {
                view.onStateChanged();
            }
        }
    };

    public final Handler handler = new Handler(Looper.getMainLooper());

    public int splashSecondsLeft;

    public final Runnable splashTick = new Runnable() {
        @Override
        public void run() {
            splashSecondsLeft--;
            if (view != null) {
                view.onSkipCountDown(splashSecondsLeft);
            }
            if (splashSecondsLeft > 0) {
                handler.postDelayed(this, 1000L);
            }
        }
    };

    public MainPresenter(MainView view) {
        super(view);
        BroadcastHelper.register(userInfoReceiver, new IntentFilter(SDKActions.USER_INFO_CHANGED));
        BusDispatcher.register(this, BUS_PROMOTION_BTN_SHOW);
    }

    @Override
    public void onBusCall(String action, Object... data) {
        if (BUS_PROMOTION_BTN_SHOW.equals(action) && view != null && data.length > 0 && data[0] instanceof Boolean) {
            view.adjustBottomMargins((Boolean) data[0]);
        }
    }

    /**
     * Loads the app configuration into AppConfig (the view then refreshes its floats and bars)
     * and the home top tabs (handed to onTopTabLoaded).
     */
    public void refreshState() {
        AsyncTaskHelper.execute(() -> new ApiRequest(LoaderConstants.CMD_APP_CONFIG).execute(), response -> {
            if (response.isSuccess() && AppConfig.update((String) response.getData()) && view != null) {
                view.fetchAppConfig(true);
                view.onRefreshView();
            }
        });
        AsyncTaskHelper.execute(() -> new ApiRequest(CMD_HOME_TOP_TABS).setDataClass(HomeTabInfo.class).execute(), response -> {
            if (response.isSuccess() && response.getData() instanceof List && view != null) {
                @SuppressWarnings("unchecked")
                List<HomeTabInfo> tabs = (List<HomeTabInfo>) response.getData();
                view.onTopTabLoaded(new ArrayList<>(tabs));
            }
        });
    }

    /**
     * Forgets the configuration that belonged to the user who was logged in.
     */
    public void clearSession() {
        AppConfig.returnTaskInfo = null;
        AppConfig.vipExpireStatus = 0;
    }

    /**
     * Loads the logged-in user's data again (after a login or a logout).
     */
    public void reloadAccountData() {
        if (UserManager.isLogin()) {
            AsyncTaskHelper.execute(DataLoader::refreshUserInfo);
        }
    }

    /**
     * Starts the splash ad's countdown: onSkipCountDown(n) each second down to 0.
     */
    public void onSplashShown() {
        handler.removeCallbacks(splashTick);
        splashSecondsLeft = SPLASH_SECONDS;
        if (view != null) {
            view.onSkipCountDown(splashSecondsLeft);
        }
        handler.postDelayed(splashTick, 1000L);
    }

    public void onSplashSkipped() {
        handler.removeCallbacks(splashTick);
    }

    @Override
    public void release() {
        super.release();
        handler.removeCallbacks(splashTick);
        loginHelper.release();
        BroadcastHelper.unregister(userInfoReceiver);
        BusDispatcher.unregister(this);
    }
}
