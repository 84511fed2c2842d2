/*
 * Turns app events into named analytics events with string parameters: every path ends in send,
 * which logs the event and passes its parameter map to the analytics SDK. Positional arguments
 * become keys p0, p1 and so on, with values from describe. Timed reports pair a start call with an
 * end call through shared static state. Keyed exposures use the startTimes map. The detail page,
 * the current page and the goods page each use a single timestamp field, cleared once its duration
 * is sent.
 */
package tracking;

import android.text.TextUtils;

import com.brivivia.sdk.common.entity.AppInfo;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import app.config.AppContext;
import log.Logger;

/**
 * The app's one analytics facade: every event is logged and handed on to the analytics sink.
 * track(event, args...) is the plain event; trackStart/trackEnd time an exposure by key; the named
 * methods below are the page- and bean-specific reports, each sent as a track() of its own name.
 */
public class ActionTracker {

    private static final String TAG = "ActionTracker";

    /**
     * Start times by key; a second trackStart for the same key overwrites the first.
     */
    private static final Map<String, Long> startTimes = new HashMap<>();
    /**
     * Events already sent by sendOnce; kept only in memory, so it starts empty in each process.
     */
    private static final Set<String> sentOnce = new HashSet<>();
    private static final Gson gson = new Gson();

    /**
     * One slot per page kind, 0 when no timing is running; a second start call overwrites the
     * first.
     */
    private static long detailResumeTime;
    private static long pageCreateTime;
    /**
     * Fallback AppInfo for onPageDestroy when it is called with null.
     */
    private static AppInfo pageAppInfo;
    private static long goodsEnterTime;

    public static void track(String event, Object... args) {
        // Insertion order keeps the keys in argument order. Example: track("reportStop", info,
        // "duration", 1500L) gives {p0=appId:appName, p1=duration, p2=1500}.
        Map<String, String> params = new LinkedHashMap<>();
        // A call with no extra arguments passes an empty array; null arrives only from an explicit
        // null array.
        if (args != null) {
            for (int i = 0; i < args.length; i++) {
                params.put("p" + i, describe(args[i]));
            }
        }
        send(event, params);
    }

    public static void track(String event, Map<String, String> params) {
        // The caller's map is copied, so later changes to it do not alter what is sent; null
        // becomes an empty map.
        send(event, params == null ? new LinkedHashMap<String, String>() : new LinkedHashMap<>(params));
    }

    /**
     * Sends the event the first time it is asked for in this process only.
     */
    public static void sendOnce(String event) {
        synchronized (sentOnce) {
            // add returns false for an event already in the set, and check and insert share one
            // lock, so two threads cannot both send it.
            if (!sentOnce.add(event)) {
                return;
            }
        }
        track(event);
    }

    public static void trackStart(String key) {
        synchronized (startTimes) {
            startTimes.put(key, System.currentTimeMillis());
        }
        Logger.d(TAG, "start " + key);
    }

    /**
     * Sends the key with the milliseconds since its trackStart; nothing when it was not started.
     */
    public static void trackEnd(String key) {
        Long start;
        synchronized (startTimes) {
            // remove rather than get, so a second trackEnd for the same key sends nothing until
            // trackStart runs again.
            start = startTimes.remove(key);
        }
        if (start != null) {
            // Sent with the key itself as the event name, p0=duration and p1 the elapsed
            // milliseconds.
            track(key, "duration", System.currentTimeMillis() - start);
        }
    }

    public static void onAppExit() {
        track("onAppExit");
        flush();
    }

    public static void flush() {
        Logger.d(TAG, "flush");
    }

    public static void onLogout() {
        track("onLogout");
    }

    // ---- game detail page ----

    public static void reportDetailShow(AppInfo appInfo, String pageSource) {
        track("reportDetailShow", appInfo, pageSource);
    }

    public static void reportResume() {
        detailResumeTime = System.currentTimeMillis();
    }

    public static void reportStop(AppInfo appInfo) {
        // Only a reportResume since the last report produces an event; resetting to 0 keeps a
        // repeated stop from sending again.
        if (detailResumeTime > 0) {
            track("reportStop", appInfo, "duration", System.currentTimeMillis() - detailResumeTime);
            detailResumeTime = 0;
        }
    }

    public static void reportFloatClick(AppInfo appInfo, Object floatInfo) {
        track("reportFloatClick", appInfo, floatInfo);
    }

    public static void onPageCreate() {
        pageCreateTime = System.currentTimeMillis();
    }

    public static void setAppInfo(AppInfo appInfo) {
        pageAppInfo = appInfo;
    }

