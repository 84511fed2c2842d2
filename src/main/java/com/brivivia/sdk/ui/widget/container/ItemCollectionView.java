package com.brivivia.sdk.ui.widget.container;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class ItemCollectionView<T, VH extends RecyclerView.ViewHolder> extends RecyclerView {
    public ItemCollectionView(Context context) {
        super(context);
    }

    public ItemCollectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemCollectionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
