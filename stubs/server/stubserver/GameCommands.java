package stubserver;

import com.brivivia.android.ui.widget.player.DanmuController;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import gamepresenter.GamePresenter;
import presenter.GameDetailPresenter;
import presenter.GameHubPresenter;

import com.brivivia.android.ui2.search.presenter.SearchAppPresenter;

/**
 * The game hub (classes, games by class), game detail (with share data, toolbox, related games,
 * gifts), the game's trade goods, search (hot games and classes, keyword), the request-a-game
 * form and danmu.
 */
class GameCommands {

    /**
     * GameTradeListFragment.CMD_GAME_TRADE_GOODS (a number here, so the server does not need the
     * detail screen's classes).
     */
    static final int CMD_GAME_TRADE_GOODS = 10307;

    static JsonObject hub(StubServer.Call call) {
        return call.data().getAsJsonObject("gamehub");
    }

    /**
     * Whether the game is in the hub member list of this class id ("" is every game).
     */
    static boolean inHubClass(StubServer.Call call, String classId, String appId) {
        if (classId.isEmpty()) {
            return true;
        }
        JsonArray members = hub(call).getAsJsonObject("members").getAsJsonArray(classId);
        if (members == null) {
            return false;
        }
        for (JsonElement member : members) {
            if (member.getAsString().equals(appId)) {
                return true;
            }
        }
        return false;
    }

    static List<JsonElement> gamesOf(StubServer.Call call, JsonArray appIds) {
        List<JsonElement> games = new ArrayList<>();
        for (JsonElement appId : appIds) {
            JsonObject game = ContentCommands.game(call, appId.getAsString());
            if (game != null) {
                games.add(ContentCommands.withReservation(call, game));
            }
        }
        return games;
    }

    static JsonArray toArray(List<JsonElement> items) {
        JsonArray array = new JsonArray();
        items.forEach(array::add);
        return array;
    }

