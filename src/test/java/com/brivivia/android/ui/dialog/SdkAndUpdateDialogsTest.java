/*
 * Drives three dialogs through the code that opens them, in a Robolectric app backed by a stub
 * server that is started again for each test: the privacy consent shown by the splash screen, the
 * account check raised by an intent marked as coming from the SDK, and the forced update prompt
 * raised by the update manager. Every test starts logged out. The stub server's base URL is kept
 * so expected web addresses and the APK address can be built from it.
 */
package com.brivivia.android.ui.dialog;

import static com.brivivia.android.ui.dialog.DialogTestSupport.click;
import static com.brivivia.android.ui.dialog.DialogTestSupport.idle;
import static com.brivivia.android.ui.dialog.DialogTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;

import com.brivivia.android.R;
import com.brivivia.android.ThisApplication;
import com.brivivia.android.common.entity.UpdateInfo;
import com.brivivia.android.common.helper.AppPreferences;
import com.brivivia.android.common.helper.SdkIntentHandler;
import com.brivivia.android.common.helper.UpdateManager;
import com.brivivia.android.ui.activity.SplashActivity;
import com.brivivia.sdk.common.user.UserManager;
import com.brivivia.sdk.common.user.UserManagerAccess;
import com.brivivia.sdk.common.utils.SdkSettings;
import com.brivivia.sdk.data.loader.DataLoader;
import com.brivivia.sdk.data.loader.LoaderConstants;
import com.brivivia.sdk.data.loader.SmsLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import testsupport.Wifi;

