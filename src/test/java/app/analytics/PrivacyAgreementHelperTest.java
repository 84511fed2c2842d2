package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.config.AppContext;
import app.report.CommonEvent;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PrivacyAgreementHelperTest {

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
        StubServer.start();
    }

    @Test
    public void eventsGoToTheServerOnlyAfterThePrivacyAgreement() throws Exception {
        PrivacyAgreementHelper.init(RuntimeEnvironment.getApplication(), false, "", "lh_");
        CommonEvent.reportGameEvent();
        PrivacyAgreementHelper.init(RuntimeEnvironment.getApplication(), true, "", "lh_");
        CommonEvent.reportBoxEvent();

        JsonObject event = null;
        for (int i = 0; i < 100 && event == null; i++) {
            Thread.sleep(100);
            event = lastEvent();
        }
        assertTrue(event != null);
        JsonObject params = event.getAsJsonObject("params");
        assertEquals("盒子", params.get("app_type").getAsString());
        assertEquals("3299", params.get("sdk_version_code").getAsString());
        // An empty user channel id is left out, not sent empty.
        assertFalse(params.has("user_channelid"));
        for (JsonObject report : StubServer.state().reports) {
            assertFalse(report.has("params") && "游戏".equals(report.getAsJsonObject("params").get("app_type").getAsString()));
        }
    }

    private static JsonObject lastEvent() {
        synchronized (StubServer.state()) {
            for (JsonObject report : StubServer.state().reports) {
                if ("lh_event".equals(report.has("event") ? report.get("event").getAsString() : "")) {
                    return report;
                }
            }
        }
        return null;
    }
}
