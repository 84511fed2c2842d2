package app.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.brivivia.sdk.api.PayInfo;
import com.brivivia.sdk.common.user.UserManager;
import com.brivivia.sdk.common.user.UserManagerAccess;
import com.brivivia.sdk.data.loader.DataLoader;
import com.brivivia.sdk.data.loader.LoaderConstants;
import com.brivivia.sdk.data.loader.SmsLoader;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.config.AppContext;
import core.AppContextHolder;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SdkEntryTest {

    private static final String PHONE = "13800000077";

    private final List<String> logins = new ArrayList<>();
    private final List<String> payResults = new ArrayList<>();

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
        UserManagerAccess.reload();
        StubServer.start();
    }

    @Test
    public void loginGoesThroughTheAppsLoginAndPayStaysUnpaid() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SdkParams params = new SdkParams();
        params.setAppId(1001);
        SdkEntry.init(activity, params);
        assertTrue(AppContextHolder.isInitialized());
        assertEquals(1001, SdkEntry.getAppId());

        PayInfo payInfo = new PayInfo();
        payInfo.setGoodsId("g-600");
        payInfo.setPayMoney(600);
        PayListener payListener = (paid, message) -> payResults.add(paid + ":" + message);
        SdkEntry.pay(activity, payInfo, payListener);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertTrue(payResults.isEmpty());

        SdkEntry.login(activity, new LoginListener() {
            @Override
            public void onLoginSuccess(String userId, String token) {
                logins.add(userId);
            }

            @Override
            public void onLoginFailed(String message) {
                logins.add("failed: " + message);
            }
        });
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.brivivia.android.ui2.login.LoginByPhoneActivity", page.getComponent().getClassName());

        // The player logs in on the app's login page.
        assertTrue(SmsLoader.sendSmsCode("", PHONE, "", LoaderConstants.SMS_TYPE_LOGIN).isSuccess());
        assertTrue(DataLoader.loginByPhone(PHONE, StubServer.state().smsCodes.get(PHONE), "").isSuccess());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(UserManager.getUserId()), logins);

        SdkEntry.pay(activity, payInfo, payListener);
        for (int i = 0; i < 100 && payResults.isEmpty(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(List.of("false:支付未完成"), payResults);
        JsonObject order = null;
        for (JsonObject o : StubServer.state().orders.values()) {
            if ("g-600".equals(o.get("goodsid").getAsString())) {
                order = o;
            }
        }
        assertEquals(0, order.get("paystatus").getAsInt());
        assertEquals(UserManager.getUserId(), order.get("userid").getAsString());
    }
}
