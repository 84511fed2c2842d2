package app.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Looping.waitFor;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.brivivia.android.data.loader.OrderRepository;
import com.brivivia.android.ui.widget.button.BaseMagicButton;
import com.brivivia.android.ui.widget.button.BigMagicButton;
import com.brivivia.framework.download.core.DownloadFile;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.user.UserManagerAccess;
import com.brivivia.sdk.data.loader.DataLoader;
import com.brivivia.sdk.data.loader.LoaderConstants;
import com.brivivia.sdk.data.loader.SmsLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;


import api.ApiRequest;
import download.DownloadManager;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AutoDownloadManagerTest {

    @Test
    public void reservedReleasedGamesAreQueuedPausedOrOnWifiDownloaded() {
        StubServer.start();
        UserManagerAccess.reload();
        SmsLoader.sendSmsCode("", "13800000001", "", LoaderConstants.SMS_TYPE_LOGIN);
        assertTrue(DataLoader.loginByPhone("13800000001", StubServer.state().smsCodes.get("13800000001"), "").isSuccess());
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));

        // Reserved with "download on wifi" off, and with it on.
        AppInfo paused = game("1007");
        AppInfo onWifi = game("1008");
        assertTrue(OrderRepository.submitOrder("1007", OrderRepository.OP_ORDER).isSuccess());
        assertTrue(OrderRepository.submitOrder("1008", OrderRepository.OP_ORDER).isSuccess());
        AutoDownloadManager.updateReservation(false, paused);
        AutoDownloadManager.updateReservation(true, onWifi);

        AutoDownloadManager.scheduleAutoDownload();
        waitFor(() -> DownloadManager.getDownloadFile("hash1008") != null
                && DownloadManager.getDownloadFile("hash1008").getState() == DownloadFile.STATE_FINISHED);
        waitFor(() -> !AutoDownloadManager.running);
        assertEquals(DownloadFile.STATE_STOPPED, DownloadManager.getDownloadFile("hash1007").getState());
        assertTrue(AutoDownloadManager.isReservedPending(paused));

        Activity activity = Robolectric.setupActivity(Activity.class);
        BigMagicButton button = new BigMagicButton(activity);
        activity.setContentView(button);
        button.setTag(paused);
        button.refreshState();
        assertEquals(BaseMagicButton.STATE_AUTO_DOWNLOADING, button.getState());

        // A click takes the queued game over and downloads it.
        button.performClick();
        waitFor(() -> button.getState() == BaseMagicButton.STATE_INSTALL);
    }

    private static AppInfo game(String appId) {
        return (AppInfo) new ApiRequest(10251).addParam("appid", appId).setDataClass(AppInfo.class).execute().getData();
    }

}
