package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;


/**
 * Home tab: the recommend feed and the card tabs ("homecards", each with the tab type it belongs
 * to; a card's games carry their reserve count and the card's "videos"), rank classes and their
 * games ("rankclasses" over "ranks"), new games by day ("newgames"), new-game banners
 * ("newgamebanners") and the reservable games ("reservegames"). The genre list uses the games
 * command (class filter) of ContentCommands.
 */
class HomeCommands {

    static final int CMD_HOME_RECOMMEND = 10101;
    static final int CMD_HOME_TAB_CARDS = 10102;
    static final int CMD_NEW_GAMES = 10103;
    static final int CMD_RANK_CLASSES = 10104;
    static final int CMD_RANK_GAMES = 10105;
    static final int CMD_RESERVE_GAMES = 10106;
    static final int CMD_NEW_GAME_BANNERS = 10109;
    /** Home top-tab type of the recommend feed. */
    static final int TAB_RECOMMEND = 1;
    /** Cards in the first page of the recommend feed; the rest come with part 2. */
    static final int FIRST_PAGE_CARDS = 3;

    static void register(StubServer server) {
        // Parameters: part (0 all, 1 first page, 2 the rest), msg (where the rest starts; empty: after
        // the first page).
        server.on(CMD_HOME_RECOMMEND, call -> {
            List<JsonElement> cards = cards(call, TAB_RECOMMEND);
            int part = call.intParam("part", 0);
            int from = part == 2 ? call.intParam("msg", FIRST_PAGE_CARDS) : 0;
            int to = part == 1 ? Math.min(FIRST_PAGE_CARDS, cards.size()) : cards.size();
            JsonArray list = new JsonArray();
            cards.subList(Math.min(from, to), to).forEach(list::add);
            return StubServer.Reply.ok(list);
        });

        // Parameter: cardtype (the top tab's type).
        server.on(CMD_HOME_TAB_CARDS, call -> {
            JsonArray list = new JsonArray();
            cards(call, call.intParam("cardtype", 0)).forEach(list::add);
            return StubServer.Reply.ok(list);
        });

        server.on(CMD_NEW_GAMES, call -> {
            List<JsonElement> games = new ArrayList<>();
            for (JsonElement element : call.data().getAsJsonArray("newgames")) {
                JsonObject entry = element.getAsJsonObject();
                JsonObject game = ContentCommands.withReservation(call, ContentCommands.game(call, entry.get("appid").getAsString()));
                game.add("opentime", entry.get("opentime"));
                games.add(game);
            }
            games.sort(Comparator.comparingLong((JsonElement g) -> g.getAsJsonObject().get("opentime").getAsLong()).reversed());
            return call.page(games);
        });

        // Parameter: type (2 = new-game banners).
        server.on(CMD_NEW_GAME_BANNERS, call -> {
            List<JsonElement> banners = new ArrayList<>();
            if (call.intParam("type", 0) == 2) {
                for (JsonElement element : call.data().getAsJsonArray("newgamebanners")) {
                    banners.add(banner(call, element.getAsJsonObject()));
                }
            }
            return call.page(banners);
        });

        server.on(CMD_RANK_CLASSES, call -> {
            JsonArray list = new JsonArray();
            for (JsonElement element : call.data().getAsJsonArray("rankclasses")) {
                JsonObject rankClass = element.getAsJsonObject();
                JsonObject out = new JsonObject();
                out.add("id", rankClass.get("id"));
                out.add("type", rankClass.get("type"));
                out.add("title", rankClass.get("title"));
                if (rankClass.has("subclasses")) {
                    JsonArray subClasses = new JsonArray();
                    JsonObject all = new JsonObject();
                    all.addProperty("classid", "");
                    all.addProperty("classname", "全部");
                    all.addProperty("type", 1);
                    subClasses.add(all);
                    rankClass.getAsJsonArray("subclasses").forEach(id -> subClasses.add(gameClass(call, id.getAsString())));
                    out.add("class_config", subClasses);
                }
                list.add(out);
            }
            return StubServer.Reply.ok(list);
        });

        // Parameters: classid (the rank class), type, subclassid (a game class; empty for all).
        server.on(CMD_RANK_GAMES, call -> {
            JsonObject rankClass = null;
            for (JsonElement element : call.data().getAsJsonArray("rankclasses")) {
                if (element.getAsJsonObject().get("id").getAsString().equals(call.param("classid"))) {
                    rankClass = element.getAsJsonObject();
                }
            }
            if (rankClass == null) {
                return StubServer.Reply.error(0, "榜单不存在");
            }
            String subClassId = call.param("subclassid");
            JsonArray games = new JsonArray();
            for (JsonElement element : call.data().getAsJsonArray("ranks")) {
                if (element.getAsJsonObject().get("id").getAsString().equals(rankClass.get("rankid").getAsString())) {
                    for (JsonElement id : element.getAsJsonObject().getAsJsonArray("appids")) {
                        JsonObject game = ContentCommands.game(call, id.getAsString());
                        if (subClassId.isEmpty() || subClassId.equals(game.get("classid").getAsString())) {
                            games.add(ContentCommands.withReservation(call, game));
                        }
                    }
                }
            }
            return StubServer.Reply.ok(games);
        });

        // Parameter: ordertype (1 = most reserved first, 2 = earliest release first); paged.
        server.on(CMD_RESERVE_GAMES, call -> {
            List<JsonElement> games = new ArrayList<>();
            for (JsonElement element : call.data().getAsJsonArray("reservegames")) {
                JsonObject entry = element.getAsJsonObject();
                JsonObject game = ContentCommands.withReservation(call, ContentCommands.game(call, entry.get("appid").getAsString()));
                game.addProperty("warmups", entry.get("warmups").getAsInt() + game.get("warmupstate").getAsInt());
                game.add("opentime", entry.get("opentime"));
                games.add(game);
            }
            if (call.intParam("ordertype", 1) == 2) {
                games.sort(Comparator.comparingLong(g -> g.getAsJsonObject().get("opentime").getAsLong()));
            } else {
                games.sort(Comparator.comparingInt((JsonElement g) -> g.getAsJsonObject().get("warmups").getAsInt()).reversed());
            }
            return call.page(games);
        });
    }

