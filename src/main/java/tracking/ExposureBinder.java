package tracking;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Item exposure for a page: a page binds its list container; each child that comes on screen is
 * reported once ("exposure", source, item) until the page resets. Scrolling the container updates
 * by itself; pages call update after their data changed.
 */
public class ExposureBinder {

    private static final Map<Object, Binding> bindings = new WeakHashMap<>();

    private static class Binding {
        WeakReference<View> container;
        String source;
        final Set<Object> exposed = new HashSet<>();
        ViewTreeObserver.OnScrollChangedListener scrollListener;
    }

    public static void bind(Object page, View container) {
        bind(page, container, page == null ? "" : page.getClass().getSimpleName());
    }

    public static void bind(Object page, View container, String source) {
        if (page == null || container == null) {
            return;
        }
        unbind(page);
        final Binding binding = new Binding();
        binding.container = new WeakReference<>(container);
        binding.source = source;
        binding.scrollListener = () -> scan(binding);
        container.getViewTreeObserver().addOnScrollChangedListener(binding.scrollListener);
        synchronized (bindings) {
            bindings.put(page, binding);
        }
    }

    public static void unbind(Object page) {
        Binding binding;
        synchronized (bindings) {
            binding = bindings.remove(page);
        }
        View container = binding == null ? null : binding.container.get();
        if (container != null && container.getViewTreeObserver().isAlive()) {
            container.getViewTreeObserver().removeOnScrollChangedListener(binding.scrollListener);
        }
    }

    public static void update(Object page) {
        Binding binding = get(page);
        View container = binding == null ? null : binding.container.get();
        if (container != null) {
            container.post(() -> scan(binding));
        }
    }

    /**
     * Rebinds the page to this container and source, then updates.
     */
    public static void update(Object page, View container, String source) {
        Binding binding = get(page);
        if (binding == null || binding.container.get() != container || !equals(binding.source, source)) {
            bind(page, container, source);
        }
        update(page);
    }

    /**
     * Forgets what was reported, so the items on screen are reported again.
     */
    public static void reset(Object page) {
        Binding binding = get(page);
        if (binding != null) {
            binding.exposed.clear();
        }
    }

    /**
     * Reports the page itself as shown under this title, then binds its list.
     */
    public static void trackPage(Object page, View container, String title) {
        ActionTracker.track("page_exposure", title);
        update(page, container, title);
    }

    private static Binding get(Object page) {
        synchronized (bindings) {
            return bindings.get(page);
        }
    }

    private static void scan(Binding binding) {
        View container = binding.container.get();
        if (!(container instanceof ViewGroup) || !container.isShown()) {
            return;
        }
        ViewGroup group = (ViewGroup) container;
        Rect rect = new Rect();
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // A recycled list's child shows other items in turn: it is keyed by its item's position.
            Object key = child.getTag() != null ? child.getTag()
                    : group instanceof RecyclerView ? ((RecyclerView) group).getChildAdapterPosition(child) : child;
            if (child.isShown() && child.getGlobalVisibleRect(rect) && binding.exposed.add(key)) {
                ActionTracker.track("exposure", binding.source, key == child ? i : key);
            }
        }
    }

    private static boolean equals(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
