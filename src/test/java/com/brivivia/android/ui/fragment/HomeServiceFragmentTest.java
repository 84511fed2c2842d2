/*
 * Shows the service centre fragment with the cached service info cleared, so the contacts must
 * come from the stub server. It then checks which contact rows appear, which actions need a login,
 * and that the app's contact-service jump opens the same fragment in its own activity.
 */
package com.brivivia.android.ui.fragment;

import static testsupport.Looping.idle;
import static com.brivivia.android.ui2.AreaTestSupport.show;
import static com.brivivia.android.ui2.AreaTestSupport.startAs;
import static testsupport.Looping.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.brivivia.android.ThisApplication;
import com.brivivia.android.common.helper.JumpHelper;
import com.brivivia.android.ui.activity.HomeServiceActivity;
import com.brivivia.sdk.common.core.SdkGlobalConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The box's service centre against the server's contacts, opened by the box's 联系客服.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ThisApplication.class)
public class HomeServiceFragmentTest {

    private HomeServiceFragment fragment;
    private FragmentActivity activity;

    @Before
    public void setUp() {
        startAs(null);
        // With the cached info cleared, the wait below can only pass once a new fetch has stored
        // it.
        SdkGlobalConfig.getInstance().setServiceInfo(null);
        fragment = HomeServiceFragment.newInstance("客服中心", "主界面");
        activity = show(fragment);
        // The check covers both the stored info and the phone text, because the view may be filled
        // after the info arrives.
        waitFor(() -> SdkGlobalConfig.getInstance().getServiceInfo() != null && fragment.servicePhone.getText().length() > 0);
    }

    @Test
    public void showsTheServersContactRowsAndHidesEmptyOnes() {
        assertEquals("客服中心", fragment.mTvTitlebarName.getText().toString());
        assertEquals("400-000-0000", fragment.servicePhone.getText().toString());
        assertEquals(View.VISIBLE, fragment.serviceLayout.getVisibility());
        assertEquals("100000001", fragment.playerQqGroup.getText().toString());
        assertEquals(View.VISIBLE, fragment.qqLayout.getVisibility());
        // Rows whose values are empty on the server are hidden, and so is the game divider.
        assertEquals(View.GONE, fragment.rebateLayout.getVisibility());
        assertEquals(View.GONE, fragment.gameLayout.getVisibility());
        assertEquals(View.GONE, fragment.wechatLayout.getVisibility());
        assertEquals(View.GONE, fragment.gameDivider.getVisibility());
    }

    @Test
    public void feedbackNeedsLoginButAccountAppealDoesNot() {
        // Feedback without a login toasts 请先登录 and opens the phone login page.
        fragment.feedbackLayout.performClick();
        idle();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals("com.brivivia.android.ui2.login.LoginByPhoneActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Account appeal opens its page without a login check. The earlier started intent was
        // already consumed, so this one is the appeal page.
        fragment.mLayout1.performClick();
        idle();
        assertEquals("账号申诉", shadowOf(activity).getNextStartedActivity().getStringExtra("KEY_TITLE"));
    }

    @Test
    public void theBoxsContactServiceOpensThisServiceCentre() {
        JumpHelper.jumpToCustomerService("登录");
        // The jump must land on HomeServiceActivity, and the same intent is then used to build
        // that activity so it gets the same extras.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeServiceActivity.class.getName(), intent.getComponent().getClassName());
        HomeServiceActivity page = Robolectric.buildActivity(HomeServiceActivity.class, intent).setup().get();
        // The fragment is added to android.R.id.content, possibly after posted work, so the test
        // waits for it.
        waitFor(() -> page.getSupportFragmentManager().findFragmentById(android.R.id.content) != null);
        HomeServiceFragment shown = (HomeServiceFragment) page.getSupportFragmentManager().findFragmentById(android.R.id.content);
        waitFor(() -> shown.servicePhone != null && shown.servicePhone.getText().length() > 0);
        assertEquals("400-000-0000", shown.servicePhone.getText().toString());
        // Opened as a page of its own, the fragment shows its back button.
        assertTrue(shown.mBtBack.isShown());
    }
}
