package login;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells its callback, on the main thread, when a user logs in or out, until release().
 * UserManager announces both.
 */
public class LoginHelper {

    private static final List<LoginHelper> helpers = new ArrayList<>();
    private static final Handler handler = new Handler(Looper.getMainLooper());

    private final LoginCallback callback;

    public LoginHelper(LoginCallback callback) {
        this.callback = callback;
        synchronized (helpers) {
            helpers.add(this);
        }
    }

    public void release() {
        synchronized (helpers) {
            helpers.remove(this);
        }
    }

    public static void notifyLogin(boolean loggedIn) {
        handler.post(() -> {
            List<LoginHelper> current;
            synchronized (helpers) {
                current = new ArrayList<>(helpers);
            }
            for (LoginHelper helper : current) {
                if (loggedIn) {
                    helper.callback.onLogin();
                } else {
                    helper.callback.onLogout();
                }
            }
        });
    }

    /**
     * Tells every helper, on the main thread, that a login attempt failed with this message.
     */
    public static void notifyLoginFailed(String message) {
        handler.post(() -> {
            List<LoginHelper> current;
            synchronized (helpers) {
                current = new ArrayList<>(helpers);
            }
            for (LoginHelper helper : current) {
                helper.callback.onLoginFailed(message);
            }
        });
    }

    public interface LoginCallback {
        void onLogin();

        default void onLogout() {
        }

        default void onLoginFailed(String message) {
        }
    }
}
