/*
 * Manages one message channel client through a shared static instance. init replaces any existing
 * ChannelClient, starts the new one and registers a broadcast receiver once. That receiver
 * forwards channel init and release broadcasts to the current client. Sends are skipped when no
 * client exists. destroy unregisters the receiver and releases the client. The wasInitialized flag
 * links init to the receiver so that one release broadcast after a re-init is absorbed.
 */
package app.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;

import app.channel.ChannelClient;
import log.Logger;

@SuppressWarnings("PMD")
public class ChannelManager
{

    public static final int FLAG_INIT = 1;

    public static final int FLAG_RELEASE = 2;

    public static final int FLAG_RETRY = 4;

    /**
     * init sets this when a client already existed. The receiver then clears it on the next
     * release broadcast instead of calling onChannelRelease.
     */
    public boolean          wasInitialized;

    public static final int  ERROR_TIMEOUT = -1000;

    /**
     * Combines the init and release bits into 3, and FLAG_RETRY is not part of it.
     */
    public static final int FLAG_ALL = FLAG_INIT | FLAG_RELEASE;

    public static final int  STATE_CLOSED = 0x0002;

    public static final int  STATE_ACTIVE = 0x0001;

    public static final int  STATE_MAX = 0x0003;

    public Context          context;

    public final String     ACTION_INIT = "com.volcengine.messagechannel.MCS_INIT";

    public final String     ACTION_RELEASE = "com.volcengine.messagechannel.MCS_RELEASE_CHANNEL";

    public ChannelClient     client;

    public ChannelStatusReceiver receiver;

    /**
     * Created at class load, though the public constructor still allows separate instances, each
     * with its own client and receiver.
     */
    public static ChannelManager instance = new ChannelManager();

    public ChannelManager()
    {}

    public static ChannelManager getInstance()
    {
        return instance;
    }

    public void destroy()
    {
        Logger.log("destroy");
        // The receiver is only unregistered when init has stored a context. Both fields are
        // nulled, so a later init registers again and isConnected returns false.
        if (receiver != null && context != null)
        {
            context.unregisterReceiver(receiver);
            receiver = null;
        }

        if (client != null)
        {
            client.release();
            client = null;
        }
    }

    public void init(Context context, String channelUid, String accessKey, ChannelListener listener)
    {
        Logger.log("init, channelUid: " + channelUid + ", accessKey: ***");

        wasInitialized = this.client != null;

        if (wasInitialized)
        {
            client.release();
        }

        // The receiver is registered and unregistered on the application context, while the client
        // still gets the context as passed in.
        this.context = context.getApplicationContext();

        client = new ChannelClient(context, channelUid, accessKey);

        client.setChannelListener(listener);

        client.start();

        registerMonitor();
    }

    public boolean isConnected()
    {
        if (this.client != null)
        {
            return this.client.isConnected();
        }
        return false;
    }

    private void registerMonitor()
    {
        Logger.log("monitorMCSStatus");

        // An existing receiver means registration has already happened, so a re-init does not
        // register a second one.
        if (receiver == null)
        {
            receiver = new ChannelStatusReceiver();
        }
        else
        {
            return;
        }

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_INIT);
        intentFilter.addAction(ACTION_RELEASE);
        // From API 33 a receiver must declare whether it is exported, and RECEIVER_NOT_EXPORTED
        // limits it to this app's broadcasts.
        if (Build.VERSION.SDK_INT >= 33)
        {
            context.registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        }
        else
        {
            context.registerReceiver(receiver, intentFilter);
        }
    }

    public void sendCommand(String cmd, StatusListener statusListener)
    {
        // Without a client or a listener the command is silently dropped. An empty command reports
        // failure, while missing connections only warn and the command is still sent.
        if (client != null && statusListener != null)
        {
            if (TextUtils.isEmpty(cmd))
            {
                statusListener.onStatus(StatusListener.CODE_FAILURE, "Bad cmd !");
                return;
            }

            if (!client.hasConnections())
            {
                statusListener.onStatus(StatusListener.CODE_WARNING, "no connections !");
            }

            // The listener is set on the client for each call, replacing the previous one before
            // the send.
            client.setStatusListener(statusListener);
            client.sendCommand(new CommandMessage(cmd));
        }
    }

    public ChannelMessage sendMessage(String text, boolean persistent)
    {
        return sendMessageWithTimeout(text, persistent, 30_000);
    }

    public ChannelMessage sendMessageWithTimeout(String text, boolean persistent, long timeoutMillis)
    {
        // Returns null when there is no client. Otherwise the message carries the id and time set
        // at construction.
        ChannelMessage message = null;
        if (client != null)
        {
            message = new ChannelMessage();
            message.text = text;

            client.sendMessage(message, persistent, timeoutMillis);
        }

        return message;
    }

    public void setDebug(boolean debug)
    {
        Logger.setDebug(debug);
    }

    public class ChannelStatusReceiver extends BroadcastReceiver
    {

        @Override
        public void onReceive(Context context, Intent intent)
        {
            Logger.log("onReceive BroadCast: " + intent.getAction());
            switch (intent.getAction())
            {
                case ACTION_INIT:
                    getClient(ChannelManager.this).onChannelInit();
                    break;
                case ACTION_RELEASE:
                    // After a re-init, the first release broadcast only clears the flag, and later
                    // broadcasts call onChannelRelease on the current client.
                    if (isWasInitialized(ChannelManager.this))
                    {
                        setWasInitialized(ChannelManager.this, false);
                    }
                    else
                    {
                        getClient(ChannelManager.this).onChannelRelease();
                    }
                    break;
                default:
                    Logger.warn("unknown broadcast action: " + intent.getAction());
                    break;
            }
        }
    }

    private static ChannelClient getClient(ChannelManager channelManager)
    {
        return channelManager.client;
    }

    private static boolean isWasInitialized(ChannelManager channelManager)
    {
        return channelManager.wasInitialized;
    }

    private static boolean setWasInitialized(ChannelManager channelManager, boolean wasInitialized)
    {
        return channelManager.wasInitialized = wasInitialized;
    }
}
