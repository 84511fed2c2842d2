package com.brivivia.android.ui2.home.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.common.helper.FeatureSwitch;
import com.brivivia.android.databinding.AppItemHomeFirstVideoListBinding;
import com.brivivia.android.ui.widget.MarqueeTextView;
import com.brivivia.android.ui.widget.player.VideoPlayerView;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.base.BaseLifeCycleFragment;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.ImageInfo;
import com.brivivia.sdk.common.entity.ServerInfo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.common.BannerRankHelper;
import app.common.NetworkPolicy;

import java.math.BigDecimal;

/**
 * 首项带视频的游戏列表适配器
 */
public class FirstVideoGameListAdapter extends BaseScrollTextAdapter<AppInfo, FirstVideoGameListAdapter.AppViewHolder> {
    /**
     * Handed to the first row's video player on bind.
     */
    public BaseLifeCycleFragment lifeCycleFragment;
    /**
     * showBadge is only passed to BannerRankHelper.bindDiscount. useTagLayout chooses badge
     * tags over discount tags for rows showing tags.
     */
    public boolean showBadge = false;
    public boolean useTagLayout = false;

    public FirstVideoGameListAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    /**
     * Requires non-null info. Outside alt style, position 0 gives category | discount | players.
     * Other rows give category | size, plus players outside alt style. Alt style never shows the
     * player count.
     */
    public static void bindInfoLine(@NonNull AppViewHolder holder, AppInfo info, int position) {
        StringBuilder buffer = new StringBuilder();
        if (!TextUtils.isEmpty(info.getClassName())) {
            buffer.append(info.getClassName());
        }
        if (position == 0 && !FeatureSwitch.isAltStyle()) {
            if (info.getDiscount() > 0) {
                // 四舍五入保留5位小数后乘以10
                BigDecimal value = new BigDecimal(Float.valueOf(info.getDiscount()).floatValue());
                BigDecimal retValue = value.setScale(5, BigDecimal.ROUND_HALF_UP);
                retValue = retValue.multiply(new BigDecimal("10"));
                retValue.setScale(5, BigDecimal.ROUND_HALF_UP);
                // 显示折扣
                buffer.append("  |  ");
                buffer.append(retValue.floatValue() + "折");
            }
        } else {
            if (!TextUtils.isEmpty(info.getSizeText())) {
                buffer.append("  |  ");
                buffer.append(info.getSizeText());
            }
        }
        // 游戏人数
        if (!FeatureSwitch.isAltStyle() && !TextUtils.isEmpty(info.getPlayusertotal())) {
            buffer.append("  |  ");
            buffer.append(info.getPlayusertotal());
            buffer.append("人在玩");
        }
        String infoLineText = buffer.toString();
        holder.binding.layoutGameItem.tvClass.setVisibility(TextUtils.isEmpty(infoLineText) ? View.GONE : View.VISIBLE);
        holder.binding.layoutGameItem.tvClass.setText(infoLineText);
    }

    public static void bindSubtitle(@NonNull AppViewHolder holder, AppInfo info) {
        String subtitle = info == null ? "" : info.getFreeverTagStr();
        if (TextUtils.isEmpty(subtitle)) {
            holder.binding.layoutGameItem.tvFreetag.setVisibility(View.GONE);
        } else {
            holder.binding.layoutGameItem.tvFreetag.setVisibility(View.VISIBLE);
            holder.binding.layoutGameItem.tvFreetag.setText(subtitle);
        }
    }

    /**
     * Returns false until the base adapter has a recyclerView, then follows the network download
     * policy.
     */
    public final boolean isVideoPlayable() {
        if (recyclerView == null) {
            return false;
        }
        return NetworkPolicy.isDownloadAllowed();
    }

