/*
 * Wraps a single Handler on the main looper to post Runnables to the main thread, either now or
 * after a delay. runOnMain runs the code directly when the caller is already on the main thread.
 */
package core;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs code on the main thread.
 */
public class MainThreadHandler {

    private static Handler handler;

    /**
     * The handler is created on first use, and the method is synchronized so concurrent first
     * calls still share one instance.
     */
    public static synchronized Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static void post(Runnable runnable) {
        getHandler().post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        getHandler().postDelayed(runnable, delayMillis);
    }

    /**
     * Runs at once when already on the main thread, else posts.
     */
    public static void runOnMain(Runnable runnable) {
        // On the main thread the Runnable runs synchronously, before this returns. From other
        // threads it only runs later, after work already queued on the main thread.
        if (isMainThread()) {
            runnable.run();
        } else {
            post(runnable);
        }
    }
}
