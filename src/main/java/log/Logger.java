package log;

import android.util.Log;

/**
 * The app's one log facade: d(tag, msg) and log(msg) go out while debugging is on, warn always.
 */
public class Logger {

    private static final String TAG = "Logger";
    private static boolean debug = true;

    public static void setDebug(boolean debug) {
        Logger.debug = debug;
    }

    public static boolean isDebug() {
        return debug;
    }

    public static void d(String tag, String msg) {
        if (debug) {
            Log.d(tag == null ? TAG : tag, String.valueOf(msg));
        }
    }

    public static void log(String msg) {
        d(TAG, msg);
    }

    public static void warn(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }
}
