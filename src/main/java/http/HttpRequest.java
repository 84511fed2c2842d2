/*
 * Batches several server commands into one form POST and turns the JSON array reply into one
 * ApiResponse per command. The Builder records command numbers with their data types in insertion
 * order, along with the RequestParams. execute builds the json field, posts it with the common
 * parameters, then pairs replies with commands by position and parses each command's data into its
 * given type. A failed post or a bad reply leaves the affected commands with a network-error
 * response instead of throwing.
 */
package http;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.config.AppConfig;
import base.UrlParamsHelper;
import net.ApiResponse;

/**
 * One request to the app server carrying one or more commands. The body is the common
 * parameters plus json=[{"i": cmd, ...params}, ...]; the reply is an array in the same order,
 * each {"code", "message", "data"}. execute() blocks: call it off the main thread.
 */
public class HttpRequest {

    private static final String TAG = "HttpRequest";
    private static final int TIMEOUT_MILLIS = 15000;
    public static final String MSG_NETWORK_ERROR = "网络异常，请检查网络后重试";

    private static final Gson GSON = new Gson();

    private final RequestParams params;
    private final Map<Integer, Type> commands;

    private HttpRequest(Builder builder) {
        this.params = builder.params;
        this.commands = builder.commands;
    }

    /**
     * The one server address: the system property AppConfig.SERVER_URL_PROPERTY, else the
     * app's default.
     */
    public static String getBaseUrl() {
        return System.getProperty(AppConfig.SERVER_URL_PROPERTY, AppConfig.SERVER_URL);
    }

    public HttpResponse execute() {
        JsonArray body = new JsonArray();
        for (Integer cmd : commands.keySet()) {
            JsonObject command = new JsonObject();
            command.addProperty("i", cmd);
            // params.get creates an empty map for a command that has no parameters, so such a
            // command is sent as just its number.
            for (Map.Entry<String, Object> entry : params.get(cmd).entrySet()) {
                command.add(entry.getKey(), GSON.toJsonTree(entry.getValue()));
            }
            body.add(command);
        }
        // Copied into a new map, so adding json does not touch the common parameters.
        Map<String, String> form = new LinkedHashMap<>(UrlParamsHelper.getCommonParams());
        form.put("json", body.toString());

        Map<Integer, ApiResponse> results = new LinkedHashMap<>();
        JsonArray replies = null;
        try {
            replies = JsonParser.parseString(post(getBaseUrl(), form)).getAsJsonArray();
        } catch (Exception e) {
            Log.w(TAG, "request " + commands.keySet() + " failed: " + e);
        }
        int index = 0;
        for (Map.Entry<Integer, Type> command : commands.entrySet()) {
            ApiResponse response = null;
            // Replies match commands by position, not by number: with three commands and a
            // two-item reply, the third command gets the network-error response.
            if (replies != null && index < replies.size()) {
                response = parseReply(replies.get(index), command.getValue());
            }
            results.put(command.getKey(), response != null ? response
                    : new ApiResponse(ApiResponse.CODE_NETWORK_ERROR, MSG_NETWORK_ERROR, null));
            index++;
        }
        return new HttpResponse(results);
    }

    private static ApiResponse parseReply(JsonElement reply, Type type) {
        try {
            JsonObject object = reply.getAsJsonObject();
            // A reply without a code is treated as a network error.
            int code = object.has("code") ? object.get("code").getAsInt() : ApiResponse.CODE_NETWORK_ERROR;
            JsonElement message = object.get("message");
            String text = message == null || message.isJsonNull() ? "" : message.getAsString();
            // Data is parsed only for CODE_SUCCESS; any other code carries just the message.
            Object data = code == ApiResponse.CODE_SUCCESS ? parseData(object.get("data"), type) : null;
            return new ApiResponse(code, text, data);
        } catch (Exception e) {
            Log.w(TAG, "bad reply " + reply + ": " + e);
            // Returning null makes execute fill in the network-error response for this command.
            return null;
        }
    }

    /**
     * A plain class with an array of data gives a List of that class; no type gives JSON text.
     */
    private static Object parseData(JsonElement data, Type type) {
        if (data == null || data.isJsonNull()) {
            return null;
        }
        if (type == null) {
            // Without a type, a string, number or boolean comes back as its text, and an object or
            // array comes back as its JSON text.
            return data.isJsonPrimitive() ? data.getAsString() : data.toString();
        }
        if (type instanceof Class && data.isJsonArray()) {
            // For example, AppInfo.class with a JSON array becomes List<AppInfo>; parameterized
            // types such as page types are left as given.
            type = TypeToken.getParameterized(List.class, type).getType();
        }
        return GSON.fromJson(data, type);
    }

    private static String post(String url, Map<String, String> form) throws Exception {
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> entry : form.entrySet()) {
            if (body.length() > 0) {
                body.append('&');
            }
            // Values are URL-encoded as UTF-8, with a null value sent as empty; keys are written
            // without encoding.
            body.append(entry.getKey()).append('=')
                    .append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
        }
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(bytes);
            }
            // Any status other than 200 throws, and execute catches that as a failed request.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new java.io.IOException("HTTP " + connection.getResponseCode());
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                byte[] chunk = new byte[8192];
                int n;
                while ((n = in.read(chunk)) > 0) {
                    buffer.write(chunk, 0, n);
                }
                return buffer.toString("UTF-8");
            }
        } finally {
            // Runs after both success and an exception, releasing the connection.
            connection.disconnect();
        }
    }

    public static class Builder {
        private RequestParams params = new RequestParams();
        /**
         * The LinkedHashMap keeps addCommand order, which fixes both the order of the body and the
         * pairing of replies; adding a command twice keeps its first place but replaces its type.
         */
        private final Map<Integer, Type> commands = new LinkedHashMap<>();

        public Builder setParams(RequestParams params) {
            // Null becomes an empty parameter set, so every command is then sent without
            // parameters.
            this.params = params == null ? new RequestParams() : params;
            return this;
        }

        /**
         * type: the data class, PageResult.typeOf(X.class) for a page, or null for JSON text.
         */
        public Builder addCommand(int cmd, Type type) {
            commands.put(cmd, type);
            return this;
        }

        public HttpRequest build() {
            return new HttpRequest(this);
        }
    }
}
