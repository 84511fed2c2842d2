/*
 * Binds AppInfo entries into a vertical game list whose first row is a featured card. In the
 * default style that row shows an intro instead of tags, a discount in its info line, and a video
 * card. Every bind resets the holder's marquee views and sets icon and title. It then fills the
 * info line, server text, tags or intro, rank icon and discount, and finally the video area, with
 * most choices driven by position and FeatureSwitch.isAltStyle. The lifecycle fragment and the
 * badge and tag-layout flags are read at bind time, so a change only reaches rows bound
 * afterwards.
 */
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
     * Handed to the first row's video player at bind time.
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
     * A separator is added only when text already precedes, so no leading separator needs
     * trimming. Default-style position 0 gets the discount; every other case gets the size.
     * Example: position 0, class "RPG", discount 0.5f and player total "1200" give "RPG  |  5.0折
     * |  1200人在玩".
     */
    public static void bindInfoLine(@NonNull AppViewHolder holder, AppInfo info, int position) {
        StringBuilder buffer = new StringBuilder();
        if (!TextUtils.isEmpty(info.getClassName())) {
            buffer.append(info.getClassName());
        }
        if (position == 0 && !FeatureSwitch.isAltStyle()) {
            // Discounts of zero or below add nothing.
            if (info.getDiscount() > 0) {
                // 四舍五入保留5位小数后乘以10
                BigDecimal value = new BigDecimal(Float.valueOf(info.getDiscount()).floatValue());
                // Rounding the exact float value to five places drops float noise before scaling:
                // 0.85f becomes 0.85000, then 8.50000, printed as 8.5.
                BigDecimal retValue = value.setScale(5, BigDecimal.ROUND_HALF_UP);
                retValue = retValue.multiply(new BigDecimal("10"));
                retValue.setScale(5, BigDecimal.ROUND_HALF_UP);
                // 显示折扣
                buffer.append(buffer.length() > 0 ? "  |  " : "");
                buffer.append(retValue.floatValue() + "折");
            }
        } else {
            if (!TextUtils.isEmpty(info.getSizeText())) {
                buffer.append(buffer.length() > 0 ? "  |  " : "");
                buffer.append(info.getSizeText());
            }
        }
        // 游戏人数
        if (!FeatureSwitch.isAltStyle() && !TextUtils.isEmpty(info.getPlayusertotal())) {
            buffer.append(buffer.length() > 0 ? "  |  " : "");
            buffer.append(info.getPlayusertotal());
            buffer.append("人在玩");
        }
        String infoLineText = buffer.toString();
        holder.binding.gameInfoDetail.tvClass.setVisibility(TextUtils.isEmpty(infoLineText) ? View.GONE : View.VISIBLE);
        holder.binding.gameInfoDetail.tvClass.setText(infoLineText);
    }

    public static void bindSubtitle(@NonNull AppViewHolder holder, AppInfo info) {
        // A null info is treated as no tag and hides the view.
        String subtitle = info == null ? "" : info.getFreeverTagStr();
        if (TextUtils.isEmpty(subtitle)) {
            holder.binding.gameInfoDetail.tvFreetag.setVisibility(View.GONE);
        } else {
            holder.binding.gameInfoDetail.tvFreetag.setVisibility(View.VISIBLE);
            holder.binding.gameInfoDetail.tvFreetag.setText(subtitle);
        }
    }

    /**
     * False until the base adapter has a recyclerView, otherwise the network download policy
     * decides.
     */
    public final boolean isVideoPlayable() {
        if (recyclerView == null) {
            return false;
        }
        return NetworkPolicy.isDownloadAllowed();
    }

    /**
     * The alternate style prefers the open-server tag. Otherwise the first server's name is used
     * when the list has a non-null first entry, and an empty string in every other case.
     */
    public final String getTagText(AppInfo info) {
        if (FeatureSwitch.isAltStyle() && !TextUtils.isEmpty(info.getOpenServerTag())) {
            return info.getOpenServerTag();
        } else if (info.getServerList() != null && info.getServerList().size() > 0 && info.getServerList().get(0) != null) {
            return info.getServerList().get(0).getServerName();
        }
        return "";
    }

    @Override
    public void onBindViewHolder(@NonNull AppViewHolder holder, int position) {
        // The base bind runs first; a null entry then returns before this row's views are rebound.
        super.onBindViewHolder(holder, position);
        AppInfo info = getItem(position);

        if (info == null) {
            return;
        }
        // Marquee views are reset before new text is set; the null checks allow holders that
        // expose fewer views.
        holder.getTitleView().reset();
        holder.getTitleView().setText(info.getAppName());
        if (holder.getIntroView() != null) {
            holder.getIntroView().reset();
        }
        if (holder.getServerView() != null) {
            holder.getServerView().reset();
        }
        if (holder.getInfoView() != null) {
            holder.getInfoView().reset();
        }
        Glide.with(BaseApplication.getAppContext()).load(info.getIcon())
                .diskCacheStrategy(DiskCacheStrategy.DATA).placeholder(R.drawable.app_img_default_icon)
                .into(holder.binding.gameInfoDetail.ivAppIcon);
        // In the alternate style the dividers depend on position: row 0 hides both, row 1 shows
        // only the bottom one, and later rows show both. The default style leaves them as
        // inflated.
        if (FeatureSwitch.isAltStyle()) {
            if (position == 0) {
                holder.binding.gameInfoDetail.viewTop.setVisibility(View.GONE);
                holder.binding.gameInfoDetail.viewBottom.setVisibility(View.GONE);
            } else if (position == 1) {
                holder.binding.gameInfoDetail.viewTop.setVisibility(View.GONE);
                holder.binding.gameInfoDetail.viewBottom.setVisibility(View.VISIBLE);
            } else {
                holder.binding.gameInfoDetail.viewTop.setVisibility(View.VISIBLE);
                holder.binding.gameInfoDetail.viewBottom.setVisibility(View.VISIBLE);
            }
        }
        bindInfoLine(holder, info, position);

        // bindTagText is only called in the alternate style, so in the default style this bind
        // does not update the server view.
        if (FeatureSwitch.isAltStyle()) {
            bindTagText(holder, info);
        }

        // 显示标签
        if (position == 0 && !FeatureSwitch.isAltStyle()) {
            holder.binding.gameInfoDetail.flTagsLayout.setVisibility(View.GONE);
            holder.binding.gameInfoDetail.layoutIntro.setVisibility(View.VISIBLE);
            bindDescription(holder, info);
        } else {
            holder.binding.gameInfoDetail.flTagsLayout.setVisibility(View.VISIBLE);
            holder.binding.gameInfoDetail.layoutIntro.setVisibility(View.GONE);
            holder.binding.gameInfoDetail.tagsLayout.setNeedDealTouchEvent(false);
            if (useTagLayout) {
                holder.binding.gameInfoDetail.tagsLayout.setTagsWithSupport(info.getTagList(), info.getFirstBadgeFlag() == 1,
                        info.getSecondBadgeFlag() == 1, info.getThirdBadgeFlag() == 1);
            } else {
                holder.binding.gameInfoDetail.tagsLayout.setTags(info.getTagList(), info.getDiscount(), info.getFreeverTagStr());
            }
        }

        // 显示优惠信息
        bindBackgroundImage(holder, info);

        // The extra-info block is hidden for every row.
        holder.binding.layoutExtraInfo.setVisibility(View.GONE);
        // Only row 0 shows the card and video background and has its video info set; other rows
        // hide them and leave the player's info unchanged.
        boolean selected = (position == 0);
        if (selected) {
            holder.binding.viewCard.setVisibility(View.VISIBLE);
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
            } else {
                // A featured entry without a media URL clears the player, so a recycled holder
                // does not keep an older video.
                holder.binding.videoView.setImageInfo(null);
            }
        } else {
            holder.binding.viewCard.setVisibility(View.GONE);
            holder.binding.viewVideoBg.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public AppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row inflates the same layout; the featured look comes entirely from bind-time
        // visibility.
        AppItemHomeFirstVideoListBinding binding = AppItemHomeFirstVideoListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new AppViewHolder(binding);
    }

    public final void bindDescription(AppViewHolder holder, AppInfo info) {
        String text = info.getSimpleIntro();
        if (TextUtils.isEmpty(text)) {
            holder.binding.gameInfoDetail.tvIntro.setVisibility(View.GONE);
        } else {
            holder.binding.gameInfoDetail.tvIntro.setVisibility(View.VISIBLE);
            holder.binding.gameInfoDetail.tvIntro.setText(text);
        }
    }

    public final void bindBackgroundImage(@NonNull AppViewHolder holder, AppInfo info) {
        // A missing info or rank info means no rank icon.
        String url = info == null || info.getAppRankInfo() == null ? "" : info.getAppRankInfo().getIconUrl();
        boolean isShow = !TextUtils.isEmpty(url);
        // The discount views are bound whether or not the rank icon is shown.
        BannerRankHelper.bindDiscount(isShow, showBadge, info, holder.binding.gameInfoDetail.llDiscount, holder.binding.gameInfoDetail.tvDiscount, holder.binding.gameInfoDetail.tvDiscountRight);
        if (isShow) {
            holder.binding.gameInfoDetail.ivRankIconRight.setVisibility(View.VISIBLE);
            Glide.with(BaseApplication.getAppContext()).load(url)
                    .diskCacheStrategy(DiskCacheStrategy.DATA).placeholder(R.color.ppx_text_white).error(R.color.ppx_text_white)
                    .into(holder.binding.gameInfoDetail.ivRankIconRight);
        } else {
            holder.binding.gameInfoDetail.ivRankIconRight.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing when the holder has no server view; an empty tag text hides it.
     */
    public final void bindTagText(AppViewHolder holder, AppInfo info) {
        String text = getTagText(info);
        if (holder.getServerView() != null) {
            if (!TextUtils.isEmpty(text)) {
                holder.getServerView().setVisibility(View.VISIBLE);
                holder.getServerView().setText(text);
            } else {
                holder.getServerView().setVisibility(View.GONE);
            }
        }
    }

    /**
     * When isVideoPlayable allows, calls startPlay on the given player; a null view is skipped and
     * any exception is only printed.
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

    /**
     * Exposes the inner game-info views to the base class getters; getInfoView returns the same
     * view that bindInfoLine writes.
     */
    public static class AppViewHolder extends BaseScrollTextAdapter.AppViewHolder {
        public AppItemHomeFirstVideoListBinding binding;

        public AppViewHolder(@NonNull AppItemHomeFirstVideoListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public MarqueeTextView getTitleView() {
            return binding.gameInfoDetail.tvGameName;
        }

        @Override
        public MarqueeTextView getInfoView() {
            return binding.gameInfoDetail.tvClass;
        }

        @Override
        public MarqueeTextView getIntroView() {
            return binding.gameInfoDetail.tvIntro;
        }

        @Override
        public MarqueeTextView getServerView() {
            return binding.gameInfoDetail.tvOpenServerInfo;
        }
    }
}
