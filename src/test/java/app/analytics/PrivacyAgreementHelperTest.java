package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.config.AppContext;
import app.report.CommonEvent;
import app.sdk.RoleInfo;
import app.sdk.SdkEntry;
import app.sdk.SdkParams;
import stubserver.StubServer;
import testsupport.Looping;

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
            event = lastEvent("lh_event");
        }
        assertTrue(event != null);
        JsonObject params = event.getAsJsonObject("params");
        assertEquals("盒子", params.get("app_type").getAsString());
        assertEquals("3299", params.get("sdk_version_code").getAsString());
        // An empty user channel id is left out, not sent empty.
        assertFalse(params.has("user_channelid"));
        for (JsonObject report : StubServer.state().reports) {
            assertFalse(report.has("params") && new JsonPrimitive("游戏").equals(report.getAsJsonObject("params").get("app_type")));
        }
    }

    @Test
    public void aGamesExitSendsItsRoleToTheServer() {
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        SdkEntry.showPrivacyDialog(game, () -> SdkEntry.init(game, new SdkParams()));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Looping.idle();
        RoleInfo role = new RoleInfo();
        role.setRoleId("r-7");
        role.setRoleName("剑客");
        SdkEntry.exitSdk(game, role);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        Looping.waitFor(() -> lastEvent("event") != null);
        JsonObject params = lastEvent("event").getAsJsonObject("params");
        assertEquals("r-7", params.get("role_id").getAsString());
        assertEquals("剑客", params.get("role_name").getAsString());
    }

    private static JsonObject lastEvent(String name) {
        synchronized (StubServer.state()) {
            for (JsonObject report : StubServer.state().reports) {
                if (name.equals(report.has("event") ? report.get("event").getAsString() : "")) {
                    return report;
                }
            }
        }
        return null;
    }
}
