// Stand-in for com.scwang.smart.refresh.layout.api.RefreshComponent (SmartRefreshLayout): a header or
// footer view and the calls SmartRefreshLayout makes to it while pulled, when its refresh or load
// starts, and when it finishes.
package com.scwang.smart.refresh.layout.api;

import android.view.View;

public interface RefreshComponent {

    View getView();

    /** Called while the layout is pulled or springs back; percent is offset / height. */
    default void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
    }

    default void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    /** Returns how many milliseconds to wait before the layout springs back. */
    default int onFinish(RefreshLayout refreshLayout, boolean success) {
        return 0;
    }
}
