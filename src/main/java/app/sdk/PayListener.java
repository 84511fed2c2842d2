package app.sdk;

/**
 * The game's payment listener, handed to SdkEntry.pay.
 */
public interface PayListener {

    /**
     * paid is true only when the server's order query says the order was paid.
     */
    void onPayResult(boolean paid, String message);
}
