/*
 * Opens SettingActivity through JumpHelper and openStarted after MineTestSupport.start resets
 * state. The Wi-Fi-only and auto-install toggles must flip their AppSettings values and show the
 * new state on a reopened page. A guest who taps recommendations is sent to the phone login page
 * and the setting is unchanged. With youngModState 1, logout is refused and YoungModeCloseActivity
 * opens; with 0, logout works. Turning teen mode on with a matching password updates the status
 * text on the settings page that is still open.
 */
package com.brivivia.android.ui.activity;

import static com.brivivia.android.ui.activity.MineTestSupport.click;
import static com.brivivia.android.ui.activity.MineTestSupport.login;
import static com.brivivia.android.ui.activity.MineTestSupport.openStarted;
import static com.brivivia.android.ui.activity.MineTestSupport.start;
import static testsupport.Looping.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.android.common.helper.AppSettings;
import com.brivivia.android.common.helper.JumpHelper;
import com.brivivia.sdk.common.user.UserManager;
import com.brivivia.sdk.ui.widget.button.SwitchButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Before
    public void setUp() {
        start();
    }

    private static SettingActivity openSettings() {
        JumpHelper.jumpToSetting();
        return openStarted(SettingActivity.class);
    }

    /**
     * getNextStartedActivity removes the intent from the app's started queue, so each call returns
     * the page started after the last one read.
     */
    private static String nextPage() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void switchesPersist() {
        login("13800000001");
        SettingActivity settings = openSettings();
        // The current values are read first, so the test holds whatever the stored defaults are
        // and expects each one flipped.
        boolean wifiOnly = AppSettings.getInstance().isOnlyWifiDownload();
        boolean autoInstall = AppSettings.getInstance().isAutoInstall();
        // The Wi-Fi-only row is tapped, and its state is read back below from the
        // switch_button_save_flow switch.
        click(settings.findViewById(R.id.rl_only_use_wifi));
        click(settings.findViewById(R.id.switch_button_auto_install_apk));
        assertEquals(!wifiOnly, AppSettings.getInstance().isOnlyWifiDownload());
        assertEquals(!autoInstall, AppSettings.getInstance().isAutoInstall());

        settings.finish();
        // A new page instance must read the flipped values back from AppSettings, which shows they
        // were kept.
        SettingActivity again = openSettings();
        assertEquals(!wifiOnly, ((SwitchButton) again.findViewById(R.id.switch_button_save_flow)).toggleOn);
        assertEquals(!autoInstall, ((SwitchButton) again.findViewById(R.id.switch_button_auto_install_apk)).toggleOn);
    }

    @Test
    public void aGuestCannotTurnRecommendationsOffAndTeenModeBlocksLogout() {
        // No login before this point, so the settings page is seen by a guest.
        SettingActivity settings = openSettings();
        boolean recommend = AppSettings.getInstance().isGameRecommendEnabled();
        click(settings.findViewById(R.id.rl_game_recommend));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(recommend, AppSettings.getInstance().isGameRecommendEnabled());
        // The switch itself must not flip, only the redirect to login happens.
        assertEquals(recommend, ((SwitchButton) settings.findViewById(R.id.switch_button_game_recommend)).toggleOn);
        assertEquals("com.brivivia.android.ui2.login.LoginByPhoneActivity", nextPage());
        settings.finish();

        login("13800000001");
        // Sets the teen-mode state directly on the logged-in user's info before the page is
        // opened.
        UserManager.getUserInfo().setYoungModState(1);
        SettingActivity teen = openSettings();
        click(teen.findViewById(R.id.ll_logout));
        assertEquals("请先关闭青少年模式", ShadowToast.getTextOfLatestToast());
        assertTrue(UserManager.isLogin());
        assertEquals(YoungModeCloseActivity.class.getName(), nextPage());

        // Once the state is back to 0, the same logout tap logs out and closes the page.
        UserManager.getUserInfo().setYoungModState(0);
        click(teen.findViewById(R.id.ll_logout));
        assertFalse(UserManager.isLogin());
        assertTrue(teen.isFinishing());
    }

    @Test
    public void turningTeenModeOnShowsInSettings() {
        login("13800000002");
        SettingActivity settings = openSettings();
        TextView teens = settings.findViewById(R.id.tv_teens_status);
        assertEquals("未开启", teens.getText().toString());

        click(settings.findViewById(R.id.app_layout_teens));
        // The teen-mode main page's open button leads to the page that asks for the password
        // twice.
        click(openStarted(YoungModeMainActivity.class).mBtnOpen);
        YoungModeOpenActivity open = openStarted(YoungModeOpenActivity.class);
        open.mEtPwd1.setText("1234");
        open.mEtPwd2.setText("1234");
        click(open.mBtnOpen);
        // The TextView belongs to the first settings page, which must refresh while it stays open;
        // it changes only after the app handles the request, so it is polled.
        waitFor(() -> "已开启".equals(teens.getText().toString()));
    }
}
