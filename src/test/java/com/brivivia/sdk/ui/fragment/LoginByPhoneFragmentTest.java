/*
 * Drives the phone login fragment inside LoginActivity against the stub server. The first test
 * checks the order of input checks: phone first, then SMS code. It then sends a code, types in the
 * code the server recorded and waits for login and for the activity to finish. The other tests
 * parse a forceregister config first: for one number, typing it shows the invite-code field and
 * blocks login, and for another the field stays hidden.
 */
package com.brivivia.sdk.ui.fragment;

import static testsupport.Looping.idle;
import static testsupport.Looping.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.user.UserManager;
import com.brivivia.sdk.ui.activity.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LoginByPhoneFragmentTest {

    @Before
    public void setUp() {
        // Each test starts logged out with an empty config, so a login or a forceregister flag
        // from an earlier test does not carry over.
        StubServer.start();
        UserManager.logout();
        SdkGlobalConfig.parse("{}");
    }

    @Test
    public void refusesEmptyPhoneOrCodeThenLogsInWithTheSmsCode() {
        LoginActivity activity = start();
        LoginByPhoneFragment page = activity.phoneFragment;

        // With both fields empty, the phone check answers first; once a phone is typed, the
        // missing SMS code is reported.
        click(page.loginButton);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        page.phoneEdit.setText("13800000001");
        click(page.loginButton);
        assertEquals("请输入短信验证码", ShadowToast.getTextOfLatestToast());

        click(page.sendCodeText);
        waitFor(() -> "验证码发送成功，请注意查收".equals(ShadowToast.getTextOfLatestToast()));
        // smsCodes maps a phone number to the code the stub server sent it, so the test types
        // exactly the code the send-code click produced.
        page.smsCodeEdit.setText(StubServer.state().smsCodes.get("13800000001"));
        page.agreeCheckBox.setChecked(true);
        click(page.loginButton);
        // Login finishes off the main thread; 10001 is the user id the stub server returns for
        // this number.
        waitFor(UserManager::isLogin);
        assertEquals("10001", UserManager.getUserId());
        // A successful login closes the activity.
        waitFor(activity::isFinishing);
    }

    @Test
    public void asksForTheInviteCodeWhenTheServerSaysSo() {
        // forceregister 1 makes the phone number itself trigger a check; for 13800000003 the check
        // ends with the invite layout shown and the toast below.
        SdkGlobalConfig.parse("{\"forceregister\":1,\"regconnection\":{\"desc\":\"需邀请码\",\"wechaturl\":\"\"}}");
        LoginByPhoneFragment page = start().phoneFragment;
        page.phoneEdit.setText("13800000003");
        waitFor(() -> page.inviteLayout.getVisibility() == View.VISIBLE);
        assertEquals("您暂未满足体验资格，需要填写邀请码", ShadowToast.getTextOfLatestToast());

        // Reset the toast record, so the assertion after the click proves the click raised the
        // invite prompt again rather than seeing the earlier toast.
        ShadowToast.reset();
        page.smsCodeEdit.setText("000000");
        page.agreeCheckBox.setChecked(true);
        click(page.loginButton);
        assertEquals("您暂未满足体验资格，需要填写邀请码", ShadowToast.getTextOfLatestToast());
        // Without an invite code, the login click repeats the prompt and no session is created.
        assertFalse(UserManager.isLogin());
    }

    @Test
    public void anAgentNeedsNoInviteCode() {
        SdkGlobalConfig.parse("{\"forceregister\":1}");
        LoginByPhoneFragment page = start().phoneFragment;
        page.phoneEdit.setText("13800000001");
        // Waiting for the progress dialog to close makes sure the number check has finished, so
        // GONE below is the check's result and not the layout's state before the check.
        waitFor(() -> !page.progressDialog.isShowing());
        assertEquals(View.GONE, page.inviteLayout.getVisibility());
        assertTrue(page.sendCodeText.isEnabled());
    }

    /**
     * setup takes the activity through resume; idle then runs the main-looper work it queued, so
     * phoneFragment and its views are ready.
     */
    private static LoginActivity start() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        idle();
        return activity;
    }

    /**
     * Runs the main looper after the click, so toasts and view changes the click posts are visible
     * to the next assertion.
     */
    private static void click(View view) {
        view.performClick();
        idle();
    }
}
