/*
 * Builds the shared request parameters and turns a parameter map into a query string. setAppId
 * stores one process-wide id that getCommonParams reads on every call, so until it is set the
 * "appid" value is "0". Each call to getCommonParams returns a new ordered map that can be passed
 * straight to buildQuery.
 */
package base;

import com.brivivia.sdk.common.user.UserManager;
import com.brivivia.sdk.common.utils.AppUtils;

import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

import app.helper.PushHelper;

/**
 * The common parameters every server request and every common-params web page carries.
 */
public class UrlParamsHelper {

    private static long appId;

    public static void setAppId(long id) {
        appId = id;
    }

    public static Map<String, String> getCommonParams() {
        // Insertion order is kept, so the query always lists appid, channel, deviceid, userid,
        // token and version in that order.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("appid", String.valueOf(appId));
        params.put("channel", String.valueOf(AppUtils.getChannelId()));
        params.put("deviceid", PushHelper.getInstance().getClientId());
        params.put("userid", UserManager.getUserId());
        params.put("token", UserManager.getToken());
        params.put("version", String.valueOf(AppUtils.getVersionCode()));
        return params;
    }

    /**
     * "?k=v&..." when firstParam, else "&k=v&...", values URL-encoded; "" for no params.
     */
    public static String buildQuery(boolean firstParam, Map<String, String> params) {
        StringBuilder query = new StringBuilder();
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Only the first pair gets '?', and only when firstParam is set; e.g. firstParam
                // with {a=1, b="x y"} gives "?a=1&b=x+y". Keys are appended as they are.
                query.append(query.length() == 0 && firstParam ? '?' : '&')
                        .append(entry.getKey()).append('=')
                        .append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
            }
        } catch (Exception e) {
            // Any failure ends the loop, and the text built up to that point is returned.
            e.printStackTrace();
        }
        return query.toString();
    }
}
