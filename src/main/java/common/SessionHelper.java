package common;

/**
 * Whether this visit of the main screen began with a login (true) or with a plain return to it
 * (false).
 */
public class SessionHelper {

    public static boolean sessionActive;

    public static void setSessionActive(boolean active) {
        sessionActive = active;
    }
}
