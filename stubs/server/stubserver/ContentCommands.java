package stubserver;

import com.brivivia.sdk.data.loader.LoaderConstants;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

/**
 * Games (lists filtered by type, class or keyword; details; classes; ranks), reservations,
 * messages, FAQ, gifts and pay orders.
 */
class ContentCommands {

    static final int CMD_GAMES = 10250;
    static final int CMD_GAME_DETAIL = 10251;
    static final int CMD_CLASSES = 10252;
    static final int CMD_RANK = 10253;
    static final int CMD_RESERVE = 13102;
    static final int CMD_RESERVED_GAMES = 13103;
    static final int CMD_FAQ = 806;
    static final int CMD_CLAIM_GIFT = 601;
    static final int CMD_CREATE_ORDER = 401;
    static final int CMD_QUERY_ORDER = 402;
    /** Gift error codes: the gift needs VIP / a higher VIP level. */
    static final int CODE_GIFT_NEEDS_VIP = 300041;
    static final int CODE_GIFT_NEEDS_HIGHER_VIP = 300042;

    private static final Random random = new Random();

    static JsonObject game(StubServer.Call call, String appId) {
        for (JsonElement game : call.data().getAsJsonArray("games")) {
            if (game.getAsJsonObject().get("appid").getAsString().equals(appId)) {
                return game.getAsJsonObject();
            }
        }
        return null;
    }

    /** A copy of the game with the caller's reservation state. */
    static JsonObject withReservation(StubServer.Call call, JsonObject game) {
        JsonObject copy = game.deepCopy();
        JsonObject user = call.user();
        boolean reserved = user != null && call.state()
                .setOf(call.state().reservations, user.get("userid").getAsString()).contains(game.get("appid").getAsString());
        copy.addProperty("warmupstate", reserved ? 1 : 0);
        return copy;
    }

