package com.brivivia.android.ui.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Looping.idle;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.brivivia.sdk.common.user.UserManager;
import com.brivivia.sdk.common.user.UserManagerAccess;
import com.brivivia.sdk.data.loader.DataLoader;
import com.brivivia.sdk.data.loader.LoaderConstants;
import com.brivivia.sdk.data.loader.SmsLoader;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


import app.config.AppContext;
import stack.ActivityStack;
import stubserver.StubServer;

/**
 * What the mine and login tests do as a user: log in, tap, let the main looper run, wait for the
 * server's answer.
 */
public final class MineTestSupport {

    private MineTestSupport() {
    }

    /**
     * A fresh start: the app's context, the stored user read again, no pages left from an earlier
     * test, the server stand-in running.
     */
    public static void start() {
        AppContext.init(RuntimeEnvironment.getApplication());
        UserManagerAccess.reload();
        ActivityStack.getInstance().finishAll();
        StubServer.start();
    }

    /**
     * Logs the phone's account in as the login page would, with the code the server sent.
     */
    public static void login(String phone) {
        assertTrue(SmsLoader.sendSmsCode("", phone, "", LoaderConstants.SMS_TYPE_LOGIN).isSuccess());
        assertTrue(DataLoader.loginByPhone(phone, StubServer.state().smsCodes.get(phone), "").isSuccess());
        assertTrue(UserManager.isLogin());
        idle();
    }

    /**
     * The page the app asked to open last, set up as Android would.
     */
    public static <T extends Activity> T openStarted(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(String.valueOf(intent), intent != null && type.getName().equals(intent.getComponent().getClassName()));
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Taps the view; ButterKnife lets one tap through per main-looper turn.
     */
    public static void click(View view) {
        idle();
        view.performClick();
        idle();
    }

    public static void clickPositive(Dialog dialog) {
        click(((sdk.dialog.CommonDialog<?>) dialog).positiveButton);
    }

    public static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

}
