/*
 * Renders a row of equal-width option cells and tracks one picked option by its id, redrawing
 * every cell whenever the list or the pick changes. setDatas and select both lead into
 * resetSelection, which rebuilds the cells from items and selectedId. A tap calls select before it
 * posts the bus event, so a receiver that reads getSelectItemInfo sees the new pick. The posted
 * value is whatever setType last stored, or 0 if setType was never called.
 */
package com.brivivia.android.ui2.supercard.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.android.ui2.supercard.model.SuperCardItemInfo;

import java.util.ArrayList;
import java.util.List;

import app.common.DimenUtils;
import bus.BusDispatcher;

/**
 * The price options of the super card, side by side; the picked one is framed. A tap picks the
 * option and posts BUS_ITEM_SELECTED with the card type (0 basic, 1 advanced).
 */
public class SuperCardItemView extends LinearLayout {

    public static final String BUS_ITEM_SELECTED = "BUS_SUPER_CARD_ITEM_SELECTED";

    /**
     * Current options in display order. find searches them by id, so when ids repeat, the first
     * match wins.
     */
    public final List<SuperCardItemInfo> items = new ArrayList<>();

    public int type;

    /**
     * -1 means nothing is picked; it is the value after an empty list.
     */
    public int selectedId = -1;

    public SuperCardItemView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public SuperCardItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Keeps the picked option when the new list still has it, else picks the first.
     */
    public void setDatas(List<SuperCardItemInfo> datas) {
        items.clear();
        if (datas != null) {
            items.addAll(datas);
        }
        // Example: with id 5 picked, a new list with ids 3 and 5 keeps 5, a list with ids 3 and 4
        // picks 3, and an empty list resets the pick to -1.
        if (find(selectedId) == null) {
            selectedId = items.isEmpty() ? -1 : items.get(0).getId();
        }
        resetSelection();
    }

    public void select(int itemId) {
        // An id that is not in the list is ignored, leaving the current pick and cells unchanged.
        if (find(itemId) != null) {
            selectedId = itemId;
            resetSelection();
        }
    }

    public SuperCardItemInfo getSelectItemInfo() {
        return find(selectedId);
    }

    public final SuperCardItemInfo find(int itemId) {
        for (SuperCardItemInfo item : items) {
            if (item.getId() == itemId) {
                return item;
            }
        }
        return null;
    }

    /**
     * Redraws the options so that only the picked one is framed.
     */
    public void resetSelection() {
        // All cells are dropped and rebuilt, so each pick recreates every cell and its click
        // listener.
        removeAllViews();
        int pad = DimenUtils.dpToPx(10.0F);
        for (final SuperCardItemInfo item : items) {
            TextView cell = new TextView(getContext());
            cell.setGravity(Gravity.CENTER);
            cell.setPadding(pad, pad, pad, pad);
            cell.setText(item.getName() + "\n￥" + item.getPrice());
            boolean selected = item.getId() == selectedId;
            cell.setSelected(selected);
            cell.setTextColor(selected ? getResources().getColor(R.color.app_new_theme) : Color.WHITE);
            cell.setBackgroundResource(selected ? R.drawable.app_bg_vip_goods_item : R.drawable.app_bg_vip_goods_super_item);
            // Zero width with weight 1 splits the row equally. With pad at 10dp, each cell gets
            // 5dp on both sides, so neighbouring cells sit 10dp apart.
            LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
            params.setMargins(pad / 2, 0, pad / 2, 0);
            // Each cell's listener captures its own item, so a tap selects that cell's id.
            cell.setOnClickListener(v -> {
                select(item.getId());
                BusDispatcher.post(BUS_ITEM_SELECTED, type);
            });
            addView(cell, params);
        }
    }
}
