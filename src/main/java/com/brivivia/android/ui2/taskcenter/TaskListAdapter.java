/*
 * Binds MakeMoneyTaskInfo rows with a title, a description, a points reward and an action button
 * whose label and enabled state follow the task's status. Button taps go to buttonClickListener,
 * which the owning screen sets; the adapter makes no presenter calls itself.
 */
package com.brivivia.android.ui2.taskcenter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.MakeMoneyTaskInfo;
import com.brivivia.framework.base.BaseRecyclerAdapter;

/**
 * Task rows: title, text, reward and the button of the task's state (0 to do, 1 done with the
 * reward to claim, 2 claimed).
 */
public class TaskListAdapter extends BaseRecyclerAdapter<MakeMoneyTaskInfo, TaskListAdapter.ViewHolder> {

    public interface OnTaskButtonClickListener {
        void onTaskButtonClick(MakeMoneyTaskInfo task);
    }

    /**
     * Read at tap time rather than bind time, so it can be set after rows exist; while it is null,
     * taps are dropped.
     */
    public OnTaskButtonClickListener buttonClickListener;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_task, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        final MakeMoneyTaskInfo task = getItem(position);
        if (task == null) {
            return;
        }
        holder.title.setText(task.getTitle());
        holder.desc.setText(task.getDesc());
        // A reward of 20 reads +20积分.
        holder.integral.setText("+" + task.getIntegral() + "积分");
        // Status 0 gives 去完成 and status 1 gives 领取. Every other value, not only 2, is labelled
        // 已完成.
        holder.button.setText(task.getStatus() == 0 ? "去完成" : task.getStatus() == 1 ? "领取" : "已完成");
        // Only status 2 disables the button.
        holder.button.setEnabled(task.getStatus() != 2);
        // The lambda captures this row's task, so a recycled view reports the task it was last
        // bound to.
        holder.button.setOnClickListener(v -> {
            if (buttonClickListener != null) {
                buttonClickListener.onTaskButtonClick(task);
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView desc;
        public final TextView integral;
        public final TextView button;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_task_title);
            desc = itemView.findViewById(R.id.tv_task_desc);
            integral = itemView.findViewById(R.id.tv_task_integral);
            button = itemView.findViewById(R.id.btn_task);
        }
    }
}
