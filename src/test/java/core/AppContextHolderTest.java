/*
 * Checks that AppContextHolder.init, followed by StatisManager.loadSdkConfigAsync, fetches the
 * statistics config from the stub server and starts statistics. The static flags and config cache
 * are reset first. The first-load mark is set to 1 so its later value shows whether the server was
 * asked. The test polls for up to 15 seconds before asserting.
 */
package core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brivivia.sdk.common.utils.SdkSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import app.config.AppContext;
import app.statis.StatisManager;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AppContextHolderTest {

    @Test
    public void initLoadsTheStatisticsConfigFromTheServerAndTheWaitingStartGoesOn() throws Exception {
        AppContext.init(RuntimeEnvironment.getApplication());
        StubServer.start();
        // Statics outlive a test: start from a process that has loaded nothing yet.
        Field initialized = AppContextHolder.class.getDeclaredField("initialized");
        initialized.setAccessible(true);
        initialized.set(null, false);
        StatisManager.sConfigLoaded = false;
        StatisManager.sStatisStarted = false;
        StatisManager.configCache.clear();
        // Mark the config as not yet loaded on this install, so the 0 expected below can only come
        // from a server load.
        SdkSettings.getInstance().setFirstLoadSdkConfig(1);

        AppContextHolder.init();
        StatisManager.loadSdkConfigAsync();

        // Poll for up to 150 × 100 ms = 15 s, stopping as soon as statistics report started.
        for (int i = 0; i < 150 && !StatisManager.isStarted(); i++) {
            Thread.sleep(100);
        }
        assertTrue(StatisManager.isConfigLoaded());
        assertTrue(StatisManager.isStarted());
        // Only a load that went to the server clears the first-load mark.
        assertEquals(0, SdkSettings.getInstance().getFirstLoadSdkConfig());
        // The purchase info built from the loaded config is expected to be the not-configured
        // text.
        assertEquals("未配置", StatisManager.buildPurchaseInfo());
    }
}
