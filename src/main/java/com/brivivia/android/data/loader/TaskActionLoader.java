package com.brivivia.android.data.loader;

import com.brivivia.sdk.common.helper.AsyncTaskHelper;

import api.ApiRequest;
import bus.BusDispatcher;
import busresult.BusArgsParser;
import integral.TaskResultResponse;

/**
 * Starts a task (the user went to do it) and posts the answer, a TaskResultResponse, as
 * BUS_GET_ACTIVE_INTEGRAL.
 */
public class TaskActionLoader {

    public static final int CMD_TASK_ACTION = 701;
    public static final String BUS_GET_ACTIVE_INTEGRAL = "BUS_GET_ACTIVE_INTEGRAL";

    public static void requestTaskAction(final String taskId, final int type) {
        AsyncTaskHelper.execute(() -> BusDispatcher.post(BUS_GET_ACTIVE_INTEGRAL, BusArgsParser.of(new ApiRequest(CMD_TASK_ACTION)
                .addParam("taskid", taskId).addParam("type", type).setDataClass(TaskResultResponse.class).execute())));
    }
}
