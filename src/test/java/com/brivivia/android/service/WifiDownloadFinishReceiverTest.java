/*
 * Fetches game 1009 from the StubServer with ApiRequest 10251 and downloads it through
 * AppInstallTracker on Wi-Fi, then waits for the download notification. Its content intent is
 * fired twice. With the file present it must start ACTION_VIEW. After the file at the download's
 * path is deleted, it must show the file-deleted toast.
 */
package com.brivivia.android.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Looping.waitFor;
import static testsupport.Looping.idle;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.brivivia.android.common.helper.AppSettings;
import com.brivivia.framework.download.core.DownloadFile;
import com.brivivia.sdk.common.entity.AppInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import api.ApiRequest;
import download.AppInstallTracker;
import download.DownloadManager;
import stubserver.StubServer;
import testsupport.Wifi;

@RunWith(RobolectricTestRunner.class)
public class WifiDownloadFinishReceiverTest {

    @Test
    public void finishedDownloadNotificationInstallsOrSaysTheFileIsGone() throws Exception {
        StubServer.start();
        Wifi.set(true);
        // The notification's tap installs (the automatic install is another job).
        AppSettings.getInstance().setAutoInstall(false);
        Application app = RuntimeEnvironment.getApplication();
        // execute() runs on the test thread and returns the response; getData() is the AppInfo
        // parsed from it.
        AppInfo game = (AppInfo) new ApiRequest(10251).addParam("appid", "1009").setDataClass(AppInfo.class).execute().getData();

        AppInstallTracker.startDownload(game, null, null);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        waitFor(() -> !shadowOf(nm).getAllNotifications().isEmpty());
        // The download is looked up under the key "hash1009" and must be finished by the time the
        // notification shows.
        assertEquals(DownloadFile.STATE_FINISHED, DownloadManager.getDownloadFile("hash1009").getState());
        Notification notification = shadowOf(nm).getAllNotifications().get(0);

        notification.contentIntent.send();
        // send() only queues the work, so the main looper is drained before the started activity
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());

        // Deleting the downloaded file makes the same notification's second tap take the
        // missing-file branch.
        new File(DownloadManager.getDownloadFile("hash1009").getFilePath()).delete();
        notification.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("安装文件已删除，请重新下载", ShadowToast.getTextOfLatestToast());
    }

}
