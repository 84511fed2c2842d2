/*
 * Runs the task center page. It shows the user's points, hosts SignInFragment and keeps two
 * TaskTab objects, one per task type. Each tab owns a list inside the shared sticky container,
 * plus its own adapter and presenter. Only the current tab's list is visible. Presenters report
 * back through the tab's TaskCenterView callbacks, which fill the adapter, stop the shared refresh
 * spinner, show or hide the loading dialog and reload the list after a task is started or a reward
 * is claimed. Both presenters are released in onDestroy.
 */
package com.brivivia.android.ui2.taskcenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.MakeMoneyTaskInfo;
import com.brivivia.android.common.helper.JumpHelper;
import com.brivivia.android.common.helper.LoadingDialogHelper;
import com.brivivia.android.databinding.AppActivityTaskcenterBinding;
import com.brivivia.android.ui2.welfare.SignInFragment;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.entity.PageResult;
import com.brivivia.sdk.common.user.UserManager;

import mvp.BasePresenter;
import toast.ToastUtils;

/**
 * 任务中心: the user's points, the daily sign-in and the tasks of two tabs (daily, achievement),
 * each listed by its own TaskCenterPresenter. A task is started, then its reward claimed.
 */
public class TaskCenterActivity extends BaseTitleActivity<BasePresenter> {

    /**
     * Intent flag passed on to SignInFragment.newInstance; it is false when the extra is absent.
     */
    public static final String KEY_SHOW_SIGN_IN = "KEY_SHOW_SIGN_IN";

    /**
     * Task types passed to each tab's presenter.
     */
    public static final int TASK_TYPE_DAILY = 1;
    public static final int TASK_TYPE_ACHIEVEMENT = 2;

    public AppActivityTaskcenterBinding binding;

    public TaskTab dailyTab;

    public TaskTab achievementTab;

    /**
     * The tab last passed to selectTab. Swipe refresh and the toast checks inside TaskTab read it.
     */
    public TaskTab currentTab;

