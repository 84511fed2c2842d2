package com.brivivia.android.ui.dialog;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.brivivia.android.ui.widget.PickerView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * What the dialog tests do as a user: drag a picker, let the main looper run, wait for a result.
 */
final class DialogTestSupport {

    private DialogTestSupport() {
    }

    /**
     * Drags the wheel by the given number of items (positive moves to later items) and lifts.
     */
    static void drag(PickerView picker, int items) {
        long t = SystemClock.uptimeMillis();
        float y = 500;
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        for (int i = 0; i < Math.abs(items); i++) {
            y -= Math.signum(items) * picker.itemHeight;
            picker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, y, 0));
        }
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, y, 0));
    }

    /**
     * Taps the view; ButterKnife lets one tap through per main-looper turn, so the looper runs
     * before and after.
     */
    static void click(View view) {
        idle();
        view.performClick();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            // The main looper's clock moves on with the real time waited, so delayed posts run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
