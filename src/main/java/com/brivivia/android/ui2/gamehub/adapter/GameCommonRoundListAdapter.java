/*
 * Binds game entries into rounded list rows, each with an icon, name, tags, support icons, an
 * optional rank label and an optional video preview. The constructor hooks a scroll listener onto
 * the given RecyclerView. When scrolling stops, it waits 500 ms and calls playFirstVisibleVideo,
 * which starts the player in the first fully visible row if that row's video container is shown.
 * Dragging pauses players unless keepVideoOnScroll was set. onBindViewHolder decides each row's
 * container visibility, and playback later reads that visibility, so a row must be bound before it
 * can play.
 */
package com.brivivia.android.ui2.gamehub.adapter;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.DimenUtils;
import app.common.ItemBindingHelper;
import app.common.NetworkPolicy;
import com.brivivia.android.R;
import com.brivivia.android.common.helper.JumpHelper;
import com.brivivia.android.databinding.AppItemCommonRoundGameListBinding;
import com.brivivia.android.ui.widget.player.VideoPlayerView;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.base.BaseLifeCycleFragment;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.AppRankInfo;
import com.brivivia.sdk.common.entity.ImageInfo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * 游戏公共圆角列表
 */
public class GameCommonRoundListAdapter extends BaseRecyclerAdapter<AppInfo, GameCommonRoundListAdapter.AppViewHolder> {
    public BaseLifeCycleFragment fragment;
    public boolean showRankStyle;
    /**
     * Read at bind time and in playFirstVisibleVideo. The scroll listener uses the constructor
     * argument instead, so assigning this public field later does not change how scrolling pauses
     * or resumes playback.
     */
    public boolean videoEnabled; // 是否允许视频播放
    /**
     * Only the scroll listener consults this setting, and it captured the constructor argument, so
     * assigning the field afterwards has no effect.
     */
    public boolean keepVideoOnScroll;
    /**
     * When null, no scroll listener is added and playFirstVisibleVideo returns at once.
     */
    public RecyclerView recyclerView;

    /**
     * Sends subTabType 4 and the item's class id, or -1 when item is null, then opens main tab 1.
     */
    public static void openAppRank(AppRankInfo item, View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("subTabType", 4);
        bundle.putInt("appRankClassId", item == null ? -1 : item.getClassId());
        JumpHelper.openMainTab(1, bundle);
    }

    public GameCommonRoundListAdapter(RecyclerView recyclerView, BaseLifeCycleFragment fragment, boolean showRankStyle) {
        this(recyclerView, fragment, showRankStyle, false, false);
    }

    public GameCommonRoundListAdapter(RecyclerView recyclerView, BaseLifeCycleFragment fragment, boolean showRankStyle, boolean videoEnabled) {
        this(recyclerView, fragment, showRankStyle, videoEnabled, false);
    }

    public GameCommonRoundListAdapter(RecyclerView recyclerView, BaseLifeCycleFragment fragment, boolean showRankStyle, boolean videoEnabled, boolean keepVideoOnScroll) {
        this.recyclerView = recyclerView;
        this.fragment = fragment;
        this.showRankStyle = showRankStyle;
        this.videoEnabled = videoEnabled;
        this.keepVideoOnScroll = keepVideoOnScroll;

        if (recyclerView != null) {
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }

                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // 仅在允许视频播放时处理滚动事件
                    if (!videoEnabled) {
                        return;
                    }

                    switch (newState) {
                        case RecyclerView.SCROLL_STATE_IDLE:
                            // 滚动结束时自动播放视频
                            // 使用 Handler 延迟执行，避免过于频繁的调用
                            new Handler().postDelayed(() -> {
                                playVisibleVideoAfterScroll();
                            }, 500); // 延迟500ms执行
                            break;
                        // Unless keepVideoOnScroll is set, this pauses every player through the static
                        // call, not just the ones in this list. SETTLING is not handled, so a fling
                        // stays paused until the list goes idle.
                        case RecyclerView.SCROLL_STATE_DRAGGING:
                            // 拖动时暂停视频
                            if (!keepVideoOnScroll) {
                                VideoPlayerView.pauseAllVideos();
                            }
                            break;
                    }
                }

