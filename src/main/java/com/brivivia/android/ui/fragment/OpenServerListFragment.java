/*
 * Lists games with each row showing the game name and its server open time, and opens a tapped
 * game's detail page. BaseAppListFragment builds the list from the presenter, created with
 * CMD_OPEN_SERVERS, and from the adapter below. refreshData lets a host reload the list through
 * listHelper once it exists.
 */
package com.brivivia.android.ui.fragment;

import com.brivivia.android.common.base.BaseAppListFragment;
import com.brivivia.android.common.helper.JumpHelper;
import com.brivivia.android.ui.adapter.TextListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.ListPresenter;
import com.brivivia.sdk.common.entity.AppInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 开服表: the games by the time their servers open, newest first; one opens its detail page.
 */
public class OpenServerListFragment extends BaseAppListFragment<ListPresenter<AppInfo>, AppInfo> {

    /**
     * Command id the presenter is created with for this list.
     */
    public static final int CMD_OPEN_SERVERS = 10103;

    public static OpenServerListFragment newInstance() {
        OpenServerListFragment fragment = new OpenServerListFragment();
        fragment.initArgs("开服表", "主界面");
        return fragment;
    }

    @Override
    public ListPresenter<AppInfo> createPresenter() {
        return new ListPresenter<>(this, AppInfo.class, CMD_OPEN_SERVERS, true);
    }

    @Override
    public BaseRecyclerAdapter<AppInfo, ?> createAdapter() {
        return new TextListAdapter<AppInfo>() {
            @Override
            public String getTitle(AppInfo item) {
                return item.getAppName();
            }

            @Override
            public String getText(AppInfo item) {
                // The millisecond timestamp is formatted in the device's default time zone with
                // month and day markers. A game opening at 14:30 on 5 March shows as 03月05日 14:30
                // followed by 开服.
                return new SimpleDateFormat("MM月dd日 HH:mm", Locale.CHINA).format(new Date(item.getOpenTimeMillis())) + " 开服";
            }
        };
    }

    @Override
    public void onItemClick(int position, AppInfo item) {
        if (item != null) {
            // Id, name and this fragment's source info go to the detail page together.
            JumpHelper.openAppDetail(item.getAppId(), item.getAppName(), getSourceInfo());
        }
    }

    /**
     * Ignored if listHelper has not been created yet, so a host may call it at any time.
     */
    public void refreshData() {
        if (listHelper != null) {
            listHelper.refresh();
        }
    }
}
