/*
 * Keeps the mine tab in step with the user. refresh sends the mine config request and, for a
 * logged-in user, a user-info refresh, and each response goes to the view when it returns. The
 * login helper's callbacks and the receiver all go through onUserChanged, which tells the view and
 * refreshes again once started is set. release unregisters the receiver and releases the helper.
 */
package presenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.brivivia.android.common.core.Actions;
import com.brivivia.android.data.bean.MineConfigResp;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.helper.AsyncTaskHelper;
import com.brivivia.sdk.common.user.UserManager;
import com.brivivia.sdk.data.loader.DataLoader;

import api.ApiRequest;
import login.LoginHelper;
import mvp.BasePresenter;
import net.ApiResponse;
import toast.ToastUtils;
import util.BroadcastHelper;

/**
 * The mine tab's data: the mine config (modules, entrances, banner) and, for a logged-in user,
 * the user's data again. A login, logout or user change refreshes both, but only once the tab
 * asked for its first refresh, so nothing reaches the tab before its views exist.
 */
public class MinePresenter extends BasePresenter<MinePresenter.MineView> {

    /**
     * Sent by refresh; SettingPresenter reuses this command to fetch the same config.
     */
    public static final int CMD_MINE_CONFIG = 12001;

    public interface MineView {
        void onGotMineData(MineConfigResp data);

        void onUserStateChanged();
    }

    /**
     * Set by the first refresh and never cleared; until then onUserChanged does nothing.
     */
    public boolean started;

    public final LoginHelper loginHelper = new LoginHelper(new LoginHelper.LoginCallback() {
        @Override
        public void onLogin() {
            onUserChanged();
        }

        @Override
        public void onLogout() {
            onUserChanged();
        }
    });

    public final BroadcastReceiver userReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onUserChanged();
        }
    };

    /**
     * The receiver is registered at construction, so it listens before the first refresh, and
     * release must be called to unregister it.
     */
    public MinePresenter(MineView view) {
        super(view);
        IntentFilter filter = new IntentFilter(SDKActions.USER_INFO_CHANGED);
        filter.addAction(Actions.GET_MINE_INFO);
        BroadcastHelper.register(userReceiver, filter);
    }

    public void refresh() {
        started = true;
        AsyncTaskHelper.execute(() -> new ApiRequest(CMD_MINE_CONFIG).setDataClass(MineConfigResp.class).execute(),
                (ApiResponse response) -> {
                    // The view is checked again when the response arrives, since it can be null by
                    // then.
                    if (view == null) {
                        return;
                    }
                    // A success without data counts as a failure and shows the server's message.
                    if (response.isSuccess() && response.getData() != null) {
                        view.onGotMineData((MineConfigResp) response.getData());
                    } else {
                        ToastUtils.show(response.getMessage());
                    }
                });
        // Only a logged-in user's info is reloaded; the view hears of it only on success, and a
        // failure stays silent.
        if (UserManager.isLogin()) {
            AsyncTaskHelper.execute(DataLoader::refreshUserInfo, (ApiResponse response) -> {
                if (view != null && response.isSuccess()) {
                    view.onUserStateChanged();
                }
            });
        }
    }

    public final void onUserChanged() {
        if (view == null || !started) {
            return;
        }
        // The view is told before any new data arrives; refresh then reloads both the config and
        // the user info.
        view.onUserStateChanged();
        refresh();
    }

    @Override
    public void release() {
        super.release();
        loginHelper.release();
        BroadcastHelper.unregister(userReceiver);
    }
}
