/*
 * setTitles builds one tab per title: a title TextView plus a badge TextView, both inside a
 * horizontal LinearLayout. The pager must call onPageScrolled and onPageSelected. Those calls
 * update currentIndex and scrollOffset, which dispatchDraw uses to place the 16dp line. Only
 * onPageSelected restyles the titles: selected colour, size and bold. Colour and size setters
 * restyle at once. setHasRedNumBackground affects only badges styled by later setRedNum or
 * setTitles calls.
 */
package com.brivivia.sdk.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivia.android.R;

/**
 * A row of tab titles for a ViewPager with a line under the current tab that follows the swipe.
 * A tab can carry a count (red number). Taps go to the OnIndicatorItemClickListener.
 */
public class SimpleViewPagerIndicator extends LinearLayout {

    public interface OnIndicatorItemClickListener {
        void onItemClick(int which);
    }

    public String[] titles = new String[0];

    public TextView[] titleViews = new TextView[0];

    public TextView[] badgeViews = new TextView[0];

    public int currentIndex;

    public float scrollOffset;

    public int colorTextNormal;

    public int colorTextSelected;

    public float textDpSize = 15;

    public float textSelectDpSize = 15;

    public boolean hasRedNumBackground;

    public OnIndicatorItemClickListener listener;

    public final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SimpleViewPagerIndicator(Context context) {
        this(context, null);
    }

    public SimpleViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        colorTextNormal = getResources().getColor(R.color.ppx_text_content);
        colorTextSelected = getResources().getColor(R.color.ppx_indicator_color);
        // The line always uses the selected text colour. setColorTextSelected updates it too.
        linePaint.setColor(colorTextSelected);
    }

    public void setTitles(String[] titles) {
        setTitles(titles, null, false);
    }

    public void setTitles(String[] titles, int[] counts) {
        setTitles(titles, counts, false);
    }

    /**
     * Builds the tabs; with wrapContent each tab is as wide as its text, else all share the width.
     */
    public void setTitles(String[] titles, int[] counts, boolean wrapContent) {
        // A null array gives zero tabs.
        this.titles = titles == null ? new String[0] : titles;
        removeAllViews();
        int n = this.titles.length;
        titleViews = new TextView[n];
        badgeViews = new TextView[n];
        int pad = dp(12);
        for (int i = 0; i < n; i++) {
            final int index = i;
            LinearLayout tab = new LinearLayout(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(pad, 0, pad, 0);
            // index is a fresh final copy for each tab, so each click reports its own position.
            tab.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(index);
                }
            });
            TextView title = new TextView(getContext());
            title.setText(this.titles[i]);
            title.setGravity(Gravity.CENTER);
            tab.addView(title);
            TextView badge = new TextView(getContext());
            badge.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
            badge.setGravity(Gravity.CENTER);
            LayoutParams badgeParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            badgeParams.leftMargin = dp(2);
            tab.addView(badge, badgeParams);
            titleViews[i] = title;
            badgeViews[i] = badge;
            // A counts array shorter than the titles gives the remaining tabs 0, which hides their
            // badge.
            setRedNum(i, counts != null && i < counts.length ? counts[i] : 0);
            LayoutParams params = wrapContent
                    ? new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
                    : new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
            addView(tab, params);
        }
        // The current tab survives a rebuild only if it still exists; otherwise the first tab is
        // selected.
        if (currentIndex >= n) {
            currentIndex = 0;
        }
        updateTitles();
    }

    public void setRedNum(int tab, int count) {
        // An index outside the built tabs is ignored.
        if (tab < 0 || tab >= badgeViews.length) {
            return;
        }
        TextView badge = badgeViews[tab];
        badge.setVisibility(count > 0 ? VISIBLE : GONE);
        // Example: 150 shows "99+" and 7 shows "7". 0 or a negative count hides the badge.
        badge.setText(count > 99 ? "99+" : String.valueOf(count));
        if (hasRedNumBackground) {
            badge.setBackgroundResource(R.drawable.ppx_bg_red_num);
            badge.setTextColor(0xFFFFFFFF);
            badge.setMinWidth(dp(15));
            badge.setPadding(dp(3), 0, dp(3), 0);
        } else {
            badge.setBackground(null);
            badge.setTextColor(colorTextSelected);
        }
    }

    public void setHasRedNumBackground(boolean hasRedNumBackground) {
        // Existing badges keep their style until setRedNum or setTitles runs again.
        this.hasRedNumBackground = hasRedNumBackground;
    }

    public void setColorTextNormal(int color) {
        colorTextNormal = color;
        updateTitles();
    }

    public void setColorTextSelected(int color) {
        colorTextSelected = color;
        linePaint.setColor(color);
        updateTitles();
    }

    public void setTextDpSize(float size) {
        textDpSize = size;
        updateTitles();
    }

    public void setTextSelectDpSize(float size) {
        textSelectDpSize = size;
        updateTitles();
    }

    public void setOnIndicatorItemClickListener(OnIndicatorItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Moves the line while the pager is swiped from position by offset (0..1).
     */
    public void onPageScrolled(int position, float offset) {
        // position is the left page of the swipe and offset is the fraction moved toward the next
        // page. Only the line is redrawn here.
        currentIndex = position;
        scrollOffset = offset;
        invalidate();
    }

    public void onPageSelected(int position) {
        currentIndex = position;
        scrollOffset = 0;
        updateTitles();
        invalidate();
    }

    public final void updateTitles() {
        // Selected is judged only by currentIndex. During a swipe the titles keep their styling
        // until onPageSelected.
        for (int i = 0; i < titleViews.length; i++) {
            boolean selected = i == currentIndex;
            titleViews[i].setTextColor(selected ? colorTextSelected : colorTextNormal);
            titleViews[i].setTextSize(TypedValue.COMPLEX_UNIT_DIP, selected ? textSelectDpSize : textDpSize);
            titleViews[i].getPaint().setFakeBoldText(selected);
            // A number without its red background follows the title colours the bar now has.
            if (!hasRedNumBackground) {
                badgeViews[i].setTextColor(colorTextSelected);
            }
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Nothing is drawn when there are no tabs or the index is out of range.
        if (currentIndex < 0 || currentIndex >= getChildCount()) {
            return;
        }
        View tab = getChildAt(currentIndex);
        float left = tab.getLeft();
        float right = tab.getRight();
        // Example: tab 0 spans 0–100, tab 1 spans 100–250, offset 0.5. Then left = 50, right = 175
        // and the line is centred at 112.5. It is 16dp wide and sits in the bottom 3dp.
        if (scrollOffset > 0 && currentIndex + 1 < getChildCount()) {
            View next = getChildAt(currentIndex + 1);
            left += (next.getLeft() - left) * scrollOffset;
            right += (next.getRight() - right) * scrollOffset;
        }
        float lineWidth = dp(16);
        float center = (left + right) / 2;
        canvas.drawRect(center - lineWidth / 2, getHeight() - dp(3), center + lineWidth / 2, getHeight(), linePaint);
    }

    public final int dp(float value) {
        // Rounds to the nearest pixel. At density 2.75, 12dp is 12 × 2.75 + 0.5 = 33.5, which
        // truncates to 33.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
