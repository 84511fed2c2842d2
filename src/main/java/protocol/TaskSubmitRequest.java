package protocol;

import com.google.gson.annotations.SerializedName;

import api.ApiRequest;
import bus.BusDispatcher;
import net.ApiResponse;

/**
 * Claims the reward of a finished task. Blocking: call request off the main thread. A reward is
 * also posted as the task lists' TASK_DONE action, arguments [code, desc, Long points total,
 * title, task id, task type, Long reward, status].
 */
public class TaskSubmitRequest {

    public static final int CMD_TASK_SUBMIT = 702;

    /**
     * The task lists' action for a finished task (ListPresenter.taskDoneAction).
     */
    public static final String BUS_TASK_DONE = "BUS_TASK_DONE";

    public ApiResponse response;

    public TaskSubmitRequest request(String taskId) {
        response = new ApiRequest(CMD_TASK_SUBMIT).addParam("taskid", taskId).setDataClass(Reward.class).execute();
        if (isSuccess() && response.getData() instanceof Reward) {
            Reward reward = (Reward) response.getData();
            BusDispatcher.post(BUS_TASK_DONE, response.getCode(), reward.desc, reward.integral, reward.title,
                    taskId, reward.type, reward.reward, reward.status);
        }
        return this;
    }

    public boolean isSuccess() {
        return response != null && response.isSuccess();
    }

    public String getMessage() {
        return response == null ? null : response.getMessage();
    }

    public static class Reward {
        public String desc;
        public String title;
        @SerializedName("integral")
        public Long integral;
        public int type;
        public Long reward;
        public int status;
    }
}
