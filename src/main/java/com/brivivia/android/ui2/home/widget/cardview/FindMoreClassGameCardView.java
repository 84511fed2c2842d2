/*
 * A full-width home card that shows game categories in a horizontal view. Tapping a category
 * reports the click to the base card and posts a GameClassEvent on the bus. The "more" action
 * records a tracking action and opens main tab 2. bindData and isDataEmpty share the same
 * non-null, non-empty check on the category list. createView must run first, since bindData reads
 * binding.
 */
package com.brivivia.android.ui2.home.widget.cardview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.common.helper.JumpHelper;
import com.brivivia.android.databinding.AppCardviewFindMoreClassGameBinding;
import com.brivivia.android.ui2.home.bean.HomeGameClassBean;
import com.brivivia.android.ui2.home.bean.CardBean;
import com.brivivia.android.ui2.home.widget.cardview.base.BaseCardView;

import tracking.ActionTracker;

import event.GameClassEvent;

import bus.BusDispatcher;

import java.util.List;

public class FindMoreClassGameCardView extends BaseCardView<List<HomeGameClassBean>> {
    public AppCardviewFindMoreClassGameBinding binding;

    public FindMoreClassGameCardView(Context context) {
        super(context);
    }

    public FindMoreClassGameCardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FindMoreClassGameCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void bindListeners() {

    }

    @Override
    public boolean isFullWidth() {
        return true;
    }

    @Override
    public boolean isSwipeEnabled() {
        return true;
    }

    @Override
    public boolean isLoopable() {
        return true;
    }

    public RecyclerView getRecyclerView() {
        // Returns null until createView has inflated the binding.
        return binding != null ? binding.classGameView : null;
    }

    @Override
    public void setScrollActive(boolean visible) {
    }

    @Override
    public void setPageVisible(boolean hasFocus) {

    }

    @Override
    public View createView(Context context) {
        binding = AppCardviewFindMoreClassGameBinding.inflate(LayoutInflater.from(context));
        return binding.getRoot();
    }

    @Override
    public void bindData(CardBean<List<HomeGameClassBean>> cardBean) {
        if (cardBean == null) {
            return;
        }

        // An empty or null list hides the view, but the listener and page source are still set.
        List<HomeGameClassBean> bannerGameClassList = cardBean.getData();
        if (bannerGameClassList != null && bannerGameClassList.size() > 0) {
            binding.classGameView.setVisibility(VISIBLE);
            binding.classGameView.setDatas(bannerGameClassList);
        } else {
            binding.classGameView.setVisibility(GONE);
        }
        binding.classGameView.setOnItemClickListener((this::onItemClicked));
        binding.classGameView.setPageSource(getPageNamePath());
    }

    @Override
    public boolean isDataEmpty(CardBean<List<HomeGameClassBean>> cardBean) {
        boolean isEmpty = true;
        // Any exception while reading the data leaves the result as empty.
        if (cardBean == null) {
            return true;
        }
        try {
            List<HomeGameClassBean> bannerInfoList = cardBean.getData();
            if (bannerInfoList != null && bannerInfoList.size() > 0) {
                isEmpty = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isEmpty;
    }

    private void onItemClicked(int position, HomeGameClassBean data) {
        // Base click handling runs even when data is null; the bus event is built only for a
        // non-null category.
        handleItemClick(position, data);
        if (data != null) {
            GameClassEvent.Data event = new GameClassEvent.Data();
            //动态传递类型
            if (data.getType() == 1) {
                event.putTypeOne(data);
            } else if (data.getType() == 2) {
                event.putTypeTwo(data);
            } else {
                event.putDefault(data);
            }
            // Posted under a fixed key for subscribers elsewhere.
            BusDispatcher.post("BUS_NOTIFY_GAME_HUB_ALL_CLASS_INFO_NO_REPORT", event);
        }
    }

    @Override
    public void onMoreClicked() {
        // Records three fixed labels before switching to main tab index 2 with no extra argument.
        ActionTracker.track("\u4e3b\u754c\u9762", "\u6e38\u620f\u5927\u5385",
                "\u9996\u9875\u5e95\u90e8\u70b9\u51fb\u66f4\u591a\u6e38\u620f");
        JumpHelper.openMainTab(2, null);
    }
}