    static void register(StubServer server) {
        server.on(GameHubPresenter.CMD_HUB_CLASSES, call -> {
            JsonObject result = new JsonObject();
            result.add("tablist", hub(call).get("tablist"));
            result.add("platformlist", hub(call).get("platformlist"));
            result.add("subclasslist", hub(call).get("subclasslist"));
            return StubServer.Reply.ok(result);
        });

        // Parameters: firstclassid (the game's class), secondclassid and thirdclassid (hub member
        // lists), "" for any; paged.
        server.on(GameHubPresenter.CMD_HUB_GAMES, call -> {
            String firstClassId = call.param("firstclassid");
            List<JsonElement> games = new ArrayList<>();
            for (JsonElement element : call.data().getAsJsonArray("games")) {
                JsonObject game = element.getAsJsonObject();
                String appId = game.get("appid").getAsString();
                if ((firstClassId.isEmpty() || firstClassId.equals(game.get("classid").getAsString()))
                        && inHubClass(call, call.param("secondclassid"), appId)
                        && inHubClass(call, call.param("thirdclassid"), appId)) {
                    games.add(ContentCommands.withReservation(call, game));
                }
            }
            return call.page(games);
        });

        // Parameter: appid.
        server.on(GameDetailPresenter.CMD_GAME_DETAIL_INFO, call -> {
            String appId = call.param("appid");
            JsonObject game = ContentCommands.game(call, appId);
            if (game == null) {
                return StubServer.Reply.error(0, "游戏不存在");
            }
            JsonObject appInfo = ContentCommands.withReservation(call, game);
            JsonObject media = call.data().getAsJsonObject("gamemedia").getAsJsonObject(appId);
            if (media != null) {
                media.entrySet().forEach(e -> appInfo.add(e.getKey(), e.getValue()));
            }
            JsonObject share = new JsonObject();
            share.addProperty("title", game.get("appname").getAsString());
            share.addProperty("content", game.get("simpledesc").getAsString());
            share.addProperty("url", call.data().get("sharebase").getAsString() + appId);
            share.addProperty("imageurl", game.get("icon").getAsString());
            List<JsonElement> tools = new ArrayList<>();
            for (JsonElement tool : call.data().getAsJsonArray("toolboxes")) {
                if (tool.getAsJsonObject().get("appid").getAsString().equals(appId)) {
                    tools.add(tool);
                }
            }
            List<JsonElement> related = new ArrayList<>();
            for (JsonElement element : call.data().getAsJsonArray("games")) {
                JsonObject other = element.getAsJsonObject();
                if (related.size() < 4 && !other.get("appid").getAsString().equals(appId)
                        && other.get("classid").getAsString().equals(game.get("classid").getAsString())) {
                    related.add(ContentCommands.withReservation(call, other));
                }
            }
            List<JsonElement> gifts = new ArrayList<>();
            for (JsonElement gift : call.data().getAsJsonArray("gifts")) {
                if (gift.getAsJsonObject().get("appid").getAsString().equals(appId)) {
                    gifts.add(gift);
                }
            }
            appInfo.add("giftlist", toArray(gifts));
            JsonObject result = new JsonObject();
            result.add("appinfo", appInfo);
            result.add("sharedata", share);
            result.add("toolboxlist", toArray(tools));
            result.add("relatedlist", toArray(related));
            result.add("giftlist", toArray(gifts));
            result.add("extragiftlist", new JsonArray());
            result.addProperty("servicetime", System.currentTimeMillis() / 1000);
            return StubServer.Reply.ok(result);
        });

        // Parameter: appid; paged.
        server.on(CMD_GAME_TRADE_GOODS, call -> {
            List<JsonElement> goods = new ArrayList<>();
            for (JsonElement element : call.data().getAsJsonArray("tradegoods")) {
                if (element.getAsJsonObject().get("appid").getAsString().equals(call.param("appid"))) {
                    goods.add(element);
                }
            }
            return call.page(goods);
        });

        server.on(SearchAppPresenter.CMD_HOT_GAMES,
                call -> StubServer.Reply.ok(toArray(gamesOf(call, call.data().getAsJsonObject("search").getAsJsonArray("hotappids")))));

        server.on(SearchAppPresenter.CMD_HOT_CLASSES, call -> StubServer.Reply.ok(call.data().getAsJsonObject("search").get("hotclasses")));

        // Parameter: keyword, matched against game and class names. Without a match the hot games
        // are offered instead.
        server.on(SearchAppPresenter.CMD_SEARCH, call -> {
            String keyword = call.param("keyword").toLowerCase(Locale.ROOT);
            List<JsonElement> found = new ArrayList<>();
            if (!keyword.isEmpty()) {
                for (JsonElement element : call.data().getAsJsonArray("games")) {
                    JsonObject game = element.getAsJsonObject();
                    if (game.get("appname").getAsString().toLowerCase(Locale.ROOT).contains(keyword)
                            || game.get("classname").getAsString().toLowerCase(Locale.ROOT).contains(keyword)) {
                        found.add(ContentCommands.withReservation(call, game));
                    }
                }
            }
            JsonObject result = new JsonObject();
            result.add("list", toArray(found));
            result.add("hotlist", found.isEmpty()
                    ? toArray(gamesOf(call, call.data().getAsJsonObject("search").getAsJsonArray("hotappids"))) : new JsonArray());
            return StubServer.Reply.ok(result);
        });

        // Parameters: gamename, gamedesc, account, images (base64 texts). One of name, description
        // and images is required.
        server.on(GamePresenter.CMD_SUBMIT_WANTED_GAME, call -> {
            JsonArray images = call.params.has("images") && call.params.get("images").isJsonArray()
                    ? call.params.getAsJsonArray("images") : new JsonArray();
            if (call.param("gamename").isEmpty() && call.param("gamedesc").isEmpty() && images.size() == 0) {
                return StubServer.Reply.error(0, "请至少输入一项游戏信息");
            }
            JsonObject request = new JsonObject();
            request.addProperty("gamename", call.param("gamename"));
            request.addProperty("gamedesc", call.param("gamedesc"));
            request.addProperty("account", call.param("account"));
            request.addProperty("imagecount", images.size());
            JsonObject user = call.user();
            request.addProperty("userid", user == null ? "" : user.get("userid").getAsString());
            call.state().wantedGames.add(request);
            System.out.println("[server] wanted game " + request);
            return StubServer.Reply.ok();
        });

        // Parameters: appid, content. Needs a logged-in user.
        server.on(DanmuController.CMD_SEND_DANMU, call -> {
            JsonObject user = call.user();
            if (user == null) {
                return AccountCommands.notLoggedIn();
            }
            if (call.param("content").isEmpty() || ContentCommands.game(call, call.param("appid")) == null) {
                return StubServer.Reply.error(0, "弹幕发送失败");
            }
            JsonObject danmu = new JsonObject();
            danmu.addProperty("appid", call.param("appid"));
            danmu.addProperty("userid", user.get("userid").getAsString());
            danmu.addProperty("content", call.param("content"));
            call.state().danmus.add(danmu);
            return StubServer.Reply.ok();
        });
    }
}
