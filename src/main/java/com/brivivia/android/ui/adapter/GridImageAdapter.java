/*
 * Builds a grid of the picked images, each with a delete mark. While fewer than maxCount images
 * are picked, it also shows an "add" cell at the end. The image list is shared with the caller,
 * and a delete removes from it here. Tapping the add cell runs onAddClick, and the caller then
 * adds the new picks to the list.
 */
package com.brivivia.android.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * The picked images of a form, each with a delete mark, followed by an "add" cell while fewer
 * than the maximum are picked. The list is the caller's own: picks are added to it by the caller,
 * deletes remove from it here.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    public final Context context;
    /**
     * Run when the add cell is tapped; may be null, in which case the tap does nothing.
     */
    public final Runnable onAddClick;
    /**
     * Replaced by setImageList with the caller's list itself, not a copy.
     */
    public List<String> imageList = new ArrayList<>();
    public int maxCount = 9;

    public GridImageAdapter(Context context, Runnable onAddClick) {
        this.context = context;
        this.onAddClick = onAddClick;
    }

    public void setImageList(List<String> imageList) {
        // Only swaps the reference; the grid does not redraw until the adapter is notified.
        this.imageList = imageList;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    /**
     * The add cell sits right after the last image. When the list is full, no position reaches
     * this index.
     */
    public final boolean isAddCell(int position) {
        return position == imageList.size();
    }

    @Override
    public int getItemCount() {
        // One extra cell while below the cap. With maxCount 9: 4 images give 5 cells with the add
        // cell at 4, and 9 images give exactly 9 cells.
        return imageList.size() < maxCount ? imageList.size() + 1 : imageList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.app_item_grid_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (isAddCell(position)) {
            // Cancels any pending image load left from a recycled image cell, so it cannot later
            // draw into the add cell.
            Glide.with(context).clear(holder.imageView);
            holder.imageView.setImageDrawable(null);
            holder.addView.setVisibility(View.VISIBLE);
            holder.deleteView.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(v -> {
                if (onAddClick != null) {
                    onAddClick.run();
                }
            });
            return;
        }
        holder.addView.setVisibility(View.GONE);
        holder.deleteView.setVisibility(View.VISIBLE);
        // Clears an add-cell listener this holder may carry from an earlier bind.
        holder.itemView.setOnClickListener(null);
        Glide.with(context).load(imageList.get(position)).placeholder(R.drawable.ppx_img_default_image)
                .into(holder.imageView);
        holder.deleteView.setOnClickListener(v -> {
            // The position is read at click time, because earlier deletes shift rows after
            // binding. The range check also rejects NO_POSITION (-1).
            int pos = holder.getAdapterPosition();
            if (pos >= 0 && pos < imageList.size()) {
                imageList.remove(pos);
                // A full refresh is needed because removing one image can also bring back the add
                // cell.
                notifyDataSetChanged();
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;
        public final TextView addView;
        public final TextView deleteView;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_image);
            addView = itemView.findViewById(R.id.tv_add);
            deleteView = itemView.findViewById(R.id.tv_delete);
        }
    }
}
