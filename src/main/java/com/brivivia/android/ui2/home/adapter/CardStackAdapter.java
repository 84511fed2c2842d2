/*
 * Binds a list of AppInfo entries into cards for a CardStackView and reports an inflated item
 * count, so the stack cycles through the list without end. Each bind picks one of two card
 * layouts. Order mode shows the magic button, the launch time and the warm-up count; the other
 * mode shows tags or an intro, plus the rank icon and discount. The constructor flags and the
 * public setters (button text, tag visibility, lifecycle fragment, click listener) are read at
 * bind time, so a change only reaches cards bound afterwards. Video cards get their media info at
 * bind, and playVisibleVideo later starts the video and title scroll on whichever card the layout
 * manager reports on top.
 */
package com.brivivia.android.ui2.home.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.brivivia.android.R;
import com.brivivia.android.common.helper.FeatureSwitch;
import com.brivivia.android.common.helper.JumpHelper;
import com.brivivia.android.databinding.AppItemHomeNewGameOrderBinding;
import com.brivivia.android.ui.widget.MarqueeTextView;
import com.brivivia.android.ui.widget.player.VideoPlayerView;
import com.brivivia.android.ui2.home.widget.stackview.CardStackLayoutManager;
import com.brivivia.android.ui2.home.widget.stackview.CardStackView;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.base.BaseLifeCycleFragment;
import com.brivivia.framework.base.BaseRecyclerAdapter;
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

/**
 * 堆叠卡片适配器
 */
public class CardStackAdapter extends BaseScrollTextAdapter<AppInfo, CardStackAdapter.ViewHolder> {
    /**
     * Fixed at construction; when false the icon view is hidden and no Glide load is started.
     */
    public final boolean showIcon;
    /**
     * Handed to each card's video player during bind, so a value set later only reaches cards
     * bound afterwards.
     */
    public BaseLifeCycleFragment lifeCycleFragment;

    /**
     * The same view is passed to the base constructor; playVisibleVideo reads its layout manager
     * to find the top card.
     */
    public CardStackView cardStackView;

    /**
     * Only consulted outside order mode: true shows the intro block, false shows the tags layout.
     */
    public boolean useAltLayout;
    /**
     * When false, bindTagText leaves the open-server view untouched, so it keeps whatever
     * visibility the layout or an earlier bind gave it.
     */
    public boolean tagVisible = false;
    /**
     * Chooses between the two card layouts in onBindViewHolder and also changes which parts
     * bindInfoLine appends in the default style.
     */
    public boolean orderMode;

    /**
     * Label for the order-mode button; null or empty falls back to the built-in default text.
     */
    public String btnText;

    /**
     * Called on card click before the detail page is opened; both happen on each click.
     */
    public BaseRecyclerAdapter.ItemClickListener<AppInfo> itemClickListener;

    public CardStackAdapter(CardStackView cardStackView) {
        // Default card: tags layout, icon shown, order mode on.
        this(cardStackView, false, true, true);
    }

    /**
     * @param useAltLayout  使用游戏介绍布局
     * @param showIcon      显示图标
     * @param orderMode     预约模式
     */
    public CardStackAdapter(CardStackView cardStackView, boolean useAltLayout, boolean showIcon, boolean orderMode) {
        super(cardStackView);
        this.showIcon = showIcon;
        this.cardStackView = cardStackView;
        this.useAltLayout = useAltLayout;
        this.orderMode = orderMode;
    }

    /**
     * A null info is treated like an empty tag string, so the view is hidden rather than throwing.
     */
    public static void bindSubtitle(@NonNull ViewHolder holder, AppInfo info) {
        String subtitle = info == null ? "" : info.getFreeverTagStr();
        if (TextUtils.isEmpty(subtitle)) {
            holder.binding.layoutGameItem.tvFreetag.setVisibility(View.GONE);
        } else {
            holder.binding.layoutGameItem.tvFreetag.setVisibility(View.VISIBLE);
            holder.binding.layoutGameItem.tvFreetag.setText(subtitle);
        }
    }

