/*
 * Shows welfare entrance tiles either in a two-column grid or in a vertical list, and routes taps
 * by entry type to the matching welfare page. init picks the mode from a feature switch before the
 * base setup runs. The layout manager, the item decoration, view holder creation and binding all
 * read that same mode. Both the mode and the tile width are static and shared by every instance:
 * the last init to run sets the mode for all of them, and the width is fixed from the screen size
 * when the class first loads.
 */
package com.brivivia.android.ui2.welfare.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.common.helper.FeatureSwitch;
import com.brivivia.android.common.helper.JumpHelper;
import com.brivivia.android.databinding.AppItemWelfareEntranceViewBinding;
import com.brivivia.android.ui2.welfare.model.WelfareCenterItem;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.ui.widget.container.ItemCollectionView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.common.DimenUtils;

import tracking.ActionTracker;

public class WelfareEntranceView extends ItemCollectionView<WelfareCenterItem, WelfareEntranceView.EntranceViewHolder> {

    public static final int MODE_GRID = 0;
    public static final int MODE_LIST = 1;

    /**
     * Static and rewritten by each instance's init, so it holds the value from the most recent
     * one.
     */
    public static int layoutMode = MODE_GRID;

    /**
     * Two columns share the screen width minus 36 dp. If 36 dp is 108 px on a 1080 px screen, each
     * tile is (1080 - 108) / 2 = 486 px wide.
     */
    public static final int ITEM_WIDTH = (DimenUtils.getScreenSize()[0] - DimenUtils.dpToPx(36.0F)) / 2;

    public WelfareEntranceView(Context context) {
        super(context);
    }

    public WelfareEntranceView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public WelfareEntranceView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        if (layoutMode == MODE_GRID) {
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
            return layoutManager;
        } else {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            return linearLayoutManager;
        }

    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        return new BaseRecyclerAdapter<WelfareCenterItem, WelfareEntranceView.EntranceViewHolder>() {
            @NonNull
            @Override
            public WelfareEntranceView.EntranceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                if (getEntranceLayoutMode() == MODE_LIST) {
                    return new WelfareEntranceView.EntranceViewHolder(AppItemWelfareEntranceViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
                }
                return new WelfareEntranceView.EntranceViewHolder(AppItemWelfareEntranceViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull WelfareEntranceView.EntranceViewHolder holder, int position) {
                // The base bind runs before the null check, so a missing item still gets the base
                // bind but skips the image.
                super.onBindViewHolder(holder, position);
                AppItemWelfareEntranceViewBinding binding = holder.binding;
                WelfareCenterItem item = getItem(position);
                if (item == null) {
                    return;
                }
                if (getEntranceLayoutMode() == MODE_GRID) {
                    ViewGroup.LayoutParams layoutParams = binding.ivImage.getLayoutParams();
                    layoutParams.width = getItemWidth();
                    // Height is the tile width divided by 0.906417, which makes tiles taller than
                    // they are wide: a 500 px width gives 551 px after truncation.
                    layoutParams.height = (int) (getItemWidth() / 0.906417f);
                    binding.ivImage.setLayoutParams(layoutParams);
                }
                // Loads through the application context, caches the fetched source data on disk,
                // and shows the default icon until the image arrives. In list mode the image keeps
                // its layout's own size.
                Glide.with(BaseApplication.getAppContext()).load(item.getImageUrl()).diskCacheStrategy(DiskCacheStrategy.DATA).placeholder(R.drawable.app_img_default_icon).into(binding.ivImage);

            }
        };
    }

    @Override
    public void init() {
        if (FeatureSwitch.isListLayoutEnabled()) {
            layoutMode = MODE_LIST;
        } else {
            layoutMode = MODE_GRID;
        }
        super.init();
    }

    public static int getEntranceLayoutMode() {
        return layoutMode;
    }

    public static int getItemWidth() {
        return ITEM_WIDTH;
    }

    @Override
    public void onItemClick(int position, WelfareCenterItem item) {
        // Types 1 to 3 open the welfare entrance page with the type and the page source, type 4
        // opens the transfer game page, and any other type does nothing.
        if (item.getType() == 2) {
            JumpHelper.jumpToWelfareEntrance(item, 2, getPageSource());
            ActionTracker.track("主界面", "福利中心", "游戏福利入口");
        } else if (item.getType() == 1) {
            JumpHelper.jumpToWelfareEntrance(item, 1, getPageSource());
            ActionTracker.track("主界面", "福利中心", "平台福利入口");
        } else if (item.getType() == 3) {
            JumpHelper.jumpToWelfareEntrance(item, 3, getPageSource());
            ActionTracker.track("主界面", "福利中心", "交易专区入口");
        } else if (item.getType() == 4) {
            JumpHelper.jumpToTransferGame();
            ActionTracker.track("主界面", "福利中心", "转游福利入口");
        }
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        // List mode keeps the base class decoration, while grid mode builds a GridDivider from 2,
        // 12 dp and false.
        if (layoutMode == MODE_LIST) {
            return super.getItemDecoration();
        }
        return new GridDivider(2, DimenUtils.dpToPx(12.0F), false);
    }

    public static class EntranceViewHolder extends RecyclerView.ViewHolder {

        /**
         * Gives bind direct access to the inflated views, such as ivImage.
         */
        public AppItemWelfareEntranceViewBinding binding;

        public EntranceViewHolder(AppItemWelfareEntranceViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
