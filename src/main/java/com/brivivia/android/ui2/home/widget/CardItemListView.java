/*
 * Horizontal RecyclerView of icon-and-name items, for game-class beans or AppInfo games, with
 * optional auto-advance. The built-in adapter reads icon and name from either item type, and
 * ItemHolder builds its views in code. Auto-scroll is one Runnable that reposts itself every
 * AUTO_SCROLL_INTERVAL. startAutoScroll and stopAutoScroll set the flag and clear pending posts,
 * scrollNext checks the flag before moving, and detaching removes the pending post.
 */
package com.brivivia.android.ui2.home.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.ui2.home.bean.HomeGameClassBean;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.ui.widget.container.ItemCollectionView;
import com.bumptech.glide.Glide;

import app.common.DimenUtils;

/**
 * 卡片里横排的条目（游戏分类或专题游戏），每项一个图标加名称；开启自动滚动后每 3 秒移到下一项。
 */
public class CardItemListView<T> extends ItemCollectionView<T, CardItemListView.ItemHolder> {

    private static final long AUTO_SCROLL_INTERVAL = 3000L;
    private boolean autoScroll;
    /**
     * A single instance, so removeCallbacks can cancel the exact Runnable that was posted.
     */
    private final Runnable scrollNext = this::scrollNext;

    public CardItemListView(Context context) {
        super(context);
    }

    public CardItemListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public LayoutManager createLayoutManager() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        return manager;
    }

    @Override
    public BaseRecyclerAdapter<T, ItemHolder> createAdapter() {
        return new BaseRecyclerAdapter<T, ItemHolder>() {
            @NonNull
            @Override
            public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new ItemHolder(parent.getContext());
            }

            @Override
            public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                T item = getItem(position);
                String icon = null;
                String name = null;
                // Items of any other type end up with no name and the default icon.
                if (item instanceof AppInfo) {
                    icon = ((AppInfo) item).getIcon();
                    name = ((AppInfo) item).getAppName();
                } else if (item instanceof HomeGameClassBean) {
                    icon = ((HomeGameClassBean) item).getImg();
                    name = ((HomeGameClassBean) item).getClassName();
                }
                holder.name.setText(name);
                if (!TextUtils.isEmpty(icon)) {
                    Glide.with(holder.itemView.getContext()).load(icon).placeholder(R.drawable.app_img_default_icon).into(holder.icon);
                } else {
                    holder.icon.setImageResource(R.drawable.app_img_default_icon);
                }
            }
        };
    }

    public void startAutoScroll() {
        autoScroll = true;
        // Clears any pending step first, so repeated starts leave one timer, not several.
        removeCallbacks(scrollNext);
        postDelayed(scrollNext, AUTO_SCROLL_INTERVAL);
    }

    public void stopAutoScroll() {
        // Clearing the flag also stops a step that is already running from reposting.
        autoScroll = false;
        removeCallbacks(scrollNext);
    }

    private void scrollNext() {
        int count = collectionAdapter == null ? 0 : collectionAdapter.getItemCount();
        // With fewer than two items there is nowhere to move, and the loop stops without
        // reposting.
        if (!autoScroll || count < 2 || !(getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        int first = ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition();
        // Example with 5 items: first visible 2 scrolls to 3, and first visible 4 wraps to 0. A
        // first position of -1 (nothing visible) also gives 0.
        smoothScrollToPosition(first + 1 < count ? first + 1 : 0);
        postDelayed(scrollNext, AUTO_SCROLL_INTERVAL);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The flag stays set, so after re-attach scrolling resumes only when startAutoScroll is
        // called again.
        removeCallbacks(scrollNext);
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView name;

        public ItemHolder(Context context) {
            // The root is a vertical LinearLayout 76dp wide with 6dp padding, holding a 52dp icon
            // above a one-line name that is cut off with an ellipsis.
            super(new LinearLayout(context));
            LinearLayout root = (LinearLayout) itemView;
            root.setOrientation(LinearLayout.VERTICAL);
            root.setGravity(Gravity.CENTER_HORIZONTAL);
            root.setPadding(DimenUtils.dpToPx(6), DimenUtils.dpToPx(6), DimenUtils.dpToPx(6), DimenUtils.dpToPx(6));
            root.setLayoutParams(new RecyclerView.LayoutParams(DimenUtils.dpToPx(76), ViewGroup.LayoutParams.WRAP_CONTENT));
            icon = new ImageView(context);
            root.addView(icon, new LinearLayout.LayoutParams(DimenUtils.dpToPx(52), DimenUtils.dpToPx(52)));
            name = new TextView(context);
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            name.setTextColor(context.getResources().getColor(R.color.ppx_text_title));
            name.setSingleLine(true);
            name.setEllipsize(TextUtils.TruncateAt.END);
            name.setGravity(Gravity.CENTER);
            root.addView(name, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }
}
