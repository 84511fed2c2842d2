/*
 * Shows a banner page: an image with an overlay panel holding the app name, a category line and
 * tags. In the alternate style the panel also has a rank icon and a blurred backdrop.
 * getBannerItemView inflates the binding and applies the style-dependent background, padding and
 * text shadows. It must run before bindData, the scroll methods or the getters, because all of
 * them read the binding field. bindData hides the overlay when the banner has no app info;
 * otherwise it fills the overlay, branching on FeatureSwitch.isAltStyle for the rank icon, the tag
 * set and the blur.
 */
package com.brivivia.android.ui2.home.widget.banner;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.BannerInfo;
import com.brivivia.android.common.helper.FeatureSwitch;
import com.brivivia.android.databinding.AppItemHomeBigBannerBinding;
import com.brivivia.android.databinding.AppItemHomeVideoBannerInfoBinding;
import com.brivivia.android.ui.widget.ColorRoundTextView;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.common.entity.AppInfo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.common.BannerRankHelper;
import app.common.DimenUtils;

public class HomeBigBannerItemItemView extends BaseHomeBannerItemView{
    /**
     * Assigned only in getBannerItemView and null until that runs.
     */
    public AppItemHomeBigBannerBinding binding;

    public HomeBigBannerItemItemView(Context context) {
        super(context);
    }


