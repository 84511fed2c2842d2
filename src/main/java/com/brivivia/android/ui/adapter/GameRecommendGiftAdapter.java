/*
 * Renders a recommended game's gift items as chips showing a name and, when enabled, a
 * description. Both options are fixed in the constructor. During binding each chip's right margin
 * is set from its position, so chips are spaced apart with no gap after the last one.
 */
package com.brivivia.android.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.GameRecommendGiftInfo;
import com.brivivia.framework.base.BaseRecyclerAdapter;

/**
 * Gift chips of a recommended game: the name, and the description when showDesc is set. Each
 * chip but the last keeps itemSpacing pixels to its right.
 */
public class GameRecommendGiftAdapter extends BaseRecyclerAdapter<GameRecommendGiftInfo, GameRecommendGiftAdapter.ViewHolder> {

    /**
     * Decides for every chip whether the description line is shown.
     */
    public final boolean showDesc;
    /**
     * The gap, in pixels, applied as a right margin.
     */
    public final int itemSpacing;

    public GameRecommendGiftAdapter(boolean showDesc, int itemSpacing) {
        this.showDesc = showDesc;
        this.itemSpacing = itemSpacing;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with its parent so the item's layout params are margin params that the bind
        // step can adjust.
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.app_item_game_recommend_gift, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        GameRecommendGiftInfo info = getItem(position);
        if (info == null) {
            return;
        }
        holder.nameView.setText(info.getName());
        // The text is set even when the view is hidden, so switching visibility needs no rebind of
        // the text.
        holder.descView.setText(info.getDesc());
        holder.descView.setVisibility(showDesc ? View.VISIBLE : View.GONE);
        // The margin is applied only when the params support margins, and it is computed from
        // getItemCount() at bind time. With 3 items and spacing 16, positions 0 and 1 get 16 and
        // position 2 gets 0.
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).rightMargin = position < getItemCount() - 1 ? itemSpacing : 0;
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;
        public final TextView descView;

        public ViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_gift_name);
            descView = itemView.findViewById(R.id.tv_gift_desc);
        }
    }
}
