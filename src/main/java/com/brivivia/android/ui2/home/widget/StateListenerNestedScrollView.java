/*
 * Reports a coarse scroll state to one listener: dragging once the content scrolls while a finger
 * is down, idle once no scroll change has come for 100 ms with no finger down. Touch events keep a
 * touching flag, scroll changes and lifts repost a delayed idle check, and setState forwards only
 * real changes, so the listener never hears the same state twice in a row.
 */
package com.brivivia.android.ui2.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

/**
 * 能报告滚动状态的 NestedScrollView：开始拖动报 1，滚动停下（松手后一段时间没有滚动）报 0。
 */
public class StateListenerNestedScrollView extends NestedScrollView {

    public static final int STATE_IDLE = 0;
    public static final int STATE_DRAGGING = 1;
    private static final long IDLE_DELAY = 100L;

    public interface ScrollStateChangeListener {
        void onScrollStateChanged(int state);
    }

    /**
     * 滚动位置变化的回调
     */
    public interface OnScrollChangeListener extends NestedScrollView.OnScrollChangeListener {
    }

    private ScrollStateChangeListener stateListener;
    private int state = STATE_IDLE;
    private boolean touching;
    private final Runnable idleCheck = this::checkIdle;

    public StateListenerNestedScrollView(Context context) {
        super(context);
    }

    public StateListenerNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StateListenerNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollStateChangeListener(ScrollStateChangeListener listener) {
        this.stateListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            touching = true;
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touching = false;
            // A tap with no scrolling still posts the check, but setState drops it because the
            // state is already idle.
            scheduleIdleCheck();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (touching) {
            setState(STATE_DRAGGING);
        }
        // Each scroll change, fling frames after the lift included, pushes the idle check back; a
        // fling reports idle only 100 ms after its last frame.
        scheduleIdleCheck();
    }

    private void scheduleIdleCheck() {
        removeCallbacks(idleCheck);
        postDelayed(idleCheck, IDLE_DELAY);
    }

    private void checkIdle() {
        if (!touching) {
            setState(STATE_IDLE);
        }
    }

    private void setState(int newState) {
        if (state == newState) {
            return;
        }
        state = newState;
        if (stateListener != null) {
            stateListener.onScrollStateChanged(newState);
        }
    }
}