    /**
     * Returns false before the adapter has a recyclerView, otherwise defers to the network
     * download policy.
     */
    public final boolean isVideoPlayable() {
        if (recyclerView == null) {
            return false;
        }
        return NetworkPolicy.isDownloadAllowed();
    }

    /**
     * Only the alternate style yields a label, and only from the open-server tag; every other case
     * returns an empty string, which bindTagText turns into a hidden view.
     */
    public final String getTagText(AppInfo info) {
        if (FeatureSwitch.isAltStyle() && !TextUtils.isEmpty(info.getOpenServerTag())) {
            return info.getOpenServerTag();
        }
        return "";
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // getItemCount reports a huge count, so positions run far past the list size and the
        // modulo maps them back. Example: with three items, position 7 gives 7 % 3 = 1, the second
        // item.
        if (getDataList() == null) {
            return;
        }
        AppInfo info = getItem(position % getDataList().size());

        // The raw, unwrapped position is stored; it is what the click listener later reports.
        holder.position = position;
        holder.info = info;
        // The holder fields are already updated, but a null entry returns before any view is
        // touched, so the card keeps its previous content.
        if (info == null) {
            return;
        }

        holder.getTitleView().setText(info.getAppName());
        if (showIcon) {
            holder.binding.layoutGameItem.ivAppIcon.setVisibility(View.VISIBLE);
            Glide.with(BaseApplication.getAppContext()).load(info.getIcon())
                    .diskCacheStrategy(DiskCacheStrategy.DATA).placeholder(R.drawable.app_img_default_icon)
                    .into(holder.binding.layoutGameItem.ivAppIcon);
        } else {
            holder.binding.layoutGameItem.ivAppIcon.setVisibility(View.GONE);
        }
        bindInfoLine(holder, info);
        bindTagText(holder, info);

        // Each branch sets visibility for the views the other branch shows, so a recycled card
        // from the other mode is reset.
        if (orderMode) {
            // 预约布局
            holder.binding.layoutGameItem.btnMagic.setVisibility(View.VISIBLE);
            holder.binding.layoutGameItem.layoutFirstTime.setVisibility(View.VISIBLE);

            holder.binding.layoutGameItem.ivRankIconRight.setVisibility(View.GONE);

            holder.binding.layoutGameItem.flTagsLayout.setVisibility(View.GONE);
            holder.binding.layoutGameItem.layoutIntro.setVisibility(View.GONE);

            // 设置预约入口、预约页名称
            holder.binding.layoutGameItem.btnMagic.setEntrance("首页预约游戏卡片下载");
            // Page name and source path come from the base adapter and are given to the button
            // along with the entrance label.
            holder.binding.layoutGameItem.btnMagic.setPageName(getPageName());
            // 设置来源路径
            holder.binding.layoutGameItem.btnMagic.setSourcePath(getPageSource());
            // 设置文案
            if (!TextUtils.isEmpty(btnText)) {
                holder.binding.layoutGameItem.btnMagic.setBtnTextStr(btnText);
            } else {
                holder.binding.layoutGameItem.btnMagic.setBtnTextStr("领福利");
            }
            // The button carries the bound AppInfo as its tag, and refreshState runs only after
            // text, entrance and tag are in place.
            holder.binding.layoutGameItem.btnMagic.setTag(info);
            holder.binding.layoutGameItem.btnMagic.refreshState();

            // A new formatter is built per bind; DateTextHelper builds the launch-time text from
            // the info, the launch prefix and this pattern.
            SimpleDateFormat formatter = new SimpleDateFormat("MM月dd日 HH:mm");
            holder.binding.layoutGameItem.tvOpenTime.setVisibility(View.VISIBLE);
            holder.binding.layoutGameItem.tvOpenTime.setText(DateTextHelper.formatOpenTime(info, "首发", formatter));

            int warmUpCount = info.getWarmUpCount();
            // Hidden when no one has reserved, but the text is still set, so a zero count is
            // written to a hidden view.
            holder.binding.layoutGameItem.tvWarmUp.setVisibility(warmUpCount >= 1 ? View.VISIBLE : View.GONE);
            holder.binding.layoutGameItem.tvWarmUp.setText(DimenUtils.formatCount(warmUpCount) + "人预约");
        } else {

            // 显示标签
            if (useAltLayout) {
                holder.binding.layoutGameItem.flTagsLayout.setVisibility(View.GONE);
                holder.binding.layoutGameItem.layoutIntro.setVisibility(View.VISIBLE);
                bindDescription(holder, info);
            } else {
                holder.binding.layoutGameItem.flTagsLayout.setVisibility(View.VISIBLE);
                holder.binding.layoutGameItem.layoutIntro.setVisibility(View.GONE);
                holder.binding.layoutGameItem.tagsLayout.setNeedDealTouchEvent(false);
                // The alternate style shows badge flags, each counting only when it equals 1; the
                // default style puts discount and free tag into the tags row instead.
                if (FeatureSwitch.isAltStyle()) {
                    holder.binding.layoutGameItem.tagsLayout.setTagsWithSupport(info.getTagList(),
                            info.getFirstBadgeFlag() == 1, info.getSecondBadgeFlag() == 1, info.getThirdBadgeFlag() == 1);
                } else {
                    holder.binding.layoutGameItem.tagsLayout.setTags(info.getTagList(), info.getDiscount(), info.getFreeverTagStr());
                }
            }

            // Non-order cards never show the order button or the launch-time block.
            holder.binding.layoutGameItem.btnMagic.setVisibility(View.GONE);
            holder.binding.layoutGameItem.layoutFirstTime.setVisibility(View.GONE);
            // 显示优惠信息
            bindBackgroundImage(holder, info);
        }

        // An item without a video URL clears the video a recycled card last showed.
        if (!TextUtils.isEmpty(info.getMediaSource())) {
            // Media fields are copied from AppInfo into a fresh ImageInfo for the player.
            ImageInfo imageInfo = new ImageInfo();
            imageInfo.setUrl(info.getMediaSource());
            imageInfo.setThumbLandscape(info.getMediaThumbLandscape());
            imageInfo.setVideoDuration(info.getVideoDuration());
            imageInfo.setWidth(info.getMediaWidth());
            imageInfo.setHeight(info.getMediaHeight());
            holder.binding.videoView.setCurrBaseLifeCycleFragment(lifeCycleFragment);
            holder.binding.videoView.setImageInfo(imageInfo);
            // Player events are routed to the data-traffic notice check.
            holder.binding.videoView.setOnPlayerLintener(NetworkPolicy::checkDataTrafficNotice);
        } else {
            holder.binding.videoView.setImageInfo(null);
        }

        // A new listener replaces the previous one on every bind. The item callback gets the
        // captured info, while the detail jump reads holder.info, which is the same entry unless
        // the holder is rebound.
        holder.binding.layoutGameItem.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(holder.position, info);
                }
                if (holder.info != null) {
                    JumpHelper.openAppDetail(holder.info.getAppId(), holder.info.getAppName(), getSourceInfo());
                }
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AppItemHomeNewGameOrderBinding binding = AppItemHomeNewGameOrderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

