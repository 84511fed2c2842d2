/*
 * A custom-drawn on/off switch. toggleOn holds the state, setToggle changes it and requests a
 * redraw, and performClick flips it and then reports the new value to the listener. onMeasure asks
 * for 46 by 26 dp unless the parent dictates a size, and onDraw paints a rounded track with a
 * white knob at the end that matches the state.
 */
package com.brivivia.sdk.ui.widget.button;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * An on/off switch. A tap (performClick) flips it and tells the listener; setToggle and toggle
 * only change the state shown, without telling the listener.
 */
public class SwitchButton extends View {

    public interface OnToggleChangedListener {
        void onToggleChanged(View view, boolean isOn);
    }

    /**
     * This is the only state of the switch. onDraw reads it for the track colour and the knob
     * position, and performClick passes it to the listener.
     */
    public boolean toggleOn;

    public OnToggleChangedListener listener;

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public final RectF rect = new RectF();

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Making the view clickable lets a tap reach performClick, which is the only path that
        // notifies the listener.
        setClickable(true);
    }

    public void setOnToggleChanged(OnToggleChangedListener listener) {
        this.listener = listener;
    }

    public void setToggle(boolean on) {
        toggleOn = on;
        invalidate();
    }

    /**
     * Flips the state without telling the listener.
     */
    public void toggle() {
        setToggle(!toggleOn);
    }

    @Override
    public boolean performClick() {
        // The state is flipped before super.performClick, so an ordinary OnClickListener called
        // from there already sees the new value.
        toggle();
        boolean handled = super.performClick();
        if (listener != null) {
            // The listener receives the state after the flip; for example, a switch that was off
            // reports true.
            listener.onToggleChanged(this, toggleOn);
        }
        return handled;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // The default size is 46 by 26 dp. resolveSize keeps an exact size from the parent and
        // caps the default to an AT_MOST limit. At density 2 the request is 92 by 52 px.
        setMeasuredDimension(resolveSize((int) (46 * density), widthMeasureSpec),
                resolveSize((int) (26 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        // The corner radius is half the height, so the track ends are semicircles.
        float r = h / 2f;
        rect.set(0, 0, w, h);
        paint.setColor(toggleOn ? 0xFFFF6A00 : 0xFFCCCCCC);
        canvas.drawRoundRect(rect, r, r, paint);
        paint.setColor(0xFFFFFFFF);
        // When the switch is on, the knob's centre sits one radius in from the right edge; when it
        // is off, one radius in from the left.
        float cx = toggleOn ? w - r : r;
        // The knob's radius is the track radius less a tenth of the height. For h = 52, r = 26 and
        // the knob radius is 20.8, which leaves a 5.2 px ring of track colour around it.
        canvas.drawCircle(cx, r, r - h * 0.1f, paint);
    }
}
