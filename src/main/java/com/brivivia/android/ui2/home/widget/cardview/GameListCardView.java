/*
 * Displays AppInfo items in a RecyclerView card through an anonymous BaseGameInfoListAdapter that
 * inflates AppItemNewHomeGameListBinding rows and reports the new home style. The adapter is bound
 * to the recyclerView from the layout that createContentView inflates. bindData sets the adapter's
 * special-type flag from the card's display type before it hands the card to the base class. A
 * click goes to the base handler and then opens the app detail page.
 */
package com.brivivia.android.ui2.home.widget.cardview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brivivia.android.common.helper.FeatureSwitch;
import com.brivivia.android.common.helper.JumpHelper;
import com.brivivia.android.databinding.AppCardviewGameListBinding;
import com.brivivia.android.databinding.AppItemNewHomeGameListBinding;
import com.brivivia.android.ui2.home.adapter.BaseGameInfoListAdapter;
import com.brivivia.android.ui2.home.bean.CardBean;
import com.brivivia.android.ui2.home.widget.cardview.base.BaseListCardView;
import com.brivivia.sdk.common.entity.AppInfo;

import java.util.List;

/**
 * 游戏列表卡片
 */

public class GameListCardView extends BaseListCardView<AppInfo, BaseGameInfoListAdapter> {

    public AppCardviewGameListBinding binding;
    public BaseGameInfoListAdapter adapter;

    public GameListCardView(Context context) {
        super(context);
    }

    public GameListCardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GameListCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View createContentView(Context context) {
        binding = AppCardviewGameListBinding.inflate(LayoutInflater.from(context));
        return binding.getRoot();
    }

    @Override
    public boolean isNestedScrollable() {
        return true;
    }

    @Override
    public BaseGameInfoListAdapter createAdapter() {
        // The info array from getShowInfoList and the two FeatureSwitch flags are read only here,
        // so this adapter keeps the values that held when it was built. binding.recyclerView must
        // already exist at this point.
        adapter = new BaseGameInfoListAdapter(true, binding.recyclerView, false,
                false, getShowInfoList()) {
            @Override
            public AppItemNewHomeGameListBinding createItemBinding(@NonNull ViewGroup parent, int viewType, ViewBinding bindingVb) {
                return AppItemNewHomeGameListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            }

            @Override
            public boolean isNewHomeStyle() {
                return true;
            }

            @Override
            public ViewBinding createItemBinding(@NonNull ViewGroup parent, int viewType) {
                return null;
            }
        };
        adapter.setBadgeEnabled(FeatureSwitch.shouldShowBadge());
        adapter.setTagLayoutEnabled(FeatureSwitch.shouldUseTagLayout());
        return adapter;
    }

    private static int[] getShowInfoList() {
        // Both arrays have three entries and differ only in the last one: 5 when the alternate
        // style is on and 4 otherwise.
        return FeatureSwitch.isAlternateStyle() ? new int[]{1, 2, 5} : new int[]{1, 2, 4};
    }

    @Override
    public void bindData(CardBean<List<AppInfo>> data) {
        if (data == null) {
            return;
        }
        // Any non-zero display type counts as special, so 0 gives false and 1 or 3 give true.
        // adapter is used without a null check, so createAdapter must have run before a non-null
        // card arrives.
        adapter.setSpecialType(data.getDisplayType() != 0);
        super.bindData(data);
    }

    @Override
    public void onItemClick(int position, AppInfo data) {
        // This runs even for a null item. Only the detail jump below is skipped then.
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
        // Guards against calls made before createAdapter assigns the field.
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
