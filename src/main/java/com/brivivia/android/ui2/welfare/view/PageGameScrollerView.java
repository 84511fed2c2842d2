/*
 * Shows a horizontally scrolling, snapping grid of three rows of AppInfo items through a gift
 * adapter, and keeps an optional external page indicator in step with it. Each constructor runs
 * init, which wires up the layout manager, the adapter, a snap helper and a scroll listener.
 * setDatas feeds the adapter and then, 200 ms later, sizes the indicator to the item count. When
 * scrolling settles, the first fully visible item position goes to the indicator, so neither step
 * reaches an indicator until setHomeModuleIndicator has been called.
 */
package com.brivivia.android.ui2.welfare.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.common.helper.StartSnapHelper;
import com.brivivia.android.ui.widget.HomeModuleIndicator;
import com.brivivia.android.ui2.welfare.adapter.WelfareCenterGift648Adapter;
import com.brivivia.sdk.common.entity.AppInfo;

import app.common.DimenUtils;

import java.util.List;

public class PageGameScrollerView extends RecyclerView {

    public final WelfareCenterGift648Adapter adapter = new WelfareCenterGift648Adapter();//适配器

    public HomeModuleIndicator indicator;
    public GridLayoutManager layoutManager;
    public PageGameScrollerView(@NonNull Context context) {
        super(context);
        init();
    }

    public PageGameScrollerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PageGameScrollerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
        setNestedScrollingEnabled(false);
        // With horizontal orientation the span count of 3 sets the number of rows, so items fill
        // each column top to bottom before moving on to the next column.
        layoutManager = new GridLayoutManager(getContext(), 3);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        setLayoutManager(layoutManager);
        setAdapter(adapter);
        // This is the screen width less 12 dp on each side; on a 1080 px screen where 12 dp is 36
        // px it gives 1080 - 72 = 1008 px.
        int width = DimenUtils.getScreenSize()[0] - DimenUtils.dpToPx(12.0F) * 2;

        adapter.setContainerWidth(width);

        new StartSnapHelper().attachToRecyclerView(this);

        addOnScrollListener(new OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == SCROLL_STATE_IDLE) {
                    // This returns -1 when no item is fully visible, and that value is passed on
                    // unchanged.
                    int position = layoutManager.findFirstCompletelyVisibleItemPosition();
                    if (indicator != null) {
                        indicator.setCurrentTab(position);
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });


    }

    public void setDatas(List<AppInfo> datas) {
        adapter.setDatas(datas);
        postDelayed(this::updateIndicator, 200);
    }

    public void setHomeModuleIndicator(HomeModuleIndicator indicator) {
        this.indicator = indicator;
    }


    private void updateIndicator() {
        Adapter adapter = getAdapter();
        if (indicator == null || adapter == null) {
            return;
        }

        // The indicator count is the number of items, not the number of columns or screens.
        int totalCount = getAdapter().getItemCount();
        if (totalCount > 0) {
            indicator.setVisibility(View.VISIBLE);
            indicator.setCount(totalCount);
        } else {
            indicator.setVisibility(View.GONE);
        }
    }

    public void setOnGiftClickListener(View.OnClickListener onGiftClickListener) {
        adapter.setOnGiftClickListener(onGiftClickListener);
    }
}
