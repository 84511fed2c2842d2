package stubserver;

import com.brivivia.android.data.loader.TaskActionLoader;
import com.brivivia.android.data.loader.TaskListLoader;
import com.brivivia.android.ui2.welfare.loader.Gift648VipDL;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.codec.Base64Utils;
import app.codec.Sm4Cipher;
import app.trade.TradeCenterConfigReceiver;
import presenter.GoodsDetailPresenter;
import presenter.RolePresenter;
import presenter.ServiceCenterPresenter;
import presenter.SignInPresenter;
import presenter.SuperCardPresenter;
import presenter.VipHomePresenter;
import protocol.TaskSubmitRequest;
import util.SecretUtils;

/**
 * Service centre tasks, the task centre, daily sign-in info, the welfare centre, members' gifts,
 * the VIP centre, the trade centre, the super card, trade goods and the worry-free trial. Data:
 * data.json "servicevip" (and "tasks", "gifts", "games", "tradegoods", "vipgoods", "appconfig").
 * Memberships (user "vip": 1 none, 2 VIP, 4 super VIP) and the super card change only through a
 * paid order, which never happens here.
 */
class ServiceVipTradeCommands {

    /** The lists of screens: FleaMarketActivity, VipOpenRecordActivity, Gift648ListActivity,
     * WelfareCenterNewFragment, SuperCardHistoryActivity. */
    static final int CMD_MARKET_GOODS = 766;
    static final int CMD_VIP_OPEN_RECORDS = 722;
    static final int CMD_GIFT_648_GAMES = 732;
    static final int CMD_WELFARE_CENTER = 731;
    static final int CMD_SUPER_CARD_HISTORY = 820;
    /** PlayWithoutWorryMainDL: return a trial game, mark the trial notice read. */
    static final int CMD_TRIAL_RETURN = 20302;
    static final int CMD_TRIAL_NOTICE_READ = 20303;

