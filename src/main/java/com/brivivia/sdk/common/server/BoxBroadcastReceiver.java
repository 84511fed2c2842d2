/*
 * Turns a broadcast token into a logged-in SDK user. onReceive returns at once when the feature is
 * off or the token is empty. Otherwise goAsync keeps the broadcast open while a worker thread asks
 * the server which user owns the token. The thread then logs that user in through UserManager and
 * sets the app-auth flag in StatisConfig.
 */
package com.brivivia.sdk.common.server;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.sdk.common.user.UserManager;
import com.brivivia.sdk.data.loader.LoaderConstants;

import api.ApiRequest;
import app.helper.AccountFeatures;
import app.statis.StatisConfig;
import log.Logger;
import net.ApiResponse;

/**
 * The box app's login broadcast (com.brivivia.sdk.action.MAJIA_BOX_GAME_LOGIN, extra "token"),
 * taken when the server's config turns it on (AccountFeatures.isLoginBroadcastEnabled): the
 * server is asked whose session the token is, and that user is logged in to the SDK.
 */
public class BoxBroadcastReceiver extends BroadcastReceiver {

    public static final String EXTRA_TOKEN = "token";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!AccountFeatures.isLoginBroadcastEnabled()) {
            return;
        }
        final String token = intent.getStringExtra(EXTRA_TOKEN);
        // Logs only whether a token arrived, never the token itself.
        Logger.log("--BoxBroadcastReceiver: box login, token " + (TextUtils.isEmpty(token) ? "missing" : "given"));
        if (TextUtils.isEmpty(token)) {
            return;
        }
        // goAsync lets the work outlive onReceive, which must not block on the network; the system
        // still expects finish() to be called.
        final PendingResult pending = goAsync();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    ApiResponse response = new ApiRequest(LoaderConstants.CMD_USER_INFO)
                            .addParam("token", token)
                            .setDataClass(UserInfo.class)
                            .execute();
                    if (response.isSuccess() && response.getData() != null) {
                        UserInfo user = (UserInfo) response.getData();
                        // Keeps the broadcast token when the server's user has none, because
                        // UserManager.isLogin treats a user without a token as logged out.
                        if (TextUtils.isEmpty(user.getToken())) {
                            user.setToken(token);
                        }
                        UserManager.login(user);
                        StatisConfig.sdkHadUsedAppAuthSuccess = true;
                    } else {
                        Logger.log("--BoxBroadcastReceiver: refused, " + response.getMessage());
                    }
                } finally {
                    // finish() sits in finally so that a failed request or a thrown exception
                    // still releases the broadcast.
                    if (pending != null) {
                        pending.finish();
                    }
                }
            }
        }, "box-login").start();
    }
}
