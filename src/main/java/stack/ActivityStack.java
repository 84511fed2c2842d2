/*
 * Tracks live activities as weak references in creation order, plus the one currently resumed.
 * Lifecycle callbacks feed it: creation pushes, destruction removes, and resume and pause set and
 * clear the resumed record. getTopActivity prefers the resumed activity and falls back to the
 * newest live, unfinished entry. All list access is synchronized on the singleton.
 */
package stack;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The activities alive in this process, oldest first. Fed by the Application's lifecycle callbacks
 * (register ActivityStack.getInstance() with registerActivityLifecycleCallbacks).
 */
public class ActivityStack implements Application.ActivityLifecycleCallbacks {

    private static final ActivityStack INSTANCE = new ActivityStack();

    /**
     * Weak references keep the stack from holding activities alive; cleared ones are pruned
     * whenever remove runs.
     */
    private final List<WeakReference<Activity>> activities = new ArrayList<>();
    private WeakReference<Activity> resumed;

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    public synchronized void push(Activity activity) {
        // Removing first keeps one entry per activity and moves an activity that is pushed again
        // to the newest end.
        remove(activity);
        activities.add(new WeakReference<>(activity));
    }

    public synchronized void remove(Activity activity) {
        // Walks backwards so that removing index i does not shift entries still to be checked.
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity a = activities.get(i).get();
            if (a == null || a == activity) {
                activities.remove(i);
            }
        }
        if (resumed != null && resumed.get() == activity) {
            resumed = null;
        }
    }

    /**
     * The resumed activity if there is one, else the newest one still alive.
     */
    public synchronized Activity getTopActivity() {
        Activity a = resumed == null ? null : resumed.get();
        if (a != null && !a.isFinishing()) {
            return a;
        }
        for (int i = activities.size() - 1; i >= 0; i--) {
            a = activities.get(i).get();
            if (a != null && !a.isFinishing()) {
                return a;
            }
        }
        return null;
    }

    /**
     * The activity in front (resumed), or null while the app is in the background.
     */
    public synchronized Activity getResumedActivity() {
        return resumed == null ? null : resumed.get();
    }

    public synchronized void finishAll() {
        // The list and resumed are cleared before any finish call, so the stack is already empty
        // when this returns and later destroy callbacks find nothing to remove.
        List<WeakReference<Activity>> copy = new ArrayList<>(activities);
        activities.clear();
        resumed = null;
        for (WeakReference<Activity> ref : copy) {
            Activity a = ref.get();
            if (a != null && !a.isFinishing()) {
                a.finish();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        push(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public synchronized void onActivityResumed(Activity activity) {
        resumed = new WeakReference<>(activity);
    }

    @Override
    public synchronized void onActivityPaused(Activity activity) {
        // Clears only when the paused activity is the recorded one, so a resume already recorded
        // for another activity is kept.
        if (resumed != null && resumed.get() == activity) {
            resumed = null;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        remove(activity);
    }
}
