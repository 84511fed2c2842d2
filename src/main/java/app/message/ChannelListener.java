/*
 * Callbacks a channel user receives for status, errors, state changes, incoming messages and
 * successful initialisation.
 */
package app.message;

public interface ChannelListener
{
    int CODE_OK = 0;
    int CODE_FAILURE = 1;
    int CODE_WARNING = 2;

    void onStatus(int code, String message);

    void onError(int errorCode, String message);

    void onState(int currentState);

    void onMessage(String channeluid, ChannelMessage message);

    void onInitSuccess();
}
