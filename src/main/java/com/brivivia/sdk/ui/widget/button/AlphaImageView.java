/*
 * An ImageView whose alpha follows its drawable state: each state change sets it to 0.5 while it
 * is pressed or disabled, and back to 1 otherwise.
 */
package com.brivivia.sdk.ui.widget.button;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A ImageView drawn half transparent while pressed or disabled.
 */
public class AlphaImageView extends android.widget.ImageView {

    public AlphaImageView(Context context) {
        super(context);
    }

    public AlphaImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlphaImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // This is checked after super.drawableStateChanged, so the pressed and enabled flags are
        // current. The whole view fades, including its drawable and background.
        setAlpha(isPressed() || !isEnabled() ? 0.5f : 1f);
    }
}
