/*
 * Drives the account-cancellation pages as a user would, using MineTestSupport. setUp's start()
 * resets the context, the stored user, the open pages and the server. Account 13800000004 goes
 * through apply, reminder, SMS code and confirm to the result page, where the final tap logs out
 * and starts MainActivity. Account 13800000001 sees the cancellation entry hidden and its phone
 * rebind refused. When it reaches cancellation directly, a ConfirmDialog turns it down and the
 * account stays logged in.
 */
package com.brivivia.android.ui.activity;

import static com.brivivia.android.ui.activity.MineTestSupport.click;
import static com.brivivia.android.ui.activity.MineTestSupport.clickPositive;
import static com.brivivia.android.ui.activity.MineTestSupport.latestDialog;
import static com.brivivia.android.ui.activity.MineTestSupport.login;
import static com.brivivia.android.ui.activity.MineTestSupport.openStarted;
import static com.brivivia.android.ui.activity.MineTestSupport.start;
import static testsupport.Looping.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.android.common.helper.JumpHelper;
import com.brivivia.sdk.common.user.UserManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import dialog.ConfirmDialog;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AccountCancellationActivityTest {

    @Before
    public void setUp() {
        start();
    }

    /**
     * Each step of the flow shows its own title, so the tests tell the steps apart by reading the
     * title text.
     */
    private static String title(AccountCancellationActivity activity) {
        return activity.titleView.getText().toString();
    }

    @Test
    public void walksApplyTipVerifyAndResultThenLogsOut() {
        login("13800000004");
        JumpHelper.toAccountSecurity();
        // openStarted takes the intent JumpHelper queued and builds that activity; it fails if the
        // next page is of another class.
        AccountSettingActivity security = openStarted(AccountSettingActivity.class);
        assertEquals(View.VISIBLE, security.mLayoutCancellation.getVisibility());
        click(security.mLayoutCancellation);
        AccountCancellationActivity activity = openStarted(AccountCancellationActivity.class);
        assertEquals("申请注销账号", title(activity));

        click(activity.findViewById(R.id.btn_next));
        // The next step appears only after the app handles the tap, so the title and the code
        // field are polled instead of asserted at once.
        waitFor(() -> "注销账号提醒".equals(title(activity)));
        click(activity.findViewById(R.id.btn_next));
        waitFor(() -> activity.findViewById(R.id.et_code) != null);
        click(activity.findViewById(R.id.tv_send_code));
        // The server records the code it sends for each phone; once it is there, the same code is
        // typed into the field.
        waitFor(() -> StubServer.state().smsCodes.containsKey("13800000004"));
        ((EditText) activity.findViewById(R.id.et_code)).setText(StubServer.state().smsCodes.get("13800000004"));
        click(activity.findViewById(R.id.btn_next));
        waitFor(() -> latestDialog() instanceof ConfirmDialog && latestDialog().isShowing());
        clickPositive(latestDialog());
        waitFor(() -> "注销账号结果".equals(title(activity)));
        assertEquals("账号已注销，感谢您的使用", ((TextView) activity.findViewById(R.id.tv_content)).getText().toString());
        // After cancellation the server's user table no longer holds entry 10004.
        assertFalse(StubServer.state().users.containsKey("10004"));
        // Every dialog shown during the flow must be dismissed by the result page.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog.isShowing());
        }

        // On the result page, btn_next closes the page, logs the user out and queues MainActivity.
        click(activity.findViewById(R.id.btn_next));
        assertTrue(activity.isFinishing());
        assertFalse(UserManager.isLogin());
        Intent main = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.brivivia.android.ui.activity.MainActivity", main.getComponent().getClassName());
    }

    @Test
    public void aPhoneAccountCanNeitherRebindNorCancel() {
        login("13800000001");
        JumpHelper.toAccountSecurity();
        AccountSettingActivity security = openStarted(AccountSettingActivity.class);
        assertEquals(View.GONE, security.mLayoutCancellation.getVisibility());
        click(security.mLayoutBindPhone);
        assertEquals("该账号无法换绑手机号，请联系客服处理", ShadowToast.getTextOfLatestToast());

        // The security page hides the entry for this account, so the page is opened straight
        // through JumpHelper.
        JumpHelper.jumpToAccountCancellation();
        AccountCancellationActivity activity = openStarted(AccountCancellationActivity.class);
        click(activity.findViewById(R.id.btn_next));
        waitFor(() -> latestDialog() instanceof ConfirmDialog && latestDialog().isShowing());
        assertEquals("该账号类型暂不支持注销", ((ConfirmDialog) latestDialog()).message);
        // The title stays on the first step and the user stays logged in, so the refusal stopped
        // the flow before the reminder step.
        assertEquals("申请注销账号", title(activity));
        assertTrue(UserManager.isLogin());
    }
}
