/*
 * Shows hot games as a sideways-scrolling row of icon-and-name cells and opens a game's detail
 * page when one is tapped. The view gives its base class a horizontal LinearLayoutManager and an
 * adapter that inflates one cell per AppInfo. Taps come back through onItemClick with the tapped
 * item. That method passes the app id, the name and the view's page source to JumpHelper.
 */
package com.brivivia.android.ui2.search.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.common.helper.JumpHelper;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.ui.widget.container.ItemCollectionView;
import com.bumptech.glide.Glide;

/**
 * 热门游戏横向列表：图标和名字，点击进入游戏详情
 */
public class AppSearchHotGameRecHView extends ItemCollectionView<AppInfo, AppSearchHotGameRecHView.GameViewHolder> {

    public AppSearchHotGameRecHView(Context context) {
        super(context);
    }

    public AppSearchHotGameRecHView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        return layoutManager;
    }

    @Override
    public BaseRecyclerAdapter<AppInfo, GameViewHolder> createAdapter() {
        return new BaseRecyclerAdapter<AppInfo, GameViewHolder>() {
            @NonNull
            @Override
            public GameViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // attachToRoot is false, so the RecyclerView, not the inflater, adds the cell to
                // its parent.
                return new GameViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.app_item_search_hot_game, parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull GameViewHolder holder, int position) {
                // The base adapter's binding runs first; the lines below only fill this cell's
                // name and icon.
                super.onBindViewHolder(holder, position);
                AppInfo appInfo = getItem(position);
                holder.nameView.setText(appInfo.getAppName());
                // The default icon shows while Glide loads the icon URL into the cell, so a
                // recycled cell does not keep the previous game's icon during the load.
                Glide.with(holder.itemView.getContext()).load(appInfo.getIcon())
                        .placeholder(R.drawable.app_img_default_icon).into(holder.iconView);
            }
        };
    }

    @Override
    public void onItemClick(int position, AppInfo appInfo) {
        // A null item is ignored, so a tap never opens a detail page without an app id.
        if (appInfo != null) {
            JumpHelper.openAppDetail(appInfo.getAppId(), appInfo.getAppName(), getPageSource());
        }
    }

    /**
     * Holds the cell's icon and name views, found once per inflated cell so that binding does not
     * search the layout again.
     */
    public static class GameViewHolder extends RecyclerView.ViewHolder {
        public final ImageView iconView;
        public final TextView nameView;

        public GameViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iv_app_icon);
            nameView = itemView.findViewById(R.id.tv_game_name);
        }
    }
}
