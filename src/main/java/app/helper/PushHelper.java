/*
 * Keeps one client id per installation and caches it in memory after the first read. The id is
 * read from, or created in, private shared preferences, using the context passed to init() or,
 * without one, AppContext.
 */
package app.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import java.util.UUID;

import app.config.AppContext;

/**
 * The device's push client id: a UUID made once and kept. No push or OAID service runs here, so
 * the OAIDs are empty.
 */
public class PushHelper {

    private static final String PREFS = "btgo_push";
    private static final String KEY_CLIENT_ID = "client_id";

    private static PushHelper instance;

    private Context context;
    /**
     * Null until the first getClientId call that has a context.
     */
    private String clientId;

    public static synchronized PushHelper getInstance() {
        if (instance == null) {
            instance = new PushHelper();
        }
        return instance;
    }

    public void init(Context context) {
        // The application context is stored so no Activity is held.
        this.context = context.getApplicationContext();
    }

    public synchronized String getClientId() {
        if (clientId == null) {
            Context ctx = context != null ? context : AppContext.getContext();
            if (ctx == null) {
                // Nothing is cached on this path, so a later call retries once a context exists.
                return "";
            }
            SharedPreferences prefs = ctx.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            clientId = prefs.getString(KEY_CLIENT_ID, null);
            if (clientId == null) {
                clientId = UUID.randomUUID().toString();
                // apply() writes asynchronously; the cached field keeps the id for this process
                // even before the write ends.
                prefs.edit().putString(KEY_CLIENT_ID, clientId).apply();
            }
        }
        return clientId;
    }

    public String getDeviceName() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public String getMsaOaid() {
        return "";
    }

    public String getThirdOaid() {
        return "";
    }
}
