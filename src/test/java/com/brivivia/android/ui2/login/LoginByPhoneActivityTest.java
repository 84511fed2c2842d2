/*
 * Covers login by SMS code, login by account after a password reset, and the refusals on the way,
 * all against StubServer, whose state records the code it issued for each phone. setUp starts the
 * environment with MineTestSupport.start, asks JumpHelper to open the login page and takes the
 * LoginByPhoneActivity that was started. Each test then types into binding fields, clicks, and
 * waits on a toast or on the page finishing. Every code send goes through sendCode and is awaited
 * before the next click, so the toasts can be read in order.
 */
package com.brivivia.android.ui2.login;

import static com.brivivia.android.ui.activity.MineTestSupport.click;
import static com.brivivia.android.ui.activity.MineTestSupport.openStarted;
import static com.brivivia.android.ui.activity.MineTestSupport.start;
import static testsupport.Looping.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.brivivia.android.R;
import com.brivivia.android.common.helper.JumpHelper;
import com.brivivia.sdk.common.user.UserManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LoginByPhoneActivityTest {

    /**
     * A successful login with this phone gives user 10001, as the login assertions below show.
     */
    private static final String PHONE = "13800000001";

    private LoginByPhoneActivity activity;

    @Before
    public void setUp() {
        start();
        JumpHelper.openLogin();
        // openStarted returns the activity that openLogin launched, so the test works on the page
        // the app itself opened.
        activity = openStarted(LoginByPhoneActivity.class);
    }

    @Test
    public void refusesAnEmptyPhoneOrCodeAndLogsInWithTheCodeTheServerSent() {
        // The one-key login stand-in is unavailable.
        assertEquals(View.GONE, activity.binding.layoutQuickPhoneLogin.getVisibility());
        click(activity.binding.layoutGetVerifyCode);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // With no phone typed, the send is refused and no code is recorded for PHONE.
        assertFalse(StubServer.state().smsCodes.containsKey(PHONE));

        activity.binding.etPhone.setText(PHONE);
        sendCode(activity.binding.layoutGetVerifyCode);
        // After a successful send, the button shows a countdown that starts at 60 seconds.
        assertEquals("重新获取（60S）", activity.binding.tvGetVerifyCode.getText().toString());

        click(activity.binding.btnLogin);
        assertEquals("请输入短信验证码", ShadowToast.getTextOfLatestToast());

        // Uses the code the server actually issued, read from its recorded state, so the test
        // never has to guess it.
        activity.binding.etVerifyCode.setText(StubServer.state().smsCodes.get(PHONE));
        click(activity.binding.btnLogin);
        assertEquals("请先勾选同意后再进行登录", ShadowToast.getTextOfLatestToast());
        // The licence box is still unchecked, so even a valid code leaves the user logged out.
        assertFalse(UserManager.isLogin());

        activity.binding.cbLicence.setChecked(true);
        click(activity.binding.btnLogin);
        // The page finishes once the login succeeds, and waitFor keeps polling until it does.
        waitFor(activity::isFinishing);
        assertTrue(UserManager.isLogin());
        assertEquals("10001", UserManager.getUserId());
    }

    @Test
    public void aWrongCodeOrAMissingInviteCodeKeepsTheUserOut() {
        activity.binding.cbLicence.setChecked(true);
        activity.binding.etPhone.setText(PHONE);
        sendCode(activity.binding.layoutGetVerifyCode);
        // Picks whichever of two fixed codes differs from the issued one. For example, if 000000
        // was issued, 111111 is typed, so the entered code is wrong whatever the server sent.
        activity.binding.etVerifyCode.setText("000000".equals(StubServer.state().smsCodes.get(PHONE)) ? "111111" : "000000");
        click(activity.binding.btnLogin);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        // 13800000003 has no experience access: the server wants an invite code.
        activity.binding.etPhone.setText("13800000003");
        // A new code is sent for the second phone. The server wants an invite code for this phone,
        // so login is refused even with the correct code.
        sendCode(activity.binding.layoutGetVerifyCode);
        activity.binding.etVerifyCode.setText(StubServer.state().smsCodes.get("13800000003"));
        click(activity.binding.btnLogin);
        waitFor(() -> "您暂未满足体验资格，需要填写邀请码".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserManager.isLogin());
        // Neither refusal closes the page.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void findPasswordThenAccountLoginWithTheNewPassword() {
        click(activity.binding.layoutLoginByAccount);
        // From the account page, the forget-password link leads to FindPwdActivity.
        click(openStarted(LoginByAccountActivity.class).findViewById(R.id.tv_forget_pwd));
        FindPwdActivity find = openStarted(FindPwdActivity.class);
        find.binding.etPhone.setText(PHONE);
        sendCode(find.binding.layoutGetVerifyCode);
        find.binding.etVerifyCode.setText(StubServer.state().smsCodes.get(PHONE));
        find.binding.etPwd.setText("abcd1234");
        click(find.binding.btnSubmit);
        waitFor(find::isFinishing);
        assertEquals("密码重置成功，请使用新密码登录", ShadowToast.getTextOfLatestToast());
        // After the reset finishes, a new phone-login page is started, and account login is
        // reached from it.
        LoginByPhoneActivity again = openStarted(LoginByPhoneActivity.class);
        click(again.binding.layoutLoginByAccount);
        LoginByAccountActivity account = openStarted(LoginByAccountActivity.class);

        click(account.findViewById(R.id.btn_login));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        account.etPhone.setText(PHONE);
        click(account.findViewById(R.id.btn_login));
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        // One character short of the new password, so the server answers with the
        // wrong-account-or-password toast.
        account.etPwd.setText("abcd123");
        click(account.findViewById(R.id.btn_login));
        waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserManager.isLogin());

        account.etPwd.setText("abcd1234");
        click(account.findViewById(R.id.btn_login));
        waitFor(account::isFinishing);
        assertTrue(UserManager.isLogin());
        assertEquals("10001", UserManager.getUserId());
        // A successful account login also finishes both phone-login pages: the one from setUp and
        // the one started after the reset.
        assertTrue(again.isFinishing() && activity.isFinishing());
    }

    /** Taps 获取验证码 and waits for the send's answer, so no later toast of it hides the next answer. */
    private static void sendCode(View button) {
        click(button);
        waitFor(() -> "验证码发送成功，请注意查收".equals(ShadowToast.getTextOfLatestToast()));
    }
}
