/*
 * Converts drawables to bitmaps, and blurs cheaply by running a box blur on a downscaled copy and
 * then scaling the result back to the source size.
 */
package util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * Bitmap helpers for the splash screen's blurred background.
 */
public class ImageUtils {

    public static Bitmap drawableToBitmap(Drawable drawable) {
        // A BitmapDrawable's own bitmap is returned as is, so the caller shares it with the
        // drawable.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables without an intrinsic size report -1, so each side is forced to at least 1
        // pixel.
        int w = Math.max(1, drawable.getIntrinsicWidth());
        int h = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * A blurred copy: the image is scaled down by a factor that grows with radius, box-blurred
     * and scaled back up. With recycleSource the source bitmap is recycled.
     */
    public static Bitmap blur(Bitmap source, int radius, boolean recycleSource) {
        if (source == null) {
            return null;
        }
        int w = source.getWidth();
        int h = source.getHeight();
        // Example: a 1080x1920 image with radius 25 gives min(2, 270), so factor 2 and a 540x960
        // working copy; any radius below 10 gives factor 1.
        int factor = Math.max(1, Math.min(radius / 10, Math.min(w, h) / 4));
        Bitmap small = Bitmap.createScaledBitmap(source, Math.max(1, w / factor), Math.max(1, h / factor), true);
        int sw = small.getWidth();
        int sh = small.getHeight();
        int[] in = new int[sw * sh];
        int[] out = new int[sw * sh];
        small.getPixels(in, 0, sw, 0, 0, sw, sh);
        // Fixed 5x5 kernel; neighbour coordinates are clamped into the image, so each output pixel
        // averages exactly 25 samples.
        int r = 2;
        for (int y = 0; y < sh; y++) {
            for (int x = 0; x < sw; x++) {
                int a = 0, red = 0, g = 0, b = 0, n = 0;
                for (int dy = -r; dy <= r; dy++) {
                    for (int dx = -r; dx <= r; dx++) {
                        int px = Math.min(sw - 1, Math.max(0, x + dx));
                        int py = Math.min(sh - 1, Math.max(0, y + dy));
                        int c = in[py * sw + px];
                        a += c >>> 24;
                        red += (c >> 16) & 0xff;
                        g += (c >> 8) & 0xff;
                        b += c & 0xff;
                        n++;
                    }
                }
                // Each channel, alpha included, is averaged separately; the sums stay far below
                // int range (25 × 255).
                out[y * sw + x] = (a / n) << 24 | (red / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
        Bitmap blurred = Bitmap.createBitmap(out, sw, sh, Bitmap.Config.ARGB_8888);
        // The source is recycled only after its pixels have been copied into the working array.
        if (recycleSource) {
            source.recycle();
        }
        return Bitmap.createScaledBitmap(blurred, w, h, true);
    }
}
