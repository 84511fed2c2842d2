/*
 * Shows one recommended game: title, action button, name, icon, category line, new-server time,
 * tags, discount block and an optional banner. bindData fills all of these from the bean's
 * AppInfo. FeatureSwitch.isAdvantageStyle picks between two presentations in several places:
 * hidden top and bottom views versus side padding, support tags versus discount tags, server time
 * shown or hidden, and the player count left out or added. A tap on the card opens the detail page
 * and reports through handleItemClick at position 0, while the button only opens the detail page.
 * setAutoScroll starts and stops the scrolling game name.
 */
package com.brivivia.android.ui2.home.widget.cardview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;

import com.brivivia.android.R;
import com.brivivia.android.common.helper.FeatureSwitch;
import com.brivivia.android.common.helper.JumpHelper;
import com.brivivia.android.databinding.AppCardviewSingleGameBinding;
import com.brivivia.android.ui2.home.bean.CardBean;
import com.brivivia.android.ui2.home.widget.cardview.base.BaseCardView;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.common.entity.AppInfo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.common.BannerRankHelper;
import app.common.DimenUtils;

/**
 * 首页模块-游戏推荐
 */
public class SingleGameCardView extends BaseCardView<AppInfo> {


    /**
     * Every constructor ends in the three-argument super constructor, with null attributes and a
     * defStyleAttr of 0 filled in when omitted.
     */
    public SingleGameCardView(Context context) {
        this(context, null);
    }

    public SingleGameCardView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SingleGameCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Assigned in createView; every method here reads it without a null check.
     */
    public AppCardviewSingleGameBinding binding;

