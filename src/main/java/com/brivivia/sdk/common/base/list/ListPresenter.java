package com.brivivia.sdk.common.base.list;

import android.os.Handler;
import android.os.Looper;

import com.brivivia.sdk.common.entity.PageResult;

import java.util.LinkedHashMap;
import java.util.Map;

import api.ApiRequest;
import mvp.BasePresenter;
import net.ApiResponse;

/**
 * Loads a list command page by page through ApiRequest, off the main thread, and hands each page
 * to its view on the main thread. When not paged, the first page is the whole list.
 */
public class ListPresenter<T> extends BasePresenter<ListPresenter.BaseListView<T>> {

    public static final int PAGE_SIZE = 20;

    /**
     * What a list page receives; hasMore tells whether a next page exists.
     */
    public interface BaseListView<T> {
        void onLoadSuccess(PageResult<T> result, boolean hasMore);

        void onLoadMoreSuccess(PageResult<T> result, boolean hasMore);

        void onLoadFailed(String message);
    }

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final Map<String, Object> params = new LinkedHashMap<>();

    public Class<T> dataClass;

    public int cmd;

    public boolean paged;

    public int page;

    public boolean hasMore;

    public boolean loading;

    public boolean requested;

    /**
     * Counts loads, so only the answer to the latest one is delivered.
     */
    public int loadCount;

    public ListPresenter(BaseListView<T> view) {
        super(view);
    }

    public ListPresenter(BaseListView<T> view, Class<T> dataClass, int cmd, boolean paged) {
        super(view);
        this.dataClass = dataClass;
        this.cmd = cmd;
        this.paged = paged;
    }

    public ListPresenter<T> putParam(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public void setParams(Map<String, Object> params) {
        this.params.clear();
        if (params != null) {
            this.params.putAll(params);
        }
    }

    /**
     * Loads the first page; an answer still on its way for an earlier request is dropped.
     */
    public void refresh() {
        load(1);
    }

    /**
     * Loads the next page, unless a load is running or the last page has arrived.
     */
    public void loadMore() {
        if (loading || !hasMore) {
            return;
        }
        load(page + 1);
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean hasRequested() {
        return requested;
    }

    public final void load(final int pageIndex) {
        loading = true;
        requested = true;
        final int token = ++loadCount;
        new Thread(() -> {
            ApiResponse response;
            try {
                response = requestPage(pageIndex);
            } catch (Exception e) {
                response = new ApiResponse(ApiResponse.CODE_NETWORK_ERROR, e.getMessage(), null);
            }
            final ApiResponse result = response;
            mainHandler.post(() -> {
                if (token == loadCount) {
                    deliver(pageIndex, result);
                }
            });
        }, "list-" + cmd).start();
    }

    /**
     * Runs on a worker thread: asks the server for one page of cmd with the params.
     */
    public ApiResponse requestPage(int pageIndex) {
        ApiRequest request = new ApiRequest(cmd);
        for (Map.Entry<String, Object> e : params.entrySet()) {
            request.addParam(e.getKey(), e.getValue());
        }
        return request.setPageParams(cmd, pageIndex, PAGE_SIZE, "").setDataClass(dataClass).execute();
    }

    @SuppressWarnings("unchecked")
    public final void deliver(int pageIndex, ApiResponse response) {
        loading = false;
        if (response == null || !response.isSuccess() || !(response.getData() instanceof PageResult)) {
            onLoadFailed(response == null ? null : response.getMessage());
            return;
        }
        PageResult<T> result = (PageResult<T>) response.getData();
        page = pageIndex;
        hasMore = paged && result.hasMore() && result.getList() != null && !result.getList().isEmpty();
        if (view == null) {
            return;
        }
        if (pageIndex <= 1) {
            view.onLoadSuccess(result, hasMore);
        } else {
            view.onLoadMoreSuccess(result, hasMore);
        }
    }

    public void onLoadFailed(String message) {
        loading = false;
        if (view != null) {
            view.onLoadFailed(message == null || message.isEmpty() ? "加载失败，请稍后重试" : message);
        }
    }
}
