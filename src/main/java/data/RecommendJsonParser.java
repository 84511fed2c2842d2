/*
 * Turns the home card list JSON into CardBean objects. The text must be a JSON array. For each
 * object element, the integer "type" field picks a generic CardBean type through dataType, and
 * Gson fills the whole object into that type. Elements that are not objects, and cards with a
 * missing or unlisted type, are dropped. The result is an empty list for empty or non-array input.
 */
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


/**
 * 解析首页卡片列表的 JSON：每张卡片按 type（下面的 TYPE_）决定 data 的类型，未知类型跳过。
 */
public class RecommendJsonParser {

    /**
     * These values are compared with each card's "type" field, and dataType maps each one to the
     * payload type of its data.
     */
    public static final int TYPE_SINGLE_GAME = 1;
    public static final int TYPE_GAME_LIST = 2;
    public static final int TYPE_FIRST_VIDEO_GAME_LIST = 3;
    public static final int TYPE_VIDEO_LIST = 4;
    public static final int TYPE_RANK_GAME = 5;
    public static final int TYPE_VERTICAL_PIC = 6;
    public static final int TYPE_BOTTOM_HOR_BANNER = 7;
    public static final int TYPE_QUICK_LINK = 8;
    public static final int TYPE_FIND_MORE_CLASS = 9;
    public static final int TYPE_CALENDAR = 10;
    public static final int TYPE_NEW_GAME_ORDER = 11;
    public static final int TYPE_NEW_GAME_ORDER_NO_BTN = 12;

    private static final Gson GSON = new Gson();

    public static List<CardBean> parseCards(String json) {
        List<CardBean> cards = new ArrayList<>();
        // Null or empty text gives an empty list.
        if (TextUtils.isEmpty(json)) {
            return cards;
        }
        // Malformed JSON makes Gson throw a JsonSyntaxException, which this method does not catch.
        JsonElement root = JsonParser.parseString(json);
        if (!root.isJsonArray()) {
            // A top-level object or primitive gives an empty list.
            return cards;
        }
        for (JsonElement element : root.getAsJsonArray()) {
            if (!element.isJsonObject()) {
                continue;
            }
            JsonObject object = element.getAsJsonObject();
            // A missing type reads as 0, which dataType rejects, so the card is skipped. A type
            // that is not a number makes getAsInt throw.
            Type type = dataType(object.has("type") ? object.get("type").getAsInt() : 0);
            if (type != null) {
                // The whole card object is deserialized. The chosen type only decides the generic
                // parameter used for its data.
                cards.add(GSON.fromJson(object, type));
            }
        }
        return cards;
    }

    /**
     * Type 1 holds one AppInfo. Types 2, 3, 4, 6, 11 and 12 hold a list of AppInfo, and the
     * remaining known types each hold a list of their own bean. Any other number gives null.
     */
    private static Type dataType(int cardType) {
        switch (cardType) {
            case TYPE_SINGLE_GAME:
                // The anonymous TypeToken subclass keeps the full generic type at runtime, so Gson
                // builds the nested payload and not a plain map.
                return new TypeToken<CardBean<AppInfo>>() {
                }.getType();
            case TYPE_GAME_LIST:
            case TYPE_FIRST_VIDEO_GAME_LIST:
            case TYPE_VIDEO_LIST:
            case TYPE_VERTICAL_PIC:
            case TYPE_NEW_GAME_ORDER:
            case TYPE_NEW_GAME_ORDER_NO_BTN:
                return new TypeToken<CardBean<List<AppInfo>>>() {
                }.getType();
            case TYPE_RANK_GAME:
                return new TypeToken<CardBean<List<HomeGameRankBean>>>() {
                }.getType();
            case TYPE_BOTTOM_HOR_BANNER:
                return new TypeToken<CardBean<List<BannerInfo>>>() {
                }.getType();
            case TYPE_QUICK_LINK:
                return new TypeToken<CardBean<List<TopEntranceInfo>>>() {
                }.getType();
            case TYPE_FIND_MORE_CLASS:
                return new TypeToken<CardBean<List<HomeGameClassBean>>>() {
                }.getType();
            case TYPE_CALENDAR:
                return new TypeToken<CardBean<List<HomeCalendarGameBean>>>() {
                }.getType();
            default:
                // Returning null makes parseCards skip the card rather than fail.
                return null;
        }
    }
}