    @Override
    public View createView(Context context) {
        binding = AppCardviewSingleGameBinding.inflate(LayoutInflater.from(context));
        return binding.getRoot();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void bindData(CardBean<AppInfo> cardBean) {
        // A null bean or a null AppInfo returns before any view is touched, so the previous
        // content stays on screen.
        if (cardBean == null) {
            return;
        }
        AppInfo appInfo = cardBean.getData();
        if (appInfo == null) {
            return;
        }
        // 显示标题
        binding.tvCardTitle.setText(cardBean.getTitle());
        binding.btnGetGift.setText(cardBean.getActionText());
        // Advantage style hides the separator views; otherwise the detail layout gets 12 dp on the
        // left and right and 4 dp at the bottom.
        if (FeatureSwitch.isAdvantageStyle()) {
            binding.gameInfoDetail.viewTop.setVisibility(View.GONE);
            binding.gameInfoDetail.viewBottom.setVisibility(View.GONE);
        } else {
            // 设置左右两边的padding
            binding.gameInfoDetail.rootLayout.setPadding(DimenUtils.dpToPx(12), 0, DimenUtils.dpToPx(12), DimenUtils.dpToPx(4));
        }
        // Applied in both styles, so the card's own background shows through the detail row.
        binding.gameInfoDetail.rootLayout.setBackgroundColor(Color.TRANSPARENT);
        // 图标
        binding.gameInfoDetail.tvGameName.stopScroll();
        binding.gameInfoDetail.tvGameName.setText(appInfo.getAppName());
        // Glide is bound to the application context, so the request is not tied to an activity
        // lifecycle; DATA caches the source image on disk, and the default icon shows until it
        // loads.
        Glide.with(BaseApplication.getAppContext())
                .load(appInfo.getIcon())
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .placeholder(R.drawable.app_img_default_icon)
                .into(binding.gameInfoDetail.ivAppIcon);

        // The lambda captures this bind's AppInfo; a later bind installs a new listener with the
        // new game.
        binding.btnGetGift.setOnClickListener(v -> reportClick(appInfo, v));
        // 类型、人在玩
        setClassName(appInfo);
        // 新服时间
        setServerInfo(appInfo);
        // 底部优惠信息栏
        binding.gameInfoDetail.tagsLayout.setNeedDealTouchEvent(false);
        // Support flags arrive as ints and only the value 1 counts as true.
        if (FeatureSwitch.isAdvantageStyle()) {
            binding.gameInfoDetail.tagsLayout.setTagsWithSupport(appInfo.getRebateTag(),
                    appInfo.getIsSupportCloudGame() == 1,
                    appInfo.getIsSupportSpeed() == 1,
                    appInfo.getIsSupportLianDian() == 1);
        } else {
            binding.gameInfoDetail.tagsLayout.setTags(appInfo.getRebateTag(),
                    appInfo.getDiscount(),
                    appInfo.getFreeverTagStr());
        }
        // 宣传图
        loadBackground(cardBean, cardBean.getData());
    }


    @Override
    public void bindListeners() {
        // The card looks up its bean through getData() when tapped, rather than capturing it at
        // bind time.
        binding.getRoot().setOnClickListener(this::onCardClick);
    }

    @Override
    public boolean isDataEmpty(CardBean<AppInfo> cardBean) {
        // Only a null AppInfo counts as empty; exceptions from getData are printed and treated as
        // empty.
        if (cardBean == null) {
            return true;
        }
        try {
            AppInfo data = cardBean.getData();
            if (data != null) {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    @Override
    public void setAutoScroll(boolean scroll) {
        if (scroll) {
            binding.gameInfoDetail.tvGameName.startScroll();
        } else {
            binding.gameInfoDetail.tvGameName.stopScroll();
        }
    }

    @Override
    public void setPageVisible(boolean hasFocus) {

    }

    @Override
    public boolean isSwipeEnabled() {
        return true;
    }

    @Override
    public boolean isNestedScrollable() {
        return false;
    }

    /**
     * Opens the detail page first and then reports at fixed position 0, since the card holds a
     * single game.
     */
    private void onCardClick(View v) {
        // 卡片被点击
        CardBean<AppInfo> bean = getData();
        if (bean == null || bean.getData() == null) {
            return;
        }
        AppInfo appInfo = bean.getData();
        // 打开详情页
        JumpHelper.openAppDetail(appInfo.getAppId(), appInfo.getAppName(),
                getPageNamePath());
        super.handleItemClick(0, appInfo);
    }

    /**
     * Joins up to three non-empty parts with "  |  ". For example, class "RPG", trait "Idle" and
     * 3000 players give "RPG  |  Idle  |  3000人在玩" outside advantage style and "RPG  |  Idle" in
     * it; with all parts empty the view is hidden.
     */
    private void setClassName(AppInfo appInfo) {
        StringBuilder stringBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(appInfo.getClassName())) {
            stringBuilder.append(appInfo.getClassName());
        }
        if (!TextUtils.isEmpty(appInfo.getTraitClassName())) {
            stringBuilder.append(stringBuilder.length() > 0 ? "  |  " : "").append(appInfo.getTraitClassName());
        }
        if (!FeatureSwitch.isAdvantageStyle() && !TextUtils.isEmpty(appInfo.getPlayusertotal())) {
            stringBuilder.append(stringBuilder.length() > 0 ? "  |  " : "").append(appInfo.getPlayusertotal()).append("人在玩");
        }
        String playInfo = stringBuilder.toString();
        binding.gameInfoDetail.tvClass.setVisibility(TextUtils.isEmpty(playInfo) ? View.GONE : View.VISIBLE);
        binding.gameInfoDetail.tvClass.setText(playInfo);
    }

    /**
     * A null AppInfo or an empty tag string hides the free tag view.
     */
    private void setFreeTagText(AppInfo appInfo) {
        // 免开标签
        String tag = appInfo == null ? "" : appInfo.getFreeverTagStr();
        if (TextUtils.isEmpty(tag)) {
            binding.gameInfoDetail.tvFreetag.setVisibility(View.GONE);
        } else {
            binding.gameInfoDetail.tvFreetag.setVisibility(View.VISIBLE);
            binding.gameInfoDetail.tvFreetag.setText(tag);
        }
    }

    /**
     * The open-server time is shown only in advantage style and only when the string is non-empty;
     * in every other case the view is hidden.
     */
    private void setServerInfo(AppInfo appInfo) {
        if (FeatureSwitch.isAdvantageStyle()) {
            if (!TextUtils.isEmpty(appInfo.getNewServerOpenTime())) {
                binding.gameInfoDetail.tvOpenServerInfo.setVisibility(View.VISIBLE);
                binding.gameInfoDetail.tvOpenServerInfo.setText(appInfo.getNewServerOpenTime());
            } else {
                binding.gameInfoDetail.tvOpenServerInfo.setVisibility(View.GONE);
            }
        } else {
            binding.gameInfoDetail.tvOpenServerInfo.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the detail page directly, without passing through handleItemClick.
     */
    private void reportClick(AppInfo appInfo, View view) {
        JumpHelper.openAppDetail(appInfo.getAppId(), appInfo.getAppName(), getPageNamePath());
    }


    /**
     * 加载宣传图和优惠信息
     */
    public final void loadBackground(CardBean data, AppInfo appInfo) {
        // Starts empty, so a null bean is treated as having no banner.
        String bannerUrl = "";
        if (data != null) {
            bannerUrl = data.getImageUrl();
        }
        // This flag drives both the discount binding below and the banner's visibility.
        boolean hasBanner = !TextUtils.isEmpty(bannerUrl);
        boolean rightBenefit = FeatureSwitch.isAdvantageStyle();
        // BannerRankHelper lays out the discount views from the banner flag, the style flag and
        // the game.
        BannerRankHelper.bindDiscount(
                hasBanner, rightBenefit, appInfo,
                binding.gameInfoDetail.llDiscount, binding.gameInfoDetail.tvDiscount, binding.gameInfoDetail.tvDiscountRight);
        // 宣传图
        if (hasBanner) {
            // Both the placeholder and the error image are the white color resource, so a failed
            // load leaves a blank white area instead of the previous image.
            binding.gameInfoDetail.ivRankIconRight.setVisibility(View.VISIBLE);
            Glide.with(BaseApplication.getAppContext())
                    .load(bannerUrl)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(R.color.ppx_text_white)
                    .error(R.color.ppx_text_white)
                    .into(binding.gameInfoDetail.ivRankIconRight);
        } else {
            binding.gameInfoDetail.ivRankIconRight.setVisibility(View.GONE);
        }
    }
}
