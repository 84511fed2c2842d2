/*
 * Shows one game's detail screen. It reads the game id and launch options from the intent, asks
 * GameDetailPresenter to load the game, and handles the result in onGameInfoLoaded. That callback
 * builds a pager of detail, comment, toolbox and trade pages, which ones depending on lite mode,
 * the ad switches and whether a toolbox list came back. The loaded appInfo is shared state, so the
 * download button, the channel-ad auto download, the promotion float ball, the newbie welfare icon
 * and the ad banner are set up only after the load. mapTabToPageIndex and mapPageToTab convert
 * logical tab ids to pager positions and back, and both read the current fragment fields.
 */
package com.brivivia.android.ui2.gamedetail;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PaintDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.core.AppConfig;
import com.brivivia.android.common.helper.AppPreferences;
import com.brivivia.android.common.helper.CountdownManager;
import com.brivivia.android.common.helper.FeatureSwitch;
import com.brivivia.android.common.helper.JumpHelper;
import com.brivivia.android.databinding.AppActivityGameDetailBinding;
import com.brivivia.android.ui.dialog.NewbieWelfareDialog;
import com.brivivia.android.ui.dialog.ShareDialog;
import com.brivivia.android.ui.widget.NoScrollViewPager;
import com.brivivia.android.ui.widget.button.BaseMagicButton;
import com.brivivia.android.ui.widget.button.BigMagicButton;
import com.brivivia.android.ui.widget.player.DanmuController;
import com.brivivia.android.ui.widget.player.VideoPlayerView;
import com.brivivia.android.ui2.gamedetail.bean.BannerState;
import com.brivivia.android.ui2.gamedetail.bean.GameDetailInfo;
import com.brivivia.android.ui2.gamedetail.bean.ToolBoxInfo;
import com.brivivia.android.ui2.gamedetail.dialog.GameDetailPromotionHdDialog;
import com.brivivia.android.ui2.home.bean.HomeDataCache;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.BannerMsgInfo;
import com.brivivia.sdk.common.entity.CouponInfo;
import com.brivivia.sdk.common.entity.HomeFloatInfo;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.common.entity.PromotionConfigItem;
import com.brivivia.sdk.common.entity.ShareInfo;
import com.brivivia.sdk.common.user.UserManager;
import com.brivivia.sdk.common.utils.CommonUtils;
import com.brivivia.sdk.common.utils.PromotionUtils;
import com.brivivia.sdk.ui.adapter.ViewPagerAdapter;
import com.bumptech.glide.RequestBuilder;

import presenter.GameDetailPresenter;

import app.common.DimenUtils;
import app.common.LoginRequiredHelper;
import app.common.StatusBarHelper;

import app.helper.DebugModeChecker;
import app.helper.InstallManager;
import app.helper.StatusLayoutHelper;

import com.bumptech.glide.request.target.CustomTarget;

import tracking.ActionTracker;
import floatwindow.FloatWindowHelper;
import handler.PackageInstallHandler;

import download.AppInstallTracker;

import log.Logger;

import stack.ActivityStack;

import toast.ToastUtils;

import dialog.ConfirmDialog;

import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 游戏详情页面
 */
