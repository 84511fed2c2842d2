/*
 * Shows rank class titles as tappable text rows and styles the selected row according to two
 * feature switches. The selection lives in each bean's own flag inside the adapter's data list, so
 * the bind step and the click step share that state. On a tap, the listener can first veto it
 * through isClickBlocked. If it does not, the flag moves to the tapped row, every row is rebound,
 * and the listener receives the position and bean.
 */
package com.brivivia.android.ui2.home.adapter;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.common.helper.FeatureSwitch;
import com.brivivia.android.databinding.AppItemHomeGameRankTitleListBinding;
import com.brivivia.android.ui2.home.bean.HomeRankClassBean;
import com.brivivia.framework.base.BaseRecyclerAdapter;

import app.config.AppContext;

import java.util.List;

public class HomeGameRankTitleAdapter extends BaseRecyclerAdapter<HomeRankClassBean, HomeGameRankTitleAdapter.AppViewHolder> {
    /**
     * May be null; both listener calls in handleItemClick check for that, so a null listener still
     * lets taps move the selection.
     */
    public final OnRankTitleClickListener listener;

    public interface OnRankTitleClickListener {
        void onRankClassSelected(int position, HomeRankClassBean classBean);
        /**
         * Checked before any flag changes, so returning true leaves the selection and the
         * displayed colours as they were.
         */
        boolean isClickBlocked(); // 检查点击是否被阻止
    }

    public static class AppViewHolder extends RecyclerView.ViewHolder {
        public AppItemHomeGameRankTitleListBinding binding;

        public AppViewHolder(@NonNull AppItemHomeGameRankTitleListBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }

    public HomeGameRankTitleAdapter(OnRankTitleClickListener listener) {
        this.listener = listener;
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onBindViewHolder(@NonNull AppViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        HomeRankClassBean classBean = getItem(position);
        if (classBean != null) {
            String title = classBean.getTitle();
            holder.binding.tvTitle.setText(title);
            // Mirrors the bean flag into the view's selected state, so state-dependent drawables
            // on the title follow it.
            holder.binding.tvTitle.setSelected(classBean.isSelected());
            // In the controls theme every title is bold and only the colour shows the selection.
            // Otherwise the typeface is left untouched, and the selected colour is white or the
            // new theme colour depending on a second switch.
            if (FeatureSwitch.isControlsThemeStyle()) {
                if (classBean.isSelected()) {
                    holder.binding.tvTitle.setTextColor(AppContext.getContext().getResources().getColor(R.color.app_theme_controls_color));
                } else {
                    holder.binding.tvTitle.setTextColor(AppContext.getContext().getResources().getColor(R.color.ppx_gray_727272));
                }
                holder.binding.tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                if (classBean.isSelected()) {
                    if (FeatureSwitch.isWhiteSelectedTextStyle()) {
                        holder.binding.tvTitle.setTextColor(AppContext.getContext().getResources().getColor(R.color.ppx_text_white));
                    } else {
                        holder.binding.tvTitle.setTextColor(AppContext.getContext().getResources().getColor(R.color.app_new_theme));
                    }
                } else {
                    holder.binding.tvTitle.setTextColor(AppContext.getContext().getResources().getColor(R.color.ppx_text_title));
                }
            }
            
            // A new listener is set on each bind. It replaces the old one and captures this bind's
            // position and bean.
            holder.binding.tvTitle.setOnClickListener(v -> {
                handleItemClick(position, classBean, v);
            });
        }
    }

    @NonNull
    @Override
    public AppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AppItemHomeGameRankTitleListBinding binding = AppItemHomeGameRankTitleListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new AppViewHolder(binding);
    }

    /**
     * 处理点击事件，统一处理拦截和业务逻辑
     */
    private void handleItemClick(int position, HomeRankClassBean classBean, View v) {
        // 如果listener返回true，表示点击被阻止，不继续执行
        if (listener != null && listener.isClickBlocked()) {
            return;
        }
        
        List<HomeRankClassBean> classList = getDataList();
        if (classList == null || classList.size() < 0) {
            return;
        }
        
        // Example: with three titles and a tap on position 1, the flags become false, true, false,
        // so exactly one title is selected afterwards.
        for (int i = 0; i < classList.size(); i++) {
            classList.get(i).setSelected(position == i);
        }
        // Rebinds every row, because both the old and the new selected title change colour. The
        // NotifyDataSetChanged suppression on onBindViewHolder covers this call made from its
        // lambda.
        notifyDataSetChanged();
        
        if (listener != null) {
            // Runs after the flags are updated, so the listener already sees the new selection in
            // the data list.
            listener.onRankClassSelected(position, classBean);
        }
    }
}
