// Stand-in for com.google.android.flexbox.FlexboxLayoutManager (Google FlexboxLayout): a RecyclerView
// layout manager that places items in rows, wrapping to a new row when the next item no longer
// fits (FlexWrap.WRAP), spreads each row by JustifyContent, and scrolls the rows vertically. Only
// the ROW direction is supported.
package com.google.android.flexbox;

import android.content.Context;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class FlexboxLayoutManager extends RecyclerView.LayoutManager {

    /**
     * The library's FlexboxLayoutManager(Context) starts with FlexWrap.WRAP; this stub starts with
     * NOWRAP, so items stay on one row until setFlexWrap is called.
     */
    private int flexWrap = FlexWrap.NOWRAP;
    private int justifyContent = JustifyContent.FLEX_START;
    private int scrollOffset;
    private int contentHeight;

    public FlexboxLayoutManager(Context context) {
    }

    public void setFlexDirection(int flexDirection) {
        if (flexDirection != FlexDirection.ROW) {
            throw new IllegalArgumentException("Only FlexDirection.ROW is supported");
        }
    }

    public void setFlexWrap(int flexWrap) {
        this.flexWrap = flexWrap;
        requestLayout();
    }

    public void setJustifyContent(int justifyContent) {
        this.justifyContent = justifyContent;
        requestLayout();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int available = getWidthMode() == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : getWidth() - getPaddingLeft() - getPaddingRight();
        List<View> line = new ArrayList<>();
        int lineWidth = 0;
        int top = getPaddingTop();
        // Every item is bound and laid out, whether on screen or not; the library lays out only
        // the visible rows and recycles the rest.
        for (int position = 0; position < state.getItemCount(); position++) {
            View view = recycler.getViewForPosition(position);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int width = outerWidth(view);
            if (flexWrap != FlexWrap.NOWRAP && !line.isEmpty() && lineWidth + width > available) {
                top += layoutLine(line, lineWidth, available, top);
                line.clear();
                lineWidth = 0;
            }
            line.add(view);
            lineWidth += width;
        }
        if (!line.isEmpty()) {
            top += layoutLine(line, lineWidth, available, top);
        }
        contentHeight = top + getPaddingBottom();
        int target = Math.max(0, Math.min(scrollOffset, contentHeight - getHeight()));
        if (target != scrollOffset) {
            offsetChildrenVertical(scrollOffset - target);
            scrollOffset = target;
        }
    }

    private int outerWidth(View view) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        return getDecoratedMeasuredWidth(view) + lp.leftMargin + lp.rightMargin;
    }

    private int outerHeight(View view) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        return getDecoratedMeasuredHeight(view) + lp.topMargin + lp.bottomMargin;
    }

    /** Places one row at the given top; returns its height. */
    private int layoutLine(List<View> line, int lineWidth, int available, int top) {
        int free = available == Integer.MAX_VALUE ? 0 : Math.max(0, available - lineWidth);
        float left = getPaddingLeft();
        float gap = 0;
        switch (justifyContent) {
            case JustifyContent.FLEX_END:
                left += free;
                break;
            case JustifyContent.CENTER:
                left += free / 2f;
                break;
            case JustifyContent.SPACE_BETWEEN:
                gap = line.size() > 1 ? (float) free / (line.size() - 1) : 0;
                break;
            case JustifyContent.SPACE_AROUND:
                gap = (float) free / line.size();
                left += gap / 2;
                break;
            default:
                break;
        }
        int height = 0;
        for (View view : line) {
            int width = outerWidth(view);
            int y = top - scrollOffset;
            layoutDecoratedWithMargins(view, Math.round(left), y, Math.round(left) + width, y + outerHeight(view));
            left += width + gap;
            height = Math.max(height, outerHeight(view));
        }
        return height;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int target = Math.max(0, Math.min(scrollOffset + dy, Math.max(0, contentHeight - getHeight())));
        int consumed = target - scrollOffset;
        offsetChildrenVertical(-consumed);
        scrollOffset = target;
        return consumed;
    }

    @Override
    public int computeVerticalScrollOffset(RecyclerView.State state) {
        return scrollOffset;
    }

    @Override
    public int computeVerticalScrollExtent(RecyclerView.State state) {
        return getHeight();
    }

    @Override
    public int computeVerticalScrollRange(RecyclerView.State state) {
        return contentHeight;
    }
}
