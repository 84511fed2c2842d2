/*
 * Shows game categories as wrapping rows of selectable items through a flexbox layout manager.
 * Selection state lives on each HomeGameClassBean. selectItem rewrites every bean's flag, redraws
 * the whole adapter, and posts the tapped position and class id on the event bus under busTarget
 * and busTarget plus CLASS_ID_SUFFIX, then calls the optional dismiss listener. canUnselect
 * decides whether tapping the selected item clears it.
 */
package com.brivivia.android.ui2.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.databinding.AppItemHomeRankGameClassBinding;
import com.brivivia.android.ui2.home.bean.HomeGameClassBean;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.ui.widget.container.ItemCollectionView;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import bus.BusDispatcher;

/**
 * 游戏分类选择列表，选中后通过事件总线通知
 */
public class GameClassHView extends ItemCollectionView<HomeGameClassBean, GameClassHView.GameClassViewHolder> {
    /**
     * Appended to busTarget to name the class-id event; with the default target it becomes
     * "BUS_NOTIFY_RANK_CLASS_POS_CLASS_ID".
     */
    public static final String CLASS_ID_SUFFIX = "_CLASS_ID";
    /**
     * Assigned in createAdapter. selectItem and getSelectedData dereference it, so they rely on
     * createAdapter having run.
     */
    public BaseRecyclerAdapter<HomeGameClassBean, GameClassViewHolder> adapter;
    /**
     * Both event names derive from this value, so setBusTarget must be called before the first
     * selection to redirect them.
     */
    public String busTarget = "BUS_NOTIFY_RANK_CLASS_POS";
    /**
     * When false, a tap always leaves the tapped item selected. When true, tapping the selected
     * item clears it.
     */
    public boolean canUnselect = false;

    public GameClassHView(Context context) {
        super(context);
    }

    public GameClassHView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GameClassHView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        // ROW with WRAP fills items left to right and starts a new line when a row is full;
        // FLEX_START packs each line toward its start.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getContext());
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);//设置主轴排列方式
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);//设置是否换行
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);//设置内容对齐方式
        return flexboxLayoutManager;
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        adapter = new BaseRecyclerAdapter<HomeGameClassBean, GameClassViewHolder>() {
            @Override
            public void onBindViewHolder(@NonNull GameClassViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                HomeGameClassBean data = getItem(position);
                // The bean's flag goes to both icon and title, so the two views show the same
                // state.
                holder.binding.icon.setSelected(data.isSelected());
                holder.binding.title.setSelected(data.isSelected());
                holder.binding.title.setText(data.getClassName());
            }

            @NonNull
            @Override
            public GameClassViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // attachToParent is false because RecyclerView adds the item view itself.
                return new GameClassViewHolder(AppItemHomeRankGameClassBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }
        };
        return adapter;
    }

    @Override
    public void init() {
        super.init();
    }

    @Override
    public void selectItem(int position, HomeGameClassBean data) {
        // Example: with canUnselect true and [A selected, B], tapping A gives both unselected,
        // while tapping B selects B alone. With canUnselect false, tapping A keeps A selected.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            HomeGameClassBean itemData = adapter.getItem(i);
            if (canUnselect) {
                if (i == position) {
                    itemData.setSelected(!itemData.isSelected());
                } else {
                    itemData.setSelected(false);
                }
            } else {
                if (i == position) {
                    itemData.setSelected(true);
                } else {
                    itemData.setSelected(false);
                }
            }
        }
        // A full refresh is used because any bean's flag may have changed.
        adapter.notifyDataSetChanged();
        // Both events are posted even when the tap cleared the selection; data is the tapped bean,
        // not necessarily a selected one.
        BusDispatcher.post(busTarget, position);
        BusDispatcher.post(busTarget + CLASS_ID_SUFFIX, data.getClassId());
        if (dismissListener != null) {
            dismissListener.onClick(this);
        }
    }

    public View.OnClickListener dismissListener;

    public void setDismissListener(View.OnClickListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public void setIsCanUnselect(boolean isCanUnselect) {
        canUnselect = isCanUnselect;
    }

    /**
     * 获取选中的数据
     */
    public HomeGameClassBean getSelectedData() {
        // Returns the first flagged bean, or null when none is flagged, for example after
        // canUnselect cleared the selection.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            HomeGameClassBean itemData = adapter.getItem(i);
            if (itemData.isSelected()) {
                return itemData;
            }
        }
        return null;
    }

    public void setBusTarget(String busTarget) {
        this.busTarget = busTarget;
    }

    public static class GameClassViewHolder extends RecyclerView.ViewHolder {
        public AppItemHomeRankGameClassBinding binding;

        public GameClassViewHolder(AppItemHomeRankGameClassBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
