package api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.FaqInfo;
import com.brivivia.sdk.common.entity.GiftInfo;
import com.brivivia.sdk.common.entity.PageResult;
import com.brivivia.sdk.data.loader.DataLoader;
import com.brivivia.sdk.data.loader.LoaderConstants;
import com.brivivia.sdk.data.loader.SmsLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import app.config.AppConfig;
import app.config.AppContext;
import http.HttpRequest;
import http.HttpResponse;
import http.RequestParams;
import net.ApiResponse;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ApiRequestTest {

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
        StubServer.start();
    }

    @Test
    public void pageOfFilteredListAndSeveralCommandsInOneRequest() {
        PageResult<AppInfo> first = classPage(1);
        PageResult<AppInfo> second = classPage(2);
        assertEquals(1, first.getPage());
        assertEquals(2, second.getPage());
        assertEquals(2, first.getList().size());
        assertTrue(first.hasMore());
        assertFalse(second.getList().isEmpty());
        assertNotEquals(first.getList().get(0).getAppId(), second.getList().get(0).getAppId());
        for (AppInfo game : second.getList()) {
            assertEquals("角色扮演", game.getClassName());
        }

        ApiRequest.Builder builder = ApiRequest.newBuilder();
        builder.getParams().putPageParams(10250, 0, 5, "");
        RequestParams params = builder.build();
        HttpResponse both = new HttpRequest.Builder().setParams(params)
                .addCommand(806, PageResult.typeOf(FaqInfo.class))
                .addCommand(10250, PageResult.typeOf(AppInfo.class))
                .build().execute();
        assertTrue(both.isSuccess());
        assertTrue(((PageResult<?>) both.getData(806)).getList().get(0) instanceof FaqInfo);
        PageResult<?> games = (PageResult<?>) both.getData(10250);
        assertEquals(1, games.getPage());
        assertEquals(5, games.getList().size());
        assertTrue(games.getList().get(0) instanceof AppInfo);
    }

    private static PageResult<AppInfo> classPage(int page) {
        ApiResponse response = new ApiRequest(10250).setPageParams(10250, page, 2, "")
                .addParam("classid", "1").setDataClass(AppInfo.class).execute();
        assertTrue(response.isSuccess());
        return (PageResult<AppInfo>) response.getData();
    }

    @Test
    public void errorReplyCarriesTheServerMessageAndNoData() {
        ApiResponse response = SmsLoader.sendSmsCode("", "12345", "", LoaderConstants.SMS_TYPE_LOGIN);
        assertFalse(response.isSuccess());
        assertEquals("请输入正确的手机号", response.getMessage());
        assertNull(response.getData());
    }

    @Test
    public void unreachableServerGivesNetworkError() {
        String url = System.getProperty(AppConfig.SERVER_URL_PROPERTY);
        System.setProperty(AppConfig.SERVER_URL_PROPERTY, "http://127.0.0.1:1/");
        try {
            ApiResponse response = new ApiRequest(10250).execute();
            assertEquals(ApiResponse.CODE_NETWORK_ERROR, response.getCode());
            assertFalse(response.isSuccess());
        } finally {
            System.setProperty(AppConfig.SERVER_URL_PROPERTY, url);
        }
    }

    @Test
    public void vipGiftIsRefusedToUsersWithoutVip() {
        login("13800000001");
        ApiResponse refused = new ApiRequest(601).addParam("giftid", "g2").setDataClass(GiftInfo.class).execute();
        assertEquals(300041, refused.getCode());
        assertFalse(refused.isSuccess());

        ApiResponse free = new ApiRequest(601).addParam("giftid", "g1").setDataClass(GiftInfo.class).execute();
        assertTrue(free.isSuccess());
        assertEquals(2, ((GiftInfo) free.getData()).getType());

        login("13800000002");
        assertEquals(300042, new ApiRequest(601).addParam("giftid", "g3").execute().getCode());
        assertTrue(new ApiRequest(601).addParam("giftid", "g2").execute().isSuccess());
    }

    private static void login(String phone) {
        assertTrue(SmsLoader.sendSmsCode("", phone, "", LoaderConstants.SMS_TYPE_LOGIN).isSuccess());
        assertTrue(DataLoader.loginByPhone(phone, StubServer.state().smsCodes.get(phone), "").isSuccess());
    }
}
