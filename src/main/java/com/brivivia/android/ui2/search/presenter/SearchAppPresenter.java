/*
 * Runs three server requests off the main thread through AsyncTaskHelper and sends each result to
 * the attached SearchAppView. Hot games and hot classes go straight to their show* method. A
 * search first shows loading, then reports the found list together with the fallback hot list.
 * Results that arrive after the view is detached are dropped, and so are search answers overtaken
 * by a newer search.
 */
package com.brivivia.android.ui2.search.presenter;

import com.brivivia.android.ui2.home.bean.HomeGameClassBean;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.helper.AsyncTaskHelper;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import api.ApiRequest;
import mvp.BasePresenter;
import net.ApiResponse;

/**
 * 游戏检索：热门游戏、热门分类和按关键词检索。Every request ends in one show* call, also when it
 * fails (with null), so the page can always close its loading dialog.
 */
public class SearchAppPresenter extends BasePresenter<SearchAppPresenter.SearchAppView> {

    /**
     * Command codes passed to ApiRequest, one for each kind of request.
     */
    public static final int CMD_HOT_GAMES = 10303;
    public static final int CMD_HOT_CLASSES = 10304;
    public static final int CMD_SEARCH = 10305;

    public interface SearchAppView {
        void showLoading();

        void showGameSuggestions(List<AppInfo> results);

        void showGameClassList(List<HomeGameClassBean> results);

        /**
         * results: the games found; hotGameList: games offered instead when none is found.
         */
        void showSearchResult(List<AppInfo> results, List<AppInfo> hotGameList);
    }

    /**
     * The server's answer to a search.
     */
    public static class SearchResult {
        @SerializedName("list")
        public List<AppInfo> list;
        @SerializedName("hotlist")
        public List<AppInfo> hotList;
    }

    /**
     * Counts searches, so only the answer to the latest keyword is shown.
     */
    public int searchCount;

    public SearchAppPresenter(SearchAppView view) {
        super(view);
    }

    @SuppressWarnings("unchecked")
    public void loadHotGames() {
        AsyncTaskHelper.execute(() -> new ApiRequest(CMD_HOT_GAMES).setDataClass(AppInfo.class).execute(), response -> {
            if (isViewAttached()) {
                // A failed response gives null, so the view must accept null as well as a list.
                getView().showGameSuggestions(response.isSuccess() ? (List<AppInfo>) response.getData() : null);
            }
        });
    }

    @SuppressWarnings("unchecked")
    public void loadGameClasses() {
        AsyncTaskHelper.execute(() -> new ApiRequest(CMD_HOT_CLASSES).setDataClass(HomeGameClassBean.class).execute(),
                response -> {
                    if (isViewAttached()) {
                        getView().showGameClassList(response.isSuccess() ? (List<HomeGameClassBean>) response.getData() : null);
                    }
                });
    }

    public void search(String keyword) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        // Each call takes the next token. For example, after searches 1 and 2, the answer to
        // search 1 is dropped, because searchCount is already 2 when it returns; only the answer
        // carrying token 2 is shown.
        final int token = ++searchCount;
        // The keyword is trimmed, and null is sent as an empty string.
        AsyncTaskHelper.execute(() -> new ApiRequest(CMD_SEARCH).addParam("keyword", keyword == null ? "" : keyword.trim())
                .setDataClass(SearchResult.class).execute(), response -> {
            if (!isViewAttached() || token != searchCount) {
                return;
            }
            // A failed response or missing data makes result null, and both lists then reach the
            // view as null.
            SearchResult result = response.isSuccess() ? (SearchResult) response.getData() : null;
            getView().showSearchResult(result == null ? null : result.list, result == null ? null : result.hotList);
        });
    }
}
