/*
 * Shows a list of AppInfo rows with two sort tabs above it. Tapping a tab first restyles both tabs
 * through applyTabStyle, then reloadOrder sets the order type on the OrderPresenter and refreshes
 * it. The view binding is created in createContentView and then used by initView and
 * applyTabStyle, so styling works only once that binding exists. Tapping a row opens the app
 * detail page, and a nested EmptyViewAdapter supplies the empty and end-of-list texts.
 */
package com.brivivia.android.ui2.home;

import android.view.View;

import androidx.annotation.Nullable;

import com.brivivia.android.R;
import com.brivivia.android.common.base.BaseAppGameListFragment;
import com.brivivia.android.common.helper.EmptyViewAdapter;
import com.brivivia.android.common.helper.JumpHelper;
import com.brivivia.android.databinding.AppFragmentOrderNewuiListBinding;
import com.brivivia.android.ui2.home.adapter.HomeNewGameListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.ListContract;
import com.brivivia.sdk.common.entity.AppInfo;

import app.config.AppContext;

import presenter.OrderPresenter;

/**
 * Implements OrderPresenter.OrderView so the presenter built in createPresenter can report results
 * back to this fragment.
 */
public class HomeNewGameOrderNewUiTabFragment extends BaseAppGameListFragment<OrderPresenter, AppInfo>
        implements OrderPresenter.OrderView {


    /**
     * Assigned in createContentView and null until then; applyTabStyle and initView use it without
     * a null check.
     */
    public AppFragmentOrderNewuiListBinding binding;
    /**
     * Holds the adapter built in createAdapter; the base class receives the same instance as that
     * method's return value.
     */
    public HomeNewGameListAdapter adapter;

    /**
     * Keep the no-arg constructor: Android recreates fragments through it, and that path does not
     * go through initArgs.
     */
    public HomeNewGameOrderNewUiTabFragment() {
    }

    /**
     * Used by newInstance; stores stateKey and pageFlag through initArgs.
     */
    public HomeNewGameOrderNewUiTabFragment(String stateKey, String pageFlag) {
        initArgs(stateKey, pageFlag);
    }

    public static HomeNewGameOrderNewUiTabFragment newInstance(String stateKey, String pageFlag) {
        return new HomeNewGameOrderNewUiTabFragment(stateKey, pageFlag);
    }

    // 用户切换 排序选项卡（1 选中 sortOrderNumText，2 选中 sortOnlineTimeText）
    public final void applyTabStyle(int appOrderType) {
        // Only 1 and 2 change anything; any other value leaves both tabs as they were. Each branch
        // sets both tabs, so exactly one is selected and shown in the theme colour while the other
        // is grey.
        if (appOrderType == 2) {
            binding.tvSortOrderNum.setSelected(false);
            binding.tvSortOnlineTime.setSelected(true);
            binding.tvSortOrderNum.setTextColor(AppContext.getContext().getResources().getColor(R.color.ppx_gray_727272));
            binding.tvSortOnlineTime.setTextColor(AppContext.getContext().getResources().getColor(R.color.app_theme_controls_color));
        } else if (appOrderType == 1) {
            binding.tvSortOrderNum.setSelected(true);
            binding.tvSortOnlineTime.setSelected(false);
            binding.tvSortOrderNum.setTextColor(AppContext.getContext().getResources().getColor(R.color.app_theme_controls_color));
            binding.tvSortOnlineTime.setTextColor(AppContext.getContext().getResources().getColor(R.color.ppx_gray_727272));
        }
    }



    /**
     * The order type is set before refresh so the reload uses the new order. When presenter is
     * null the call is dropped, and only the tab style has changed.
     */
    public final void reloadOrder(int appOrderType) {
        if (presenter != null) {
            presenter.setOrderType(appOrderType);
            presenter.refresh();
        }
    }

    @Override
    public void onItemClick(int position, AppInfo data) {
        // Null rows are ignored instead of opening a detail page with no id.
        if (data == null) {
            return;
        }
        JumpHelper.openAppDetail(data.getAppId(), data.getAppName(), getPageSource());
    }

    @Override
    public View createContentView() {
        // applyTabStyle reads binding, so it must not run before this assignment.
        binding = AppFragmentOrderNewuiListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter createAdapter() {
        adapter = new HomeNewGameListAdapter(recyclerView, true,false
                ,false,true,false,
                new int[]{1,2}
                );
        // Reserve mode is switched on before the adapter is handed to the base class.
        adapter.setReserveMode(true);
        return adapter;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        if (recyclerView != null) {
            // Opaque white in ARGB, applied only when the base initView has provided a
            // RecyclerView.
            recyclerView.setBackgroundColor(0xffffffff);
        }
        // Shows tab 1 as selected at start. This sets only the look and does not call reloadOrder,
        // so the presenter keeps whatever order type it starts with.
        applyTabStyle(1);
        binding.tvSortOrderNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Style first, then reload. For example, tapping this tab runs applyTabStyle(1)
                // and then reloadOrder(1), so the tab changes even when presenter is null.
                applyTabStyle(1);
                reloadOrder(1);
            }
        });
        binding.tvSortOnlineTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyTabStyle(2);
                reloadOrder(2);
            }
        });
    }

    @Override
    public OrderPresenter createPresenter() {
        return new OrderPresenter(this);
    }

    @Override
    public ListContract.ListAdapterHelper createListHelper() {
        return new NewGameOrderNewUiListHelper(this);
    }

    public static class NewGameOrderNewUiListHelper extends EmptyViewAdapter<AppInfo> {

        public NewGameOrderNewUiListHelper(HomeNewGameOrderNewUiTabFragment fragment) {
            // Passes the fragment's current recyclerView and refreshLayout to EmptyViewAdapter, so
            // the helper receives whatever they hold when createListHelper runs.
            super(fragment.recyclerView, fragment.refreshLayout);
            setNoMoreText("没有更多内容");
            setEmptyText("暂无游戏");
        }
    }



}