    /** The cards of one top tab, in the client's CardBean keys. */
    private static List<JsonElement> cards(StubServer.Call call, int tab) {
        List<JsonElement> cards = new ArrayList<>();
        for (JsonElement element : call.data().getAsJsonArray("homecards")) {
            JsonObject source = element.getAsJsonObject();
            if (source.get("tab").getAsInt() != tab) {
                continue;
            }
            JsonObject card = new JsonObject();
            for (String key : new String[]{"type", "title", "actiontext", "imageurl", "btntext", "displaytype"}) {
                if (source.has(key)) {
                    card.add(key, source.get(key));
                }
            }
            card.add("data", cardData(call, source));
            cards.add(card);
        }
        return cards;
    }

    private static JsonElement cardData(StubServer.Call call, JsonObject source) {
        JsonArray data = new JsonArray();
        if (source.has("appids")) {
            source.getAsJsonArray("appids").forEach(id -> data.add(cardGame(call, source, id.getAsString())));
            // A single-game card carries one game, not a list.
            return source.get("type").getAsInt() == 1 ? data.get(0) : data;
        }
        if (source.has("ranks")) {
            for (JsonElement element : source.getAsJsonArray("ranks")) {
                JsonObject rank = new JsonObject();
                rank.add("title", element.getAsJsonObject().get("title"));
                JsonArray games = new JsonArray();
                element.getAsJsonObject().getAsJsonArray("appids").forEach(id -> games.add(ContentCommands.game(call, id.getAsString())));
                rank.add("rank_data", games);
                data.add(rank);
            }
        } else if (source.has("banners")) {
            source.getAsJsonArray("banners").forEach(banner -> data.add(banner(call, banner.getAsJsonObject())));
        } else if (source.has("entrances")) {
            return source.get("entrances");
        } else if (source.has("classes")) {
            source.getAsJsonArray("classes").forEach(id -> data.add(gameClass(call, id.getAsString())));
        } else if (source.has("calendar")) {
            Calendar day = Calendar.getInstance();
            day.set(Calendar.HOUR_OF_DAY, 12);
            day.set(Calendar.MINUTE, 0);
            day.set(Calendar.SECOND, 0);
            for (JsonElement ids : source.getAsJsonArray("calendar")) {
                JsonObject entry = new JsonObject();
                entry.addProperty("day", day.getTimeInMillis() / 1000);
                JsonArray games = new JsonArray();
                ids.getAsJsonArray().forEach(id -> games.add(cardGame(call, source, id.getAsString())));
                entry.add("day_data", games);
                data.add(entry);
                day.add(Calendar.DAY_OF_MONTH, 1);
            }
        }
        return data;
    }

    /**
     * A card's game with the caller's reservation, its reserve count ("warmups") when it is among
     * "reservegames", and the card's video for it ("videos" of the card, by appid).
     */
    private static JsonObject cardGame(StubServer.Call call, JsonObject card, String appId) {
        JsonObject game = ContentCommands.withReservation(call, ContentCommands.game(call, appId));
        for (JsonElement element : call.data().getAsJsonArray("reservegames")) {
            if (element.getAsJsonObject().get("appid").getAsString().equals(appId)) {
                game.addProperty("warmups", element.getAsJsonObject().get("warmups").getAsInt() + game.get("warmupstate").getAsInt());
            }
        }
        if (card.has("videos") && card.getAsJsonObject("videos").has(appId)) {
            card.getAsJsonObject("videos").getAsJsonObject(appId).entrySet().forEach(e -> game.add(e.getKey(), e.getValue()));
        }
        return game;
    }

    /** A banner in the client's BannerInfo keys; "appid" becomes its game. */
    private static JsonObject banner(StubServer.Call call, JsonObject source) {
        JsonObject banner = new JsonObject();
        banner.add("title", source.get("title"));
        banner.add("imageurl", source.get("imageurl"));
        if (source.has("actobj")) {
            banner.add("actobj", source.get("actobj"));
        }
        if (source.has("appid")) {
            banner.add("appinfo", ContentCommands.game(call, source.get("appid").getAsString()));
        }
        return banner;
    }

    /** A game class of "classes" in the client's HomeGameClassBean keys. */
    private static JsonObject gameClass(StubServer.Call call, String classId) {
        JsonObject out = new JsonObject();
        for (JsonElement element : call.data().getAsJsonArray("classes")) {
            JsonObject gameClass = element.getAsJsonObject();
            if (gameClass.get("id").getAsString().equals(classId)) {
                out.addProperty("classid", classId);
                out.add("classname", gameClass.get("name"));
                out.add("icon", gameClass.get("icon"));
                out.addProperty("type", 1);
            }
        }
        return out;
    }
}
