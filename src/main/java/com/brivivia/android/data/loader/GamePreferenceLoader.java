package com.brivivia.android.data.loader;

import com.brivivia.sdk.common.helper.AsyncTaskHelper;

import api.ApiRequest;

/**
 * Saves the user's game preferences (class ids and tag ids, comma-joined; empty for none) on the
 * server, off the main thread.
 */
public class GamePreferenceLoader {

    public static final int CMD_SAVE_GAME_PREFERENCE = 12050;

    public static void save(String classIds, String tagIds) {
        AsyncTaskHelper.execute(() -> new ApiRequest(CMD_SAVE_GAME_PREFERENCE).addParam("classids", classIds)
                .addParam("tagids", tagIds).execute());
    }
}
