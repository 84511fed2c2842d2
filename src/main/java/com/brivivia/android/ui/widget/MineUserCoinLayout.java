package com.brivivia.android.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The mine tab's counter row; its background image comes from the mine config.
 */
public class MineUserCoinLayout extends LinearLayout {

    public MineUserCoinLayout(Context context) {
        super(context);
    }

    public MineUserCoinLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImgBackground(Drawable drawable) {
        setBackground(drawable);
    }
}
