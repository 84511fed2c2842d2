/*
 * Robolectric tests that open the FAQ and service message screens while the stub server runs. Each
 * test waits until the list adapter holds the three items the server returns, then reads the texts
 * of the laid-out rows. The message test also clicks rows and inspects the activity start each
 * click records.
 */
package com.brivivia.sdk.ui.activity;

import static com.brivivia.sdk.ui.activity.SdkScreens.clearStarted;
import static com.brivivia.sdk.ui.activity.SdkScreens.nextStarted;
import static testsupport.Looping.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.brivivia.android.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ServiceListsTest {

    private String base;

    @Before
    public void setUp() {
        // Keep the address StubServer.start returns, because the message jump URL checked below is
        // that address plus a page path.
        base = StubServer.start();
    }

    @Test
    public void faqListsTheServersQuestions() {
        ServiceqFaqActivity page = Robolectric.setupActivity(ServiceqFaqActivity.class);
        // The list fills after the server answers, so wait for the count before reading rows or
        // titles.
        waitFor(() -> page.adapter.getItemCount() == 3);
        assertEquals("常见问题", page.titleView.getText().toString());
        assertEquals("收不到验证码怎么办？", text(page.recyclerView.getChildAt(0), R.id.tv_faq_question));
    }

    @Test
    public void aServiceMessageRowRunsItsJump() {
        ServiceMsgActivity page = Robolectric.setupActivity(ServiceMsgActivity.class);
        waitFor(() -> page.adapter.getItemCount() == 3);
        assertEquals("系统通知", text(page.recyclerView.getChildAt(0), R.id.tv_msg_title));
        // Drop the starts recorded so far, so nextStarted below reports only what these clicks
        // cause.
        clearStarted();

        // The second message has no jump: its row does nothing.
        page.recyclerView.getChildAt(1).performClick();
        assertNull(nextStarted());

        page.recyclerView.getChildAt(0).performClick();
        Intent web = nextStarted();
        assertEquals(GameWebActivity.class.getName(), web.getComponent().getClassName());
        // The first message's jump opens GameWebActivity, and its web_url extra is the server
        // address followed by page/notice1.
        assertEquals(base + "page/notice1", web.getStringExtra("web_url"));
    }

    /**
     * Finds the TextView with this id inside one list row and returns its text as a String.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
