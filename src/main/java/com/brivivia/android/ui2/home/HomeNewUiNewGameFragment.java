/*
 * Shows a paged list of apps in a tab and opens an app's detail screen when an item is clicked.
 * The presenter fetches AppInfo pages and the adapter renders them. The nested NewGameDataSource,
 * built in createListHelper, reaches the fragment's recyclerView and refreshLayout through the
 * static accessors so it can show the empty and no-more footers.
 */
package com.brivivia.android.ui2.home;

import android.util.ArrayMap;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.common.base.BaseAppGameListFragment;
import com.brivivia.android.common.helper.EmptyViewAdapter;
import com.brivivia.android.common.helper.FeatureSwitch;
import com.brivivia.android.common.helper.JumpHelper;
import com.brivivia.android.ui2.home.adapter.HomeNewGameListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.ListContract;
import com.brivivia.sdk.common.entity.AppInfo;

import com.brivivia.sdk.common.base.list.ListPresenter;

/**
 * 新游上架 Tab
 */
public class HomeNewUiNewGameFragment extends BaseAppGameListFragment<ListPresenter<AppInfo>, AppInfo> {

    public HomeNewGameListAdapter newGameAdapter;

    public HomeNewUiNewGameFragment() {
    }

    @Override
    public ListPresenter<AppInfo> createPresenter() {
        // The presenter is handed an empty params map before it is returned, so no extra request
        // parameters are set here.
        ListPresenter<AppInfo> model = new ListPresenter<>(this, AppInfo.class, 10103, false);
        model.setParams(new ArrayMap<>());
        return model;
    }

    @Override
    public void onItemClick(int position, AppInfo item) {
        // A null item is ignored rather than opening a detail page with no app id.
        if (item == null) {
            return;
        }
        JumpHelper.openAppDetail(item.getAppId(), item.getAppName(), getPageName());
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter createAdapter() {
        // The adapter is kept in a public field so it can be reached after creation. The two style
        // flags are read from FeatureSwitch once here, so a later switch change applies only to a
        // newly created adapter.
        newGameAdapter = new HomeNewGameListAdapter(recyclerView, true, false, false, false, true, new int[]{1, 2, 5});
        newGameAdapter.setOrderFlag(FeatureSwitch.isGroupStyleEnabled());
        newGameAdapter.setAltMode(FeatureSwitch.isAltStyleEnabled());
        return newGameAdapter;
    }

    @Override
    public void initView(View rootView) {
        // The base setup runs first. recyclerView is still null-checked before it gets a white
        // background.
        super.initView(rootView);
        if (recyclerView != null) {
            recyclerView.setBackgroundColor(0xFFFFFFFF);
        }
    }

    public HomeNewUiNewGameFragment(String title, String subTitle) {
        // Title and subtitle are stored through initArgs; newInstance is the usual way to reach
        // this constructor.
        initArgs(title, subTitle);
    }

    public static RecyclerView getRecyclerView(HomeNewUiNewGameFragment fragment) {
        return fragment.recyclerView;
    }

    public static ListContract.ListRefreshLayout getListHolder(HomeNewUiNewGameFragment fragment) {
        return fragment.refreshLayout;
    }

    public static HomeNewUiNewGameFragment newInstance(String title, String subTitle) {
        return new HomeNewUiNewGameFragment(title, subTitle);
    }

    @Override
    public ListContract.ListAdapterHelper createListHelper() {
        return new NewGameDataSource(this);
    }

    public static class NewGameDataSource extends EmptyViewAdapter<AppInfo> {

        public NewGameDataSource(HomeNewUiNewGameFragment fragment) {
            // A static nested class has no outer instance, so the fragment's list view and refresh
            // layout are passed in through the static getters.
            super(HomeNewUiNewGameFragment.getRecyclerView(fragment), HomeNewUiNewGameFragment.getListHolder(fragment));
            setNoMoreText("没有更多内容");
            setEmptyText("暂无游戏");
        }
    }
}
