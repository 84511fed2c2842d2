/*
 * Five TextView stars are built in the constructor, each with a click handler bound to its 1-based
 * number. refresh colours them from mark. Taps go through onStarTapped, which changes mark only
 * when the bar is not display-only.
 */
package com.brivivia.android.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of five stars. Tapping star n (1-5) sets the mark to n and tells the listener, unless the
 * bar only shows a mark (the default).
 */
public class StarBar extends LinearLayout {

    public interface OnStarChangeListener {
        void onStarChange(float mark);
    }

    public static final int STAR_COUNT = 5;

    public float mark;
    public boolean integerMark;
    public boolean justShow = true;
    public OnStarChangeListener listener;

    public StarBar(Context context) {
        this(context, null);
    }

    public StarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < STAR_COUNT; i++) {
            // Numbering is 1-based, so tapping the first star gives a mark of 1.
            final int star = i + 1;
            TextView view = new TextView(context);
            view.setText("★");
            // The 24 sp text is scaled, but the 4 px side padding is in raw pixels.
            view.setTextSize(24);
            view.setGravity(Gravity.CENTER);
            view.setPadding(4, 0, 4, 0);
            view.setOnClickListener(v -> onStarTapped(star));
            addView(view);
        }
        refresh();
    }

    public void setIntegerMark(boolean integerMark) {
        this.integerMark = integerMark;
    }

    public void setJustShow(boolean justShow) {
        this.justShow = justShow;
    }

    public void setOnStarChangeListener(OnStarChangeListener listener) {
        this.listener = listener;
    }

    public final void onStarTapped(int star) {
        if (justShow) {
            return;
        }
        // Tapping the star that already matches the mark still notifies the listener.
        mark = star;
        refresh();
        if (listener != null) {
            listener.onStarChange(mark);
        }
    }

    public final void refresh() {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i < Math.ceil(mark) ? Color.rgb(0xFF, 0xA8, 0x00) : Color.LTGRAY);
        }
    }
}
