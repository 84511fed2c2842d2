package app.sdk;

/**
 * The game's user listener, handed to SdkEntry.setUserListener.
 */
public interface UserListener {
}
