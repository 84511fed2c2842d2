/*
 * Binds each WelfareCenterItem to a row showing its name and its remaining seconds as hours,
 * minutes and seconds. The countdown label is hidden when no time is left.
 */
package com.brivivia.android.ui2.welfare.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.ui2.welfare.model.WelfareCenterItem;
import com.brivivia.framework.base.BaseRecyclerAdapter;

import java.util.Locale;

/**
 * Welfare entrances with the time each still has (HH:MM:SS), none when it has none.
 */
public class WelfareCenterEntranceItemAdapter extends BaseRecyclerAdapter<WelfareCenterItem, RecyclerView.ViewHolder> {

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_welfare_entrance_item, parent, false);
        // An anonymous subclass is used because ViewHolder is abstract. Views are looked up again
        // on each bind.
        return new RecyclerView.ViewHolder(item) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        WelfareCenterItem item = getItem(position);
        if (item == null) {
            return;
        }
        ((TextView) holder.itemView.findViewById(R.id.tv_entrance_name)).setText(item.getName());
        TextView countdown = holder.itemView.findViewById(R.id.tv_entrance_countdown);
        long seconds = item.getRemainingTime();
        // Zero or negative remaining time hides the label. The text is still set, just not shown.
        countdown.setVisibility(seconds > 0 ? View.VISIBLE : View.GONE);
        // Hours are not capped at 24: 90061 seconds gives 25, 1 and 1, shown as 25:01:01.
        // Locale.US keeps ASCII digits whatever the device locale.
        countdown.setText(String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60));
    }
}
