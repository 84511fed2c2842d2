/*
 * Runs UpdateChecker twice against the StubServer on Wi-Fi. A manual check first waits for the
 * up-to-date toast. Then the app's installed versionCode is set to 999 and a startup check runs,
 * which must offer an UpdateAppDialog without opening anything by itself, although auto-install is
 * on. Tapping the dialog's confirm button must start an ACTION_VIEW intent typed as an APK.
 */
package com.brivivia.android.common.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Looping.waitFor;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.brivivia.android.R;
import com.brivivia.android.ui.dialog.UpdateAppDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import stubserver.StubServer;
import testsupport.Wifi;

@RunWith(RobolectricTestRunner.class)
public class UpdateCheckerTest {

    @Test
    public void checkOffersTheNewerVersionThenDownloadsAndInstallsIt() throws InterruptedException {
        StubServer.start();
        Wifi.set(true);
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupActivity(Activity.class);

        UpdateChecker.getInstance().checkUpdate(false);
        waitFor(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));

        // Edits the shadow package manager's own PackageInfo, so the next check reads versionCode
        // 999 for this app.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 999;
        // The start's check on Wi-Fi downloads silently, then offers the update; auto-install
        // (a games' setting) opens no installer by itself.
        UpdateChecker.getInstance().checkUpdate(true);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateAppDialog);
        assertTrue(AppSettings.getInstance().isAutoInstall());
        // Waiting 300 ms and then draining the main looper gives any automatic install time to
        // start, so the null check that follows means none was started.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).peekNextStartedActivity());
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_confirm).performClick();

        // peek leaves the intent queued, so getNextStartedActivity below reads the same install
        // intent.
        waitFor(() -> {
            Intent started = shadowOf(app).peekNextStartedActivity();
            return started != null && Intent.ACTION_VIEW.equals(started.getAction());
        });
        assertEquals("application/vnd.android.package-archive", shadowOf(app).getNextStartedActivity().getType());
    }

}
