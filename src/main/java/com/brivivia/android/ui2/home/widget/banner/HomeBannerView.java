package com.brivivia.android.ui2.home.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.common.entity.BannerInfo;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.ui.widget.container.ItemCollectionView;

import java.util.List;

/**
 * 横向翻页的首页 Banner：每页一个 HomeBigBannerItemItemView，翻页后同级的 HomeBannerPageIndicatorView
 * 跟着切换圆点。
 */
public class HomeBannerView extends ItemCollectionView<BannerInfo, HomeBannerView.PageHolder> {

    public HomeBannerView(Context context) {
        super(context);
    }

    public HomeBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init() {
        super.init();
        new LinearSnapHelper().attachToRecyclerView(this);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE) {
                    updateIndicator();
                }
            }
        });
    }

    @Override
    public LayoutManager createLayoutManager() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        return manager;
    }

    @Override
    public BaseRecyclerAdapter<BannerInfo, PageHolder> createAdapter() {
        return new BaseRecyclerAdapter<BannerInfo, PageHolder>() {
            @NonNull
            @Override
            public PageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                HomeBigBannerItemItemView page = new HomeBigBannerItemItemView(parent.getContext());
                page.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new PageHolder(page);
            }

            @Override
            public void onBindViewHolder(@NonNull PageHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                holder.page.bindData(position, getItem(position));
            }
        };
    }

    @Override
    public void setDatas(List<? extends BannerInfo> items) {
        super.setDatas(items);
        HomeBannerPageIndicatorView indicator = findIndicator();
        if (indicator != null) {
            indicator.setTotalCount(items == null ? 0 : items.size());
            indicator.setCurrentItem(0);
        }
    }

    private void updateIndicator() {
        HomeBannerPageIndicatorView indicator = findIndicator();
        if (indicator != null && getLayoutManager() instanceof LinearLayoutManager) {
            indicator.setCurrentItem(((LinearLayoutManager) getLayoutManager()).findFirstCompletelyVisibleItemPosition());
        }
    }

    private HomeBannerPageIndicatorView findIndicator() {
        if (!(getParent() instanceof ViewGroup)) {
            return null;
        }
        ViewGroup parent = (ViewGroup) getParent();
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (parent.getChildAt(i) instanceof HomeBannerPageIndicatorView) {
                return (HomeBannerPageIndicatorView) parent.getChildAt(i);
            }
        }
        return null;
    }

    public static class PageHolder extends RecyclerView.ViewHolder {
        public final BaseHomeBannerItemView page;

        public PageHolder(@NonNull BaseHomeBannerItemView page) {
            super(page);
            this.page = page;
        }
    }
}
