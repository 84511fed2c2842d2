/*
 * Screen for the trade center: a header background, tips and two intro texts, plus up to four
 * image entrances that open jump targets. TradeCenterConfigReceiver is the presenter and this
 * fragment is its listener. loadData asks it for the config, onConfigLoaded binds the result, and
 * onAccountChanged shows the error view instead. A load starts when the fragment becomes visible
 * while needLoad is true, on pull-to-refresh, and on a tap on the error view. needLoad is cleared
 * only after non-null data is bound, so later visibility changes stop reloading.
 */
package com.brivivia.android.ui2.trade;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.common.DimenUtils;
import app.helper.StatusLayoutHelper;
import app.trade.TradeCenterConfigReceiver;

import com.brivivia.android.R;
import com.brivivia.android.common.helper.JumpHelper;
import com.brivivia.android.databinding.AppFragmentAccountTradeCenterBinding;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.base.BaseMvpFragment;
import com.brivivia.sdk.common.utils.CommonUtils;

import mvp.BasePresenter;

import java.util.List;

import tradeinfo.BannerItem;
import tradeinfo.TradeCenterData;

public class AccountTradeCenterFragment extends BaseMvpFragment<TradeCenterConfigReceiver> implements TradeCenterConfigReceiver.TradeCenterListener {

    public AppFragmentAccountTradeCenterBinding binding;
    public StatusLayoutHelper loadingHelper;

    /**
     * Both widths are set once, at class initialization. For example, on a 1080px-wide screen at
     * 3x density, 28dp is 84px, so fullWidth is 996; halfWidth is (996 − 42) / 2 = 477.
     */
    public static final int fullWidth = DimenUtils.getScreenSize()[0] - DimenUtils.dpToPx(28);
    public static final int halfWidth = (fullWidth - DimenUtils.dpToPx(14)) / 2;
    public List<BannerItem> banners;

    /**
     * These keep the banner of each type from the last bind so the shared click listener can find
     * it; if a type repeats in the list, the last one wins.
     */
    public BannerItem firstBanner;
    public BannerItem secondBanner;
    public BannerItem thirdBanner;
    public BannerItem fourthBanner;

    /**
     * Stays true until bindData receives non-null data, so a failed or empty load is retried the
     * next time the fragment becomes visible.
     */
    public boolean needLoad = true;

    @NonNull
    @Override
    public TradeCenterConfigReceiver createPresenter() {
        return new TradeCenterConfigReceiver(this);
    }

