/*
 * Shows a list of games in topicGameView. bindData passes a non-empty list to that view, and
 * bindListeners wires its click listener and page source once. Taps are reported to the base class
 * and open the detail page when the item is an AppInfo. setAutoScroll starts and stops the view's
 * own auto-scroll, and getRecyclerView exposes the same view.
 */
package com.brivivia.android.ui2.home.widget.cardview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.common.helper.JumpHelper;
import com.brivivia.android.databinding.AppCardviewVerticalPicBinding;
import com.brivivia.android.ui2.home.bean.CardBean;
import com.brivivia.android.ui2.home.widget.cardview.base.BaseCardView;
import com.brivivia.sdk.common.entity.AppInfo;

import java.util.List;

/**
 * 首页模块-游戏列表-封装
 */
public class VerticalPicCardView extends BaseCardView<List<AppInfo>> {

    /**
     * Assigned in createView; bindData and bindListeners read it without a null check.
     */
    public AppCardviewVerticalPicBinding binding;

    public VerticalPicCardView(Context context) {
        super(context);
    }

    public VerticalPicCardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalPicCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View createView(Context context) {
        binding = AppCardviewVerticalPicBinding.inflate(LayoutInflater.from(context));
        return binding.getRoot();
    }

    @Override
    public void bindData(CardBean<List<AppInfo>> cardBean) {
        if (cardBean == null) {
            return;
        }
        List<AppInfo> datas = cardBean.getData();
        // A null or empty list leaves the previously shown games in place.
        if (datas != null && datas.size() > 0) {
            binding.topicGameView.setDatas(datas);
        }
    }

    @Override
    public void bindListeners() {
        // Wired once here, unlike cards that rewire their listener on every bind.
        binding.topicGameView.setOnItemClickListener(this::onItemClick);
        binding.topicGameView.setPageSource(getPageNamePath());
    }

    @Override
    public boolean isDataEmpty(CardBean<List<AppInfo>> data) {
        // Only a non-null, non-empty list counts as content; exceptions from getData are printed
        // and treated as empty.
        if (data == null) {
            return true;
        }
        try {
            List<AppInfo> datas = data.getData();
            if (datas != null && datas.size() > 0) {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    @Override
    public void setAutoScroll(boolean scroll) {
        // Checks the child view but still dereferences binding, so createView must have run.
        if (binding.topicGameView == null) {
            return;
        }
        if (scroll) {
            binding.topicGameView.startAutoScroll();
        } else {
            binding.topicGameView.stopAutoScroll();
        }
    }

    @Override
    public void setPageVisible(boolean hasFocus) {

    }

    @Override
    public boolean isSwipeEnabled() {
        return true;
    }

    @Override
    public boolean isNestedScrollable() {
        return true;
    }


    /**
     * Returns null before createView has run.
     */
    public RecyclerView getRecyclerView() {
        return binding != null ? binding.topicGameView : null;
    }

    /**
     * 游戏被点击
     */
    private void onItemClick(int position, Object data) {
        // Every tap is reported, but only AppInfo items open the detail page.
        super.handleItemClick(position, data);
        if (data instanceof AppInfo) {
            JumpHelper.openAppDetail(((AppInfo) data).getAppId(), ((AppInfo) data).getAppName(), getPageNamePath());
        }
    }
}
