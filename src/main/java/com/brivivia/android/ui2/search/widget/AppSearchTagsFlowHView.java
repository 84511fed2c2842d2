/*
 * Lays out hot game categories as text tags that wrap onto new lines, one inflated tag cell per
 * HomeGameClassBean, showing its class name. It borrows both the flow layout manager and the tag
 * view holder from AppSearchHistoryFlowView, so these tags share the history tags' cell layout and
 * wrapping.
 */
package com.brivivia.android.ui2.search.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.ui2.home.bean.HomeGameClassBean;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.ui.widget.container.ItemCollectionView;

/**
 * 热门分类：分类名标签换行排列
 */
public class AppSearchTagsFlowHView extends ItemCollectionView<HomeGameClassBean, AppSearchHistoryFlowView.TagViewHolder> {

    public AppSearchTagsFlowHView(Context context) {
        super(context);
    }

    public AppSearchTagsFlowHView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        // The manager comes from AppSearchHistoryFlowView, so any change to its wrapping or
        // spacing also applies here.
        return AppSearchHistoryFlowView.createFlowLayoutManager(getContext());
    }

    @Override
    public BaseRecyclerAdapter<HomeGameClassBean, AppSearchHistoryFlowView.TagViewHolder> createAdapter() {
        return new BaseRecyclerAdapter<HomeGameClassBean, AppSearchHistoryFlowView.TagViewHolder>() {
            @NonNull
            @Override
            public AppSearchHistoryFlowView.TagViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new AppSearchHistoryFlowView.TagViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.app_item_search_tag, parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull AppSearchHistoryFlowView.TagViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                HomeGameClassBean classBean = getItem(position);
                // A null entry binds an empty string, which also clears any text a recycled tag
                // cell showed for an earlier category.
                holder.tagView.setText(classBean == null ? "" : classBean.getClassName());
            }
        };
    }
}
