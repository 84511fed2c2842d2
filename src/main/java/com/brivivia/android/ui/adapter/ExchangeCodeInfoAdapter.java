/*
 * Lists redeemed codes, one row each showing the name and the code, with a copy control.
 * ExchangeCodeInfoViewHolder does the row work: its bind() sets both texts and makes the copy
 * control put that code on the clipboard. GameRecommendGiftCodeAdapter reuses the same holder and
 * layout for gift codes.
 */
package com.brivivia.android.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.ExchangeCodeInfo;
import com.brivivia.sdk.common.utils.CommonUtils;

import toast.ToastUtils;

/**
 * Redeemed codes, one row each with its name, code and a copy button.
 */
public class ExchangeCodeInfoAdapter extends BaseRecyclerAdapter<ExchangeCodeInfo, ExchangeCodeInfoAdapter.ExchangeCodeInfoViewHolder> {

    @NonNull
    @Override
    public ExchangeCodeInfoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false; the RecyclerView attaches the row itself.
        return new ExchangeCodeInfoViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.app_item_exchange_code_info, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ExchangeCodeInfoViewHolder holder, int position) {
        // The base adapter's binding runs first, then the row contents are filled.
        super.onBindViewHolder(holder, position);
        ExchangeCodeInfo info = getItem(position);
        // A null item leaves the row's views unchanged.
        if (info != null) {
            holder.bind(info.getName(), info.getCode());
        }
    }

    /**
     * Public and static so other adapters can build rows from the same item layout.
     */
    public static class ExchangeCodeInfoViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;
        public final TextView codeView;
        public final TextView copyView;

        public ExchangeCodeInfoViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            codeView = itemView.findViewById(R.id.tv_code);
            copyView = itemView.findViewById(R.id.tv_copy);
        }

        /**
         * Shows a name and a code; the copy button puts the code on the clipboard.
         */
        public void bind(String name, String code) {
            nameView.setText(name);
            codeView.setText(code);
            // A new listener is set on every bind, and its lambda captures that bind's code. A
            // recycled row therefore always copies the code it currently shows, not one from an
            // earlier item.
            copyView.setOnClickListener(v -> {
                CommonUtils.copyToClipboard(code);
                // The toast confirms the copy; the "已复制" text means "copied".
                ToastUtils.show("已复制");
            });
        }
    }
}
