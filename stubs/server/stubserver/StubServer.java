package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

import app.config.AppConfig;

/**
 * Stand-in for the app server, for tests and the launcher only: a JDK HttpServer on a loopback
 * port that answers the client's commands (wire format of http.HttpRequest: form parameters
 * plus json=[{"i": cmd, ...}], reply [{"code", "message", "data"}, ...] in the same order) from
 * data.json next to this class and from its own state (users, SMS codes, sign-ins, reservations,
 * orders, reports). It also serves placeholder images under /img/, plain pages under /page/ and
 * the games' APK files under /apk/.
 *
 * Start it with StubServer.start(): it binds a free port, points the app's base-URL setting
 * (system property AppConfig.SERVER_URL_PROPERTY) and the licence server's
 * (YTBaseSdk.LICENCE_URL_PROPERTY) at itself and returns the base URL.
 *
 * To add a command: put its data (if any) into data.json, then register one handler for its
 * number in the XxxCommands class of your area (or a new one, listed in registerCommands below):
 *     server.on(12345, call -> call.page(call.list("games")));
 * A handler reads call.param / intParam, call.user() (the logged-in user or null), call.data()
 * (data.json), call.state() (mutable state), and returns Reply.ok(data), call.page(items) or
 * Reply.error(code, message). "{base}" in data.json becomes this server's address.
 */
public class StubServer {

    public interface Command {
        Reply handle(Call call);
    }

    private static final Gson GSON = new Gson();
    private static StubServer running;

    private final HttpServer http;
    private final String baseUrl;
    private final Map<String, Command> commands = new HashMap<>();
    private final JsonObject data;
    private final State state = new State();

    /**
     * Starts the server once per process (later calls reuse it), sets the base-URL setting and
     * returns the base URL, e.g. "http://127.0.0.1:40123/".
     */
    public static synchronized String start() {
        if (running == null) {
            try {
                running = new StubServer();
            } catch (IOException e) {
                throw new IllegalStateException("server stand-in failed to start", e);
            }
            System.out.println("[server] listening on " + running.baseUrl);
        }
        System.setProperty(AppConfig.SERVER_URL_PROPERTY, running.baseUrl);
        System.setProperty(com.fenvedor.android.base.sdk.YTBaseSdk.LICENCE_URL_PROPERTY, running.baseUrl);
        return running.baseUrl;
    }

    /**
     * The running server's state (for tests: the SMS code sent to a phone, stored reports...).
     */
    public static synchronized State state() {
        return running == null ? null : running.state;
    }

