package com.brivivia.android.ui.fragment;

import static testsupport.Looping.idle;
import static com.brivivia.android.ui2.AreaTestSupport.show;
import static com.brivivia.android.ui2.AreaTestSupport.startAs;
import static testsupport.Looping.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.brivivia.android.ThisApplication;
import com.brivivia.sdk.common.core.SdkGlobalConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The service centre tab against the server's contacts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ThisApplication.class)
public class HomeServiceFragmentTest {

    private HomeServiceFragment fragment;
    private FragmentActivity activity;

    @Before
    public void setUp() {
        startAs(null);
        SdkGlobalConfig.getInstance().setServiceInfo(null);
        fragment = HomeServiceFragment.newInstance("客服中心", "主界面");
        activity = show(fragment);
        waitFor(() -> SdkGlobalConfig.getInstance().getServiceInfo() != null && fragment.servicePhone.getText().length() > 0);
    }

    @Test
    public void showsTheServersContactRowsAndHidesEmptyOnes() {
        assertEquals("客服中心", fragment.mTvTitlebarName.getText().toString());
        assertEquals("400-000-0000", fragment.servicePhone.getText().toString());
        assertEquals(View.VISIBLE, fragment.serviceLayout.getVisibility());
        assertEquals("100000001", fragment.playerQqGroup.getText().toString());
        assertEquals(View.VISIBLE, fragment.qqLayout.getVisibility());
        assertEquals(View.GONE, fragment.rebateLayout.getVisibility());
        assertEquals(View.GONE, fragment.gameLayout.getVisibility());
        assertEquals(View.GONE, fragment.wechatLayout.getVisibility());
        assertEquals(View.GONE, fragment.gameDivider.getVisibility());
    }

    @Test
    public void feedbackNeedsLoginButAccountAppealDoesNot() {
        fragment.feedbackLayout.performClick();
        idle();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals("com.brivivia.android.ui2.login.LoginByPhoneActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        fragment.mLayout1.performClick();
        idle();
        assertEquals("账号申诉", shadowOf(activity).getNextStartedActivity().getStringExtra("KEY_TITLE"));
    }
}
