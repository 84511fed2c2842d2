package com.brivivia.android.data.loader;

import com.brivivia.android.common.entity.MakeMoneyTaskInfo;
import com.brivivia.sdk.common.helper.AsyncTaskHelper;

import api.ApiRequest;
import bus.BusDispatcher;
import busresult.BusArgsParser;

/**
 * Loads a page of the task centre's tasks of one type (1 daily, 2 achievement) and posts the
 * answer (BusArgsParser layout, data a PageResult) under the asking list's view tag.
 */
public class TaskListLoader {

    public static final int CMD_TASK_LIST = 700;

    public static void loadTaskList(final String viewTag, final int taskType, final int page, final String orderType, final int size) {
        AsyncTaskHelper.execute(() -> BusDispatcher.post(viewTag, BusArgsParser.of(new ApiRequest(CMD_TASK_LIST)
                .addParam("type", taskType).addParam("order", orderType == null ? "" : orderType)
                .setPageParams(CMD_TASK_LIST, page, size, "").setDataClass(MakeMoneyTaskInfo.class).execute())));
    }
}