    @Override
    public View createContentView() {
        binding = AppActivityTaskcenterBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageTitle("任务中心");
        // The TaskTab constructor reads binding, so tabs can be created only after
        // createContentView has assigned it.
        dailyTab = new TaskTab(TASK_TYPE_DAILY, binding.tvTabTaskToday);
        achievementTab = new TaskTab(TASK_TYPE_ACHIEVEMENT, binding.tvTabTaskAchievement);
        binding.tvTabTaskToday.setOnClickListener(v -> selectTab(dailyTab));
        binding.tvTabTaskAchievement.setOnClickListener(v -> selectTab(achievementTab));
        binding.layoutVip.setOnClickListener(v -> JumpHelper.jumpToVipRecharge());
        binding.btnGetIntegralRewards.setOnClickListener(v -> JumpHelper.openMainTab(3, null));
        // Refreshes whichever tab is current at the moment of the swipe, not the tab that was
        // current when the listener was set.
        binding.swipeRefreshLayout.setOnRefreshListener(() -> currentTab.presenter.refresh());
        binding.layoutOtherTask.setVisibility(View.GONE);
        binding.layoutEntranceSeizeTreasure.setVisibility(View.GONE);
        binding.layoutEntranceTrial.setVisibility(View.GONE);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.layout_sign_in, SignInFragment.newInstance(getIntent().getBooleanExtra(KEY_SHOW_SIGN_IN, false)))
                .commit();
        // A logged-out user sees 0 points. Tab callbacks update the figure later through
        // updateIntegral.
        updateIntegral(UserManager.isLogin() ? UserManager.getUserInfo().getScore() : 0);
        // Selecting the daily tab loads it, because it has not loaded yet. The achievement tab is
        // then loaded while hidden, and because it is not current, its load errors raise no toast.
        selectTab(dailyTab);
        achievementTab.presenter.refresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dailyTab.presenter.release();
        achievementTab.presenter.release();
    }

    public final void selectTab(TaskTab tab) {
        currentTab = tab;
        // Both tabs are visited, so exactly one list is visible and only the chosen tab's label is
        // marked selected and coloured with the theme color.
        for (TaskTab each : new TaskTab[]{dailyTab, achievementTab}) {
            boolean selected = each == tab;
            each.listView.setVisibility(selected ? View.VISIBLE : View.GONE);
            each.tabView.setSelected(selected);
            each.tabView.setTextColor(getResources().getColor(selected ? R.color.app_new_theme : R.color.ppx_text_content));
        }
        // loaded becomes true only on a successful first page, so a tab whose load failed is
        // requested again each time it is selected.
        if (!tab.loaded) {
            tab.presenter.refresh();
        }
    }

    public final void updateIntegral(long integral) {
        binding.tvMyIntegral.setText(String.valueOf(integral));
    }

    /**
     * One tab: its list and the presenter of its task type.
     */
    public class TaskTab implements TaskCenterPresenter.TaskCenterView {

        public final TextView tabView;
        public final RecyclerView listView;
        public final TaskListAdapter adapter = new TaskListAdapter();
        public final TaskCenterPresenter presenter;
        /**
         * Set by onLoadSuccess and never reset; selectTab reads it so that a tab that already has
         * data is not reloaded.
         */
        public boolean loaded;

        public TaskTab(int taskType, TextView tabView) {
            this.tabView = tabView;
            // Each tab gets its own list, which is added to the shared container with nested
            // scrolling turned off.
            listView = new RecyclerView(TaskCenterActivity.this);
            listView.setLayoutManager(new LinearLayoutManager(TaskCenterActivity.this));
            listView.setNestedScrollingEnabled(false);
            listView.setAdapter(adapter);
            binding.idStickynavlayoutViewgroup.addView(listView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            presenter = new TaskCenterPresenter(this, taskType);
            // Row button taps come back to this tab, so they reach this tab's presenter.
            adapter.buttonClickListener = this::onTaskButtonClick;
        }

        public final void onTaskButtonClick(MakeMoneyTaskInfo task) {
            // A logged-out user is sent to login, and no presenter call is made.
            if (!UserManager.isLogin()) {
                ToastUtils.show("请先登录");
                JumpHelper.openLogin();
                return;
            }
            // Status 0 starts the task and status 1 claims its reward; any other status does
            // nothing here.
            if (task.getStatus() == 0) {
                presenter.onTaskAction(task.getId(), task.getType());
            } else if (task.getStatus() == 1) {
                presenter.submitTask(task.getId());
            }
        }

        @Override
        public void onLoadSuccess(PageResult<MakeMoneyTaskInfo> result, boolean hasMore) {
            // The swipe spinner is shared, so a result from either tab stops it; the new first
            // page replaces the adapter's rows.
            loaded = true;
            binding.swipeRefreshLayout.setRefreshing(false);
            adapter.setData(result.getList());
        }

        @Override
        public void onLoadMoreSuccess(PageResult<MakeMoneyTaskInfo> result, boolean hasMore) {
            // Appends the next page to the rows already shown.
            adapter.addAll(result.getList());
        }

        @Override
        public void onLoadFailed(String message) {
            binding.swipeRefreshLayout.setRefreshing(false);
            // Failures of a hidden tab, such as the achievement tab's background load during
            // onCreate, are not shown.
            if (this == currentTab) {
                ToastUtils.show(message);
            }
        }

        @Override
        public void showSubmitSuccess() {
            hideLoading();
            ToastUtils.show("领取成功");
            // Reloads the list so the claimed task shows its new status.
            presenter.refresh();
        }

        @Override
        public void showSubmitFailed() {
            hideLoading();
            ToastUtils.show("领取失败，请先完成任务");
        }

        @Override
        public void updateIntegral(long integral) {
            TaskCenterActivity.this.updateIntegral(integral);
        }

        @Override
        public void showReward(String desc, String title, long integral) {
            // The toast is the title alone when desc is empty, and otherwise the title, a
            // full-width colon and desc; a hidden tab shows nothing.
            if (this == currentTab) {
                ToastUtils.show(TextUtils.isEmpty(desc) ? title : title + "：" + desc);
            }
        }

        @Override
        public void showTaskOpened() {
            showLoading();
        }

        @Override
        public void showTaskInfo(long integral, String desc, MakeMoneyTaskInfo task, int code) {
            // After a task action reports back, this closes the loading dialog, shows any message
            // and reloads the list so the task's new status appears.
            hideLoading();
            if (!TextUtils.isEmpty(desc)) {
                ToastUtils.show(desc);
            }
            presenter.refresh();
        }

        @Override
        public void hideLoading() {
            // Both tabs use the same LoadingDialogHelper instance, so either tab can close a
            // dialog the other opened.
            LoadingDialogHelper.getInstance().dismiss();
        }

        @Override
        public void showLoading() {
            LoadingDialogHelper.getInstance().showLoading("请稍候...");
        }
    }
}
