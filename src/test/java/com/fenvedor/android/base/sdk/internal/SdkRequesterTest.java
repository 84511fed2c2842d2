/*
 * Tests the base SDK's licence check and its feature-update broadcast after YTBaseSdk.init, with
 * the stub server running. auth for feature 7 must end in onError carrying the server's refusal,
 * after which checkUpdate has no result for that feature. Broadcasts with action
 * com.fenvedor.android.base.sdk.u store their url under the feature extra, and one without that
 * extra stores nothing under 0.
 */
package com.fenvedor.android.base.sdk.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.fenvedor.android.base.sdk.YTBaseSdk;
import com.fenvedor.android.base.sdk.listener.OnAuthListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SdkRequesterTest {

    /**
     * The one feature number used for auth, checkUpdate and the broadcast extra.
     */
    private static final int FEATURE = 7;

    private Context context;

    @Before
    public void setUp() {
        StubServer.start();
        context = RuntimeEnvironment.getApplication();
        YTBaseSdk.init(context, true);
    }

    @Test
    public void licenceCheckEndsInOnErrorWithTheRefusal() throws Exception {
        // The listener runs on another thread, so a one-slot array carries the outcome out of it
        // and the latch wakes the test on either callback.
        final String[] result = new String[1];
        final CountDownLatch done = new CountDownLatch(1);
        YTBaseSdk.auth(FEATURE, "partner", "appkey", new OnAuthListener() {
            @Override
            public void onSuccess() {
                result[0] = "granted";
                done.countDown();
            }

            @Override
            public void onError(String message) {
                result[0] = message;
                done.countDown();
            }
        });
        // Fails if neither callback arrives within 20 seconds; the looper is then idled so
        // main-thread work posted around the callback runs before checkUpdate is read.
        assertTrue(done.await(20, TimeUnit.SECONDS));
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        // The refusal reaches onError as code and message joined in this form.
        assertEquals("code:0,message:unauthorised", result[0]);
        assertNull(SdkRequester.checkUpdate(FEATURE, 1));
    }

    @Test
    public void featureUpdateBroadcastStoresTheUrlOfItsFeature() {
        context.sendBroadcast(new Intent("com.fenvedor.android.base.sdk.u")
                .setPackage(context.getPackageName())
                .putExtra("feature", FEATURE)
                .putExtra("url", "http://127.0.0.1/feature7"));
        // This broadcast has no feature extra; the assertion on getUrl(0) shows it is not stored
        // under the default 0.
        context.sendBroadcast(new Intent("com.fenvedor.android.base.sdk.u")
                .setPackage(context.getPackageName())
                .putExtra("url", "http://127.0.0.1/none"));
        // Delivers both broadcasts on the main looper before the stored urls are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("http://127.0.0.1/feature7", PreferenceHelper.getUrl(FEATURE));
        assertEquals("", PreferenceHelper.getUrl(0));
    }
}
