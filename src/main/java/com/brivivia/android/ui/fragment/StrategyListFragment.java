/*
 * Lists guides by title and short description. A tapped guide opens an explain page that shows its
 * HTML under its title. MockStrategyListFragment reuses this class and changes only the arguments
 * it sets.
 */
package com.brivivia.android.ui.fragment;

import com.brivivia.android.common.base.BaseAppListFragment;
import com.brivivia.android.common.entity.StrategyInfo;
import com.brivivia.android.common.helper.JumpHelper;
import com.brivivia.android.ui.adapter.TextListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.ListPresenter;

/**
 * 游戏攻略: the guides from the server; one opens as a page of its text.
 */
public class StrategyListFragment extends BaseAppListFragment<ListPresenter<StrategyInfo>, StrategyInfo> {

    /**
     * Command id the presenter requests the guide list with.
     */
    public static final int CMD_STRATEGIES = 12041;

    public static StrategyListFragment newInstance() {
        return new StrategyListFragment();
    }

    @Override
    public ListPresenter<StrategyInfo> createPresenter() {
        return new ListPresenter<>(this, StrategyInfo.class, CMD_STRATEGIES, true);
    }

    @Override
    public BaseRecyclerAdapter<StrategyInfo, ?> createAdapter() {
        return new TextListAdapter<StrategyInfo>() {
            @Override
            public String getTitle(StrategyInfo item) {
                return item.getTitle();
            }

            @Override
            public String getText(StrategyInfo item) {
                return item.getSimpleDesc();
            }
        };
    }

    @Override
    public void onItemClick(int position, StrategyInfo item) {
        if (item != null) {
            // Only the title, the HTML and the page source come from the guide; every other
            // argument is the same for every guide.
            JumpHelper.showExplainPage(item.getTitle(), item.getHtml(), true, "", "", null, false, getPageSource());
        }
    }
}
