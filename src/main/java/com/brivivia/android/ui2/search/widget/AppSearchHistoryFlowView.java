/*
 * Shows keyword strings as tags in a RecyclerView laid out by a Flexbox manager, so tags fill each
 * row from the left and wrap onto the next. The overridden createLayoutManager and createAdapter
 * supply the manager and the adapter to ItemCollectionView. Item clicks arrive at onItemClick,
 * which forwards the keyword to the registered tag listener.
 */
package com.brivivia.android.ui2.search.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.ui.widget.container.ItemCollectionView;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

/**
 * 搜索历史：关键词标签换行排列，点击标签回调关键词
 */
public class AppSearchHistoryFlowView extends ItemCollectionView<String, AppSearchHistoryFlowView.TagViewHolder> {

    public interface OnTagClickListener {
        void onTagClick(String keyword);
    }

    public OnTagClickListener tagClickListener;

    public AppSearchHistoryFlowView(Context context) {
        super(context);
    }

    public AppSearchHistoryFlowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return createFlowLayoutManager(getContext());
    }

    /**
     * Being static, it needs only a Context. Each call returns a new manager, since a RecyclerView
     * needs a manager of its own.
     */
    public static FlexboxLayoutManager createFlowLayoutManager(Context context) {
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(context);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        return layoutManager;
    }

    @Override
    public BaseRecyclerAdapter<String, TagViewHolder> createAdapter() {
        return new BaseRecyclerAdapter<String, TagViewHolder>() {
            @NonNull
            @Override
            public TagViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // The tag is inflated without attaching it to parent, because RecyclerView adds
                // the item view itself.
                return new TagViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.app_item_search_tag, parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull TagViewHolder holder, int position) {
                // The base bind runs first; the tag text is then set from the string at this
                // position.
                super.onBindViewHolder(holder, position);
                holder.tagView.setText(getItem(position));
            }
        };
    }

    @Override
    public void onItemClick(int position, String keyword) {
        // A click is ignored when no listener is set or the keyword is null.
        if (tagClickListener != null && keyword != null) {
            tagClickListener.onTagClick(keyword);
        }
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        tagClickListener = listener;
    }

    public static class TagViewHolder extends RecyclerView.ViewHolder {
        public final TextView tagView;

        public TagViewHolder(View itemView) {
            super(itemView);
            // The item layout must contain tv_tag, or tagView is null and binding fails.
            tagView = itemView.findViewById(R.id.tv_tag);
        }
    }
}
