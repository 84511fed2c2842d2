package stubserver;

import com.brivivia.android.data.loader.GamePreferenceLoader;
import com.brivivia.android.data.loader.RedDotLoader;
import com.brivivia.android.ui.fragment.ActivityListFragment;
import com.brivivia.android.ui.fragment.StrategyListFragment;
import com.brivivia.sdk.data.loader.LoaderConstants;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import loginpresenter.FindPwdPresenter;
import presenter.MinePresenter;
import presenter.SubmitCommentPresenter;
import presenter.SubmitIssuePresenter;
import presenter.SubmitQAPresenter;
import presenters.AccountCancellationPresenter;

/**
 * The mine tab and the account: mine config, password reset and login, account cancellation,
 * reviews, feedback forms, questions, activities and guides, game preferences and red dots.
 */
public class MineCommands {

    /**
     * What users sent: feedback forms, questions and answers, comments (tests read them).
     */
    public static final List<JsonObject> issues = new ArrayList<>();
    public static final List<JsonObject> questions = new ArrayList<>();
    public static final List<JsonObject> comments = new ArrayList<>();

    static void register(StubServer server) {
        issues.clear();
        questions.clear();
        comments.clear();
        Map<String, String> passwords = new HashMap<>();
        Set<String> cancelApplied = new HashSet<>();
        Set<String> cancelVerified = new HashSet<>();

        // "最近在玩" lists the configured games, "我的预约" the user's reservations.
        server.on(MinePresenter.CMD_MINE_CONFIG, call -> {
            JsonObject config = call.data().getAsJsonObject("mineconfig").deepCopy();
            List<String> recent = new ArrayList<>();
            config.remove("recentappids").getAsJsonArray().forEach(id -> recent.add(id.getAsString()));
            JsonObject user = call.user();
            List<String> reserved = user == null ? new ArrayList<>()
                    : new ArrayList<>(call.state().setOf(call.state().reservations, user.get("userid").getAsString()));
            JsonArray entrances = new JsonArray();
            entrances.add(entrance(call, 1, recent));
            entrances.add(entrance(call, 2, reserved));
            config.add("entrances", entrances);
            return StubServer.Reply.ok(config);
        });

        // Parameters: phone, smscode (an SMS code of type 2), password (4-16 characters).
        server.on(FindPwdPresenter.CMD_RESET_PASSWORD, call -> {
            String phone = call.param("phone");
            String code = call.state().smsCodes.get(phone);
            if (code == null || !code.equals(call.param("smscode"))) {
                return StubServer.Reply.error(0, "验证码错误");
            }
            JsonObject user = call.state().userByPhone(phone);
            if (user == null) {
                return StubServer.Reply.error(0, "该手机号未注册");
            }
            String password = call.param("password");
            if (password.length() < 4 || password.length() > 16) {
                return StubServer.Reply.error(0, "密码需为4-16位");
            }
            call.state().smsCodes.remove(phone);
            passwords.put(user.get("userid").getAsString(), password);
            return StubServer.Reply.ok("密码重置成功，请使用新密码登录");
        });

        // Parameters: phone, password (the one the reset above stored).
        server.on(LoaderConstants.CMD_LOGIN_BY_ACCOUNT, call -> {
            JsonObject user = call.state().userByPhone(call.param("phone"));
            if (user == null || !call.param("password").equals(passwords.get(user.get("userid").getAsString()))) {
                return StubServer.Reply.error(0, "账号或密码错误");
            }
            // No invite code comes with this login: the experience gate of the phone login stands.
            if (user.get("isagents").getAsInt() == 0) {
                return StubServer.Reply.error(0, "您暂未满足体验资格，需要填写邀请码");
            }
            return AccountCommands.loggedIn(call, user);
        });

        // Only an account made with a user name (type 0) and not in teen mode may be cancelled.
        server.on(AccountCancellationPresenter.CMD_CANCEL_APPLY, call -> {
            JsonObject user = call.user();
            if (user == null) {
                return AccountCommands.notLoggedIn();
            }
            if (user.get("type").getAsInt() != 0) {
                return StubServer.Reply.error(0, "该账号类型暂不支持注销");
            }
            if (user.has("young_mod") && user.get("young_mod").getAsInt() != 0) {
                return StubServer.Reply.error(0, "请先关闭青少年模式");
            }
            cancelApplied.add(user.get("userid").getAsString());
            return StubServer.Reply.ok("注销申请已提交");
        });

        // Parameters: verifytype 1 (code: the SMS code sent to the bound phone) or 2 (code: password).
        server.on(AccountCancellationPresenter.CMD_CANCEL_VERIFY, call -> {
            JsonObject user = call.user();
            if (user == null) {
                return AccountCommands.notLoggedIn();
            }
            String userId = user.get("userid").getAsString();
            if (!cancelApplied.contains(userId)) {
                return StubServer.Reply.error(0, "请先申请注销");
            }
            String code = call.param("code");
            if (call.intParam("verifytype", 1) == 1) {
                String phone = user.get("phone").getAsString();
                if (!code.equals(call.state().smsCodes.get(phone))) {
                    return StubServer.Reply.error(0, "验证码错误");
                }
                call.state().smsCodes.remove(phone);
            } else if (!code.equals(passwords.get(userId))) {
                return StubServer.Reply.error(0, "密码错误");
            }
            cancelVerified.add(userId);
            return StubServer.Reply.ok("验证通过");
        });

        server.on(AccountCancellationPresenter.CMD_CANCEL_CHECK, call -> {
            JsonObject user = call.user();
            if (user == null) {
                return AccountCommands.notLoggedIn();
            }
            if (!cancelVerified.contains(user.get("userid").getAsString())) {
                return StubServer.Reply.error(0, "请先完成身份验证");
            }
            return StubServer.Reply.ok("注销后，账号（uid：" + user.get("userid").getAsString()
                    + "）的全部数据将被清空且无法恢复，确认注销吗？");
        });

        server.on(AccountCancellationPresenter.CMD_CANCEL, call -> {
            JsonObject user = call.user();
            if (user == null) {
                return AccountCommands.notLoggedIn();
            }
            String userId = user.get("userid").getAsString();
            if (!cancelVerified.remove(userId)) {
                return StubServer.Reply.error(0, "请先完成身份验证");
            }
            cancelApplied.remove(userId);
            call.state().users.remove(userId);
            call.state().tokens.values().removeIf(userId::equals);
            return StubServer.Reply.ok("账号已注销，感谢您的使用");
        });

        server.on(SubmitCommentPresenter.CMD_COMMENT_TEMPLATES, call -> {
            JsonObject result = new JsonObject();
            result.add("list", call.data().get("commenttemplates"));
            return StubServer.Reply.ok(result);
        });

        // Parameters: type (1 game review, 2 strategy comment), contentid, tocommentid, content,
        // images, score (out of 10, needed by a new game review), or templateid instead of content.
        server.on(SubmitCommentPresenter.CMD_SUBMIT_COMMENT, call -> {
            JsonObject user = call.user();
            if (user == null) {
                return AccountCommands.notLoggedIn();
            }
            String content = call.param("content");
            String templateId = call.param("templateid");
            if (!templateId.isEmpty()) {
                content = null;
                for (JsonElement template : call.data().getAsJsonArray("commenttemplates")) {
                    if (template.getAsJsonObject().get("templateid").getAsString().equals(templateId)) {
                        content = template.getAsJsonObject().get("content").getAsString();
                    }
                }
                if (content == null) {
                    return StubServer.Reply.error(0, "评价模板不存在");
                }
            } else if (content.isEmpty()) {
                return StubServer.Reply.error(0, "内容不可为空");
            }
            float score;
            try {
                score = Float.parseFloat(call.param("score"));
            } catch (NumberFormatException e) {
                score = -1;
            }
            boolean review = call.intParam("type", 1) == 1 && call.param("tocommentid").isEmpty();
            if (review && templateId.isEmpty() && score <= 0) {
                return StubServer.Reply.error(0, "请填上评分~");
            }
            JsonObject comment = new JsonObject();
            comment.addProperty("id", "c" + System.nanoTime());
            comment.addProperty("userid", user.get("userid").getAsString());
            comment.addProperty("content", content);
            comment.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            if (call.intParam("type", 1) == 1) {
                comment.addProperty("appid", call.param("contentid"));
                comment.addProperty("score", String.format("%.1f", Math.max(score, 0)));
                call.data().getAsJsonArray("comments").add(comment);
            } else {
                comment.addProperty("strategyid", call.param("contentid"));
            }
            comments.add(comment);
            return StubServer.Reply.ok();
        });

        server.on(SubmitIssuePresenter.CMD_ISSUE_CONFIG, call -> StubServer.Reply.ok(issueConfig(call)));

        // Parameters: typeid, data (form name to text, JSON), images (form name to image URIs).
        server.on(SubmitIssuePresenter.CMD_SUBMIT_ISSUE, call -> {
            JsonObject user = call.user();
            if (user == null) {
                return AccountCommands.notLoggedIn();
            }
            JsonObject values = JsonParser.parseString(call.param("data").isEmpty() ? "{}" : call.param("data")).getAsJsonObject();
            JsonObject images = JsonParser.parseString(call.param("images").isEmpty() ? "{}" : call.param("images")).getAsJsonObject();
            for (JsonElement element : issueConfig(call)) {
                JsonObject field = element.getAsJsonObject();
                String name = field.get("form_name").getAsString();
                JsonElement value = values.has(name) ? values.get(name) : images.get(name);
                boolean empty = value == null || value.isJsonNull() || value.getAsString().trim().isEmpty();
                if (field.has("required") && field.get("required").getAsBoolean() && empty) {
                    return StubServer.Reply.error(0, field.get("placeholder").getAsString());
                }
            }
            JsonObject issue = new JsonObject();
            issue.addProperty("userid", user.get("userid").getAsString());
            issue.addProperty("typeid", call.param("typeid"));
            issue.add("data", values);
            issue.add("images", images);
            issues.add(issue);
            return StubServer.Reply.ok();
        });

        // Parameters: appid, qaid (empty for a new question), content.
        server.on(SubmitQAPresenter.CMD_SUBMIT_QA, call -> {
            JsonObject user = call.user();
            if (user == null) {
                return AccountCommands.notLoggedIn();
            }
            String content = call.param("content");
            boolean question = call.param("qaid").isEmpty();
            if (question && content.length() < 10) {
                return StubServer.Reply.error(0, "提问至少需要10个字");
            }
            if (content.isEmpty()) {
                return StubServer.Reply.error(0, "内容不可为空");
            }
            JsonObject qa = call.params.deepCopy();
            qa.remove("i");
            qa.addProperty("userid", user.get("userid").getAsString());
            questions.add(qa);
            return StubServer.Reply.ok();
        });

        server.on(ActivityListFragment.CMD_ACTIVITIES, call -> call.page(call.list("activities")));
        server.on(StrategyListFragment.CMD_STRATEGIES, call -> call.page(call.list("strategies")));

        // Parameters: classids, tagids (comma-joined; empty clears the preference).
        server.on(GamePreferenceLoader.CMD_SAVE_GAME_PREFERENCE, call -> {
            JsonObject user = call.user();
            if (user == null) {
                return AccountCommands.notLoggedIn();
            }
            user.addProperty("preference_classids", call.param("classids"));
            user.addProperty("preference_tagids", call.param("tagids"));
            return StubServer.Reply.ok();
        });

        server.on(RedDotLoader.CMD_RED_DOTS, call -> StubServer.Reply.ok(call.data().get("reddots")));
    }

    private static JsonObject entrance(StubServer.Call call, int type, List<String> appIds) {
        JsonArray apps = new JsonArray();
        for (JsonElement game : call.data().getAsJsonArray("games")) {
            if (appIds.contains(game.getAsJsonObject().get("appid").getAsString())) {
                apps.add(game);
            }
        }
        JsonObject entrance = new JsonObject();
        entrance.addProperty("type", type);
        entrance.addProperty("text", String.valueOf(apps.size()));
        entrance.add("applist", apps);
        return entrance;
    }

    private static JsonArray issueConfig(StubServer.Call call) {
        JsonObject configs = call.data().getAsJsonObject("issueconfigs");
        String typeId = call.param("typeid");
        return configs.has(typeId) ? configs.getAsJsonArray(typeId) : configs.getAsJsonArray("default");
    }
}
