/*
 * Reads the active network from the connectivity service and reports its kind or whether it is
 * connected; a null context or service counts as no network.
 */
package utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.config.AppContext;

/**
 * The current network: "wifi", "mobile", or "unknown" when there is none.
 */
public class NetworkHelper {

    public static String getNetworkType() {
        // Uses the context held by AppContext, so it gives "unknown" while that context is null.
        return getNetworkType(AppContext.getContext());
    }

    public static String getNetworkType(Context context) {
        NetworkInfo info = getActiveNetwork(context);
        if (info == null || !info.isConnected()) {
            return "unknown";
        }
        // Every connected type other than Wi-Fi, Ethernet included, is reported as "mobile".
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
    }

    public static boolean isConnected() {
        NetworkInfo info = getActiveNetwork(AppContext.getContext());
        return info != null && info.isConnected();
    }

    private static NetworkInfo getActiveNetwork(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }
}
