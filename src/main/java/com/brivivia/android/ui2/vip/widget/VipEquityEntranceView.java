/*
 * Shows VipEquityItem entries in a four-per-row grid of cells built in code, each a 36dp icon
 * above a 12sp name. Items arrive through setDatas and the name colour through setTitleColor,
 * which rebinds every cell. Taps come from the adapter's item click listener and are passed to the
 * OnClickCallback if one is set. Icons load with Glide, with a default drawable as placeholder.
 */
package com.brivivia.android.ui2.vip.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.ui2.vip.bean.VipEquityItem;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;

import java.util.List;

import app.common.DimenUtils;

/**
 * A four-column grid of membership equities (icon and name); a tap hands the equity to the
 * click callback.
 */
public class VipEquityEntranceView extends RecyclerView {

    public interface OnClickCallback {
        void onClick(VipEquityItem item);
    }

    /**
     * A colour value, not a resource id: it goes straight to setTextColor, and 0 means keep the
     * TextView's own colour.
     */
    public int titleColor;

    public OnClickCallback clickCallback;

    public final BaseRecyclerAdapter<VipEquityItem, ViewHolder> adapter = new BaseRecyclerAdapter<VipEquityItem, ViewHolder>() {
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LinearLayout cell = new LinearLayout(parent.getContext());
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER_HORIZONTAL);
            int pad = DimenUtils.dpToPx(8.0F);
            cell.setPadding(0, pad, 0, pad);
            ImageView icon = new ImageView(parent.getContext());
            int size = DimenUtils.dpToPx(36.0F);
            cell.addView(icon, new LinearLayout.LayoutParams(size, size));
            TextView name = new TextView(parent.getContext());
            name.setTextSize(12);
            name.setGravity(Gravity.CENTER);
            cell.addView(name);
            // RecyclerView layout params so each cell fills its grid column's width.
            cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ViewHolder(cell) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            VipEquityItem item = getItem(position);
            LinearLayout cell = (LinearLayout) holder.itemView;
            // Children are found by position, 0 the icon and 1 the name, as added in
            // onCreateViewHolder; changing that order breaks binding.
            TextView name = (TextView) cell.getChildAt(1);
            // The bind code allows for a null item, showing an empty name.
            name.setText(item == null ? "" : item.getName());
            // The colour is only set when non-zero, so with 0 a recycled cell keeps the colour it
            // already had.
            if (titleColor != 0) {
                name.setTextColor(titleColor);
            }
            // A null item loads a null model, leaving the placeholder drawable in the icon.
            Glide.with(cell.getContext()).load(item == null ? null : item.getIcon())
                    .placeholder(R.drawable.app_img_default_icon).into((ImageView) cell.getChildAt(0));
        }
    };

    public VipEquityEntranceView(Context context) {
        super(context);
        init();
    }

    public VipEquityEntranceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public final void init() {
        // 4 columns: for example 10 items fill rows of 4, 4 and 2.
        setLayoutManager(new GridLayoutManager(getContext(), 4));
        // Nested scrolling off, so this grid does not take part in a parent's nested scrolling.
        setNestedScrollingEnabled(false);
        setAdapter(adapter);
        adapter.setItemClickListener((position, item) -> {
            // Taps are dropped until a callback is set, and also for null items.
            if (clickCallback != null && item != null) {
                clickCallback.onClick(item);
            }
        });
    }

    public void setDatas(List<VipEquityItem> datas) {
        adapter.setData(datas);
    }

    public void setTitleColor(int color) {
        titleColor = color;
        // Rebinds every cell so cells already on screen take the new colour.
        adapter.notifyDataSetChanged();
    }

    public void setOnClickCallback(OnClickCallback callback) {
        clickCallback = callback;
    }
}
