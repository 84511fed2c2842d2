/*
 * Presenter for the task-center list: it loads pages of task items, reacts to bus results about
 * points and rewards, and keeps the logged-in user's score in step with what the server reports.
 * Page loads go through TaskListLoader with this presenter's task type. Bus results for the
 * active-points query and for task reward or completion go through onBusCall to the two handle
 * methods. When a result carries a score different from the stored one, the score is written to
 * the user info and USER_INFO_CHANGED is broadcast. This presenter also listens for that
 * broadcast, which ends in a call to view.updateIntegral.
 */
package com.brivivia.android.ui2.taskcenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.brivivia.android.common.entity.MakeMoneyTaskInfo;
import com.brivivia.android.data.loader.TaskListLoader;
import com.brivivia.android.data.loader.TaskActionLoader;
import com.brivivia.sdk.common.base.list.tagged.TaggedListPresenter;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.helper.AsyncTaskHelper;
import com.brivivia.sdk.common.user.UserManager;
import com.brivivia.sdk.common.utils.CommonUtils;

import busresult.BusArgsParser;
import busresult.ParsedResult;

import integral.TaskResultResponse;

import protocol.TaskSubmitRequest;

import util.BroadcastHelper;
import bus.BusDispatcher;

import java.util.ArrayList;

/**
 * <p>描述：任务中心页面的司仪</p>
 */
public class TaskCenterPresenter extends TaggedListPresenter<TaskCenterPresenter.TaskCenterView, MakeMoneyTaskInfo> {

    public int taskType;

    public TaskCenterPresenter(TaskCenterView view, int taskType) {
        super(view);
        this.taskType = taskType;
        // Only this bus action is registered here; onBusCall sends it to handleActiveIntegral, and
        // the reward and done actions are checked against fields of the base class.
        BusDispatcher.register(this, "BUS_GET_ACTIVE_INTEGRAL");
    }

    @Override
    public void loadTaskPage(String viewTag, int pageIndex, String orderType) {
        // The page size is fixed at 10; the view tag, page index and order type are passed through
        // unchanged, with the task type given at construction.
        TaskListLoader.loadTaskList(viewTag, taskType, pageIndex, orderType, 10);
    }

    public final void handleActiveIntegral(Object... args) {
        // A detached view gets no calls, and in that case the user's score is not synced either.
        if (!CommonUtils.isViewAlive(view)) {
            return;
        }
        ParsedResult parsedResult = BusArgsParser.parse(args);
        if (parsedResult.isSuccess()) {
            TaskResultResponse resultResponse = (TaskResultResponse) parsedResult.getData();
            // Success needs a parsed success, status 1 and non-null task info; any other result
            // hides loading and reports the parser's message through onLoadFailed.
            if (resultResponse != null && resultResponse.getStatus() == 1 && resultResponse.getTaskInfo() != null) {
                view.showTaskInfo(resultResponse.getIntegral(), resultResponse.getDesc(), resultResponse.getTaskInfo(), resultResponse.getCode());
                // The score is stored before the broadcast so that onReceive reads the new value;
                // the long points value is narrowed to int when stored.
                if (UserManager.isLogin() && resultResponse.getIntegral() != UserManager.getUserInfo().getScore()) {
                    UserManager.getUserInfo().setScore((int) resultResponse.getIntegral());
                    BroadcastHelper.send(new Intent(SDKActions.USER_INFO_CHANGED));
                }
            } else {
                view.hideLoading();
                onLoadFailed(parsedResult.getMessage());
            }
        } else {
            view.hideLoading();
            onLoadFailed(parsedResult.getMessage());
        }
    }

    public final void handleTaskReward(Object... args) {
        // At least 8 arguments are needed; index 1 is the description, index 2 the points (must be
        // a boxed Long or the cast throws), index 3 the title, and any cast failure is caught and
        // printed.
        if (args != null && args.length > 7) {
            try {
                String desc = (String) args[1];
                long integral = (long) args[2];
                String titleText = (String) args[3];
                // The check comes after parsing, so bad arguments are logged even when the view is
                // gone.
                if (!CommonUtils.isViewAlive(view)) {
                    return;
                }
                view.showReward(desc, titleText, integral);
                if (UserManager.isLogin() && integral != UserManager.getUserInfo().getScore()){
                    UserManager.getUserInfo().setScore((int) integral);
                    BroadcastHelper.send(new Intent(SDKActions.USER_INFO_CHANGED));
                }
            } catch(Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void onTaskAction(String taskId, int type) {
        // The view is told the task opened before the action request is sent, and it does not wait
        // for any reply.
        view.showTaskOpened();
        TaskActionLoader.requestTaskAction(taskId, type);
    }

    public void submitTask(final String taskId) {
        // Loading is shown at once; the request runs off the main thread and its result reaches
        // the callback below.
        this.view.showLoading();
        AsyncTaskHelper.execute(new AsyncTaskHelper.BackgroundTask<TaskSubmitRequest>() {
            @Override
            public TaskSubmitRequest doInBackground() {
                return new TaskSubmitRequest().request(taskId);
            }
        }, new AsyncTaskHelper.AsyncCallback<TaskSubmitRequest>() {
            @Override
            public void onResult(TaskSubmitRequest request) {
                // The result can arrive after the page is closed, so the view is checked before it
                // is used.
                if (!CommonUtils.isViewAlive(view)) {
                    return;
                }
                if (request.isSuccess()) {
                    view.showSubmitSuccess();
                } else {
                    view.showSubmitFailed();
                }
            }
        });
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // Only USER_INFO_CHANGED is handled here, and collectReceiveActions adds it to the list;
        // the score is pushed only while a user is logged in.
        if (TextUtils.equals(intent.getAction(), SDKActions.USER_INFO_CHANGED)) {
            if (UserManager.isLogin()) {
                view.updateIntegral(UserManager.getUserInfo().getScore());
            }
        }
    }

    @Override
    public void onBusCall(String action, Object... args) {
        super.onBusCall(action, args);
        // Reward and done share one handler; the second check is a separate if, so an action equal
        // to more than one constant is handled once per match.
        if (taskRewardAction.equals(action) || taskDoneAction.equals(action)) {
            handleTaskReward(args);
        }
        if ("BUS_GET_ACTIVE_INTEGRAL".equals(action)){
            handleActiveIntegral(args);
        }
    }

    @Override
    public void collectReceiveActions(ArrayList<String> receiveActions) {
        super.collectReceiveActions(receiveActions);
        // The base actions stay in the list, and this action is added to them.
        receiveActions.add(SDKActions.USER_INFO_CHANGED);
    }

    /**
     * Callbacks this presenter makes on its page beyond the base list view: submit results, score
     * updates, reward and task-info display, and loading state.
     */
    public interface TaskCenterView extends TaggedListPresenter.BaseListView<MakeMoneyTaskInfo> {
        void showSubmitSuccess();
        void showSubmitFailed();
        void updateIntegral(long integral);
        void showReward(String desc, String title, long integral);
        void showTaskOpened();
        void showTaskInfo(long integral, String desc, MakeMoneyTaskInfo task, int code);
        void hideLoading();
        void showLoading();
    }

}
