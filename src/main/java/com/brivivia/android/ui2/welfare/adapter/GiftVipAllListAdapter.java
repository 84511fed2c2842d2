/*
 * Lists games, each with a set of gift rows built at bind time. onBindViewHolder clears the
 * holder's gift container and fills name and icon from the item's AppInfo. It then inflates one
 * row per GiftInfo, whose button carries the gift as its tag and the shared giftClickListener, so
 * one listener can tell which gift was tapped by reading the tag.
 */
package com.brivivia.android.ui2.welfare.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.ui2.welfare.model.GiftVipAppEntity;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.GiftInfo;
import com.bumptech.glide.Glide;

/**
 * Games with their members' gifts. Each gift button carries its GiftInfo (which the server gives
 * its game) as tag; a received gift (type 2) offers to copy its code.
 */
public class GiftVipAllListAdapter extends BaseRecyclerAdapter<GiftVipAppEntity, GiftVipAllListAdapter.ViewHolder> {

    /**
     * Every gift button shares this listener. It is read when rows are bound, so setting it later
     * only reaches rows bound after that.
     */
    public View.OnClickListener giftClickListener;

    public void setOnGiftClickListener(View.OnClickListener listener) {
        this.giftClickListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_welfare_gift_app, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        GiftVipAppEntity entity = getItem(position);
        AppInfo app = entity == null ? null : entity.getApp();
        // Rows are cleared before any early return, so a recycled holder never keeps the previous
        // game's gifts, even when this item has no app or no gifts.
        holder.gifts.removeAllViews();
        if (app == null) {
            return;
        }
        holder.name.setText(app.getAppName());
        Glide.with(holder.itemView.getContext()).load(app.getIcon()).placeholder(R.drawable.app_img_default_icon).into(holder.icon);
        // A null gift list leaves the container empty. An empty list does the same by skipping the
        // loop.
        if (app.getGiftInfos() == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(holder.itemView.getContext());
        for (GiftInfo gift : app.getGiftInfos()) {
            // The row is inflated against the container but not attached, so its layout params
            // suit the LinearLayout. addView attaches it below.
            View row = inflater.inflate(R.layout.app_item_welfare_gift_row, holder.gifts, false);
            ((TextView) row.findViewById(R.id.tv_gift_name)).setText(gift.getName());
            TextView button = row.findViewById(R.id.btn_gift);
            // Type 2 gets the first label and every other type gets the second. Both buttons share
            // one listener, so that listener has to check the tagged gift's type itself.
            button.setText(gift.getType() == 2 ? "复制" : "领取");
            button.setTag(gift);
            button.setOnClickListener(giftClickListener);
            holder.gifts.addView(row);
        }
    }

    /**
     * Caches the three views, looked up once for each created item view.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView name;
        public final LinearLayout gifts;

        public ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_app_icon);
            name = itemView.findViewById(R.id.tv_app_name);
            gifts = itemView.findViewById(R.id.layout_gifts);
        }
    }
}
