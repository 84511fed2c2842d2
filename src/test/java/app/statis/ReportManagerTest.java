/*
 * Checks that ReportManager's reports reach the StubServer as JSON objects with a code field, and
 * that the privacy-agreement report is the one that sets the SDK's agree-privacy flag. Before each
 * test, setUp sets the app context, starts the server and clears the flag. Each test then polls
 * the server's recorded reports through waitFor.
 */
package app.statis;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brivivia.sdk.common.utils.SdkSettings;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.config.AppContext;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ReportManagerTest {

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
        StubServer.start();
        // Clearing the flag before each test means the download-fail test's check that it is still
        // false depends only on its own report.
        SdkSettings.getInstance().setStatisAgreePrivacyReported(false);
    }

    /** Runs first (name order), so ReportManager is loaded on the worker thread. */
    @Test
    public void aReportMadeFirstFromAWorkerThreadReachesTheServer() throws Exception {
        Thread worker = new Thread(() -> ReportManager.report(21));
        worker.start();
        // join makes sure report(21) has returned before polling starts; the send can finish
        // later, so the result is still polled.
        worker.join();
        waitFor(() -> hasReport("21"));
    }

    @Test
    public void privacyAgreementReportReachesServerAndSetsItsFlag() throws Exception {
        ReportManager.reportPrivacyAgreement();
        waitFor(() -> SdkSettings.getInstance().hasReportedStatisAgreePrivacy());
        assertTrue(hasReport("25"));
    }

    @Test
    public void downloadFailLogLeavesThePrivacyFlagAlone() throws Exception {
        ReportManager.reportDownloadFailLog("http://127.0.0.1/fail.log");
        waitFor(() -> hasReport("2"));
        // The extra 200 ms gives any late write of the flag time to land before the test checks
        // that it stayed false.
        Thread.sleep(200);
        assertFalse(SdkSettings.getInstance().hasReportedStatisAgreePrivacy());
    }

    /**
     * Copies the list while holding the server state's lock, so the loop never reads it while the
     * server thread adds to it; reports without a code are skipped.
     */
    private static boolean hasReport(String code) {
        List<JsonObject> reports;
        synchronized (StubServer.state()) {
            reports = new ArrayList<>(StubServer.state().reports);
        }
        for (JsonObject report : reports) {
            if (report.has("code") && code.equals(report.get("code").getAsString())) {
                return true;
            }
        }
        return false;
    }

    static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // At most 100 checks 100 ms apart, so about 10 s before giving up.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
        }
        // Checks once more after the loop so that a timeout fails the test instead of passing
        // silently.
        assertTrue(condition.getAsBoolean());
    }
}
