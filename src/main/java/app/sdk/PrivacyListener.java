package app.sdk;

/**
 * Told when the user has agreed to the privacy policy (SdkEntry.showPrivacyDialog).
 */
public interface PrivacyListener {

    void onAccept();
}
