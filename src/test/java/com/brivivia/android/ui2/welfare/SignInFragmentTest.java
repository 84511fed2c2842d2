/*
 * Signs in once through the button and a second time directly through the presenter, against the
 * stub server that keeps the days signed.
 */
package com.brivivia.android.ui2.welfare;

import static com.brivivia.android.ui2.AreaTestSupport.show;
import static com.brivivia.android.ui2.AreaTestSupport.startAs;
import static testsupport.Looping.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.brivivia.android.ThisApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The daily sign-in against the server, which keeps the days signed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ThisApplication.class)
public class SignInFragmentTest {

    @Test
    public void signingMarksTodayAndTheServerRefusesASecondSignIn() {
        startAs("13800000002");
        SignInFragment fragment = SignInFragment.newInstance(false);
        show(fragment);
        // The test waits for a non-empty title as its sign that the page has loaded.
        waitFor(() -> fragment.binding.tvSignTitle.getText().length() > 0);
        assertEquals("签到赚积分", fragment.binding.btnSign.getText().toString());
        assertEquals(7, fragment.dayAdapter.getItemCount());

        fragment.binding.btnSign.performClick();
        waitFor(() -> fragment.signed);
        assertEquals("已签到", fragment.binding.btnSign.getText().toString());
        assertFalse(fragment.binding.btnSign.isEnabled());

        // Calling the presenter directly gets past the disabled button, so the second attempt
        // reaches the server and is refused with a toast; the button label must stay unchanged.
        fragment.presenter.sign();
        waitFor(() -> "今天已经签到过了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("已签到", fragment.binding.btnSign.getText().toString());
    }
}
