/*
 * A LinearLayout whose alpha follows its drawable state: each state change sets it to 0.5 while it
 * is pressed or disabled, and back to 1 otherwise.
 */
package com.brivivia.sdk.ui.widget.button;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A LinearLayout drawn half transparent while pressed or disabled.
 */
public class AlphaLinearLaoyut extends android.widget.LinearLayout {

    public AlphaLinearLaoyut(Context context) {
        super(context);
    }

    public AlphaLinearLaoyut(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlphaLinearLaoyut(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // The alpha of a ViewGroup also applies to every child it draws, so the whole row fades
        // together while pressed or disabled.
        setAlpha(isPressed() || !isEnabled() ? 0.5f : 1f);
    }
}
