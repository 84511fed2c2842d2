package data;

import android.text.TextUtils;

import com.brivivia.android.common.entity.BannerInfo;
import com.brivivia.android.common.entity.TopEntranceInfo;
import com.brivivia.android.ui2.home.bean.CardBean;
import com.brivivia.android.ui2.home.bean.HomeCalendarGameBean;
import com.brivivia.android.ui2.home.bean.HomeGameClassBean;
import com.brivivia.android.ui2.home.bean.HomeGameRankBean;
import com.brivivia.sdk.common.entity.AppInfo;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import card.CardDataManager;

/**
 * 解析首页卡片列表的 JSON：每张卡片按 type 决定 data 的类型，未知类型跳过。
 */
public class RecommendJsonParser {

    private static final Gson GSON = new Gson();

    public static List<CardBean> parseCards(String json) {
        List<CardBean> cards = new ArrayList<>();
        if (TextUtils.isEmpty(json)) {
            return cards;
        }
        JsonElement root = JsonParser.parseString(json);
        if (!root.isJsonArray()) {
            return cards;
        }
        for (JsonElement element : root.getAsJsonArray()) {
            if (!element.isJsonObject()) {
                continue;
            }
            JsonObject object = element.getAsJsonObject();
            Type type = dataType(object.has("type") ? object.get("type").getAsInt() : 0);
            if (type != null) {
                cards.add(GSON.fromJson(object, type));
            }
        }
        return cards;
    }

    private static Type dataType(int cardType) {
        switch (cardType) {
            case CardDataManager.TYPE_SINGLE_GAME:
                return new TypeToken<CardBean<AppInfo>>() {
                }.getType();
            case CardDataManager.TYPE_GAME_LIST:
            case CardDataManager.TYPE_FIRST_VIDEO_GAME_LIST:
            case CardDataManager.TYPE_VIDEO_LIST:
            case CardDataManager.TYPE_VERTICAL_PIC:
            case CardDataManager.TYPE_NEW_GAME_ORDER:
            case CardDataManager.TYPE_NEW_GAME_ORDER_NO_BTN:
                return new TypeToken<CardBean<List<AppInfo>>>() {
                }.getType();
            case CardDataManager.TYPE_RANK_GAME:
                return new TypeToken<CardBean<List<HomeGameRankBean>>>() {
                }.getType();
            case CardDataManager.TYPE_BOTTOM_HOR_BANNER:
                return new TypeToken<CardBean<List<BannerInfo>>>() {
                }.getType();
            case CardDataManager.TYPE_QUICK_LINK:
                return new TypeToken<CardBean<List<TopEntranceInfo>>>() {
                }.getType();
            case CardDataManager.TYPE_FIND_MORE_CLASS:
                return new TypeToken<CardBean<List<HomeGameClassBean>>>() {
                }.getType();
            case CardDataManager.TYPE_CALENDAR:
                return new TypeToken<CardBean<List<HomeCalendarGameBean>>>() {
                }.getType();
            default:
                return null;
        }
    }
}
