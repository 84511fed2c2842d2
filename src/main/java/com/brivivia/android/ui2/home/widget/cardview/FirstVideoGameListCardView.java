/*
 * Shows a list of AppInfo entries in a RecyclerView card. createContentView inflates the layout,
 * and createAdapter then builds a FirstVideoGameListAdapter on that layout's recyclerView, so the
 * layout must be inflated first. The badge and tag-layout flags are read from FeatureSwitch once,
 * when the adapter is built. A click goes to the base handler and then opens the app detail page,
 * and setScrollActive forwards to the adapter's scroll start and stop.
 */
package com.brivivia.android.ui2.home.widget.cardview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.common.helper.FeatureSwitch;
import com.brivivia.android.common.helper.JumpHelper;
import com.brivivia.android.databinding.AppCardviewFirstVideoGameListBinding;
import com.brivivia.android.ui2.home.adapter.FirstVideoGameListAdapter;
import com.brivivia.android.ui2.home.bean.CardBean;
import com.brivivia.android.ui2.home.widget.cardview.base.BaseListCardView;
import com.brivivia.sdk.common.entity.AppInfo;

import java.util.List;

public class FirstVideoGameListCardView extends BaseListCardView<AppInfo, FirstVideoGameListAdapter> {

    public AppCardviewFirstVideoGameListBinding binding;
    public FirstVideoGameListAdapter adapter;

    public FirstVideoGameListCardView(Context context) {
        super(context);
    }

    public FirstVideoGameListCardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FirstVideoGameListCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View createContentView(Context context) {
        binding = AppCardviewFirstVideoGameListBinding.inflate(LayoutInflater.from(context));
        return binding.getRoot();
    }

    @Override
    public boolean isNestedScrollable() {
        return true;
    }

    @Override
    public FirstVideoGameListAdapter createAdapter() {
        // Reads binding.recyclerView, so createContentView must already have run. The adapter is
        // kept in a field so setScrollActive can reach it later.
        adapter = new FirstVideoGameListAdapter(binding.recyclerView);
        adapter.setShowBadge(FeatureSwitch.shouldShowBadge());
        adapter.setUseTagLayout(FeatureSwitch.shouldUseTagLayout());
        return adapter;
    }

    @Override
    public void bindData(CardBean<List<AppInfo>> data) {
        // A null card is dropped here, so the base bindData never receives null.
        if (data == null) {
            return;
        }
        super.bindData(data);
    }

    @Override
    public void onItemClick(int position, AppInfo data) {
        // The base handler runs before the null check, so it is also called for a null item. Only
        // the detail jump is skipped in that case, because it needs the id and name.
        super.handleItemClick(position, data);
        if (data == null) {
            return;
        }
        JumpHelper.openAppDetail(data.getAppId(), data.getAppName(), getPageNamePath());
    }

    @Override
    public void setAutoScroll(boolean autoScroll) {

    }

    @Override
    public void setScrollActive(boolean active) {
        // The field stays null until createAdapter runs, and calls made before that do nothing.
        if (adapter != null) {
            if (active) {
                adapter.startScroll();
            } else {
                adapter.stopScroll();
            }
        }
    }

    @Override
    public boolean isSwipeEnabled() {
        return true;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return binding.recyclerView;
    }
}
