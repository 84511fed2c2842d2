/*
 * Shows a paged list of new games through the base list activity. createPresenter and
 * createAdapter supply the ListPresenter and the adapter, and onCreate sets the title and asks the
 * presenter for the first page. Tapping a game opens its detail page with this screen as the
 * source.
 */
package com.brivivia.android.ui2.home;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.brivivia.android.common.base.BaseAppListActivity;
import com.brivivia.android.common.helper.JumpHelper;
import com.brivivia.android.ui2.home.adapter.HomeNewGameListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.ListPresenter;
import com.brivivia.sdk.common.entity.AppInfo;

/**
 * 新游日历：按上线日期分组的新游列表（首页新游日历卡片的“更多”）
 */
public class CalendarGameListActivity extends BaseAppListActivity<ListPresenter<AppInfo>, AppInfo> {

    /**
     * 新游列表，按上线时间排序；分页
     */
    public static final int CMD_NEW_GAMES = 10103;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("新游日历");
        // The refresh runs only when the base class has created a presenter.
        if (presenter != null) {
            presenter.refresh();
        }
    }

    @Override
    public ListPresenter<AppInfo> createPresenter() {
        return new ListPresenter<>(this, AppInfo.class, CMD_NEW_GAMES, true);
    }

    @Override
    public BaseRecyclerAdapter<AppInfo, ?> createAdapter() {
        return new HomeNewGameListAdapter(recyclerView, true, false, false, false, true, new int[]{1, 2});
    }

    @Override
    public void onItemClick(int position, AppInfo item) {
        // A null item is ignored on tap.
        if (item != null) {
            JumpHelper.openAppDetail(item.getAppId(), item.getAppName(), getSourceInfo());
        }
    }
}
