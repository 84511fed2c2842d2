/*
 * Binds rows of a new-game list from AppInfo items into a RecyclerView. Constructor flags fix
 * which parts of a row appear: icon, subtitle, video card, booking button, date header and rank
 * bar. Setter-controlled modes change layout and text when rows are bound. onBindViewHolder resets
 * the marquee views, then calls the bind helpers in a fixed order: date header, joined class line,
 * server line, then either the booking block or the tags/intro block with rank and discount, and
 * last the video card. Each date header is compared with the previous item's formatted date, so
 * adjacent rows on the same day share one header. playCurrentVideo and releaseVideos let the host
 * start the first fully visible row's video and free players.
 */
package com.brivivia.android.ui2.home.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.common.helper.FeatureSwitch;
import com.brivivia.android.databinding.AppItemHomeNewGameListBinding;
import com.brivivia.android.ui.widget.MarqueeTextView;
import com.brivivia.android.ui.widget.player.VideoPlayerView;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.base.BaseLifeCycleFragment;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.ImageInfo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.common.BannerRankHelper;
import app.common.DateTextHelper;
import app.common.DimenUtils;
import app.common.NetworkPolicy;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 新游开服列表项
 */
public class HomeNewGameListAdapter extends BaseScrollTextAdapter<AppInfo, HomeNewGameListAdapter.AppViewHolder> {
    /**
     * Only read in bindRankAndDiscount, where it is passed to BannerRankHelper.bindDiscount. None
     * of the mode setters below notify the adapter, so a change shows only on rows bound after it.
     */
    public boolean orderFlag = false;
    /**
     * Chooses setTagsWithSupport over setTags, and only takes effect when the tag flow is shown,
     * meaning showBooking and showSubtitle are both false.
     */
    public boolean altMode = false;
    /**
     * Only read inside the flat-list-style branch of onBindViewHolder, where it hides the divider
     * and removes the row's outer padding.
     */
    public boolean compactMode = false;
    /**
     * Handed to every video view during bind; it stays null until setLifecycleFragment is called.
     */
    public BaseLifeCycleFragment lifecycleFragment;
    public final boolean showIcon; //是否显示游戏Icon
    public final boolean showSubtitle;//是否显示游戏副标题
    public final boolean showVideo;//显示视频封面
    public final boolean showBooking;//显示预约按钮
    public final boolean showDate;
    /**
     * Appended after the formatted date in getDateText; null means nothing is appended, and the
     * short constructors pass an empty string.
     */
    public final String datePostfix;
    public final boolean showTagBar;//显示榜单信息
    /**
     * When set, the server line shows the reservation count instead of server text, and the
     * booking block leaves tvWarmUp untouched.
     */
    public boolean reserveMode = false;

    /**
     * Shared static formatter with month and day only, so two items opening on the same day at
     * different hours give equal header text.
     */
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("MM月dd日");

    /**
     * Values placed in columnTypes. In bindClassInfo, TYPE_NAME maps to the class name, TYPE_TAG
     * to the trait name, TYPE_SCORE to the discount text and TYPE_PLAYER_COUNT to the player
     * count.
     */
    public static final int TYPE_NAME = 1;
    public static final int TYPE_TAG = 2;
    public static final int TYPE_SCORE = 3;
    public static final int TYPE_PLAYER_COUNT = 4;
    public static final int TYPE_RESERVED = 5;
    public static final boolean ENABLED = true;

    /**
     * The array order decides the order of segments in the class line. Whether a segment gets the
     * "  |  " prefix depends only on its index being above 0, not on whether earlier segments
     * produced text.
     */
    public final int[] columnTypes;

    /**
     * Uses an empty date postfix and shows the tag bar.
     */
    public HomeNewGameListAdapter(RecyclerView recyclerView, boolean showIcon, boolean showSubtitle, boolean showVideo, boolean showBooking, boolean showDate, int[] columnTypes) {
        this(recyclerView, showIcon, showSubtitle, showVideo, showBooking, showDate, columnTypes, "", true);
    }

