/*
 * An ImageView whose content is clipped to a rounded rectangle the size of the view, with an 8 dp
 * corner radius. Each draw rebuilds the clip path from the current size and wraps the normal image
 * drawing in a save and restore.
 */
package com.brivivia.sdk.ui.widget.roundimageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image clipped to rounded corners (8dp).
 */
public class RoundedImageView extends ImageView {

    public float cornerRadius;

    public final Path clipPath = new Path();

    public final RectF rect = new RectF();

    public RoundedImageView(Context context) {
        this(context, null);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The radius is converted from dp to pixels once, at construction; for example, density 3
        // gives 24 px.
        cornerRadius = 8 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is rebuilt on every draw so it follows size changes. Only the image content is
        // clipped, because the background is drawn before onDraw.
        clipPath.reset();
        rect.set(0, 0, getWidth(), getHeight());
        clipPath.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
        // The save and restore keep the clip from affecting anything drawn on this canvas after
        // the image.
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
