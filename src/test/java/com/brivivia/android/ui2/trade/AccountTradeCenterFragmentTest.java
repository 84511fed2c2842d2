/*
 * Drives the trade tab under Robolectric as a logged-out user. The fragment is attached and made
 * visible, and the test waits for the load flag to clear before it checks the title, the banner
 * count and the width of one entrance image. It then clicks the trade entrance and checks which
 * web page gets started.
 */
package com.brivivia.android.ui2.trade;

import static testsupport.Looping.idle;
import static com.brivivia.android.ui2.AreaTestSupport.show;
import static com.brivivia.android.ui2.AreaTestSupport.startAs;
import static testsupport.Looping.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.brivivia.android.ThisApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The trade tab loads its page when shown and opens a banner's link.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ThisApplication.class)
public class AccountTradeCenterFragmentTest {

    @Test
    public void showsItsBannersWhenTheTabIsShownAndABannerOpensItsLink() {
        startAs(null);
        AccountTradeCenterFragment fragment = AccountTradeCenterFragment.newInstance();
        FragmentActivity activity = show(fragment);
        // Marks the tab as shown; the wait that follows then polls needLoad until it turns false.
        fragment.setUserVisibleHint(true);
        waitFor(() -> !fragment.needLoad);
        assertEquals("平台保障", fragment.binding.tvPlatformTitle.getText().toString());
        assertEquals(4, fragment.banners.size());
        assertEquals(AccountTradeCenterFragment.fullWidth, fragment.binding.ivEntranceTradeRecycle.getLayoutParams().width);

        fragment.binding.ivEntranceTrade.performClick();
        // Runs the queued main-looper work so the activity start caused by the click is recorded
        // before the shadow is asked for it.
        idle();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        // Only the end of the URL is checked, so the assertion does not depend on the server
        // address in front of it.
        assertTrue(opened.getStringExtra("web_url").endsWith("/page/trade_buy"));
    }
}
