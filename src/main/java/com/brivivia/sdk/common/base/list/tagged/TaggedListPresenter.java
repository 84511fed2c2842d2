/*
 * Pages reach this presenter as bus calls, not as return values. load marks it busy and has the
 * subclass's loadTaskPage start a fetch, and the loader posts the answer under viewTag. onBusCall
 * then routes that call to onPage, which records page and hasMore and hands the page to the view.
 * The constructor registers with BusDispatcher, and also registers a broadcast receiver when
 * collectReceiveActions names actions; release removes both.
 */
package com.brivivia.sdk.common.base.list.tagged;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.brivivia.sdk.common.entity.PageResult;

import java.util.ArrayList;

import bus.BusDispatcher;
import busresult.BusArgsParser;
import busresult.ParsedResult;
import mvp.BasePresenter;
import protocol.TaskSubmitRequest;
import util.BroadcastHelper;

/**
 * A list whose pages a loader posts on the bus under this presenter's view tag (BusArgsParser
 * layout, data a PageResult), for a view of its own type. It also hears the task actions
 * (taskRewardAction, taskDoneAction) and the broadcasts collectReceiveActions names, until
 * release.
 */
public abstract class TaggedListPresenter<V extends TaggedListPresenter.BaseListView<T>, T> extends BasePresenter<V>
        implements BusDispatcher.BusCallback {

    public interface BaseListView<T> extends com.brivivia.sdk.common.base.list.ListPresenter.BaseListView<T> {
    }

    public static final String BUS_TASK_REWARD = "BUS_TASK_REWARD";

    /**
     * Built from the class name plus the hex identity hash, so two live instances of one subclass
     * normally listen on different tags and do not get each other's pages.
     */
    public final String viewTag = getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(this));

    /**
     * These initializers run before the constructor body, so the values here are the ones
     * registered. Assigning them later, even in a subclass constructor, does not change the
     * registration.
     */
    public String taskRewardAction = BUS_TASK_REWARD;

    public String taskDoneAction = TaskSubmitRequest.BUS_TASK_DONE;

    public String orderType = "";

    public int page;

    public boolean hasMore;

    public boolean loading;

    public final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (TaggedListPresenter.this.view != null) {
                TaggedListPresenter.this.onReceive(context, intent);
            }
        }
    };

    public TaggedListPresenter(V view) {
        super(view);
        BusDispatcher.register(this, viewTag, taskRewardAction, taskDoneAction);
        ArrayList<String> actions = new ArrayList<>();
        // Called from this constructor before a subclass's own field initializers run, so an
        // override must not rely on the subclass's instance fields.
        collectReceiveActions(actions);
        if (!actions.isEmpty()) {
            IntentFilter filter = new IntentFilter();
            for (String action : actions) {
                filter.addAction(action);
            }
            BroadcastHelper.register(receiver, filter);
        }
    }

    /**
     * Asks the loader for a page; its answer is posted under viewTag.
     */
    public abstract void loadTaskPage(String viewTag, int pageIndex, String orderType);

    public void refresh() {
        load(1);
    }

    public void loadMore() {
        if (!loading && hasMore) {
            load(page + 1);
        }
    }

    /**
     * No request token is kept, so whatever page arrives under viewTag is delivered. Whether it
     * counts as a first or a further page is decided by the page number inside the result, not by
     * pageIndex.
     */
    public final void load(int pageIndex) {
        loading = true;
        loadTaskPage(viewTag, pageIndex, orderType);
    }

    public void onLoadFailed(String message) {
        loading = false;
        if (view != null) {
            view.onLoadFailed(TextUtils.isEmpty(message) ? "加载失败，请稍后重试" : message);
        }
    }

    public void onReceive(Context context, Intent intent) {
    }

    public void collectReceiveActions(ArrayList<String> receiveActions) {
    }

    @Override
    public void onBusCall(String action, Object... args) {
        // The task-reward and task-done actions also arrive here and are ignored unless a subclass
        // overrides this.
        if (viewTag.equals(action)) {
            onPage(args);
        }
    }

    @SuppressWarnings("unchecked")
    public final void onPage(Object... args) {
        ParsedResult result = BusArgsParser.parse(args);
        if (!result.isSuccess() || !(result.getData() instanceof PageResult)) {
            onLoadFailed(result.getMessage());
            return;
        }
        PageResult<T> pageResult = (PageResult<T>) result.getData();
        loading = false;
        // Taken from the result and clamped, so a missing or zero page counts as page 1 and goes
        // to onLoadSuccess, while page 3 goes to onLoadMoreSuccess.
        page = Math.max(1, pageResult.getPage());
        hasMore = pageResult.hasMore();
        if (view == null) {
            return;
        }
        if (page <= 1) {
            view.onLoadSuccess(pageResult, hasMore);
        } else {
            view.onLoadMoreSuccess(pageResult, hasMore);
        }
    }

    @Override
    public void release() {
        super.release();
        BusDispatcher.unregister(this);
        BroadcastHelper.unregister(receiver);
    }
}
