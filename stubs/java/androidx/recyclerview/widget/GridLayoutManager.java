// Stand-in for androidx.recyclerview.widget.GridLayoutManager (AndroidX RecyclerView library): items
// in lines of spanCount cells (rows when vertical, columns when horizontal), filled in order.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;

import java.util.List;

public class GridLayoutManager extends LinearLayoutManager {

    private int mSpanCount;

    public GridLayoutManager(Context context, int spanCount) {
        super(context);
        setSpanCount(spanCount);
    }

    public void setSpanCount(int spanCount) {
        if (spanCount < 1) {
            throw new IllegalArgumentException("Span count should be at least 1. Provided " + spanCount);
        }
        if (spanCount != mSpanCount) {
            mSpanCount = spanCount;
            requestLayout();
        }
    }

    public int getSpanCount() {
        return mSpanCount;
    }

    /**
     * Every item takes exactly one span here, whereas the library asks a SpanSizeLookup how many
     * spans each item covers.
     */
    @Override
    int layoutViews(List<View> views) {
        boolean vertical = mOrientation == VERTICAL;
        int crossMode = vertical ? getWidthMode() : getHeightMode();
        int crossTotal = vertical ? getWidth() - getPaddingLeft() - getPaddingRight()
                : getHeight() - getPaddingTop() - getPaddingBottom();
        int cell;
        if (crossMode == MeasureSpec.EXACTLY) {
            // Integer division drops the remainder: 1000 px across 3 spans gives cells of 333 px
            // and leaves 1 px unused. The library spreads leftover pixels across the cells
            // instead.
            cell = Math.max(0, crossTotal) / mSpanCount;
        } else {
            // Unbounded across the lines: each cell is as wide as the widest item wants.
            cell = 0;
            int guess = crossMode == MeasureSpec.AT_MOST ? Math.max(0, crossTotal) / mSpanCount : 0;
            for (View view : views) {
                measureCell(view, guess, crossMode == MeasureSpec.AT_MOST ? MeasureSpec.AT_MOST : MeasureSpec.UNSPECIFIED);
                cell = Math.max(cell, crossSize(view));
            }
        }
        int main = vertical ? getPaddingTop() : getPaddingLeft();
        int crossStart = vertical ? getPaddingLeft() : getPaddingTop();
        for (int lineStart = 0; lineStart < views.size(); lineStart += mSpanCount) {
            int lineEnd = Math.min(views.size(), lineStart + mSpanCount);
            int lineSize = 0;
            for (int i = lineStart; i < lineEnd; i++) {
                View view = views.get(i);
                measureCell(view, cell, MeasureSpec.EXACTLY);
                lineSize = Math.max(lineSize, mainSize(view));
            }
            for (int i = lineStart; i < lineEnd; i++) {
                View view = views.get(i);
                int cross = crossStart + (i - lineStart) * cell;
                int pos = main - mScrollOffset;
                if (vertical) {
                    layoutDecoratedWithMargins(view, cross, pos, cross + crossSize(view), pos + mainSize(view));
                } else {
                    layoutDecoratedWithMargins(view, pos, cross, pos + mainSize(view), cross + crossSize(view));
                }
            }
            main += lineSize;
        }
        return main + (vertical ? getPaddingBottom() : getPaddingRight());
    }

    private void measureCell(View view, int cellSize, int cellMode) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        android.graphics.Rect insets = new android.graphics.Rect();
        calculateItemDecorationsForChild(view, insets);
        int horizontal = insets.left + insets.right + lp.leftMargin + lp.rightMargin;
        int verticalUsed = insets.top + insets.bottom + lp.topMargin + lp.bottomMargin;
        int widthSpec;
        int heightSpec;
        if (mOrientation == VERTICAL) {
            widthSpec = getChildMeasureSpec(cellSize, cellMode, horizontal, lp.width, false);
            heightSpec = getChildMeasureSpec(getHeight(), getHeightMode(),
                    verticalUsed + getPaddingTop() + getPaddingBottom(), lp.height, true);
        } else {
            widthSpec = getChildMeasureSpec(getWidth(), getWidthMode(),
                    horizontal + getPaddingLeft() + getPaddingRight(), lp.width, true);
            heightSpec = getChildMeasureSpec(cellSize, cellMode, verticalUsed, lp.height, false);
        }
        view.measure(widthSpec, heightSpec);
    }

    private int crossSize(View view) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        return mOrientation == VERTICAL ? getDecoratedMeasuredWidth(view) + lp.leftMargin + lp.rightMargin
                : getDecoratedMeasuredHeight(view) + lp.topMargin + lp.bottomMargin;
    }

    private int mainSize(View view) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        return mOrientation == VERTICAL ? getDecoratedMeasuredHeight(view) + lp.topMargin + lp.bottomMargin
                : getDecoratedMeasuredWidth(view) + lp.leftMargin + lp.rightMargin;
    }
}
