/*
 * Shows a horizontal row of category titles, with the selected state stored in each
 * HomeNewGameClassBean. A tap is ignored while the listener reports the selection locked.
 * Otherwise only the tapped bean is marked selected, every title is redrawn, and the listener is
 * told which title became active. The selected text color depends on
 * FeatureSwitch.useWhiteSelectedTitle.
 */
package com.brivivia.android.ui2.home.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.common.helper.FeatureSwitch;
import com.brivivia.android.databinding.AppItemHomeHorNewgameTitleListBinding;
import com.brivivia.android.ui2.home.bean.HomeNewGameClassBean;
import com.brivivia.framework.base.BaseRecyclerAdapter;

import app.config.AppContext;

import java.util.List;

/**
 * 游戏头部分类适配器
 */
public class HomeNewGameTitleAdapter extends BaseRecyclerAdapter<HomeNewGameClassBean, HomeNewGameTitleAdapter.AppViewHolder> {
    public interface OnTitleClickListener {
        /**
         * 返回 true 时忽略标题点击。
         */
        boolean isSelectionLocked();

        /**
         * 用户点击标题并完成选中状态更新后回调。
         */
        void onTitleSelected(int position, HomeNewGameClassBean activeGroup);
    }

    /**
     * May be null; taps then select titles with no lock check and no callback.
     */
    public final OnTitleClickListener listener;

    public HomeNewGameTitleAdapter(OnTitleClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public AppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AppItemHomeHorNewgameTitleListBinding b = AppItemHomeHorNewgameTitleListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new AppViewHolder(b);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onBindViewHolder(@NonNull AppViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        HomeNewGameClassBean bean = getItem(position);
        if (bean != null) {
            String showData = bean.getTitle();
            holder.binding.tvTitle.setText(showData);
            // The view's selected state and text color are both set from the bean's flag on each
            // bind.
            holder.binding.tvTitle.setSelected(bean.isSelected());
            if (bean.isSelected()) {
                if (FeatureSwitch.useWhiteSelectedTitle()) {
                    holder.binding.tvTitle.setTextColor(AppContext.getContext().getResources().getColor(R.color.ppx_text_white));
                } else {
                    holder.binding.tvTitle.setTextColor(AppContext.getContext().getResources().getColor(R.color.app_new_theme));
                }
            } else {
                holder.binding.tvTitle.setTextColor(AppContext.getContext().getResources().getColor(R.color.ppx_text_title));
            }

            // The click handler captures the position and bean from this bind.
            // notifyDataSetChanged after each tap rebinds the rows, which replaces the handlers.
            holder.binding.tvTitle.setOnClickListener(view -> {
                if (listener != null && listener.isSelectionLocked()) {
                    return;
                }
                List<HomeNewGameClassBean> dataList = getDataList();
                if (dataList == null || dataList.size() < 0) {
                    return;
                }
                // Every bean's flag is rewritten. With three titles and a tap on index 2, the
                // flags become false, false, true.
                int selectedIndex = position;
                for (int i = 0; i < dataList.size(); i++) {
                    dataList.get(i).setSelected(selectedIndex == i);
                }
                // The titles are redrawn before the callback, so the listener sees the updated
                // flags.
                notifyDataSetChanged();

                if (listener != null) {
                    listener.onTitleSelected(position, bean);
                }
            });
        }
    }

    public static class AppViewHolder extends RecyclerView.ViewHolder {
        public AppItemHomeHorNewgameTitleListBinding binding;

        public AppViewHolder(@NonNull AppItemHomeHorNewgameTitleListBinding b) {
            super(b.getRoot());
            this.binding = b;
        }
    }
}
