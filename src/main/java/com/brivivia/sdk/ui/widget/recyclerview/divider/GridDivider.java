package com.brivivia.sdk.ui.widget.recyclerview.divider;

import androidx.recyclerview.widget.RecyclerView;

public class GridDivider extends RecyclerView.ItemDecoration {
    public GridDivider(int a, int b) {
    }

    public GridDivider(int a, int b, boolean c) {
    }
}
