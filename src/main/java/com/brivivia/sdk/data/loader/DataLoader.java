package com.brivivia.sdk.data.loader;

import com.brivivia.sdk.common.entity.QueryUserStateResp;
import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.sdk.common.user.UserManager;

import api.ApiRequest;
import net.ApiResponse;

/**
 * Account requests. They block: call them off the main thread.
 */
public class DataLoader {

    /**
     * Logs in with the SMS code the server sent to phone; on success UserManager keeps the user.
     */
    public static ApiResponse loginByPhone(String phone, String smsCode, String inviteCode) {
        return login(new ApiRequest(LoaderConstants.CMD_LOGIN_BY_PHONE)
                .addParam("phone", phone)
                .addParam("smscode", smsCode)
                .addParam("invitecode", inviteCode == null ? "" : inviteCode));
    }

    /**
     * Logs in with the phone and its password; on success UserManager keeps the user.
     */
    public static ApiResponse loginByAccount(String phone, String password) {
        return login(new ApiRequest(LoaderConstants.CMD_LOGIN_BY_ACCOUNT)
                .addParam("phone", phone)
                .addParam("password", password));
    }

    /**
     * Sends a login request; on success UserManager keeps the user it answers with.
     */
    private static ApiResponse login(ApiRequest request) {
        ApiResponse response = request.setDataClass(UserInfo.class).execute();
        if (response.isSuccess() && response.getData() != null) {
            UserManager.login((UserInfo) response.getData());
        }
        return response;
    }

    /**
     * Data: QueryUserStateResp (whether the phone's account is an agent's).
     */
    public static ApiResponse queryUserState(String phone) {
        return new ApiRequest(LoaderConstants.CMD_USER_STATE)
                .addParam("phone", phone)
                .setDataClass(QueryUserStateResp.class)
                .execute();
    }

    /**
     * Reloads the logged-in user's data from the server into UserManager.
     */
    public static ApiResponse refreshUserInfo() {
        ApiResponse response = new ApiRequest(LoaderConstants.CMD_USER_INFO)
                .setDataClass(UserInfo.class)
                .execute();
        if (response.isSuccess() && response.getData() != null && UserManager.isLogin()) {
            UserManager.updateUserInfo((UserInfo) response.getData());
        }
        return response;
    }

    /**
     * After registration is reported, the user's data (channel, new-user flags) is fetched
     * again.
     */
    public static void onUserRegistered() {
        if (UserManager.isLogin()) {
            refreshUserInfo();
        }
    }
}
