/*
 * Shows the games a coupon applies to, one icon and app name per cell, with the icon loaded by
 * Glide. onBindViewHolder lets the base adapter bind first, then fills the two views from the
 * AppInfo at that position.
 */
package com.brivivia.android.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.AppInfo;
import com.bumptech.glide.Glide;

/**
 * Games a coupon can be used in: icon and name per cell.
 */
public class GameCouponStateAdapter extends BaseRecyclerAdapter<AppInfo, GameCouponStateAdapter.ViewHolder> {

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching to the parent; RecyclerView adds the cell itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.app_item_game_coupon_state, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The base adapter's binding runs before the cell contents are set.
        super.onBindViewHolder(holder, position);
        AppInfo appInfo = getItem(position);
        // A null entry stops here, so the recycled cell keeps whatever it showed before.
        if (appInfo == null) {
            return;
        }
        holder.nameView.setText(appInfo.getAppName());
        // The default icon is shown while the game icon loads.
        Glide.with(holder.itemView.getContext())
                .load(appInfo.getIcon())
                .placeholder(R.drawable.app_img_default_icon)
                .into(holder.iconView);
    }

    /**
     * Looks up the icon and name views once per cell, so binding does not search the layout again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView iconView;
        public final TextView nameView;

        public ViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iv_icon);
            nameView = itemView.findViewById(R.id.tv_name);
        }
    }
}
