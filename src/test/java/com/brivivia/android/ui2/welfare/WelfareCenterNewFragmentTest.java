package com.brivivia.android.ui2.welfare;

import static com.brivivia.android.ui2.AreaTestSupport.show;
import static com.brivivia.android.ui2.AreaTestSupport.startAs;
import static testsupport.Looping.waitFor;
import static org.junit.Assert.assertEquals;

import com.brivivia.android.ThisApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The welfare tab holds the sign-in, the entrances and the 648 and members' gift strips.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ThisApplication.class)
public class WelfareCenterNewFragmentTest {

    @Test
    public void holdsTheSignInTheEntrancesAndTheGiftStrips() {
        startAs(null);
        WelfareCenterNewFragment fragment = WelfareCenterNewFragment.newInstance();
        show(fragment);
        waitFor(() -> fragment.giftVipFragment != null && fragment.giftVipFragment.adapter != null
                && fragment.gift648Fragment.binding != null);
        assertEquals(4, fragment.entranceView.getDatas().size());
        assertEquals(5, fragment.gift648Fragment.binding.gameRecycleView.adapter.getItemCount());
        assertEquals(2, fragment.giftVipFragment.adapter.getItemCount());
        assertEquals("vg202501", fragment.giftVipFragment.getLastVipGiftId());
    }
}
