package download;

import com.brivivia.framework.download.core.DownloadFile;

/**
 * A listener handle: start() registers its listener with DownloadManager, stop() removes it.
 */
public class DownloadTask {

    public interface DownloadListener {
        /**
         * Progress ticks (state 3) and state changes of a running download; state 5 = finished.
         */
        void onDownloadUpdated(DownloadFile downloadFile, int state);

        /**
         * The download stopped: state 2 = paused by the user, 4 = failed.
         */
        void onDownloadStateChanged(DownloadFile downloadFile, int state);
    }

    private final DownloadListener listener;

    public DownloadTask(DownloadListener listener) {
        this.listener = listener;
    }

    public void start() {
        DownloadManager.addListener(listener);
    }

    public void stop() {
        DownloadManager.removeListener(listener);
    }
}
