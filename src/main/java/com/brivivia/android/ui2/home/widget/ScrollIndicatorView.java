/*
 * Draws a scroll bar for a bound HorizontalScrollView: a rounded track across the whole view and a
 * thumb whose width is the visible share of the content and whose place is the scroll progress.
 * Binding sets a scroll listener that redraws the bar on each scroll.
 */
package com.brivivia.android.ui2.home.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

import com.brivivia.android.R;

/**
 * 横向滚动条指示器：灰色轨道上的一段主题色滑块，位置和长度跟随所绑定的 HorizontalScrollView。
 */
public class ScrollIndicatorView extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private HorizontalScrollView scrollView;

    public ScrollIndicatorView(Context context) {
        this(context, null);
    }

    public ScrollIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(getResources().getColor(R.color.ppx_view_bg_f5));
        thumbPaint.setColor(getResources().getColor(R.color.app_theme_controls_color));
    }

    public void setScrollView(HorizontalScrollView scrollView) {
        this.scrollView = scrollView;
        // Replaces any scroll-change listener already set on that scroll view.
        scrollView.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> invalidate());
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, trackPaint);
        if (scrollView == null || scrollView.getChildCount() == 0) {
            return;
        }
        int content = scrollView.getChildAt(0).getWidth();
        int viewport = scrollView.getWidth();
        if (content <= 0 || viewport <= 0) {
            return;
        }
        // For content 1000px, viewport 250px, scrollX 375 and a 100px bar: visible 0.25, offset
        // 375/750 = 0.5, thumb 25px, left (100 - 25) * 0.5 = 37.5.
        float visible = Math.min(1f, (float) viewport / content);
        // When the content fits the viewport, the thumb fills the bar and the offset stays 0,
        // which also avoids dividing by zero.
        float offset = content > viewport ? (float) scrollView.getScrollX() / (content - viewport) : 0f;
        float thumb = getWidth() * visible;
        float left = (getWidth() - thumb) * offset;
        rect.set(left, 0, left + thumb, getHeight());
        canvas.drawRoundRect(rect, radius, radius, thumbPaint);
    }
}
