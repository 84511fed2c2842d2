/*
 * A RecyclerView.ItemDecoration that sets the gaps around each grid cell from its adapter
 * position. The column count comes from spanCount, or, when that is 0, from the GridLayoutManager,
 * or 1 for other managers. Gaps are split between neighbouring cells in proportion to the column
 * so that every column ends up the same width. With includeEdge the outer sides and the first
 * row's top also get the gap, and every cell gets it below.
 */
package com.brivivia.sdk.ui.widget.recyclerview.divider;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing between grid cells: either a horizontal and a vertical gap, or one gap for a grid of
 * spanCount columns (with includeEdge, also around the outside).
 */
public class GridDivider extends RecyclerView.ItemDecoration {

    public final int spanCount;

    public final int horizontalSpace;

    public final int verticalSpace;

    public final boolean includeEdge;

    /**
     * Gaps between cells; the column count comes from the GridLayoutManager.
     */
    public GridDivider(int horizontalSpace, int verticalSpace) {
        // A spanCount of 0 means the column count is looked up from the layout manager at each
        // call.
        this.spanCount = 0;
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
        this.includeEdge = false;
    }

    public GridDivider(int spanCount, int space, boolean includeEdge) {
        this.spanCount = spanCount;
        this.horizontalSpace = space;
        this.verticalSpace = space;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A negative position means the view has no adapter position, for example while it is
        // being removed. outRect is then left unchanged.
        if (position < 0) {
            return;
        }
        int spans = spanCount;
        if (spans <= 0) {
            // Only a GridLayoutManager supplies a span count; any other manager is treated as a
            // single column.
            spans = parent.getLayoutManager() instanceof GridLayoutManager
                    ? ((GridLayoutManager) parent.getLayoutManager()).getSpanCount() : 1;
        }
        // This assumes every item occupies one span, so the column is just the position modulo the
        // column count.
        int column = position % spans;
        if (includeEdge) {
            // For example, with 3 columns and a gap of 30: column 0 gets left 30, right 10; column
            // 1 gets left 20, right 20; column 2 gets left 10, right 30. Neighbouring sides add up
            // to 30 between every pair of cells, and each cell gets 40 in total.
            outRect.left = horizontalSpace - column * horizontalSpace / spans;
            outRect.right = (column + 1) * horizontalSpace / spans;
            // Only the first row gets a top gap here, because every cell already has a bottom gap
            // that separates it from the row below.
            if (position < spans) {
                outRect.top = verticalSpace;
            }
            outRect.bottom = verticalSpace;
        } else {
            // For example, with 3 columns and a gap of 30: column 0 gets left 0, right 20; column
            // 1 gets left 10, right 10; column 2 gets left 20, right 0. The gaps between cells are
            // 30, with none on the outer edges.
            outRect.left = column * horizontalSpace / spans;
            outRect.right = horizontalSpace - (column + 1) * horizontalSpace / spans;
            // The gap goes above every row except the first, so nothing appears over the top row.
            if (position >= spans) {
                outRect.top = verticalSpace;
            }
        }
    }
}
