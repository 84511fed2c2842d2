/*
 * Lists the games returned by command 732 in a grid and opens a game's detail page on tap. The
 * presenter fetches AppInfo items and the base list activity feeds them to a
 * WelfareCenterGift648Adapter. initView sets a grid whose column count is that adapter's
 * CELLS_PER_WIDTH.
 */
package com.brivivia.android.ui2.welfare;

import androidx.recyclerview.widget.GridLayoutManager;

import com.brivivia.android.common.helper.JumpHelper;
import com.brivivia.android.ui2.welfare.adapter.WelfareCenterGift648Adapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.base.list.ListPresenter;
import com.brivivia.sdk.common.entity.AppInfo;

/**
 * 爽玩648: the games with a 648 gift, four to a row; a game opens its detail page.
 */
public class Gift648ListActivity extends BaseListActivity<ListPresenter<AppInfo>, AppInfo> {

    public static final int CMD_GIFT_648_GAMES = 732;

    @Override
    public ListPresenter<AppInfo> createPresenter() {
        return new ListPresenter<>(this, AppInfo.class, CMD_GIFT_648_GAMES, true);
    }

    @Override
    public BaseRecyclerAdapter<AppInfo, ?> createAdapter() {
        return new WelfareCenterGift648Adapter();
    }

    @Override
    public void initView() {
        super.initView();
        setPageTitle("爽玩648");
        // Using the adapter's constant keeps the grid's column count equal to the number of cells
        // the adapter fits into one width.
        recyclerView.setLayoutManager(new GridLayoutManager(this, WelfareCenterGift648Adapter.CELLS_PER_WIDTH));
    }

    @Override
    public void onItemClick(int position, AppInfo item) {
        // Null items are ignored. getSourceInfo hands this page, appended to its own source, on to
        // the detail page.
        if (item != null) {
            JumpHelper.openAppDetail(item.getAppId(), item.getAppName(), getSourceInfo());
        }
    }
}
