package com.brivivia.sdk.common.helper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import core.MainThreadHandler;

/**
 * Runs work on a background pool; a task's result is handed to its callback on the main thread.
 */
public class AsyncTaskHelper {

    public interface BackgroundTask<T> {
        T doInBackground();
    }

    public interface AsyncCallback<T> {
        void onResult(T result);
    }

    private static final ExecutorService executor = Executors.newCachedThreadPool();

    public static void execute(Runnable runnable) {
        executor.execute(runnable);
    }

    public static <T> void execute(final BackgroundTask<T> task, final AsyncCallback<T> callback) {
        executor.execute(() -> {
            final T result = task.doInBackground();
            if (callback != null) {
                MainThreadHandler.post(() -> callback.onResult(result));
            }
        });
    }
}
