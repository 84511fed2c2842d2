/*
 * Lists goods through the shared list screen: the presenter fetches GoodsInfo pages with command
 * CMD_MARKET_GOODS, FleaMarketListAdapter draws them, and a tap opens the goods detail page with
 * this page's source info.
 */
package com.brivivia.android.ui.activity;

import com.brivivia.android.common.entity.GoodsInfo;
import com.brivivia.android.common.helper.JumpHelper;
import com.brivivia.android.ui.adapter.FleaMarketListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.base.list.ListPresenter;

/**
 * 角色交易: the role accounts on sale, page by page; a goods opens its detail page.
 */
public class FleaMarketActivity extends BaseListActivity<ListPresenter<GoodsInfo>, GoodsInfo> {

    /**
     * Passed to the ListPresenter as its command id.
     */
    public static final int CMD_MARKET_GOODS = 766;

    @Override
    public ListPresenter<GoodsInfo> createPresenter() {
        return new ListPresenter<>(this, GoodsInfo.class, CMD_MARKET_GOODS, true);
    }

    @Override
    public BaseRecyclerAdapter<GoodsInfo, ?> createAdapter() {
        return new FleaMarketListAdapter();
    }

    @Override
    public void initView() {
        super.initView();
        setPageTitle("角色交易");
    }

    @Override
    public void onItemClick(int position, GoodsInfo item) {
        // Taps with no item are ignored.
        if (item != null) {
            JumpHelper.startGoodsDetail(item.getGoodsId(), getSourceInfo());
        }
    }
}
