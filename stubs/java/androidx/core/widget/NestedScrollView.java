// Stand-in for androidx.core.widget.NestedScrollView (AndroidX Core library): the framework
// ScrollView with NestedScrollView's scroll-change listener and a timed smoothScrollTo; nested
// scrolling is on, as in the library.
package androidx.core.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class NestedScrollView extends ScrollView {

    public interface OnScrollChangeListener {
        void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY);
    }

    private OnScrollChangeListener onScrollChangeListener;
    private ValueAnimator smoothScroll;

    public NestedScrollView(Context context) {
        super(context);
        setNestedScrollingEnabled(true);
    }

    public NestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(true);
    }

    public NestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setNestedScrollingEnabled(true);
    }

    public void setOnScrollChangeListener(OnScrollChangeListener listener) {
        onScrollChangeListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollChangeListener != null) {
            onScrollChangeListener.onScrollChange(this, l, t, oldl, oldt);
        }
    }

    public void smoothScrollTo(int x, int y, int scrollDurationMs) {
        if (smoothScroll != null) {
            smoothScroll.cancel();
        }
        final int startX = getScrollX();
        final int startY = getScrollY();
        // Runs on a ValueAnimator with its default interpolator, whereas the library drives an
        // OverScroller. A new call cancels the animation still running from the previous one.
        smoothScroll = ValueAnimator.ofFloat(0f, 1f);
        smoothScroll.setDuration(scrollDurationMs);
        smoothScroll.addUpdateListener(animation -> {
            float f = (float) animation.getAnimatedValue();
            scrollTo(startX + Math.round((x - startX) * f), startY + Math.round((y - startY) * f));
        });
        smoothScroll.start();
    }
}
