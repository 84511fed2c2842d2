/*
 * Shows a list of game videos on top of BaseListCardView. createContentView inflates the binding,
 * and createAdapter wraps binding.recyclerView in a HomeVideoListAdapter kept in the adapter
 * field. When the page gains focus and NetworkPolicy allows downloads, setPageVisible resumes
 * playback in the first laid-out item whose top lies below the window top. When the page loses
 * focus, it releases every player. Taps report to the base handler and open the detail page, and
 * setAutoScroll forwards to the adapter.
 */
package com.brivivia.android.ui2.home.widget.cardview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.common.helper.FeatureSwitch;
import com.brivivia.android.common.helper.JumpHelper;
import com.brivivia.android.databinding.AppCardviewVideoListBinding;
import com.brivivia.android.ui.widget.player.VideoPlayerView;
import com.brivivia.android.ui2.home.adapter.HomeVideoListAdapter;
import com.brivivia.android.ui2.home.widget.cardview.base.BaseListCardView;
import com.brivivia.sdk.common.entity.AppInfo;

import card.CardDataManager;
import app.common.NetworkPolicy;

/**
 * 游戏视频列表封装
 */
public class VideoListCardView extends BaseListCardView<AppInfo, HomeVideoListAdapter> {

    public AppCardviewVideoListBinding binding;
    /**
     * Null until createAdapter runs, which is why setAutoScroll and setPageVisible check it first.
     */
    public HomeVideoListAdapter adapter;

    public VideoListCardView(Context context) {
        super(context);
    }

    @Override
    public void onItemClick(int position, AppInfo info) {
        // The base handler runs even for null info, but only non-null info opens the detail page.
        super.handleItemClick(position, info);
        if (info == null) {
            return;
        }
        JumpHelper.openAppDetail(info.getAppId(), info.getAppName(), getPageNamePath());
    }

    @Override
    public void setAutoScroll(boolean scroll) {
        if (adapter == null) {
            return;
        }
        if (scroll) {
            adapter.startScroll();
        } else {
            adapter.stopScroll();
        }
    }

    @Override
    public void setPageVisible(boolean hasFocus) {
        if (adapter == null) {
            return;
        }
        if (hasFocus) {
            // When downloads are not allowed, gaining focus starts nothing and leaves the existing
            // players as they are.
            if (!NetworkPolicy.isDownloadAllowed()) {
                return;
            }
            // 播放第一个可视视频
            VideoPlayerView playerView = null;
            // Uses the inherited recyclerView field; findViewHolderForAdapterPosition gives null
            // for positions that are not laid out, and those are skipped.
            for (int i = 0; i < adapter.getDataList().size(); i++) {
                HomeVideoListAdapter.AppViewHolder holder =
                        (HomeVideoListAdapter.AppViewHolder) recyclerView.findViewHolderForAdapterPosition(i);
                // 设置播放器
                if (holder != null) {
                    View item = holder.itemView;
                    int[] location = new int[2];
                    item.getLocationInWindow(location);
                    // location[1] is the item's top in window coordinates. For example, an item at
                    // y = −120 is skipped and the next one at y = 300 is chosen; if none
                    // qualifies, null is passed to resumePlayer.
                    if (location[1] > 0) {
                        playerView = holder.binding.viewVideo;
                        break;
                    }
                }
            }
            adapter.resumePlayer(playerView);
        } else {
            // Losing focus frees every player rather than only pausing the current one.
            adapter.releasePlayers();
        }
    }

    @Override
    public int getCardViewColor() {
        // Advantage style returns 0, which as an ARGB int is fully transparent; otherwise the base
        // color is used.
        if (FeatureSwitch.isAdvantageStyle()) {
            return 0;
        }
        return super.getCardViewColor();
    }

    @Override
    public View createContentView(Context context) {
        binding = AppCardviewVideoListBinding.inflate(LayoutInflater.from(context));
        return binding.getRoot();
    }

    public VideoListCardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoListCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean isSwipeEnabled() {
        return true;
    }

    @Override
    public boolean isNestedScrollable() {
        return true;
    }

    @Override
    public boolean isInsideParent(ViewGroup root, ViewGroup child) {
        // The root argument is ignored; the containment check is made between this card and the
        // child.
        return CardDataManager.isInside(this, child);
    }

    @Override
    public RecyclerView getRecyclerView() {
        // Reads binding without a null check, so createContentView must have run first.
        return binding.recyclerView;
    }

    @Override
    public HomeVideoListAdapter createAdapter() {
        // The adapter is kept in the field so that the scroll and playback methods can reach it.
        adapter = new HomeVideoListAdapter(binding.recyclerView);
        return adapter;
    }
}
