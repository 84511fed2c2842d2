package com.brivivia.framework.base;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a list of items. Subclasses that call super.onBindViewHolder get a
 * row click delivered to the ItemClickListener with the row's position and item.
 */
public abstract class BaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public final List<T> dataList = new ArrayList<>();

    public ItemClickListener<T> itemClickListener;

    public String pageSource;

    public interface ItemClickListener<T> {
        void onItemClick(int position, T item);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(v -> {
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    pos = position;
                }
                ItemClickListener<T> listener = itemClickListener;
                if (listener != null) {
                    listener.onItemClick(pos, getItem(pos));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * The item at this position, or null when the position is out of range.
     */
    public T getItem(int position) {
        return position >= 0 && position < dataList.size() ? dataList.get(position) : null;
    }

    public List<T> getDataList() {
        return dataList;
    }

    /**
     * A key naming the item, e.g. for counting each item once in exposure reports.
     */
    public String getItemKey(T item) {
        return item == null ? "" : String.valueOf(System.identityHashCode(item));
    }

    public int indexOf(T item) {
        return dataList.indexOf(item);
    }

    /**
     * Replaces the items.
     */
    public void setData(List<? extends T> items) {
        dataList.clear();
        if (items != null) {
            dataList.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void addAll(List<? extends T> items) {
        if (items != null && !items.isEmpty()) {
            dataList.addAll(items);
            notifyDataSetChanged();
        }
    }

    public void clear() {
        dataList.clear();
        notifyDataSetChanged();
    }

    public void setItemClickListener(ItemClickListener<T> listener) {
        this.itemClickListener = listener;
        notifyDataSetChanged();
    }

    public void setPageSource(String pageSource) {
        this.pageSource = pageSource;
    }

    public String getPageSource() {
        return pageSource;
    }
}
