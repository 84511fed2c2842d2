package com.brivivia.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * Counts down to an end time once a second, showing the time left as HH:MM:SS (00:00:00 at the
 * end). An end time below 10^12 is taken as seconds, otherwise as milliseconds.
 */
public class TimerTextView extends TextView {

    public long endTimeMillis;

    public boolean running;

    public final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long left = updateText();
            if (running && left > 0) {
                postDelayed(this, 1000);
            } else {
                running = false;
            }
        }
    };

    public TimerTextView(Context context) {
        super(context);
    }

    public TimerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEndTime(long endTime) {
        endTimeMillis = endTime < 1000000000000L ? endTime * 1000 : endTime;
        updateText();
    }

    public void start() {
        stop();
        running = true;
        tick.run();
    }

    public void stop() {
        running = false;
        removeCallbacks(tick);
    }

    /**
     * Shows the time left and returns it in milliseconds.
     */
    public final long updateText() {
        long left = Math.max(0, endTimeMillis - System.currentTimeMillis());
        long seconds = left / 1000;
        setText(String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
        return left;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }
}
