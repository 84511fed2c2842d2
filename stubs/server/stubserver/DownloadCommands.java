package stubserver;

import com.brivivia.sdk.data.loader.LoaderConstants;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Downloads: the APK files behind the games' and the update's download URLs (/apk/...), the
 * update check of the app and the updates for installed games.
 */
class DownloadCommands {

    /** The updates for installed packages (cache.PackageCacheManager). */
    static final int CMD_CHECK_UPDATES = 13104;

    static void register(StubServer server) {
        // Common parameter version: the app's version code. Data: the update while it is newer.
        server.on(LoaderConstants.CMD_APP_UPDATE, call -> {
            JsonObject update = call.data().getAsJsonObject("appupdate");
            int version;
            try {
                version = Integer.parseInt(call.common.getOrDefault("version", "0"));
            } catch (NumberFormatException e) {
                version = 0;
            }
            if (update == null || version >= update.getAsJsonObject("appinfo").get("versioncode").getAsInt()) {
                return StubServer.Reply.error(0, "当前已是最新版本");
            }
            return StubServer.Reply.ok(update);
        });

        // Parameter: packages [{"package", "versioncode"}] installed. Data: the games with a
        // newer version.
        server.on(CMD_CHECK_UPDATES, call -> {
            List<JsonElement> updates = new ArrayList<>();
            JsonElement packages = call.params.get("packages");
            if (packages != null && packages.isJsonArray()) {
                for (JsonElement element : packages.getAsJsonArray()) {
                    JsonObject installed = element.getAsJsonObject();
                    for (JsonElement game : call.data().getAsJsonArray("games")) {
                        JsonObject g = game.getAsJsonObject();
                        if (g.get("packagename").getAsString().equals(installed.get("package").getAsString())
                                && g.get("versioncode").getAsInt() > installed.get("versioncode").getAsInt()) {
                            updates.add(ContentCommands.withReservation(call, g));
                        }
                    }
                }
            }
            return StubServer.Reply.ok(updates);
        });
    }

    /**
     * GET /apk/NAME.apk: the file of the game (or update) whose download URL ends so, as many
     * bytes as its packagebytes, from a "Range: bytes=N-" offset when asked.
     */
    static void serveApk(HttpExchange exchange, JsonObject data, String path) throws IOException {
        long size = -1;
        for (JsonElement game : data.getAsJsonArray("games")) {
            size = sizeOf(game.getAsJsonObject(), path, size);
        }
        if (data.has("appupdate")) {
            size = sizeOf(data.getAsJsonObject("appupdate").getAsJsonObject("appinfo"), path, size);
        }
        if (size < 0) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        long from = 0;
        String range = exchange.getRequestHeaders().getFirst("Range");
        if (range != null && range.startsWith("bytes=")) {
            from = Long.parseLong(range.substring(6, range.indexOf('-')));
        }
        if (from >= size) {
            exchange.sendResponseHeaders(416, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
        if (from > 0) {
            exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (size - 1) + "/" + size);
        }
        exchange.sendResponseHeaders(from > 0 ? 206 : 200, size - from);
        byte[] chunk = new byte[64 * 1024];
        OutputStream out = exchange.getResponseBody();
        try {
            long position = from;
            while (position < size) {
                int n = (int) Math.min(chunk.length, size - position);
                // A zip's local-file signature at the start; zeros after it.
                for (int i = 0; i < n; i++) {
                    long p = position + i;
                    chunk[i] = p < 4 ? new byte[]{'P', 'K', 3, 4}[(int) p] : 0;
                }
                out.write(chunk, 0, n);
                position += n;
            }
            out.close();
        } catch (IOException e) {
            // The client stopped reading (a paused download).
            exchange.close();
        }
    }

    private static long sizeOf(JsonObject app, String path, long size) {
        JsonElement url = app.get("packageaddress");
        return url != null && url.getAsString().endsWith(path) ? app.get("packagebytes").getAsLong() : size;
    }
}
