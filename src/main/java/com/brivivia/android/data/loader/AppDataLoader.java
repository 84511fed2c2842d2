package com.brivivia.android.data.loader;

import com.brivivia.android.common.entity.GameRecommendInfo;

import api.ApiRequest;
import net.ApiResponse;

/**
 * App data of the home screen's timed popups. Blocks: call it off the main thread.
 */
public class AppDataLoader {

    public static final int CMD_GAME_RECOMMEND = 12103;

    /**
     * The game the server recommends now (with its gifts and related games), null when there is
     * none or the request failed.
     */
    public static GameRecommendInfo loadGameRecommendInfo() {
        ApiResponse response = new ApiRequest(CMD_GAME_RECOMMEND).setDataClass(GameRecommendInfo.class).execute();
        return response.isSuccess() ? (GameRecommendInfo) response.getData() : null;
    }
}