    /**
     * @param showIcon        是否显示icon
     * @param showSubtitle    是否显示副标题
     * @param showVideo       是否开启视频模式
     * @param columnTypes     游戏副标题行数据，TYPE_xxx
     * @param showTagBar      是否显示排行和折扣标签条幅
     */
    public HomeNewGameListAdapter(RecyclerView recyclerView, boolean showIcon, boolean showSubtitle, boolean showVideo, boolean showBooking, boolean showDate, int[] columnTypes, boolean showTagBar) {
        // Uses an empty date postfix.
        this(recyclerView, showIcon, showSubtitle, showVideo, showBooking, showDate, columnTypes, "", showTagBar);
    }

    /**
     * Shows the tag bar.
     */
    public HomeNewGameListAdapter(RecyclerView recyclerView, boolean showIcon, boolean showSubtitle, boolean showVideo, boolean showBooking, boolean showDate, int[] columnTypes, String datePostfix) {
        this(recyclerView, showIcon, showSubtitle, showVideo, showBooking, showDate, columnTypes, datePostfix, true);
    }

    /**
     * Every constructor ends here. The show flags are final, so a different row layout needs a new
     * adapter.
     */
    public HomeNewGameListAdapter(RecyclerView recyclerView, boolean showIcon, boolean showSubtitle, boolean showVideo, boolean showBooking, boolean showDate, int[] columnTypes, String datePostfix, boolean showTagBar) {
        super(recyclerView);
        this.showIcon = showIcon;
        this.showSubtitle = showSubtitle;
        this.showVideo = showVideo;
        this.showBooking = showBooking;
        this.showDate = showDate;
        this.columnTypes = columnTypes;
        this.datePostfix = datePostfix;
        this.showTagBar = showTagBar;
    }

    public void setLifecycleFragment(BaseLifeCycleFragment fragment) {
        this.lifecycleFragment = fragment;
    }

    public void setCompactMode(boolean compactMode) {
        this.compactMode = compactMode;
    }

    public void setReserveMode(boolean reserveMode) {
        this.reserveMode = reserveMode;
    }

    public void setAltMode(boolean altMode) {
        this.altMode = altMode;
    }

    public void setOrderFlag(boolean orderFlag) {
        this.orderFlag = orderFlag;
    }

    /**
     * 判断是否能更新列表中的视频播放信息
     */
    public final boolean canPlayVideo() {
        // Playback is allowed only when the base class holds a RecyclerView and
        // NetworkPolicy.isDownloadAllowed returns true.
        if (recyclerView == null) {
            return false;
        } else {
            return NetworkPolicy.isDownloadAllowed();
        }
    }

