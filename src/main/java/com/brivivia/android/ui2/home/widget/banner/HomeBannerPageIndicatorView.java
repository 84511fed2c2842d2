/*
 * Draws a centered row of small dot views, one for each banner page, and widens the dot for the
 * current page. Callers set the size fields first, then call setTotalCount, which rebuilds the
 * children from them. setCurrentItem then selects and resizes the children that already exist.
 * Height and margin changes take effect only on the next rebuild. Width and selected-width changes
 * take effect on the next setCurrentItem.
 */
package com.brivivia.android.ui2.home.widget.banner;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.brivivia.android.R;

import app.common.DimenUtils;

public class HomeBannerPageIndicatorView extends LinearLayout {
    /**
     * Gap in pixels placed before every dot except the first.
     */
    public int leftMargin = DimenUtils.dpToPx(6);
    public int indicatorHeight = DimenUtils.dpToPx(6);
    public int indicatorWidth = DimenUtils.dpToPx(6);
    public int selectedWidth = DimenUtils.dpToPx(15);
    public int totalCount;

    public HomeBannerPageIndicatorView(Context context) {
        super(context);
        initView();
    }

    public HomeBannerPageIndicatorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public HomeBannerPageIndicatorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    public final void initView() {
        setGravity(Gravity.CENTER);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            setForceDarkAllowed(false);//强制关闭夜间模式
        }
    }

    /**
     * Builds nothing when there are fewer than two pages and leaves the current children as they
     * are. setTotalCount clears the row first, so one page ends with an empty row.
     */
    public final void addIndicators() {
        int total = totalCount;
        if (total < 2) {
            return;
        }
        removeAllViews();
        for (int i = 0; i < total; i++) {
            View view = new View(getContext());
            LayoutParams lp = new LayoutParams(indicatorWidth, indicatorHeight);
            // Only dots after the first get a leading margin, so gaps fall between dots. For
            // example, three 6dp dots with 6dp gaps span 30dp before any dot is widened.
            if (i != 0) {
                lp.leftMargin = leftMargin;
                lp.setMarginStart(lp.leftMargin);
            }
            view.setLayoutParams(lp);
            view.setBackgroundResource(R.drawable.app_bg_home_banner_indicator);
            addView(view);
        }
    }

    /**
     * Counts the children actually present rather than totalCount. A looping position is folded by
     * the child count: position 7 with 3 dots selects dot 1, which becomes selectedWidth wide
     * while every other dot returns to indicatorWidth.
     */
    public void setCurrentItem(int currentPosition) {
        int total = getChildCount();
        if (total < 2) {
            return;
        }
        currentPosition %= total;
        for (int i = 0; i < total; i++) {
            boolean tag = i == currentPosition;
            View child = getChildAt(i);
            child.setSelected(tag);

            ViewGroup.LayoutParams lp = child.getLayoutParams();
            lp.width = tag ? selectedWidth : indicatorWidth;
            child.setLayoutParams(lp);
        }
    }

    /**
     * Clears the old dots before addIndicators, because addIndicators returns early for counts
     * below two and would otherwise leave stale dots.
     */
    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
        removeAllViews();
        addIndicators();
    }

    public void setLeftMargin(int leftMargin) {
        this.leftMargin = leftMargin;
    }

    public void setHigth(int higth) {
        indicatorHeight = higth;
    }

    public void setWidth(int width) {
        indicatorWidth = width;
    }

    public void setSelectedWidth(int selectedWidth) {
        this.selectedWidth = selectedWidth;
    }
}