    /**
     * Requires non-null info. Alt style prefers the special tag. Otherwise, or when it is empty,
     * the first server's name is used if the list is non-empty and its first entry is non-null.
     * The result is empty when neither applies.
     */
    public final String getTagText(AppInfo info) {
        if (FeatureSwitch.isAltStyle() && !TextUtils.isEmpty(info.getOpenServerTag())) {
            return info.getOpenServerTag();
        } else if (info.getServerList() != null && info.getServerList().size() > 0 && info.getServerList().get(0) != null) {
            // Entries are read as ServerInfo; any other type throws ClassCastException.
            return ((ServerInfo) info.getServerList().get(0)).getServerName();
        }
        return "";
    }

    @Override
    public void onBindViewHolder(@NonNull AppViewHolder holder, int position) {
        // The base bind runs first. Positions are not wrapped here, so this list is finite.
        super.onBindViewHolder(holder, position);
        AppInfo info = getItem(position);

        if (info == null) {
            return;
        }
        // Marquee views are reset on every bind because holders are reused across positions.
        holder.getTitleTextView().reset();
        holder.getTitleTextView().setText(info.getAppName());
        if (holder.getIntroTextView() != null) {
            holder.getIntroTextView().reset();
        }
        if (holder.getTagTextView() != null) {
            holder.getTagTextView().reset();
        }
        if (holder.getInfoTextView() != null) {
            holder.getInfoTextView().reset();
        }
        Glide.with(BaseApplication.getAppContext()).load(info.getIcon())
                .diskCacheStrategy(DiskCacheStrategy.DATA).placeholder(R.drawable.app_img_default_icon)
                .into(holder.binding.layoutGameItem.ivAppIcon);
        // In alt style, the first row hides both divider views and the second hides only the top
        // one.
        if (FeatureSwitch.isAltStyle()) {
            if (position == 0) {
                holder.binding.layoutGameItem.viewTop.setVisibility(View.GONE);
                holder.binding.layoutGameItem.viewBottom.setVisibility(View.GONE);
            } else if (position == 1) {
                holder.binding.layoutGameItem.viewTop.setVisibility(View.GONE);
                holder.binding.layoutGameItem.viewBottom.setVisibility(View.VISIBLE);
            } else {
                holder.binding.layoutGameItem.viewTop.setVisibility(View.VISIBLE);
            }
        }
        bindInfoLine(holder, info, position);

        // Tag text is only bound in alt style.
        if (FeatureSwitch.isAltStyle()) {
            bindTagText(holder, info);
        }

        // 显示标签
        if (position == 0 && !FeatureSwitch.isAltStyle()) {
            holder.binding.layoutGameItem.flTagsLayout.setVisibility(View.GONE);
            holder.binding.layoutGameItem.layoutIntro.setVisibility(View.VISIBLE);
            bindDescription(holder, info);
        } else {
            holder.binding.layoutGameItem.flTagsLayout.setVisibility(View.VISIBLE);
            holder.binding.layoutGameItem.layoutIntro.setVisibility(View.GONE);
            holder.binding.layoutGameItem.tagsLayout.setNeedDealTouchEvent(false);
            if (useTagLayout) {
                holder.binding.layoutGameItem.tagsLayout.showTagsWithBadges(info.getTagList(), info.getFirstBadgeFlag() == 1,
                        info.getSecondBadgeFlag() == 1, info.getThirdBadgeFlag() == 1);
            } else {
                holder.binding.layoutGameItem.tagsLayout.showTagsWithDiscount(info.getTagList(), info.getDiscount(), info.getFreeverTagStr());
            }
        }

        // 显示优惠信息
        bindBackgroundImage(holder, info);

        holder.binding.layoutExtraInfo.setVisibility(View.GONE);
        // Only position 0 shows the video area; every other row hides it.
        boolean selected = (position == 0);
        if (selected) {
            holder.binding.layoutVideo.setVisibility(View.VISIBLE);
            holder.binding.viewVideoBg.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(info.getMediaSource())) {
                ImageInfo imageInfo = new ImageInfo();
                imageInfo.setUrl(info.getMediaSource());
                imageInfo.setThumbLandscape(info.getMediaThumbLandscape());
                imageInfo.setVideoDuration(info.getVideoDuration());
                imageInfo.setWidth(info.getMediaWidth());
                imageInfo.setHeight(info.getMediaHeight());
                holder.binding.videoView.setCurrBaseLifeCycleFragment(lifeCycleFragment);
                holder.binding.videoView.setImageInfo(imageInfo);
                holder.binding.videoView.setOnPlayerLintener(NetworkPolicy::checkDataTrafficNotice);
            }
        } else {
            holder.binding.layoutVideo.setVisibility(View.GONE);
            holder.binding.viewVideoBg.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public AppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AppItemHomeFirstVideoListBinding binding = AppItemHomeFirstVideoListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new AppViewHolder(binding);
    }

