/*
 * A Button whose alpha follows its drawable state: each state change sets it to 0.5 while it is
 * pressed or disabled, and back to 1 otherwise.
 */
package com.brivivia.sdk.ui.widget.button;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A Button drawn half transparent while pressed or disabled.
 */
public class AlphaButton extends android.widget.Button {

    public AlphaButton(Context context) {
        super(context);
    }

    public AlphaButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlphaButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // This runs after the superclass has updated the state, so isPressed and isEnabled already
        // show the new values. A disabled view stays at 0.5 even when it is not pressed.
        setAlpha(isPressed() || !isEnabled() ? 0.5f : 1f);
    }
}
