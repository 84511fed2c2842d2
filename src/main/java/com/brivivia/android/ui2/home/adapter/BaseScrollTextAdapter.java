/*
 * A RecyclerView adapter base that starts and stops the marquee text in the rows currently
 * attached to its RecyclerView. Each holder reports its marquee views through four overridable
 * getters, and getScrollViews collects the non-null ones. The base also holds the card title and
 * page source and joins them with 》 into the source path that getSourceInfo returns.
 */
package com.brivivia.android.ui2.home.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.ui.widget.MarqueeTextView;
import com.brivivia.framework.base.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器基类：行里的跑马灯文字随列表一起开始、停止滚动，并记住卡片标题和来源页（下载按钮的来源路径）。
 */
public abstract class BaseScrollTextAdapter<T, VH extends BaseScrollTextAdapter.AppViewHolder> extends BaseRecyclerAdapter<T, VH> {

    /**
     * Used only to find on-screen rows; when null, startScroll and stopScroll do nothing.
     */
    public RecyclerView recyclerView;

    public String cardTitle;

    public BaseScrollTextAdapter(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /**
     * 让屏幕上各行的跑马灯文字滚动起来
     */
    public void startScroll() {
        for (AppViewHolder holder : attachedHolders()) {
            for (MarqueeTextView view : holder.getScrollViews()) {
                view.startScroll();
            }
        }
    }

    public void stopScroll() {
        for (AppViewHolder holder : attachedHolders()) {
            for (MarqueeTextView view : holder.getScrollViews()) {
                view.stopScroll();
            }
        }
    }

    /**
     * Walks the RecyclerView's current children, so only rows laid out on screen are touched, not
     * the holders in the recycled pool.
     */
    private List<AppViewHolder> attachedHolders() {
        List<AppViewHolder> holders = new ArrayList<>();
        if (recyclerView == null) {
            return holders;
        }
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            // Rows whose holder is not this class's AppViewHolder are skipped.
            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(recyclerView.getChildAdapterPosition(child));
            if (holder instanceof AppViewHolder) {
                holders.add((AppViewHolder) holder);
            }
        }
        return holders;
    }

    /**
     * 数据条数（无限循环的适配器 getItemCount 会比它大）
     */
    public int getDataCount() {
        return getDataList().size();
    }

    /**
     * 按 getItemKey 找条目，没有时返回 null
     */
    public T getItemByKey(String key) {
        for (T item : getDataList()) {
            // Null entries are skipped; the key string is compared with equals, so the first
            // matching item wins.
            if (item != null && getItemKey(item).equals(key)) {
                return item;
            }
        }
        return null;
    }

    public void setCardTitle(String cardTitle) {
        this.cardTitle = cardTitle;
    }

    public String getPageName() {
        return cardTitle == null ? "" : cardTitle;
    }

    @Override
    public String getPageSource() {
        return pageSource == null ? "" : pageSource;
    }

    /**
     * 来源路径：来源页》卡片标题
     */
    public String getSourceInfo() {
        // Example: source "首页" with title "热门" gives "首页》热门". An empty source gives just the
        // title, and an empty title gives just the source.
        if (TextUtils.isEmpty(getPageSource())) {
            return getPageName();
        }
        return TextUtils.isEmpty(getPageName()) ? getPageSource() : getPageSource() + "》" + getPageName();
    }

    /**
     * 行的跑马灯文字：标题、信息行、简介、区服，布局里没有的返回 null
     */
    public static class AppViewHolder extends RecyclerView.ViewHolder {

        public AppViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        public MarqueeTextView getTitleView() {
            return null;
        }

        public MarqueeTextView getInfoView() {
            return null;
        }

        public MarqueeTextView getIntroView() {
            return null;
        }

        public MarqueeTextView getServerView() {
            return null;
        }

        /**
         * Returns title, info, intro and server views in that order, leaving out any getter that
         * returns null.
         */
        public final List<MarqueeTextView> getScrollViews() {
            List<MarqueeTextView> views = new ArrayList<>();
            for (MarqueeTextView view : new MarqueeTextView[]{getTitleView(), getInfoView(), getIntroView(), getServerView()}) {
                if (view != null) {
                    views.add(view);
                }
            }
            return views;
        }
    }
}
