/*
 * Handlers for account commands, which register adds to the server; each reads the call's
 * parameters and the shared in-memory state and answers with an ok or error Reply. Phone login
 * succeeds only after the SMS command has stored a six-digit code for that phone. That code is
 * printed to standard output rather than sent, and it is removed when a login succeeds. loggedIn
 * then maps a fresh UUID token to the user id. Sign-in, user info, nickname and the teen-mode
 * commands look the user up through call.user() and answer error 2 when it gives null. They change
 * the stored user object in place.
 */
package stubserver;

import com.brivivia.sdk.data.loader.LoaderConstants;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

/**
 * SMS codes, phone login, the user's data and what the user changes: sign-in, nickname, teen mode.
 */
class AccountCommands {

    static final int CMD_SIGN_IN = 301;
    static final int CMD_SET_NICKNAME = 302;
    static final int CMD_TEEN_MODE_OPEN = 303;
    static final int CMD_TEEN_MODE_CLOSE = 304;
    static final int CMD_TEEN_MODE_CHANGE_PWD = 305;
    static final int SIGN_IN_SCORE = 10;

    private static final Random random = new Random();

    static StubServer.Reply notLoggedIn() {
        return StubServer.Reply.error(2, "请先登录");
    }

    /**
     * A new session token for the user, who is the reply.
     */
    static StubServer.Reply loggedIn(StubServer.Call call, JsonObject user) {
        String token = UUID.randomUUID().toString();
        user.addProperty("token", token);
        call.state().tokens.put(token, user.get("userid").getAsString());
        return StubServer.Reply.ok(user);
    }

    static void register(StubServer server) {
        server.on(LoaderConstants.CMD_SEND_SMS, call -> {
            String phone = call.param("phone");
            if (!phone.matches("1\\d{10}")) {
                return StubServer.Reply.error(0, "请输入正确的手机号");
            }
            String code = String.format("%06d", random.nextInt(1000000));
            call.state().smsCodes.put(phone, code);
            System.out.println("[server] SMS code for " + phone + " (type " + call.param("type") + "): " + code);
            return StubServer.Reply.ok();
        });

        server.on(LoaderConstants.CMD_LOGIN_BY_PHONE, call -> {
            String phone = call.param("phone");
            String code = call.state().smsCodes.get(phone);
            if (code == null || !code.equals(call.param("smscode"))) {
                return StubServer.Reply.error(0, "验证码错误");
            }
            JsonObject user = call.state().userByPhone(phone);
            if (user != null && user.get("isagents").getAsInt() == 0 && call.param("invitecode").isEmpty()) {
                return StubServer.Reply.error(0, "您暂未满足体验资格，需要填写邀请码");
            }
            call.state().smsCodes.remove(phone);
            if (user == null) {
                String userId = String.valueOf(10001 + call.state().users.size());
                user = new JsonObject();
                user.addProperty("userid", userId);
                user.addProperty("username", "player" + userId);
                user.addProperty("nickname", "玩家" + phone.substring(7));
                user.addProperty("phone", phone);
                user.addProperty("vip", 1);
                user.addProperty("isagents", 1);
                user.addProperty("type", 1);
                user.addProperty("isnewuser", 1);
                call.state().users.put(userId, user);
            }
            return loggedIn(call, user);
        });

        server.on(LoaderConstants.CMD_USER_STATE, call -> {
            JsonObject user = call.state().userByPhone(call.param("phone"));
            JsonObject result = new JsonObject();
            result.addProperty("isagents", user == null ? 1 : user.get("isagents").getAsInt());
            return StubServer.Reply.ok(result);
        });

        server.on(LoaderConstants.CMD_USER_INFO, call -> {
            JsonObject user = call.user();
            return user == null ? notLoggedIn() : StubServer.Reply.ok(user);
        });

        server.on(CMD_SIGN_IN, call -> {
            JsonObject user = call.user();
            if (user == null) {
                return notLoggedIn();
            }
            Set<String> days = call.state().setOf(call.state().signIns, user.get("userid").getAsString());
            if (!days.add(LocalDate.now().toString())) {
                return StubServer.Reply.error(0, "今天已经签到过了");
            }
            int score = (user.has("score") ? user.get("score").getAsInt() : 0) + SIGN_IN_SCORE;
            user.addProperty("score", score);
            JsonObject result = new JsonObject();
            result.addProperty("sorceobtain", SIGN_IN_SCORE);
            result.addProperty("days", days.size());
            result.addProperty("score", score);
            return StubServer.Reply.ok(result);
        });

        server.on(CMD_SET_NICKNAME, call -> {
            JsonObject user = call.user();
            if (user == null) {
                return notLoggedIn();
            }
            String nickname = call.param("nickname");
            if (nickname.isEmpty() || nickname.length() > 12) {
                return StubServer.Reply.error(0, "昵称需为1-12个字符");
            }
            user.addProperty("nickname", nickname);
            return StubServer.Reply.ok(user);
        });

        server.on(CMD_TEEN_MODE_OPEN, call -> {
            JsonObject user = call.user();
            if (user == null) {
                return notLoggedIn();
            }
            String password = call.param("password");
            if (password.length() < 4 || password.length() > 16) {
                return StubServer.Reply.error(0, "密码需为4-16位");
            }
            call.state().teenPasswords.put(user.get("userid").getAsString(), password);
            user.addProperty("young_mod", 1);
            return StubServer.Reply.ok(user);
        });

        server.on(CMD_TEEN_MODE_CLOSE, call -> {
            JsonObject user = call.user();
            if (user == null) {
                return notLoggedIn();
            }
            String saved = call.state().teenPasswords.get(user.get("userid").getAsString());
            if (saved == null || !saved.equals(call.param("password"))) {
                return StubServer.Reply.error(0, "密码错误");
            }
            user.addProperty("young_mod", 0);
            return StubServer.Reply.ok(user);
        });

        server.on(CMD_TEEN_MODE_CHANGE_PWD, call -> {
            JsonObject user = call.user();
            if (user == null) {
                return notLoggedIn();
            }
            String userId = user.get("userid").getAsString();
            String saved = call.state().teenPasswords.get(userId);
            if (saved == null || !saved.equals(call.param("oldpassword"))) {
                return StubServer.Reply.error(0, "原密码错误");
            }
            String password = call.param("password");
            if (password.length() < 4 || password.length() > 16) {
                return StubServer.Reply.error(0, "密码需为4-16位");
            }
            call.state().teenPasswords.put(userId, password);
            return StubServer.Reply.ok();
        });
    }
}
