/*
 * Binds a list of VIP purchase records into RecyclerView rows inflated against the parent, each
 * row showing a user name, package name, time and price.
 */
package com.brivivia.android.ui2.vip.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.databinding.AppItemVipOpenRecordBinding;
import com.brivivia.android.ui2.vip.bean.VipOpenRecord;
import com.brivivia.framework.base.BaseRecyclerAdapter;

public class VipOpenRecordAdapter extends BaseRecyclerAdapter<VipOpenRecord,
        VipOpenRecordAdapter.ViewHolder> {

  public static class ViewHolder extends RecyclerView.ViewHolder {
    private AppItemVipOpenRecordBinding binding;

    public ViewHolder(AppItemVipOpenRecordBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }

    public AppItemVipOpenRecordBinding getBinding() {
      return binding;
    }
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {
    super.onBindViewHolder(holder, position);
    VipOpenRecord vipOpenRecord = getItem(position);
    if (vipOpenRecord == null) {
      return;
    }

    // Concatenating with an empty string turns each value, whatever its type, into text, and a
    // null becomes the text "null".
    holder.getBinding().userNameText.setText("" + vipOpenRecord.getUserName());
    holder.getBinding().goodsNameText.setText("" + vipOpenRecord.getGoodsName());
    holder.getBinding().timeText.setText("" + vipOpenRecord.getTime());
    holder.getBinding().priceText.setText("" + vipOpenRecord.getPrice());

    // The divider is hidden only on the row bound at the last position, so the list ends without a
    // trailing line. Rows bound while the list was shorter keep the state they were given until
    // they are rebound.
    if (position == getItemCount() -1) {
      holder.getBinding().divider.setVisibility(View.GONE);
    } else {
      holder.getBinding().divider.setVisibility(View.VISIBLE);
    }
  }

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return new ViewHolder(AppItemVipOpenRecordBinding.inflate(LayoutInflater.from(parent.getContext()),
            parent, false));
  }

}
