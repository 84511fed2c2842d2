package com.brivivia.android.ui2.home.widget.stackview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 堆叠卡片布局：只摆出从当前卡片起的 visibleCount 张，后面的按间隔缩小、错开。
 * 最上面的卡片被拖过 swipeThreshold（占宽度的比例）就滑走，下一张成为最上面的卡片。
 */
public class CardStackLayoutManager extends RecyclerView.LayoutManager {

    private final Context context;
    private final CardStackListener listener;
    private StackFrom stackFrom = StackFrom.None;
    private int visibleCount = 3;
    private float translationInterval = 8.0f;
    private float scaleInterval = 0.95f;
    private float swipeThreshold = 0.3f;
    private float maxDegree = 20.0f;
    private List<Direction> directions = Direction.HORIZONTAL;
    private boolean canScrollHorizontal = true;
    private boolean canScrollVertical = true;
    private SwipeableMethod swipeableMethod = SwipeableMethod.Manual;
    private Interpolator overlayInterpolator = new LinearInterpolator();

    private int topPosition;
    private int appearedPosition = RecyclerView.NO_POSITION;
    private int appearedCount = -1;

    public CardStackLayoutManager(Context context, CardStackListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int count = getItemCount();
        if (count == 0) {
            topPosition = 0;
            return;
        }
        if (topPosition >= count) {
            topPosition = 0;
        }
        int last = (int) Math.min((long) topPosition + visibleCount, count) - 1;
        float density = context.getResources().getDisplayMetrics().density;
        // 先摆后面的卡片，最上面的卡片最后加入，画在最上层
        for (int position = last; position >= topPosition; position--) {
            View view = recycler.getViewForPosition(position);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int left = getPaddingLeft();
            int top = getPaddingTop();
            layoutDecoratedWithMargins(view, left, top, left + getDecoratedMeasuredWidth(view), top + getDecoratedMeasuredHeight(view));
            int depth = position - topPosition;
            float scale = (float) Math.pow(scaleInterval, depth);
            view.setScaleX(scale);
            view.setScaleY(scale);
            view.setRotation(0);
            view.setTranslationX(stackFrom == StackFrom.Right ? depth * translationInterval * density : 0);
        }
        if (topPosition != appearedPosition || count != appearedCount) {
            appearedPosition = topPosition;
            appearedCount = count;
            if (listener != null) {
                listener.onCardAppeared(getTopView(), topPosition);
            }
        }
    }

    @Override
    public boolean canScrollHorizontally() {
        return false;
    }

    @Override
    public void scrollToPosition(int position) {
        if (position >= 0 && position < getItemCount()) {
            topPosition = position;
            requestLayout();
        }
    }

    /**
     * 最上面（当前）的卡片
     */
    public View getTopView() {
        return findViewByPosition(topPosition);
    }

    public int getTopPosition() {
        return topPosition;
    }

    public boolean isSwipeable() {
        return canScrollHorizontal && swipeableMethod != SwipeableMethod.None && getItemCount() > 1
                && (directions.contains(Direction.Left) || directions.contains(Direction.Right));
    }

    /**
     * 拖动中：最上面的卡片跟着手指横移并按比例旋转
     */
    void drag(float dx) {
        View top = getTopView();
        if (top == null || getWidth() == 0) {
            return;
        }
        float ratio = Math.min(1f, Math.abs(dx) / getWidth());
        top.setTranslationX(dx);
        top.setRotation(maxDegree * overlayInterpolator.getInterpolation(ratio) * Math.signum(dx));
        if (listener != null) {
            listener.onCardDragging(dx < 0 ? Direction.Left : Direction.Right, ratio);
        }
    }

    /**
     * 松手：拖过阈值就滑走，否则弹回
     */
    void release(float dx) {
        Direction direction = dx < 0 ? Direction.Left : Direction.Right;
        if (getWidth() > 0 && Math.abs(dx) >= swipeThreshold * getWidth() && directions.contains(direction)) {
            swipe(direction);
            return;
        }
        View top = getTopView();
        if (top != null) {
            top.animate().translationX(0).rotation(0).setDuration(150).start();
        }
        if (listener != null) {
            listener.onCardCanceled();
        }
    }

    /**
     * 把最上面的卡片滑走，下一张成为最上面的卡片
     */
    public void swipe(Direction direction) {
        if (!isSwipeable()) {
            return;
        }
        if (listener != null) {
            listener.onCardDisappeared(getTopView(), topPosition);
        }
        topPosition = topPosition + 1 < getItemCount() ? topPosition + 1 : 0;
        if (listener != null) {
            listener.onCardSwiped(direction);
        }
        requestLayout();
    }

    public void setStackFrom(StackFrom stackFrom) {
        this.stackFrom = stackFrom;
    }

    public void setVisibleCount(int visibleCount) {
        this.visibleCount = Math.max(1, visibleCount);
    }

    public void setTranslationInterval(float translationInterval) {
        this.translationInterval = translationInterval;
    }

    public void setScaleInterval(float scaleInterval) {
        this.scaleInterval = scaleInterval;
    }

    public void setSwipeThreshold(float swipeThreshold) {
        this.swipeThreshold = swipeThreshold;
    }

    public void setMaxDegree(float maxDegree) {
        this.maxDegree = maxDegree;
    }

    public void setDirections(List<Direction> directions) {
        this.directions = directions;
    }

    public void setCanScrollHorizontal(boolean canScrollHorizontal) {
        this.canScrollHorizontal = canScrollHorizontal;
    }

    public void setCanScrollVertical(boolean canScrollVertical) {
        this.canScrollVertical = canScrollVertical;
    }

    public void setSwipeableMethod(SwipeableMethod swipeableMethod) {
        this.swipeableMethod = swipeableMethod;
    }

    public void setOverlayInterpolator(Interpolator overlayInterpolator) {
        this.overlayInterpolator = overlayInterpolator;
    }
}
