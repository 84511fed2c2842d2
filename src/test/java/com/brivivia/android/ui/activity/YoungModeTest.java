/*
 * Walks the teen-mode flow for a logged-in user. The main screen opens the open screen, which
 * checks the password length and that both entries match before turning the mode on, and the close
 * screen accepts only that password. The main screen's state text and the user's stored state are
 * polled with waitFor, because the changes arrive through server calls.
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

import com.brivivia.android.common.helper.JumpHelper;
import com.brivivia.sdk.common.user.UserManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
public class YoungModeTest {

    @Before
    public void setUp() {
        start();
        login("13800000002");
    }

    @Test
    public void opensWithTwoEqualPasswordsOfFourOrMoreAndClosesWithThePassword() {
        JumpHelper.toTeensMode();
        YoungModeMainActivity main = openStarted(YoungModeMainActivity.class);
        assertEquals("青少年模式未开启", main.mTvState.getText().toString());

        click(main.mBtnOpen);
        YoungModeOpenActivity open = openStarted(YoungModeOpenActivity.class);
        // Three characters are refused for length; four and five characters pass the length check
        // but fail the match check.
        open.mEtPwd1.setText("123");
        open.mEtPwd2.setText("123");
        click(open.mBtnOpen);
        assertEquals("请输入4-16位数字/字母", ShadowToast.getTextOfLatestToast());
        open.mEtPwd1.setText("1234");
        open.mEtPwd2.setText("12345");
        click(open.mBtnOpen);
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        open.mEtPwd2.setText("1234");
        click(open.mBtnOpen);
        waitFor(() -> UserManager.getUserInfo().getYoungModState() == 1);
        waitFor(() -> "青少年模式已开启".equals(main.mTvState.getText().toString()));
        // Once the success dialog's positive button is clicked, the open screen is finishing and
        // the account counts as restricted.
        clickPositive(latestDialog());
        assertTrue(open.isFinishing());
        assertTrue(UserManager.isRestricted());

        click(main.mBtnClose);
        YoungModeCloseActivity close = openStarted(YoungModeCloseActivity.class);
        // A wrong password shows an error toast and keeps the close screen open; the right one
        // finishes it and sets the state back to 0.
        close.mEtPwd.setText("9999");
        click(close.mBtnClose);
        waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(close.isFinishing());
        close.mEtPwd.setText("1234");
        click(close.mBtnClose);
        waitFor(close::isFinishing);
        assertEquals("关闭成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, UserManager.getUserInfo().getYoungModState());
        waitFor(() -> "青少年模式未开启".equals(main.mTvState.getText().toString()));
    }
}
