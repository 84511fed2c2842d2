package app.logging;

import log.Logger;
import tracking.ActionTracker;

/**
 * The app's log switch (debug output of Logger) and the hand-over of pending analytics records.
 */
public class LogManager {

    public static boolean isLogEnabled() {
        return Logger.isDebug();
    }

    public static void setLogEnabled(boolean enabled) {
        Logger.setDebug(enabled);
    }

    /**
     * Hands the analytics records gathered so far to the sink.
     */
    public static void flush() {
        ActionTracker.flush();
    }
}
