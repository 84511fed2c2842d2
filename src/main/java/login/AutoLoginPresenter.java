package login;

/**
 * Waits for the outcome of the automatic login with a game's account and reports it once.
 */
public class AutoLoginPresenter {

    public interface Callback {
        void onLoginSuccess();

        void onLoginFailed(String errorMsg);
    }

    public final LoginHelper loginHelper;

    public AutoLoginPresenter(final Callback callback) {
        loginHelper = new LoginHelper(new LoginHelper.LoginCallback() {
            @Override
            public void onLogin() {
                release();
                callback.onLoginSuccess();
            }

            @Override
            public void onLoginFailed(String message) {
                release();
                callback.onLoginFailed(message);
            }
        });
    }

    public void release() {
        loginHelper.release();
    }
}
