/*
 * Opens TaskCenterActivity for a user set by startAs and waits until the daily tab lists two tasks
 * and the achievement tab lists one. It uses the second daily task. Claiming it before it is done
 * is refused; doing it moves its status to 1; clicking again claims it, which raises the shown
 * points by 20 and moves the status to 2.
 */
package com.brivivia.android.ui2.taskcenter;

import static com.brivivia.android.ui2.AreaTestSupport.startAs;
import static testsupport.Looping.waitFor;
import static org.junit.Assert.assertEquals;

import com.brivivia.android.ThisApplication;
import com.brivivia.android.common.entity.MakeMoneyTaskInfo;
import com.brivivia.sdk.common.user.UserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The task centre lists the server's tasks; doing a task and claiming its reward adds the points.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ThisApplication.class)
public class TaskCenterActivityTest {

    @Test
    public void listsTasksAndAClaimedRewardUpdatesThePoints() {
        startAs("13800000001");
        TaskCenterActivity activity = Robolectric.buildActivity(TaskCenterActivity.class).setup().get();
        TaskCenterActivity.TaskTab tab = activity.dailyTab;
        waitFor(() -> tab.adapter.getItemCount() == 2 && activity.achievementTab.adapter.getItemCount() == 1);
        MakeMoneyTaskInfo task = tab.adapter.getItem(1);
        assertEquals("下载一款游戏", task.getTitle());
        int before = UserManager.getUserInfo().getScore();
        assertEquals(String.valueOf(before), activity.binding.tvMyIntegral.getText().toString());

        // Claims through the presenter directly, without the button, to show the server refuses a
        // task that is not done.
        tab.presenter.submitTask(task.getId());
        waitFor(() -> "领取失败，请先完成任务".equals(ShadowToast.getTextOfLatestToast()));

        tab.onTaskButtonClick(task);
        waitFor(() -> tab.adapter.getItem(1).getStatus() == 1);
        tab.onTaskButtonClick(tab.adapter.getItem(1));
        // The reward for this task is 20 points, added to the score read before any claim.
        waitFor(() -> String.valueOf(before + 20).equals(activity.binding.tvMyIntegral.getText().toString()));
        waitFor(() -> tab.adapter.getItem(1).getStatus() == 2);
    }
}