    static void register(StubServer server) {
        // Per user id: task id -> 0 to do, 1 done (reward to claim), 2 claimed.
        final Map<String, Map<String, Integer>> taskStates = new HashMap<>();
        // User ids that received today's VIP coins / super card bonus, by day.
        final Set<String> vipCoinClaims = new HashSet<>();
        final Set<String> superCardClaims = new HashSet<>();
        // Goods status changed by their sellers, by goods id.
        final Map<String, Integer> goodsStatus = new HashMap<>();
        final Set<String> deletedGoods = new HashSet<>();

        server.on(ServiceCenterPresenter.CMD_TASK_REPORT, call -> {
            JsonObject report = new JsonObject();
            report.addProperty("task", call.param("key"));
            report.addProperty("userid", call.user() == null ? "" : call.user().get("userid").getAsString());
            call.state().reports.add(report);
            return StubServer.Reply.ok();
        });

        // Parameters: type (1 daily, 2 achievement); paged. Each task with the caller's state.
        server.on(TaskListLoader.CMD_TASK_LIST, call -> {
            int type = call.intParam("type", 1);
            Map<String, Integer> states = call.user() == null ? new HashMap<>() : statesOf(taskStates, call.user());
            List<JsonElement> tasks = new ArrayList<>();
            for (JsonElement element : call.data().getAsJsonArray("tasks")) {
                JsonObject task = element.getAsJsonObject();
                if (task.get("type").getAsInt() == type) {
                    tasks.add(taskInfo(task, states.getOrDefault(task.get("id").getAsString(), 0)));
                }
            }
            return call.page(tasks);
        });

        // Parameter: taskid. The user goes to do the task: it counts as done.
        server.on(TaskActionLoader.CMD_TASK_ACTION, call -> {
            JsonObject user = call.user();
            if (user == null) {
                return AccountCommands.notLoggedIn();
            }
            JsonObject task = find(call.data().getAsJsonArray("tasks"), "id", call.param("taskid"));
            if (task == null) {
                return StubServer.Reply.error(0, "任务不存在");
            }
            Map<String, Integer> states = statesOf(taskStates, user);
            states.putIfAbsent(task.get("id").getAsString(), 1);
            JsonObject result = new JsonObject();
            result.addProperty("status", 1);
            result.addProperty("integral", score(user));
            result.addProperty("desc", "已完成任务：" + task.get("title").getAsString() + "，请领取奖励");
            result.addProperty("code", 0);
            result.add("taskinfo", taskInfo(task, states.get(task.get("id").getAsString())));
            return StubServer.Reply.ok(result);
        });

        // Parameter: taskid. Claims the reward of a done task.
        server.on(TaskSubmitRequest.CMD_TASK_SUBMIT, call -> {
            JsonObject user = call.user();
            if (user == null) {
                return AccountCommands.notLoggedIn();
            }
            JsonObject task = find(call.data().getAsJsonArray("tasks"), "id", call.param("taskid"));
            if (task == null) {
                return StubServer.Reply.error(0, "任务不存在");
            }
            Map<String, Integer> states = statesOf(taskStates, user);
            int state = states.getOrDefault(task.get("id").getAsString(), 0);
            if (state == 0) {
                return StubServer.Reply.error(0, "请先完成任务");
            }
            if (state == 2) {
                return StubServer.Reply.error(0, "奖励已领取");
            }
            int reward = task.get("score").getAsInt();
            user.addProperty("score", score(user) + reward);
            states.put(task.get("id").getAsString(), 2);
            JsonObject result = new JsonObject();
            result.addProperty("desc", "获得" + reward + "积分");
            result.addProperty("title", task.get("title").getAsString());
            result.addProperty("integral", score(user));
            result.addProperty("type", task.get("type").getAsInt());
            result.addProperty("reward", reward);
            result.addProperty("status", 2);
            return StubServer.Reply.ok(result);
        });

        // This week's days (Monday first) with the caller's sign-ins.
        server.on(SignInPresenter.CMD_SIGN_INFO, call -> {
            JsonObject user = call.user();
            Set<String> signed = user == null ? new HashSet<>() : call.state().setOf(call.state().signIns, user.get("userid").getAsString());
            LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY);
            JsonArray days = new JsonArray();
            int count = 0;
            for (int i = 0; i < 7; i++) {
                LocalDate date = monday.plusDays(i);
                JsonObject day = new JsonObject();
                boolean done = signed.contains(date.toString());
                count += done ? 1 : 0;
                day.addProperty("state", done ? 1 : 0);
                day.addProperty("sorceobtain", AccountCommands.SIGN_IN_SCORE);
                day.addProperty("day", date.getMonthValue() + "." + date.getDayOfMonth());
                day.addProperty("ismoneytag", 0);
                days.add(day);
            }
            JsonObject result = new JsonObject();
            result.addProperty("rule", call.data().getAsJsonObject("appconfig").get("signrule").getAsString());
            result.addProperty("datetitle", "本周已签到<font color='#FF7634'>" + count + "</font>天");
            result.addProperty("signdays", signed.contains(LocalDate.now().toString()) ? 1 : 0);
            result.add("days", days);
            return StubServer.Reply.ok(result);
        });

        server.on(CMD_WELFARE_CENTER, call -> {
            JsonObject welfare = section(call, "welfare");
            JsonObject result = new JsonObject();
            result.add("entrances", welfare.get("entrances"));
            result.add("gift648list", toArray(games648(call)));
            result.add("viplist", toArray(vipGiftGames(call)));
            result.add("lastvipgiftid", welfare.get("vipgiftid"));
            return StubServer.Reply.ok(result);
        });

        server.on(CMD_GIFT_648_GAMES, call -> call.page(games648(call)));

        // Paged: the games with members' gifts, each gift with the caller's code once received.
        server.on(Gift648VipDL.CMD_GIFT_VIP_LIST, call -> {
            StubServer.Reply reply = call.page(vipGiftGames(call));
            JsonObject welfare = section(call, "welfare");
            JsonObject page = reply.data.getAsJsonObject();
            for (String key : new String[]{"vipgiftid", "iconurl", "bannerurl", "activityrule"}) {
                page.add(key, welfare.get(key));
            }
            return reply;
        });

