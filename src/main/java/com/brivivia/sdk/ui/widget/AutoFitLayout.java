package com.brivivia.sdk.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * A frame for a banner image: with a fixed width and a wrapped height, it takes the height that
 * keeps its first image child's picture in proportion.
 */
public class AutoFitLayout extends FrameLayout {

    public AutoFitLayout(Context context) {
        super(context);
    }

    public AutoFitLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        Drawable d = null;
        for (int i = 0; i < getChildCount() && d == null; i++) {
            View child = getChildAt(i);
            if (child instanceof ImageView) {
                d = ((ImageView) child).getDrawable();
            }
        }
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY && width > 0 && d != null
                && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            int height = width * d.getIntrinsicHeight() / d.getIntrinsicWidth();
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