    /**
     * The running server's data.json (for tests that change what it serves; hold state() while
     * changing it).
     */
    public static synchronized JsonObject data() {
        return running == null ? null : running.data;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.http.stop(0);
            running = null;
        }
    }

    private StubServer() throws IOException {
        System.setProperty("java.awt.headless", "true");
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        data = loadData(baseUrl.substring(0, baseUrl.length() - 1));
        for (JsonElement user : data.getAsJsonArray("users")) {
            state.users.put(user.getAsJsonObject().get("userid").getAsString(), user.getAsJsonObject());
        }
        registerCommands();
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "stub-server");
            thread.setDaemon(true);
            return thread;
        }));
        http.start();
    }

    private void registerCommands() {
        ConfigCommands.register(this);
        AccountCommands.register(this);
        ContentCommands.register(this);
        DialogCommands.register(this);
        DownloadCommands.register(this);
        MineCommands.register(this);
        GameCommands.register(this);
        HomeCommands.register(this);
        ServiceVipTradeCommands.register(this);
        StartCommands.register(this);
    }

    public void on(int cmd, Command command) {
        on(String.valueOf(cmd), command);
    }

    public void on(String cmd, Command command) {
        if (commands.put(cmd, command) != null) {
            throw new IllegalStateException("command " + cmd + " registered twice");
        }
    }

    private static JsonObject loadData(String base) throws IOException {
        String text;
        try (InputStream in = StubServer.class.getResourceAsStream("data.json")) {
            if (in != null) {
                text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            } else {
                File file = new File(System.getProperty("user.dir"), "stubs/server/stubserver/data.json");
                text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            }
        }
        return JsonParser.parseString(text.replace("{base}", base)).getAsJsonObject();
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/img/")) {
                send(exchange, 200, "image/png", image(path));
            } else if (path.startsWith("/apk/")) {
                DownloadCommands.serveApk(exchange, data, path);
            } else if (path.startsWith("/page/")) {
                String html = "<html><body><h3>" + path.substring(6) + "</h3><p>示例页面</p></body></html>";
                send(exchange, 200, "text/html; charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
            } else if ("/".equals(path)) {
                Map<String, String> form = parseForm(exchange.getRequestURI().getRawQuery());
                form.putAll(parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
                String json = form.remove("json");
                JsonArray replies = dispatch(json == null ? new JsonArray() : JsonParser.parseString(json).getAsJsonArray(), form);
                send(exchange, 200, "application/json; charset=UTF-8", replies.toString().getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 404, "text/plain", new byte[0]);
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", new byte[0]);
        }
    }

    private JsonArray dispatch(JsonArray requests, Map<String, String> common) {
        JsonArray replies = new JsonArray();
        synchronized (state) {
            for (JsonElement element : requests) {
                JsonObject request = element.getAsJsonObject();
                String cmd = request.get("i").getAsString();
                Command command = commands.get(cmd);
                Reply reply;
                if (command == null) {
                    System.out.println("[server] no handler for command " + cmd);
                    reply = Reply.error(0, "unknown command " + cmd);
                } else {
                    try {
                        reply = command.handle(new Call(cmd, request, common));
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                        reply = Reply.error(0, "server error");
                    }
                }
                JsonObject out = new JsonObject();
                out.addProperty("code", reply.code);
                out.addProperty("message", reply.message);
                out.add("data", reply.data);
                replies.add(out);
            }
        }
        return replies;
    }

    private static Map<String, String> parseForm(String text) throws IOException {
        Map<String, String> form = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) {
            return form;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return form;
    }

    static byte[] image(String path) throws IOException {
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        Color color = Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.5f, 0.85f);
        for (int x = 0; x < 48; x++) {
            for (int y = 0; y < 48; y++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * One command of a request.
     */
    public class Call {
        public final String cmd;
        public final JsonObject params;
        public final Map<String, String> common;

        Call(String cmd, JsonObject params, Map<String, String> common) {
            this.cmd = cmd;
            this.params = params;
            this.common = common;
        }

        /**
         * The command's parameter as text, "" when absent.
         */
        public String param(String key) {
            JsonElement value = params.get(key);
            return value == null || value.isJsonNull() ? "" : value.getAsString().trim();
        }

        public int intParam(String key, int defaultValue) {
            try {
                return Integer.parseInt(param(key));
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }

        /**
         * The user whose token the request carries, or null.
         */
        public JsonObject user() {
            String token = param("token").isEmpty() ? common.getOrDefault("token", "") : param("token");
            String userId = state.tokens.get(token);
            return userId == null ? null : state.users.get(userId);
        }

        public JsonObject data() {
            return data;
        }

        public State state() {
            return state;
        }

        /**
         * The items of a data.json array, as a new list.
         */
        public List<JsonElement> list(String key) {
            List<JsonElement> items = new ArrayList<>();
            data.getAsJsonArray(key).forEach(items::add);
            return items;
        }

        /**
         * The page the "page" and "size" parameters ask for: {"list", "page", "hasmore"}.
         */
        public Reply page(List<JsonElement> items) {
            int page = Math.max(intParam("page", 1), 1);
            int size = intParam("size", 10);
            if (size <= 0) {
                size = 10;
            }
            int from = Math.min((page - 1) * size, items.size());
            int to = Math.min(from + size, items.size());
            JsonArray list = new JsonArray();
            items.subList(from, to).forEach(list::add);
            JsonObject result = new JsonObject();
            result.add("list", list);
            result.addProperty("page", page);
            result.addProperty("hasmore", to < items.size() ? 1 : 0);
            return Reply.ok(result);
        }
    }

    public static class Reply {
        final int code;
        final String message;
        final JsonElement data;

        private Reply(int code, String message, JsonElement data) {
            this.code = code;
            this.message = message;
            this.data = data == null ? JsonNull.INSTANCE : data;
        }

        public static Reply ok() {
            return new Reply(1, "", null);
        }

        public static Reply ok(Object data) {
            return new Reply(1, "", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        }

        public static Reply error(int code, String message) {
            return new Reply(code, message, null);
        }
    }

    /**
     * What commands change. Handlers run one at a time.
     */
    public static class State {
        /** Users by user id, in the client's UserInfo keys. */
        public final Map<String, JsonObject> users = new LinkedHashMap<>();
        /** Session token to user id. */
        public final Map<String, String> tokens = new HashMap<>();
        /** The last SMS code sent to each phone. */
        public final Map<String, String> smsCodes = new HashMap<>();
        public final List<JsonObject> reports = new ArrayList<>();
        /** Per user id: the days signed in, the reserved app ids, the teen-mode password. */
        public final Map<String, Set<String>> signIns = new HashMap<>();
        public final Map<String, Set<String>> reservations = new HashMap<>();
        public final Map<String, String> teenPasswords = new HashMap<>();
        /** Pay orders by order id; nothing here ever pays them. */
        public final Map<String, JsonObject> orders = new LinkedHashMap<>();
        /** Gift codes handed out, by user id + ":" + gift id. */
        public final Map<String, String> giftCodes = new HashMap<>();
        /** Request-a-game forms and danmu comments received. */
        public final List<JsonObject> wantedGames = new ArrayList<>();
        public final List<JsonObject> danmus = new ArrayList<>();

        public JsonObject userByPhone(String phone) {
            for (JsonObject user : users.values()) {
                if (phone.equals(user.get("phone").getAsString())) {
                    return user;
                }
            }
            return null;
        }

        public Set<String> setOf(Map<String, Set<String>> map, String userId) {
            return map.computeIfAbsent(userId, k -> new LinkedHashSet<>());
        }
    }
}
