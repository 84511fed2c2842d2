/*
 * Shows a server-loaded list of GameActivityInfo rows and opens a tapped activity's URL.
 * BaseAppListFragment builds the list from createPresenter and createAdapter. The presenter is
 * created with this fragment, the item class and CMD_ACTIVITIES, and the adapter draws each item
 * it is given as a title with a fixed subtitle.
 */
package com.brivivia.android.ui.fragment;

import com.brivivia.android.common.base.BaseAppListFragment;
import com.brivivia.android.common.helper.JumpHelper;
import com.brivivia.android.ui.adapter.TextListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.ListPresenter;
import com.brivivia.sdk.common.entity.GameActivityInfo;

/**
 * 优惠活动: the current activities from the server; one opens its page.
 */
public class ActivityListFragment extends BaseAppListFragment<ListPresenter<GameActivityInfo>, GameActivityInfo> {

    /**
     * Command id passed to the ListPresenter when the list is requested.
     */
    public static final int CMD_ACTIVITIES = 12040;

    public static ActivityListFragment newInstance() {
        return new ActivityListFragment();
    }

    @Override
    public ListPresenter<GameActivityInfo> createPresenter() {
        return new ListPresenter<>(this, GameActivityInfo.class, CMD_ACTIVITIES, true);
    }

    @Override
    public BaseRecyclerAdapter<GameActivityInfo, ?> createAdapter() {
        return new TextListAdapter<GameActivityInfo>() {
            @Override
            public String getTitle(GameActivityInfo item) {
                return item.getTitle();
            }

            @Override
            public String getText(GameActivityInfo item) {
                // Every row shows the same fixed prompt, so only the title tells rows apart.
                return "查看活动详情";
            }
        };
    }

    @Override
    public void onItemClick(int position, GameActivityInfo item) {
        // A null item is skipped, so its URL is never read.
        if (item != null) {
            JumpHelper.openUrl(item.getUrl());
        }
    }
}
