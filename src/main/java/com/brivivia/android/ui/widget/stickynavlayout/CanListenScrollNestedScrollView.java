/*
 * A NestedScrollView subclass whose own OnScrollChangeListener type extends the NestedScrollView
 * one. Any implementation of it can therefore be passed straight to setOnScrollChangeListener.
 */
package com.brivivia.android.ui.widget.stickynavlayout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * A NestedScrollView whose scroll position callers follow through OnScrollChangeListener.
 */
public class CanListenScrollNestedScrollView extends NestedScrollView {

    public interface OnScrollChangeListener extends NestedScrollView.OnScrollChangeListener {
    }

    public CanListenScrollNestedScrollView(Context context) {
        super(context);
    }

    public CanListenScrollNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
