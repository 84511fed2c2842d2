/*
 * A vertical layout that scrolls itself by scrollY. The first child is the scrollable header, the
 * middle children stay fixed in size, and the last child is stretched to fill the space left below
 * them. Touch handling takes over a vertical drag only while the header can still move in that
 * direction, and scrollTo clamps to the range from 0 to getMaxScroll. onScrollChanged reports
 * every position and each change of the sticky state to the listener.
 */
package com.brivivia.android.ui.widget.stickynavlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * A vertical layout of a header, a tab indicator and a pager. Dragging up first scrolls the header
 * away until the indicator sticks (donotToScrollDistance below the top); dragging down brings the
 * header back. The pager fills the height left under the stuck indicator.
 */
public class StickyNavLayout extends LinearLayout {

    public interface OnStickyNavLayoutListener {
        void onStickyChanged(boolean sticky);

        void onScrollChanged(int scrollY);
    }

    /**
     * Space in pixels kept above the stuck content. It shortens the header's scroll range and is
     * subtracted from the height given to the last child.
     */
    public int donotToScrollDistance;

    /**
     * While true, both touch methods return false, so touches go to the children and the layout
     * never scrolls.
     */
    public boolean disableScroll;

    /**
     * Sticky state as of the last scroll change. It is compared with the new state to report only
     * changes.
     */
    public boolean sticky;

    public OnStickyNavLayoutListener listener;

    public final int touchSlop;

    public float lastY;

    public boolean dragging;

    public StickyNavLayout(Context context) {
        this(context, null);
    }

    public StickyNavLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setDonotToScrollDistance(int distance) {
        donotToScrollDistance = distance;
        requestLayout();
    }

    public void setDisableScoll(boolean disable) {
        disableScroll = disable;
    }

    public void setOnStickyNavLayoutListener(OnStickyNavLayoutListener listener) {
        this.listener = listener;
    }

    /**
     * Header height minus the kept distance, never below 0. For example, a 600px header with a
     * distance of 100 can scroll 500px, while a header of 100px or less cannot scroll at all.
     */
    public final int getMaxScroll() {
        return getChildCount() == 0 ? 0 : Math.max(0, getChildAt(0).getMeasuredHeight() - donotToScrollDistance);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // With fewer than two children nothing is resized.
        if (getChildCount() < 2) {
            return;
        }
        // The kept distance plus the heights of the middle children. For example, with a 1920px
        // height spec, a distance of 100 and a 120px indicator, the last child gets exactly 1920 −
        // 220 = 1700px.
        int used = donotToScrollDistance;
        for (int i = 1; i < getChildCount() - 1; i++) {
            used += getChildAt(i).getMeasuredHeight();
        }
        View last = getChildAt(getChildCount() - 1);
        int height = Math.max(0, MeasureSpec.getSize(heightMeasureSpec) - used);
        // The stretched height is also written into the child's layout params, so later layout
        // passes keep it.
        last.getLayoutParams().height = height;
        measureChild(last, widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        int total = 0;
        for (int i = 0; i < getChildCount(); i++) {
            total += getChildAt(i).getMeasuredHeight();
        }
        // The measured height grows to the sum of all children, so there is room to scroll the
        // header out of sight.
        setMeasuredDimension(getMeasuredWidth(), Math.max(getMeasuredHeight(), total));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (disableScroll) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - lastY;
                // Only a move past the touch slop is taken over, and only if the layout can still
                // scroll that way: an upward drag below the maximum, or a downward drag above 0.
                // Otherwise the child keeps the gesture.
                if (Math.abs(dy) > touchSlop && ((dy < 0 && getScrollY() < getMaxScroll()) || (dy > 0 && getScrollY() > 0))) {
                    dragging = true;
                    // Reset at the point of interception, so the first move in onTouchEvent does
                    // not jump by the slop already travelled.
                    lastY = ev.getY();
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (disableScroll) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                // Claiming the down lets this layout receive the rest of a gesture that no child
                // took.
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - lastY;
                lastY = ev.getY();
                // A finger moving up gives a negative dy, which raises scrollY. scrollTo then
                // clamps the result.
                scrollTo(0, (int) (getScrollY() - dy));
                return true;
            default:
                dragging = false;
                return true;
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        // Any target is clamped to the range from 0 to getMaxScroll. For example, with a maximum
        // of 500, a target of 620 lands at 500. super.scrollTo is skipped when the position would
        // not change.
        int clamped = Math.max(0, Math.min(y, getMaxScroll()));
        if (clamped != getScrollY()) {
            super.scrollTo(0, clamped);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Sticky means the header is fully scrolled away. It is never true when there is nothing
        // to scroll.
        boolean nowSticky = getMaxScroll() > 0 && t >= getMaxScroll();
        if (listener != null) {
            listener.onScrollChanged(t);
            if (nowSticky != sticky) {
                listener.onStickyChanged(nowSticky);
            }
        }
        // Updated even with no listener, so a listener set later only hears of later changes.
        sticky = nowSticky;
    }
}
