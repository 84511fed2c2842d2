/*
 * Renders a horizontal strip of rank-category titles with exactly one tap-selectable item
 * highlighted. Binding shows the title and colours it white when the item is flagged selected, or
 * the hint colour otherwise. A tap first asks the listener whether to swallow it, then moves the
 * selection flag onto the tapped index, redraws every row and reports the choice.
 */
package com.brivivia.android.ui2.home.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppItemHomeHorRankTitleListBinding;
import com.brivivia.android.ui2.home.bean.HomeRankClassBean;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import app.config.AppContext;

import java.util.List;

public class HomeRankTitleAdapter extends BaseRecyclerAdapter<HomeRankClassBean, HomeRankTitleAdapter.AppViewHolder> {
    /**
     * May be null; both uses in onItemClicked check for that, so taps still move the selection
     * without a listener.
     */
    public final OnRankTitleListener listener;

    public HomeRankTitleAdapter(OnRankTitleListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public AppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AppItemHomeHorRankTitleListBinding binding = AppItemHomeHorRankTitleListBinding
                .inflate(LayoutInflater.from(parent.getContext()), parent, false);

        return new AppViewHolder(binding);
    }

    /**
     * interceptClick is consulted before any state changes, so returning true leaves every
     * selection flag untouched and suppresses onItemSelected.
     */
    public interface OnRankTitleListener {
        void onItemSelected(int position, HomeRankClassBean info);
        boolean interceptClick();
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onBindViewHolder(@NonNull AppViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        HomeRankClassBean info = getItem(position);
        if (info != null) {
            String title = info.getTitle();
            holder.binding.tvTitle.setText(title);

            // The selected flag drives the view's selected state, which state-list drawables can
            // react to, as well as the explicit colour below.
            holder.binding.tvTitle.setSelected(info.isSelected());
            if (info.isSelected()) {
                holder.binding.tvTitle.setTextColor(AppContext.getContext().getResources().getColor(R.color.ppx_text_white));
            } else {
                holder.binding.tvTitle.setTextColor(AppContext.getContext().getResources().getColor(R.color.ppx_text_hint));
            }
            // The lambda captures this bind's position and item, so the click reports the values
            // from the last bind of this holder.
            holder.binding.tvTitle.setOnClickListener(v -> {
                onItemClicked(position, info, v);
            });

        }
    }

    private void onItemClicked(int position, HomeRankClassBean info, View v) {
        if(listener != null && listener.interceptClick()){
            return;
        }
        List<HomeRankClassBean> list = getDataList();
        if (list == null || list.size() < 0) {
            return;
        }
        // Exactly the tapped index ends true. For example, tapping index 2 in a four-item list
        // leaves false, false, true, false.
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setSelected(position == i);
        }
        // A full refresh is used because the previously selected row is not tracked, and it also
        // has to be redrawn.
        notifyDataSetChanged();
        if (listener != null) {
            listener.onItemSelected(position, info);
        }
    }

    public static class AppViewHolder extends RecyclerView.ViewHolder {
        public AppItemHomeHorRankTitleListBinding binding;

        public AppViewHolder(@NonNull AppItemHomeHorRankTitleListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