    static void register(StubServer server) {
        // Parameters: type (0 = all), classid, keyword; paged.
        server.on(CMD_GAMES, call -> {
            int type = call.intParam("type", 0);
            String classId = call.param("classid");
            String keyword = call.param("keyword");
            List<JsonElement> games = new ArrayList<>();
            for (JsonElement element : call.data().getAsJsonArray("games")) {
                JsonObject game = element.getAsJsonObject();
                if ((type == 0 || game.get("type").getAsInt() == type)
                        && (classId.isEmpty() || classId.equals(game.get("classid").getAsString()))
                        && (keyword.isEmpty() || game.get("appname").getAsString().contains(keyword))) {
                    games.add(withReservation(call, game));
                }
            }
            return call.page(games);
        });

        server.on(CMD_GAME_DETAIL, call -> {
            JsonObject game = game(call, call.param("appid"));
            return game == null ? StubServer.Reply.error(0, "游戏不存在") : StubServer.Reply.ok(withReservation(call, game));
        });

        server.on(CMD_CLASSES, call -> StubServer.Reply.ok(call.data().get("classes")));

        // Parameter: rankid; paged.
        server.on(CMD_RANK, call -> {
            for (JsonElement element : call.data().getAsJsonArray("ranks")) {
                JsonObject rank = element.getAsJsonObject();
                if (rank.get("id").getAsString().equals(call.param("rankid"))) {
                    List<JsonElement> games = new ArrayList<>();
                    rank.getAsJsonArray("appids").forEach(id -> games.add(withReservation(call, game(call, id.getAsString()))));
                    return call.page(games);
                }
            }
            return StubServer.Reply.error(0, "榜单不存在");
        });

        // Parameters: appid, optype 1 = reserve, 2 = cancel.
        server.on(CMD_RESERVE, call -> {
            JsonObject user = call.user();
            if (user == null) {
                return AccountCommands.notLoggedIn();
            }
            if (game(call, call.param("appid")) == null) {
                return StubServer.Reply.error(0, "游戏不存在");
            }
            Set<String> reserved = call.state().setOf(call.state().reservations, user.get("userid").getAsString());
            if (call.intParam("optype", 1) == 2) {
                reserved.remove(call.param("appid"));
                return StubServer.Reply.ok();
            }
            return reserved.add(call.param("appid")) ? StubServer.Reply.ok() : StubServer.Reply.error(0, "您已预约过该游戏");
        });

        server.on(CMD_RESERVED_GAMES, call -> {
            JsonObject user = call.user();
            if (user == null) {
                return AccountCommands.notLoggedIn();
            }
            List<JsonElement> games = new ArrayList<>();
            for (String appId : call.state().setOf(call.state().reservations, user.get("userid").getAsString())) {
                games.add(withReservation(call, game(call, appId)));
            }
            return call.page(games);
        });

        // Parameter: optype; paged.
        server.on(LoaderConstants.CMD_MESSAGES, call -> {
            List<JsonElement> messages = new ArrayList<>();
            for (JsonElement message : call.data().getAsJsonArray("messages")) {
                if (message.getAsJsonObject().get("optype").getAsString().equals(call.param("optype"))) {
                    messages.add(message);
                }
            }
            return call.page(messages);
        });

        server.on(CMD_FAQ, call -> call.page(call.list("faq")));

        // Parameter: giftid. A gift's "vip" is the membership it needs: 0 none, 2 VIP, 4 super VIP.
        server.on(CMD_CLAIM_GIFT, call -> {
            JsonObject user = call.user();
            if (user == null) {
                return AccountCommands.notLoggedIn();
            }
            JsonObject gift = null;
            for (JsonElement element : call.data().getAsJsonArray("gifts")) {
                if (element.getAsJsonObject().get("id").getAsString().equals(call.param("giftid"))) {
                    gift = element.getAsJsonObject();
                }
            }
            if (gift == null) {
                return StubServer.Reply.error(0, "礼包不存在");
            }
            int needs = gift.get("vip").getAsInt();
            int vip = user.has("vip") ? user.get("vip").getAsInt() : 1;
            boolean isVip = vip == 2 || vip == 4;
            if (needs != 0 && !isVip) {
                return StubServer.Reply.error(CODE_GIFT_NEEDS_VIP, "该礼包为会员专属，开通会员后即可领取");
            }
            if (needs == 4 && vip != 4) {
                return StubServer.Reply.error(CODE_GIFT_NEEDS_HIGHER_VIP, "该礼包为超级会员专属，升级后即可领取");
            }
            String key = user.get("userid").getAsString() + ":" + gift.get("id").getAsString();
            String code = call.state().giftCodes.computeIfAbsent(key,
                    k -> Long.toString(Math.abs(random.nextLong()), 36).toUpperCase());
            JsonObject result = new JsonObject();
            result.addProperty("id", gift.get("id").getAsString());
            result.addProperty("name", gift.get("name").getAsString());
            result.addProperty("type", 2);
            result.addProperty("code", code);
            result.addProperty("actiontype", gift.get("actiontype").getAsInt());
            result.add("appinfo", game(call, gift.get("appid").getAsString()));
            return StubServer.Reply.ok(result);
        });

        // Parameters: goodsid, money (cents), paytype. The order stays unpaid: no payment
        // channel runs here. The QR channels (37, 38) get the code to scan as a base64 PNG.
        server.on(CMD_CREATE_ORDER, call -> {
            JsonObject user = call.user();
            if (user == null) {
                return AccountCommands.notLoggedIn();
            }
            JsonObject order = new JsonObject();
            order.addProperty("orderid", UUID.randomUUID().toString().replace("-", ""));
            order.addProperty("userid", user.get("userid").getAsString());
            order.addProperty("goodsid", call.param("goodsid"));
            order.addProperty("money", call.intParam("money", 0));
            order.addProperty("paytype", call.param("paytype"));
            order.addProperty("paystatus", 0);
            if (call.param("paytype").equals("37") || call.param("paytype").equals("38")) {
                order.addProperty("qrcode", qrCode(order.get("orderid").getAsString()));
            }
            call.state().orders.put(order.get("orderid").getAsString(), order);
            return StubServer.Reply.ok(order);
        });

        // Parameter: orderid. paystatus 0 = not paid.
        server.on(CMD_QUERY_ORDER, call -> {
            JsonObject order = call.state().orders.get(call.param("orderid"));
            return order == null ? StubServer.Reply.error(0, "订单不存在") : StubServer.Reply.ok(order);
        });
    }

    /** The code to scan: the server's placeholder art for the order, as a base64 PNG. */
    static String qrCode(String orderId) {
        try {
            return Base64.getEncoder().encodeToString(StubServer.image("/img/qrcode_" + orderId + ".png"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
