/*
 * Sends the four last-seen markers in one request and wraps the reply in a RedDotResponse, which
 * checks the payload type before handing out the RedDotInfo list.
 */
package com.brivivia.android.data.loader;

import com.brivivia.android.common.entity.RedDotInfo;

import java.util.List;

import api.ApiRequest;
import net.ApiResponse;

/**
 * Asks the server which modules have something new since the times (and comment id) last seen.
 * Blocks: call it off the main thread.
 */
public class RedDotLoader {

    public static final int CMD_RED_DOTS = 12060;

    public static class RedDotResponse {
        private final ApiResponse response;

        public RedDotResponse(ApiResponse response) {
            this.response = response;
        }

        public boolean isSuccess() {
            // A successful reply whose data is null or not a List counts as failure, so getData
            // then returns null instead of failing on the cast.
            return response.isSuccess() && response.getData() instanceof List;
        }

        @SuppressWarnings("unchecked")
        public List<RedDotInfo> getData() {
            return isSuccess() ? (List<RedDotInfo>) response.getData() : null;
        }
    }

    public RedDotResponse request(String postsLastTime, String chatLastTime, String equityLastPayTime,
                                  String commentLastId) {
        // Each marker goes out under its own lowercase key, and the list items are parsed as
        // RedDotInfo.
        return new RedDotResponse(new ApiRequest(CMD_RED_DOTS).addParam("postslasttime", postsLastTime)
                .addParam("chatlasttime", chatLastTime).addParam("equitylastpaytime", equityLastPayTime)
                .addParam("commentlastid", commentLastId).setDataClass(RedDotInfo.class).execute());
    }
}
