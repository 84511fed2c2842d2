/*
 * Binds rows of a new-game reservation list. Items are keyed by app id, so updateWarmUpCount can
 * find an item after a booking change, adjust its count and redraw. Each bind fills the name,
 * icon, suffix label, merged-server name, discount, open time, booking button and reservation
 * count. The video view is shown only when the item has a media source, and playCurrentVideo
 * checks that visibility before playing.
 */
package com.brivivia.android.ui2.home.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppItemHomeNewGameOrderActBinding;
import com.brivivia.android.ui.widget.MarqueeTextView;
import com.brivivia.android.ui.widget.player.VideoPlayerView;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.base.BaseLifeCycleFragment;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.ImageInfo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.common.DateTextHelper;
import app.common.DimenUtils;
import app.common.ItemBindingHelper;
import app.common.NetworkPolicy;

import java.text.SimpleDateFormat;

/**
 * 新游预约列表项
 */
public class HomeNewGameOrderListAdapter extends BaseScrollTextAdapter<AppInfo, HomeNewGameOrderListAdapter.AppViewHolder> {
    /**
     * Handed to the video view on every bind that has media; it stays null until
     * setLifecycleFragment is called.
     */
    public BaseLifeCycleFragment lifecycleFragment;

    //开服时间日期显示格式
    public final SimpleDateFormat timeFormat = new SimpleDateFormat("MM-dd HH:mm");

    public HomeNewGameOrderListAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    public void setLifecycleFragment(BaseLifeCycleFragment fragment) {
        this.lifecycleFragment = fragment;
    }

    /**
     * True only when the base class holds a RecyclerView and NetworkPolicy.isDownloadAllowed
     * returns true.
     */
    public final boolean canPlayVideo() {
        if (recyclerView == null) {
            return false;
        } else {
            return NetworkPolicy.isDownloadAllowed();
        }
    }

    /**
     * The app id is the lookup key used by getItemByKey; a null item falls back to the base key.
     */
    @Override
    public String getItemKey(AppInfo appInfo) {
        if (appInfo != null) {
            return appInfo.getAppId();
        }
        return super.getItemKey(appInfo);
    }

    /**
     * For example, a count of 5 becomes 6 on booking. A count of 0 on cancel would become -1 and
     * is clamped to 0. An unknown key changes nothing, and a match redraws every row.
     */
    public void updateWarmUpCount(String key, boolean isBook) {
        AppInfo appInfo = getItemByKey(key);
        if (appInfo != null) {
            int oldWarmUpCount = appInfo.getWarmUpCount();
            int newWarmUpCount = isBook ? oldWarmUpCount + 1 : oldWarmUpCount - 1;
            if (newWarmUpCount < 0) {
                newWarmUpCount = 0;
            }
            appInfo.setWarmUpCount(newWarmUpCount);
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public AppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AppItemHomeNewGameOrderActBinding b = AppItemHomeNewGameOrderActBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new AppViewHolder(b);
    }

    @Override
    public void onBindViewHolder(@NonNull AppViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        AppInfo appInfo = getItem(position);
        if (appInfo != null) {
            // The marquee title is reset before the recycled holder gets new text.
            holder.binding.tvGameName.reset();
            // 名称
            holder.binding.tvGameName.setText(appInfo.getAppName());
            // Loaded with the application context, with the default icon shown until the image
            // arrives.
            Glide.with(BaseApplication.getAppContext()).load(appInfo.getIcon())
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(R.drawable.app_img_default_icon)
                    .into(holder.binding.ivAppIcon);
            //角标
            if (!TextUtils.isEmpty(appInfo.getGameSuffixLabel())) {
                holder.binding.tvSuffixLabel.setVisibility(View.VISIBLE);
                holder.binding.tvSuffixLabel.setText(appInfo.getGameSuffixLabel());
            } else {
                holder.binding.tvSuffixLabel.setVisibility(View.GONE);
            }
            //合区名
            holder.binding.tvMergeName.setVisibility(TextUtils.isEmpty(appInfo.getMargeName()) ? View.GONE : View.VISIBLE);
            holder.binding.tvMergeName.setText(appInfo.getMargeName());

            //折扣
            ItemBindingHelper.showDiscount(holder.binding.tvDiscount,
                    appInfo.getDiscount(), appInfo.getFreeverTagStr());

            // The server layout is hidden on every bind.
            holder.binding.layoutServer.setVisibility(View.GONE);
            //显示开服日期,日期类型为 "11-09 10:52"
            holder.binding.tvOpenTime.setText(
                    DateTextHelper.formatOpenTime(appInfo, " 首发", timeFormat)
            );
            holder.binding.tvOpenTime.setVisibility(View.VISIBLE);

            //预约按钮
            holder.binding.btnMagic.setTag(appInfo);
            holder.binding.btnMagic.refreshState();
            //人气值
            int warmUpCount = appInfo.getWarmUpCount();
            // Visible only when the count is at least 1; for 0 the label is hidden, although its
            // text is still set.
            holder.binding.tvWarmUp.setVisibility(warmUpCount < 1 ? View.GONE : View.VISIBLE);
            holder.binding.tvWarmUp.setText("已有" + DimenUtils.formatCount(warmUpCount) + "人预约");
            // 视频显示
            if (!TextUtils.isEmpty(appInfo.getMediaSource())) {
                ImageInfo imageInfo = new ImageInfo();
                imageInfo.setUrl(appInfo.getMediaSource());
                imageInfo.setHeight(appInfo.getMediaHeight());
                imageInfo.setWidth(appInfo.getMediaWidth());
                imageInfo.setThumbLandscape(appInfo.getMediaThumbLandscape());
                imageInfo.setThumbPortrait(appInfo.getMediaThumbPortrait());
                holder.binding.videoView.setCurrBaseLifeCycleFragment(lifecycleFragment);
                holder.binding.videoView.setImageInfo(imageInfo);
                holder.binding.videoView.setOnPlayerLintener(NetworkPolicy::checkDataTrafficNotice);
                holder.binding.videoView.setVisibility(View.VISIBLE);
            } else {
                holder.binding.videoView.setVisibility(View.GONE);
            }

        }
    }

    public static class AppViewHolder extends BaseScrollTextAdapter.AppViewHolder {
        public AppItemHomeNewGameOrderActBinding binding;

        public AppViewHolder(@NonNull AppItemHomeNewGameOrderActBinding b) {
            super(b.getRoot());
            this.binding = b;
        }

        /**
         * Only the title view is overridden; the other base getters are not overridden here.
         */
        @Override
        public MarqueeTextView getTitleView() {
            return binding.tvGameName;
        }
    }

    /**
     * 播放当前
     */
    public void playCurrentVideo() {
        // No showVideo check here: whenever canPlayVideo allows, the first completely visible item
        // plays if its video view is shown. NO_POSITION finds no holder, and a failed LinearLayoutManager cast is caught and
        // printed.
        if (!canPlayVideo()) return;
        try {
            if (recyclerView.getLayoutManager() != null) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                final int completelyVisiblePosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                AppViewHolder holder = (AppViewHolder) recyclerView.findViewHolderForAdapterPosition(completelyVisiblePosition);
                if (holder != null && holder.binding.videoView.getVisibility() == View.VISIBLE) {
                    holder.binding.videoView.startPlay();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 回收所有资源
     */
    public void releaseVideos() {
        // Calls the static VideoPlayerView.releaseAllVideos(), which is not scoped to this adapter's
        // holders.
        VideoPlayerView.releaseAllVideos();
    }
}
