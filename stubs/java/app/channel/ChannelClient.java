// Stand-in for app.channel.ChannelClient (the message-channel SDK client): no channel service here,
// so the channel reports itself closed, has no connections, and every command or message sent
// fails.
package app.channel;

import android.content.Context;
import android.util.Log;

import app.message.ChannelListener;
import app.message.ChannelManager;
import app.message.CommandMessage;
import app.message.ChannelMessage;
import app.message.StatusListener;

public class ChannelClient {

    private static final String TAG = "ChannelClient";

    private final String channelUid;
    private ChannelListener channelListener;
    private StatusListener statusListener;

    public ChannelClient(Context context, String channelUid, String accessKey) {
        this.channelUid = channelUid;
    }

    public void setChannelListener(ChannelListener listener) {
        channelListener = listener;
    }

    public void setStatusListener(StatusListener listener) {
        statusListener = listener;
    }

    public void start() {
        Log.i(TAG, "start " + channelUid + ": no channel service, closed");
        reportClosed();
    }

    public void release() {
        Log.i(TAG, "release " + channelUid);
    }

    public boolean isConnected() {
        return false;
    }

    public boolean hasConnections() {
        return false;
    }

    public void sendCommand(CommandMessage command) {
        if (statusListener != null) {
            statusListener.onStatus(StatusListener.CODE_FAILURE, "channel closed");
        }
    }

    public void sendMessage(ChannelMessage message, boolean persistent, long timeoutMillis) {
        if (channelListener != null) {
            channelListener.onStatus(ChannelListener.CODE_FAILURE, "channel closed");
        }
    }

    public void onChannelInit() {
        reportClosed();
    }

    public void onChannelRelease() {
        reportClosed();
    }

    private void reportClosed() {
        if (channelListener != null) {
            channelListener.onState(ChannelManager.STATE_CLOSED);
        }
    }
}