    @NonNull
    @Override
    public AppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row view itself.
        AppItemHomeNewGameListBinding b = AppItemHomeNewGameListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new AppViewHolder(b);
    }

    @Override
    public void onBindViewHolder(@NonNull AppViewHolder holder, int position) {
        // The base class bind runs before any row content is set.
        super.onBindViewHolder(holder, position);
        AppInfo appInfo = getItem(position);
        if (appInfo != null) {
            // Holders are recycled, so each marquee view is reset before it gets the new item's
            // text.
            holder.getTitleView().reset();
            // 名称;
            holder.getTitleView().setText(appInfo.getAppName());

            if (holder.getIntroView() != null) {
                holder.getIntroView().reset();
            }
            if (holder.getServerView() != null) {
                holder.getServerView().reset();
            }

            if (holder.getInfoView() != null) {
                holder.getInfoView().reset();
            }

            // Flat style clears the card background and hides the top spacer. Compact rows drop
            // the divider and outer padding but keep 14dp on both sides inside; other rows keep
            // the divider and get 14dp on the left only.
            if (FeatureSwitch.isFlatListStyle()) {
                holder.binding.gameInfoDetail.rootLayout.setBackgroundColor(0);
                holder.binding.gameInfoDetail.viewTop.setVisibility(View.GONE);
                if (compactMode) {
                    holder.binding.line.setVisibility(View.GONE);
                    holder.binding.getRoot().setPadding(0, 0, 0, 0);
                    holder.binding.gameInfoDetail.rootLayout.setPadding(DimenUtils.dpToPx(14), 0, DimenUtils.dpToPx(14), 0);
                } else {
                    holder.binding.line.setVisibility(View.VISIBLE);
                    holder.binding.gameInfoDetail.rootLayout.setPadding(DimenUtils.dpToPx(14), 0, 0, 0);
                }
            }
            // The bottom spacer is hidden on every bind.
            holder.binding.gameInfoDetail.viewBottom.setVisibility(View.GONE);

            if (showIcon) {
                holder.binding.gameInfoDetail.ivAppIcon.setVisibility(View.VISIBLE);
                // Loads with the application context, so the request follows the app's lifecycle
                // rather than the row's. DiskCacheStrategy.DATA caches the fetched source data.
                Glide.with(BaseApplication.getAppContext()).load(appInfo.getIcon())
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .placeholder(R.drawable.app_img_default_icon)
                        .into(holder.binding.gameInfoDetail.ivAppIcon);
            } else {
                holder.binding.gameInfoDetail.ivAppIcon.setVisibility(View.GONE);
            }
            if (showDate) {
                // Header text such as "03月05日" plus datePostfix; it is set before visibility is
                // decided.
                String dayStr = getDateText(appInfo, datePostfix);
                holder.binding.datetimeText.setText(dayStr);
                // Decides whether this row shows the header, by comparing it with the previous
                // item.
                updateDateVisibility(holder, position, dayStr);
            } else {
                holder.binding.datetimeLayout.setVisibility(View.GONE);
            }
            // 分类+特色+折扣+在玩人数
            bindClassInfo(holder, appInfo);

            // 开服信息;
            bindServerInfo(holder, appInfo);

            // The booking block shows the button and first-launch time and hides the rank icon,
            // tag flow and intro. The else branch does the reverse, because a recycled holder may
            // carry either state.
            if (showBooking) {
                //预约按钮
                holder.binding.gameInfoDetail.btnMagic.setVisibility(View.VISIBLE);
                holder.binding.gameInfoDetail.layoutFirstTime.setVisibility(View.VISIBLE);
                holder.binding.gameInfoDetail.ivRankIconRight.setVisibility(View.GONE);
                holder.binding.gameInfoDetail.flTagsLayout.setVisibility(View.GONE);
                holder.binding.gameInfoDetail.layoutIntro.setVisibility(View.GONE);
                holder.binding.gameInfoDetail.btnMagic.setEntrance("首页预约游戏卡片下载");
                holder.binding.gameInfoDetail.btnMagic.setPageName(getPageName());
                holder.binding.gameInfoDetail.btnMagic.setSourcePath(getPageSource());
                holder.binding.gameInfoDetail.btnMagic.setBtnTextStr("预约");
                // The item is attached as the button's tag, and refreshState is called last, after
                // entrance, page name, source, text and tag are all set.
                holder.binding.gameInfoDetail.btnMagic.setTag(appInfo);
                holder.binding.gameInfoDetail.btnMagic.refreshState();

                // A new formatter is built on each bind; unlike the static dateFormat, it includes
                // hour and minute.
                final SimpleDateFormat openFormat = new SimpleDateFormat("MM月dd日 HH:mm");
                holder.binding.gameInfoDetail.tvOpenTime.setVisibility(View.VISIBLE);
                holder.binding.gameInfoDetail.tvOpenTime.setText(DateTextHelper.formatOpenTime(appInfo, "首发", openFormat));
                // In reserve mode the count appears on the server line instead (see
                // bindServerInfo). Otherwise the label is visible only when the count is at least
                // 1, so a count of 0 hides it.
                if (!reserveMode) {
                    int warmUpCount = appInfo.getWarmUpCount();
                    holder.binding.gameInfoDetail.tvWarmUp.setVisibility(warmUpCount < 1 ? View.GONE : View.VISIBLE);
                    holder.binding.gameInfoDetail.tvWarmUp.setText(DimenUtils.formatCount(warmUpCount) + "人预约");
                }

            } else {
                // A subtitle row shows the intro text. Any other row shows the tag flow, built
                // from rebate, discount and free-version values, or, in altMode, from rebate plus
                // the three support flags.
                if (showSubtitle) {
                    holder.binding.gameInfoDetail.flTagsLayout.setVisibility(View.GONE);
                    holder.binding.gameInfoDetail.layoutIntro.setVisibility(View.VISIBLE);
                    bindDescription(holder, appInfo);
                } else {
                    holder.binding.gameInfoDetail.flTagsLayout.setVisibility(View.VISIBLE);
                    holder.binding.gameInfoDetail.layoutIntro.setVisibility(View.GONE);
                    holder.binding.gameInfoDetail.tagsLayout.setNeedDealTouchEvent(false);
                    if (altMode) {
                        // Each support flag counts only when its integer equals 1.
                        holder.binding.gameInfoDetail.tagsLayout.setTagsWithSupport(appInfo.getRebateTag(), appInfo.getIsSupportCloudGame() == 1, appInfo.getIsSupportSpeed() == 1, appInfo.getIsSupportLianDian() == 1);
                    } else {
                        holder.binding.gameInfoDetail.tagsLayout.setTags(
                                appInfo.getRebateTag(),
                                appInfo.getDiscount(),
                                appInfo.getFreeverTagStr());
                    }
                }

                // Hides the booking views, which a recycled holder may still show from an earlier
                // booking row.
                holder.binding.gameInfoDetail.btnMagic.setVisibility(View.GONE);
                holder.binding.gameInfoDetail.layoutFirstTime.setVisibility(View.GONE);

                // 榜单和折扣
                bindRankAndDiscount(holder, appInfo, showTagBar);
            }
            // The card is shown only with showVideo and a media source. Player data is filled only
            // when a media source exists.
            if (showVideo) {
                holder.binding.viewCard.setVisibility(TextUtils.isEmpty(appInfo.getMediaSource()) ? View.GONE : View.VISIBLE);
                if (!TextUtils.isEmpty(appInfo.getMediaSource())) {
                    // A fresh ImageInfo is built on each bind from the item's media URL, size and
                    // both thumbnails.
                    ImageInfo imageInfo = new ImageInfo();
                    imageInfo.setUrl(appInfo.getMediaSource());
                    imageInfo.setHeight(appInfo.getMediaHeight());
                    imageInfo.setWidth(appInfo.getMediaWidth());
                    imageInfo.setThumbLandscape(appInfo.getMediaThumbLandscape());
                    imageInfo.setThumbPortrait(appInfo.getMediaThumbPortrait());
                    holder.binding.videoView.setCurrBaseLifeCycleFragment(lifecycleFragment);
                    holder.binding.videoView.setImageInfo(imageInfo);
                    // Connects the player to NetworkPolicy.checkDataTrafficNotice.
                    holder.binding.videoView.setOnPlayerLintener(NetworkPolicy::checkDataTrafficNotice);
                }
            } else {
                holder.binding.viewCard.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds one line from columnTypes. For example, {TYPE_NAME, TYPE_PLAYER_COUNT} with class
     * "RPG" and player total "200" gives "RPG  |  200人在玩". The line is hidden when empty and is
     * always rendered through Html.fromHtml.
     */
    public final void bindClassInfo(@NonNull AppViewHolder holder, AppInfo appInfo) {
        String desc = "";
        StringBuilder builder = new StringBuilder();
        if (columnTypes != null && columnTypes.length > 0) {
            for (int i = 0; i < columnTypes.length; i++) {
                int lineType = columnTypes[i];
                if (lineType == TYPE_NAME) {
                    builder.append(getClassText(appInfo, i));
                } else if (lineType == TYPE_TAG) {
                    builder.append(getTraitText(appInfo, i));
                } else if (lineType == TYPE_SCORE) {
                    builder.append(getDiscountText(appInfo, i));
                } else if (lineType == TYPE_PLAYER_COUNT) {
                    builder.append(getPlayerCountText(appInfo, i));
                }
            }
        }
        desc = builder.toString();
        holder.binding.gameInfoDetail.tvClass.setVisibility(TextUtils.isEmpty(desc) ? View.GONE : View.VISIBLE);
        holder.binding.gameInfoDetail.tvClass.setText(Html.fromHtml(desc));
    }

    /**
     * A null item is treated as having an empty tag, so the view is hidden.
     */
    public static void bindFreeverTag(@NonNull AppViewHolder holder, AppInfo appInfo) {
        String freeverTag = appInfo == null ? "" : appInfo.getFreeverTagStr();
        if (TextUtils.isEmpty(freeverTag)) {
            holder.binding.gameInfoDetail.tvFreetag.setVisibility(View.GONE);
        } else {
            holder.binding.gameInfoDetail.tvFreetag.setVisibility(View.VISIBLE);
            holder.binding.gameInfoDetail.tvFreetag.setText(freeverTag);
        }
    }

    /**
     * Shows the short intro, or hides the view when the intro is null or empty.
     */
    public final void bindDescription(HomeNewGameListAdapter.AppViewHolder holder, AppInfo appInfo) {
        String subtitle = appInfo.getSimpleIntro();
        if (TextUtils.isEmpty(subtitle)) {
            holder.binding.gameInfoDetail.tvIntro.setVisibility(View.GONE);
        } else {
            holder.binding.gameInfoDetail.tvIntro.setVisibility(View.VISIBLE);
            holder.binding.gameInfoDetail.tvIntro.setText(subtitle);
        }
    }

    /**
     * At position 0 the previous text is null, which never equals a date string, so the first row
     * always shows its header. If items 3 and 4 both give "03月05日", item 4 hides its header.
     */
    public final void updateDateVisibility(@NonNull AppViewHolder holder, int position, String dayStr) {
        // position大于0 比较当前和前一个时间，同一天不显示，否则显示
        String preDayStr = position > 0 ? getDateText(getItem(position - 1), datePostfix) : null;
        if (!TextUtils.equals(dayStr, preDayStr)) {
            // 显示时间
            holder.binding.datetimeLayout.setVisibility(View.VISIBLE);
        } else {
            // 不显示时间
            holder.binding.datetimeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * When the tag bar is off, only the rank icon is hidden and the discount views are left as
     * they are. Otherwise the discount helper is told whether a rank icon exists. A missing rank
     * info or icon URL becomes an empty string, which hides the icon.
     */
    public final void bindRankAndDiscount(@NonNull AppViewHolder holder, AppInfo appInfo, boolean isShowTagBar) {
        if (!isShowTagBar) {
            holder.binding.gameInfoDetail.ivRankIconRight.setVisibility(View.GONE);
            return;
        }
        String rankUrl = appInfo != null && appInfo.getAppRankInfo() != null ? appInfo.getAppRankInfo().getIconUrl() : "";
        BannerRankHelper.bindDiscount(!TextUtils.isEmpty(rankUrl), orderFlag, appInfo, holder.binding.gameInfoDetail.llDiscount, holder.binding.gameInfoDetail.tvDiscount, holder.binding.gameInfoDetail.tvDiscountRight);
        if (!TextUtils.isEmpty(rankUrl)) {
            holder.binding.gameInfoDetail.ivRankIconRight.setVisibility(View.VISIBLE);
            // A white color serves as both placeholder and error image for the rank icon.
            Glide.with(BaseApplication.getAppContext()).load(rankUrl)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(R.color.ppx_text_white)
                    .error(R.color.ppx_text_white)
                    .into(holder.binding.gameInfoDetail.ivRankIconRight);
        } else {
            holder.binding.gameInfoDetail.ivRankIconRight.setVisibility(View.GONE);
        }
    }

    /**
     * In reserve mode, server text is replaced by the count text, such as formatCount(n)+"人预约". A
     * count of 0 gives an empty string, which hides the view.
     */
    public final void bindServerInfo(HomeNewGameListAdapter.AppViewHolder holder, AppInfo appInfo) {
        String openInfo = getServerText(appInfo);
        if (reserveMode) {
            int warmUpCount = appInfo.getWarmUpCount();
            String joinRebook = "";
            if (warmUpCount > 0) {
                joinRebook = DimenUtils.formatCount(warmUpCount) + "人预约";
            }
            openInfo = joinRebook;
        }

        if (holder.getServerView() != null) {
            if (!TextUtils.isEmpty(openInfo)) {
                holder.getServerView().setVisibility(View.VISIBLE);
                holder.getServerView().setText(openInfo);
            } else {
                holder.getServerView().setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns "" for a missing class name; otherwise returns the name, prefixed with "  |  " when
     * it is not the first column.
     */
    public final String getClassText(AppInfo appInfo, int position) {
        return !TextUtils.isEmpty(appInfo.getClassName())
                ? position == 0 ? appInfo.getClassName() : "  |  " + appInfo.getClassName()
                : "";
    }

    /**
     * Open time is read as seconds and multiplied by 1000L, so the conversion to milliseconds is
     * done in long arithmetic. A null item gives "", which is how updateDateVisibility treats a
     * missing neighbour.
     */
    public final String getDateText(AppInfo appInfo, String datePostfix) {
        if (appInfo == null) return "";
        Date date = new Date(appInfo.getOpenTime() * 1000L);
        String str = null;
        if (datePostfix == null) {
            str = dateFormat.format(date);
        } else {
            str = dateFormat.format(date) + datePostfix;
        }
        return str;
    }

    /**
     * Discount is a fraction shown in tenths. For example, 0.85f becomes BigDecimal about
     * 0.8500000238, rounds to 0.85000, becomes 8.50000 after ×10, and prints as "8.5折". A discount
     * of 0 or below returns "".
     */
    public final String getDiscountText(AppInfo appInfo, int position) {
        if (appInfo.getDiscount() > 0f) {
            BigDecimal b1 = new BigDecimal(Float.valueOf(appInfo.getDiscount()));
            BigDecimal b2 = b1.setScale(5, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal("10"));
            b2.setScale(5, BigDecimal.ROUND_HALF_UP);
            String result = b2.floatValue() + "折";
            return position == 0
                    ? (result)
                    : "  |  " + result;
        } else {
            return "";
        }
    }

    /**
     * Flat style prefers the new-server open time when it is non-empty. Otherwise the first
     * server's name is used, and a null or empty list, or a null first entry, gives "".
     */
    public final String getServerText(AppInfo appInfo) {
        if (FeatureSwitch.isFlatListStyle() && !TextUtils.isEmpty(appInfo.getNewServerOpenTime())) {
            return appInfo.getNewServerOpenTime();
        }

        return appInfo.getServerList() != null && appInfo.getServerList().size() > 0 && appInfo.getServerList().get(0) != null ?
                appInfo.getServerList().get(0).getServerName() : "";
    }

    /**
     * Returns "" for an empty total; otherwise returns the total plus "人在玩", prefixed with a
     * separator when it is not the first column.
     */
    public final String getPlayerCountText(AppInfo appInfo, int position) {
        return !TextUtils.isEmpty(appInfo.getPlayusertotal())
                ? position == 0 ? (appInfo.getPlayusertotal() + "人在玩") : "  |  " + (appInfo.getPlayusertotal() + "人在玩")
                : "";
    }

    /**
     * Same pattern as getClassText, using the trait class name.
     */
    public final String getTraitText(AppInfo appInfo, int position) {
        return !TextUtils.isEmpty(appInfo.getTraitClassName())
                ? position == 0 ? appInfo.getTraitClassName() : "  |  " + appInfo.getTraitClassName()
                : "";
    }

    /**
     * Maps the base holder's four marquee getters onto the text views inside the included
     * game-info layout, which is where the base class and onBindViewHolder reach them.
     */
    public static class AppViewHolder extends BaseScrollTextAdapter.AppViewHolder {
        public AppItemHomeNewGameListBinding binding;

        public AppViewHolder(@NonNull AppItemHomeNewGameListBinding b) {
            super(b.getRoot());
            this.binding = b;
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
     * 播放当前
     */
    public void playCurrentVideo() {
        // Both checks must pass; with showVideo off, no row has a visible card to play.
        if (!canPlayVideo()) return;
        if (!showVideo) return;
        try {
            // Only the first completely visible row is considered. NO_POSITION finds no holder,
            // and a failed LinearLayoutManager cast is caught and printed.
            if (recyclerView.getLayoutManager() != null) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                final int completelyVisiblePosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                AppViewHolder holder = (AppViewHolder) recyclerView.findViewHolderForAdapterPosition(completelyVisiblePosition);
                // The card is visible only for rows that have a media source.
                if (holder != null && holder.binding.viewCard.getVisibility() == View.VISIBLE) {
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
