/*
 * A RelativeLayout whose alpha follows its drawable state: each state change sets it to 0.5 while
 * it is pressed or disabled, and back to 1 otherwise.
 */
package com.brivivia.sdk.ui.widget.button;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A RelativeLayout drawn half transparent while pressed or disabled.
 */
public class AlphaRelativeLayout extends android.widget.RelativeLayout {

    public AlphaRelativeLayout(Context context) {
        super(context);
    }

    public AlphaRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlphaRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // This is evaluated after the superclass updates the state. Because alpha applies to the
        // group, all children fade with it, and the value returns to 1 once the view is enabled
        // and released.
        setAlpha(isPressed() || !isEnabled() ? 0.5f : 1f);
    }
}