/**
 * The privacy consent at start, the SDK account check and the update prompt, from their openers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ThisApplication.class)
public class SdkAndUpdateDialogsTest {

    private Application app;
    private Activity activity;
    /**
     * Prefix returned by StubServer.start(); server paths are appended to it directly, as in base
     * + "page/privacy_policy".
     */
    private String base;

    @Before
    public void setUp() {
        base = StubServer.start();
        // Reloading and then logging out keeps a session left by an earlier test from reaching
        // this one.
        UserManagerAccess.reload();
        UserManager.logout();
        app = RuntimeEnvironment.getApplication();
        // A bare activity is enough to host the dialogs and to be handed to the intent handler.
        activity = Robolectric.setupActivity(Activity.class);
    }

    @Test
    public void splashAsksForPrivacyConsentFirst() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The consent dialog may appear only after posted work runs, so the test waits for it
        // rather than reading it right after setup.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof PermissionDialog);
        PermissionDialog dialog = (PermissionDialog) ShadowDialog.getLatestDialog();
        assertEquals("App备案：示例ICP备00000000号-1A", dialog.mTvFilingNumber.getText().toString());
        Spanned content = (Spanned) dialog.mTvContent.getText();
        ClickableSpan[] links = content.getSpans(0, content.length(), ClickableSpan.class);
        assertEquals(4, links.length);
        // The second of the four links is the privacy policy: clicking it starts a web page whose
        // web_url extra is the base URL plus page/privacy_policy.
        links[1].onClick(dialog.mTvContent);
        assertEquals(base + "page/privacy_policy", shadowOf(app).getNextStartedActivity().getStringExtra("web_url"));
        // Back is ignored, so the consent cannot be dismissed without answering it.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        assertEquals("同意并继续", dialog.positiveButton.getText().toString());
        // Agreeing stores the consent in SdkSettings and finishes the splash activity.
        click(dialog.positiveButton);
        assertTrue(SdkSettings.getInstance().hasConfirmedPrivacyPolicy());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void sdkAccountCheckLogsInWithTheGamesTokenOrFallsBackToTheLoginPage() {
        // The token of user 10002 is kept while a second login and a logout follow. The app is
        // then logged out, but the stub server still accepts that token.
        login("13800000002");
        String token = UserManager.getToken();
        login("13800000001");
        UserManager.logout();
        idle();

        // With an expired token the login button falls back to the phone login page, and nobody
        // ends up logged in.
        openFromSdk("10002", "expired-token");
        CheckLoginDialog dialog = (CheckLoginDialog) ShadowDialog.getLatestDialog();
        click(dialog.binding.loginButton);
        waitFor(() -> !dialog.isShowing());
        assertEquals("com.brivivia.android.ui2.login.LoginByPhoneActivity", nextStartedClass());
        assertFalse(UserManager.isLogin());

        openFromSdk("10002", token);
        CheckLoginDialog again = (CheckLoginDialog) ShadowDialog.getLatestDialog();
        // While the token login runs, the button is disabled and reads 正在登录中. Once it succeeds the
        // dialog closes, a toast appears and user 10002 is current.
        click(again.binding.loginButton);
        assertFalse(again.binding.loginButton.isEnabled());
        assertEquals("正在登录中", again.binding.loginButton.getText().toString());
        waitFor(() -> !again.isShowing());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals("10002", UserManager.getUserId());
    }

    @Test
    public void forcedUpdateCannotBeRefusedAwayAndDownloadsTheNewApk() {
        Wifi.set(true);
        // forceupdate 1 makes the prompt forced, and packageaddress points at an APK served by the
        // stub server.
        UpdateInfo info = UpdateInfo.parse("{\"title\":\"发现新版本\",\"content\":\"修复已知问题\",\"forceupdate\":1,\"jumptype\":0,"
                + "\"appinfo\":{\"appid\":\"0\",\"packagename\":\"com.brivivia.android\",\"packageaddress\":\"" + base
                + "apk/app-update-1000.apk\",\"packagebytes\":8388608,\"filehash\":\"hash_app_1000\",\"versioncode\":1000}}");
        UpdateManager.getInstance().checkUpdate(activity, false, info);
        UpdateAppDialog dialog = (UpdateAppDialog) ShadowDialog.getLatestDialog();
        assertEquals("拒绝升级", dialog.mBtnCancel.getText().toString());
        dialog.onBackPressed();
        // In forced mode, neither back nor 拒绝升级 closes the prompt. The refusal is still recorded
        // as REFUSE_UPDATE, and an UpdateConfirmDialog opens on top of it.
        click(dialog.mBtnCancel);
        assertTrue(dialog.isShowing());
        assertEquals(UpdateAppDialog.REFUSE_UPDATE, AppPreferences.getInstance().getQgActionType());
        UpdateConfirmDialog confirm = (UpdateConfirmDialog) ShadowDialog.getLatestDialog();
        click(confirm.findViewById(R.id.btn_service));
        assertTrue(nextStartedClass() != null);
        // The confirm dialog's back button closes only that dialog, and the update prompt stays
        // open underneath.
        click(confirm.findViewById(R.id.iv_back));
        assertFalse(confirm.isShowing());

        click(dialog.mBtnConfirm);
        assertEquals(UpdateAppDialog.CONFIRM_UPDATE, AppPreferences.getInstance().getQgActionType());
        // The download runs in the background, so the test waits until an installer intent with
        // the APK MIME type has been started.
        waitFor(() -> {
            Intent next = shadowOf(app).peekNextStartedActivity();
            return next != null && "application/vnd.android.package-archive".equals(next.getType());
        });
        assertEquals(View.VISIBLE, dialog.mLayoutBtn.getVisibility());
    }

    /**
     * Builds the intent the SDK sends, with origin sdk and the user name game_ plus the id, then
     * idles so the handler's posted work and its dialog are done before getLatestDialog is read.
     */
    private void openFromSdk(String userId, String token) {
        Intent intent = new Intent().putExtra("origin", "sdk").putExtra("userName", "game_" + userId)
                .putExtra("userId", userId).putExtra("token", token);
        SdkIntentHandler.getInstance().handleIntent(activity, intent);
        idle();
    }

    private String nextStartedClass() {
        Intent next = shadowOf(app).getNextStartedActivity();
        // getNextStartedActivity consumes the intent it returns. An intent without a component
        // gives null here, as does the case where no activity was started.
        return next == null || next.getComponent() == null ? null : next.getComponent().getClassName();
    }

    /**
     * Asks for a login code, reads the code the stub server recorded for that phone, and logs in
     * with it, failing the test if the login is refused.
     */
    private static void login(String phone) {
        SmsLoader.sendSmsCode("", phone, "", LoaderConstants.SMS_TYPE_LOGIN);
        assertTrue(DataLoader.loginByPhone(phone, StubServer.state().smsCodes.get(phone), "").isSuccess());
    }
}
