package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The start: the splash screen's composite request (bottom tabs "splash.bottombar", home top tabs
 * "hometabs", splash ads "splash.splashlist", the first-launch game "splash.popappid"), the home
 * top tabs alone, the festival popup ("festivalpop", none when absent) and the timed game
 * recommendation (each call the next game of "games", with its gifts and three other games).
 */
class StartCommands {

    static final int CMD_SPLASH_DATA = 12100;
    static final int CMD_HOME_TOP_TABS = 12101;
    static final int CMD_FESTIVAL_POP = 12102;
    static final int CMD_GAME_RECOMMEND = 12103;

    static void register(StubServer server) {
        server.on(CMD_SPLASH_DATA, call -> {
            JsonObject splash = call.data().getAsJsonObject("splash");
            JsonObject result = new JsonObject();
            result.add("bottomtabs", splash.get("bottombar"));
            result.add("toptabs", call.data().get("hometabs"));
            result.add("splashlist", splash.get("splashlist"));
            if (splash.has("popappid")) {
                result.add("popappinfo", ContentCommands.game(call, splash.get("popappid").getAsString()));
            }
            return StubServer.Reply.ok(result);
        });

        server.on(CMD_HOME_TOP_TABS, call -> StubServer.Reply.ok(call.data().get("hometabs")));

        server.on(CMD_FESTIVAL_POP, call -> StubServer.Reply.ok(call.data().get("festivalpop")));

        int[] next = {0};
        server.on(CMD_GAME_RECOMMEND, call -> {
            JsonArray games = call.data().getAsJsonArray("games");
            int index = next[0]++ % games.size();
            JsonObject game = games.get(index).getAsJsonObject();
            JsonArray gifts = new JsonArray();
            for (JsonElement element : call.data().getAsJsonArray("gifts")) {
                JsonObject gift = element.getAsJsonObject();
                if (gift.get("appid").getAsString().equals(game.get("appid").getAsString())) {
                    JsonObject out = new JsonObject();
                    out.addProperty("id", gifts.size() + 1);
                    out.add("giftname", gift.get("name"));
                    out.addProperty("giftcontent", gift.has("content") ? gift.get("content").getAsString() : "");
                    gifts.add(out);
                }
            }
            JsonArray others = new JsonArray();
            for (int i = 1; i <= 3 && i < games.size(); i++) {
                JsonObject other = new JsonObject();
                other.add("appinfo", games.get((index + i) % games.size()));
                others.add(other);
            }
            JsonObject result = new JsonObject();
            result.add("appinfo", game);
            result.add("giftlist", gifts);
            result.add("recommend_list", others);
            return StubServer.Reply.ok(result);
        });
    }
}
