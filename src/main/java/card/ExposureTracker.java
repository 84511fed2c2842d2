/*
 * Holds three flags: running (start/stop), paused (pause/resume) and noMoreData. pause and resume
 * forward to the ExposureListener. report tracks an event only while the tracker is running and
 * not paused, and showPendingCards passes the end of the list to the state listener until
 * onNoMoreData. release pauses, stops and drops both listeners; after that, calls only change
 * flags.
 */
package card;

import tracking.ActionTracker;

/**
 * 首页卡片流的曝光：页面暂停时停下卡片里的滚动文字和视频，恢复时再开始；卡片切换、排行切换等变化在
 * 统计开启且未暂停时上报。
 */
public class ExposureTracker {

    /**
     * 暂停、恢复时要停下或开始的内容
     */
    public interface ExposureListener {
        default void startScrollText() {
        }

        default void stopScrollText() {
        }

        default void startVideo() {
        }

        default void stopVideo() {
        }
    }

    /**
     * 滑到底部时要加载的内容
     */
    public interface ExposureStateListener {
        default void onLoadMore() {
        }

        default void onReachEnd() {
        }

        default void onLoadMoreRetry() {
        }
    }

    private ExposureListener listener;
    private ExposureStateListener stateListener;
    private final String name;
    private boolean running;
    private boolean paused;
    /**
     * Only onNoMoreData sets this and nothing clears it, not even release, so the end-of-list
     * signal stops for the rest of the tracker's life.
     */
    private boolean noMoreData;

    public ExposureTracker(ExposureListener listener, String name) {
        this(listener, name, null);
    }

    public ExposureTracker(ExposureListener listener, String name, ExposureStateListener stateListener) {
        this.listener = listener;
        this.name = name;
        this.stateListener = stateListener;
    }

    public void start() {
        running = true;
    }

    public void stop() {
        running = false;
    }

    public void pause() {
        paused = true;
        if (listener != null) {
            listener.stopScrollText();
            listener.stopVideo();
        }
    }

    public void resume() {
        paused = false;
        if (listener != null) {
            listener.startScrollText();
            listener.startVideo();
        }
    }

    public void onCardSwitched() {
        report("card_switch");
    }

    public void onTopScroll() {
        report("top_scroll");
    }

    public void onRankChanged() {
        report("rank_change");
    }

    public void onNoMoreData() {
        noMoreData = true;
    }

    /**
     * 没有等待显示的卡片时，到底部就交给页面加载
     */
    public void showPendingCards() {
        if (stateListener != null && !noMoreData) {
            stateListener.onReachEnd();
        }
    }

    public void release() {
        // pause runs while the listener is still set, so the scrolling text and video are stopped
        // before the references are dropped.
        pause();
        running = false;
        listener = null;
        stateListener = null;
    }

    private void report(String event) {
        // A listener is also required, so a tracker built with none, or one that has been
        // released, reports nothing. The call sends the tracker's name with the event, e.g.
        // ("card_exposure", name, "rank_change").
        if (running && !paused && listener != null) {
            ActionTracker.track("card_exposure", name, event);
        }
    }
}
