/*
 * Lists welfare center entries vertically and counts down each entry's remaining time once per
 * second while the view is attached. createAdapter both builds the adapter and keeps it in
 * entranceAdapter, which startCountdown needs. The timer edits the items' remaining time in place
 * and rebinds every row on each tick. Detaching cancels ticking but keeps the timer reference, and
 * attaching again starts a fresh timer from the items' current values.
 */
package com.brivivia.android.ui2.welfare.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.common.helper.JumpHelper;
import com.brivivia.android.ui2.welfare.adapter.WelfareCenterEntranceItemAdapter;
import com.brivivia.android.ui2.welfare.model.WelfareCenterItem;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.ui.widget.container.ItemCollectionView;

import tracking.ActionTracker;

public class WelfareCenterBaseItemView extends ItemCollectionView<WelfareCenterItem, RecyclerView.ViewHolder> {

    public WelfareCenterEntranceItemAdapter entranceAdapter;

    /**
     * Non-null while a countdown is running or paused by detachment, and set to null once every
     * item has reached zero.
     */
    public CountDownTimer countDownTimer;

    public WelfareCenterBaseItemView(Context context) {
        super(context);
    }

    public WelfareCenterBaseItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public WelfareCenterBaseItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        return layoutManager;
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        return entranceAdapter = new WelfareCenterEntranceItemAdapter();
    }

    @Override
    public void init() {
        super.init();
    }

    /**
     * Cancelling any previous timer first leaves a single timer writing to the items, so repeated
     * calls do not speed up the count.
     */
    public void startCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        // Before createAdapter has run there is nothing to count, so no timer is made.
        if (entranceAdapter == null) {
            return;
        }
        // This gives at most 100 minutes of one-second ticks. With items at 3 and 0, the first
        // three ticks bring the first item to 0, and the fourth tick finds none above zero and
        // cancels.
        countDownTimer = new CountDownTimer(100 * 60 * 1000, 1000) {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onTick(long millisUntilFinished) {
                // Counts every running item down by one; stops once none is left running
                boolean end = true;
                for (int i = 0; i < entranceAdapter.getDataList().size(); i++) {
                    WelfareCenterItem item = entranceAdapter.getDataList().get(i);
                    if (item.getRemainingTime() > 0) {
                        item.setRemainingTime(item.getRemainingTime() - 1);
                        end = false;
                    }
                }
                entranceAdapter.notifyDataSetChanged();
                if (end) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
            }

            @Override
            public void onFinish() {

            }
        }.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes a countdown that was still running when the view was detached.
        if (countDownTimer != null) {
            startCountdown();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops ticking while detached; the reference is kept so attaching again resumes it.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onItemClick(int position, WelfareCenterItem item) {
        if (item == null || item.getJumpInfo() == null) {
            return;
        }
        // Only entries with jump info are tracked and opened, and the entry's name is the tracked
        // label.
        ActionTracker.track("主界面", "福利中心", item.getName());
        JumpHelper.jump(item.getJumpInfo());
    }
}
