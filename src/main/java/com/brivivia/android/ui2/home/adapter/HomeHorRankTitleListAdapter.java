/*
 * Shows rank titles as tappable text rows. A selected title is white, and an unselected one takes
 * the title or hint colour depending on the controls theme switch. A tap moves the single selected
 * flag in the data list to the tapped bean, rebinds every row and passes that bean to the
 * listener.
 */
package com.brivivia.android.ui2.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.common.helper.FeatureSwitch;
import com.brivivia.android.databinding.AppItemHomeHorRankTitleListBinding;
import com.brivivia.android.ui2.home.bean.HomeGameRankBean;
import com.brivivia.framework.base.BaseRecyclerAdapter;

import app.config.AppContext;

import java.util.List;

public class HomeHorRankTitleListAdapter extends BaseRecyclerAdapter<HomeGameRankBean, HomeHorRankTitleListAdapter.AppViewHolder> {
    /**
     * May be null, in which case taps still change the selection but nobody is told.
     */
    public final OnHorRankTitleClickListener listener;

    public interface OnHorRankTitleClickListener {
        void onRankSelected(HomeGameRankBean homeGameRankBean);
    }

    public static class AppViewHolder extends RecyclerView.ViewHolder {
        public AppItemHomeHorRankTitleListBinding binding;

        public AppViewHolder(@NonNull AppItemHomeHorRankTitleListBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }

    public HomeHorRankTitleListAdapter(OnHorRankTitleClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull AppViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        HomeGameRankBean classBean = getItem(position);
        if (classBean != null) {
            String title = classBean.getClassName();
            holder.binding.tvTitle.setText(title);
            holder.binding.tvTitle.setSelected(classBean.isSelected());

            // Selected titles are white in both themes; only the unselected colour depends on the
            // switch.
            if (classBean.isSelected()) {
                holder.binding.tvTitle.setTextColor(AppContext.getContext().getResources().getColor(R.color.ppx_text_white));
            } else {
                if (FeatureSwitch.isControlsThemeStyle()) {
                    holder.binding.tvTitle.setTextColor(AppContext.getContext().getResources().getColor(R.color.ppx_text_title));
                } else {
                    holder.binding.tvTitle.setTextColor(AppContext.getContext().getResources().getColor(R.color.ppx_text_hint));
                }
            }
            // Set anew on each bind; it captures this bind's position and bean.
            holder.binding.tvTitle.setOnClickListener(v -> {
                handleItemClick(position, classBean, v);
            });
        }
    }

    @NonNull
    @Override
    public AppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AppItemHomeHorRankTitleListBinding binding = AppItemHomeHorRankTitleListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new AppViewHolder(binding);
    }

    /**
     * 处理点击事件
     */
    private void handleItemClick(int position, HomeGameRankBean classBean, View v) {
        List<HomeGameRankBean> classList = getDataList();
        if (classList == null || classList.size() < 0) {
            return;
        }

        for (int i = 0; i < classList.size(); i++) {
            // Example: with three ranks and a tap on position 0, the flags become true, false,
            // false.
            classList.get(i).setSelected(position == i);
        }

        // Rebinds every row so the old and the new selected title both change colour.
        notifyDataSetChanged();

        if (listener != null) {
            // Only the bean is passed; its position is not, and the flags are already updated when
            // this runs.
            listener.onRankSelected(classBean);
        }
    }
}
