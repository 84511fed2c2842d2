// Stand-in for androidx.recyclerview.widget.LinearLayoutManager (AndroidX RecyclerView library):
// lays every item out in one vertical or horizontal line and scrolls it along that line.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    int mOrientation = VERTICAL;
    int mScrollOffset;
    int mContentSize;
    private int mPendingScrollPosition = RecyclerView.NO_POSITION;

    public LinearLayoutManager(Context context) {
    }

    public void setOrientation(int orientation) {
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException("invalid orientation:" + orientation);
        }
        if (orientation != mOrientation) {
            mOrientation = orientation;
            mScrollOffset = 0;
            requestLayout();
        }
    }

    public int getOrientation() {
        return mOrientation;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    /** As the library: measure again only when neither side is exact and an item is open both ways. */
    @Override
    boolean shouldMeasureTwice() {
        if (getWidthMode() == View.MeasureSpec.EXACTLY || getHeightMode() == View.MeasureSpec.EXACTLY) {
            return false;
        }
        for (int i = 0; i < getChildCount(); i++) {
            ViewGroup.LayoutParams lp = getChildAt(i).getLayoutParams();
            if (lp.width < 0 && lp.height < 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean canScrollHorizontally() {
        return mOrientation == HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return mOrientation == VERTICAL;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int count = state.getItemCount();
        List<View> views = new ArrayList<>(count);
        // Binds and lays out every adapter item on each pass, visible or not, and recycles none
        // while scrolling. The library lays out only enough items to fill the visible area plus
        // any extra layout space.
        for (int position = 0; position < count; position++) {
            View view = recycler.getViewForPosition(position);
            addView(view);
            views.add(view);
        }
        mContentSize = views.isEmpty() ? 0 : layoutViews(views);
        // The scroll carries over a relayout as a pixel offset, clamped to the new content length.
        // The library anchors to its first visible item instead, so inserting items above it
        // shifts what is shown here but not there.
        int target = mScrollOffset;
        if (mPendingScrollPosition != RecyclerView.NO_POSITION) {
            View view = findViewByPosition(mPendingScrollPosition);
            if (view != null) {
                target = mScrollOffset + distanceToReveal(view);
            }
            mPendingScrollPosition = RecyclerView.NO_POSITION;
        }
        target = Math.max(0, Math.min(target, maxScrollOffset()));
        if (target != mScrollOffset) {
            offsetMain(mScrollOffset - target);
            mScrollOffset = target;
        }
    }

    /** Measures and places the items (in adapter order); returns the content length along the line. */
    int layoutViews(List<View> views) {
        boolean vertical = mOrientation == VERTICAL;
        int main = vertical ? getPaddingTop() : getPaddingLeft();
        int crossStart = vertical ? getPaddingLeft() : getPaddingTop();
        for (View view : views) {
            measureChildWithMargins(view, 0, 0);
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            int width = getDecoratedMeasuredWidth(view) + lp.leftMargin + lp.rightMargin;
            int height = getDecoratedMeasuredHeight(view) + lp.topMargin + lp.bottomMargin;
            if (vertical) {
                int top = main - mScrollOffset;
                layoutDecoratedWithMargins(view, crossStart, top, crossStart + width, top + height);
                main += height;
            } else {
                int left = main - mScrollOffset;
                layoutDecoratedWithMargins(view, left, crossStart, left + width, crossStart + height);
                main += width;
            }
        }
        return main + (vertical ? getPaddingBottom() : getPaddingRight());
    }

    private int viewportSize() {
        return mOrientation == VERTICAL ? getHeight() : getWidth();
    }

    private int maxScrollOffset() {
        return Math.max(0, mContentSize - viewportSize());
    }

    private void offsetMain(int delta) {
        if (mOrientation == VERTICAL) {
            offsetChildrenVertical(delta);
        } else {
            offsetChildrenHorizontal(delta);
        }
    }

    private int startAfterPadding() {
        return mOrientation == VERTICAL ? getPaddingTop() : getPaddingLeft();
    }

    private int endAfterPadding() {
        return mOrientation == VERTICAL ? getHeight() - getPaddingBottom() : getWidth() - getPaddingRight();
    }

    private int decoratedStart(View view) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        return mOrientation == VERTICAL ? getDecoratedTop(view) - lp.topMargin : getDecoratedLeft(view) - lp.leftMargin;
    }

    private int decoratedEnd(View view) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        return mOrientation == VERTICAL ? getDecoratedBottom(view) + lp.bottomMargin
                : getDecoratedRight(view) + lp.rightMargin;
    }

    /** The scroll that brings the item fully into view: to the start if it lies before, else to the end. */
    private int distanceToReveal(View view) {
        int start = decoratedStart(view) - startAfterPadding();
        int end = decoratedEnd(view) - endAfterPadding();
        if (start < 0 || end <= 0) {
            return Math.min(start, 0);
        }
        return Math.min(start, end);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return mOrientation == VERTICAL ? scrollBy(dy) : 0;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return mOrientation == HORIZONTAL ? scrollBy(dx) : 0;
    }

    private int scrollBy(int delta) {
        int target = Math.max(0, Math.min(mScrollOffset + delta, maxScrollOffset()));
        int consumed = target - mScrollOffset;
        if (consumed != 0) {
            offsetMain(-consumed);
            mScrollOffset = target;
        }
        return consumed;
    }

    @Override
    public void scrollToPosition(int position) {
        mPendingScrollPosition = position;
        requestLayout();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        View view = findViewByPosition(position);
        if (view == null) {
            return;
        }
        int distance = distanceToReveal(view);
        if (mOrientation == VERTICAL) {
            recyclerView.smoothScrollBy(0, distance);
        } else {
            recyclerView.smoothScrollBy(distance, 0);
        }
    }

    @Override
    public int computeVerticalScrollOffset(RecyclerView.State state) {
        return mScrollOffset;
    }

    @Override
    public int computeVerticalScrollExtent(RecyclerView.State state) {
        return getHeight();
    }

    @Override
    public int computeVerticalScrollRange(RecyclerView.State state) {
        return mContentSize;
    }

    @Override
    public int computeHorizontalScrollOffset(RecyclerView.State state) {
        return mScrollOffset;
    }

    @Override
    public int computeHorizontalScrollExtent(RecyclerView.State state) {
        return getWidth();
    }

    @Override
    public int computeHorizontalScrollRange(RecyclerView.State state) {
        return mContentSize;
    }

    public int findFirstVisibleItemPosition() {
        return findVisible(true, false);
    }

    public int findFirstCompletelyVisibleItemPosition() {
        return findVisible(true, true);
    }

    private int findVisible(boolean first, boolean completely) {
        int start = startAfterPadding();
        int end = endAfterPadding();
        int found = RecyclerView.NO_POSITION;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childStart = decoratedStart(child);
            int childEnd = decoratedEnd(child);
            boolean visible = completely ? childStart >= start && childEnd <= end : childStart < end && childEnd > start;
            if (!visible) {
                continue;
            }
            int position = getPosition(child);
            if (found == RecyclerView.NO_POSITION || (first ? position < found : position > found)) {
                found = position;
            }
        }
        return found;
    }
}
