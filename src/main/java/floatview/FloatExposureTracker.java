package floatview;

import android.view.MotionEvent;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import java.util.HashSet;
import java.util.Set;

import tracking.ActionTracker;

/**
 * Exposure of the main screen's floats: while tracking runs (the home tab's recommend page), a
 * float that is on screen is reported once per page it shows on, and the first touch after a
 * page change counts as the user having seen the page.
 */
public class FloatExposureTracker {

    public static boolean active;
    public static String pageSource = "";
    public static String pageName = "";
    public static boolean touched;
    public static final Set<String> reported = new HashSet<>();

    public static void init() {
        active = false;
        touched = false;
        reported.clear();
    }

    public static void start() {
        active = true;
    }

    public static void stop() {
        active = false;
    }

    public static void trackPage(String source, String name) {
        pageSource = source == null ? "" : source;
        pageName = name == null ? "" : name;
        touched = false;
        ActionTracker.track(pageSource, pageName, "页面展示");
    }

    public static void onTouchEvent(MotionEvent event) {
        if (active && !touched && event.getAction() == MotionEvent.ACTION_DOWN) {
            touched = true;
            ActionTracker.track(pageSource, pageName, "页面触摸");
        }
    }

    public static void bindExposure(ViewBinding holder, View floatView) {
        if (!active || floatView == null || floatView.getVisibility() != View.VISIBLE) {
            return;
        }
        if (reported.add(pageSource + "|" + pageName + "|" + floatView.getId())) {
            ActionTracker.track(pageSource, pageName, "悬浮按钮曝光");
        }
    }
}
