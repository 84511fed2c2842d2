package app.sdk;

/**
 * The game's payment listener, handed to SdkEntry.pay.
 */
public interface PayListener {
}
