/*
 * Binds a list of entrance entries into a horizontally scrolling entrance list that has a scroll
 * indicator. createView inflates the binding, and bindData then fills it, so createView must run
 * first. itemCount keeps the size of the last bound list, and the indicator is hidden when there
 * are five or fewer entries. The first bind in any instance while the static
 * HomeTopEntranceView.scrollHintShown flag is false plays a short scroll-to-end-and-back hint,
 * then sets the flag. Item taps go straight to the base class's handleItemClick.
 */
package com.brivivia.android.ui2.home.widget.cardview;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.common.entity.TopEntranceInfo;
import com.brivivia.android.databinding.AppCardviewQuickLinkBinding;
import com.brivivia.android.ui.widget.container.HomeTopEntranceView;
import com.brivivia.android.ui2.home.bean.CardBean;
import com.brivivia.android.ui2.home.widget.cardview.base.BaseCardView;

import java.util.List;

/**
 * 首页模块-跳转入口封装
 */
public class QuickLinkCardView extends BaseCardView<List<TopEntranceInfo>> {

    /**
     * Assigned only in createView and read without a null check by bindData and the scroll
     * helpers.
     */
    public AppCardviewQuickLinkBinding binding;
    /**
     * Size of the last non-empty list bound, starting at 0, so the indicator is only forced
     * visible again when the entry count changes.
     */
    public int itemCount = 0;

    public QuickLinkCardView(Context context) {
        super(context);
    }

    public QuickLinkCardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public QuickLinkCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View createView(Context context) {
        binding = AppCardviewQuickLinkBinding.inflate(LayoutInflater.from(context));
        return binding.getRoot();
    }

    @Override
    public void bindListeners() {

    }

    @Override
    public void bindData(CardBean<List<TopEntranceInfo>> cardBean) {
        if (cardBean == null) {
            return;
        }
        List<TopEntranceInfo> datas = cardBean.getData();
        if (datas != null && datas.size() > 0) {
            binding.entranceList.setDatas(datas);
            // Example: a first bind of 8 entries finds 0 != 8, shows the indicator and stores 8;
            // rebinding 8 entries skips this block and leaves the visibility as it was.
            if (itemCount != datas.size()) {
                binding.scrollIndicator.setVisibility(View.VISIBLE);
                itemCount = datas.size();
            }
            // Runs after the size check, so a list of 3 is first made visible above and then
            // hidden here.
            if (datas.size() <= 5) {
                binding.scrollIndicator.setVisibility(View.GONE);
            }
            binding.scrollIndicator.setScrollView(binding.scrollView);
            // The flag is static and shared by every instance, so once it is set, later binds in
            // any card skip the hint.
            if (!HomeTopEntranceView.scrollHintShown) {
                // new Handler() uses the calling thread's Looper, so bindData must run on a Looper
                // thread; at 3.5 s the row slides to its end and at 4 s back to the start, giving
                // a half-second peek.
                new Handler().postDelayed(this::scrollToEnd, 3500);
                new Handler().postDelayed(this::scrollToStart, 4000);
                HomeTopEntranceView.scrollHintShown = true;
            }
            // The click listener and page source are attached on each non-empty bind, because
            // bindListeners is empty here.
            binding.entranceList.setOnItemClickListener(this::onItemClick);
            binding.entranceList.setPageSource(getPageNamePath());
        } else {
            binding.scrollIndicator.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean isDataEmpty(CardBean<List<TopEntranceInfo>> data) {
        // Only a non-null, non-empty list counts as content; an exception from getData is printed
        // and treated as empty.
        if (data == null) {
            return true;
        }
        try {
            List<TopEntranceInfo> datas = data.getData();
            if (datas != null && datas.size() > 0) {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    private void onItemClick(int position, Object data) {
        super.handleItemClick(position, data);
    }

    /**
     * The target x is the content width minus the viewport width; for example, 900 − 360 = 540 px
     * puts the last entry at the right edge.
     */
    private void scrollToEnd() {
        if (binding.scrollView != null && binding.entranceList != null) {
            binding.scrollView.smoothScrollTo(binding.entranceList.getWidth() - binding.scrollView.getWidth(), 0);
        }
    }

    private void scrollToStart() {
        if (binding.scrollView != null) {
            binding.scrollView.smoothScrollTo(0, 0);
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
        return false;
    }

    /**
     * Returns null before createView has run.
     */
    public RecyclerView getRecyclerView() {
        return binding != null ? binding.entranceList : null;
    }

    @Override
    public void setAutoScroll(boolean scroll) {
    }
}
