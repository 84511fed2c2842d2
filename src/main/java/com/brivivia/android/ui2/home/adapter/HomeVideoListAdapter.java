/*
 * Binds the home game list that pairs each game with an inline video player. Each row gets an
 * icon, a marquee title, a composed info line, server text, either tags or an intro, an activity
 * badge with discount views, and the player. The audit switch from FeatureSwitch is read both when
 * rows are created and when they are bound. It changes the background and separators, chooses tags
 * over the intro, changes where the server text comes from, and drops the player count. Binding
 * hands the current fragment field to each player, so setFragment affects only rows bound after
 * the call. Autoplay is gated by isAutoPlayAllowed.
 */
package com.brivivia.android.ui2.home.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.common.helper.FeatureSwitch;
import com.brivivia.android.databinding.AppItemHomeVideoListBinding;
import com.brivivia.android.ui.widget.MarqueeTextView;
import com.brivivia.android.ui.widget.player.VideoPlayerView;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.base.BaseLifeCycleFragment;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.ImageInfo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.common.NetworkPolicy;
import app.common.BannerRankHelper;

import java.math.BigDecimal;

public class HomeVideoListAdapter extends BaseScrollTextAdapter<AppInfo, HomeVideoListAdapter.AppViewHolder> {
    /**
     * Passed to every player bound while a media URL is present. It may be null if setFragment has
     * not been called.
     */
    public BaseLifeCycleFragment fragment;

