/*
 * A single status callback whose codes 0, 1 and 2 match ChannelListener's.
 */
package app.message;

public interface StatusListener
{
    int CODE_OK = 0;
    int CODE_FAILURE = 1;
    int CODE_WARNING = 2;

    void onStatus(int code, String message);
}
