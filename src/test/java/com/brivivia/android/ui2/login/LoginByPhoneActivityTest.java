package com.brivivia.android.ui2.login;

import static com.brivivia.android.ui.activity.MineTestSupport.click;
import static com.brivivia.android.ui.activity.MineTestSupport.openStarted;
import static com.brivivia.android.ui.activity.MineTestSupport.start;
import static testsupport.Looping.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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

    private static final String PHONE = "13800000001";

    private LoginByPhoneActivity activity;

    @Before
    public void setUp() {
        start();
        JumpHelper.openLogin();
        activity = openStarted(LoginByPhoneActivity.class);
    }

    @Test
    public void refusesAnEmptyPhoneOrCodeAndLogsInWithTheCodeTheServerSent() {
        click(activity.binding.layoutGetVerifyCode);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        assertFalse(StubServer.state().smsCodes.containsKey(PHONE));

        activity.binding.etPhone.setText(PHONE);
        click(activity.binding.layoutGetVerifyCode);
        waitFor(() -> "验证码发送成功，请注意查收".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("重新获取（60S）", activity.binding.tvGetVerifyCode.getText().toString());

        click(activity.binding.btnLogin);
        assertEquals("请输入短信验证码", ShadowToast.getTextOfLatestToast());

        activity.binding.etVerifyCode.setText(StubServer.state().smsCodes.get(PHONE));
        click(activity.binding.btnLogin);
        assertEquals("请先勾选同意后再进行登录", ShadowToast.getTextOfLatestToast());
        assertFalse(UserManager.isLogin());

        activity.binding.cbLicence.setChecked(true);
        click(activity.binding.btnLogin);
        waitFor(activity::isFinishing);
        assertTrue(UserManager.isLogin());
        assertEquals("10001", UserManager.getUserId());
    }

    @Test
    public void aWrongCodeOrAMissingInviteCodeKeepsTheUserOut() {
        activity.binding.cbLicence.setChecked(true);
        activity.binding.etPhone.setText(PHONE);
        click(activity.binding.layoutGetVerifyCode);
        waitFor(() -> StubServer.state().smsCodes.containsKey(PHONE));
        activity.binding.etVerifyCode.setText("000000".equals(StubServer.state().smsCodes.get(PHONE)) ? "111111" : "000000");
        click(activity.binding.btnLogin);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        // 13800000003 has no experience access: the server wants an invite code.
        activity.binding.etPhone.setText("13800000003");
        click(activity.binding.layoutGetVerifyCode);
        waitFor(() -> StubServer.state().smsCodes.containsKey("13800000003"));
        activity.binding.etVerifyCode.setText(StubServer.state().smsCodes.get("13800000003"));
        click(activity.binding.btnLogin);
        waitFor(() -> "您暂未满足体验资格，需要填写邀请码".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserManager.isLogin());
        assertFalse(activity.isFinishing());
    }
}
