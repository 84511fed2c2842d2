/*
 * Turns a colour array into a horizontal GradientDrawable background; a null or empty array clears
 * the background instead.
 */
package com.brivivia.android.ui.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image whose background is a left-to-right gradient of the given colours.
 */
public class GradientImageView extends ImageView {

    public GradientImageView(Context context) {
        super(context);
    }

    public GradientImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGradientColors(int[] colors) {
        if (colors == null || colors.length == 0) {
            setBackground(null);
            return;
        }
        // A gradient needs two colours, so a single colour is doubled into a flat fill: {red}
        // becomes {red, red}.
        int[] pair = colors.length == 1 ? new int[]{colors[0], colors[0]} : colors;
        setBackground(new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, pair));
    }
}
