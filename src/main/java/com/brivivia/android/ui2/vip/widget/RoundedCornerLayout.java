/*
 * Clips everything its children draw to a rounded rectangle the size of the layout. The layout's
 * own background is drawn before dispatchDraw and so is not clipped.
 */
package com.brivivia.android.ui2.vip.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.common.DimenUtils;

/**
 * A frame whose children are clipped to rounded corners (8dp unless setRadius says otherwise).
 */
public class RoundedCornerLayout extends FrameLayout {

    public float radius = DimenUtils.dpToPx(8.0F);

    public final Path clipPath = new Path();

    public RoundedCornerLayout(Context context) {
        super(context);
    }

    public RoundedCornerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRadius(float radius) {
        this.radius = radius;
        // Invalidating makes the next draw rebuild the path with the new radius.
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Rebuilt on each draw from the current size, so the clip follows resizing; reset drops
        // the previous rectangle first.
        clipPath.reset();
        clipPath.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radius, radius, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.dispatchDraw(canvas);
        // Restoring to the saved count lifts the clip, so anything drawn after the children is not
        // clipped.
        canvas.restoreToCount(save);
    }
}
