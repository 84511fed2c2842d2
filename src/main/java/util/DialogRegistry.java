package util;

import android.app.Dialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps weak references to the pop-up dialogs that register themselves when created.
 */
public class DialogRegistry {

    private static final DialogRegistry DEFAULT = new DialogRegistry();

    private final List<WeakReference<Dialog>> dialogs = new ArrayList<>();

    public static DialogRegistry getDefault() {
        return DEFAULT;
    }

    /**
     * Adds the dialog (add = true) or drops it (add = false).
     */
    public synchronized void register(Dialog dialog, boolean add) {
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            Dialog d = dialogs.get(i).get();
            if (d == null || d == dialog) {
                dialogs.remove(i);
            }
        }
        if (add) {
            dialogs.add(new WeakReference<>(dialog));
        }
    }
}