public class GameDetailActivity extends BaseTitleActivity<GameDetailPresenter> implements
        GameDetailPresenter.GameDetailView,
        View.OnClickListener,
        GameDetailMenuDialog.OnMenuItemClickListener {

    public static final String TAG = "GameDetailActivityTAG";
    /**
     * Intent extra keys. initParams reads all five in onCreate before views are built or data is
     * loaded, so a caller must put them on the intent before the activity starts.
     */
    public static final String KEY_APP_ID = "key_app_id";
    public static final String KEY_APP_NAME = "key_app_name";
    public static final String KEY_TAB_INDEX = "key_tab_index";
    public static final String KEY_SOURCE = "KEY_SOURCE";
    public static final String KEY_AUTO_DOWNLOAD = "KEY_AUTO_DOWNLOAD";

    // 标签索引
    public static final int TAB_DETAIL = 0;
    /**
     * Logical tab ids stored in tabIndex, not pager positions, because the comment, toolbox and
     * trade pages may be absent; for example TAB_TRADE is page 3 when a toolbox page exists and
     * page 2 when it does not.
     */
    public static final int TAB_COMMENT = 1;
    public static final int TAB_TOOL_BOX = 2;
    public static final int TAB_TRADE = 3;

    /**
     * Used as the comment page's title, and compared in updateTabViews with the title at position
     * 1 before the send-comment button is shown.
     */
    public static final String COMMENT_TAB_TITLE = "社区";

    public String appId; // 游戏 ID
    public String appName; // 游戏名字
    /**
     * Holds a TAB_* constant rather than a page index; the page-change listener and selectTab
     * refresh it through mapPageToTab whenever the pager moves.
     */
    public int tabIndex = 0; // 默认切换的位置
    public String source; // 来源
    public boolean autoDownload; // 是否自动下载

    /**
     * Assigned from the loaded GameDetailInfo in onGameInfoLoaded and null before that, which is
     * why many methods here return early on a null appInfo.
     */
    public AppInfo appInfo;
    public ShareInfo shareInfo;
    /**
     * Popup opened by showCommentPopMenu, kept so the danmu and comment actions in onClick can
     * dismiss it and clear the field before they act.
     */
    public PopupWindow popupWindow = null;

    /**
     * Title bar alpha reused when the pager returns to page 0; the value -1 is below 0.3, so
     * updateTitleBar gives the transparent header with white tab text and icons.
     */
    public float headerAlpha = -1;

    /**
     * Set by the download button click when the button reports that login is required;
     * autoDownloadAfterLogin starts the download and resets it to false.
     */
    public boolean pendingAutoDownload = false;

    // 广告横幅是否已展示
    public boolean adBannerShown;

    /**
     * Non-cancelable progress dialog created in initViews; the danmu send path shows it with a new
     * message and onDanmuSent dismisses it.
     */
    public ProgressDialog loadingDialog;
    /**
     * Player registered through bindVideoPlayer; null until a player is bound, so the menu, popup
     * and onClick paths check it before using danmu features.
     */
    public VideoPlayerView videoPlayer;

    /**
     * True when the home cache holds a pending channel app with this appId; handleChannelAd resets
     * it after the automatic download so that path runs once.
     */
    public boolean hadChannelAdGame = false;

    /**
     * Wraps layoutContent to switch between loading, error and content states; showLoading,
     * showLoadError and onGameInfoLoaded drive it.
     */
    public StatusLayoutHelper stateView;


    // 当前状态控制
    public BannerState bannerState = new BannerState();

    public AppActivityGameDetailBinding binding;

    /**
     * Status bar height in pixels, read once in onCreate and added to the title bar height in
     * initViews.
     */
    public int statusBarHeight;

    /**
     * Toolbox entries from the loaded game; setupViewPager adds the toolbox page only when this
     * list is non-null and non-empty.
     */
    public ArrayList<ToolBoxInfo> toolBoxList;


    /**
     * Titles and fragments at matching positions, so titles.get(i) labels fragments.get(i); both
     * lists are rebuilt by each setupViewPager call.
     */
    public ArrayList<String> tabTitles;
    public ArrayList<Fragment> fragments;
    /**
     * setupViewPager nulls and recreates these fields; mapTabToPageIndex and mapPageToTab test
     * toolBoxFragment and tradeFragment for null to learn which pages exist.
     */
    public GameDetailFragment detailFragment;
    public GameCommentListFragment commentFragment;
    public GameToolBoxFragment toolBoxFragment;
    public GameTradeListFragment tradeFragment;
    public ViewPagerAdapter pagerAdapter;

    /**
     * Listener currently registered with the shared CountdownManager; showNewbieCountdown replaces
     * it and onDestroy removes it, so the manager does not keep calling into a finished page.
     */
    public CountdownManager.TimerListener countdownListener;

    /**
     * The order matters: initParams must set appId before checkChannelAdGame compares it and
     * before loadData requests it, and initViews must create stateView and the loading dialog
     * before presenter callbacks can use them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageTitle("游戏详情页");
        StatusBarHelper.setStatusBarStyle(this, true);

        statusBarHeight = CommonUtils.getStatusBarHeight(this);
        initParams(); // 初始化数据
        checkChannelAdGame();
        initViews(); // 初始化视图
        loadData(); // 加载数据
        ActionTracker.track("OPEN_GAME_DETAIL", appId, appName);
        ActionTracker.onPageCreate();
    }

    /**
     * Assigns the view binding through which the rest of the class reaches its views; its root is
     * returned as the content view.
     */
    @Override
    public View createContentView() {
        binding = AppActivityGameDetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Missing extras give null strings, tab 0 (TAB_DETAIL) and no auto download.
     */
    public final void initParams() {
        appId = getIntent().getStringExtra(KEY_APP_ID);
        appName = getIntent().getStringExtra(KEY_APP_NAME);
        tabIndex = getIntent().getIntExtra(KEY_TAB_INDEX, 0);
        source = getIntent().getStringExtra(KEY_SOURCE);
        autoDownload = getIntent().getBooleanExtra(KEY_AUTO_DOWNLOAD, false);
    }

    /**
     * Sets up views that do not depend on the loaded game; everything tied to appInfo waits for
     * onGameInfoLoaded.
     */
    public final void initViews() {

        // 标题栏距离顶部
        binding.layoutTitleBar.getLayoutParams().height = DimenUtils.dpToPx(44) + statusBarHeight;

        binding.layoutBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The floating send-comment button opens either the comment popup or the menu dialog,
        // chosen in showMenuDialog.
        binding.layoutFloatViewSendComment.setOnClickListener(this::showMenuDialog);

        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("正在请求服务器...");
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);

        // Built last, after the binding's content layout exists.
        stateView = new StatusLayoutHelper(binding.layoutContent);
    }

    /**
     * With autoChangeBgAlpha false the bar is always solid white with dark text and icons, which
     * is used on every page except the first; with it true the look is derived from alpha as
     * traced below.
     */
    public void updateTitleBar(boolean autoChangeBgAlpha, float alpha) {

        //不自动切换背景透明度
        if (!autoChangeBgAlpha) {
            binding.layoutTitleBar.setBackgroundColor(Color.WHITE);
            int tabNormal = getResources().getColor(R.color.ppx_text_title);
            int tabSelected = getResources().getColor(R.color.ppx_text_title);
            binding.tabIndicator.setColorTextNormal(tabNormal);
            binding.tabIndicator.setColorTextSelected(tabSelected);
            binding.tabIndicator.onPageSelected(mapTabToPageIndex(tabIndex));

            int icColor = getResources().getColor(R.color.ppx_view_black);
            binding.ivBack.setColorFilter(icColor);
            binding.ivShare.setColorFilter(icColor);

            binding.layoutTitleBar.setAlpha(1f);

            setStatusBarDark(false);

        } else {
            // Alpha below 0.3 selects the transparent header with white text and icons and draws
            // it at full opacity. Example: alpha -1 gives a transparent bar at alpha 1 and white
            // icons; alpha 0.6 gives a white bar, dark icons and alpha 0.6.
            boolean headerWhiteMode = alpha < 0.3f;
            float currentAlpha = alpha > 0.3 ? alpha : 1;
            int backgroundColor = headerWhiteMode ?
                    Color.TRANSPARENT : Color.WHITE;
            binding.layoutTitleBar.setBackgroundColor(backgroundColor);
            int tabNormal = getResources().getColor(headerWhiteMode
                    ? R.color.ppx_text_white
                    : R.color.ppx_text_title);
            int tabSelected = getResources().getColor(headerWhiteMode
                    ? R.color.ppx_text_white
                    : R.color.ppx_text_title);
            binding.tabIndicator.setColorTextNormal(tabNormal);
            binding.tabIndicator.setColorTextSelected(tabSelected);
            binding.tabIndicator.onPageSelected(mapTabToPageIndex(tabIndex));

            int icColor = headerWhiteMode
                    ? getResources().getColor(R.color.ppx_view_white)
                    : getResources().getColor(R.color.ppx_view_black);
            binding.ivBack.setColorFilter(icColor);
            binding.ivShare.setColorFilter(icColor);

            binding.layoutTitleBar.setAlpha(currentAlpha);
            binding.ivBack.setAlpha(currentAlpha);
            binding.ivShare.setAlpha(currentAlpha);

            // Status bar style receives true while alpha is below 0.5 and false at 0.5 or above;
            // with alpha 0.4 the bar is already white but still receives true.
            setStatusBarDark(alpha < 0.5 ? true : false);
        }
    }

    /**
     * Logged-in users are never intercepted; for logged-out users interception follows
     * DebugModeChecker.isEnabled, so the auto-download paths go to login instead of downloading.
     */
    public boolean shouldInterceptAd() {
        if (UserManager.isLogin()) {
            Logger.d(TAG, "游戏的强建联大开关,已登录,不拦截");
            return false;
        }
        Logger.d(TAG, "游戏的强建联大开关,未登录,是否拦截="+ DebugModeChecker.isEnabled());
        return DebugModeChecker.isEnabled();
    }

    /**
     * Returns false until appInfo is loaded; afterwards it is true only when the game's connection
     * status equals 1.
     */
    public boolean isChannelInterceptEnabled() {
        Logger.d(TAG,"游戏的强制建联拦截状态,null,不拦截");
        if (appInfo == null) {
            return false;
        }
        Logger.d(TAG,"游戏的强制建联拦截状态:"+appInfo.getConnStatus()+", 是否拦截="+(appInfo.getConnStatus() == 1));
        return appInfo.getConnStatus() == 1;
    }

    /**
     * Compares the cached channel app with this page's appId; called from onCreate after
     * initParams, because it reads appId.
     */
    public void checkChannelAdGame() {
        AppInfo channelApp = HomeDataCache.popAppInfo;
        hadChannelAdGame = channelApp != null && channelApp.getAppId().equals(appId);
        Logger.d(TAG,"当前游戏是否为渠道广告游戏=" + hadChannelAdGame + ",mAppId=" + appId);
    }

    /**
     * The presenter answers through showLoading, onGameInfoLoaded or showLoadError; the error
     * view's retry calls this method again.
     */
    public final void loadData() {
        presenter.loadGameDetail(appId);
    }

    @Override
    public GameDetailPresenter createPresenter() {
        return new GameDetailPresenter(this);
    }

    /**
     * Returns early when the activity is no longer alive, because the load can finish after the
     * page closed.
     */
    @Override
    public void onGameInfoLoaded(GameDetailInfo gameDetailInfo) {
        if (!CommonUtils.isActivityAlive(this)) {
            return;
        }
        if (stateView != null) {
            stateView.showContent();
        }

        appInfo = gameDetailInfo.getAppInfo();
        shareInfo = gameDetailInfo.getShareInfo();
        toolBoxList = gameDetailInfo.getToolBoxList();

        // toolBoxList must be assigned before this call because it decides whether the toolbox
        // page exists, and the fragment fields used below exist only after this call creates them.
        setupViewPager();
        ActionTracker.reportDetailShow(appInfo, getPageSource());
        ActionTracker.setAppInfo(appInfo);


        // detailFragment is created unconditionally by setupViewPager, so it is non-null here.
        detailFragment.setGameDetailInfo(gameDetailInfo);

        if (toolBoxFragment != null && toolBoxList != null) {
            toolBoxFragment.setToolBoxList(toolBoxList);
            // The toolbox tab badge shows the number of toolbox entries, for example 3 for a list
            // of three.
            updateTabBadge(TAB_TOOL_BOX, toolBoxList.size());
        }
        binding.layoutBottom.setVisibility(View.VISIBLE);
        binding.viewBottomLine.setVisibility(View.VISIBLE);
        bindActionButton();
        // commentFragment is null in lite mode, where no comment page is built.
        if (commentFragment != null) {
            commentFragment.setScoreInfo(appInfo.getScoreInfo());
        }

        // These steps all read appInfo, so they run only after it is assigned;
        // autoDownloadAfterLogin runs last and resumes a download that was stopped for login.
        handleChannelAd();
        autoDownloadIfFlagged();
        checkAdBanner();
        loadExtras();
        autoDownloadAfterLogin();
    }

    /**
     * Rebuilds the tab titles, fragments and adapter from scratch on each load, then selects the
     * page for the current tabIndex.
     */
    public final void setupViewPager() {
        // 清空所有Fragment
        if (detailFragment != null) {
            detailFragment = null;
        }
        if (commentFragment != null) {
            commentFragment = null;
        }
        if (tradeFragment != null) {
            tradeFragment = null;
        }
        if (toolBoxFragment != null) {
            toolBoxFragment = null;
        }

        binding.tabIndicator.setTextDpSize(16);
        binding.tabIndicator.setTextSelectDpSize(18);

        // At this point the fragment fields are still null, so mapTabToPageIndex inside
        // updateTitleBar maps a toolbox or trade tab to page 0.
        headerAlpha = -1f;
        updateTitleBar(true, -1);
        tabTitles = new ArrayList<>();
        fragments = new ArrayList<>();

        tabTitles.add("详情");
        detailFragment = GameDetailFragment.newInstance(appId, tabTitles.get(0), getSourceInfo());
        fragments.add(detailFragment);

        // Lite mode drops the comment page, so page 1 becomes the toolbox page when one exists.
        if (!FeatureSwitch.isLiteMode()) {
            tabTitles.add(COMMENT_TAB_TITLE);
            commentFragment = GameCommentListFragment.newInstance(appId, tabTitles.get(1), getSourceInfo());
            fragments.add(commentFragment);
        }

        // The toolbox page is added only for a non-empty list, so a game without tools has no
        // toolbox tab.
        if (toolBoxList != null && !toolBoxList.isEmpty()) {
            tabTitles.add("工具箱");
            toolBoxFragment = GameToolBoxFragment.newInstance(appId, "工具箱", getSourceInfo(), toolBoxList);
            fragments.add(toolBoxFragment);
        }

        // The trade page needs both non-lite mode and ads or floats not being disabled through
        // shouldHideAds.
        if (!(FeatureSwitch.isLiteMode())) {
            if (!shouldHideAds()) {
                tabTitles.add("交易");
                tradeFragment = GameTradeListFragment.newInstance(appId, "交易", getSourceInfo());
                fragments.add(tradeFragment);
            }
        }

        //菜单不同长度 适配布局
        RelativeLayout.LayoutParams indicatorLayoutParams = (RelativeLayout.LayoutParams) binding.layoutIndicator.getLayoutParams();
        // Four tabs get 50dp side margins and fewer tabs get 76dp, so a shorter tab row sits in a
        // narrower centred strip.
        if (tabTitles != null && tabTitles.size() == 4) {
            indicatorLayoutParams.leftMargin = DimenUtils.dpToPx(50);
            indicatorLayoutParams.rightMargin = DimenUtils.dpToPx(50);
        } else {
            indicatorLayoutParams.leftMargin = DimenUtils.dpToPx(76);
            indicatorLayoutParams.rightMargin = DimenUtils.dpToPx(76);
        }
        binding.layoutIndicator.setLayoutParams(indicatorLayoutParams);

        String[] titles = new String[tabTitles.size()];
        titles = tabTitles.toArray(titles);

        binding.tabIndicator.setTitles(titles, null, true);
        binding.tabIndicator.setOnIndicatorItemClickListener(this::selectTab);

        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        pagerAdapter.setFragments(fragments);
        // Setting the offscreen limit to the page count keeps every page's fragment alive while
        // the user switches tabs.
        binding.viewPager
                .setOffscreenPageLimit(fragments.size());
        binding.viewPager

                .setAdapter(pagerAdapter);
        binding.viewPager

                .setOnPageChangeListener((new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int i, float v, int i1) {
                        binding.tabIndicator.onPageScrolled(i, v);
                    }

                    @Override
                    public void onPageSelected(int i) {
                        // tabIndex is updated before updateTabViews runs, so the float views match
                        // the new tab.
                        tabIndex = mapPageToTab(i);
                        binding.tabIndicator.onPageSelected(i);

                        // Only page 0 uses the scroll-driven transparent header; every other page
                        // forces the solid white bar.
                        if (i == 0) {
                            updateTitleBar(true, headerAlpha);
                        } else {
                            updateTitleBar(false, -1);
                        }
                        updateTabViews(tabIndex);
                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {
                    }
                }));

        // Applies the tab requested by the intent or the last tab; for example TAB_TRADE with a
        // toolbox page selects page 3.
        selectTab(mapTabToPageIndex(tabIndex));
    }

    /**
     * Takes a logical tab id; the detail tab restores the floats recorded in bannerState, and any
     * other tab hides them.
     */
    public final void updateTabViews(int selectedTab) {
        if (selectedTab == TAB_DETAIL) {
            binding.layoutPromoFloat.setVisibility(bannerState.isPromoShown() ? View.VISIBLE : View.GONE);
            binding.layoutNewbieWelfare.setVisibility(bannerState.isNewbieShown() ? View.VISIBLE : View.GONE);
            binding.layoutHomeFloat.setVisibility(bannerState.isFloatBallShown() ? View.VISIBLE : View.GONE);

            // The send-comment button is only for the comment tab.
            binding.layoutFloatViewSendComment.setVisibility(View.GONE);
        } else if (selectedTab == TAB_COMMENT) {
            // The argument is a tab constant (mapPageToTab). TAB_COMMENT is page 1, and the title
            // is checked before showing the comment button.
            if (tabTitles.get(1).equals(COMMENT_TAB_TITLE)) {
                binding.layoutFloatViewSendComment.setVisibility(View.VISIBLE);

                binding.layoutPromoFloat.setVisibility(View.GONE);
                binding.layoutNewbieWelfare.setVisibility(View.GONE);
                binding.layoutHomeFloat.setVisibility(View.GONE);
            }
        } else {
            // The toolbox and trade tabs show neither the send-comment button nor any float.
            binding.layoutFloatViewSendComment.setVisibility(View.GONE);

            binding.layoutPromoFloat.setVisibility(View.GONE);
            binding.layoutNewbieWelfare.setVisibility(View.GONE);
            binding.layoutHomeFloat.setVisibility(View.GONE);
        }
    }

    /**
     * The large download button from the bottom bar; canPublishComment's dialogs click it to start
     * a download or a subscription.
     */
    public BigMagicButton getDownloadButton() {
        return binding.btnDownload;
    }

    @Override
    public void onCouponsLoaded(List<CouponInfo> coupons) {
    }

    /**
     * Same alive check as onGameInfoLoaded; the error view's click handler retries loadData.
     */
    @Override
    public void showLoadError() {
        if (!CommonUtils.isActivityAlive(this)) {
            return;
        }
        if (stateView != null) {
            stateView.showError(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    loadData();
                }
            });
        }
    }

    /**
     * Hides the bottom action bar while loading; onGameInfoLoaded makes it visible again.
     */
    @Override
    public void showLoading() {
        if (stateView != null) {
            stateView.showLoading();
        }
        binding.layoutBottom.setVisibility(View.GONE);
        binding.viewBottomLine.setVisibility(View.GONE);
    }

    @Override
    public void onEmptyAction() {
    }

    /**
     * An app state change can move the download button into or out of the states that show the ad
     * banner, so the banner is checked again.
     */
    @Override
    public void onAppStateChanged() {
        checkAdBanner();
    }

    /**
     * When a bound player has danmu open, the popup is used because it can offer the danmu row;
     * otherwise the menu dialog reports back through onPublishCommentAction or
     * onAddQuestionAction.
     */
    private void showMenuDialog(View v) {
        // While the video's danmu is open the popup menu offers the danmu row too.
        if (videoPlayer != null && videoPlayer.isDanmuOpen()) {
            popupWindow = showCommentPopMenu();
            return;
        }
        GameDetailMenuDialog menuDialog = new GameDetailMenuDialog(this, this);
        menuDialog.show();
    }

    @Override
    public void onPublishCommentAction() {
        onPublishCommentClick();
    }

    @Override
    public void onAddQuestionAction() {
        onAddQuestionClick();
    }

    /**
     * Logged-out users are sent to login with a toast; logged-in users go to the comment editor
     * only when canPublishComment allows it for the download state.
     */
    public final void onPublishCommentClick() {
        if (!UserManager.isLogin()) {
            JumpHelper.openLogin();
            showToast("请先登录");
            return;
        }
        if (canPublishComment()) {
            JumpHelper.toWriteComment(1, appId, null, null);
            ActionTracker.track("ACTION_CLICK_GAME_DETAIL_PUBLISH_COMMENT", appId);
        }
    }

    /**
     * Needs appInfo for the game id and a logged-in user; otherwise it returns or opens login.
     */
    public final void onAddQuestionClick() {
        if (appInfo == null) {
            return;
        }
        if (!UserManager.isLogin()) {
            JumpHelper.openLogin();
            showToast("请先登录");
            return;
        }
        JumpHelper.jumpToPublishQuestion(appInfo.getAppId(), "");
    }

    /**
     * Skipped when floats are disabled or the activity is gone; the icon appears only when the
     * global newbie welfare info has an icon URL.
     */
    public final void showNewbieWelfareIcon() {
        if (DimenUtils.isFloatDisabled()) {
            return;
        }
        if (!CommonUtils.isActivityAlive(this)) {
            return;
        }
        // Hidden first, so a call without welfare data leaves the icon hidden rather than stale.
        binding.layoutNewbieWelfare.setVisibility(View.GONE);
        Logger.d("NewbieWelfareDialog", "游戏详情页。新人福利图标,福利对象=" + AppConfig.newbieWelfareInfo);
        HomeFloatInfo newbieWelfareInfo = AppConfig.newbieWelfareInfo;
        if (newbieWelfareInfo != null && !TextUtils.isEmpty(newbieWelfareInfo.getIcon())) {
            Logger.d("NewbieWelfareDialog", "游戏详情页。新人福利图标,图片=" + AppConfig.newbieWelfareInfo.getIcon());
            binding.layoutNewbieWelfare.setVisibility(View.VISIBLE);
            // Recorded so updateTabViews restores the icon when the user returns to the detail
            // tab.
            bannerState.setNewbieShown(true);
            // Called after the layout is made visible, because showNewbieCountdown does nothing
            // unless the layout is visible.
            showNewbieCountdown();
            ((RequestBuilder) com.bumptech.glide.Glide.with(this).load(AppConfig.newbieWelfareInfo.getIcon())
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA)).into(binding.ivNewbieIcon);
            binding.ivNewbieIcon.setOnClickListener(this::onNewbieWelfareIconClick);
            binding.ivNewbieClose.setOnClickListener(this::onNewbieWelfareCloseClick);
        }
    }

    /**
     * For a logged-in user with an end time of 0 or less the icon is hidden and no listener is
     * added.
     */
    public final void showNewbieCountdown() {
        if (binding.layoutNewbieWelfare.getVisibility() == View.VISIBLE) {
            // 登录的时候，剩余时间<=0, 不显示
            if (UserManager.isLogin() && CountdownManager.getInstance().getEndTime() <= 0) {
                Logger.d(CountdownManager.TAG, "游戏详情页。已登录。倒计时参数<=0,不显示新人福利");
                binding.layoutNewbieWelfare.setVisibility(View.GONE);
                return;
            }
            // The previous listener is removed before a new one is added, so repeated calls leave
            // one listener registered instead of stacking them.
            CountdownManager.getInstance().removeListener(countdownListener);
            countdownListener = new CountdownManager.TimerListener() {
                @Override
                public void onTick(long secondsLeft, String hms) {
                    // Ticks that arrive while the page is dead or in the background are ignored,
                    // so the countdown text is only updated while the page is in front.
                    if (!CommonUtils.isActivityAlive(GameDetailActivity.this)) {
                        return;
                    }
                    if (!CommonUtils.isActivityForeground(GameDetailActivity.this)) {
                        return;
                    }
                    if (secondsLeft <= 0) {
                        binding.layoutNewbieWelfare.setVisibility(View.GONE);
                    } else {
                        binding.tvNewbieCountdown.setVisibility(View.VISIBLE);
                        binding.tvNewbieCountdown.setText(hms);
                    }
                }

                @Override
                public void onFinish() {
                    binding.layoutNewbieWelfare.setVisibility(View.GONE);
                }
            };
            CountdownManager.getInstance().addListener(countdownListener);
        }
    }

    /**
     * Hides the float ball, then takes only the first entry of the detail-page promotion config;
     * it shows the float ball for it, and shows the large dialog at most once per day.
     */
    public final void showPromotionDialog() {
        // 隐藏建联浮窗
        showFloatBall(false, null);
        // 弹窗
        PromotionConfigItem promotionConfigItem = PromotionUtils.getPromotionConfig(PromotionConfigItem.TYPE_PROMOTION_BOX_GAME_DETAIL_DIALOG);
        if (promotionConfigItem == null || promotionConfigItem.getList() == null || promotionConfigItem.getList().isEmpty()) {
            Logger.d(TAG, "=====>游戏详情页建联弹窗，无数据");
            return;
        }
        // Only the first list entry is used; an entry without an image URL stops the method as if
        // there were no data.
        Object bannerMsgInfoObject = promotionConfigItem.getList().get(0);
        if (bannerMsgInfoObject == null || TextUtils.isEmpty(((BannerMsgInfo) bannerMsgInfoObject).getImageUrl())) {
            Logger.d(TAG, "=====>游戏详情页建联弹窗，无数据");
            return;
        }
        // Recorded before the float ball is shown, so updateTabViews later treats the promotion
        // float as shown on the detail tab.
        bannerState.setPromoShown(true);

        BannerMsgInfo bannerMsgInfo = (BannerMsgInfo) bannerMsgInfoObject;
        String url = bannerMsgInfo.getImageUrl();

        // 预加载图片
        ((RequestBuilder) com.bumptech.glide.Glide.with(BaseApplication.getContext()).load(url)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA)).preload();
        // 浮窗按钮
        showFloatBall(true, bannerMsgInfo);

        // Once the dialog has been shown today the method stops here, leaving only the float ball.
        if (!AppPreferences.getInstance().canShowGameDetailPromotion()) {
            Logger.d(TAG, "=====> 游戏详情页建联弹窗,今日是否显示过,不弹窗了");
            return;
        }

        ((RequestBuilder) com.bumptech.glide.Glide.with(BaseApplication.getContext()).load(url)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA)).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resourceBig,
                                        @Nullable Transition<? super Drawable> transition) {
                if (!CommonUtils.isActivityAlive(GameDetailActivity.this)) {
                    Logger.d(TAG, "=====> 游戏详情页建联弹窗,界面不可见,不显示");
                    return;
                }
                Logger.d(TAG, "=====>游戏详情页建联弹窗,开始展示，resourceBig=" + resourceBig);

                new GameDetailPromotionHdDialog(GameDetailActivity.this, bannerMsgInfo, resourceBig).show();
                // Today's flag is set only after the dialog is shown, so a load that never
                // completes does not use up the day's showing.
                AppPreferences.getInstance().setGameDetailPromotionShownToday();
            }

            // A failed image load shows no dialog and leaves the daily flag unset.
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    /**
     * The show path starts the float window duration tracking; closing the ball, a failed login in
     * onFloatBallClick or onDestroy ends it.
     */
    public final void showFloatBall(boolean isShow, BannerMsgInfo promoInfo) {
        if (isShow) {
            // Without an icon URL nothing is shown, and the layout keeps its previous visibility.
            if (promoInfo == null || TextUtils.isEmpty(promoInfo.getIcon())) {
                Logger.d(TAG, "=====>游戏详情页建联悬浮球，无数据");
                return;
            }
            String url = promoInfo.getIcon();
            binding.layoutPromoFloat.setVisibility(View.VISIBLE);
            ActionTracker.trackStart("box_app_promotion_game_detail_floatwindow_show");
            com.bumptech.glide.Glide.with(this).load(url).into(binding.ivPromoFloat);
            binding.layoutPromoFloat.setOnClickListener(view -> onFloatBallClick(promoInfo, view));
            binding.ivPromoFloatClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    binding.layoutPromoFloat.setVisibility(View.GONE);
                    ActionTracker.trackEnd("box_app_promotion_game_detail_floatwindow_show");
                    ActionTracker.track("游戏详情页建联悬浮球-关闭");
                }
            });
        } else {
            binding.layoutPromoFloat.setVisibility(View.GONE);
        }
    }

    /**
     * Needs appInfo; the newbie icon is posted one second later on the Handler of the thread that
     * calls this method, while the home float ball and promotion run at once.
     */
    public final void loadExtras() {
        if (appInfo == null) {
            return;
        }
        // 新人福利图标延迟加载
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showNewbieWelfareIcon();
            }
        }, 1000);

        // The home float ball is shown only when the game's showBuoy value is 1.
        if (appInfo.getShowBuoy() == 1) {
            showHomeFloatBall(); // 首页悬浮球（如果地址不为空）
        }
        showPromotionDialog(); // 活动弹窗
    }

    /**
     * Shown only while the user has not closed the guide before, appInfo is loaded and a shortcut
     * URL is configured.
     */
    public final void showGuideAnimation() {
        if (AppPreferences.getInstance().isCloseInstallGuide()) {
            return;
        }
        if (appInfo == null || TextUtils.isEmpty(AppConfig.shortcutUrl)) {
            return;
        }
        binding.layoutInstallGuide.setVisibility(View.VISIBLE);
        // The guide slides up by 36dp while its alpha rises from 0.7 to 1, both over 500ms with
        // deceleration.
        ObjectAnimator translationY = ObjectAnimator.ofFloat(binding.layoutInstallGuide, "translationY", 0, -DimenUtils.dpToPx(36));
        ObjectAnimator translationAlpha = ObjectAnimator.ofFloat(binding.layoutInstallGuide, "alpha", 0.7f, 1.0f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(500);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.play(translationY).with(translationAlpha);
        animatorSet.start();

        binding.tvInstallGuide.setOnClickListener(GameDetailActivity::onShortcutClick);
        // The close button goes through hideNewbieWelfareIcon, which hides the install guide and
        // saves the closed flag, so showGuideAnimation stops showing it.
        binding.ivInstallGuideClose.setOnClickListener(this::hideNewbieWelfareIcon);
    }

    /**
     * Hides the install guide layout and stores the closed flag; it does not touch the newbie
     * welfare layout.
     */
    private void hideNewbieWelfareIcon(View v) {
        binding.layoutInstallGuide.setVisibility(View.GONE);
        AppPreferences.getInstance().setCloseInstallGuide(true);
    }

    /**
     * When the welfare info, its icon or its jump target is missing the icon is hidden; otherwise
     * the jump is tagged with a local source and opened.
     */
    private void onNewbieWelfareIconClick(View v) {
        Logger.d("NewbieWelfareDialog", "游戏详情页。新人福利图标,点击,已登陆,判断福利对象：" + AppConfig.newbieWelfareInfo);
        HomeFloatInfo newbieWelfareInfo = AppConfig.newbieWelfareInfo;
        if (newbieWelfareInfo == null || TextUtils.isEmpty(newbieWelfareInfo.getIcon()) || AppConfig.newbieWelfareJump == null) {
            binding.layoutNewbieWelfare.setVisibility(View.GONE);
        } else {
            ActionTracker.track("NEW_ACTION_CLICK_GONOW_NEWBIE_WELFARE_DIALOG");
            JumpInfo newbieWelfareJump = AppConfig.newbieWelfareJump;
            newbieWelfareJump.setLocalSource("游戏详情进入新人福利H5界面");
            JumpHelper.jump(newbieWelfareJump);
            ActionTracker.track(getPageSource(), getPageName(), "悬浮按钮-新人福利", "点击跳转");
        }
    }

    private void onNewbieWelfareCloseClick(View v) {
        binding.layoutNewbieWelfare.setVisibility(View.GONE);
        ActionTracker.track(getPageSource(), getPageName(), "悬浮按钮-新人福利", "点击关闭");
    }

    /**
     * Static and independent of the activity; it opens the shortcut URL held in the global app
     * config.
     */
    public static void onShortcutClick(View v) {
        JumpHelper.openUrl(AppConfig.shortcutUrl);
    }

    /**
     * Shows the banner only for download button states 4, 6 and 8 and only while adBannerShown is
     * false; any other state hides it. Exceptions from the state lookup are printed and ignored.
     */
    public final void checkAdBanner() {
        if (appInfo == null) {
            return;
        }
        try {
            int buttonState = BaseMagicButton.getButtonState(appInfo, false);
            // 只有状态为4、6、8的时候显示广告
            if (buttonState == 4 || buttonState == 6 || buttonState == 8) {
                // adBannerShown becomes true 100ms after showAdBanner is called, and nothing in
                // this class sets it back to false.
                if (!adBannerShown) {
                    Logger.d("adbanner", "显示adbanner，当前状态：" + buttonState);
                    showAdBanner();
                }
            } else {
                // 其他状态隐藏广告
                binding.layoutAdBanner.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Acts only on the intent's auto-download flag; an intercepted logged-out user is sent to
     * login and nothing is downloaded.
     */
    public final void autoDownloadIfFlagged() {
        if (autoDownload) {
            if (shouldInterceptAd()) {
                Logger.d(TAG, "由外部传入的自动下载标记位  jumpToLogin");
                FloatWindowHelper.onAutoDownloadIntercepted();
                JumpHelper.openLogin();
            } else {
                Logger.d(TAG, "由外部传入的自动下载标记位  自动下载");
                AppInstallTracker.startDownload(appInfo, null, null);
                PackageInstallHandler.reportDownload(appInfo, "自动下载", getPageName(), getPageSource());
            }
        }
    }

    /**
     * Works only when DebugModeChecker is enabled; then a pending download from an intercepted
     * click starts once the user is logged in, and the flag is cleared so it starts once.
     */
    public final void autoDownloadAfterLogin() {
        boolean showCurrentPage = DebugModeChecker.isEnabled() ? true : false;
        if (showCurrentPage) {
            // 登录后，若之前点击下载按钮时被拦截，则自动下载
            if (UserManager.isLogin() && pendingAutoDownload) {
                Logger.d(TAG, "登录完成, 上次点击了下载按钮被拦截，执行自动下载");
                AppInstallTracker.startDownload(appInfo, null, null);
                pendingAutoDownload = false;
            }
        }
    }

    /**
     * For a channel-ad game the page either sends the user to login or downloads at once, reports
     * it and shows the newbie welfare dialog.
     */
    public final void handleChannelAd() {
        Logger.d(TAG, "getGameInfo  onBusCall  mHadChannelAdGame=" + hadChannelAdGame);
        // 当前是渠道广告游戏
        if (hadChannelAdGame) {
            // Login is forced only when both checks agree, so a logged-in user or a connection
            // status other than 1 downloads directly. This branch keeps hadChannelAdGame set, so
            // the next successful load checks again.
            if (shouldInterceptAd() && isChannelInterceptEnabled()) {
                Logger.d(TAG, "渠道游戏广告，首次启动打开指定游戏 。jumpToLogin");
                JumpHelper.openLogin();
            } else {
                Logger.d(TAG, "渠道游戏广告，首次启动打开指定游戏并自动下载。开始下载");
                AppInstallTracker.startDownload(appInfo, null, null);
                PackageInstallHandler.reportDownload(appInfo, "渠道投放自动下载", getPageName(), getPageSource());
                showNewbieWelfareDialog();
                // 执行完之后置空
                HomeDataCache.popAppInfo = null;
                hadChannelAdGame = false;
            }
        }
    }

    /**
     * Skipped when floats are disabled or the global home float info has no icon; once shown it is
     * recorded in bannerState so the detail tab can restore it.
     */
    public final void showHomeFloatBall() {
        if (DimenUtils.isFloatDisabled()) {
            return;
        }
        final HomeFloatInfo floatInfo = AppConfig.homeFloatInfo;
        if (floatInfo == null || TextUtils.isEmpty(floatInfo.getIcon())) {
            return;
        }
        binding.layoutHomeFloat.setVisibility(View.VISIBLE);
        bannerState.setFloatBallShown(true);
        com.bumptech.glide.Glide.with(this).load(floatInfo.getIcon()).into(binding.ivHomeFloat);
        binding.ivHomeFloat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click follows the float's own jump data and reports the click together with
                // this game's info.
                JumpHelper.jump(floatInfo.getJumpData());
                ActionTracker.reportFloatClick(appInfo, floatInfo);
                ActionTracker.track(getPageSource(), getPageName(), "悬浮按钮-活动", "点击跳转");
            }
        });

        binding.ivHomeFloatClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.layoutHomeFloat.setVisibility(View.GONE);
                ActionTracker.track(getPageSource(), getPageName(), "悬浮按钮-活动", "点击关闭");
            }
        });
    }

    /**
     * Shows the first entry of the game-download promotion config with a placeholder image, and
     * animates the banner in; a missing list or image URL leaves it unchanged.
     */
    public final void showAdBanner() {
        PromotionConfigItem promotionConfigItem = PromotionUtils.getPromotionConfig(PromotionConfigItem.TYPE_PROMOTION_BOX_GAME_DOWNLOAD);
        if (promotionConfigItem == null || promotionConfigItem.getList() == null || promotionConfigItem.getList().isEmpty()) {
            return;
        }
        Object bannerMsgInfoObject = promotionConfigItem.getList().get(0);
        if (bannerMsgInfoObject == null || TextUtils.isEmpty(((BannerMsgInfo) bannerMsgInfoObject).getImageUrl())) {
            return;
        }
        //加载推广图片
        BannerMsgInfo bannerMsgInfo = (BannerMsgInfo) bannerMsgInfoObject;
        String url = bannerMsgInfo.getImageUrl();
        ((RequestBuilder) com.bumptech.glide.Glide.with(BaseApplication.getContext()).load(url)
                .placeholder(R.drawable.ppx_img_bg_default_icon)).into(binding.ivAdBanner);

        // The banner slides up from an offset equal to its layout height to 0 while fading from 0
        // to 1, with both animators lasting 400ms.
        ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(binding.layoutAdBanner, "translationY", binding.layoutAdBanner.getLayoutParams().height, 0);
        objectAnimator1.setDuration(400);
        objectAnimator1.setInterpolator(new AccelerateInterpolator());

        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(binding.layoutAdBanner, "alpha", 0, 1);
        objectAnimator2.setDuration(400);
        objectAnimator2.setInterpolator(new AccelerateInterpolator());
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(objectAnimator1).with(objectAnimator2);
        animatorSet.setDuration(400);
        // The banner becomes visible, is marked shown and starts animating 100ms after this call.
        binding.layoutAdBanner.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.layoutAdBanner.setVisibility(View.VISIBLE);
                adBannerShown = true;
                animatorSet.start();
            }
        }, 100);
        // Clicks go through onAdBannerClick, which needs the login flow to succeed before opening
        // the banner's jump.
        binding.layoutAdBanner.setOnClickListener(view -> onAdBannerClick(bannerMsgInfo, view));
    }

    /**
     * Converts a logical tab to a pager position using the current fragment fields. In lite mode
     * only the toolbox maps to page 1. Otherwise, with toolbox and trade pages TAB_TRADE is 3;
     * with only trade it is 2; unknown tabs become 0.
     */
    public final int mapTabToPageIndex(int tabIndex) {
        if (FeatureSwitch.isLiteMode()) {
            if (tabIndex == TAB_DETAIL) {
                return 0;
            } else if(tabIndex == TAB_TOOL_BOX) {
                return 1;
            } else {
                return 0;
            }
        } else {
            if (tabIndex == TAB_DETAIL) {
                return 0;
            } else if (tabIndex == TAB_COMMENT) {
                return 1;
            } else if (tabIndex == TAB_TOOL_BOX) {
                // Without a toolbox page a toolbox request falls back to the detail page.
                return toolBoxFragment != null ? 2 : 0;
            } else if (tabIndex == TAB_TRADE) {
                if (toolBoxFragment != null) {
                    return 3;
                }
                if (tradeFragment != null) {
                    return 2;
                }
                return 0;
            } else {
                return 0;
            }
        }
    }

    /**
     * Inverse of mapTabToPageIndex. In lite mode page 1 is the toolbox. Otherwise page 2 is the
     * toolbox when that fragment exists, otherwise trade, otherwise TAB_DETAIL. Both methods read
     * toolBoxFragment and tradeFragment, so they are only correct after setupViewPager has rebuilt
     * those fields.
     */
    public final int mapPageToTab(int pageIndex) {
        if (FeatureSwitch.isLiteMode()) {
            // In lite mode page 1 counts as the toolbox only when that fragment exists; every
            // other page reads as the detail tab.
            return pageIndex == 1 && toolBoxFragment != null ? TAB_TOOL_BOX : TAB_DETAIL;
        }
        if (pageIndex == 0) {
            return TAB_DETAIL;
        } else if (pageIndex == 1) {
            return TAB_COMMENT;
        } else if (pageIndex == 2) {
            if (toolBoxFragment != null) {
                return TAB_TOOL_BOX;
            }
            if (tradeFragment != null) {
                return TAB_TRADE;
            }
            return 0;
        } else if (pageIndex == 3) {
            return TAB_TRADE;
        } else {
            return 0;
        }
    }

    /**
     * tabIndex is also set here, so it matches the page even when no page-change callback runs for
     * this call.
     */
    public void selectTab(int index) {
        binding.viewPager.setCurrentItem(index);
        tabIndex = mapPageToTab(index);
    }

    /**
     * The badge is placed on the page position of the logical tab, for example page 2 for
     * TAB_TOOL_BOX when that page exists.
     */
    public void updateTabBadge(int tab, int count) {
        int pageIndex = mapTabToPageIndex(tab);
        binding.tabIndicator.setRedNum(pageIndex, count);
    }

    /**
     * 页面时长统计
     */
    @Override
    public void reportPageDuration() {
        // stayDuration comes from the base class; the duration is reported as a string together
        // with the game id and name from the intent.
        super.reportPageDuration();
        HashMap<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("appID", appId);
        paramsMap.put("appName", appName);
        paramsMap.put("duration", String.valueOf(stayDuration));
        ActionTracker.track("NEW_ACTION_DURATION_GAME_DETAIL", paramsMap);
    }

    @Override
    public void onResume() {
        super.onResume();
        ActionTracker.reportResume();
        // appInfo is passed to the tracker only when it is already loaded, since a resume can
        // arrive before the first load finishes.
        if (appInfo != null) {
            ActionTracker.setAppInfo(appInfo);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        ActionTracker.reportStop(appInfo);
    }

    /**
     * The tracker is told about the destroy before the base class runs, while appInfo is still
     * available.
     */
    @Override
    public void onDestroy() {
        ActionTracker.onPageDestroy(appInfo);
        super.onDestroy();
        // Unregisters the countdown listener so the shared manager stops calling into this page.
        CountdownManager.getInstance().removeListener(countdownListener);
        //关闭悬浮球页面埋点
        if (binding.layoutPromoFloat.getVisibility() == View.VISIBLE) {
            ActionTracker.trackEnd("box_app_promotion_game_detail_floatwindow_show");
        }

    }

    /**
     * Shows the dialog on the top activity from the activity stack; a positive button is added
     * only when button text is given, otherwise only the close button appears.
     */
    public final void showCommentDialog(String msg, String btnText, View.OnClickListener listener) {
        ConfirmDialog dialog = new ConfirmDialog(ActivityStack.getInstance().getTopActivity(), msg);
        dialog.setTitleText("写评价提示");
        dialog.setNegativeText("关闭");
        if (!TextUtils.isEmpty(btnText)) {
            dialog.setPositiveButton(btnText, listener);
        }
        dialog.show();
    }

    /**
     * Does nothing when ads or floats are disabled or no welfare image URL is configured; the
     * dialog appears only if the image loads while the page is alive and in the foreground.
     */
    public final void showNewbieWelfareDialog() {
        if (shouldHideAds()) {
            return;
        }
        String imgUrl = AppConfig.newbieWelfareImgUrl;
        Logger.d("gamedetail", "=====新人福利提示弹窗===,imgUrl=" + imgUrl);

        if (!TextUtils.isEmpty(imgUrl)) {
            ((RequestBuilder) com.bumptech.glide.Glide.with(this).load(imgUrl)
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA)).into(new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resourceBig,
                                            @Nullable Transition<? super Drawable> transition) {
                    if (!CommonUtils.isActivityAlive(GameDetailActivity.this)) {
                        Logger.d("gamedetail", "=====新人福利提示弹窗,界面不可见");
                        return;
                    }
                    if (!CommonUtils.isActivityForeground(GameDetailActivity.this)) {
                        Logger.d("gamedetail", "=====新人福利提示弹窗,界面不可见");
                        return;
                    }
                    Logger.d("gamedetail", "=====新人福利提示弹窗,显示，bg=" + resourceBig);
                    new NewbieWelfareDialog(GameDetailActivity.this, resourceBig).show();
                }
                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            });
        }
    }

    /**
     * Returns false without appInfo. States 10 and 11 always block with a dialog; states 4, 8, 3,
     * 6 and 15 block only while the comment switch is off; any other state allows the comment.
     */
    public boolean canPublishComment() {
        if (appInfo == null) {
            return false;
        }
        final String packageName = appInfo.getPackageName();
        int state = BaseMagicButton.getButtonState(appInfo, false);
        // Example: state 8 while the package is installing shows the installing message, while
        // state 8 without an install in progress offers a button that clicks the download button.
        switch (state) {
            case 4:
                return handleCommentBlocked("游戏正在下载中，暂无法评价，请下载并安装完成后再进行游戏评价。", null, null);
            case 8:
                if (InstallManager.getInstance().isInstalling(packageName)) {
                    return handleCommentBlocked("游戏正在安装中，暂无法评价，请安装完成后再进行游戏评价。", null, null);
                }
                return handleCommentBlocked("你还未安装这款游戏，暂无法评价，请安装完成后再进行游戏评价。", "安装游戏", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (getDownloadButton() != null) {
                            getDownloadButton().performClick();
                        }
                    }
                });
            case 3:
            case 6:
            case 15:
                return handleCommentBlocked("你还未下载这款游戏，暂无法评价，请下载并安装完成后再进行游戏评价。", "下载游戏", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (getDownloadButton() != null) {
                            getDownloadButton().performClick();
                        }
                    }
                });
            // State 10 offers a button that calls orderGame on the download button; states 10 and
            // 11 ignore the comment switch.
            case 10:
                showCommentDialog("游戏开放下载前暂无法评论，你可先预约游戏，游戏开放下载后，我们将有消息通知你。", "预约游戏", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (getDownloadButton() != null) {
                            getDownloadButton().orderGame();
                        }
                    }
                });
                return false;

            case 11:
                showCommentDialog("游戏开放下载前暂无法评价，请耐心等待，游戏上线后，我们将通过短信通知您。", null, null);

                return false;
        }
        return true;
    }

    /**
     * When the global comment switch equals 1 the block is skipped and commenting is allowed;
     * otherwise the message dialog is shown and false is returned.
     */
    public final boolean handleCommentBlocked(String msg, String btnText, View.OnClickListener listener) {
        final boolean switchOn = SdkGlobalConfig.getInstance().getCommentSwitch() == 1;
        if (switchOn) {
            return true;
        }
        showCommentDialog(msg, btnText, listener);
        return false;
    }

    /**
     * Shared click handler for the bottom input bar, share, play button and the popup menu rows,
     * which showCommentPopMenu attaches to this activity.
     */
    @OnClick({2131297659, 2131297563, 2131296626, 2131297485, 2131299357})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_bottom_input:
                // Tapping the bottom input bar closes it and hides the soft keyboard.
                binding.layoutBottomInput.setVisibility(View.GONE);
                hideSoftInput();
                break;
            case R.id.layout_new_share:
                // 当前用户未登录时，提示登录
                if (!UserManager.isLogin()) {
                    JumpHelper.openLogin();
                    showToast("请先登录");
                    return;
                }
                // Sharing needs login and loaded share info; without share info the click does
                // nothing.
                if (shareInfo != null) {
                    ShareDialog.showShare(this, shareInfo);
                }
                break;
            // When the game has an H5 URL the play button opens it; otherwise the click does
            // nothing here.
            case R.id.btn_start_to_play:
                if (appInfo == null) {
                    return;
                }
                if (!TextUtils.isEmpty(appInfo.getH5Url())) {
                    JumpHelper.openUrl(appInfo.getH5Url());
                    return;
                }
                break;

            case R.id.layout_public_danmu:// 弹幕
                if (!UserManager.isLogin()) {
                    JumpHelper.openLogin();
                    showToast("请先登录");
                    return;
                }
                // The popup is dismissed before the input bar opens, so the two do not stay on
                // screen together.
                if (popupWindow != null) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }

                if (videoPlayer == null) {
                    Logger.log("========发送弹幕，拉键盘失败,mVideoPlayerView = null");
                    return;
                }

                // The input filter and hint come from the bound player's danmu limits.
                binding.etInput.setFilters(videoPlayer.getDanmuContentFilter());
                binding.etInput.setHint("最多可输入" + videoPlayer.getDanmuContentLimit() + "个字");

                binding.layoutBottomInput.setVisibility(View.VISIBLE);
                binding.etInput.requestFocus();
                // The keyboard is requested 500ms after the input bar appears and takes focus.
                binding.layoutBottomInput.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showSoftInput();
                    }
                }, 500);
                break;

            case R.id.tv_bottom_send: {
                // 发送弹幕
                String content = binding.etInput.getText().toString() + "";
                if (!TextUtils.isEmpty(content)) {
                    if (videoPlayer == null) {
                        Logger.log("========发送弹幕失败,mVideoPlayerView = null");
                        return;
                    }
                    loadingDialog.setMessage("正在发送...");
                    loadingDialog.show();
                    Logger.log("========发送弹幕");
                    videoPlayer.sendDanmu(content);
                }
            }
            break;

            // The popup is closed before the comment checks in onPublishCommentClick run.
            case R.id.layout_public_comment:
                if (popupWindow != null) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                onPublishCommentClick();
                break;

            case R.id.layout_public_qa:
                if (appInfo == null) {
                    return;
                }
                if (!UserManager.isLogin()) {
                    JumpHelper.openLogin();
                    showToast("请先登录");
                    return;
                }
                JumpHelper.jumpToPublishQuestion(appInfo.getAppId(), "");
                break;
            // Replaces popupWindow with a newly shown popup.
            case R.id.layout_float_view_send_comment: {
                popupWindow = showCommentPopMenu();
            }
            break;

            default:
                break;
        }
    }

    /**
     * 弹出评论菜单
     *
     * @return 弹出的菜单
     */
    public final PopupWindow showCommentPopMenu() {
        // Inflates and shows the popup above the send-comment button; its rows call back into
        // onClick, and the question row is always hidden.
        View contentView = LayoutInflater.from(GameDetailActivity.this)
                .inflate(R.layout.app_game_detail_comment_pop_menu, null);
        // Created focusable, so the popup takes input focus while it is open.
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        contentView.findViewById(R.id.layout_public_danmu).setOnClickListener(this);
        contentView.findViewById(R.id.layout_public_comment).setOnClickListener(this);
        contentView.findViewById(R.id.layout_public_strategy).setOnClickListener(this);
        // 不要问答按钮
        contentView.findViewById(R.id.layout_public_qa).setVisibility(View.GONE);

        // 适配 Android 5.0、5.1
        if (Build.VERSION.SDK_INT == 21 || Build.VERSION.SDK_INT == 22) {
            // On API 21 and 22 only, the popup is made touchable and given a fully transparent
            // background.
            popupWindow.setTouchable(true);
            PaintDrawable sd = new PaintDrawable(Color.parseColor("#00000000"));
            popupWindow.setBackgroundDrawable(sd);
        }
        // The popup is lifted 160dp above the anchor, or 200dp when the danmu row is shown and
        // makes the menu taller.
        int offsetY = -DimenUtils.dpToPx(160);
        if (videoPlayer != null && videoPlayer.isDanmuOpen()) {
            contentView.findViewById(R.id.layout_public_danmu).setVisibility(View.VISIBLE);
            offsetY = -DimenUtils.dpToPx(200);
        } else {
            contentView.findViewById(R.id.layout_public_danmu).setVisibility(View.GONE);
        }

        popupWindow.showAsDropDown(binding.layoutFloatViewSendComment, DimenUtils.dpToPx(2), offsetY);
        return popupWindow;
    }

    /**
     * Exposes the pager to other classes.
     */
    public NoScrollViewPager getViewPager() {
        return binding.viewPager;
    }

    /**
     * 设置弹幕回调
     *
     * @param videoPlayer 视频播放器
     */
    public void bindVideoPlayer(VideoPlayerView videoPlayer) {
        // A null player is ignored, and binding the same player again does nothing, so danmu setup
        // and the send listener are applied once per player.
        if (videoPlayer == null) {
            return;
        }
        if (this.videoPlayer != videoPlayer) {
            this.videoPlayer = videoPlayer;
            // Danmu is initialised only when the game info is already loaded; a player bound
            // before the load gets the send listener but no danmu config.
            if (appInfo != null) {
                this.videoPlayer.initDanmu(appInfo.getDanmuConfig(), appId);
            }
            // On every send result the loading dialog from onClick is dismissed; only a successful
            // send clears the input and hides the bar, so a failed send keeps the text for retry.
            this.videoPlayer.setOnDanmuSendListener(new DanmuController.OnDanmuSendListener() {
                @Override
                public void onDanmuSent(boolean success) {
                    loadingDialog.dismiss();
                    if (success) {
                        binding.etInput.setText("");
                        binding.layoutBottomInput.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    /**
     * Runs the banner action through the login helper for the download promotion type; success
     * opens the banner's jump and failure hides the banner.
     */
    private void onAdBannerClick(BannerMsgInfo bannerMsgInfo, View v) {
        LoginRequiredHelper.runWithLogin(PromotionConfigItem.TYPE_PROMOTION_BOX_GAME_DOWNLOAD, new PromotionUtils.Callback() {
            @Override
            public void onSuccess(int promoSource) {
                openBoxDownloadBanner(bannerMsgInfo);
            }

            @Override
            public void onResult(boolean isShow) {
            }

            @Override
            public void onFailure(int promoSource) {
                binding.layoutAdBanner.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Static; returns without tracking or jumping when the banner or its jump info is null.
     */
    public static void openBoxDownloadBanner(BannerMsgInfo bannerMsgInfo) {
        if (bannerMsgInfo == null) {
            return;
        }

        JumpInfo jumpInfo = bannerMsgInfo.getJumpInfo();
        if (jumpInfo == null) {
            return;
        }
        ActionTracker.track("盒子下载入口推广");
        JumpHelper.jump(jumpInfo);
    }

    /**
     * Same login-gated flow for the detail promotion float ball; failure hides the ball and ends
     * its duration tracking.
     */
    private void onFloatBallClick(BannerMsgInfo bannerMsgInfo, View v) {
        LoginRequiredHelper.runWithLogin(PromotionConfigItem.TYPE_PROMOTION_BOX_GAME_DETAIL_DIALOG, new PromotionUtils.Callback() {
            @Override
            public void onSuccess(int promoSource) {
                openDetailFloatBall(bannerMsgInfo);
            }

            @Override
            public void onResult(boolean isShow) {
            }

            @Override
            public void onFailure(int promoSource) {
                binding.layoutPromoFloat.setVisibility(View.GONE);
                ActionTracker.trackEnd("box_app_promotion_game_detail_floatwindow_show");
            }
        });
    }

    /**
     * Static; tracks the float ball jump after opening the banner's jump info.
     */
    public static void openDetailFloatBall(BannerMsgInfo bannerMsgInfo) {
        if (bannerMsgInfo == null) {
            return;
        }
        JumpInfo jumpInfo = bannerMsgInfo.getJumpInfo();
        JumpHelper.jump(jumpInfo);
        ActionTracker.track("游戏详情页建联悬浮球-转跳");
    }

    /**
     * True when either ads or floats are disabled; it hides the trade tab and the newbie welfare
     * dialog.
     */
    public static boolean shouldHideAds() {
        return DimenUtils.isAdDisabled() || DimenUtils.isFloatDisabled();
    }

    /**
     * Registered as the download button's state callback in bindActionButton; it reports the click
     * with the intent source, then shows the install guide and the ad banner.
     */
    private void reportDownloadClick() {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("appID", appInfo.getAppId());
        paramsMap.put("appName", appInfo.getAppName());
        paramsMap.put("lastPositionSub", source);
        ActionTracker.track("NEW_ACTION_GAME_DETAIL_CLICK_DOWNLOAD", paramsMap);
        // 显示安装引导动画
        showGuideAnimation();
        // Calls showAdBanner directly, without the adBannerShown check that checkAdBanner applies.
        showAdBanner();
    }

    /**
     * Needs appInfo, since it dereferences it at once; onGameInfoLoaded calls it after appInfo is
     * assigned.
     */
    public final void bindActionButton() {
        // The tag view shows only when the type id is 2 and the isWdApp flag is 1.
        binding.viewWdTag.setVisibility(
                appInfo.getTypeId() == 2
                        && appInfo.getIsWdApp() == 1
                        ? View.VISIBLE
                        : View.GONE);

        // The button gets appInfo as its tag before its state is refreshed.
        getDownloadButton().setShowSize(true);
        getDownloadButton().setTag(appInfo);
        getDownloadButton().refreshState();

        getDownloadButton().setButtonOnClickCallBack(new BaseMagicButton.ButtonClickCallback() {
            @Override
            public void onClick(View view) {
                // Set when the click is sent to login instead; autoDownloadAfterLogin resumes that
                // download once the page reloads after the login.
                pendingAutoDownload = binding.btnDownload.isLoginRequired();
                // A click while the button reports state 10 is also tracked as a subscribe event
                // with the intent source.
                if (binding.btnDownload.getState() == 10) {
                    HashMap<String, String> paramsMap = new HashMap<String, String>();
                    paramsMap.put("appID", appInfo.getAppId());
                    paramsMap.put("appName", appInfo.getAppName());
                    paramsMap.put("lastPositionSub", source);
                    ActionTracker.track("NEW_ACTION_CLICK_GAME_DETAIL_SUBSCRIBE", paramsMap);
                }
            }
        });

        getDownloadButton().setDownLoadButtonStateCallBack(this::reportDownloadClick);

        // 长按复制下载链接
        getDownloadButton().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Three long presses within 4 seconds of the first press copy the download URL.
                // Example: presses at 0s, 1.5s and 3s give counts 1, 2 and 3, and the third
                // copies; a press at 5s would instead restart at count 1.
                long currTime = System.currentTimeMillis();
                if (currTime - lastLongClickTime > 4000) {
                    lastLongClickTime = currTime;
                    longClickCount = 1;
                } else {
                    longClickCount++;
                    if (longClickCount >= 3) {
                        // The time is reset to 0 after the third press, so the next long press
                        // starts a new sequence.
                        lastLongClickTime = 0;
                        if (appInfo != null && !TextUtils.isEmpty(appInfo.getDownloadUrl())) {
                            CommonUtils.copyToClipboard(appInfo.getDownloadUrl());
                            ToastUtils.show("复制成功");
                        } else {
                            ToastUtils.show("复制失败");
                        }
                    }
                }
                // Returning true consumes the long press, so no normal click follows it.
                return true;
            }
        });
    }

    /**
     * Time of the first long press in the current sequence and the number of presses since then,
     * used only by the download button's long-click handler.
     */
    public long lastLongClickTime;
    public int longClickCount;

    /**
     * Forwards the flag to the status bar helper; updateTitleBar decides the value from the
     * current header alpha.
     */
    public final void setStatusBarDark(boolean dark) {
        StatusBarHelper.setStatusBarStyle(GameDetailActivity.this, dark);
    }
}
