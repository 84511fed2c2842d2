package com.brivivia.android.common.core;

import android.text.TextUtils;

import com.brivivia.android.common.helper.SdkIntentHandler;
import com.brivivia.sdk.common.helper.AsyncTaskHelper;
import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.sdk.common.user.UserManager;
import com.brivivia.sdk.data.loader.LoaderConstants;

import api.ApiRequest;
import log.Logger;
import login.LoginHelper;

/**
 * The app's run state as the game SDK sees it: whether it was opened from a game, whether it is
 * alive or exiting; and the login with the account a game handed over.
 */
public class AppExitHelper {

    private static final String TAG = "AppExitHelper";

    private static AppExitHelper instance;

    public boolean launchedFromSdk;

    public boolean alive = true;

    public boolean exiting;

    public static synchronized AppExitHelper getInstance() {
        if (instance == null) {
            instance = new AppExitHelper();
        }
        return instance;
    }

    public void onLaunchFromSdk() {
        launchedFromSdk = true;
    }

    public void setAlive(boolean alive) {
        this.alive = alive;
    }

    public void setExiting(boolean exiting) {
        this.exiting = exiting;
    }

    /**
     * Logs in with the account and token the game handed over (SdkIntentHandler). A user is kept
     * only when the server knows the token for that same account; otherwise the login fails with
     * the server's message. Both outcomes are announced through LoginHelper.
     */
    public void start() {
        final String userId = SdkIntentHandler.userId;
        final String token = SdkIntentHandler.token;
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(token)) {
            LoginHelper.notifyLoginFailed("登录信息已失效，请重新登录");
            return;
        }
        AsyncTaskHelper.execute(() -> new ApiRequest(LoaderConstants.CMD_USER_INFO)
                .addParam("token", token)
                .setDataClass(UserInfo.class)
                .execute(), response -> {
            UserInfo user = response.isSuccess() ? (UserInfo) response.getData() : null;
            if (user != null && TextUtils.equals(user.getUserId(), userId)) {
                if (TextUtils.isEmpty(user.getToken())) {
                    user.setToken(token);
                }
                UserManager.login(user);
            } else {
                Logger.d(TAG, "sdk login refused: " + response.getMessage());
                LoginHelper.notifyLoginFailed(TextUtils.isEmpty(response.getMessage()) || user != null
                        ? "登录信息已失效，请重新登录" : response.getMessage());
            }
        });
    }
}
