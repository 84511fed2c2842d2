/*
 * Binds each SuperCardHistory to a row that shows its name, price and time exactly as the strings
 * arrive, with no formatting of its own. The ViewHolder finds the three text views once per
 * inflated row.
 */
package com.brivivia.android.ui2.supercard.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.ui2.supercard.model.SuperCardHistory;
import com.brivivia.framework.base.BaseRecyclerAdapter;

/**
 * Rows of the super cards the user has opened: name, price and time.
 */
public class SuperCardHistoryAdapter extends BaseRecyclerAdapter<SuperCardHistory, SuperCardHistoryAdapter.ViewHolder> {

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_super_card_history, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Base binding runs before the null check, so it still applies to rows whose entry is
        // null.
        super.onBindViewHolder(holder, position);
        SuperCardHistory history = getItem(position);
        // A null entry leaves the row's text untouched instead of failing on the getters.
        if (history == null) {
            return;
        }
        holder.name.setText(history.getName());
        holder.price.setText(history.getPrice());
        holder.time.setText(history.getTime());
    }

    /**
     * Caches the row's three TextViews so that each bind only sets text.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView price;
        public final TextView time;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_history_name);
            price = itemView.findViewById(R.id.tv_history_price);
            time = itemView.findViewById(R.id.tv_history_time);
        }
    }
}
