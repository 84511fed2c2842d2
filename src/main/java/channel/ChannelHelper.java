package channel;

import com.brivivia.sdk.common.utils.AppUtils;

import app.config.AppContext;
import app.message.ChannelManager;

/**
 * The app's message channel: switched on by the splash screen once the third-party SDKs may
 * start (after privacy consent), opened by the main screen.
 */
public class ChannelHelper {

    public static boolean enabled;

    public static void setEnabled(boolean enable) {
        enabled = enable;
    }

    /**
     * Opens the message channel for this app's channel id; nothing before setEnabled(true).
     */
    public static void initChannel() {
        if (!enabled || AppContext.getContext() == null) {
            return;
        }
        ChannelManager.getInstance().init(AppContext.getContext(), String.valueOf(AppUtils.getChannelId()), "", null);
    }
}
