/*
 * Binds rows of a VIP benefits table, each with a title, a normal-user value and optional VIP and
 * super-VIP values. Background and text colors alternate by position, and the title and normal
 * value are set during the bind. The two optional columns are filled in a task posted to the row's
 * view, where an empty value hides both the column and its divider.
 */
package com.brivivia.android.ui2.vip.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppItemVipEquitySheetBinding;
import com.brivivia.android.ui2.vip.bean.VipTableSimpleInfo;
import com.brivivia.framework.base.BaseRecyclerAdapter;

public class VipTableAdapter extends BaseRecyclerAdapter<VipTableSimpleInfo, VipTableAdapter.ViewHolder> {

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        VipTableSimpleInfo vipTableSimpleInfo = getItem(position);
        if (vipTableSimpleInfo == null) {
            return;
        }

        // Even positions use the f9 background with title-colored text, and odd positions use a
        // white background with content-colored text. All four text views are recolored on every
        // bind because holders are recycled.
        if (position % 2 == 0) {
            holder.getBinding().rowLayout.setBackgroundColor(holder.getBinding().getRoot().getContext().getResources().getColor(R.color.ppx_view_bg_f9));
            holder.getBinding().titleText.setTextColor(holder.getBinding().getRoot().getContext().getResources().getColor(R.color.ppx_text_title));
            holder.getBinding().normalText.setTextColor(holder.getBinding().getRoot().getContext().getResources().getColor(R.color.ppx_text_title));
            holder.getBinding().vipText.setTextColor(holder.getBinding().getRoot().getContext().getResources().getColor(R.color.ppx_text_title));
            holder.getBinding().superVipText.setTextColor(holder.getBinding().getRoot().getContext().getResources().getColor(R.color.ppx_text_title));
        } else {
            holder.getBinding().rowLayout.setBackgroundColor(holder.getBinding().getRoot().getContext().getResources().getColor(R.color.ppx_view_white));
            holder.getBinding().titleText.setTextColor(holder.getBinding().getRoot().getContext().getResources().getColor(R.color.ppx_text_content));
            holder.getBinding().normalText.setTextColor(holder.getBinding().getRoot().getContext().getResources().getColor(R.color.ppx_text_content));
            holder.getBinding().vipText.setTextColor(holder.getBinding().getRoot().getContext().getResources().getColor(R.color.ppx_text_content));
            holder.getBinding().superVipText.setTextColor(holder.getBinding().getRoot().getContext().getResources().getColor(R.color.ppx_text_content));
        }

        holder.getBinding().titleText.setText(vipTableSimpleInfo.getTitle());
        holder.getBinding().normalText.setText(vipTableSimpleInfo.getNormalValue());
        // The posted task captures this item and holder, so the optional columns change on a later
        // main-thread pass, after onBindViewHolder has returned. Until then, the views show
        // whatever state the holder last had.
        holder.getBinding().getRoot().post(() -> {
            bindOptionalRows(vipTableSimpleInfo, holder);
        });
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so either value collapses that column with GONE.
     * Both branches set visibility, which matters because a recycled holder may carry the other
     * state. Example: a VIP value of "5" with an empty super-VIP value shows the VIP column and
     * hides the super-VIP column and its divider.
     */
    public static void bindOptionalRows(VipTableSimpleInfo vipTableSimpleInfo, ViewHolder holder) {
        if (!TextUtils.isEmpty(vipTableSimpleInfo.getVipValue())) {
            holder.getBinding().vipText.setVisibility(View.VISIBLE);
            holder.getBinding().vipDivider.setVisibility(View.VISIBLE);
            holder.getBinding().vipText.setText(vipTableSimpleInfo.getVipValue());
        } else {
            holder.getBinding().vipText.setVisibility(View.GONE);
            holder.getBinding().vipDivider.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(vipTableSimpleInfo.getSuperVipValue())) {
            holder.getBinding().superVipText.setVisibility(View.VISIBLE);
            holder.getBinding().superVipDivider.setVisibility(View.VISIBLE);
            holder.getBinding().superVipText.setText(vipTableSimpleInfo.getSuperVipValue());
        } else {
            holder.getBinding().superVipText.setVisibility(View.GONE);
            holder.getBinding().superVipDivider.setVisibility(View.GONE);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the root's XML width and height are applied.
        return new ViewHolder(AppItemVipEquitySheetBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    /**
     * Keeps the row binding so every view is reached without repeated lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final AppItemVipEquitySheetBinding binding;

        public ViewHolder(AppItemVipEquitySheetBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public AppItemVipEquitySheetBinding getBinding() {
            return binding;
        }
    }
}
