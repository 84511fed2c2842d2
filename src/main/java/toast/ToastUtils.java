package toast;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import app.config.AppContext;
import core.MainThreadHandler;

/**
 * Toasts on the application context; callable from any thread (the toast is posted to the main thread).
 */
public class ToastUtils {

    public static void show(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void showLong(String msg) {
        show(msg, Toast.LENGTH_LONG);
    }

    private static void show(final String msg, final int duration) {
        final Context context = AppContext.getContext();
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        MainThreadHandler.runOnMain(() -> Toast.makeText(context, msg, duration).show());
    }
}
