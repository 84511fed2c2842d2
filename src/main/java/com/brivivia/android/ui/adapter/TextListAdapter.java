/*
 * Base adapter for rows of two texts. Subclasses supply getTitle and getText, and each bind fills
 * tv_title and tv_content of an app_item_text_list row with their results.
 */
package com.brivivia.android.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseRecyclerAdapter;

/**
 * A plain list row per item: a title and a line of text, given by the subclass.
 */
public abstract class TextListAdapter<T> extends BaseRecyclerAdapter<T, TextListAdapter.ViewHolder> {

    /**
     * Called on every bind with the item from getItem, which is passed without a null check, so
     * implementations receive whatever getItem returns for that position.
     */
    public abstract String getTitle(T item);

    public abstract String getText(T item);

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.app_item_text_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        T item = getItem(position);
        holder.titleView.setText(getTitle(item));
        holder.textView.setText(getText(item));
    }

    /**
     * Holds both TextViews, looked up once for each inflated row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final TextView textView;

        public ViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            textView = itemView.findViewById(R.id.tv_content);
        }
    }
}
