/*
 * Makes an activity's status bar transparent with content laid out beneath it, and picks the
 * status bar icon style. Both steps return early on a null activity or window.
 */
package app.common;

import android.app.Activity;
import android.os.Build;
import android.view.Window;

public class StatusBarHelper {
    public static void setStatusBarStyle(Activity activity, Boolean bool) {
        makeStatusBarTransparent(activity);
        setLightStatusBar(activity, bool);
    }

    /**
     * The flag must be non-null; a null value throws when it is unboxed.
     */
    public static void setLightStatusBar(Activity activity, Boolean bool) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        // The light status bar flag exists only from API 23, so older devices keep their default
        // icons.
        if (Build.VERSION.SDK_INT >= 23) {
            int systemUiVisibility = window.getDecorView().getSystemUiVisibility();
            // toggles SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            if (bool.booleanValue()) {
                // true clears the flag and gives light icons; false sets it and gives dark icons
                // for light backgrounds.
                systemUiVisibility &= -8193;
            } else {
                systemUiVisibility |= 8192;
            }
            window.getDecorView().setSystemUiVisibility(systemUiVisibility);
        }
    }

    public static void makeStatusBarTransparent(Activity activity) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        // If any window call throws, the error is printed and the remaining steps are skipped.
        try {
            window.clearFlags(67108864);
            window.addFlags(Integer.MIN_VALUE);
            window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility() | 1024 | 256);
            // Color 0 is fully transparent.
            window.setStatusBarColor(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
