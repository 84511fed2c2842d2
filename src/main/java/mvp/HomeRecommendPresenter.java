/*
 * Loads home-page recommendation cards on a worker thread and hands them to the view on the main
 * thread, storing the raw card JSON for fallback. The first page comes first. loadOtherPages then
 * fetches the rest and, if the first page loaded, stores both pages merged. requestData fetches
 * everything at once. A bus message saying whether the recommend page is current starts or stops
 * the card animations, and release unregisters from the bus before dropping the view.
 */
package mvp;

import android.os.Handler;
import android.os.Looper;

import com.brivivia.android.ui2.home.bean.CardBean;
import com.brivivia.android.ui2.home.loader.HomeCardViewFragmentDL;
import com.brivivia.sdk.common.utils.KeyValueStore;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import java.util.List;

import app.config.AppContext;
import bus.BusDispatcher;
import data.RecommendJsonParser;
import net.ApiResponse;

/**
 * 首页推荐：先取第一页卡片，显示后再取其余；下拉刷新和重试一次取全部。成功的 JSON 存下来，
 * 取不到或为空时由页面用它兜底。
 */
public class HomeRecommendPresenter extends BasePresenter<HomeRecommendPresenter.HomeRecommendView> implements BusDispatcher.BusCallback {

    /**
     * Store keys: one for the first page's JSON alone, one for the JSON of all cards, whether
     * merged or fetched in one go.
     */
    public static final String KEY_PART_ONE = "KEY_HOME_LOAD_HOME_RECOMMEND_PART_ONE_DATA";
    public static final String KEY_REFRESH_ALL = "KEY_HOME_LOAD_HOME_RECOMMEND_REFRESH_ALL_DATA";
    public static final String MSG_CURR_IS_RECOMMEND_PAGE = "MSG_CURR_IS_RECOMMEND_PAGE";

    public interface HomeRecommendView {
        void onLoadFirstPageSuccess(List<CardBean> list, String msg);

        void onLoadOtherPageSuccess(List<CardBean> list);

        void onLoadOtherPageFailed(boolean isLoadNearPageView);

        void onLoadAllSuccess(List<CardBean> list);

        void onRecommendDataEmpty();

        void onLoadFailed();

        void showVisibleCards();

        void showOrderCards();

        void startVerticalPicScroll();

        void startRankCardScroll();

        void startAllCardScroll();

        void stopAllCardScroll();

        void hideAllCards();
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Raw JSON array text of the first page, kept so the later pages can be appended to it.
     */
    private String firstPageJson;
    /**
     * Set only once a non-empty first page has arrived. It decides whether the other pages get
     * merged, and what onLoadOtherPageFailed is told.
     */
    private boolean firstPageLoaded;

    public HomeRecommendPresenter(HomeRecommendView view) {
        super(view);
        BusDispatcher.register(this, MSG_CURR_IS_RECOMMEND_PAGE);
    }

    public void loadFirstPage() {
        request(HomeCardViewFragmentDL.PART_FIRST, "", (response, cards) -> {
            // A failed request (cards null) and an empty list are both shown as no data.
            if (cards == null || cards.isEmpty()) {
                view.onRecommendDataEmpty();
                return;
            }
            firstPageLoaded = true;
            firstPageJson = (String) response.getData();
            store(KEY_PART_ONE, firstPageJson);
            view.onLoadFirstPageSuccess(cards, response.getMessage());
        });
    }

    public void loadOtherPages(String msg) {
        request(HomeCardViewFragmentDL.PART_OTHER, msg, (response, cards) -> {
            if (cards == null) {
                // The flag is true when no first page has loaded in this presenter.
                view.onLoadOtherPageFailed(!firstPageLoaded);
                return;
            }
            if (firstPageLoaded) {
                // Both arrays are joined in order. For example, 4 first-page cards plus 6 others
                // store a 10-card array under the refresh-all key.
                JsonArray all = JsonParser.parseString(firstPageJson).getAsJsonArray();
                all.addAll(JsonParser.parseString((String) response.getData()).getAsJsonArray());
                store(KEY_REFRESH_ALL, all.toString());
            }
            view.onLoadOtherPageSuccess(cards);
            startCards();
        });
    }

    /**
     * 一次取全部卡片（下拉刷新、重试）
     */
    public void requestData() {
        request(HomeCardViewFragmentDL.PART_ALL, "", (response, cards) -> {
            if (cards == null) {
                view.onLoadFailed();
            } else if (cards.isEmpty()) {
                view.onRecommendDataEmpty();
            } else {
                store(KEY_REFRESH_ALL, (String) response.getData());
                view.onLoadAllSuccess(cards);
                startCards();
            }
        });
    }

    private interface Result {
        /**
         * cards is null when the request failed
         */
        void onResult(ApiResponse response, List<CardBean> cards);
    }

    private void request(int part, String msg, Result result) {
        new Thread(() -> {
            ApiResponse response = HomeCardViewFragmentDL.requestRecommend(part, msg);
            // Parsing happens on the worker thread. cards is null only when the response is not a
            // success.
            List<CardBean> cards = response.isSuccess() ? RecommendJsonParser.parseCards((String) response.getData()) : null;
            mainHandler.post(() -> {
                // Results that arrive after release are dropped, so the Result callbacks can use
                // view without checking it.
                if (view != null) {
                    result.onResult(response, cards);
                }
            });
        }, "home-recommend").start();
    }

    private void startCards() {
        view.showVisibleCards();
        view.showOrderCards();
        view.startVerticalPicScroll();
        view.startRankCardScroll();
    }

    private static void store(String key, String json) {
        KeyValueStore.getInstance(AppContext.getContext()).putString(key, json);
    }

    @Override
    public void onBusCall(String tag, Object... args) {
        if (view == null || !MSG_CURR_IS_RECOMMEND_PAGE.equals(tag) || args.length == 0) {
            return;
        }
        // Only Boolean.TRUE resumes the cards. false, null or any other first argument hides them
        // and stops scrolling.
        if (Boolean.TRUE.equals(args[0])) {
            startCards();
            view.startAllCardScroll();
        } else {
            view.hideAllCards();
            view.stopAllCardScroll();
        }
    }

    @Override
    public void release() {
        BusDispatcher.unregister(this);
        super.release();
    }
}
