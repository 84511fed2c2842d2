// Stand-in for androidx.recyclerview.widget.LinearSnapHelper (AndroidX RecyclerView library): snaps
// the item nearest the RecyclerView's centre to the centre; a fling picks the item whose centre
// the fling would end nearest.
package androidx.recyclerview.widget;

import android.view.View;
import android.widget.OverScroller;

public class LinearSnapHelper extends SnapHelper {

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        int[] out = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            out[0] = childCenter(layoutManager, targetView, true) - containerCenter(layoutManager, true);
        }
        if (layoutManager.canScrollVertically()) {
            out[1] = childCenter(layoutManager, targetView, false) - containerCenter(layoutManager, false);
        }
        return out;
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        boolean horizontal = layoutManager.canScrollHorizontally();
        if (!horizontal && !layoutManager.canScrollVertically()) {
            return null;
        }
        // When both axes scroll, this stub measures along the horizontal axis, whereas AndroidX's
        // LinearSnapHelper checks the vertical axis first.
        return closestTo(layoutManager, containerCenter(layoutManager, horizontal), horizontal);
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        boolean horizontal = layoutManager.canScrollHorizontally();
        if (!horizontal && !layoutManager.canScrollVertically()) {
            return RecyclerView.NO_POSITION;
        }
        OverScroller scroller = new OverScroller(mRecyclerView.getContext());
        scroller.fling(0, 0, horizontal ? velocityX : 0, horizontal ? 0 : velocityY,
                Integer.MIN_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE);
        int travel = horizontal ? scroller.getFinalX() : scroller.getFinalY();
        // This stub picks only among views already laid out. AndroidX instead estimates how many
        // items the fling passes, so its target can lie beyond the attached views, clamped to the
        // item count.
        View view = closestTo(layoutManager, containerCenter(layoutManager, horizontal) + travel, horizontal);
        return view == null ? RecyclerView.NO_POSITION : layoutManager.getPosition(view);
    }

    private static View closestTo(RecyclerView.LayoutManager layoutManager, int point, boolean horizontal) {
        View closest = null;
        int best = Integer.MAX_VALUE;
        for (int i = 0; i < layoutManager.getChildCount(); i++) {
            View child = layoutManager.getChildAt(i);
            int distance = Math.abs(childCenter(layoutManager, child, horizontal) - point);
            if (distance < best) {
                best = distance;
                closest = child;
            }
        }
        return closest;
    }

    private static int childCenter(RecyclerView.LayoutManager layoutManager, View child, boolean horizontal) {
        return horizontal ? (layoutManager.getDecoratedLeft(child) + layoutManager.getDecoratedRight(child)) / 2
                : (layoutManager.getDecoratedTop(child) + layoutManager.getDecoratedBottom(child)) / 2;
    }

    private static int containerCenter(RecyclerView.LayoutManager layoutManager, boolean horizontal) {
        return horizontal
                ? layoutManager.getPaddingLeft() + (layoutManager.getWidth() - layoutManager.getPaddingLeft() - layoutManager.getPaddingRight()) / 2
                : layoutManager.getPaddingTop() + (layoutManager.getHeight() - layoutManager.getPaddingTop() - layoutManager.getPaddingBottom()) / 2;
    }
}
