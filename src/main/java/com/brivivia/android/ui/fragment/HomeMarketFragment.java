package com.brivivia.android.ui.fragment;

import com.brivivia.android.common.base.BaseAppListFragment;
import com.brivivia.android.common.helper.JumpHelper;
import com.brivivia.android.ui.activity.FleaMarketActivity;
import com.brivivia.android.ui.adapter.FleaMarketListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.ListPresenter;
import com.brivivia.android.common.entity.GoodsInfo;

/**
 * The trade market tab of the shield-mode home screen: the role accounts on sale; one opens its
 * detail page.
 */
public class HomeMarketFragment extends BaseAppListFragment<ListPresenter<GoodsInfo>, GoodsInfo> {

    public static HomeMarketFragment newInstance() {
        HomeMarketFragment fragment = new HomeMarketFragment();
        fragment.initArgs("交易", "首页");
        return fragment;
    }

    @Override
    public ListPresenter<GoodsInfo> createPresenter() {
        return new ListPresenter<>(this, GoodsInfo.class, FleaMarketActivity.CMD_MARKET_GOODS, true);
    }

    @Override
    public BaseRecyclerAdapter<GoodsInfo, ?> createAdapter() {
        return new FleaMarketListAdapter();
    }

    @Override
    public void onItemClick(int position, GoodsInfo item) {
        if (item != null) {
            JumpHelper.startGoodsDetail(item.getGoodsId(), getSourceInfo());
        }
    }

    /**
     * A second tap on the tab: back to the top of the list.
     */
    public void startScrollHelper() {
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
    }
}