        server.on(VipHomePresenter.CMD_VIP_HOME, call -> StubServer.Reply.ok(vipHome(call, vipCoinClaims)));

        // Today's coins of a super member.
        server.on(VipHomePresenter.CMD_VIP_RECEIVE, call -> {
            JsonObject user = call.user();
            if (user == null) {
                return AccountCommands.notLoggedIn();
            }
            if (vipLevel(user) != 4) {
                return StubServer.Reply.error(0, "开通超级会员后可每日领取");
            }
            if (!vipCoinClaims.add(user.get("userid").getAsString() + ":" + LocalDate.now())) {
                return StubServer.Reply.error(0, "今日已领取");
            }
            int coins = section(call, "vipcentre").get("daycoin").getAsInt();
            user.addProperty("coin", (user.has("coin") ? user.get("coin").getAsDouble() : 0) + coins);
            return StubServer.Reply.ok();
        });

        server.on(CMD_VIP_OPEN_RECORDS, call -> call.page(list(section(call, "vipcentre").getAsJsonArray("records"))));

        server.on(TradeCenterConfigReceiver.CMD_TRADE_CENTER, call -> StubServer.Reply.ok(section(call, "tradecenter")));

        // Status 1 not opened: the card opens only through a paid order.
        server.on(SuperCardPresenter.CMD_SUPER_CARD, call -> {
            JsonObject card = section(call, "supercard").deepCopy();
            JsonObject user = call.user();
            boolean active = user != null && user.has("supercard") && user.get("supercard").getAsInt() == 1;
            card.addProperty("status", active ? 2 : 1);
            if (!active || superCardClaims.contains(user.get("userid").getAsString() + ":" + LocalDate.now())) {
                card.remove("bonusinfo");
            }
            return StubServer.Reply.ok(card);
        });

        server.on(SuperCardPresenter.CMD_SUPER_CARD_RECEIVE, call -> {
            JsonObject user = call.user();
            if (user == null) {
                return AccountCommands.notLoggedIn();
            }
            if (!user.has("supercard") || user.get("supercard").getAsInt() != 1) {
                return StubServer.Reply.error(0, "您还未开通超级省钱卡");
            }
            if (!superCardClaims.add(user.get("userid").getAsString() + ":" + LocalDate.now())) {
                return StubServer.Reply.error(0, "今日奖励已领取");
            }
            return StubServer.Reply.ok();
        });

        // The caller's opened cards from "history" (none opens here, since no order is ever paid).
        server.on(CMD_SUPER_CARD_HISTORY, call -> {
            JsonObject user = call.user();
            if (user == null) {
                return AccountCommands.notLoggedIn();
            }
            List<JsonElement> cards = new ArrayList<>();
            for (JsonElement card : section(call, "supercard").getAsJsonArray("history")) {
                if (card.getAsJsonObject().get("userid").getAsString().equals(user.get("userid").getAsString())) {
                    cards.add(card);
                }
            }
            return call.page(cards);
        });

        server.on(CMD_MARKET_GOODS, call -> {
            List<JsonElement> goods = new ArrayList<>();
            for (JsonObject item : allGoods(call)) {
                if (!deletedGoods.contains(item.get("goodsid").getAsString())) {
                    goods.add(goodsDetail(call, item, goodsStatus));
                }
            }
            return call.page(goods);
        });

        // Parameter: goodsid. isselfstate 1 for the seller, 0 for anyone else.
        server.on(GoodsDetailPresenter.CMD_GOODS_DETAIL, call -> {
            JsonObject goods = goods(call, call.param("goodsid"), deletedGoods);
            return goods == null ? StubServer.Reply.error(0, "商品不存在") : StubServer.Reply.ok(goodsDetail(call, goods, goodsStatus));
        });

        server.on(GoodsDetailPresenter.CMD_GOODS_CANCEL, call -> {
            JsonObject goods = goods(call, call.param("goodsid"), deletedGoods);
            if (goods == null || !isSeller(call, goods)) {
                return StubServer.Reply.error(0, "只能撤销自己出售的商品");
            }
            goodsStatus.put(goods.get("goodsid").getAsString(), 4);
            return StubServer.Reply.ok();
        });

