package session;

/**
 * Whether a user is logged in in this process; UserManager.login and logout keep it.
 */
public class LoginState {
    public static boolean loggedIn;
}
