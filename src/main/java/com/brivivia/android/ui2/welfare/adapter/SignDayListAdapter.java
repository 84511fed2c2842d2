/*
 * Binds SignInInfo days to cells showing a points label and a day text. A state of 1 marks a
 * signed day with a tick and the selected state. getDatas exposes the base adapter's list, and
 * setDatas routes through setData.
 */
package com.brivivia.android.ui2.welfare.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.SignInInfo;
import com.brivivia.framework.base.BaseRecyclerAdapter;

import java.util.List;

/**
 * The days of the sign-in week: the points of each day, the signed days ticked.
 */
public class SignDayListAdapter extends BaseRecyclerAdapter<SignInInfo, SignDayListAdapter.ViewHolder> {

    /**
     * Returns the adapter's own dataList field rather than a copy, so a caller changing it changes
     * what later binds show.
     */
    public List<SignInInfo> getDatas() {
        return dataList;
    }

    public void setDatas(List<SignInInfo> days) {
        setData(days);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_sign_day, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        SignInInfo day = getItem(position);
        if (day == null) {
            return;
        }
        // Only state 1 counts as signed. Any other value shows the points, so a day with score 10
        // shows "+10".
        boolean signed = day.getState() == 1;
        holder.score.setText(signed ? "✓" : "+" + day.getScoreObtain());
        holder.day.setText(day.getDay());
        // The selected state lets the item layout style signed days differently from the others.
        holder.itemView.setSelected(signed);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView score;
        public final TextView day;

        public ViewHolder(View itemView) {
            super(itemView);
            score = itemView.findViewById(R.id.tv_sign_score);
            day = itemView.findViewById(R.id.tv_sign_day);
        }
    }
}
