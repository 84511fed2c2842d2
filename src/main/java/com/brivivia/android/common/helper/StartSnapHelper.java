/*
 * Changes LinearSnapHelper so that a snap lines up a child's start edge with the list's padding
 * start instead of centring it. findSnapView picks the attached child whose decorated start lies
 * closest to that edge, and calculateDistanceToFinalSnap returns how far to scroll to bring that
 * child there.
 */
package com.brivivia.android.common.helper;

import android.view.View;

import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Snaps the item nearest the start edge of the list to that edge.
 */
public class StartSnapHelper extends LinearSnapHelper {

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        int[] out = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            // Positive when the item sits past the edge: a left of 40 with padding 16 gives 24, a
            // forward scroll of 24 pixels; an item partly off-screen at left -10 gives -26.
            out[0] = layoutManager.getDecoratedLeft(targetView) - layoutManager.getPaddingLeft();
        }
        if (layoutManager.canScrollVertically()) {
            out[1] = layoutManager.getDecoratedTop(targetView) - layoutManager.getPaddingTop();
        }
        return out;
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        View closest = null;
        int best = Integer.MAX_VALUE;
        boolean horizontal = layoutManager.canScrollHorizontally();
        // Only attached children are scanned, so with no children the result is null and no snap
        // happens; the strict < keeps the earlier child on a tie, and Math.abs lets a partly
        // scrolled-off item win when it is nearest.
        for (int i = 0; i < layoutManager.getChildCount(); i++) {
            View child = layoutManager.getChildAt(i);
            int distance = Math.abs(horizontal ? layoutManager.getDecoratedLeft(child) - layoutManager.getPaddingLeft()
                    : layoutManager.getDecoratedTop(child) - layoutManager.getPaddingTop());
            if (distance < best) {
                best = distance;
                closest = child;
            }
        }
        return closest;
    }
}
