/*
 * Drives FindWannaPlayGameActivity through its form against StubServer, which is started before
 * each test. One test fills only the account field and expects a refusal toast with the page left
 * open. The other fills the game name through the launch extra, adds a description and submits. It
 * then pumps the main looper until the activity finishes and reads the request the server recorded
 * last in wantedGames.
 */
package com.brivivia.android.ui2.jingang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.brivivia.android.ThisApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * The request-a-game form, opened as the search page's "申请新游戏" opens it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ThisApplication.class)
public class FindWannaPlayGameTest {

    @Before
    public void setUp() {
        StubServer.start();
    }

    @Test
    public void refusesAnAllEmptyForm() {
        FindWannaPlayGameActivity activity = Robolectric.setupActivity(FindWannaPlayGameActivity.class);
        // The account is not one of the game fields the toast asks for, so this submit is refused
        // and the page stays open.
        activity.binding.etAccount.setText("player1");
        activity.binding.btnSubmit.performClick();
        assertEquals("请至少输入一项游戏信息", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void submitsAFilledForm() {
        Intent intent = new Intent().putExtra(FindWannaPlayGameActivity.EXTRA_FIND_GAME_NAME, "海岛求生");
        FindWannaPlayGameActivity activity = Robolectric.buildActivity(FindWannaPlayGameActivity.class, intent)
                .setup().get();
        assertEquals("海岛求生", activity.binding.etGameName.getText().toString());
        activity.binding.etGameDesc.setText("安卓版，生存建造");
        activity.binding.btnSubmit.performClick();
        // The activity finishes only after the server's answer is handled, so the loop idles the
        // main looper again and again. It fails after 20 seconds of wall-clock time instead of
        // spinning forever.
        long end = System.currentTimeMillis() + 20000;
        while (!activity.isFinishing()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("提交成功，我们会在完成处理后通过个人消息通知您", ShadowToast.getTextOfLatestToast());
        // Reading the last entry checks the request this test sent, whatever came before it in the
        // list.
        assertEquals("海岛求生", StubServer.state().wantedGames.get(StubServer.state().wantedGames.size() - 1)
                .get("gamename").getAsString());
    }
}