    @Override
    public View createContentView() {
        binding = AppFragmentAccountTradeCenterBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    public final void initView() {
        //loading页
        loadingHelper = new StatusLayoutHelper(binding.swipeRefreshLayout);
        loadingHelper.showLoading();

        //进度条
        binding.swipeRefreshLayout.setProgressViewEndTarget(false,100);
        binding.swipeRefreshLayout.setColorSchemeResources(
                android.R.color.holo_blue_light,
                android.R.color.holo_green_light,
                android.R.color.holo_red_light,
                android.R.color.holo_purple
        );
        // The spinner shows between 0 and 250px from the top, and a pull of 100px triggers a
        // refresh.
        binding.swipeRefreshLayout.setProgressViewOffset(false, 0, 250);
        binding.swipeRefreshLayout.setDistanceToTriggerSync(100);
        binding.swipeRefreshLayout.setOnRefreshListener(this::refreshData);

        //状态栏高度
        final int statusHeight = CommonUtils.getStatusBarHeight(getActivity());
        // The placeholder at the top is made as tall as the status bar, so the content starts
        // below it.
        ViewGroup.LayoutParams layoutParams = binding.statusView.getLayoutParams();
        layoutParams.height = statusHeight;

        // A tap on the error view starts a refresh.
        binding.errorView.setOnClickListener(this::onRetryClick);
        binding.errorView.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The binding comes from createContentView, which must run before initView touches its
        // views.
        setTitle("交易中心");
        initView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only the first successful bind stops loads on visibility; pull-to-refresh still reloads
        // after that.
        if (isVisibleToUser && needLoad) {
            loadData();
        }
    }

    @Override
    public void onAccountChanged() {
        // Clears the loading and refresh states and shows the error view, whose tap starts a
        // reload.
        loadingHelper.showContent();
        binding.swipeRefreshLayout.setRefreshing(false);
        binding.errorView.setVisibility(View.VISIBLE);
    }

    public final void loadData() {
        // The presenter field is typed to the base class, so it is null-checked and cast before
        // use.
        BasePresenter presenter = this.presenter;
        if (presenter != null) {
            ((TradeCenterConfigReceiver) presenter).loadTradeCenterConfig();
        }
    }

    public final void refreshData() {
        // The spinner is turned on here because a refresh started from code, such as the
        // error-view tap, does not start it the way a swipe does.
        binding.swipeRefreshLayout.setRefreshing(true);
        loadData();
    }

    @Override
    public void onConfigLoaded(TradeCenterData data) {
        // Reverses onAccountChanged: the content shows, the error view hides and the spinner stops
        // before the data is bound.
        loadingHelper.showContent();
        binding.errorView.setVisibility(View.GONE);
        binding.swipeRefreshLayout.setRefreshing(false);
        bindData(data);
    }

    public final void bindData(TradeCenterData data) {
        // A null result leaves the screen and needLoad unchanged.
        if (data == null) {
            return;
        }

        needLoad = false;

        //背景图
        com.bumptech.glide.Glide.with(BaseApplication.getInstance())
                .load(data.getBackgroundUrl())
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA)
                .placeholder(R.drawable.app_bg_top_account_trade_center)
                .error(R.drawable.app_bg_top_account_trade_center)
                .into(binding.backgroundImage);

        // Tips and both descriptions are parsed as HTML and replaced only when not empty, so an
        // empty value keeps the earlier text; the titles are always set.
        if (!TextUtils.isEmpty(data.getTips())) {
            binding.tipsText.setText(Html.fromHtml(data.getTips()));
        }

        binding.platformTitleText.setText(data.getPlatformTitle());
        if (!TextUtils.isEmpty(data.getPlatformDesc())) {
            binding.platformDescText.setText(Html.fromHtml(data.getPlatformDesc()));
        }

        binding.whatIsTradeTitleText.setText(data.getTradeTitle());
        if (!TextUtils.isEmpty(data.getTradeDesc())) {
            binding.whatIsTradeDescText.setText(Html.fromHtml(data.getTradeDesc()));
        }

        // A null list hides the whole entrance section; an empty list shows it with no entrance
        // changed.
        if (data.getBannerList() == null) {
            binding.entrancesLayout.setVisibility(View.GONE);
            return;
        }

        binding.entrancesLayout.setVisibility(View.VISIBLE);
        banners = data.getBannerList();
        // Types 1 to 4 each map to one fixed image view, and any other type is skipped.
        for (BannerItem temp : banners) {
            if (temp.getType() == 1) {
                ViewGroup.LayoutParams layoutParams = binding.tradeEntryImage.getLayoutParams();
                int itemWidth = halfWidth;
                layoutParams.width = itemWidth;
                // Height is width divided by 0.7928; for a halfWidth of 477 this gives 601.6,
                // truncated to 601.
                layoutParams.height = (int) (itemWidth / 0.7928f);
                binding.tradeEntryImage.setLayoutParams(layoutParams);
                com.bumptech.glide.Glide.with(BaseApplication.getInstance())
                        .load(temp.getImageUrl())
                        .placeholder(R.drawable.app_bg_home_banner_default)
                        .error(R.drawable.app_bg_home_banner_default)
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA)
                        .into(binding.tradeEntryImage);

                // Stored for the click listener, which matches the tapped view back to this
                // banner.
                firstBanner = temp;
                binding.tradeEntryImage.setOnClickListener(bannerClickListener);
            } else if (temp.getType() == 2) {
                ViewGroup.LayoutParams layoutParams = binding.tradeRecordImage.getLayoutParams();
                int itemWidth = halfWidth;
                layoutParams.width = itemWidth;
                // For a halfWidth of 477, 477 / 1.6989 is about 280.8, truncated to 280.
                layoutParams.height = (int) (itemWidth / 1.6989f);
                binding.tradeRecordImage.setLayoutParams(layoutParams);
                com.bumptech.glide.Glide.with(BaseApplication.getInstance())
                        .load(temp.getImageUrl())
                        .placeholder(R.drawable.app_bg_home_banner_default)
                        .error(R.drawable.app_bg_home_banner_default)
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA)
                        .into(binding.tradeRecordImage);

                secondBanner = temp;
                binding.tradeRecordImage.setOnClickListener(bannerClickListener);
            } else if (temp.getType() == 3) {
                ViewGroup.LayoutParams layoutParams = binding.tradeCheapImage.getLayoutParams();
                int itemWidth = halfWidth;
                layoutParams.width = itemWidth;
                // Same size rule as type 2, so the two half-width images share a height.
                layoutParams.height = (int) (itemWidth / 1.6989f);
                binding.tradeCheapImage.setLayoutParams(layoutParams);
                com.bumptech.glide.Glide.with(BaseApplication.getInstance())
                        .load(temp.getImageUrl())
                        .placeholder(R.drawable.app_bg_home_banner_default)
                        .error(R.drawable.app_bg_home_banner_default)
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA)
                        .into(binding.tradeCheapImage);

