/*
 * Draws a row of page dots in which one longer rounded bar marks the current position. setCount
 * rebuilds the drawables and every dot view, highlighting currentIndex. setCurrentTab only swaps
 * drawables on the dots that already exist, so a tab set before setCount shows once setCount
 * builds the row.
 */
package com.brivivia.android.ui2.welfare.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.brivivia.android.R;

import app.common.DimenUtils;

public class WelfareIndicator extends LinearLayout {
    /**
     * Kept across setCount calls so that rebuilding the dots keeps the highlight. A value outside
     * 0 to count - 1 leaves every dot inactive.
     */
    public int currentIndex;
    public int dotSpacing = DimenUtils.dpToPx(5.0F);
    public int dotSize = DimenUtils.dpToPx(4.0F);

    public LayerDrawable inactiveDrawable;
    public LayerDrawable activeDrawable;

    public WelfareIndicator(Context context) {
        super(context);
    }

    public WelfareIndicator(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public WelfareIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCount(int count) {
        GradientDrawable inactiveShape = new GradientDrawable();
        inactiveShape.setShape(GradientDrawable.OVAL);
        inactiveShape.setColor(Color.parseColor("#57FFFFFF"));
        inactiveShape.setSize(dotSize, dotSize);
        inactiveDrawable = new LayerDrawable(new Drawable[]{inactiveShape});
        GradientDrawable activeShape = new GradientDrawable();
        activeShape.setShape(GradientDrawable.RECTANGLE);
        activeShape.setColor(getResources().getColor(R.color.ppx_view_white));
        activeShape.setSize(DimenUtils.dpToPx(8.0F), dotSize);
        // Half the dot height, so the bar's ends are fully round; a 12 px dot gets a 6 px radius.
        activeShape.setCornerRadius(dotSize / 2);
        activeDrawable = new LayerDrawable(new Drawable[]{activeShape});
        // Old dots are dropped, so repeated calls replace the row rather than add to it. A count
        // of zero or less leaves the row empty.
        removeAllViews();
        for (int i = 0; i < count; i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Spacing sits to the right of every dot except the last, so the row ends flush.
            imageView.setPadding(0, 0, i == count - 1 ? 0 : dotSpacing, 0);
            imageView.setImageDrawable(i == currentIndex ? activeDrawable : inactiveDrawable);
            addView(imageView);
        }
    }


    public void setCurrentTab(int currentTab) {
        this.currentIndex = currentTab;
        for (int i = 0; i < getChildCount(); i++) {
            ImageView imageView = (ImageView) getChildAt(i);
            imageView.setImageDrawable(i == currentTab ? activeDrawable : inactiveDrawable);
        }
    }
}
