/*
 * Delivers intents within this process. register stores a receiver with its filter, send posts the
 * intent to the main thread, and deliver hands it to each receiver whose filter lists the intent's
 * action. The receivers map is the only shared state, guarded by its own lock.
 */
package util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.config.AppContext;
import core.MainThreadHandler;

/**
 * App-local broadcasts: receivers registered here get the intents sent here (and nothing from
 * other apps), on the main thread, after send returns.
 */
public class BroadcastHelper {

    /**
     * Keyed by receiver, so registering again replaces the filter; insertion order sets the
     * delivery order.
     */
    private static final Map<BroadcastReceiver, IntentFilter> receivers = new LinkedHashMap<>();

    public static void register(BroadcastReceiver receiver, IntentFilter filter) {
        if (receiver == null || filter == null) {
            return;
        }
        synchronized (receivers) {
            receivers.put(receiver, filter);
        }
    }

    public static void unregister(BroadcastReceiver receiver) {
        synchronized (receivers) {
            receivers.remove(receiver);
        }
    }

    public static void send(final Intent intent) {
        if (intent == null || intent.getAction() == null) {
            return;
        }
        MainThreadHandler.post(() -> deliver(intent));
    }

    private static void deliver(Intent intent) {
        List<BroadcastReceiver> targets = new ArrayList<>();
        synchronized (receivers) {
            for (Map.Entry<BroadcastReceiver, IntentFilter> e : receivers.entrySet()) {
                // Only the action is matched; the filter's categories, data and types are not
                // consulted.
                if (e.getValue().hasAction(intent.getAction())) {
                    targets.add(e.getKey());
                }
            }
        }
        Context context = AppContext.getContext();
        for (BroadcastReceiver receiver : targets) {
            // Receivers run outside the lock so they may register or unregister. The re-check
            // skips a receiver that an earlier one unregistered during this delivery.
            synchronized (receivers) {
                if (!receivers.containsKey(receiver)) {
                    continue;
                }
            }
            receiver.onReceive(context, intent);
        }
    }
}
