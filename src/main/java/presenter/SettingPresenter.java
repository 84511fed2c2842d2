/*
 * Constructing it registers the receiver for user-info changes and starts the mine config request,
 * so the config arrives without a separate call. Login, logout and user-info broadcasts all end in
 * onLoginStateChanged. loadCacheSize sums file sizes with sizeOf. release must follow to
 * unregister the receiver and release the login helper.
 */
package presenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.brivivia.android.data.bean.MineConfigResp;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.helper.AsyncTaskHelper;

import java.io.File;

import api.ApiRequest;
import login.LoginHelper;
import mvp.BasePresenter;
import net.ApiResponse;
import util.BroadcastHelper;

/**
 * The settings screen's data: the cache size, the platform links of the mine config, and login
 * and user-info changes (teen mode, real name).
 */
public class SettingPresenter extends BasePresenter<SettingPresenter.SettingView> {

    public interface SettingView {
        void applyConfig(MineConfigResp config);

        void updateCacheSize(long size);

        void onLoginStateChanged();
    }

    public final LoginHelper loginHelper = new LoginHelper(new LoginHelper.LoginCallback() {
        @Override
        public void onLogin() {
            if (view != null) {
                view.onLoginStateChanged();
            }
        }

        @Override
        public void onLogout() {
            // Logout is handled the same way as login, by reusing onLogin.
            onLogin();
        }
    });

    public final BroadcastReceiver userReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (view != null) {
                view.onLoginStateChanged();
            }
        }
    };

    public SettingPresenter(SettingView view) {
        super(view);
        BroadcastHelper.register(userReceiver, new IntentFilter(SDKActions.USER_INFO_CHANGED));
        AsyncTaskHelper.execute(() -> new ApiRequest(MinePresenter.CMD_MINE_CONFIG)
                .setDataClass(MineConfigResp.class).execute(), (ApiResponse response) -> {
            // A failed config request is dropped without telling the view.
            if (view != null && response.isSuccess()) {
                view.applyConfig((MineConfigResp) response.getData());
            }
        });
    }

    /**
     * Measures the folder off the main thread; the size (bytes) goes to updateCacheSize.
     */
    public void loadCacheSize(String dir) {
        AsyncTaskHelper.execute(() -> sizeOf(new File(dir)), size -> {
            if (view != null) {
                view.updateCacheSize(size);
            }
        });
    }

    /**
     * A file gives its length and a folder gives the sum over its children. listFiles returns null
     * for a path that is missing or unreadable, so such an entry adds 0. Example: a folder with
     * files of 100 and 250 bytes and a subfolder holding one 50-byte file gives 400.
     */
    public static long sizeOf(File file) {
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    @Override
    public void release() {
        super.release();
        loginHelper.release();
        BroadcastHelper.unregister(userReceiver);
    }
}
