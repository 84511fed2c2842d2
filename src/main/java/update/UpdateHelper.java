package update;

/**
 * Holds the main screen as the app-update check's login listener. Login and logout reach that
 * screen through its presenter, so the listener's methods do nothing by default.
 */
public class UpdateHelper {

    public interface LoginListener {
        default void onLoginSuccess() {
        }

        default void onLogout() {
        }
    }

    public final LoginListener listener;

    public UpdateHelper(LoginListener listener) {
        this.listener = listener;
    }
}