        server.on(GoodsDetailPresenter.CMD_GOODS_DELETE, call -> {
            JsonObject goods = goods(call, call.param("goodsid"), deletedGoods);
            if (goods == null || !isSeller(call, goods)) {
                return StubServer.Reply.error(0, "只能删除自己的交易记录");
            }
            deletedGoods.add(goods.get("goodsid").getAsString());
            return StubServer.Reply.ok();
        });

        // Parameter: goodsid. The goods to pay for and the pay tip.
        server.on(RolePresenter.CMD_BUY_ROLE_INFO, call -> {
            JsonObject goods = goods(call, call.param("goodsid"), deletedGoods);
            if (goods == null) {
                return StubServer.Reply.error(0, "商品不存在或已下架");
            }
            JsonObject result = new JsonObject();
            result.add("goodsinfo", goodsDetail(call, goods, goodsStatus));
            result.add("tip", call.data().getAsJsonObject("sdkconfig").getAsJsonObject("paytip").get("tips"));
            return StubServer.Reply.ok(result);
        });

        // Renaming needs a paid order of the goods by the caller.
        server.on(RolePresenter.CMD_RENAME_ROLE, call -> {
            JsonObject user = call.user();
            if (user == null) {
                return AccountCommands.notLoggedIn();
            }
            for (JsonObject order : call.state().orders.values()) {
                if (order.get("userid").getAsString().equals(user.get("userid").getAsString())
                        && order.get("goodsid").getAsString().equals(call.param("goodsid")) && order.get("paystatus").getAsInt() == 1) {
                    return StubServer.Reply.ok();
                }
            }
            return StubServer.Reply.error(0, "订单未支付，无法修改角色名");
        });

        server.on(RolePresenter.CMD_CANCEL_PAY, call -> {
            JsonObject order = call.state().orders.get(call.param("orderid"));
            if (order != null && order.get("paystatus").getAsInt() == 0) {
                call.state().orders.remove(call.param("orderid"));
            }
            return StubServer.Reply.ok();
        });

        // Parameters: id (the trial order), smscode, welfarecoin. Only the code last sent to the
        // user's phone for the trial returns the game.
        server.on(CMD_TRIAL_RETURN, call -> {
            JsonObject user = call.user();
            if (user == null) {
                return AccountCommands.notLoggedIn();
            }
            String phone = user.get("phone").getAsString();
            String code = call.state().smsCodes.get(phone);
            if (code == null || !code.equals(call.param("smscode"))) {
                return StubServer.Reply.error(0, "验证码错误");
            }
            call.state().smsCodes.remove(phone);
            return StubServer.Reply.ok();
        });

