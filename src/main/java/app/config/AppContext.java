/*
 * Keeps one process-wide Context and display scale in static fields. init stores the application
 * context rather than the Context it is given, so the stored reference does not depend on any
 * single Activity.
 */
package app.config;

import android.content.Context;

/**
 * 全局Context
 */
public class AppContext {

    // 上下文
    public static Context context;
    public static float scale = 1;

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context context) {
        AppContext.context = context;
    }

    public static float getScale() {
        return scale;
    }

    public static void setScale(float scale) {
        AppContext.scale = scale;
    }

    public static void init(Context context) {
        AppContext.setContext(context.getApplicationContext());
    }
}
