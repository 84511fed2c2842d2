/*
 * Requests home cards from the API under two command codes. loadCards runs its request on a new
 * thread for each call and posts the outcome to the given bus tag, parsing the card list only on
 * success. requestRecommend blocks and returns the raw response, so the caller must already be off
 * the main thread. The caller then passes the first part's message back to fetch the remaining
 * cards.
 */
package com.brivivia.android.ui2.home.loader;

import com.brivivia.android.ui2.home.bean.CardBean;

import java.util.List;

import api.ApiRequest;
import bus.BusDispatcher;
import data.RecommendJsonParser;
import net.ApiResponse;

/**
 * 首页卡片的请求：推荐页分两段取（第一页和其余），卡片 Tab 按卡片类型取。都在后台线程请求。
 */
public class HomeCardViewFragmentDL {

    /**
     * 推荐页卡片；参数 part：1 第一页，2 其余（带上第一页返回的 msg），0 全部
     */
    public static final int CMD_HOME_RECOMMEND = 10101;
    /**
     * 卡片 Tab 的卡片；参数 cardtype
     */
    public static final int CMD_HOME_TAB_CARDS = 10102;

    public static final int PART_ALL = 0;
    public static final int PART_FIRST = 1;
    public static final int PART_OTHER = 2;

    /**
     * 取卡片 Tab 的卡片，结果发到 busTag：(true, List&lt;CardBean&gt;) 或 (false, 错误信息)
     */
    public static void loadCards(int cardType, String busTag) {
        new Thread(() -> {
            // The card type is sent as the "cardtype" parameter; a failed response is posted with
            // its message instead of a list.
            ApiResponse response = new ApiRequest(CMD_HOME_TAB_CARDS).addParam("cardtype", cardType).execute();
            if (response.isSuccess()) {
                List<CardBean> cards = RecommendJsonParser.parseCards((String) response.getData());
                BusDispatcher.post(busTag, true, cards);
            } else {
                BusDispatcher.post(busTag, false, response.getMessage());
            }
        }, "home-cards").start();
    }

    /**
     * 推荐页卡片（阻塞，在后台线程调用）；成功时 data 是卡片列表的 JSON 文本，message 是取其余卡片时要带上的 msg
     */
    public static ApiResponse requestRecommend(int part, String msg) {
        // A null msg is sent as an empty string, for example for the first part, which has no
        // earlier message.
        return new ApiRequest(CMD_HOME_RECOMMEND).addParam("part", part).addParam("msg", msg == null ? "" : msg).execute();
    }
}
