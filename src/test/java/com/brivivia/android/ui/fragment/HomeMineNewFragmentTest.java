/*
 * Hosts the mine tab in a bare FragmentActivity and checks what it shows while logged out and
 * after a login. The fragment is added to a FrameLayout that is given the id the transaction
 * targets. The tab's data arrives asynchronously, so checks that depend on loaded values wait for
 * them.
 */
package com.brivivia.android.ui.fragment;

import static com.brivivia.android.ui.activity.MineTestSupport.click;
import static com.brivivia.android.ui.activity.MineTestSupport.login;
import static com.brivivia.android.ui.activity.MineTestSupport.start;
import static testsupport.Looping.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.ui2.individuation.widget.BaseIndividuationUserNameTitleView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The mine tab, in a plain host page.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeMineNewFragmentTest {

    private View tab;

    @Before
    public void setUp() {
        start();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(host);
        // The id must be set before the transaction, because add looks up its container by
        // R.id.layout_container.
        container.setId(R.id.layout_container);
        host.setContentView(container);
        // commitNowAllowingStateLoss runs the transaction at once, so the fragment's views exist
        // when setUp returns.
        host.getSupportFragmentManager().beginTransaction().add(R.id.layout_container, HomeMineNewFragment.newInstance()).commitNowAllowingStateLoss();
        // The container is kept as the root, so every findViewById below searches the fragment's
        // views.
        tab = container;
    }

    private String text(int id) {
        // Throws if the id is missing or is not a TextView, which fails the test at that point.
        return ((TextView) tab.findViewById(id)).getText().toString();
    }

    @Test
    public void showsLoginLoggedOutAndTheUsersNameUidAndCountersLoggedIn() {
        assertEquals(View.VISIBLE, tab.findViewById(R.id.alpha_button_login).getVisibility());
        assertEquals("登录", text(R.id.alpha_button_login));
        assertEquals(View.GONE, tab.findViewById(R.id.layout_user_info).getVisibility());
        assertEquals("--", text(R.id.tv_ticket_count));
        // Logged out, the message icon only toasts 请先登录 and opens the phone login page.
        click(tab.findViewById(R.id.iv_msg));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals("com.brivivia.android.ui2.login.LoginByPhoneActivity",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // The service list fills asynchronously, so the test waits until three rows are bound.
        waitFor(() -> ((RecyclerView) tab.findViewById(R.id.rv_module_my_service)).getChildCount() == 3);

        login("13800000002");
        // After the login the tab refreshes in the background. The uid line is awaited first, and
        // the counters below are then read from the same refresh.
        waitFor(() -> "uid：10002".equals(text(R.id.tv_account)));
        assertEquals(View.GONE, tab.findViewById(R.id.alpha_button_login).getVisibility());
        assertEquals("会员玩家", ((BaseIndividuationUserNameTitleView) tab.findViewById(R.id.tv_nickname)).nameView.getText().toString());
        assertEquals("100", text(R.id.tv_go_coin_count));
        assertEquals("500", text(R.id.tv_point_count));
        assertEquals("20", text(R.id.tv_ticket_count));
        assertEquals("66", text(R.id.tv_welfare_coin_count));
        // The address arrives later than the user data, so it is awaited on its own.
        waitFor(() -> "深圳".equals(text(R.id.address_text)));
    }
}
