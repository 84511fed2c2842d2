/*
 * Sends an SMS code for the logged-in phone, then tries to return the trial game for order o1,
 * first with a wrong code and then with the issued one. Answers arrive through BusDispatcher on
 * the tag made of RETURN_RESULT_ACTION_PREFIX plus the order id. The listener stores the first
 * argument, or null when there is none, so the list holds the answers in the order they came.
 */
package com.brivivia.android.ui2.play_without_worry.loader;

import static com.brivivia.android.ui2.AreaTestSupport.startAs;
import static testsupport.Looping.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brivivia.android.ThisApplication;
import com.brivivia.android.ui2.play_without_worry.bean.PlayWithoutWorrySingleGameConfigInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import bus.BusDispatcher;
import stubserver.StubServer;

/**
 * A trial game goes back only with the SMS code the server sent to the user's phone.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ThisApplication.class)
public class PlayWithoutWorryMainDLTest {

    @Test
    public void aTrialGameIsReturnedOnlyWithTheIssuedSmsCode() {
        startAs("13800000001");
        List<Object> results = new ArrayList<>();
        BusDispatcher.register((tag, args) -> results.add(args.length == 0 ? null : args[0]),
                PlayWithoutWorryMainDL.RETURN_RESULT_ACTION_PREFIX + "o1");
        PlayWithoutWorrySingleGameConfigInfo info = new PlayWithoutWorrySingleGameConfigInfo();

        PlayWithoutWorryMainDL.sendSmsAsync();
        waitFor(() -> StubServer.state().smsCodes.containsKey("13800000001"));
        // Passes a code that differs from the issued one, so this return must fail with the
        // wrong-code message.
        PlayWithoutWorryMainDL.returnGameAsync("o1", info, "000000".equals(StubServer.state().smsCodes.get("13800000001")) ? "111111" : "000000");
        waitFor(() -> results.size() == 1);
        assertEquals("验证码错误", results.get(0));

        PlayWithoutWorryMainDL.returnGameAsync("o1", info, StubServer.state().smsCodes.get("13800000001"));
        waitFor(() -> results.size() == 2);
        // On success the very same info object comes back, which is checked by identity rather
        // than by equality.
        assertTrue(results.get(1) == info);
    }
}
