package com.brivivia.sdk.data.loader;

import api.ApiRequest;
import net.ApiResponse;

/**
 * Asks the server to send an SMS code. Blocks: call it off the main thread.
 */
public class SmsLoader {

    public static ApiResponse sendSmsCode(String userId, String phone, String token, int type) {
        return new ApiRequest(LoaderConstants.CMD_SEND_SMS)
                .addParam("userid", userId)
                .addParam("phone", phone)
                .addParam("token", token)
                .addParam("type", type)
                .execute();
    }
}
