package com.brivivia.android.ui2.vip.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.ui2.vip.adapter.VipGoodsAdapter;
import com.brivivia.android.ui2.vip.bean.VipGoodsItemInfo;

import java.util.List;

import bus.BusDispatcher;

/**
 * The horizontal row of membership goods. A tap selects the goods and posts
 * BUS_SELECTED_GOODS_CHANGED; the rows' countdowns run on VipGoodsAdapter's shared offset.
 */
public class VipGoodsHView extends RecyclerView {

    public static final String BUS_SELECTED_GOODS_CHANGED = "BUS_VIP_GOODS_SELECTED_CHANGED";

    public final VipGoodsAdapter adapter = new VipGoodsAdapter();

    public VipGoodsHView(Context context) {
        super(context);
        init();
    }

    public VipGoodsHView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public final void init() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        setLayoutManager(layoutManager);
        setAdapter(adapter);
        adapter.setItemClickListener((position, item) -> select(item));
    }

    public void setDatas(List<VipGoodsItemInfo> datas) {
        adapter.setData(datas);
    }

    public void setMode(int mode) {
        adapter.setMode(mode);
        adapter.notifyDataSetChanged();
    }

    public VipGoodsItemInfo getSelectItemInfo() {
        for (VipGoodsItemInfo item : adapter.getDataList()) {
            if (item != null && item.isSelected()) {
                return item;
            }
        }
        return null;
    }

    public final void select(VipGoodsItemInfo selected) {
        if (selected == null || selected.isSelected()) {
            return;
        }
        for (VipGoodsItemInfo item : adapter.getDataList()) {
            if (item != null) {
                item.setSelected(item == selected);
            }
        }
        adapter.notifyDataSetChanged();
        BusDispatcher.post(BUS_SELECTED_GOODS_CHANGED);
    }

    /**
     * Brings the selected goods into view.
     */
    public void startScroll() {
        int position = adapter.indexOf(getSelectItemInfo());
        if (position >= 0) {
            smoothScrollToPosition(position);
        }
    }

    /**
     * Rebinds only the countdown text of every row.
     */
    public void refreshCountDown() {
        adapter.notifyItemRangeChanged(0, adapter.getItemCount(), "updateView");
    }

    /**
     * True when no goods has time left at the current offset: the countdown is over (or there was
     * none), so there is nothing for a timer to count.
     */
    public boolean isCountingDown() {
        for (VipGoodsItemInfo item : adapter.getDataList()) {
            if (item != null && item.getRemainSeconds() - VipGoodsAdapter.getTimeOffset() > 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * True once no goods has time left.
     */
    public boolean getCountDownFlag() {
        return isCountingDown();
    }
}
