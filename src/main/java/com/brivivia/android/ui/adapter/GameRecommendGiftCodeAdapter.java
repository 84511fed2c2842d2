/*
 * Lists a recommended game's gift codes using ExchangeCodeInfoAdapter's row layout and view
 * holder. Each row shows the gift name and code, and its copy button puts that code on the
 * clipboard.
 */
package com.brivivia.android.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.GiftInfo;

/**
 * Gift codes of a recommended game, one row each with the gift name, its code and a copy button.
 */
public class GameRecommendGiftCodeAdapter extends BaseRecyclerAdapter<GiftInfo, ExchangeCodeInfoAdapter.ExchangeCodeInfoViewHolder> {

    @NonNull
    @Override
    public ExchangeCodeInfoAdapter.ExchangeCodeInfoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Builds the same row as ExchangeCodeInfoAdapter, so both lists look and behave alike.
        return new ExchangeCodeInfoAdapter.ExchangeCodeInfoViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.app_item_exchange_code_info, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ExchangeCodeInfoAdapter.ExchangeCodeInfoViewHolder holder, int position) {
        // The base adapter binds first; the shared holder's bind() then sets the texts and the
        // copy action.
        super.onBindViewHolder(holder, position);
        GiftInfo info = getItem(position);
        // A null gift leaves the row as it was.
        if (info != null) {
            holder.bind(info.getName(), info.getCode());
        }
    }
}
