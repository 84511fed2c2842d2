package app.sdk;

/**
 * The game's login listener, handed to SdkEntry.login.
 */
public interface LoginListener {

    void onLoginSuccess(String userId, String token);

    void onLoginFailed(String message);
}
