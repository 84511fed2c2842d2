/*
 * Opens the service centre page against the stub server and checks three things: which contact
 * rows it shows, that it recovers after a failed load, and that the e-mail row copies the address.
 * setUp starts the stub server and parses an empty global config before each test. The retry test
 * first points the server URL at an unreachable port and starts the stub only before pressing
 * retry. The e-mail test puts the service info straight into the global config before the page
 * opens.
 */
package com.brivivia.sdk.ui.activity;

import static testsupport.Looping.idle;
import static testsupport.Looping.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.brivivia.android.R;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.ServiceInfo;
import com.brivivia.sdk.common.utils.JsonUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.config.AppConfig;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ServiceCenterActivityTest {

    @Before
    public void setUp() {
        StubServer.start();
        // Parses an empty object, so each test starts from a global config that holds no server
        // values.
        SdkGlobalConfig.parse("{}");
    }

    @Test
    public void showsTheServersContactRowsAndHidesEmptyOnes() {
        ServiceCenterActivity page = Robolectric.setupActivity(ServiceCenterActivity.class);
        // The QQ text comes from the server's answer, so the test treats a non-empty value as the
        // page having loaded.
        waitFor(() -> page.qqText.getText().length() > 0);
        assertEquals("800000001", page.qqText.getText().toString());
        assertEquals("400-000-0000", page.phoneText.getText().toString());
        assertEquals(View.VISIBLE, page.qqLayout.getVisibility());
        assertEquals(View.VISIBLE, page.phoneLayout.getVisibility());
        assertEquals(View.VISIBLE, page.qqGroupLayout.getVisibility());
        // The server gives no WeChat and no e-mail.
        assertEquals(View.GONE, page.wechatRow.getVisibility());
        assertEquals(View.GONE, page.emailLayout.getVisibility());
        assertEquals(View.GONE, page.emailDivider.getVisibility());
    }

    @Test
    public void retriesAfterAnError() {
        // Port 1 on the loopback address normally refuses connections, so the first load fails and
        // the retry control is shown.
        System.setProperty(AppConfig.SERVER_URL_PROPERTY, "http://127.0.0.1:1/");
        ServiceCenterActivity page = Robolectric.setupActivity(ServiceCenterActivity.class);
        // statusView can still be null right after setup, so it is checked before findViewById.
        waitFor(() -> page.loadingView.statusView != null
                && page.loadingView.statusView.findViewById(R.id.status_retry).getVisibility() == View.VISIBLE);

        // Started only now, so the retry is the first request that can succeed.
        StubServer.start();
        page.loadingView.statusView.findViewById(R.id.status_retry).performClick();
        waitFor(() -> page.qqText.getText().length() > 0);
        assertEquals(View.GONE, page.loadingView.statusView.getVisibility());
        assertEquals(View.VISIBLE, page.stateRootView.getVisibility());
    }

    @Test
    public void theEmailRowHandsOverTheAddressNotTheQqChat() {
        // The service info is set directly before the page opens, so the e-mail row does not wait
        // on a server answer.
        SdkGlobalConfig.getInstance().setServiceInfo(JsonUtil.fromJson(
                "{\"email\":\"service@example.com\",\"qq\":\"800000001\"}", ServiceInfo.class));
        ServiceCenterActivity page = Robolectric.setupActivity(ServiceCenterActivity.class);
        page.emailLayout.performClick();
        // Drains the main looper so the click's work has finished before the clipboard is read.
        idle();
        // No mail app here, so the address is copied.
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("service@example.com", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
