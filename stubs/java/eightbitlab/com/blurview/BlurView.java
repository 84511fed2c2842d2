// Stand-in for eightbitlab.com.blurview.BlurView (BlurView library): a FrameLayout that, once set up
// with a root view, draws a blurred copy of the root's content behind itself (the root drawn at an
// eighth of the size, box-blurred, scaled back up), then its own children.
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BlurView extends FrameLayout implements BlurViewFacade {

    private static final int SCALE = 8;

    private ViewGroup rootView;
    private float blurRadius = 16f;
    private boolean capturing;
    private final int[] rootLocation = new int[2];
    private final int[] location = new int[2];
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public BlurView(Context context) {
        this(context, null);
    }

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public BlurViewFacade setupWith(ViewGroup rootView) {
        this.rootView = rootView;
        invalidate();
        return this;
    }

    @Override
    public BlurViewFacade setBlurRadius(float radius) {
        blurRadius = radius;
        invalidate();
        return this;
    }

    /**
     * Nothing here listens to the root view's drawing, so the blur is redone only when this view
     * itself is drawn; the library's BlurView refreshes it before each frame the root draws.
     */
    @Override
    public void draw(Canvas canvas) {
        if (capturing) {
            return;
        }
        if (rootView != null && getWidth() > 0 && getHeight() > 0) {
            Bitmap blurred = Bitmap.createBitmap(Math.max(1, getWidth() / SCALE), Math.max(1, getHeight() / SCALE),
                    Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(blurred);
            rootView.getLocationInWindow(rootLocation);
            getLocationInWindow(location);
            c.scale(1f / SCALE, 1f / SCALE);
            c.translate(rootLocation[0] - location[0], rootLocation[1] - location[1]);
            capturing = true;
            try {
                rootView.draw(c);
            } finally {
                capturing = false;
            }
            boxBlur(blurred, Math.max(1, Math.round(blurRadius / SCALE)));
            canvas.drawBitmap(blurred, null, new Rect(0, 0, getWidth(), getHeight()), paint);
        }
        super.draw(canvas);
    }

    private static void boxBlur(Bitmap bitmap, int radius) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] src = new int[w * h];
        int[] tmp = new int[w * h];
        bitmap.getPixels(src, 0, w, 0, 0, w, h);
        blurPass(src, tmp, w, h, radius, 1, w);
        blurPass(tmp, src, h, w, radius, w, 1);
        bitmap.setPixels(src, 0, w, 0, 0, w, h);
    }

    /** Averages each pixel with its neighbours along one axis (step apart; lines are lineStep apart). */
    private static void blurPass(int[] in, int[] out, int length, int lines, int radius, int step, int lineStep) {
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                for (int k = Math.max(0, i - radius); k <= Math.min(length - 1, i + radius); k++) {
                    int p = in[base + k * step];
                    a += p >>> 24;
                    r += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                    n++;
                }
                out[base + i * step] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }
}
