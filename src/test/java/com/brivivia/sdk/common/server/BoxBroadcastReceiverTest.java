/*
 * Logs a phone user in against the stub server to obtain a user id and token, then logs out. Next
 * it starts a plain activity as the game, accepts the privacy dialog, and initializes the SDK.
 * Once the login-broadcast feature is enabled, it sends the box login broadcast twice. The first
 * broadcast carries a token that is not a session, and the user must stay logged out. The second
 * carries the saved token, and the same user id must come back.
 */
package com.brivivia.sdk.common.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import com.brivivia.sdk.common.user.UserManager;
import com.brivivia.sdk.common.user.UserManagerAccess;
import com.brivivia.sdk.data.loader.DataLoader;
import com.brivivia.sdk.data.loader.LoaderConstants;
import com.brivivia.sdk.data.loader.SmsLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.config.AppContext;
import app.helper.AccountFeatures;
import app.sdk.SdkEntry;
import app.sdk.SdkParams;
import stubserver.StubServer;
import testsupport.Looping;

@RunWith(RobolectricTestRunner.class)
public class BoxBroadcastReceiverTest {

    private static final String PHONE = "13800000078";

    @Test
    public void withTheServersFlagOnTheBoxLoginBroadcastLogsTheGameIn() throws Exception {
        // AppContext is set up and UserManager's memory is dropped before any login, so state left
        // by another test does not carry over.
        AppContext.init(RuntimeEnvironment.getApplication());
        UserManagerAccess.reload();
        StubServer.start();
        assertTrue(SmsLoader.sendSmsCode("", PHONE, "", LoaderConstants.SMS_TYPE_LOGIN).isSuccess());
        // The stub server keeps the code it issued for each phone, so the test can log in without
        // any SMS.
        assertTrue(DataLoader.loginByPhone(PHONE, StubServer.state().smsCodes.get(PHONE), "").isSuccess());
        String userId = UserManager.getUserId();
        String token = UserManager.getToken();
        // The token is saved before logging out; sending it again later is what should restore the
        // session.
        UserManager.logout();

        // A game starts: the player agrees to the privacy policy, then SdkEntry.init.
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        SdkEntry.showPrivacyDialog(game, () -> SdkEntry.init(game, new SdkParams()));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Looping.waitFor(AccountFeatures::isLoginBroadcastEnabled);

        send("not-a-session");
        // A refused broadcast leaves no state change to poll for, so the test sleeps for a second
        // and drains the looper before asserting that nothing happened.
        Thread.sleep(1000);
        Looping.idle();
        assertFalse(UserManager.isLogin());

        send(token);
        Looping.waitFor(UserManager::isLogin);
        assertEquals(userId, UserManager.getUserId());
    }

    private static void send(String token) {
        // Sends the box login action with the token extra, then idles so the receiver's
        // main-thread work runs before the caller checks anything.
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent("com.brivivia.sdk.action.MAJIA_BOX_GAME_LOGIN").putExtra(BoxBroadcastReceiver.EXTRA_TOKEN, token));
        Looping.idle();
    }
}
