// Stand-in for androidx.cardview.widget.CardView (AndroidX CardView library): a FrameLayout on a
// white rounded card whose corner radius clips its content.
package androidx.cardview.widget;

import android.content.Context;
import android.graphics.Outline;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

public class CardView extends FrameLayout {

    private float radius;

    public CardView(Context context) {
        this(context, null);
    }

    /**
     * Unlike the library, this reads no card attributes such as cardCornerRadius or
     * cardBackgroundColor from attrs, so the radius stays 0 until setRadius.
     */
    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getBackground() == null) {
            GradientDrawable card = new GradientDrawable();
            card.setColor(0xFFFFFFFF);
            setBackground(card);
        }
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
    }

    public void setRadius(float radius) {
        this.radius = radius;
        if (getBackground() instanceof GradientDrawable) {
            ((GradientDrawable) getBackground()).setCornerRadius(radius);
        }
        invalidateOutline();
    }

    public float getRadius() {
        return radius;
    }
}
