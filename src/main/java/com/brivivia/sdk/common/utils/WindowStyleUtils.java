package com.brivivia.sdk.common.utils;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Window settings of the SDK's dialogs.
 */
public class WindowStyleUtils {

    /**
     * Keeps the system bars hidden while the window is shown (immersive, sticky), so a dialog
     * over a full-screen game does not bring them back.
     */
    public static void applyImmersiveStyle(Window window) {
        if (window == null) {
            return;
        }
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * Makes the window cover the whole screen.
     */
    public static void applyFullScreen(Window window) {
        if (window == null) {
            return;
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }
}
