package app.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.brivivia.sdk.api.PayInfo;
import com.brivivia.sdk.common.user.UserManager;
import com.brivivia.sdk.common.user.UserManagerAccess;
import com.brivivia.sdk.common.utils.SdkSettings;
import com.brivivia.sdk.ui.activity.LoginActivity;
import com.brivivia.sdk.ui.fragment.LoginByPhoneFragment;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.config.AppContext;
import core.AppContextHolder;
import stubserver.StubServer;
import testsupport.Looping;

@RunWith(RobolectricTestRunner.class)
public class SdkEntryTest {

    private static final String PHONE = "13800000077";

    private final List<String> logins = new ArrayList<>();
    private final List<String> payResults = new ArrayList<>();
    private final LoginListener listener = new LoginListener() {
        @Override
        public void onLoginSuccess(String userId, String token) {
            logins.add(userId);
        }

        @Override
        public void onLoginFailed(String message) {
            logins.add("failed: " + message);
        }
    };

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
        SdkSettings.instance = null;
        UserManagerAccess.reload();
        StubServer.start();
    }

    @Test
    public void loginGoesThroughTheSdkLoginPageOnceAndPayStaysUnpaid() throws Exception {
        Activity activity = startGame();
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

        SdkEntry.login(activity, listener);
        SdkEntry.login(activity, listener);
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), page.getComponent().getClassName());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // The player logs in with the phone on the SDK's login page.
        LoginByPhoneFragment phone = Robolectric.buildActivity(LoginActivity.class, page).setup().get().phoneFragment;
        phone.phoneEdit.setText(PHONE);
        phone.sendCodeText.performClick();
        Looping.waitFor(() -> StubServer.state().smsCodes.containsKey(PHONE));
        phone.smsCodeEdit.setText(StubServer.state().smsCodes.get(PHONE));
        phone.agreeCheckBox.setChecked(true);
        phone.loginButton.performClick();
        Looping.waitFor(() -> !logins.isEmpty());
        Looping.idle();
        assertEquals(List.of(UserManager.getUserId()), logins);
        assertFalse(SdkEntry.loginInProgress);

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

    @Test
    public void aWrongCodeStaysOnThePageAndTheGameHearsOnlyTheLogin() {
        Activity activity = startGame();
        SdkEntry.login(activity, listener);
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        LoginByPhoneFragment phone = Robolectric.buildActivity(LoginActivity.class, page).setup().get().phoneFragment;
        phone.phoneEdit.setText(PHONE);
        phone.smsCodeEdit.setText("000000");
        phone.agreeCheckBox.setChecked(true);
        phone.loginButton.performClick();
        Looping.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        Looping.idle();
        assertTrue(logins.isEmpty());
        assertTrue(SdkEntry.loginInProgress);
        SdkEntry.login(activity, listener);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // The player gets a code and logs in on the same page.
        phone.sendCodeText.performClick();
        Looping.waitFor(() -> StubServer.state().smsCodes.containsKey(PHONE));
        phone.smsCodeEdit.setText(StubServer.state().smsCodes.get(PHONE));
        phone.loginButton.performClick();
        Looping.waitFor(() -> !logins.isEmpty());
        Looping.idle();
        assertEquals(List.of(UserManager.getUserId()), logins);
        assertFalse(SdkEntry.loginInProgress);
    }

    @Test
    public void leavingTheLoginPageEndsTheLogin() {
        Activity activity = startGame();
        SdkEntry.login(activity, listener);
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Robolectric.buildActivity(LoginActivity.class, page).setup().pause().stop().destroy();
        Looping.idle();
        assertEquals(List.of("failed: 登录已取消"), logins);
        assertFalse(SdkEntry.loginInProgress);
    }

    @Test
    public void turningTheLoginPageKeepsTheLoginGoing() {
        Activity activity = startGame();
        SdkEntry.login(activity, listener);
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class, page).setup().recreate();
        Looping.idle();
        assertTrue(logins.isEmpty());
        assertTrue(SdkEntry.loginInProgress);

        controller.pause().stop().destroy();
        Looping.idle();
        assertEquals(List.of("failed: 登录已取消"), logins);
    }

    /** A game starts: the SDK's privacy consent, agreed by the player, then SdkEntry.init. */
    private static Activity startGame() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SdkParams params = new SdkParams();
        params.setAppId(1001);
        SdkEntry.showPrivacyDialog(activity, () -> SdkEntry.init(activity, params));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Looping.idle();
        return activity;
    }
}
