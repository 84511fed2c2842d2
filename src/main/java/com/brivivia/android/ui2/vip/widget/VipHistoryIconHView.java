/*
 * Shows a horizontal strip of small icons, one for each VipActiveHistoryList item, loaded with
 * Glide. Both constructors call init, which attaches a horizontal LinearLayoutManager and the
 * view's own adapter field. setDatas then hands a list to that adapter, so callers only ever pass
 * data.
 */
package com.brivivia.android.ui2.vip.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.ui2.vip.bean.VipActiveHistoryList;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;

import java.util.List;

import app.common.DimenUtils;

/**
 * A row of the icons of the memberships the user has held.
 */
public class VipHistoryIconHView extends RecyclerView {

    /**
     * The view owns this adapter. Item views are built in code rather than inflated, so no item
     * layout resource is involved.
     */
    public final BaseRecyclerAdapter<VipActiveHistoryList, ViewHolder> adapter = new BaseRecyclerAdapter<VipActiveHistoryList, ViewHolder>() {
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView icon = new ImageView(parent.getContext());
            // Each icon is 20dp square with a 4dp gap on its right, so n icons take about n × 24dp
            // of width.
            int size = DimenUtils.dpToPx(20.0F);
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
            params.rightMargin = DimenUtils.dpToPx(4.0F);
            icon.setLayoutParams(params);
            // An anonymous subclass is used because RecyclerView.ViewHolder is abstract. It holds
            // nothing beyond itemView.
            return new ViewHolder(icon) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            VipActiveHistoryList item = getItem(position);
            // A null item loads a null model, which leaves the placeholder showing. The cast holds
            // because onCreateViewHolder makes every item view an ImageView.
            Glide.with(holder.itemView.getContext()).load(item == null ? null : item.getIcon())
                    .placeholder(R.drawable.app_img_default_icon).into((ImageView) holder.itemView);
        }
    };

    public VipHistoryIconHView(Context context) {
        super(context);
        init();
    }

    public VipHistoryIconHView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Both constructors run this, so a view inflated from XML and one built in code get the same
     * layout manager and adapter.
     */
    public final void init() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        setLayoutManager(layoutManager);
        setAdapter(adapter);
    }

    public void setDatas(List<VipActiveHistoryList> datas) {
        adapter.setData(datas);
    }
}
