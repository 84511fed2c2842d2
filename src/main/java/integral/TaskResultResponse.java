package integral;

import com.brivivia.android.common.entity.MakeMoneyTaskInfo;
import com.google.gson.annotations.SerializedName;

/**
 * The answer to starting a task: status 1 when it counts, the user's points total, the task's
 * text and the task as it stands now.
 */
public class TaskResultResponse {
    private int status;
    private long integral;
    private String desc;
    private int code;
    @SerializedName("taskinfo")
    private MakeMoneyTaskInfo taskInfo;

    public int getStatus() {
        return status;
    }

    public long getIntegral() {
        return integral;
    }

    public String getDesc() {
        return desc;
    }

    public int getCode() {
        return code;
    }

    public MakeMoneyTaskInfo getTaskInfo() {
        return taskInfo;
    }
}
