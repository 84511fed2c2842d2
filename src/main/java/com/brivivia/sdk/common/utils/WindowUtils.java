package com.brivivia.sdk.common.utils;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Window styles of the SDK's screens and of the game windows it shows on.
 */
public class WindowUtils {

    /**
     * Inside a game the window stays full screen with hidden system bars; the box app keeps the
     * normal system window.
     */
    public static void setWindowFlags(Window window) {
        if (window == null || CommonUtils.useSystemWindowStyle()) {
            return;
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
