package app.helper;

import static com.brivivia.sdk.ui.activity.SdkScreens.clearStarted;
import static testsupport.Looping.idle;
import static com.brivivia.sdk.ui.activity.SdkScreens.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;

import com.brivivia.android.common.helper.JumpHelper;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.sdk.common.user.UserManager;
import com.brivivia.sdk.common.utils.JsonUtil;
import com.brivivia.sdk.ui.activity.GameWebActivity;
import com.brivivia.sdk.ui.activity.SdkCommonTextMsgActivity;
import com.brivivia.sdk.ui.activity.SdkGiftListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PageJumperTest {

    @Before
    public void setUp() {
        UserManager.logout();
        Robolectric.setupActivity(Activity.class);
        clearStarted();
    }

    @Test
    public void nullJumpShowsNoData() {
        PageJumper.handleJump(null);
        idle();
        assertEquals("无跳转数据", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
    }

    @Test
    public void type2OpensTheWebPageOnItsUrl() {
        PageJumper.handleJump(jump("{\"type\":2,\"url\":\"http://127.0.0.1/page/a\",\"title\":\"活动\"}"));
        Intent intent = nextStarted();
        assertEquals(GameWebActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("http://127.0.0.1/page/a", intent.getStringExtra("web_url"));
        assertEquals("活动", intent.getStringExtra("title"));
    }

    @Test
    public void type19OpensTheGiftListFromBothRouters() {
        PageJumper.handleJump(jump("{\"type\":19}"));
        assertEquals(SdkGiftListActivity.class.getName(), nextStarted().getComponent().getClassName());
        JumpHelper.jump(jump("{\"type\":19,\"openbox\":1}"));
        assertEquals(SdkGiftListActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void type15NeedsLoginEvenWhenSentToTheBox() {
        PageJumper.handleJump(jump("{\"type\":15}"));
        idle();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());

        ShadowToast.reset();
        PageJumper.handleJump(jump("{\"type\":15,\"openbox\":1}"));
        idle();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
    }

    @Test
    public void restrictedUserGetsNoChargeOrVipPage() {
        UserManager.login(JsonUtil.fromJson("{\"userid\":\"10009\",\"token\":\"t\",\"young_mod\":1}", UserInfo.class));
        PageJumper.handleJump(jump("{\"type\":3}"));
        PageJumper.handleJump(jump("{\"type\":18}"));
        assertNull(nextStarted());
    }

    @Test
    public void theExplainPagesButtonRunsItsJump() {
        JumpHelper.showExplainPage("说明", "内容", false, "", "去领取", jump("{\"type\":19}"), true, "说明页");
        SdkCommonTextMsgActivity page = Robolectric.buildActivity(SdkCommonTextMsgActivity.class, nextStarted()).setup().get();
        assertEquals("去领取", page.actionButton.getText().toString());
        page.actionButton.performClick();
        assertEquals(SdkGiftListActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    private static JumpInfo jump(String json) {
        return JumpInfo.fromJson(json);
    }
}
