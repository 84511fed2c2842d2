package com.brivivia.android.data.loader;

import com.brivivia.android.common.entity.FestivalPopInfo;

import api.ApiRequest;
import net.ApiResponse;

/**
 * The festival popup of the home screen, if one runs now. Blocks: call it off the main thread.
 */
public class FestivalPopLoader {

    public static final int CMD_FESTIVAL_POP = 12102;

    public static class Result {
        private final ApiResponse response;

        public Result(ApiResponse response) {
            this.response = response;
        }

        public boolean isSuccess() {
            return response.isSuccess();
        }

        /**
         * Null when no festival popup runs.
         */
        public FestivalPopInfo getFestivalInfo() {
            return isSuccess() ? (FestivalPopInfo) response.getData() : null;
        }
    }

    public Result load() {
        return new Result(new ApiRequest(CMD_FESTIVAL_POP).setDataClass(FestivalPopInfo.class).execute());
    }
}
