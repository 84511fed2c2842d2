package presenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.brivivia.android.ui2.home.bean.HomeTabInfo;
import com.brivivia.sdk.common.core.SDKActions;

import java.util.ArrayList;

import login.LoginHelper;
import mvp.BasePresenter;
import util.BroadcastHelper;

/**
 * The main screens' presenter: tells its view of logins, logouts and changes of the user's data
 * (teen mode among them). Every view method has an empty default, as each view uses a few.
 */
public class MainPresenter extends BasePresenter<MainPresenter.MainView> {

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

    public MainPresenter(MainView view) {
        super(view);
        BroadcastHelper.register(userInfoReceiver, new IntentFilter(SDKActions.USER_INFO_CHANGED));
    }

    @Override
    public void release() {
        super.release();
        loginHelper.release();
        BroadcastHelper.unregister(userInfoReceiver);
    }
}
