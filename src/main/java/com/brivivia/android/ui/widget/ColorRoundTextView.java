/*
 * Replaces a plain colour background with a pill shape. onDraw copies the ColorDrawable's colour
 * into its own paint, then fades the drawable to zero alpha so the view's normal background pass
 * paints nothing. It then fills a rounded box over the whole view before the text is drawn on top.
 */
package com.brivivia.android.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A label whose solid background colour is drawn as a rounded box (radius half its height).
 */
public class ColorRoundTextView extends TextView {

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public final RectF rect = new RectF();

    public ColorRoundTextView(Context context) {
        super(context);
    }

    public ColorRoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable bg = getBackground();
        if (bg instanceof ColorDrawable) {
            // The colour is read only while the alpha is non-zero, so later frames keep the copied
            // colour after the drawable has been faded.
            if (bg.getAlpha() != 0) {
                paint.setColor(((ColorDrawable) bg).getColor());
                bg.setAlpha(0);
            }
            rect.set(0, 0, getWidth(), getHeight());
            // For example, a view 40 px tall gets radius 20, so both ends are semicircles.
            float r = getHeight() / 2f;
            canvas.drawRoundRect(rect, r, r, paint);
        }
        super.onDraw(canvas);
    }
}
