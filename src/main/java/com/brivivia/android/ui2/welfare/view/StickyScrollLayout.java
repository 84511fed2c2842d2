package com.brivivia.android.ui2.welfare.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * A scroll view over a header and a list: once the header has scrolled away (its height known
 * from setHeadViewHeight), the list gets the scroll.
 */
public class StickyScrollLayout extends NestedScrollView {

    public int headViewHeight;

    public int viewVisibleRawTop;

    public StickyScrollLayout(Context context) {
        super(context);
    }

    public StickyScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeadViewHeight(int headViewHeight) {
        this.headViewHeight = headViewHeight;
    }

    public void setViewVisibleRawTop(int viewVisibleRawTop) {
        this.viewVisibleRawTop = viewVisibleRawTop;
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, headViewHeight > 0 ? Math.min(y, headViewHeight) : y);
    }
}
