/*
 * Drives a listener from list lifecycle calls. pause and resume flip a paused flag and stop or
 * start scroll text, refresh starts video only while not paused, and release stops video and then
 * drops the listener.
 */
package exposure;

/**
 * 列表页的曝光节奏：拖动时暂停（停下滚动文字），停下后恢复；刷新时开始播放可见的视频，页面离开时停下。
 * 条目曝光本身由 tracking.ExposureBinder 记录。
 */
public class ExposureTracker {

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

    private ExposureListener listener;
    private final String name;
    private boolean paused;

    public ExposureTracker(ExposureListener listener, String name) {
        this.listener = listener;
        this.name = name;
    }

    public void pause() {
        paused = true;
        if (listener != null) {
            listener.stopScrollText();
        }
    }

    public void resume() {
        paused = false;
        if (listener != null) {
            listener.startScrollText();
        }
    }

    public void refresh() {
        // While paused, for example after pause() during a drag, refresh does nothing until
        // resume() clears the flag.
        if (!paused && listener != null) {
            listener.startVideo();
        }
    }

    public void stop() {
        if (listener != null) {
            listener.stopVideo();
        }
    }

    public void release() {
        stop();
        // With the listener gone, every later call returns without effect.
        listener = null;
    }

    public String getName() {
        return name;
    }
}