    public final void bindDescription(AppViewHolder holder, AppInfo info) {
        String text = info.getSimpleIntro();
        if (TextUtils.isEmpty(text)) {
            holder.binding.layoutGameItem.tvIntro.setVisibility(View.GONE);
        } else {
            holder.binding.layoutGameItem.tvIntro.setVisibility(View.VISIBLE);
            holder.binding.layoutGameItem.tvIntro.setText(text);
        }
    }

    public final void bindBackgroundImage(@NonNull AppViewHolder holder, AppInfo info) {
        String url = info == null || info.getAppRankInfo() == null ? "" : info.getAppRankInfo().getIconUrl();
        boolean isShow = !TextUtils.isEmpty(url);
        BannerRankHelper.bindDiscount(isShow, showBadge, info, holder.binding.layoutGameItem.llDiscount, holder.binding.layoutGameItem.tvDiscount, holder.binding.layoutGameItem.tvDiscountRight);
        if (isShow) {
            holder.binding.layoutGameItem.ivRankIconRight.setVisibility(View.VISIBLE);
            Glide.with(BaseApplication.getAppContext()).load(url)
                    .diskCacheStrategy(DiskCacheStrategy.DATA).placeholder(R.color.ppx_text_white).error(R.color.ppx_text_white)
                    .into(holder.binding.layoutGameItem.ivRankIconRight);
        } else {
            holder.binding.layoutGameItem.ivRankIconRight.setVisibility(View.GONE);
        }
    }

    /**
     * Skips silently if the holder has no tag view.
     */
    public final void bindTagText(AppViewHolder holder, AppInfo info) {
        String text = getTagText(info);
        if (holder.getTagTextView() != null) {
            if (!TextUtils.isEmpty(text)) {
                holder.getTagTextView().setVisibility(View.VISIBLE);
                holder.getTagTextView().setText(text);
            } else {
                holder.getTagTextView().setVisibility(View.GONE);
            }
        }
    }

    /**
     * Starts playback on the given view once video is playable. A null view is ignored and
     * exceptions are printed.
     */
    public void stopVideo(VideoPlayerView view) {
        if (!isVideoPlayable()) {
            return;
        }
        try {
            if (view != null) {
                view.startPlay();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置LifeCycleFragment
     */
    public void setLifeCycleFragment(BaseLifeCycleFragment lifeCycleFragment) {
        this.lifeCycleFragment = lifeCycleFragment;
    }

    public void setUseTagLayout(boolean useTagLayout) {
        this.useTagLayout = useTagLayout;
    }

    public void setShowBadge(boolean showBadge) {
        this.showBadge = showBadge;
    }

    /**
     * releaseAllVideos is static and takes no reference to this adapter, so its effect is not limited to
     * this adapter's views.
     */
    public void releaseVideo() {
        VideoPlayerView.releaseAllVideos();
    }

    public static class AppViewHolder extends BaseScrollTextAdapter.AppViewHolder {
        public AppItemHomeFirstVideoListBinding binding;

        public AppViewHolder(@NonNull AppItemHomeFirstVideoListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public MarqueeTextView getTitleTextView() {
            return binding.layoutGameItem.tvGameName;
        }

        @Override
        public MarqueeTextView getInfoTextView() {
            return binding.layoutGameItem.tvClass;
        }

        @Override
        public MarqueeTextView getIntroTextView() {
            return binding.layoutGameItem.tvIntro;
        }

        @Override
        public MarqueeTextView getTagTextView() {
            return binding.layoutGameItem.tvOpenServerInfo;
        }
    }
}
