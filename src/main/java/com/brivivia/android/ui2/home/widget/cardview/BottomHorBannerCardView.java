/*
 * A full-width home card hosting a horizontal banner view of BannerInfo items. createView inflates
 * the binding. bindData shows the banner with the card's list, or hides it when the list is null
 * or empty, and routes item clicks to the base card's handleItemClick. isDataEmpty applies the
 * same non-null, non-empty test, so a card that bindData would hide also reports itself empty.
 */
package com.brivivia.android.ui2.home.widget.cardview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.common.entity.BannerInfo;
import com.brivivia.android.databinding.AppCardviewBottomHorBannerBinding;
import com.brivivia.android.ui2.home.bean.CardBean;
import com.brivivia.android.ui2.home.widget.cardview.base.BaseCardView;

import java.util.List;

public class BottomHorBannerCardView extends BaseCardView<List<BannerInfo>> {
    public AppCardviewBottomHorBannerBinding binding;

    public BottomHorBannerCardView(Context context) {
        super(context);
    }

    public BottomHorBannerCardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomHorBannerCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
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

    public RecyclerView getRecyclerView() {
        // Returns null until createView has inflated the binding.
        return binding != null ? binding.bannerView : null;
    }

    @Override
    public void setScrollActive(boolean visible) {
    }

    @Override
    public void setPageVisible(boolean hasFocus) {

    }

    @Override
    public View createView(Context context) {
        binding = AppCardviewBottomHorBannerBinding.inflate(LayoutInflater.from(context));
        return binding.getRoot();
    }

    @Override
    public void bindData(CardBean<List<BannerInfo>> cardBean) {
        // A null card leaves whatever was bound before untouched.
        if (cardBean == null) {
            return;
        }

        List<BannerInfo> bannerInfoList = cardBean.getData();
        // A null or empty list hides the banner, but the click listener and page source below are
        // still set.
        if (bannerInfoList != null && bannerInfoList.size() > 0) {
            binding.bannerView.setVisibility(VISIBLE);
            binding.bannerView.setDatas(bannerInfoList);
        } else {
            binding.bannerView.setVisibility(GONE);
        }
        // Re-registered on every bind; clicks arrive with a position and an item and go through
        // dispatchItemClick.
        binding.bannerView.setOnItemClickListener((this::dispatchItemClick));
        binding.bannerView.setPageSource(getPageNamePath());
    }

    @Override
    public boolean isDataEmpty(CardBean<List<BannerInfo>> cardBean) {
        // Starts as empty, so an exception while reading the data also makes the card count as
        // empty.
        boolean isEmpty = true;
        if (cardBean == null) {
            return true;
        }
        try {
            List<BannerInfo> bannerInfoList = cardBean.getData();
            if (bannerInfoList != null && bannerInfoList.size() > 0) {
                isEmpty = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isEmpty;
    }

    /**
     * Wraps the base handleItemClick so it can be passed as a method reference.
     */
    private void dispatchItemClick(int position, Object item) {
        super.handleItemClick(position, item);
    }
}
