package com.brivivia.sdk.common.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.brivivia.sdk.common.user.UserManager;
import com.brivivia.sdk.common.user.UserManagerAccess;
import com.brivivia.sdk.data.loader.DataLoader;
import com.brivivia.sdk.data.loader.LoaderConstants;
import com.brivivia.sdk.data.loader.SmsLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.config.AppContext;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class BoxBroadcastReceiverTest {

    private static final String PHONE = "13800000078";

    @Test
    public void boxLoginBroadcastLogsInTheUserWhoseSessionTheServerKnows() throws Exception {
        AppContext.init(RuntimeEnvironment.getApplication());
        UserManagerAccess.reload();
        StubServer.start();
        assertTrue(SmsLoader.sendSmsCode("", PHONE, "", LoaderConstants.SMS_TYPE_LOGIN).isSuccess());
        assertTrue(DataLoader.loginByPhone(PHONE, StubServer.state().smsCodes.get(PHONE), "").isSuccess());
        String userId = UserManager.getUserId();
        String token = UserManager.getToken();
        UserManager.logout();

        receive("not-a-session");
        Thread.sleep(1000);
        assertFalse(UserManager.isLogin());

        receive(token);
        for (int i = 0; i < 100 && !UserManager.isLogin(); i++) {
            Thread.sleep(100);
        }
        assertEquals(userId, UserManager.getUserId());
    }

    private static void receive(String token) {
        new BoxBroadcastReceiver().onReceive(RuntimeEnvironment.getApplication(),
                new Intent("com.brivivia.sdk.action.MAJIA_BOX_GAME_LOGIN").putExtra(BoxBroadcastReceiver.EXTRA_TOKEN, token));
    }
}
