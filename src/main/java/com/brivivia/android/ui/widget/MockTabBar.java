/*
 * Click handlers are attached once, in onFinishInflate, to the children that exist after
 * inflation. Each reports its own captured index to whatever listener is set at tap time.
 * Selection is separate: setCurrentTab only restyles the tabs, so the caller decides which tab
 * becomes current after a tap.
 */
package com.brivivia.android.ui.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivia.android.R;

/**
 * The tab row of the shield-mode home screens: each child is one tab; a tap reports its index,
 * the current tab is drawn selected (theme colour, bold).
 */
public class MockTabBar extends LinearLayout {

    public interface OnItemClickListener {
        void onItemClick(int which);
    }

    public OnItemClickListener listener;

    public MockTabBar(Context context) {
        super(context);
    }

    public MockTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Views added after inflation get no click handler.
        for (int i = 0; i < getChildCount(); i++) {
            final int which = i;
            // which is a per-child copy of i, so each tab reports its own position.
            getChildAt(i).setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(which);
                }
            });
        }
    }

    public void setCurrentTab(int which) {
        // An index outside 0..childCount-1 leaves every tab unselected. Children that are not
        // TextViews only get the selected state.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setSelected(i == which);
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(getResources().getColor(i == which ? R.color.app_new_theme : R.color.ppx_text_content));
                ((TextView) child).setTypeface(Typeface.defaultFromStyle(i == which ? Typeface.BOLD : Typeface.NORMAL));
            }
        }
    }
}
