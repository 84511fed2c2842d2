package stubserver;

import com.brivivia.android.data.loader.ChannelGiftLoader;
import com.brivivia.android.ui.fragment.VideoCommentListFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Commands behind the app's pop-up dialogs: the channel gift claim and a game's comments.
 */
class DialogCommands {

    private static final Random random = new Random();

    static void register(StubServer server) {
        // Parameter: key (a channel gift of data.json). A user gets one code per gift and the
        // same code on a second claim.
        server.on(ChannelGiftLoader.CMD_CHANNEL_GIFT, call -> {
            JsonObject user = call.user();
            if (user == null) {
                return AccountCommands.notLoggedIn();
            }
            for (JsonElement element : call.data().getAsJsonArray("channelgifts")) {
                JsonObject gift = element.getAsJsonObject();
                if (gift.get("key").getAsString().equals(call.param("key"))) {
                    String code = call.state().giftCodes.computeIfAbsent(
                            user.get("userid").getAsString() + ":channel:" + call.param("key"),
                            k -> Long.toString(Math.abs(random.nextLong()), 36).toUpperCase());
                    return StubServer.Reply.ok(gift.get("name").getAsString() + "领取成功，礼包码：" + code);
                }
            }
            return StubServer.Reply.error(0, "礼包不存在或已结束");
        });

        // Parameter: appid; paged.
        server.on(VideoCommentListFragment.CMD_GAME_COMMENTS, call -> {
            List<JsonElement> comments = new ArrayList<>();
            for (JsonElement element : call.data().getAsJsonArray("comments")) {
                if (element.getAsJsonObject().get("appid").getAsString().equals(call.param("appid"))) {
                    comments.add(element);
                }
            }
            return call.page(comments);
        });
    }
}
