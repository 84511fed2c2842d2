/*
 * Holds one shared instance whose only method adds or removes a LayoutTransition on a container.
 */
package app.common;

import android.animation.LayoutTransition;
import android.view.View;
import android.view.ViewGroup;

/**
 * Turns on animated child changes (a LayoutTransition) for a container.
 */
public class EventBus {

    private static final EventBus INSTANCE = new EventBus();

    public static EventBus getInstance() {
        return INSTANCE;
    }

    public void enableLayoutTransition(View view, boolean enable) {
        // Views that are not ViewGroups are ignored. Passing false removes any transition set
        // before.
        if (view instanceof ViewGroup) {
            ((ViewGroup) view).setLayoutTransition(enable ? new LayoutTransition() : null);
        }
    }
}
