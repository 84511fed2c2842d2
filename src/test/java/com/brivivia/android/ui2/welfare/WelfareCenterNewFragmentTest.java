/*
 * Shows the welfare tab as a logged-out user, waits until both gift-strip child fragments have
 * built their views, and checks the counts in each list. It then finds the sign-in fragment nested
 * in the tab's child fragment manager and waits until its day list and the countdown list have
 * laid out their rows. Finally it advances the main looper's clock and checks two things: the last
 * row of each list fits inside the list, and a countdown has moved.
 */
package com.brivivia.android.ui2.welfare;

import static com.brivivia.android.ui2.AreaTestSupport.show;
import static com.brivivia.android.ui2.AreaTestSupport.startAs;
import static com.brivivia.android.ui2.AreaTestSupport.texts;
import static testsupport.Looping.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.ThisApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

/**
 * The welfare tab holds the sign-in, the entrances (also as a countdown list) and the 648 and
 * members' gift strips, every row of each list within its list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ThisApplication.class)
public class WelfareCenterNewFragmentTest {

    @Test
    public void holdsTheSignInTheEntrancesAndTheGiftStrips() {
        startAs(null);
        WelfareCenterNewFragment fragment = WelfareCenterNewFragment.newInstance();
        show(fragment);
        // The gift strips fill in after their own loads; the counts below are read only once these
        // fields are set.
        waitFor(() -> fragment.giftVipFragment != null && fragment.giftVipFragment.adapter != null
                && fragment.gift648Fragment.binding != null);
        assertEquals(4, fragment.entranceView.getDatas().size());
        assertEquals(5, fragment.gift648Fragment.binding.gameRecycleView.adapter.getItemCount());
        assertEquals(2, fragment.giftVipFragment.adapter.getItemCount());
        assertEquals("vg202501", fragment.giftVipFragment.getLastVipGiftId());

        SignInFragment signIn = (SignInFragment) fragment.getChildFragmentManager().findFragmentById(R.id.layout_welfare_sign_in);
        waitFor(() -> signIn.binding.recyclerView.getChildCount() == 7 && fragment.countdownView.getChildCount() == 4);
        // Advancing the paused main looper by two seconds lets the countdown timers fire, so the
        // third row's text shows elapsed time when the prefix check at the end reads it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(allRowsWithin(signIn.binding.recyclerView));
        assertTrue(allRowsWithin(fragment.entranceView));
        assertTrue(allRowsWithin(fragment.countdownView));
        assertTrue(texts(fragment.countdownView).get(2).startsWith("00:59:5"));
    }

    /**
     * Checks only the last attached child. It must exist, have a positive laid-out height, and end
     * no lower than the list's own height; an empty list yields false.
     */
    private static boolean allRowsWithin(RecyclerView list) {
        View last = list.getChildAt(list.getChildCount() - 1);
        return last != null && last.getHeight() > 0 && last.getBottom() <= list.getHeight();
    }
}