                thirdBanner = temp;
                binding.tradeCheapImage.setOnClickListener(bannerClickListener);
            } else if (temp.getType() == 4) {
                ViewGroup.LayoutParams layoutParams = binding.tradeRecycleImage.getLayoutParams();
                int itemWidth = fullWidth;
                layoutParams.width = itemWidth;
                // This entrance spans the full width; for 996, 996 / 3.5408 is about 281.3,
                // truncated to 281.
                layoutParams.height = (int) (itemWidth / 3.5408f);
                binding.tradeRecycleImage.setLayoutParams(layoutParams);
                com.bumptech.glide.Glide.with(BaseApplication.getInstance())
                        .load(temp.getImageUrl())
                        .placeholder(R.drawable.app_bg_home_banner_default)
                        .error(R.drawable.app_bg_home_banner_default)
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA)
                        .into(binding.tradeRecycleImage);

                fourthBanner = temp;
                binding.tradeRecycleImage.setOnClickListener(bannerClickListener);
            }
        }
    }

    private void onRetryClick(View view) {
        // refreshData also sets the spinner, so the call here repeats it.
        binding.swipeRefreshLayout.setRefreshing(true);
        refreshData();
    }

    public static AccountTradeCenterFragment newInstance() {
        return new AccountTradeCenterFragment();
    }

    /**
     * One listener serves all four images; a view with no stored banner, or a banner with no jump
     * info, does nothing.
     */
    public View.OnClickListener bannerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            BannerItem bannerItem = null;
            if (v == binding.tradeEntryImage) {
                bannerItem = firstBanner;
            } else if (v == binding.tradeRecordImage) {
                bannerItem = secondBanner;
            } else if (v == binding.tradeCheapImage) {
                bannerItem = thirdBanner;
            } else if (v == binding.tradeRecycleImage) {
                bannerItem = fourthBanner;
            }
            if (bannerItem == null || bannerItem.getJumpInfo() == null) {
                return;
            }
            JumpHelper.jump(bannerItem.getJumpInfo());
        }
    };

    public void scrollToTop() {
        // Jumps the scroll view to the top without animation.
        binding.scrollView.scrollTo(0, 0);
    }
}
