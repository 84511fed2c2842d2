/*
 * Turns a list of GoodsInfo into rows showing the game icon, title, app and server, status and
 * price. clickEnabled decides at bind time whether the base adapter's binding runs. When it is
 * off, the row's click listener is cleared instead. Data comes in through addData for one item,
 * through appendData for a list, or through the base adapter.
 */
package com.brivivia.android.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.GoodsInfo;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.utils.PriceFormatter;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Rows of trade goods (role accounts on sale): game icon, title, server, status and price. With
 * clicks disabled the rows only show the goods.
 */
public class FleaMarketListAdapter extends BaseRecyclerAdapter<GoodsInfo, FleaMarketListAdapter.ViewHolder> {

    /**
     * The market the goods come from (0 the special market when that switch is on).
     */
    public final int goodsType;

    /**
     * Read on every bind, so a change applies to rows as they are next bound, not to rows already
     * on screen.
     */
    public boolean clickEnabled = true;

    public FleaMarketListAdapter() {
        // The no-argument form uses market type 0.
        this(0);
    }

    public FleaMarketListAdapter(int goodsType) {
        this.goodsType = goodsType;
    }

    public void setClickEnabled(boolean clickEnabled) {
        this.clickEnabled = clickEnabled;
    }

    /**
     * Null is ignored. A real item is appended and the whole list is redrawn.
     */
    public void addData(GoodsInfo goodsInfo) {
        if (goodsInfo != null) {
            dataList.add(goodsInfo);
            notifyDataSetChanged();
        }
    }

    public void appendData(List<GoodsInfo> goods) {
        // Delegates to the base adapter's addAll.
        addAll(goods);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_flea_market_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // When clicks are off, the base binding is skipped and any listener a recycled row still
        // carries is removed, so the row does not respond to taps.
        if (clickEnabled) {
            super.onBindViewHolder(holder, position);
        } else {
            holder.itemView.setOnClickListener(null);
        }
        GoodsInfo goods = getItem(position);
        if (goods == null) {
            return;
        }
        holder.title.setText(goods.getGoodsTitle());
        // App and server are joined by a single space, e.g. "GameA S1".
        holder.server.setText(goods.getAppName() + " " + goods.getServerName());
        holder.status.setText(goods.getGoodsStatusDesc());
        // The price gets a "￥" prefix before the formatted amount.
        holder.price.setText("￥" + PriceFormatter.format(goods.getGoodsMoney()));
        String icon = goods.getIcon();
        // Falls back to the app's icon only when the goods has none of its own and an AppInfo is
        // present.
        if (icon == null && goods.getAppInfo() != null) {
            icon = goods.getAppInfo().getIcon();
        }
        // The default icon is shown while the image loads.
        Glide.with(holder.itemView.getContext()).load(icon).placeholder(R.drawable.app_img_default_icon).into(holder.icon);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView title;
        public final TextView server;
        public final TextView status;
        public final TextView price;

        public ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_goods_icon);
            title = itemView.findViewById(R.id.tv_goods_title);
            server = itemView.findViewById(R.id.tv_goods_server);
            status = itemView.findViewById(R.id.tv_goods_status);
            price = itemView.findViewById(R.id.tv_goods_price);
        }
    }
}
