package testsupport;

import static org.robolectric.Shadows.shadowOf;
import static testsupport.Looping.waitFor;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import pay.PayChannelActivity;

/**
 * Runs the pay channel screen the app started for its result, as Android would, and hands its
 * result back to the paying activity.
 */
public final class PayChannels {

    private PayChannels() {
    }

    /** Returns what the channel handed back. */
    public static Intent answer(Activity payer) {
        waitFor(() -> shadowOf(payer).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadowOf(payer).getNextStartedActivityForResult();
        Activity channel = Robolectric.buildActivity(PayChannelActivity.class, started.intent).setup().get();
        shadowOf(payer).receiveResult(started.intent, shadowOf(channel).getResultCode(), shadowOf(channel).getResultIntent());
        return shadowOf(channel).getResultIntent();
    }
}
