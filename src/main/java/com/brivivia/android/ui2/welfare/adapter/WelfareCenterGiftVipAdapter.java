package com.brivivia.android.ui2.welfare.adapter;

import android.view.View;

import com.brivivia.android.ui2.welfare.model.GiftVipAppEntity;

import java.util.List;

/**
 * The members' gifts strip of the welfare tab: the gift list rows, for a page visit (recordId)
 * from a source page.
 */
public class WelfareCenterGiftVipAdapter extends GiftVipAllListAdapter {

    public final String recordId;

    public WelfareCenterGiftVipAdapter(String recordId, String pageSource) {
        this.recordId = recordId;
        setPageSource(pageSource);
    }

    public void setDatas(List<GiftVipAppEntity> datas) {
        setData(datas);
    }

    /**
     * Replaces the rows with a newer list.
     */
    public void updateDatas(List<GiftVipAppEntity> datas) {
        setData(datas);
    }

    @Override
    public void setOnGiftClickListener(View.OnClickListener listener) {
        super.setOnGiftClickListener(listener);
        setItemClickListener((position, item) -> {
            if (listener != null) {
                listener.onClick(null);
            }
        });
    }
}
