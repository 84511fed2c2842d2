package com.brivivia.android.data.loader;

import api.ApiRequest;
import net.ApiResponse;

/**
 * Claims the channel gift behind a key for the logged-in user. Blocking: call off the main thread.
 */
public class ChannelGiftLoader {
    public static final int CMD_CHANNEL_GIFT = 650;

    /**
     * The text to show the user: the server's gift text on success, else its error message.
     */
    public static String getGiftInfo(String key) {
        ApiResponse response = new ApiRequest(CMD_CHANNEL_GIFT).addParam("key", key).execute();
        return response.isSuccess() ? String.valueOf(response.getData()) : response.getMessage();
    }
}