    @Override
    public void bindData(int position, BannerInfo bannerInfo) {
        // The base binding runs before the null check, so it also sees a null banner.
        super.bindData(position, bannerInfo);
        if (bannerInfo == null) {
            return;
        }

        AppInfo gameInfo = bannerInfo.getAppInfo();
        if (gameInfo == null) {
            // With no app info the panel is hidden and nothing else is rebound, so text from an
            // earlier item stays behind the hidden panel.
            binding.videoBannerInfo.getRoot().setVisibility(GONE);
            return;
        } else {
            binding.videoBannerInfo.getRoot().setVisibility(VISIBLE);
        }
        //游戏
        binding.videoBannerInfo.tvGameName.setText(gameInfo.getAppName());
        setClassName(gameInfo);
        if (FeatureSwitch.isAltStyle()) {
            setRankIcon(gameInfo);
        }

        binding.videoBannerInfo.tagsLayout.setNeedDealTouchEvent(false);
        if (FeatureSwitch.isAltStyle()) {
            // The alternate style shows the rebate tag plus three support flags, each true only
            // when its value equals 1. The default style shows the rebate, discount and
            // free-version texts instead.
            binding.videoBannerInfo.tagsLayout.setTagsWithSupport(gameInfo.getRebateTag(),
                    gameInfo.getIsSupportCloudGame() == 1,
                    gameInfo.getIsSupportSpeed() == 1,
                    gameInfo.getIsSupportLianDian() == 1);
        } else {
            binding.videoBannerInfo.tagsLayout.setTags(gameInfo.getRebateTag(), gameInfo.getDiscount(), gameInfo.getFreeverTagStr());
        }

        if (FeatureSwitch.isAltStyle()) {
            // Any exception from the blur setup is printed and swallowed, so the rest of the page
            // still binds.
            try {
                binding.videoBannerInfo.blurView.setupWith(binding.bannerLayout)
                        .setBlurRadius(20f);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Joins up to three non-empty parts with "  |  " between them. For example, a class "RPG", no
     * trait and a player total "120" give "RPG  |  120" followed by the play-count suffix. When
     * all three parts are empty the text view is hidden.
     */
    private void setClassName(AppInfo gameInfo) {
        StringBuilder stringBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(gameInfo.getClassName())) {
            stringBuilder.append(gameInfo.getClassName());
        }
        if (!TextUtils.isEmpty(gameInfo.getTraitClassName())) {
            if (stringBuilder.length() > 0) {
                stringBuilder.append("  |  ");
            }
            stringBuilder.append(gameInfo.getTraitClassName());
        }
        if (!TextUtils.isEmpty(gameInfo.getPlayusertotal())) {
            if (stringBuilder.length() > 0) {
                stringBuilder.append("  |  ");
            }
            stringBuilder.append(gameInfo.getPlayusertotal())
                    .append("人在玩");
        }
        String className = stringBuilder.toString();
        binding.videoBannerInfo.tvClass.setVisibility(TextUtils.isEmpty(className) ? GONE : VISIBLE);
        binding.videoBannerInfo.tvClass.setText(className);
    }

    /**
     * 更新游戏免费特权标签
     */
    private void setFreeTagText(AppInfo gameInfo) {
        // A null game turns into an empty string, which hides the tag.
        String freeStr = gameInfo == null ? "" : gameInfo.getFreeverTagStr();
        if (TextUtils.isEmpty(freeStr)) {
            binding.videoBannerInfo.tvFreetag.setVisibility(GONE);
        } else {
            binding.videoBannerInfo.tvFreetag.setVisibility(VISIBLE);
            binding.videoBannerInfo.tvFreetag.setText(freeStr);
        }
    }

    /**
     * BannerRankHelper lays out the discount views based on whether a rank icon URL exists and on
     * the style. The icon itself loads through Glide with the application context, caches the
     * source data on disk, and shows the white color while loading or on error.
     */
    private void setRankIcon(AppInfo item) {
        String rangkIcon = item == null || item.getAppRankInfo() == null ? "" : item.getAppRankInfo().getIconUrl();
        boolean hasRangkIcon = !TextUtils.isEmpty(rangkIcon);
        boolean isAltStyle = FeatureSwitch.isAltStyle();
        AppItemHomeVideoBannerInfoBinding infoBinding = binding.videoBannerInfo;
        BannerRankHelper.bindDiscount(
                hasRangkIcon,
                isAltStyle,
                item,
                infoBinding.llDiscount,
                infoBinding.tvDiscount,
                infoBinding.tvDiscountRight);
        if (hasRangkIcon) {
            binding.videoBannerInfo.ivRankIconRight.setVisibility(VISIBLE);
            RequestBuilder rankBuilder = (RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(BaseApplication.getAppContext())
                    .load(rangkIcon)
                    .diskCacheStrategy(DiskCacheStrategy.DATA))
                    .placeholder(R.color.ppx_text_white))
                    .error(R.color.ppx_text_white);
            rankBuilder.into(binding.videoBannerInfo.ivRankIconRight);
        } else {
            binding.videoBannerInfo.ivRankIconRight.setVisibility(GONE);
        }
    }

    @Override
    public View getBannerItemView() {
        binding = AppItemHomeBigBannerBinding.inflate(LayoutInflater.from(getContext()));
        // The alternate style keeps the layout defaults. The default style adds a background,
        // padding (16dp top and right, 12dp bottom) and a 4dp top margin on the second row. The
        // margin code casts the second row's params to RelativeLayout.LayoutParams.
        if (!FeatureSwitch.isAltStyle()) {
            binding.videoBannerInfo.getRoot().setBackgroundResource(R.drawable.app_bg_home_topic_game_title);
            binding.videoBannerInfo.getRoot().setPadding(0, DimenUtils.dpToPx(16f), DimenUtils.dpToPx(16f), DimenUtils.dpToPx(12f));
            RelativeLayout.LayoutParams llSecondLp = (RelativeLayout.LayoutParams) binding.videoBannerInfo.llSecond.getLayoutParams();
            llSecondLp.topMargin = DimenUtils.dpToPx(4);
            binding.videoBannerInfo.llSecond.setLayoutParams(llSecondLp);
        }
        // Both texts get white color and a translucent black shadow with radius 3, shifted 4
        // pixels down.
        binding.videoBannerInfo.tvClass.setTextColor(getResources().getColor(R.color.ppx_text_white));
        binding.videoBannerInfo.tvClass.setShadowLayer(3f, 0, 4, Color.parseColor("#4d000000"));
        binding.videoBannerInfo.tvGameName.setTextColor(Color.WHITE);
        binding.videoBannerInfo.tvGameName.setShadowLayer(3f, 0, 4, Color.parseColor("#4d000000"));
        return binding.getRoot();
    }

    @Override
    public void resumeScroll() {
        // Starts the app-name scroll. This and pauseScroll need the binding from
        // getBannerItemView.
        binding.videoBannerInfo.tvGameName.startScroll();
    }

    @Override
    public void pauseScroll() {
        binding.videoBannerInfo.tvGameName.stopScroll();
    }
    @Override
    public ImageView getIvBanner() {
        return binding.bannerImage;
    }

    @Override
    public BannerVideoView getBannerVideoView() {
        // This page type carries no video view.
        return null;
    }

    @Override
    public ColorRoundTextView getTvLeftTop() {
        return binding.leftTopTitle;
    }
}
