/*
 * Shows a goods' picture URLs as full-width images stacked one per row, each loaded by Glide. Each
 * row is a bare ImageView made in code, and its height follows the picture's aspect ratio.
 */
package com.brivivia.android.ui.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;

/**
 * The pictures of a goods, one per row.
 */
public class GoodsImgsListAdapter extends BaseRecyclerAdapter<String, RecyclerView.ViewHolder> {

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // No layout file: the row is just an ImageView.
        ImageView image = new ImageView(parent.getContext());
        // Together with the wrap-content height below, this lets each image keep its aspect ratio
        // at full width.
        image.setAdjustViewBounds(true);
        image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(image) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The cast relies on onCreateViewHolder always making the item view an ImageView.
        Glide.with(holder.itemView.getContext()).load(getItem(position)).into((ImageView) holder.itemView);
    }
}