    public HomeVideoListAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    @NonNull
    @Override
    public AppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AppItemHomeVideoListBinding binding = AppItemHomeVideoListBinding
                .inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // Audit styling is applied only at creation; onBindViewHolder never restores these views,
        // so holders keep whichever look they were inflated with.
        if (FeatureSwitch.isAuditMode()) {
            binding.gameInfoDetail.rootLayout.setBackgroundColor(Color.WHITE);
            binding.gameInfoDetail.viewTop.setVisibility(View.GONE);
            binding.gameInfoDetail.viewBottom.setVisibility(View.GONE);
        }
        return new AppViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull AppViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        AppInfo info = getItem(position);
        if (info != null) {
            // Each marquee view is reset before new text is set, so scrolling state from the
            // recycled row's previous game does not carry over.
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

            // Loads through the application context, so the request is tied to the application's
            // lifecycle rather than to the hosting fragment's.
            Glide.with(BaseApplication.getAppContext())
                    .load(info.getIcon())
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(R.drawable.app_img_default_icon)
                    .into(holder.binding.gameInfoDetail.ivAppIcon);


            if (FeatureSwitch.isAuditMode()) {
                holder.binding.line.setVisibility(View.GONE);
                holder.binding.line2.setVisibility(View.GONE);
            } else {
                // Outside audit mode only the last row hides its separator, and line2 is left with
                // whatever visibility its layout gives it.
                if (position == getDataCount() - 1) {
                    holder.binding.line.setVisibility(View.GONE);
                } else {
                    holder.binding.line.setVisibility(View.VISIBLE);
                }
            }


            bindInfo(holder, info);

            bindServer(holder, info);

            // In audit mode the tag strip replaces the intro, and the three flags are true only
            // when the integer values equal 1. Touch handling inside the strip is turned off.
            if (FeatureSwitch.isAuditMode()) {
                holder.binding.gameInfoDetail.flTagsLayout.setVisibility(View.VISIBLE);
                holder.binding.gameInfoDetail.layoutIntro.setVisibility(View.GONE);
                holder.binding.gameInfoDetail.tagsLayout.setNeedDealTouchEvent(false);
                holder.binding.gameInfoDetail.tagsLayout.setTagsWithSupport(info.getTagList(),
                        info.getHotFlag() == 1,
                        info.getNewFlag() == 1,
                        info.getRecommendFlag() == 1);
            } else {
                holder.binding.gameInfoDetail.flTagsLayout.setVisibility(View.GONE);
                holder.binding.gameInfoDetail.layoutIntro.setVisibility(View.VISIBLE);
                bindIntro(holder, info);
            }

            bindActivity(holder, info);
            // The player is configured only when the game has a video URL. Its fragment, media
            // description and data-traffic check are all set together from this item; without
            // one, the player is cleared of a recycled row's video.
            if (!TextUtils.isEmpty(info.getMediaSource())) {
                ImageInfo imageInfo = new ImageInfo();
                imageInfo.setUrl(info.getMediaSource());
                imageInfo.setThumbLandscape(info.getMediaThumbLandscape());
                imageInfo.setWidth(info.getMediaWidth());
                imageInfo.setHeight(info.getMediaHeight());
                imageInfo.setVideoDuration(info.getVideoDuration());
                holder.binding.viewVideo.setCurrBaseLifeCycleFragment(fragment);
                holder.binding.viewVideo.setImageInfo(imageInfo);
                holder.binding.viewVideo.setOnPlayerLintener(NetworkPolicy::checkDataTrafficNotice);
            } else {
                holder.binding.viewVideo.setImageInfo(null);
            }
        }
    }

    /**
     * Joins the non-empty parts with "  |  ". For example, category "RPG", discount 0.5f and
     * player count "100" give "RPG  |  5.0折  |  100人在玩". With no category the text starts with the
     * next part, and if every part is absent the view is hidden.
     */
    public static void bindInfo(@NonNull AppViewHolder holder, AppInfo info) {
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(info.getClassName())) {
            builder.append(info.getClassName());
        }
        if (info.getDiscount() > 0) {
            // The float is widened to its exact binary value before rounding. For example, 0.85f
            // becomes about 0.8500000238, rounds to 0.85000, is multiplied by 10 to give 8.50000,
            // and prints as 8.5 before the suffix.
            BigDecimal bigDecimal = new BigDecimal(Float.valueOf(info.getDiscount()));
            bigDecimal = bigDecimal.setScale(5, BigDecimal.ROUND_HALF_UP);
            BigDecimal div = bigDecimal.multiply(new BigDecimal("10"));
            div.setScale(5, BigDecimal.ROUND_HALF_UP);
            builder.append(builder.length() > 0 ? "  |  " : "");
            builder.append(div.floatValue() + "折");
        }
        // The player count is omitted in audit mode even when it is present.
        if (!FeatureSwitch.isAuditMode() && !TextUtils.isEmpty(info.getPlayusertotal())) {
            builder.append(builder.length() > 0 ? "  |  " : "");
            builder.append(info.getPlayusertotal());
            builder.append("人在玩");
        }

        String info1 = builder.toString();
        holder.binding.gameInfoDetail.tvClass.setVisibility(TextUtils.isEmpty(info1) ? View.GONE : View.VISIBLE);
        holder.binding.gameInfoDetail.tvClass.setText(info1);
    }

    public final void bindIntro(AppViewHolder holder, AppInfo info) {
        String introText = info.getSimpleIntro();
        if (TextUtils.isEmpty(introText)) {
            holder.binding.gameInfoDetail.tvIntro.setVisibility(View.GONE);
        } else {
            holder.binding.gameInfoDetail.tvIntro.setVisibility(View.VISIBLE);
            holder.binding.gameInfoDetail.tvIntro.setText(introText);
        }
    }

    /**
     * The activity image URL comes from the game's rank info; a missing rank info or an empty URL
     * hides the icon. The same visibility flag, together with the audit switch, is handed to
     * BannerRankHelper.bindDiscount along with the three discount views it sets.
     */
    public final void bindActivity(@NonNull AppViewHolder holder, AppInfo info) {
        // 展示活动图
        String activeUrl = "";
        if (info != null && info.getAppRankInfo() != null) {
            activeUrl = info.getAppRankInfo().getIconUrl();
        }
        boolean isShowActive = !TextUtils.isEmpty(activeUrl);

        BannerRankHelper.bindDiscount(
                isShowActive,
                FeatureSwitch.isAuditMode(),
                info,
                holder.binding.gameInfoDetail.llDiscount,
                holder.binding.gameInfoDetail.tvDiscount,
                holder.binding.gameInfoDetail.tvDiscountRight);

        if (isShowActive) {
            holder.binding.gameInfoDetail.ivRankIconRight.setVisibility(View.VISIBLE);
            // White is used as both placeholder and error image, so a slow or failed load shows a
            // blank white area rather than the previous row's image.
            Glide.with(BaseApplication.getAppContext())
                    .load(activeUrl)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(R.color.ppx_text_white)
                    .error(R.color.ppx_text_white)
                    .into(holder.binding.gameInfoDetail.ivRankIconRight);
        } else {
            holder.binding.gameInfoDetail.ivRankIconRight.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the free-tag text from the item, or hides the view when the item is null or the text
     * is empty.
     */
    public static void bindLabel(@NonNull AppViewHolder holder, AppInfo info) {
        String labelInfo = "";
        if (info != null) {
            labelInfo = info.getFreeverTagStr();
        }
        if (TextUtils.isEmpty(labelInfo)) {
            holder.binding.gameInfoDetail.tvFreetag.setVisibility(View.GONE);
        } else {
            holder.binding.gameInfoDetail.tvFreetag.setVisibility(View.VISIBLE);
            holder.binding.gameInfoDetail.tvFreetag.setText(labelInfo);
        }
    }

    /**
     * In audit mode a non-empty open-server tag wins. Otherwise the first server's name is used
     * when the list is non-empty and its first entry is not null; failing both, an empty string is
     * returned. An audit-mode item with an empty tag therefore still falls back to the server
     * list.
     */
    public final String getServerText(AppInfo info) {
        if (FeatureSwitch.isAuditMode()
                && !TextUtils.isEmpty(info.getOpenServerTag())) {
            return info.getOpenServerTag();
        } else {
            if (info.getServerList() != null && info.getServerList().size() > 0
                    && info.getServerList().get(0) != null) {
                return info.getServerList().get(0).getServerName();
            }
        }
        return "";
    }


    /**
     * An empty result hides the server view rather than leaving a blank marquee.
     */
    public final void bindServer(AppViewHolder holder, AppInfo info) {
        String serverText = getServerText(info);
        if (holder.getServerView() != null) {
            if (!TextUtils.isEmpty(serverText)) {
                holder.getServerView().setVisibility(View.VISIBLE);
                holder.getServerView().setText(serverText);
            } else {
                holder.getServerView().setVisibility(View.GONE);
            }
        }
    }


    /**
     * Does nothing when autoplay is not allowed or no player is given. Any exception from
     * startPlay is printed and swallowed, so the caller is never interrupted.
     */
    public void resumePlayer(VideoPlayerView currPlayer) {
        if (!isAutoPlayAllowed()) {
            return;
        }
        if (currPlayer != null) {
            try {
                currPlayer.startPlay();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setFragment(BaseLifeCycleFragment fragment) {
        this.fragment = fragment;
    }


    /**
     * Maps the base class's four marquee accessors onto views inside the shared game-detail
     * include. This is how the base class and onBindViewHolder reach them.
     */
    public static class AppViewHolder extends BaseScrollTextAdapter.AppViewHolder {
        public AppItemHomeVideoListBinding binding;

        public AppViewHolder(@NonNull AppItemHomeVideoListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public MarqueeTextView getInfoView() {
            return binding.gameInfoDetail.tvClass;
        }

        @Override
        public MarqueeTextView getTitleView() {
            return binding.gameInfoDetail.tvGameName;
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

    /**
     * A null recyclerView, the field inherited from the base class, disables autoplay outright.
     * Otherwise the answer is whatever NetworkPolicy.isDownloadAllowed reports.
     */
    public final boolean isAutoPlayAllowed() {
        if (recyclerView == null) {
            return false;
        }
        return NetworkPolicy.isDownloadAllowed();
    }

    /**
     * A static call on VideoPlayerView, not a loop over this adapter's rows.
     */
    public void releasePlayers() {
        VideoPlayerView.releaseAllVideos();
    }
}
