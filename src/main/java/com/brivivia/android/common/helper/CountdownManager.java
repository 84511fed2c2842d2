/*
 * Runs one shared seconds countdown and passes each tick to registered listeners as both a raw
 * second count and an "HH:MM:SS" string. Callers set the remaining seconds with setEndTime and
 * then call startTimer. Each callback of the Android CountDownTimer decrements the static
 * endTimeSeconds and rewrites durationMillis from it, so a later startTimer resumes from what is
 * left. stopTimer cancels without resetting the count, and release also drops every listener.
 */
package com.brivivia.android.common.helper;

import android.os.CountDownTimer;

import java.util.ArrayList;

import log.Logger;

/**
 * 倒计时Manager
 */
public class CountdownManager {
    public static final String TAG = "w1";
    private static CountdownManager instance;

    /**
     * Kept equal to endTimeSeconds * 1000 by setEndTime and by every tick; it is the length given
     * to the next CountDownTimer.
     */
    private static long durationMillis = 0;
    /**
     * Remaining seconds; static, so the value is shared across the process rather than tied to the
     * instance.
     */
    private static long endTimeSeconds = 0;
    private CountDownTimer timer;

    private final ArrayList<TimerListener> listeners = new ArrayList<>();

    public static CountdownManager getInstance() {
        if (instance == null)
            instance = new CountdownManager();
        return instance;
    }

    public void clearAllListeners() {
        Logger.d(TAG, "clearAllListener");
        try {
            if (listeners != null) {
                listeners.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void removeListener(TimerListener mTimerListener) {
        Logger.d(TAG, "clearListener " + mTimerListener);
        if (mTimerListener == null)
            return;
        try {
            if (listeners != null && listeners.size() > 0) {
                listeners.remove(mTimerListener);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Cancelling the old timer first keeps at most one CountDownTimer changing the shared counter.
     * With a duration under 1 ms no new timer is made, so a zero end time only stops the
     * countdown.
     */
    private void startCountDown() {
        if (this.timer != null) {
            this.timer.cancel();
            this.timer = null;
        }

        if (durationMillis < 1) {
            return;
        }
        this.timer = new CountDownTimer(durationMillis, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The count drops by one per callback instead of being taken from
                // millisUntilFinished. A setEndTime call while running therefore changes the shown
                // value but not when onFinish fires.
                endTimeSeconds--;
                /**
                 * 剩余毫秒数
                 */
                durationMillis = endTimeSeconds * 1000;
                String strEndTime = formatTime();
                // The catch wraps the whole loop, so a listener that throws ends delivery of that
                // tick to the listeners after it.
                try {
                    if (listeners != null && listeners.size() > 0) {
                        for (TimerListener mListener : listeners) {
                            mListener.onTick(endTimeSeconds, strEndTime);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFinish() {
                // onFinish does not reset either counter; they keep whatever the last tick left.
                try {
                    if (listeners != null && listeners.size() > 0) {
                        for (TimerListener mListener : listeners) {
                            mListener.onFinish();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }.start();
    }

    private String formatTime() {
        // Negative counts are clamped to 0 in the shared field itself. Example: 3725 seconds gives
        // 1 hour, 62 % 60 = 2 minutes and 5 seconds, formatted "01:02:05".
        if (endTimeSeconds < 0) {
            endTimeSeconds = 0;
        }
        /** 秒数 */
        long tempSeconds = endTimeSeconds;
        /** 小时数 */
        long hours = tempSeconds / 60 / 60;
        /** 分钟数 */
        long minutes = (tempSeconds / 60 % 60);
        /** 秒数 */
        long seconds = tempSeconds % 60;

        StringBuilder sb = new StringBuilder();
        sb.append(formatTwoDigits(hours) + ":");
        sb.append(formatTwoDigits(minutes) + ":");
        sb.append(formatTwoDigits(seconds));

        return sb.toString();
    }

    public void release() {
        try {
            Logger.d(TAG, "release");
            stopTimer();
            clearAllListeners();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 设置结束时间
     *
     * @param endTime 秒数
     */
    public void setEndTime(long endTime) {
        // Only stores the value; a running timer keeps its original length until startTimer builds
        // a new one.
        Logger.d(TAG, "=== 设置结束时间：" + endTime);
        endTimeSeconds = endTime;
        durationMillis = endTime * 1000;
    }

    /**
     * 添加监听
     */
    public void addListener(TimerListener mTimerListener) {
        Logger.d(TAG, "setListener " + mTimerListener);
        // Adding the same listener twice delivers each callback twice, and removeListener drops
        // only one entry per call.
        if (listeners != null) {
            listeners.add(mTimerListener);
            Logger.d(TAG, "mListenerList size =" + listeners.size());
        }

    }

    public void startTimer() {
        Logger.d(TAG, "startTimer");
        startCountDown();
    }

    public void stopTimer() {
        Logger.d(TAG, "stopTimer");
        if (this.timer != null) {
            this.timer.cancel();
            this.timer = null;
        }
    }

    /**
     * Pads only values below 10, so 7 becomes "07" while 125 hours stays "125".
     */
    private String formatTwoDigits(long paramLong) {
        return (paramLong < 10 ? "0" : "") + paramLong;
    }

    /**
     * 获取结束时间，秒数
     */
    public long getEndTime() {
        return endTimeSeconds;
    }

    /**
     * 倒计时回调
     */
    public interface TimerListener {
        void onTick(long endTime, String showTime);

        void onFinish();
    }

}
