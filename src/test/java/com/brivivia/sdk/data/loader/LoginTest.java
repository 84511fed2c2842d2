/*
 * Runs phone login end to end against the stub server. It requests a code, which the stub exposes
 * per phone, tries a wrong code and then the right one. It then reloads UserManager as an app
 * restart would and checks that the login and user details were kept. Finally it tries to reuse
 * the code. setUp resets the app context, UserManager's memory and the stub server before each
 * test.
 */
package com.brivivia.sdk.data.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brivivia.sdk.common.user.AccountStore;
import com.brivivia.sdk.common.user.UserManager;
import com.brivivia.sdk.common.user.UserManagerAccess;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.config.AppContext;
import net.ApiResponse;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private static final String PHONE = "13800000002";

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
        UserManagerAccess.reload();
        StubServer.start();
    }

    @Test
    public void wrongCodeIsRefusedAndRightCodeLogsInForGood() {
        assertTrue(SmsLoader.sendSmsCode("", PHONE, "", LoaderConstants.SMS_TYPE_LOGIN).isSuccess());
        String code = StubServer.state().smsCodes.get(PHONE);

        // Appending a digit makes the string longer than the issued code, so this attempt must be
        // refused and must leave no login.
        ApiResponse wrong = DataLoader.loginByPhone(PHONE, code + "1", "");
        assertFalse(wrong.isSuccess());
        assertFalse(UserManager.isLogin());

        assertTrue(DataLoader.loginByPhone(PHONE, code, "").isSuccess());
        assertTrue(UserManager.isLogin());
        assertEquals("10002", UserManager.getUserId());

        // After this reload, everything checked must come from what the login stored, not from
        // UserManager's memory.
        UserManagerAccess.reload();
        assertTrue(UserManager.isLogin());
        assertEquals("10002", UserManager.getUserId());
        assertEquals(PHONE, UserManager.getBindPhone());
        // ip_city is one of the fields UserInfo.toString would lose.
        assertEquals("深圳", UserManager.getUserInfo().getIpCity());
        assertEquals("10002", AccountStore.getCurrentAccount().getUserId());

        // The code was used up.
        assertFalse(DataLoader.loginByPhone(PHONE, code, "").isSuccess());
    }
}
