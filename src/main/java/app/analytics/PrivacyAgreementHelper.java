package app.analytics;

import android.content.Context;
import android.text.TextUtils;

import com.brivivia.sdk.data.loader.LoaderConstants;

import org.json.JSONObject;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import api.ApiRequest;
import app.report.CommonEvent;
import app.report.OnlineTimeParams;
import log.Logger;
import net.ApiResponse;

/**
 * Sends the analytics events (the app.report payloads) to the server, in order and off the main
 * thread. Nothing is sent until init was called after the user agreed to the privacy policy.
 */
public class PrivacyAgreementHelper {

    private static final String TAG = "PrivacyAgreementHelper";

    public static final String TYPE_EVENT = "event";
    public static final String TYPE_ONLINE_TIME = "online_time";

    private static final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "analytics");
        thread.setDaemon(true);
        return thread;
    });

    private static volatile boolean agreed;
    private static String appName = "";
    private static String prefix = "";

    /**
     * agreed: the user agreed to the privacy policy. appName: the name events are sent under (the
     * app's label when empty). prefix: put before each event type.
     */
    public static void init(Context context, boolean agreed, String appName, String prefix) {
        PrivacyAgreementHelper.appName = !TextUtils.isEmpty(appName) ? appName
                : String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
        PrivacyAgreementHelper.prefix = prefix == null ? "" : prefix;
        PrivacyAgreementHelper.agreed = agreed;
    }

    public static void uploadEvent(CommonEvent event) {
        upload(TYPE_EVENT, event.getParams());
    }

    public static void uploadOnlineTime(OnlineTimeParams params) {
        upload(TYPE_ONLINE_TIME, params.getParams());
    }

    private static void upload(String type, JSONObject params) {
        if (!agreed) {
            Logger.d(TAG, "not sent before the privacy agreement: " + type);
            return;
        }
        final String event = prefix + type;
        final String name = appName;
        final String json = params.toString();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                ApiResponse response = new ApiRequest(LoaderConstants.CMD_ANALYTICS)
                        .addParam("event", event)
                        .addParam("app", name)
                        .addParam("params", json)
                        .execute();
                if (!response.isSuccess()) {
                    Logger.d(TAG, event + " not sent: " + response.getMessage());
                }
            }
        });
    }
}
