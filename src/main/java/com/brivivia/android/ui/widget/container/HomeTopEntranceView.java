/*
 * Builds a horizontal list of entrance tiles inside the collection view, each tile an icon over a
 * one-line title. Its width is measured as the item count times one fixed tile width, so the whole
 * row is laid out at once and the surrounding horizontal scroll does the scrolling. The adapter's
 * bind step fills each tile from its entry and falls back to the default icon when there is no
 * entry or no icon address. The tile width constant is shared by the measure step and the holder's
 * layout params, so both always agree.
 */
package com.brivivia.android.ui.widget.container;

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
import com.brivivia.android.common.entity.TopEntranceInfo;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.ui.widget.container.ItemCollectionView;
import com.bumptech.glide.Glide;

import app.common.DimenUtils;

/**
 * 首页快捷入口：一行图标加标题，整行放在横向滚动视图里（宽度按条目数撑开）。
 */
public class HomeTopEntranceView extends ItemCollectionView<TopEntranceInfo, HomeTopEntranceView.EntranceHolder> {

    /**
     * 滑动提示在本进程里只演示一次
     */
    public static boolean scrollHintShown;

    /**
     * Width of one tile in dp. It sets each holder's width and also the view's total measured
     * width, so changing it changes both together.
     */
    private static final int ITEM_WIDTH_DP = 72;

    public HomeTopEntranceView(Context context) {
        super(context);
    }

    public HomeTopEntranceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Horizontal orientation puts the tiles side by side in one row, matching the width computed
     * in onMeasure.
     */
    @Override
    public LayoutManager createLayoutManager() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        return manager;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // No adapter yet gives a count of 0, which measures the view at zero width.
        int count = collectionAdapter == null ? 0 : collectionAdapter.getItemCount();
        // The width spec is replaced by an exact width of count × 72dp. For example, 5 entries
        // give 360dp converted to pixels. The incoming width spec is ignored and the height spec
        // is passed on unchanged.
        super.onMeasure(MeasureSpec.makeMeasureSpec(count * DimenUtils.dpToPx(ITEM_WIDTH_DP), MeasureSpec.EXACTLY), heightSpec);
    }

    /**
     * A fresh anonymous adapter is returned on each call. It creates tiles in code and binds them
     * from the item at each position.
     */
    @Override
    public BaseRecyclerAdapter<TopEntranceInfo, EntranceHolder> createAdapter() {
        return new BaseRecyclerAdapter<TopEntranceInfo, EntranceHolder>() {
            @NonNull
            @Override
            public EntranceHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new EntranceHolder(parent.getContext());
            }

            @Override
            public void onBindViewHolder(@NonNull EntranceHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                TopEntranceInfo info = getItem(position);
                // A null entry still binds, with an empty title, so a recycled tile never keeps
                // its earlier title.
                holder.title.setText(info == null ? "" : info.getTitle());
                // Glide loads only when there is an icon address, with the default icon as
                // placeholder while it loads. Otherwise the default icon is set directly, so a
                // recycled tile drops its old image.
                if (info != null && !TextUtils.isEmpty(info.getIcon())) {
                    Glide.with(holder.itemView.getContext()).load(info.getIcon()).placeholder(R.drawable.app_img_default_icon).into(holder.icon);
                } else {
                    holder.icon.setImageResource(R.drawable.app_img_default_icon);
                }
            }
        };
    }

    public static class EntranceHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView title;

        public EntranceHolder(Context context) {
            super(new LinearLayout(context));
            LinearLayout root = (LinearLayout) itemView;
            root.setOrientation(LinearLayout.VERTICAL);
            root.setGravity(Gravity.CENTER_HORIZONTAL);
            root.setPadding(0, DimenUtils.dpToPx(8), 0, DimenUtils.dpToPx(8));
            // RecyclerView.LayoutParams fixes the tile at ITEM_WIDTH_DP wide, which is what makes
            // count × tile width in onMeasure the exact row width.
            root.setLayoutParams(new RecyclerView.LayoutParams(DimenUtils.dpToPx(ITEM_WIDTH_DP), ViewGroup.LayoutParams.WRAP_CONTENT));
            icon = new ImageView(context);
            root.addView(icon, new LinearLayout.LayoutParams(DimenUtils.dpToPx(40), DimenUtils.dpToPx(40)));
            title = new TextView(context);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            title.setTextColor(context.getResources().getColor(R.color.ppx_text_title));
            title.setGravity(Gravity.CENTER);
            title.setSingleLine(true);
            root.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }
}