        // Default horizontal padding is 8dp; the alternate style widens it to 12dp and hides the
        // top and bottom dividers. Vertical padding is always zero.
        int padding = DimenUtils.dpToPx(8.0F);
        if (FeatureSwitch.isAltStyle()) {
            padding = DimenUtils.dpToPx(12.0F);
            binding.layoutGameItem.viewTop.setVisibility(View.GONE);
            binding.layoutGameItem.viewBottom.setVisibility(View.GONE);
            binding.layoutGameItem.rootLayout.setBackgroundColor(Color.parseColor("#F1F5F8"));
            binding.layoutGameItem.tagsLayout.setBgNewTagRes(R.drawable.app_bg_game_list_tags_white);
        } else {
            binding.layoutGameItem.rootLayout.setBackgroundResource(R.color.ppx_view_bg_f5);
        }
        binding.layoutGameItem.rootLayout.setPadding(padding, 0, padding, 0);

        return new ViewHolder(binding);
    }

    /**
     * Joins parts with a "  |  " separator. Alternate style gives class and size; default order
     * mode gives class, size and discount; default non-order gives class, discount and player
     * count.
     */
    public final void bindInfoLine(@NonNull ViewHolder holder, AppInfo info) {
        StringBuilder buffer = new StringBuilder();
        if (!TextUtils.isEmpty(info.getClassName())) {
            buffer.append(info.getClassName());
        }
        if (FeatureSwitch.isAltStyle()) {
            if (!TextUtils.isEmpty(info.getSizeText())) {
                buffer.append("  |  ");
                buffer.append(info.getSizeText());
            }
        } else {
            if (orderMode) {
                if (!TextUtils.isEmpty(info.getSizeText())) {
                    buffer.append("  |  ");
                    buffer.append(info.getSizeText());
                }
                // 游戏折扣
                if (info.getDiscount() > 0) {
                    // 四舍五入保留5位小数后乘以10
                    BigDecimal value = new BigDecimal(Float.valueOf(info.getDiscount()).floatValue());
                    // Example: a discount of 0.85f becomes a BigDecimal of the exact float value
                    // (slightly above 0.85), rounds to 0.85000, times 10 gives 8.50000, and
                    // floatValue prints it as 8.5 followed by the discount suffix.
                    BigDecimal retValue = value.setScale(5, BigDecimal.ROUND_HALF_UP);
                    retValue = retValue.multiply(new BigDecimal("10"));
                    retValue.setScale(5, BigDecimal.ROUND_HALF_UP);
                    // 显示折扣
                    buffer.append("  |  ");
                    buffer.append(retValue.floatValue() + "折");
                }
            } else {
                // 游戏折扣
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
                // 游戏人数
                if (!TextUtils.isEmpty(info.getPlayusertotal())) {
                    buffer.append("  |  ");
                    buffer.append(info.getPlayusertotal());
                    buffer.append("人在玩");
                }
            }
        }
        String infoLineText = buffer.toString();
        // Separators are appended unconditionally here, so without a class name the text starts
        // with one, which is stripped. Example: empty class and size "1.2G" give "  |  1.2G",
        // trimmed to "1.2G".
        if (TextUtils.isEmpty(info.getClassName()) && infoLineText.startsWith("  |  ")) {
            infoLineText = infoLineText.substring("  |  ".length());
        }
        // An empty result hides the info line.
        holder.binding.layoutGameItem.tvClass.setVisibility(TextUtils.isEmpty(infoLineText) ? View.GONE : View.VISIBLE);
        holder.binding.layoutGameItem.tvClass.setText(infoLineText);
    }

    public final void bindDescription(ViewHolder holder, AppInfo info) {
        String text = info.getSimpleIntro();
        if (TextUtils.isEmpty(text)) {
            holder.binding.layoutGameItem.tvIntro.setVisibility(View.GONE);
        } else {
            holder.binding.layoutGameItem.tvIntro.setVisibility(View.VISIBLE);
            holder.binding.layoutGameItem.tvIntro.setText(text);
        }
    }

    public final void bindBackgroundImage(@NonNull ViewHolder holder, AppInfo info) {
        // A missing info or rank info counts as no rank icon URL.
        String url = info == null || info.getAppRankInfo() == null ? "" : info.getAppRankInfo().getIconUrl();
        boolean isShow = !TextUtils.isEmpty(url);
        // The discount views are bound from the icon's presence and the alternate-style flag, even
        // when the rank icon is hidden.
        BannerRankHelper.bindDiscount(isShow, FeatureSwitch.isAltStyle(), info, holder.binding.layoutGameItem.llDiscount, holder.binding.layoutGameItem.tvDiscount, holder.binding.layoutGameItem.tvDiscountRight);
        if (isShow) {
            holder.binding.layoutGameItem.ivRankIconRight.setVisibility(View.VISIBLE);
            // Placeholder and error use the same plain color, so a failed load shows a blank area.
            Glide.with(BaseApplication.getAppContext()).load(url)
                    .diskCacheStrategy(DiskCacheStrategy.DATA).placeholder(R.color.ppx_text_white).error(R.color.ppx_text_white)
                    .into(holder.binding.layoutGameItem.ivRankIconRight);
        } else {
            holder.binding.layoutGameItem.ivRankIconRight.setVisibility(View.GONE);
        }
    }

    public final void bindTagText(ViewHolder holder, AppInfo info) {
        if (!tagVisible) {
            return;
        }
        String text;
        text = getTagText(info);
        if (!TextUtils.isEmpty(text)) {
            holder.binding.layoutGameItem.tvOpenServerInfo.setVisibility(View.VISIBLE);
            holder.binding.layoutGameItem.tvOpenServerInfo.setText(text);
        } else {
            holder.binding.layoutGameItem.tvOpenServerInfo.setVisibility(View.GONE);
        }
    }

    /**
     * Starts the top card's video and title marquee, but only when isVideoPlayable allows.
     */
    public void playVisibleVideo() {
        if (!isVideoPlayable()) {
            return;
        }
        try {
            if (cardStackView.getLayoutManager() != null) {
                // Casts to CardStackLayoutManager; a layout manager of another type, or a null top
                // view, throws and is caught below.
                View rootView = ((CardStackLayoutManager) cardStackView.getLayoutManager()).getTopView();
                VideoPlayerView videoView = rootView.findViewById(R.id.view_video);
                MarqueeTextView tvGameName = rootView.findViewById(R.id.tv_game_name);
                // Each child view is looked up by id and skipped if absent, so a card without a
                // player or title still starts what it has.
                if (videoView != null) {
                    videoView.startPlay();
                }
                if (tvGameName != null) {
                    tvGameName.startScroll();
                }
            }
        } catch (Exception e) {
            // Any failure is only printed; playback simply does not start.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // An empty or missing list gives 0 and a single item gives 1, so it is not repeated. Two
        // or more give Integer.MAX_VALUE, which makes the stack endless and relies on the modulo
        // in onBindViewHolder.
        if (getDataList() == null || getDataList().size() == 0) {
            return 0;
        }
        if (getDataList().size() == 1) {
            return 1;
        }
        return Integer.MAX_VALUE;
    }

    /**
     * Holds the item binding plus the position and entry from the last bind, which the click
     * listener reads.
     */
    public static class ViewHolder extends BaseScrollTextAdapter.AppViewHolder {
        public int position;
        public AppInfo info;
        public AppItemHomeNewGameOrderBinding binding;

        public ViewHolder(@NonNull AppItemHomeNewGameOrderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public MarqueeTextView getTitleView() {
            // The marquee title view that the base class reaches through getTitleView.
            return binding.layoutGameItem.tvGameName;
        }
    }

    public void setBtnText(String btnText) {
        this.btnText = btnText;
    }

    /**
     * 设置LifeCycleFragment
     */
    public void setLifeCycleFragment(BaseLifeCycleFragment lifeCycleFragment) {
        this.lifeCycleFragment = lifeCycleFragment;
    }

    public void setTagVisible(boolean tagVisible) {
        this.tagVisible = tagVisible;
    }

    /**
     * releaseAllVideos is static and takes no reference to this adapter, so its effect is not limited to
     * this adapter's views.
     */
    public void releaseVideo() {
        VideoPlayerView.releaseAllVideos();
    }

    public void setOnItemClickListener(BaseRecyclerAdapter.ItemClickListener<AppInfo> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