        server.on(CMD_TRIAL_NOTICE_READ, call -> StubServer.Reply.ok());
    }

    static Map<String, Integer> statesOf(Map<String, Map<String, Integer>> taskStates, JsonObject user) {
        return taskStates.computeIfAbsent(user.get("userid").getAsString(), k -> new HashMap<>());
    }

    static JsonObject taskInfo(JsonObject task, int status) {
        JsonObject info = new JsonObject();
        info.add("id", task.get("id"));
        info.add("type", task.get("type"));
        info.add("title", task.get("title"));
        info.add("desc", task.get("desc"));
        info.add("integral", task.get("score"));
        info.addProperty("status", status);
        return info;
    }

    static int score(JsonObject user) {
        return user.has("score") ? user.get("score").getAsInt() : 0;
    }

    static int vipLevel(JsonObject user) {
        return user != null && user.has("vip") ? user.get("vip").getAsInt() : 1;
    }

    static JsonObject section(StubServer.Call call, String key) {
        return call.data().getAsJsonObject("servicevip").getAsJsonObject(key);
    }

    static JsonObject find(JsonArray items, String key, String value) {
        for (JsonElement element : items) {
            if (element.getAsJsonObject().get(key).getAsString().equals(value)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    static List<JsonElement> list(JsonArray array) {
        List<JsonElement> items = new ArrayList<>();
        array.forEach(items::add);
        return items;
    }

    static JsonArray toArray(List<JsonElement> items) {
        JsonArray array = new JsonArray();
        items.forEach(array::add);
        return array;
    }

    static List<JsonElement> games648(StubServer.Call call) {
        List<JsonElement> games = new ArrayList<>();
        for (JsonElement id : section(call, "welfare").getAsJsonArray("gift648appids")) {
            JsonObject game = ContentCommands.game(call, id.getAsString());
            if (game != null) {
                games.add(game);
            }
        }
        return games;
    }

    /**
     * {appinfo: game with its giftlist} for every game with a members' gift, each gift with its
     * game; a gift the caller received is type 2 with its code.
     */
    static List<JsonElement> vipGiftGames(StubServer.Call call) {
        JsonObject user = call.user();
        List<JsonElement> entries = new ArrayList<>();
        for (JsonElement element : call.data().getAsJsonArray("games")) {
            String appId = element.getAsJsonObject().get("appid").getAsString();
            JsonArray gifts = new JsonArray();
            boolean hasVipGift = false;
            for (JsonElement g : call.data().getAsJsonArray("gifts")) {
                JsonObject gift = g.getAsJsonObject();
                if (!gift.get("appid").getAsString().equals(appId)) {
                    continue;
                }
                hasVipGift |= gift.get("vip").getAsInt() != 0;
                JsonObject info = new JsonObject();
                info.add("id", gift.get("id"));
                info.add("name", gift.get("name"));
                info.add("actiontype", gift.get("actiontype"));
                info.add("appinfo", element);
                String code = user == null ? null : call.state().giftCodes.get(user.get("userid").getAsString() + ":" + gift.get("id").getAsString());
                info.addProperty("type", code == null ? 1 : 2);
                if (code != null) {
                    info.addProperty("code", code);
                }
                gifts.add(info);
            }
            if (hasVipGift) {
                JsonObject game = element.getAsJsonObject().deepCopy();
                game.add("giftlist", gifts);
                JsonObject entry = new JsonObject();
                entry.add("appinfo", game);
                entries.add(entry);
            }
        }
        return entries;
    }

    /**
     * The user's card: status 2 for a super member (with today's coins), else 1 with what the
     * user could open; the goods of both tabs from "vipgoods".
     */
    static JsonObject vipHome(StubServer.Call call, Set<String> vipCoinClaims) {
        JsonObject centre = section(call, "vipcentre");
        JsonObject user = call.user();
        int level = vipLevel(user);
        JsonObject info = new JsonObject();
        info.addProperty("status", level == 4 ? 2 : 1);
        info.addProperty("viplevel", level == 4 ? 2 : 1);
        info.addProperty("name", user == null ? "" : user.get("nickname").getAsString());
        info.addProperty("unopen_title", level == 2 ? "尊享会员" : "未开通会员");
        info.addProperty("unopen_desc", level == 2 ? "升级超级会员，每日领金币" : "开通会员立享专属权益");
        info.addProperty("start_color", "#FFF3D9");
        info.addProperty("end_color", "#FFCF8C");
        info.addProperty("font_color", "#895C1C");
        if (user != null && user.has("vip_expire_time")) {
            info.add("vip_expire_time", user.get("vip_expire_time"));
        }
        info.addProperty("day_coin_num", centre.get("daycoin").getAsInt());
        boolean claimed = user != null && vipCoinClaims.contains(user.get("userid").getAsString() + ":" + LocalDate.now());
        info.addProperty("day_coin_status", claimed ? 2 : 1);
        info.addProperty("received_bg_color", "#66FFFFFF");
        if (user != null && user.has("headurl")) {
            info.add("avatar", user.get("headurl"));
        }
        JsonObject resp = new JsonObject();
        resp.add("uservipinfo", info);
        for (String key : new String[]{"coinname", "tips", "equitydesc", "upgradetitle", "normaltabsubtitle", "supertabsubtitle"}) {
            resp.add(key, centre.get(key));
        }
        resp.add("normalgoodslist", vipGoods(call, centre, 1.0, ""));
        resp.add("supergoodslist", vipGoods(call, centre, 2.0, "超级"));
        return resp;
    }

    static JsonArray vipGoods(StubServer.Call call, JsonObject centre, double priceFactor, String prefix) {
        JsonArray goods = new JsonArray();
        for (JsonElement element : call.data().getAsJsonArray("vipgoods")) {
            JsonObject source = element.getAsJsonObject();
            double price = source.get("price").getAsDouble() * priceFactor;
            JsonObject item = new JsonObject();
            item.addProperty("goodsid", (prefix.isEmpty() ? "" : "s") + source.get("id").getAsString());
            item.addProperty("name", prefix + source.get("name").getAsString());
            item.addProperty("days", source.get("days").getAsInt());
            item.addProperty("price", String.valueOf((int) price));
            item.addProperty("originalprice", String.valueOf((int) (price * 1.5)));
            item.addProperty("remainseconds", 0);
            item.add("comparelist", centre.get("comparelist"));
            item.add("otherequitylist", centre.get("equities"));
            item.add("returnlist", centre.get("returnlist"));
            goods.add(item);
        }
        return goods;
    }

    static List<JsonObject> allGoods(StubServer.Call call) {
        List<JsonObject> goods = new ArrayList<>();
        for (JsonElement element : call.data().getAsJsonArray("tradegoods")) {
            goods.add(element.getAsJsonObject());
        }
        for (JsonElement element : call.data().getAsJsonObject("servicevip").getAsJsonArray("goods")) {
            if (element.getAsJsonObject().has("goodstitle")) {
                goods.add(element.getAsJsonObject());
            }
        }
        return goods;
    }

    static JsonObject goods(StubServer.Call call, String goodsId, Set<String> deletedGoods) {
        if (deletedGoods.contains(goodsId)) {
            return null;
        }
        for (JsonObject goods : allGoods(call)) {
            if (goods.get("goodsid").getAsString().equals(goodsId)) {
                return goods;
            }
        }
        return null;
    }

    static boolean isSeller(StubServer.Call call, JsonObject goods) {
        JsonObject extra = find(call.data().getAsJsonObject("servicevip").getAsJsonArray("goods"), "goodsid", goods.get("goodsid").getAsString());
        JsonObject user = call.user();
        return user != null && extra != null && extra.get("sellerid").getAsString().equals(user.get("userid").getAsString());
    }

    /**
     * The goods with its game, details and the caller's relation to it; the second password
     * travels encrypted with the project's key.
     */
    static JsonObject goodsDetail(StubServer.Call call, JsonObject goods, Map<String, Integer> goodsStatus) {
        JsonObject detail = goods.deepCopy();
        JsonObject extra = find(call.data().getAsJsonObject("servicevip").getAsJsonArray("goods"), "goodsid", goods.get("goodsid").getAsString());
        if (extra != null) {
            for (Map.Entry<String, JsonElement> entry : extra.entrySet()) {
                if (!entry.getKey().equals("secret") && !entry.getKey().equals("sellerid")) {
                    detail.add(entry.getKey(), entry.getValue());
                }
            }
            if (extra.has("secret")) {
                detail.addProperty("hassecretinfo", 1);
                detail.addProperty("secretinfo", encrypt(extra.get("secret").getAsString()));
            }
        }
        Integer status = goodsStatus.get(goods.get("goodsid").getAsString());
        if (status != null) {
            detail.addProperty("goodsstatus", status);
        }
        detail.add("appinfo", ContentCommands.game(call, goods.get("appid").getAsString()));
        detail.addProperty("isselfstate", isSeller(call, goods) ? 1 : 0);
        return detail;
    }

    static String encrypt(String plain) {
        try {
            byte[] key = SecretUtils.SECRET_KEY.getBytes(StandardCharsets.UTF_8);
            Sm4Cipher cipher = new Sm4Cipher();
            cipher.init(key, key);
            return Base64Utils.encode(cipher.process(true, plain.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