    public static void onPageDestroy(AppInfo appInfo) {
        // Unlike reportStop this always sends; the duration is 0 when onPageCreate was not called
        // since the last destroy.
        track("onPageDestroy", appInfo != null ? appInfo : pageAppInfo, "duration",
                pageCreateTime > 0 ? System.currentTimeMillis() - pageCreateTime : 0);
        // Both slots are cleared so the next page starts without this page's time or AppInfo.
        pageCreateTime = 0;
        pageAppInfo = null;
    }

    // ---- lists, tabs and entrances ----

    public static void trackRankClassSelected(Object pageId, String title, int position) {
        track("trackRankClassSelected", pageId, title, position);
    }

    public static void trackRankGameClick(Object pageId, String title, int position) {
        track("trackRankGameClick", pageId, title, position);
    }

    public static void logClassClick(String label, int position, String className) {
        track("logClassClick", label, position, className);
    }

    public static void logFilterClick(Object first, Object second) {
        track("logFilterClick", first, second);
    }

    public static void reportShow(Object pageSource, Object sourceInfo) {
        track("reportShow", pageSource, sourceInfo);
    }

    public static void reportClick(Object pageSource, Object sourceInfo) {
        track("reportClick", pageSource, sourceInfo);
    }

    public static void onEntranceShow(Object pageSource, Object sourceParam) {
        track("onEntranceShow", pageSource, sourceParam);
    }

    public static void onEntranceClick(Object pageSource, Object sourceParam) {
        track("onEntranceClick", pageSource, sourceParam);
    }

    // ---- gifts, VIP and the super card ----

    public static void trackGiftReceived(Object pageSource, Object recordId, String module, boolean success,
                                         Object giftInfo, AppInfo appInfo) {
        track("trackGiftReceived", pageSource, recordId, module, success, giftInfo, appInfo);
    }

    public static void trackGiftButtonClick(Object pageSource, Object recordId, String module, String button,
                                            Object giftInfo, AppInfo appInfo) {
        track("trackGiftButtonClick", pageSource, recordId, module, button, giftInfo, appInfo);
    }

    public static void onVipPurchased(Object vipOption) {
        track("onVipPurchased", vipOption);
    }

    public static void trackSuperCardShow(Object pageSource) {
        track("trackSuperCardShow", pageSource);
    }

    public static void trackSuperCardPay(Object pageSource, Object cardItem) {
        track("trackSuperCardPay", pageSource, cardItem);
    }

    public static void reportNormalTab(Object pageSource, Object sourceDetail) {
        track("reportNormalTab", pageSource, sourceDetail);
    }

    public static void reportSuperTab(Object pageSource, Object sourceDetail) {
        track("reportSuperTab", pageSource, sourceDetail);
    }

    public static void reportEquityClick(Object pageSource, Object sourceDetail, boolean superTab) {
        track("reportEquityClick", pageSource, sourceDetail, superTab);
    }

    public static void reportOpenClick(Object pageSource, Object sourceDetail) {
        track("reportOpenClick", pageSource, sourceDetail);
    }

    public static void reportStay() {
        track("reportStay");
    }

    public static void reportGoodsEnter() {
        goodsEnterTime = System.currentTimeMillis();
    }

    public static void reportGoodsExit(String goodsId) {
        // Same pairing as reportStop, with reportGoodsEnter as the start.
        if (goodsEnterTime > 0) {
            track("reportGoodsExit", goodsId, "duration", System.currentTimeMillis() - goodsEnterTime);
            goodsEnterTime = 0;
        }
    }

    /**
     * null becomes "", text, numbers and booleans their toString, an AppInfo "appId:appName", and
     * any other object its Gson JSON, or its simple class name when serialising throws.
     */
    private static String describe(Object value) {
        if (value == null) {
            return "";
        }
        if (value instanceof CharSequence || value instanceof Number || value instanceof Boolean) {
            return value.toString();
        }
        if (value instanceof AppInfo) {
            AppInfo appInfo = (AppInfo) value;
            return appInfo.getAppId() + ":" + appInfo.getAppName();
        }
        try {
            return gson.toJson(value);
        } catch (Exception e) {
            return value.getClass().getSimpleName();
        }
    }

    private static void send(String event, Map<String, String> params) {
        // A null or empty event name is dropped before logging.
        if (TextUtils.isEmpty(event)) {
            return;
        }
        Logger.d(TAG, event + " " + params);
        MobclickAgent.onEvent(AppContext.getContext(), event, params);
    }
}
