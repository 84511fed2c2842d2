/*
 * Puts a LinearGradient shader on the text paint, so the glyphs are filled by the gradient rather
 * than the text colour. Each setter stores its value and calls applyGradient, which rebuilds the
 * shader from the direction, the colours and the current size. onSizeChanged calls it again
 * because the gradient spans the view's width or height.
 */
package com.brivivia.android.ui.widget;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A text painted with a two-colour gradient, left to right (DIRECTION_HORIZONTAL) or top to
 * bottom (DIRECTION_VERTICAL). Without gradient colours it draws in its text colour.
 */
public class GradientTextView extends TextView {

    public static final int DIRECTION_HORIZONTAL = 0;
    public static final int DIRECTION_VERTICAL = 1;

    public int direction = DIRECTION_HORIZONTAL;

    public int startColor;

    public int endColor;

    public boolean hasGradient;

    public GradientTextView(Context context) {
        super(context);
    }

    public GradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDirection(int direction) {
        this.direction = direction;
        applyGradient();
    }

    public void setGradientColors(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
        hasGradient = true;
        applyGradient();
    }

    public void setStartColor(int startColor) {
        // Before any gradient is set, the start colour is used for both ends, which gives a solid
        // colour; setEndColor does the same with the end colour.
        setGradientColors(startColor, hasGradient ? endColor : startColor);
    }

    public void setEndColor(int endColor) {
        setGradientColors(hasGradient ? startColor : endColor, endColor);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        applyGradient();
    }

    public final void applyGradient() {
        if (!hasGradient) {
            getPaint().setShader(null);
        } else if (direction == DIRECTION_VERTICAL) {
            // Math.max(1, ...) keeps the gradient length above zero before layout, while the size
            // is still 0. Any direction value other than vertical falls through to horizontal.
            getPaint().setShader(new LinearGradient(0, 0, 0, Math.max(1, getHeight()), startColor, endColor, Shader.TileMode.CLAMP));
        } else {
            getPaint().setShader(new LinearGradient(0, 0, Math.max(1, getWidth()), 0, startColor, endColor, Shader.TileMode.CLAMP));
        }
        invalidate();
    }
}
