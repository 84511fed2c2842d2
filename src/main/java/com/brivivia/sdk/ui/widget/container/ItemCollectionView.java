/*
 * A generic RecyclerView base class. Its constructors call init, which installs the layout
 * manager, the optional decoration and the adapter that subclasses supply through the factory
 * methods. Each item tap goes through a listener set on the adapter, which calls selectItem, then
 * onItemClick, then any outside listener, in that order. setDatas and getDatas go through the
 * adapter and are no-ops or return null when createAdapter gave none. pageSource is only stored
 * and returned.
 */
package com.brivivia.sdk.ui.widget.container;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.framework.base.BaseRecyclerAdapter;

import java.util.List;

/**
 * A RecyclerView showing a set of items through the adapter, layout manager and decoration its
 * subclass gives in init (called when constructed). A tap on an item calls selectItem, then
 * onItemClick, then the item click listener.
 */
public abstract class ItemCollectionView<T, VH extends RecyclerView.ViewHolder> extends RecyclerView {

    /**
     * This stays null when createAdapter returns null; in that case no adapter is set and no taps
     * are dispatched.
     */
    public BaseRecyclerAdapter<T, VH> collectionAdapter;

    public BaseRecyclerAdapter.ItemClickListener<T> itemClickListener;

    /**
     * The view only stores this value; nothing in this class reads it.
     */
    public String pageSource;

    public ItemCollectionView(Context context) {
        super(context);
        init();
    }

    public ItemCollectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ItemCollectionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * init runs from the superclass constructor, before a subclass's own field initializers. So
     * createLayoutManager, getItemDecoration and createAdapter cannot rely on fields that the
     * subclass sets.
     */
    public void init() {
        setLayoutManager(createLayoutManager());
        ItemDecoration decoration = getItemDecoration();
        if (decoration != null) {
            addItemDecoration(decoration);
        }
        collectionAdapter = createAdapter();
        if (collectionAdapter != null) {
            // The order is fixed: the subclass updates its selection first, then its own click
            // handling runs, then the outside listener is called, so the outside listener sees the
            // selection already applied.
            collectionAdapter.setItemClickListener((position, item) -> {
                selectItem(position, item);
                onItemClick(position, item);
                // The outside listener is read at tap time, so setOnItemClickListener may be
                // called after construction, and null means none.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position, item);
                }
            });
            setAdapter(collectionAdapter);
        }
    }

    public LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    /**
     * Returning null is allowed. The view then has no adapter, setDatas does nothing and getDatas
     * returns null.
     */
    public abstract BaseRecyclerAdapter<T, VH> createAdapter();

    /**
     * This returns null by default, meaning no decoration; a subclass overrides it to add one.
     */
    public ItemDecoration getItemDecoration() {
        return null;
    }

    public void selectItem(int position, T item) {
    }

    public void onItemClick(int position, T item) {
    }

    /**
     * The data goes straight to the adapter; this does nothing when there is no adapter.
     */
    public void setDatas(List<? extends T> items) {
        if (collectionAdapter != null) {
            collectionAdapter.setData(items);
        }
    }

    public List<T> getDatas() {
        return collectionAdapter == null ? null : collectionAdapter.getDataList();
    }

    public void setOnItemClickListener(BaseRecyclerAdapter.ItemClickListener<T> listener) {
        itemClickListener = listener;
    }

    public void setPageSource(String pageSource) {
        this.pageSource = pageSource;
    }

    public String getPageSource() {
        return pageSource;
    }
}