                /**
                 * 滚动结束后播放可见区域视频
                 */
                private void playVisibleVideoAfterScroll() {
                    // Goes through the outer adapter method, which rechecks the videoEnabled
                    // field, recyclerView and the network policy before playing.
                    playFirstVisibleVideo();
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(@NonNull AppViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        // When getItem gives null, the row is left showing whatever it was last bound to.
        AppInfo appInfo = getItem(position);

        if (appInfo != null) {
            // Uses the application context, so the load is not tied to the fragment's lifecycle.
            // DATA keeps the fetched source bytes in the disk cache rather than the resized
            // result.
            Glide.with(BaseApplication.getContext()).load(appInfo.getIcon())
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(R.drawable.app_img_default_icon)
                    .into(holder.binding.ivAppIcon);

            ItemBindingHelper.bindTags(holder.binding.flTagsLayout, holder.binding.tvDiscount, appInfo);

            holder.binding.tvGameName.setText(appInfo.getGameTitle());
            ItemBindingHelper.bindSuffixTag(holder.binding.tvGameSuffix, appInfo.getGameSuffixLabel());
            ItemBindingHelper.bindDiscountLabel(holder.binding.llRightContent, appInfo.getDiscount(), appInfo.getFreeverTagStr());

            // Each icon shows only when its flag equals 1; 0 or any other value hides it.
            // Visibility is set in both cases because holders are recycled.
            holder.binding.ivSupportCoin.setVisibility(appInfo.getIsSupportCoin() == 1 ? View.VISIBLE : View.GONE);
            holder.binding.ivSupportCoupon.setVisibility(appInfo.getIsSupportCoupon() == 1 ? View.VISIBLE : View.GONE);
            holder.binding.ivSupportWelfareCoin.setVisibility(appInfo.getIsSupportWelfareCoin() == 1 ? View.VISIBLE : View.GONE);

            // 榜单
            bindRankTag(holder, appInfo);

            holder.binding.tvAuthInfo.setVisibility(TextUtils.isEmpty(appInfo.getMargeName()) ? View.GONE : View.VISIBLE);
            holder.binding.tvAuthInfo.setText(appInfo.getMargeName());

            // 返利标签
            holder.binding.rebateTagView.setNeedDealTouchEvent(false);
            holder.binding.rebateTagView.setRebateTag(appInfo.getRebateTag());

            // 视频预览处理 - 仅在允许时显示
            if (!TextUtils.isEmpty(appInfo.getMediaThumbLandscape()) && !DimenUtils.isVideoPlayLimited() && videoEnabled) {
                holder.binding.videoContainer.setVisibility(View.VISIBLE);

                // 当前视频信息
                ImageInfo imageInfo = new ImageInfo();
                imageInfo.setUrl(appInfo.getMediaSource());
                imageInfo.setHeight(appInfo.getMediaHeight());
                imageInfo.setWidth(appInfo.getMediaWidth());
                imageInfo.setThumbLandscape(appInfo.getMediaThumbLandscape());
                imageInfo.setThumbPortrait(appInfo.getMediaThumbPortrait());

                // 绑定视频播放控件
                holder.binding.videoPlayer.setCurrBaseLifeCycleFragment(fragment);

                // 绑定视频播放控件
                holder.binding.videoPlayer.setImageInfo(imageInfo);

                // 数据流量使用监听
                holder.binding.videoPlayer.setOnPlayerLintener(NetworkPolicy::checkDataTrafficNotice);
            } else {
                // 不允许时隐藏视频容器
                holder.binding.videoContainer.setVisibility(View.GONE);
            }
        }
    }

    @NonNull
    @Override
    public AppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AppItemCommonRoundGameListBinding binding = AppItemCommonRoundGameListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new AppViewHolder(binding);
    }

    /**
     * Hides the rank row when there is no rank info or the rank name is empty. Otherwise it shows
     * the name and sets a click listener bound to this item's rank info. Because the listener is
     * set again on each visible bind, a recycled row opens the rank of its current item.
     */
    public final void bindRankTag(AppViewHolder holder, AppInfo appInfo) {
        AppRankInfo appRankInfo = appInfo.getAppRankInfo();
        if (appRankInfo == null) {
            holder.binding.llRank.setVisibility(View.GONE);
            return;
        }

        String rankName = appRankInfo.getRankName();
        if (TextUtils.isEmpty(rankName)) {
            holder.binding.llRank.setVisibility(View.GONE);
        } else {
            holder.binding.llRank.setVisibility(View.VISIBLE);
            holder.binding.tvRankName.setText(rankName);
            holder.binding.llRank.setOnClickListener(view -> openAppRank(appRankInfo, view));
        }
    }

    /**
     * 播放可见视频 - 供外部调用
     */
    public void playFirstVisibleVideo() {
        // These checks run on every call, including calls from outside the adapter; any one
        // failing means nothing plays.
        if (!videoEnabled) {
            return;
        }

        if (recyclerView == null) {
            return;
        }

        // 检查数据流量状态
        if (!NetworkPolicy.isDownloadAllowed()) {
            return;
        }

        try {
            // 获取第一个完全可见的项的位置
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // Gives RecyclerView.NO_POSITION (-1) when no row is fully visible. Looking up -1
            // finds no holder, so nothing starts. For example, if row 3 is partly cut off at the
            // top, row 4 is chosen.
            int firstVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();

            // 获取该位置的ViewHolder
            AppViewHolder holder = (AppViewHolder) recyclerView.findViewHolderForAdapterPosition(firstVisibleItemPosition);
            // Container visibility was set in onBindViewHolder, so it tells whether this row
            // qualified for video.
            if (holder != null && holder.binding.videoContainer.getVisibility() == View.VISIBLE) {
                holder.binding.videoPlayer.startPlay();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An inner class, so each holder holds a reference to its adapter.
     */
    public class AppViewHolder extends RecyclerView.ViewHolder {
        public AppItemCommonRoundGameListBinding binding;

        public AppViewHolder(@NonNull AppItemCommonRoundGameListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
