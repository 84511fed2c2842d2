/*
 * Keeps a map from tag to callbacks, guarded by the map's own monitor, so register and unregister
 * may run on any thread. post moves to the main thread, and deliver there takes a copy of the
 * tag's list under the lock and calls the callbacks outside it. A callback stays registered until
 * unregister is called for it.
 */
package bus;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import core.MainThreadHandler;

/**
 * An in-process message bus: callbacks register for tags, post(tag, args...) delivers
 * onBusCall(tag, args) to each of them on the main thread.
 */
public class BusDispatcher {

    public interface BusCallback {
        void onBusCall(String tag, Object... args);
    }

    /**
     * Callbacks for a tag run in the order they registered; a tag's list stays in the map even
     * after it becomes empty.
     */
    private static final Map<String, List<BusCallback>> callbacks = new LinkedHashMap<>();

    public static void register(BusCallback callback, String... tags) {
        if (callback == null || tags == null) {
            return;
        }
        synchronized (callbacks) {
            for (String tag : tags) {
                if (TextUtils.isEmpty(tag)) {
                    continue;
                }
                List<BusCallback> list = callbacks.get(tag);
                if (list == null) {
                    list = new ArrayList<>();
                    callbacks.put(tag, list);
                }
                // A second registration of the same callback for the same tag is ignored, so it is
                // called once per post.
                if (!list.contains(callback)) {
                    list.add(callback);
                }
            }
        }
    }

    /**
     * Drops the callback from every tag.
     */
    public static void unregister(BusCallback callback) {
        synchronized (callbacks) {
            for (List<BusCallback> list : callbacks.values()) {
                list.remove(callback);
            }
        }
    }

    public static void post(final String tag, final Object... args) {
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        MainThreadHandler.runOnMain(() -> deliver(tag, args));
    }

    private static void deliver(String tag, Object... args) {
        List<BusCallback> targets;
        synchronized (callbacks) {
            List<BusCallback> list = callbacks.get(tag);
            if (list == null || list.isEmpty()) {
                return;
            }
            // A callback registered after this copy waits for the next post, and one unregistered
            // after it still receives this one.
            targets = new ArrayList<>(list);
        }
        for (BusCallback callback : targets) {
            callback.onBusCall(tag, args);
        }
    }
}
