/*
 * Hosts the main screen: a ViewPager of tab fragments driven by a bottom bar, whose tab list comes
 * from HomeDataCache.bottomBarInfos. It also runs a startup splash ad, several float icons and the
 * exit handling on back. onCreate builds the views and fragments, routes the launch intent either
 * to the SDK handler or to the splash and first-launch path, and registers bus messages. The
 * startup path ends in finishStartup, which handles the launch intent at most once through
 * hasHandledIntent. Tab changes go through switchTab, which keeps the bar, the pager and the
 * per-tab work in selectTab in step. Float visibility rests on shared state that FloatImageTarget
 * reads and writes: the closed flags, isRecommendPage and the current pager page.
 */
package com.brivivia.android.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.core.AppConfig;
import com.brivivia.android.common.core.AppExitHelper;
import com.brivivia.android.common.entity.SplashInfo;
import com.brivivia.android.common.helper.AppPreferences;
import com.brivivia.android.common.helper.CountdownManager;
import com.brivivia.android.common.helper.FeatureSwitch;
import com.brivivia.android.common.helper.HomePopDialogHelper;
import com.brivivia.android.common.helper.JumpHelper;
import com.brivivia.android.common.helper.PendingActionHolder;
import com.brivivia.android.common.helper.RecommendHelper;
import com.brivivia.android.common.helper.RedDotManager;
import com.brivivia.android.common.helper.SdkIntentHandler;
import com.brivivia.android.common.helper.AppSettings;
import com.brivivia.android.common.helper.UpdateChecker;
import com.brivivia.android.databinding.AppActivityMainBinding;
import com.brivivia.android.ui.dialog.AppExitDialog;
import com.brivivia.android.ui.dialog.PromotionHdDialog;
import com.brivivia.android.ui.dialog.PromotionHdExitDialog;
import com.brivivia.android.ui.dialog.WelcomeDialog;
import com.brivivia.android.ui.fragment.HomeMineNewFragment;
import com.brivivia.android.ui.fragment.OpenServerListFragment;
import com.brivivia.android.ui2.gamehub.HomeGameHubNewFragment;
import com.brivivia.android.ui2.home.HomeFragment;
import com.brivivia.android.ui2.home.bean.HomeADSplashCache;
import com.brivivia.android.ui2.home.bean.HomeBottomBarConfig;
import com.brivivia.android.ui2.home.bean.HomeBottomBarInfo;
import com.brivivia.android.ui2.home.bean.HomeBottomTabCache;
import com.brivivia.android.ui2.home.bean.HomeDataCache;
import com.brivivia.android.ui2.home.bean.HomeTabInfo;
import com.brivivia.android.ui2.home.widget.AppBottomBar;
import com.brivivia.android.ui2.trade.AccountTradeCenterFragment;
import com.brivivia.android.ui2.welfare.WelfareCenterNewFragment;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.base.BaseLifeCycleFragment;
import com.brivivia.framework.base.BaseMvpActivity;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.BannerMsgInfo;
import com.brivivia.sdk.common.entity.HomeFloatInfo;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.common.entity.PromotionConfigItem;
import com.brivivia.sdk.common.user.UserManager;
import com.brivivia.sdk.common.utils.CommonUtils;
import com.brivivia.sdk.common.utils.KeyValueStore;
import com.brivivia.sdk.common.utils.PromotionUtils;
import com.brivivia.sdk.ui.adapter.MainFragmentPagerAdapter;
import com.bumptech.glide.Glide;
import com.qiyukf.unicorn.api.Unicorn;

import tracking.ActionTracker;

import channel.ChannelHelper;

import app.common.AutoDownloadManager;
import app.common.DimenUtils;
import app.common.EventBus;
import app.common.ImageStorage;
import app.common.LoginRequiredHelper;
import common.SessionHelper;
import app.common.StatusBarHelper;

import floatview.FloatExposureTracker;
import floatview.FloatViewHelper;

import com.bumptech.glide.request.target.CustomTarget;

import log.Logger;

import app.logging.LogManager;

import app.login.PhoneLoginHelper;

import presenter.MainPresenter;
import presenter.SplashPresenter;

import promotion.ExitPromotionHelper;

import app.sdk.SdkEntry;

import app.statis.StatisConfig;

import startup.CompleteDispatcher;

import com.bumptech.glide.request.transition.Transition;

import update.UpdateHelper;

import bus.BusDispatcher;
import util.HashUtils;
import util.ImageUtils;
import toast.ToastUtils;

import java.io.File;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */
public class MainActivity extends BaseMvpActivity<MainPresenter>
        implements MainPresenter.MainView, RedDotManager.RedDotListener,
        BusDispatcher.BusCallback, UpdateHelper.LoginListener {

    /**
     * 登录后的跳转动作
     */
    public static final String JUMP_AFTER_LOGIN = "jumpAfterLogin";
    /**
     * 启动打开首页，初始化选中列表tab
     */
    public static final String TAB_ID = "tabId";
    /**
     * 启动打开首页，初始化选中列表子tab
     */
    public static final String SUB_TAB_ID = "subTabId";
    /**
     * 启动打开首页，初始化选中列表子tab类型
     */
    public static final String SUB_TAB_TYPE = "subTabType";
    /**
     * 首页排行榜分类ID
     */
    public static final String APP_RANK_CLASS_ID = "appRankClassId";
    /**
     * 刷新应用数据广播
     */
    public static final String REFRESH_APP_DATA_MSG = "MSG_REFRESH_APP_DATA";
    // 当前是否处于推荐页面广播 true/false
    public static final String CURR_IS_RECOMMEND_PAGE_MSG = "MSG_CURR_IS_RECOMMEND_PAGE";

    /**
     * Bus action that asks this screen to show the logged-out promotion float; onBusCall handles
     * it.
     */
    public static final String SHOW_PROMOTION_HD_FLOAT_MSG = "MSG_SHOW_PROMOTION_HD_FLOAT";

    public static final String SPLASH_INFOS = "splashinfos";

    /**
     * Static field holding the listener that registerCountDown adds to CountdownManager. Each
     * registration overwrites it.
     */
    public static CountdownManager.TimerListener countDownListener;
    public AppActivityMainBinding binding;
    /**
     * Time in ms of the last back press that showed the press-again toast. A further press more
     * than 2000 ms later counts as a first press again.
     */
    public long lastBackPressTime;
    /**
     * Set by handleIntent so that handleIntentIfNeeded does not process the launch intent twice.
     * Intents from onNewIntent call handleIntent directly, without this check.
     */
    public boolean hasHandledIntent = false;
    /**
     * Whether the home tab's recommend sub-page is showing, set from the
     * CURR_IS_RECOMMEND_PAGE_MSG bus message. The home banner float loads only while this is true.
     */
    public boolean isRecommendPage = true;
    /**
     * Closed flags set by FloatImageTarget when the user closes a float, and checked before that
     * float is loaded again. onLoginSuccess clears the newbie, activity and video flags but keeps
     * homeFloatClosed.
     */
    public boolean newbieWelfareClosed = false;
    public boolean activityFloatClosed = false;
    public boolean homeFloatClosed = false;
    public boolean videoFloatClosed = false;
    /**
     * Created in initData with this activity as its login listener.
     */
    public UpdateHelper updateChecker;
    /**
     * The splash entry actually displayed. It is set only once the ad image is ready, read by the
     * confirm button to jump, and set to null on first launch.
     */
    public SplashInfo splashInfo;
    /**
     * True from the moment a splash ad is chosen; reset to false in onCreate, skipSplash and when
     * the cached image file is missing.
     */
    public static boolean isSplashShowing = false;
    public static boolean isFirstStart;

    // 首页TAB对象
    public HomeFragment homeFragment;
    // 游戏大厅tab对象
    public HomeGameHubNewFragment gameHubFragment;
    // 福利中心tab对象
    public WelfareCenterNewFragment welfareFragment;
    // 开服列表tab对象
    public OpenServerListFragment serverListFragment;
    // 我的TAB对象
    public HomeMineNewFragment mineFragment;
    // 交易中心tab对象
    public AccountTradeCenterFragment accountTradeFragment;

    /**
     * Tab fragments in bottom-bar order, so index i is pager page i and bar entry i, as long as
     * every entry's type is 1 to 5. An entry of any other type adds no fragment.
     */
    public ArrayList<Fragment> fragments;

    public MainFragmentPagerAdapter pagerAdapter;

    /**
     * True only while switchTab calls setCurrentItem, so onPageSelected can tell a programmatic
     * page change from a swipe and does not enter switchTab again.
     */
    private boolean isSwitchingTab = false;

    /**
     * Created lazily with a null view in onBusCall or resetDataManager, and used only to reload
     * data.
     */
    public SplashPresenter dataManager;

    /**
     * When true, showing and hiding the splash toggle the light status bar style. When false, an
     * ad image too short to fill the screen is instead pushed down by the status bar height.
     */
    public boolean showSplashMask = true;

    // 退出弹窗回调
    public final AppExitDialog.OnExitListener exitListener = new AppExitDialog.OnExitListener() {
        // This callback exits the app: it records the exit, marks the app as not alive, finishes
        // the activity, waits one second, then ends the process.
        @Override
        public void onCancel() {
            ActionTracker.onAppExit();
            AppExitHelper.getInstance().setAlive(false);
            MainActivity.this.finish();
            try {
                // Blocks the calling thread for one second before the process is terminated.
                Thread.sleep(1000L);
            } catch (Exception e) {
                e.printStackTrace();
            }
            System.exit(0);
            CommonUtils.exitApp();
            android.os.Process.killProcess(android.os.Process.myPid());
        }

        // Confirming in the exit dialog keeps the app running; nothing is done here.
        @Override
        public void onConfirm() {
        }
    };


    @Override
    public View createContentView() {
        // Every other method in this class reads binding, so it has to be set here when the
        // content view is created.
        binding = AppActivityMainBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.setStatusBarStyle(this, true);
        // 设置该Activity的页面标识
        setPageName("主界面");

        SdkEntry.onCreate(this);

        // These flags are static and outlive an earlier instance of this activity, so each new
        // instance sets them again.
        isSplashShowing = false;
        isFirstStart = true;

        // 初始化浮窗曝光统计
        FloatExposureTracker.init();

        // Order matters. initViews builds the bar and the fragments that tab switching relies on,
        // handleNewIntent then chooses the SDK or splash path, and initData starts presenters,
        // update checks and the countdown.
        initViews();

        handleNewIntent(getIntent());

        initData();

        // 注册消息广播
        BusDispatcher.register(this, REFRESH_APP_DATA_MSG);
        BusDispatcher.register(this, CURR_IS_RECOMMEND_PAGE_MSG);
        BusDispatcher.register(this, SHOW_PROMOTION_HD_FLOAT_MSG);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Teardown undoes onCreate and initViews: the promotion is reported hidden, the red dot
        // listener and bus registrations are removed, and the shared countdown manager is
        // released.
        if (binding != null && binding.bottomBar != null) {
            binding.bottomBar.reportPromotionHidden();
        }
        RedDotManager.getInstance().removeListener(this);
        BusDispatcher.unregister(this);
        // 首页页面销毁，不再是首页页面
        if (UserManager.isLogin()) {
            UserManager.getInstance().setMainPageFlag(0);
        }

        // 释放计时器资源
        CountdownManager.getInstance().release();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Recommendations are cancelled on every pause; updateStatusBar schedules them again on a
        // later touch or page selection.
        RecommendHelper.cancelRecommend();
        if (binding != null && binding.bottomBar != null) {
            binding.bottomBar.reportPromotionHidden();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        updateStatusBar();
        StatisConfig.onResume();
        // Launch intent handling runs here only once the main pager guide has been shown. On a
        // first launch with a pending game, it waits for CompleteDispatcher's completion callback
        // instead.
        boolean isGuided = AppPreferences.getInstance().isShowedMainPagerGuide();  // 引导页是否已经显示过
        if (isGuided) {
            handleIntentIfNeeded();
        } else if (AppPreferences.getInstance().isFirstLaunch() && HomeDataCache.popAppInfo != null) {
            CompleteDispatcher.setOnCompleteListener(() -> handleIntentIfNeeded());
        }
        // Screens opened from the SDK skip the popup queue.
        if (!SdkIntentHandler.isFromSdk()) {
            // 启动连续弹窗队列
            HomePopDialogHelper.getInstance().startQueue(false);
        }
        // Auto download and the inactive session flag are also held back until the guide has been
        // shown.
        if (isGuided) {
            AutoDownloadManager.scheduleAutoDownload();
            SessionHelper.setSessionActive(false);
        }
        // Logging is switched off on every resume if it was on.
        if (LogManager.isLogEnabled()) {
            LogManager.setLogEnabled(false);
        }
        if (binding != null && binding.bottomBar != null) {
            binding.bottomBar.reportPromotionShown();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The SDK handler sees the intent first. Only when it does not consume the intent are the
        // login jump, tab and notification extras processed, and hasHandledIntent is not consulted
        // here.
        if (!SdkIntentHandler.getInstance().handleIntent(this, intent)) {
            handleIntent(intent);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On back, a screen off pager page 0 returns to the first tab of type 1. On page 0, a
        // first press shows an exit promotion, an exit dialog or a toast, and a press within 2000
        // ms of the toast exits. Example: toast at 10000, next press at 11500 gives 1500, which is
        // not above 2000, so the app exits.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (binding.viewPager.getCurrentItem() != 0) {
                // 不在首页tab时，返回首页tab
                switchTab(findBottomTabPosition(1), 0);
            } else if (System.currentTimeMillis() - lastBackPressTime > 2000L) {
                PromotionConfigItem item = ExitPromotionHelper.getExitPromotion();
                if (item != null) {
                    // lastBackPressTime advances only when the toast is shown. If a dialog opens
                    // instead, the next press is again treated as a first press.
                    if (!PromotionHdExitDialog.showIfAvailable(item)) {
                        showToast("再按一次退出");
                        lastBackPressTime = System.currentTimeMillis();
                    }
                } else if (!AppExitDialog.showIfNeeded(exitListener)) {
                    showToast("再按一次退出");
                    lastBackPressTime = System.currentTimeMillis();
                }
            } else {
                // Second press: the same termination sequence as exitListener.onCancel, with an
                // extra tracking event.
                ActionTracker.onAppExit();
                ActionTracker.track("再次退出盒子");
                AppExitHelper.getInstance().setAlive(false);
                finish();
                try {
                    Thread.sleep(1000L);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                System.exit(0);
                CommonUtils.exitApp();
                android.os.Process.killProcess(android.os.Process.myPid());
            }
            // Every back key down is consumed here, so the default finish-on-back never runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 判断当前是否处于首页tab
     */
    public boolean isOnHomeTab() {
        // Checks pager page 0, which is the home tab only when the first bottom bar entry has type
        // 1.
        return !isFinishing() && !isDestroyed() && binding.viewPager.getCurrentItem() == 0;
    }

    /**
     * 监听屏幕触摸事件
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only touches on pager page 0 reach exposure tracking. Every touch also re-evaluates
        // recommendation scheduling.
        if (binding.viewPager.getCurrentItem() == 0) {
            FloatExposureTracker.onTouchEvent(ev);
        }
        updateStatusBar();
        // An exception from normal dispatch is printed and the event is reported as unhandled.
        try {
            return super.dispatchTouchEvent(ev);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Schedules recommendations only when the splash layout is not visible and pager page 0 is
     * current, and cancels them in every other case. It runs on resume, on every touch, on each
     * page selection and when the splash is skipped.
     */
    public final void updateStatusBar() {
        if (binding.layoutSplash.getVisibility() == View.VISIBLE) {
            RecommendHelper.cancelRecommend();
        } else {
            if (binding.viewPager.getCurrentItem() == 0) {
                RecommendHelper.scheduleRecommend();
            } else {
                RecommendHelper.cancelRecommend();
            }
        }
    }


    /**
     * 初始化控件
     */
    public final void initViews() {
        // 底部Tab数据
        setupBottomTabs();
        // The tab list must already be settled, from memory, cache or defaults, before the bar
        // builds its tabs and before fragments are created from the same list.
        binding.bottomBar.initTabs(this);

        // Fragments the FragmentManager already holds, for example after the activity is
        // recreated, are picked up here so that createTabFragments reuses them instead of making
        // new ones.
        try {
            // 查找所有Fragment
            FragmentManager fragmentManager = getSupportFragmentManager();
            List<Fragment> fragmentList = fragmentManager.getFragments();
            if (fragmentList != null && fragmentList.size() >= 1) {
                for (Fragment fragment : fragmentList) {
                    if (fragment instanceof HomeFragment) {
                        homeFragment = (HomeFragment) fragment;
                    } else if (fragment instanceof HomeGameHubNewFragment) {
                        gameHubFragment = (HomeGameHubNewFragment) fragment;
                    } else if (fragment instanceof WelfareCenterNewFragment) {
                        welfareFragment = (WelfareCenterNewFragment) fragment;
                    } else if (fragment instanceof OpenServerListFragment) {
                        serverListFragment = (OpenServerListFragment) fragment;
                    } else if (fragment instanceof HomeMineNewFragment) {
                        mineFragment = (HomeMineNewFragment) fragment;
                    } else if (fragment instanceof AccountTradeCenterFragment) {
                        accountTradeFragment = (AccountTradeCenterFragment) fragment;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 创建Fragment
        createTabFragments();

        // 初始化pager
        pagerAdapter = new MainFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        pagerAdapter.clear();
        // 设置预加载页面个数
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        // The offscreen limit is set to the tab count just before this, so the pager keeps every
        // tab fragment alive instead of destroying distant ones.
        binding.viewPager.setAdapter(pagerAdapter);


        // 设置Tabs的事件
        setupTabListeners();
        // 选中首页tab
        switchTab(findBottomTabPosition(1), 0);

        // 监听红点变化
        RedDotManager.getInstance().addListener(this);
        // The listener is registered before the first badge update, so later red dot changes
        // refresh the badge as well.
        updateTabBadges();

        applyLayoutTransitions();
        // 设置推广横幅按钮事件
        setupPromotionButtons();

        // 初始化浮标位置
        FloatViewHelper.refresh(binding);

    }

    /**
     * 创建Fragment
     */
    public final void createTabFragments() {
        // Rebuilds the list in bottom-bar order, reusing any fragment instance already held.
        // Example: types [1,2,4] give [home, game hub, mine]. A type outside 1 to 5 adds nothing,
        // which shifts later fragments to lower indexes than their bar entries, and an empty bar
        // list leaves the list empty.
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        fragments.clear();
        if (HomeDataCache.bottomBarInfos != null && HomeDataCache.bottomBarInfos.size() > 0) {
            for (int i = 0; i < HomeDataCache.bottomBarInfos.size(); i++) {
                int tabType = HomeDataCache.bottomBarInfos.get(i).getType();
                switch (tabType) {
                    // 首页
                    case 1:
                        if (homeFragment == null) {
                            homeFragment = HomeFragment.newInstance();
                        }
                        fragments.add(homeFragment);
                        break;
                    // 游戏大厅
                    case 2:
                        if (gameHubFragment == null) {
                            gameHubFragment = HomeGameHubNewFragment.newInstance();
                        }
                        fragments.add(gameHubFragment);
                        break;
                    // 福利中心
                    case 3:
                        if (welfareFragment == null) {
                            welfareFragment = WelfareCenterNewFragment.newInstance();
                        }
                        fragments.add(welfareFragment);
                        break;
                    // 我的
                    case 4:
                        if (mineFragment == null) {
                            mineFragment = HomeMineNewFragment.newInstance();
                        }
                        fragments.add(mineFragment);
                        break;
                    // 交易中心
                    case 5:
                        if (accountTradeFragment == null) {
                            accountTradeFragment = AccountTradeCenterFragment.newInstance();
                        }
                        fragments.add(accountTradeFragment);
                    default:
                }
            }
        }
    }

    public final void setupTabListeners() {
        // 底部tab点击
        binding.bottomBar.setOnItemClickListener(new AppBottomBar.OnItemClickListener() {
            @Override
            public void onItemClick(HomeBottomBarInfo info) {
                // The bar's position is used directly as the pager index, so it has to match the
                // order of the fragments list.
                int realPos = info.getPosition();
                if (realPos != binding.viewPager.getCurrentItem()) {
                    //点击底部导航
                    reportBottomTabClick(realPos);
                    switchTab(realPos, -1);
                } else {
                    // Re-tapping the current tab refreshes instead of switching. Both refreshes
                    // are chosen by the tab's type.
                    if (FeatureSwitch.isRefreshByTabType()) {
                        refreshFragmentByTab(info.getType());
                    } else {
                        refreshTabFragment(info.getType());
                    }
                }
            }
        });
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Every selection re-evaluates recommendation scheduling, including selections
                // started by switchTab.
                updateStatusBar();
                // A page change started by switchTab is handled there, with its own sub tab.
                if (!isSwitchingTab) {
                    switchTab(position, -1);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    /**
     * Keyed by tab type, not position, with the same action per type as refreshTabFragment. A type
     * with no fragment created yet, or outside 1 to 5, does nothing.
     */
    public final void refreshFragmentByTab(int tabType) {
        switch (tabType) {
            case 1:
                if (homeFragment != null) {
                    homeFragment.refreshTab();
                }
                break;
            case 2:
                if (gameHubFragment != null) {
                    gameHubFragment.scrollListToTop();
                }
                break;
            case 3:
                if (welfareFragment != null) {
                    welfareFragment.refreshData();
                }
                if (serverListFragment != null) {
                    serverListFragment.refreshData();
                }
                break;
            case 4:
                if (mineFragment != null) {
                    mineFragment.scrollToTop();
                }
                break;
            case 5:
                if (accountTradeFragment != null) {
                    accountTradeFragment.scrollToTop();
                }
            default:
        }
    }


    /**
     * 点击横幅事件
     */
    private void onPromotionBannerClick(View view) {
        // Runs the bottom promotion jump behind the login requirement for the home bottom
        // promotion type. On failure only the float layout is refreshed, and onResult does
        // nothing.
        LoginRequiredHelper.runWithLogin(PromotionConfigItem.TYPE_PROMOTION_BOX_HOME_BOTTOM_PAGE, new PromotionUtils.Callback() {
            @Override
            public void onSuccess(int source) {
                showBottomBannerAd();
            }

            @Override
            public void onResult(boolean success) {

            }

            @Override
            public void onFailure(int source) {
                FloatViewHelper.refresh(binding);
            }
        });
    }

    public final void setupPromotionButtons() {
        // The image and the button share one listener, so both open the same promotion.
        View.OnClickListener l = v -> onPromotionBannerClick(v);
        binding.includePromotionBar.ivPromotion.setOnClickListener(l);
        binding.includePromotionBar.btnPromotion.setOnClickListener(l);
        binding.includePromotionBar.ivPromotionClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActionTracker.track("首页底部推广-关闭");
                FloatViewHelper.setBarVisibility(binding, View.GONE, true);
            }
        });
    }


    /**
     * 选中tab
     */
    public final void selectTab(int position, int subTabId) {
        // Defaults to type 1 when the entry at this position is null. The position must still be
        // in range, because get throws otherwise and switchTab catches the exception.
        int fragmentType = 1;
        if (HomeDataCache.bottomBarInfos.get(position) != null) {
            fragmentType = HomeDataCache.bottomBarInfos.get(position).getType();
        }

        // Float exposure tracking runs only for the home type while the recommend page is showing.
        if (fragmentType == 1 && isRecommendPage) {
            FloatExposureTracker.start();
        } else {
            FloatExposureTracker.stop();
        }

        // Every type sets the status bar style and shows the float container, then decides which
        // floats may appear. Home and mine fetch the float config; game hub, welfare and trade
        // hide every float; any other type does none of this.
        switch (fragmentType) {
            case 1: {
                StatusBarHelper.setStatusBarStyle(this, false);
                binding.layoutFloatContainer.setVisibility(View.VISIBLE);
                if (homeFragment != null) {
                    homeFragment.selectSubTab(subTabId);

                    // 首页TAB页面埋点
                    FloatExposureTracker.trackPage(homeFragment.getPageSource(), homeFragment.getPageName());
                }

                // 首页获取浮标图片配置
                fetchAppConfig(false);

                // 隐藏新人福利浮标View
                binding.layoutNewbieFloat.setVisibility(View.GONE);
            }
            break;
            case 2: {
                StatusBarHelper.setStatusBarStyle(this, false);
                binding.layoutFloatContainer.setVisibility(View.VISIBLE);
                // 隐藏浮标
                hideFloatViews();
                if (gameHubFragment != null) {
                    gameHubFragment.onTabSelected(subTabId);

                    // 游戏大厅TAB页面埋点
                    FloatExposureTracker.trackPage(gameHubFragment.getPageSource(), gameHubFragment.getPageName());
                }
            }
            break;
            case 3: {
                StatusBarHelper.setStatusBarStyle(this, false);
                binding.layoutFloatContainer.setVisibility(View.VISIBLE);
                // 隐藏浮标
                hideFloatViews();
                // 福利中心TAB页面埋点
                if (welfareFragment != null) {
                    FloatExposureTracker.trackPage(welfareFragment.getPageSource(), welfareFragment.getPageName());
                }
            }
            break;
            case 4: {
                StatusBarHelper.setStatusBarStyle(this, false);
                binding.layoutFloatContainer.setVisibility(View.VISIBLE);
                // 我的获取浮标图片配置
                fetchAppConfig(false);
                // On this type only the newbie and banner floats may remain, so the activity and
                // video containers are hidden after the fetch.
                binding.layoutActivityFloat.setVisibility(View.GONE);
                binding.layoutVideoFloat.setVisibility(View.GONE);

                // Dismisses the same red dot id that updateTabBadges checks for the type 4 tab's
                // badge.
                RedDotManager.getInstance().dismissRedDot(3);


                // 我的TAB页面埋点
                if (mineFragment != null) {
                    FloatExposureTracker.trackPage(mineFragment.getPageSource(), mineFragment.getPageName());
                }
            }
            break;
            case 5: {
                StatusBarHelper.setStatusBarStyle(this, false);
                binding.layoutFloatContainer.setVisibility(View.VISIBLE);
                // 隐藏浮标
                hideFloatViews();

                // 交易中心TAB页面埋点
                if (accountTradeFragment != null) {
                    FloatExposureTracker.trackPage(accountTradeFragment.getPageSource(), accountTradeFragment.getPageName());
                }
            }
            break;
        }
    }

    /**
     * Hides the four float containers but not the logged-out promotion float.
     */
    public final void hideFloatViews() {
        binding.layoutNewbieFloat.setVisibility(View.GONE);
        binding.layoutActivityFloat.setVisibility(View.GONE);
        binding.layoutVideoFloat.setVisibility(View.GONE);
        binding.layoutBannerFloat.setVisibility(View.GONE);
    }

    /**
     * 通过item的type，来设置位置关系
     */
    public final int findBottomTabPosition(int tabType) {
        // Returns the first match. Falls back to 0 when nothing matches or the list is empty.
        // Example: types [1,2,4,3] with tabType 4 give 2.
        int realPos = 0;
        if (HomeDataCache.bottomBarInfos != null && HomeDataCache.bottomBarInfos.size() > 0) {
            for (int i = 0; i < HomeDataCache.bottomBarInfos.size(); i++) {
                if (HomeDataCache.bottomBarInfos.get(i).getType() == tabType) {
                    realPos = i;
                    break;
                }
            }
        }
        Logger.log("首页计算底部导航栏坐标：接收底部tab类型为=" + tabType + "，计算后，realPos为：" + realPos);
        // A fallback of 0 cannot be told apart from a match at index 0.
        return realPos;
    }

    //  根据子tab类型计算首页顶部tab位置
    public final int findTopTabPosition(int type, int subTabType) {
        // A sub tab type of 0 or less selects position 0. Otherwise the first home top tab with
        // that type wins, falling back to 0, and the type argument is only logged. Example: top
        // tab types [7,3,9] with subTabType 9 give 2.
        if (subTabType <= 0) {
            return 0;
        } else {
            int subPos = 0;
            if (HomeDataCache.homeTabInfos != null && HomeDataCache.homeTabInfos.size() > 0) {
                for (int i = 0; i < HomeDataCache.homeTabInfos.size(); i++) {
                    if (HomeDataCache.homeTabInfos.get(i).getType() == subTabType) {
                        subPos = i;
                        break;
                    }
                }
            }
            Logger.log("首页计算顶部导航栏坐标：接收顶部tab类型为=" + type + ",顶部tab子类型为=" + subTabType + "，计算后，子SubId为：" + subPos);
            return subPos;
        }
    }

    /**
     * 浮标处理
     */
    @Override
    public void fetchAppConfig(boolean isRefreshAppInfo) {
        Logger.log("MainActivity 拉取appconfig");
        Logger.d(CountdownManager.TAG, "MainActivity 拉取appconfig=");
        // A dead activity, or floats disabled globally, returns early without changing the
        // visibility of any float.
        if (!CommonUtils.isActivityAlive(this)) {
            return;
        }
        //浮标禁用
        if (DimenUtils.isFloatDisabled()) {
            return;
        }
        // 新人福利浮标
        if (!DimenUtils.isNewbieWelfareDisabled() && !newbieWelfareClosed && binding.viewPager.getCurrentItem() != 0) {
            Logger.d(CountdownManager.TAG, "onGotAppGlobalConfig FloatInfoNewbieWelfare=" + AppConfig.newbieWelfareFloat);
            // The newbie float loads only off pager page 0 and when it is neither disabled nor
            // closed. A null config or empty icon hides its container inside loadFloatImage.
            loadFloatImage(AppConfig.newbieWelfareFloat, binding.ivNewbieFloat, binding.ivNewbieFloatClose, binding.layoutNewbieFloat);  // 新人福利
        } else {
            binding.layoutNewbieFloat.setVisibility(View.GONE);
        }
        // 首页浮标
        if (!homeFloatClosed && isRecommendPage && binding.viewPager.getCurrentItem() == 0) {
            // The banner float loads only on pager page 0 while the recommend page is showing, and
            // its container is bound for exposure tracking.
            loadFloatImage(AppConfig.homeFloat, binding.ivBannerFloat, binding.ivBannerFloatClose, binding.layoutBannerFloat);
            //活动浮窗曝光统计
            FloatExposureTracker.bindExposure(binding.includeBottomFloat, binding.layoutBannerFloat);
        } else {
            binding.layoutBannerFloat.setVisibility(View.GONE);
        }
        // 视频浮标
        if (!videoFloatClosed) {
            // The video float depends only on its closed flag, not on the page.
            loadFloatImage(AppConfig.videoFloat, binding.ivVideoFloat, binding.ivVideoFloatClose, binding.layoutVideoFloat);
        } else {
            binding.layoutVideoFloat.setVisibility(View.GONE);
        }
        // Only a refresh request updates the bottom bar's promotion button and tabs; tab switches
        // call this with false.
        if (isRefreshAppInfo) {
            binding.bottomBar.updatePromotionButton();
            binding.bottomBar.refreshTabs();
        }
    }


    /**
     * 加载浮标图片
     */
    public final void loadFloatImage(HomeFloatInfo info, ImageView imageView, ImageView imgClose, RelativeLayout layout) {
        // A missing image view, info or icon URL hides the container at once. Otherwise
        // FloatImageTarget settles visibility when Glide delivers the icon, and hides the
        // container if the load is cleared.
        if (imageView == null || info == null || TextUtils.isEmpty(info.getIcon())) {
            layout.setVisibility(View.GONE);
            return;
        }
        // The activity is Glide's lifecycle owner here, so this load follows the activity's
        // lifecycle.
        Glide.with(this)
                .load(info.getIcon())
                .into(new FloatImageTarget(this, info, imageView, layout, imgClose));
    }


    /**
     * 刷新Tab中的数据，
     * 该方法会在点击底部tab触发
     */
    public final void refreshTabFragment(int pos) {
        // The parameter is a tab type from 1 to 5, not a pager position; any other value does
        // nothing.
        switch (pos) {
            case 1:
                // 首页tab刷新
                if (homeFragment != null) {
                    homeFragment.refreshTab();
                }
                break;
            case 2:
                // 大厅tab刷新
                if (gameHubFragment != null) {
                    gameHubFragment.scrollListToTop();
                }
                break;
            case 3:
                // 福利中心tab刷新
                if (welfareFragment != null) {
                    welfareFragment.refreshData();
                }
                if (serverListFragment != null) {
                    serverListFragment.refreshData();
                }
                break;
            case 4:
                // 我的tab刷新
                if (mineFragment != null) {
                    mineFragment.scrollToTop();
                }
                break;
            case 5:
                if (accountTradeFragment != null) {
                    accountTradeFragment.scrollToTop();
                }
                break;
        }
    }

    public final void handleNewIntent(Intent intent) {
        // An intent consumed by the SDK handler hides the splash and skips the startup path, and
        // handleIntent is not run for it here. Any other intent goes through the first-launch,
        // splash or guide startup path.
        if (SdkIntentHandler.getInstance().handleIntent(this, intent)) {
            // 来自SDK时不显示闪屏，直接隐藏闪屏视图
            hideSplashViews();
        } else {
            showStartupDialogOrAd(intent);
        }
    }

    /**
     * Takes one of three startup paths: first launch, guide already shown (splash ad or a 2000 ms
     * delay), or otherwise waiting for CompleteDispatcher. Only the last two reach finishStartup.
     * The first-launch path only queues opening a pending game and clears the first-launch flag.
     */
    public final void showStartupDialogOrAd(Intent intent) {
        // 首次启动展示打开指定游戏功能
        if (AppPreferences.getInstance().isFirstLaunch()) {
            // Copied to a local so the completion callback keeps this value even if the cache
            // field changes later.
            AppInfo PopAppInfo = HomeDataCache.popAppInfo;
            Logger.log("==>MainActivity,指定游戏信息，sPopAppInfo=" + PopAppInfo);
            if (PopAppInfo != null) {
                CompleteDispatcher.setOnCompleteListener(() -> openGuideAndDownload(PopAppInfo));
            }
            // After this reset, every later launch takes one of the other two paths.
            AppPreferences.getInstance().resetFirstLaunch();   // 首次启动结束
            splashInfo = null;
            // 引导页展示过，显示闪屏广告
        } else if (AppPreferences.getInstance().isShowedMainPagerGuide()) {
            // 以防预加载数据获取失败,此处就从本地缓存中取
            if (HomeDataCache.splashInfos == null || HomeDataCache.splashInfos.size() == 0) {
                loadSplashAdCache();
            }
            if (HomeDataCache.splashInfos != null && HomeDataCache.splashInfos.size() > 0) {
                Logger.log("==>MainActivity,显示闪屏广告=" + HomeDataCache.splashInfos);
                // isSplashShowing is set before the image loads; showSplashAd sets it back to
                // false if the cached file is missing.
                isSplashShowing = true;
                // 显示闪屏广告
                showSplashMask();
                showSplashAd(pickSplashInfo(HomeDataCache.splashInfos));
                StatusBarHelper.setStatusBarStyle(this, false);
            } else {
                // With no splash ad, startup still finishes, after a fixed 2000 ms delay on the
                // calling thread's looper.
                new Handler().postDelayed(() -> finishStartup(), 2000L);  // 延时2秒
            }
        } else {
            CompleteDispatcher.setOnCompleteListener(new CompleteDispatcher.OnCompleteListener() {
                @Override
                public void onComplete() {
                    finishStartup();
                }
            });
        }
    }

    /**
     * End of every startup path except first launch: it handles the launch intent once, may show
     * the welcome dialog, then marks startup done. It can run more than once, since each
     * skipSplash calls it, but the intent step is guarded by hasHandledIntent.
     */
    public final void finishStartup() {
        // 处理Intent
        handleIntentIfNeeded();
        // 显示欢迎对话框
        showWelcomeDialog();
        DimenUtils.markStartupDone();
    }

    public final void handleIntent(Intent intent) {
        // 传递过来的登录后跳转动作
        handleJumpAfterLogin(intent);
        // 选中首页某个tab
        handleTabIntent(intent);
        //点击通知栏的跳转处理
        handleNotifyIntent(intent);
        // The flag is set even when the intent carried none of the extras, so handleIntentIfNeeded
        // processes the launch intent at most once.
        hasHandledIntent = true;
    }

    /**
     * 处理传递过来的登录后跳转参数
     */
    public final void handleJumpAfterLogin(Intent intent) {
        if (intent == null) {
            return;
        }
        String jumpAfterLoginJson = intent.getStringExtra(JUMP_AFTER_LOGIN);
        Logger.d(getClass().getSimpleName(), jumpAfterLoginJson + "");
        if (TextUtils.isEmpty(jumpAfterLoginJson)) {
            return;
        }
        try {
            // The extra holds URL-encoded JumpInfo JSON. A decode or parse error is printed and
            // the jump is skipped.
            JumpInfo jumpInfo = JumpInfo.fromJson(URLDecoder.decode(jumpAfterLoginJson));
            JumpHelper.jump(jumpInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 选中首页某个tab
     */
    public final void handleTabIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        // tabId is a bottom tab type, and a missing or non-positive value means no tab change.
        // Example: tabId 2 with types [1,2,4] switches to position 1, passing the SUB_TAB_ID
        // extra, default 0.
        int tabId = intent.getIntExtra(TAB_ID, -1);
        if (tabId <= 0) {
            return;
        }
        int subId = intent.getIntExtra(SUB_TAB_ID, 0);

        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            int subTabType = bundle.getInt(SUB_TAB_TYPE);
            int appRankClassId = bundle.getInt(APP_RANK_CLASS_ID);
            // Only type 1 maps SUB_TAB_TYPE to a top tab position, overriding SUB_TAB_ID, and
            // posts the rank class id on the bus. Missing bundle ints read as 0, which
            // findTopTabPosition turns into position 0.
            if (tabId == 1) {
                subId = findTopTabPosition(tabId, subTabType);
                BusDispatcher.post("BUS_HOME_RANK_CHANGE_TAB_BY_CLASS_ID", appRankClassId);
            }
        }
        switchTab(findBottomTabPosition(tabId), subId);
    }


    /**
     * 通知栏点击的
     */
    public final void handleNotifyIntent(Intent intent) {
        if (intent != null) {
            // Only an intent carrying the customer service notification extra opens customer
            // service. The activity's intent is then replaced with an empty one, so getIntent no
            // longer carries the extra.
            if (intent.hasExtra("com.qiyukf.nim.EXTRA.NOTIFY_CONTENT")) {
                // 点击通知栏
                JumpHelper.jumpToCustomerService("通知栏");

                // 清除Intent
                setIntent(new Intent());
            }
        }


    }

    @Override
    public void onBusCall(String action, Object... data) {
        // Handles the three actions registered in onCreate. A data refresh reloads through the
        // lazily created SplashPresenter, the recommend-page message toggles the banner float and
        // exposure tracking, and the promotion message shows the logged-out float.
        if (REFRESH_APP_DATA_MSG.equals(action)) {
            if (dataManager == null) {
                dataManager = new SplashPresenter(null);
            }
            dataManager.loadData();
        } else if (CURR_IS_RECOMMEND_PAGE_MSG.equals(action) && data[0] instanceof Boolean) {
            // The Boolean check guards this cast, so a message whose first argument is not a
            // Boolean is ignored. data still needs at least one element, since data[0] is read.
            isRecommendPage = (Boolean) data[0];
            if (isRecommendPage) {
                FloatExposureTracker.start();
                // Same as the banner branch of fetchAppConfig, except that the current pager page
                // is not checked.
                if (!homeFloatClosed) {
                    loadFloatImage(AppConfig.homeFloat, binding.ivBannerFloat, binding.ivBannerFloatClose, binding.layoutBannerFloat);
                    FloatExposureTracker.bindExposure(binding.includeBottomFloat, binding.layoutBannerFloat);
                } else {
                    binding.layoutBannerFloat.setVisibility(View.GONE);
                }
            } else {
                FloatExposureTracker.stop();
                binding.layoutBannerFloat.setVisibility(View.GONE);
            }
        } else if (SHOW_PROMOTION_HD_FLOAT_MSG.equals(action)) {   // 运营推广-未登录浮窗
            // A visible float is already set up, so repeated messages neither reload the image nor
            // rebind the listeners.
            if (binding.layoutNotLoginFloat.getVisibility() == View.VISIBLE) {
                return;
            }
            // Only the first entry of the logged-out connection promotion config is used.
            PromotionConfigItem item = PromotionUtils.getPromotionConfig(PromotionConfigItem.TYPE_PROMOTION_BOX_UNLOGIN_CONNECTION);
            if (item != null
                    && item.getList() != null
                    && !item.getList().isEmpty()
                    && item.getList().get(0) != null
                    && !TextUtils.isEmpty(item.getList().get(0).getIcon())) {
                BannerMsgInfo bannerInfo = item.getList().get(0);
                String imgUrl = bannerInfo.getIcon();
                String floatLogoUrl = bannerInfo.getImageUrl();

                // The icon URL is the image opened on tap, while the image URL is the float's own
                // logo; both are required before the float is shown.
                if (!TextUtils.isEmpty(imgUrl) && !TextUtils.isEmpty(floatLogoUrl)) {
                    binding.layoutNotLoginFloat.setVisibility(View.VISIBLE);
                    Glide
                            .with(BaseApplication.getAppContext())
                            .load(floatLogoUrl)
                            .into(binding.ivNotLoginFloat);

                    binding.ivNotLoginClose.setOnClickListener(v -> onNotLoginFloatClose(v));

                    // The listeners capture this message's entry. A later message with a different
                    // entry rebinds them only if the float was hidden in between.
                    binding.layoutNotLoginFloat.setOnClickListener(v -> showNotLoginFloat(imgUrl, bannerInfo, v));
                }
            }
        }
    }

    private void showNotLoginFloat(String imgUrl, BannerMsgInfo bannerInfo, View v) {
        if (!TextUtils.isEmpty(imgUrl)) {
            ActionTracker.track("未登录建联弹窗-浮窗转跳");
            // Loads the full image with the application context and DATA disk caching, then opens
            // PromotionHdDialog with the drawable unless the activity has died meanwhile. A failed
            // load is only logged.
            Glide
                    .with(BaseApplication.getAppContext())
                    .load(imgUrl)
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA)
                    .into(new CustomTarget<Drawable>() {
                        @Override
                        public void onLoadCleared(@Nullable Drawable drawable) {
                            Logger.log("onLoadCleared");
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            Logger.log("onLoadFailed errorDrawable=" + errorDrawable);
                        }

                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            if (!CommonUtils.isActivityAlive(MainActivity.this)) return;
                            PromotionHdDialog dialog = new PromotionHdDialog(MainActivity.this, bannerInfo, resource);
                            dialog.show();
                        }
                    });
        }
    }

    /**
     * Hiding the float lets the next SHOW_PROMOTION_HD_FLOAT_MSG show it again.
     */
    private void onNotLoginFloatClose(View v) {
        ActionTracker.track("未登录建联弹窗-浮窗关闭");
        binding.layoutNotLoginFloat.setVisibility(View.GONE);
    }


    /**
     * 首页顶部tab数据加载成功，数据有变化时刷新
     */
    @Override
    public void onTopTabLoaded(ArrayList<HomeTabInfo> tabInfo) {
        Logger.log("onLoadTopTabDataSuccess。");
        // Empty results are ignored, so the current tabs stay. The loops below only log the old
        // and new tab names.
        if (tabInfo == null || tabInfo.size() == 0) {
            return;
        }
        if (HomeDataCache.homeTabInfos != null && HomeDataCache.homeTabInfos.size() > 0) {
            for (HomeTabInfo info : HomeDataCache.homeTabInfos) {
                Logger.log("首页顶部tab sHomeTabInfos name=" + info.getTabName());
            }
        }
        Logger.log("=====================================================");
        for (HomeTabInfo info : tabInfo) {
            Logger.log("首页顶部tab 新数据 info name=" + info.getTabName());
        }
        Logger.log("=====================================================");
        // Compares against the home fragment's current tabs, not the cache, so the cache is
        // replaced only when the tabs really change.
        if (!isTopTabChanged(tabInfo)) {
            Logger.log("onLoadTopTabDataSuccess。数据没变化,不需要刷新.");
            return;
        }

        Logger.log("onLoadTopTabDataSuccess。 需要刷新.");

        HomeDataCache.homeTabInfos = tabInfo;
        Logger.log("首页顶部tab ==>HomeDataReady.sHomeTabInfos 赋值");
        // Home receives the new tabs and the game hub resets its list. An exception from either is
        // printed rather than passed on.
        try {
            if (homeFragment != null) {
                Logger.log("========首页刷新========");
                homeFragment.updateTopTabs(tabInfo);
            }
            if (gameHubFragment != null) {
                Logger.log("========游戏大厅刷新========");
                gameHubFragment.onListReset();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final boolean isTopTabChanged(ArrayList<HomeTabInfo> tabInfo) {
        // Without a home fragment the current list counts as empty, so any non-empty data is a
        // change.
        ArrayList<HomeTabInfo> currTabInfo = homeFragment != null
                ? homeFragment.getTopTabs()
                : null;

        // New tabs against none are a change. Example: 3 current tabs against 4 new ones gives
        // true. With equal sizes, entries are compared with equals in order.
        boolean currEmpty = currTabInfo == null || currTabInfo.size() == 0;
        boolean dataEmpty = tabInfo == null || tabInfo.size() == 0;
        // 均为空时，无需刷新
        if (currEmpty && dataEmpty) {
            return false;
        } else if (currEmpty) {
            return true;
        } else if (!currEmpty) {
            if (currTabInfo.size() != tabInfo.size()) {
                return true;
            } else {
                // 逐个进行对比
                for (int i = 0; i < tabInfo.size(); i++) {
                    if (!currTabInfo.get(i).equals(tabInfo.get(i))) {
                        return true;
                    }
                }
            }
        }

        return false;
    }


    public final void initData() {
        // Runs after handleNewIntent in onCreate, so any splash chosen at startup is already on
        // screen while these initialisations start.
        ChannelHelper.initChannel();
        mPresenter.refreshState();
        Logger.log("首页,检查更新");
        // 检查APP更新
        UpdateChecker.getInstance().checkUpdate(true);

        // 预取一键登录授权码
        PhoneLoginHelper.getInstance().initAuthSdk();

        // 注册倒计时
        registerCountDown();
        //App更新初始化。
        updateChecker = new UpdateHelper(this);
    }


    public final void registerCountDown() {
        // Each call adds a new listener to the shared CountdownManager. onDestroy releases the
        // manager rather than removing this listener.
        countDownListener = new CountdownManager.TimerListener() {
            @Override
            public void onTick(long secondsLeft, String formattedTime) {
                // Ticks are ignored unless both the app and this activity are in the foreground,
                // so the text updates only while it can be seen.
                if (!CommonUtils.isAppForeground(MainActivity.this)) {
                    return;
                }
                //还在首页
                if (!CommonUtils.isActivityForeground(MainActivity.this)) {
                    return;
                }
                //新人福利浮标显示
                if (binding.layoutNewbieFloat.getVisibility() == View.VISIBLE) {
                    // Acts only while the newbie float is visible. Zero or fewer seconds left
                    // hides it; otherwise the countdown text shows formattedTime as given.
                    if (secondsLeft <= 0) {
                        binding.layoutNewbieFloat.setVisibility(View.GONE);
                    } else {
                        binding.tvNewbieCountdown.setVisibility(View.VISIBLE);
                        binding.tvNewbieCountdown.setText(formattedTime);
                    }
                }
            }

            @Override
            public void onFinish() {
                //新人福利浮标隐藏
                binding.layoutNewbieFloat.setVisibility(View.GONE);
            }
        };
        CountdownManager.getInstance().addListener(countDownListener);
    }

    public final void handleIntentIfNeeded() {
        // Called from onResume after the guide, from the first-launch completion callback and from
        // finishStartup. Whichever runs first handles the launch intent.
        if (!hasHandledIntent) {
            handleIntent(getIntent());
        }
    }

    @Override
    public void onCleanup() {
        mPresenter.refreshState();
    }

    @Override
    public void onRedDotChanged() {
        updateTabBadges();
    }

    /**
     * Puts the badge on the first tab of type 4, or position 0 when there is none, and shows it
     * while RedDotManager reports red dot id 3.
     */
    public final void updateTabBadges() {
        // 我的角标
        binding.bottomBar.setTabBadgeVisible(findBottomTabPosition(4), RedDotManager.getInstance().hasRedDot(3));
    }

    public final void applyLayoutTransitions() {
        EventBus.getInstance().enableLayoutTransition(binding.layoutFloatContainer, true);
    }

    /**
     * 显示闪屏遮罩视图
     */
    public final void showSplashMask() {
        // The status bar change depends on showSplashMask, but the splash layout is shown either
        // way.
        if (showSplashMask) {
            showSplashMaskOn();
        }
        binding.layoutSplash.setVisibility(View.VISIBLE);
    }

    /**
     * 恢复状态栏样式
     */
    public final void hideSplashMask() {
        StatusBarHelper.setLightStatusBar(this, false);
    }

    public final void showSplashMaskOn() {
        StatusBarHelper.setLightStatusBar(this, true);
    }

    /**
     * 隐藏闪屏视图
     */
    public final void hideSplashViews() {
        // Hides both the splash layout and the ad layout. The status bar is restored only when
        // showSplashMask is true, matching showSplashMask().
        if (showSplashMask) {
            hideSplashMask();
        }
        binding.layoutSplash.setVisibility(View.GONE);
        binding.layoutSplashAd.setVisibility(View.GONE);
    }

    public AppBottomBar getBottomBar() {
        // Returns null when there is no bottom tab data, even though the view itself exists.
        AppBottomBar bottomBar = null;
        if (HomeDataCache.bottomBarInfos != null && HomeDataCache.bottomBarInfos.size() > 0) {
            bottomBar = binding.bottomBar;
        }
        return bottomBar;
    }

    public final void showWelcomeDialog() {
        // 是否需要展示欢迎对话框
        if (DimenUtils.shouldShowWelcome()) {
            if (!AppSettings.getInstance().hasShowedLicence()) {
                // 显示欢迎对话框
                WelcomeDialog welcomeDialog = new WelcomeDialog(this);
                welcomeDialog.show();
            }
        }
    }

    @Override
    public void onLogout() {
        Logger.log("onLogout");
        // Clears the saved login user and the customer service session, refetches red dots and
        // presenter state, reloads app data, and stops the newbie countdown along with its text.
        AppPreferences.getInstance().setLastLoginUserJson(null);
        Unicorn.logout();
        RedDotManager.getInstance().requestRedDots();
        mPresenter.clearSession();
        mPresenter.refreshState();
        resetDataManager();
        CountdownManager.getInstance().stopTimer();
        binding.tvNewbieCountdown.setVisibility(View.GONE);
    }

    @Override
    public void onLoginSuccess() {
        Logger.log("MainActivity onLoginSuccess==");
        // The closed flags are cleared so those floats can reappear after login. homeFloatClosed
        // is kept, so a closed home banner stays closed across login.
        newbieWelfareClosed = false;
        activityFloatClosed = false;
        videoFloatClosed = false;
        // 隐藏未登录推广浮窗
        binding.layoutNotLoginFloat.setVisibility(View.GONE);
        // 执行需登录的动作
        PendingActionHolder.getInstance().scheduleRunPending();
        // 请求系统消息红点
        RedDotManager.getInstance().requestRedDots();
        mPresenter.clearSession();
        mPresenter.refreshState();
        // Same SDK guard as in onResume, but after login the queue starts with true.
        if (!SdkIntentHandler.isFromSdk()) {
            // 启动连续弹窗队列
            HomePopDialogHelper.getInstance().startQueue(true);
        }
        // 恢复登录跳转
        SdkIntentHandler.getInstance().resumeJumpAfterLogin();
        // 登录成功后，启动自动下载
        AutoDownloadManager.scheduleAutoDownload();
        SessionHelper.setSessionActive(true);
        resetDataManager();

    }

    public final void resetDataManager() {
        // Shared by logout and login: reloads global data through the lazily created
        // SplashPresenter, then account data through the main presenter.
        if (dataManager == null) {
            dataManager = new SplashPresenter(null);
        }
        dataManager.loadData();
        mPresenter.reloadAccountData();
    }


    @Override
    public void onPaused() {

    }

    public final SplashInfo pickSplashInfo(List<SplashInfo> list) {
        // Rotates ads by returning the first entry with a non-empty URL that does not occur in the
        // saved shown-URL string; the match is a substring check. When every URL has been shown,
        // the saved string is cleared and the first entry is returned. Example: saved string
        // holding A and B, list [A,B,C] gives C; list [A,B] clears it and gives A.
        if (list == null || list.isEmpty()) return null;

        String imgUrlList = AppPreferences.getInstance().getSplashImgUrlList();
        if (!TextUtils.isEmpty(imgUrlList)) {
            for (SplashInfo info : list) {
                String url = info.getImageUrl();
                if (TextUtils.isEmpty(url)) continue;
                if (!imgUrlList.contains(url)) {
                    return info;
                }
            }
            AppPreferences.getInstance().clearSplashImgUrlList();
        }
        return list.get(0);
    }

    /**
     * 显示闪屏广告图
     *
     * @param info 闪屏广告图信息
     */
    public final void showSplashAd(SplashInfo info) {
        // A null pick only hides the splash views and does not call finishStartup.
        if (info == null) {
            hideSplashViews();
            return;
        }
        // Only an image already cached on disk, at a path named by the MD5 of its URL, is shown.
        // Otherwise the splash is dropped and startup finishes at once.
        String path = ImageStorage.imageDiskCachePath + HashUtils.md5(info.getImageUrl());
        File file = new File(path);
        if (file.exists()) {
            Glide.with(this)
                    .load(file)
                    .into(new CustomTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            Logger.log("==>MainActivity,显示闪屏广告");
                            showSplashMask();
                            binding.layoutSplashAd.setVisibility(View.VISIBLE);
                            try {
                                // 判断是否能充满屏幕
                                int top = CommonUtils.getStatusBarHeight(MainActivity.this);
                                int width = DimenUtils.getScreenSize()[0];
                                // Scales the screen width by the image's aspect ratio. Example:
                                // width 1080 and a 1080x2400 image give height 2400; with a 2400
                                // screen and an 80 px status bar, 2320 <= 2400, so the image is
                                // center-cropped.
                                int height = (int) (width * 1.0f * resource.getIntrinsicHeight() / resource.getIntrinsicWidth());
                                int screenHeight = DimenUtils.getScreenSize()[1] - top;
                                if (screenHeight <= height) {
                                    // 充满屏幕居中
                                    binding.ivSplashAd.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                } else {
                                    // 不能充满屏幕，下移状态栏高度
                                    if (!showSplashMask) {
                                        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)
                                                binding.ivSplashAd.getLayoutParams();
                                        lp.topMargin = top;
                                        binding.ivSplashAd.setLayoutParams(lp);
                                    }
                                }
                            } catch (Exception e) {
                            }
                            // 显示广告图
                            binding.ivSplashAd.setImageDrawable(resource);
                            // 模糊背景图
                            binding.ivSplashBlur.setImageBitmap(ImageUtils.blur(ImageUtils.drawableToBitmap(resource), 100, false));
                            mPresenter.onSplashShown();

                            // Recorded only once the image is ready, so the confirm button jumps
                            // only for an ad that was really shown. Its URL joins the rotation
                            // list that pickSplashInfo reads.
                            splashInfo = info; // 记录闪屏广告图信息
                            // 保存播放的闪屏广告URL
                            AppPreferences.getInstance().addSplashImgUrl(splashInfo.getImageUrl());

                            // 上报闪屏广告图显示
                            ActionTracker.sendOnce("OPEN_AD_SPLASH");
                            isSplashShowing = true;
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            // A failed load is treated like a skip, so startup still finishes.
                            skipSplash();
                        }
                    });
        } else {
            isSplashShowing = false;
            hideSplashViews();
            finishStartup();
        }
    }


    @OnClick({R.id.tv_count_down, R.id.tv_confirm_button, R.id.iv_notLogin_close})
    @SuppressLint("NonConstantResourceId")
    public void onViewClicked(View view) {
        int id = view.getId();
        // The confirm button skips first, then jumps to the shown ad's target if it has one. The
        // countdown text only skips.
        if (id == R.id.tv_confirm_button) {
            skipSplash();
            if (splashInfo != null && splashInfo.getJumpInfo() != null) {
                JumpHelper.jump(splashInfo.getJumpInfo());
            }
            // 上报闪屏广告图点击
            ActionTracker.track("ACTION_CLICK_AD_SPLASH");
        } else if (id == R.id.tv_count_down) {
            skipSplash();
        }
    }

    public final void skipSplash() {
        // Common exit from the splash: notifies the presenter, hides the views, re-evaluates
        // recommendations now that the splash layout is gone, then finishes startup.
        mPresenter.onSplashSkipped();
        // 隐藏闪屏View
        hideSplashViews();
        updateStatusBar();
        isSplashShowing = false;
        // 闪屏结束
        finishStartup();
    }

    @Override
    public void showMessage(String tips) {
        if (!TextUtils.isEmpty(tips))
            ToastUtils.show(tips);
    }

    public void setBottomBarVisible(boolean visible) {
        binding.bottomBar.setBackToTopState(visible);
    }

    @Override
    public void adjustBottomMargins(boolean showPromotion) {
        try {
            // Example: with the promotion bar visible and showPromotion true, the tab content gets
            // a 76+40 = 116 dp bottom margin and both floating bars get 76 dp. With showPromotion
            // false and the bar hidden, all three get 48 dp.
            int float40Margin = 0;
            RelativeLayout.LayoutParams lpTabContent = (RelativeLayout.LayoutParams) binding.layoutFloatContainer.getLayoutParams();
            RelativeLayout.LayoutParams lpBar = (RelativeLayout.LayoutParams) binding.includeBottomFloat.getRoot().getLayoutParams();
            RelativeLayout.LayoutParams lpFloat = (RelativeLayout.LayoutParams) binding.includePromotionBar.getRoot().getLayoutParams();

            if (binding.includePromotionBar.getRoot().getVisibility() == View.VISIBLE) {
                float40Margin += 40;
            }

            if (showPromotion) {
                lpTabContent.bottomMargin = DimenUtils.dpToPx(76 + float40Margin);
                lpBar.bottomMargin = DimenUtils.dpToPx(76.0F);
                lpFloat.bottomMargin = DimenUtils.dpToPx(76.0F);
            } else {
                lpTabContent.bottomMargin = DimenUtils.dpToPx(48 + float40Margin);
                lpBar.bottomMargin = DimenUtils.dpToPx(48.0F);
                lpFloat.bottomMargin = DimenUtils.dpToPx(48.0F);
            }

            binding.layoutFloatContainer.setLayoutParams(lpTabContent);
            binding.includeBottomFloat.getRoot().setLayoutParams(lpBar);
            binding.includePromotionBar.getRoot().setLayoutParams(lpFloat);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSkipCountDown(int time) {
        // A positive count updates the skip label; zero or less ends the splash through
        // skipSplash.
        if (time > 0) {
            binding.tvCountDown.setVisibility(View.VISIBLE);
            binding.tvCountDown.setText("跳过（" + time + "s）");
        } else {
            skipSplash();
        }
    }

    @Override
    public void onDataReady() {

    }

    @Override
    public void onReset() {
    }

    @Override
    public MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    @Override
    public void onRefreshView() {
        FloatViewHelper.refresh(binding);
    }

    /**
     * 引导结束后，延迟打开指定游戏
     */
    public static void openGuideAndDownload(AppInfo info) {
        Logger.log("==>MainActivity,引导结束。打开指定游戏并自动下载");
        // Waits 500 ms on the calling thread's looper before opening the game's detail page.
        new Handler().postDelayed(() -> showFirstLaunchPopup(info), 500L);
    }

    /**
     * 首次启动打开指定游戏详情
     */
    public static void showFirstLaunchPopup(AppInfo info) {
        JumpHelper.openAppDetail(info.getAppId(), info.getAppName(), "首次启动弹出游戏");
    }

    /**
     * 首页底部推广位跳转
     */
    public static void showBottomBannerAd() {
        PromotionConfigItem item = PromotionUtils.getPromotionConfig(PromotionConfigItem.TYPE_PROMOTION_BOX_HOME_BOTTOM_PAGE);
        // Uses only the first entry of the home bottom promotion config. A missing config, empty
        // list, null entry or missing jump info does nothing.
        if (item == null
                || item.getList() == null
                || item.getList().size() == 0
                || item.getList().get(0) == null) return;

        BannerMsgInfo info = item.getList().get(0);
        JumpInfo jumpInfo = info.getJumpInfo();
        if (jumpInfo == null) return;

        ActionTracker.track("首页底部推广-转跳");
        JumpHelper.jump(jumpInfo);
    }

    /**
     * 初始化首页底部tab数据
     */
    public final void setupBottomTabs() {
        // When nothing is preloaded, fills HomeDataCache.bottomBarInfos from the disk cache or the
        // defaults, then tracks the first tab's name as the initial page.
        if (HomeDataCache.bottomBarInfos == null || HomeDataCache.bottomBarInfos.size() == 0) {
            Logger.log("==>首页底部tab无数据");
            loadBottomTabCache();
        } else {
            Logger.log("==>首页底部tab有数据");
        }
        if (HomeDataCache.bottomBarInfos != null && HomeDataCache.bottomBarInfos.size() > 0) {
            HomeBottomBarInfo info = HomeDataCache.bottomBarInfos.get(0);
            ActionTracker.track(getPageSource(), getPageName(), info.getName());
        }
    }

    /**
     * 加载首页底部tab缓存数据
     */
    public final void loadBottomTabCache() {
        try {
            // Falls back in order: the cached parcel, then the built-in defaults when the parcel
            // is missing or holds no tabs. The cache field is replaced only with a non-empty list,
            // so it stays as it was if the defaults are empty too or an exception is thrown.
            Parcel p = KeyValueStore.getInstance(this)
                    .getParcel("KEY_SPLASH_PREPARE_LOAD_HOME_BOTTOM_TAB_DATA");
            if (p == null) {
                Logger.log("==>首页底部tab数据为空，没缓存，使用默认数据");
                ArrayList<HomeBottomBarInfo> bottomBarInfos = HomeBottomBarConfig.buildBottomBarInfos();
                if (bottomBarInfos != null && bottomBarInfos.size() > 0) {
                    HomeDataCache.bottomBarInfos = new ArrayList<>();
                    HomeDataCache.bottomBarInfos.addAll(bottomBarInfos);
                }
            } else {
                HomeBottomTabCache info = HomeBottomTabCache.CREATOR.createFromParcel(p);
                // 从本地缓存中读取数据，判断是否为空
                if (info != null && info.getHomeBottomBarInfos() != null && info.getHomeBottomBarInfos().size() > 0) {
                    HomeDataCache.bottomBarInfos = new ArrayList<>();
                    HomeDataCache.bottomBarInfos.addAll(info.getHomeBottomBarInfos());
                    Logger.log("==首页底部tab数据为空,获取缓存成功。");
                } else {
                    Logger.log("==>首页底部tab数据为空，缓存没数据，使用默认数据");
                    ArrayList<HomeBottomBarInfo> bottomBarInfos = HomeBottomBarConfig.buildBottomBarInfos();
                    if (bottomBarInfos != null && bottomBarInfos.size() > 0) {
                        HomeDataCache.bottomBarInfos = new ArrayList<>();
                        HomeDataCache.bottomBarInfos.addAll(bottomBarInfos);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 从缓存获取首页闪屏广告
     */
    public final void loadSplashAdCache() {
        try {
            // splashInfos is replaced only with a non-empty cached list. A missing parcel or empty
            // list leaves the field as it was, and showStartupDialogOrAd then falls through to the
            // delayed finish.
            Parcel p = KeyValueStore.getInstance(this)
                    .getParcel("KEY_SPLASH_PREPARE_LOAD_HOME_AD_SPLASH_DATA");
            if (p != null) {
                HomeADSplashCache adObj = HomeADSplashCache.CREATOR.createFromParcel(p);
                // 从本地缓存中读取数据，判断是否为空
                if (adObj != null && adObj.getSplashInfos() != null && adObj.getSplashInfos().size() > 0) {
                    HomeDataCache.splashInfos = new ArrayList<>();
                    HomeDataCache.splashInfos.addAll(adObj.getSplashInfos());
                    Logger.log("==首页闪屏广告数据为空,使用缓存成功。");
                } else {
                    Logger.log("==首页闪屏广告数据为空,缓存内无数据。");
                }
            } else {
                Logger.log("==首页闪屏广告数据为空,无缓存。");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void switchTab(int realPos, int subTabId) {
        // Keeps the bar highlight, the pager and the tab work in step for a bottom-bar position.
        // An out-of-range position throws in get and is printed, leaving the bar and pager
        // unchanged.
        if (HomeDataCache.bottomBarInfos == null || HomeDataCache.bottomBarInfos.size() == 0) return;

        try {
            HomeBottomBarInfo bottomBarInfo = HomeDataCache.bottomBarInfos.get(realPos);
            binding.bottomBar.updateSelectedTab(bottomBarInfo);
            // The flag is reset in finally, so a failing setCurrentItem cannot leave
            // onPageSelected ignoring later swipes.
            isSwitchingTab = true;
            try {
                binding.viewPager.setCurrentItem(realPos);
            } finally {
                isSwitchingTab = false;
            }
            // 处理底部tab选中的Fragment操作
            selectTab(realPos, subTabId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 上报底部导航统计
    public final void reportBottomTabClick(int pos) {
        if (HomeDataCache.bottomBarInfos != null && HomeDataCache.bottomBarInfos.size() > 0) {
            // The position must be in range. The generic click event is sent for each click, plus
            // a type-specific event for types 1 to 4.
            HomeBottomBarInfo info = HomeDataCache.bottomBarInfos.get(pos);
            ActionTracker.track("点击底部导航", getPageName(), info.getName());
            switch (info.getType()) {
                case 1:
                    ActionTracker.track("NEW_ACTION_CLICK_TAB_MAIN");
                    break;
                case 2:
                    ActionTracker.track("NEW_ACTION_CLICK_TAB_GAME_HUB");
                    break;
                case 3:
                    ActionTracker.track("NEW_ACTION_CLICK_TAB_MARKET");
                    break;
                case 4:
                    ActionTracker.track("NEW_ACTION_CLICK_TAB_MINE");
                    break;
                case 5:
            }
        }
    }

    /**
     * 新人福利浮标
     */
    public void updateNewbieFloat() {
        //浮标禁用
        if (DimenUtils.isFloatDisabled()) {
            return;
        }
        //新人福利浮标禁用
        if (DimenUtils.isNewbieWelfareDisabled() || newbieWelfareClosed || binding.viewPager.getCurrentItem() == 0) {
            // Shown only off pager page 0, the opposite of the banner float, and not when it is
            // disabled or closed by the user.
            binding.layoutNewbieFloat.setVisibility(View.GONE);
            return;
        }
        // With config present, visibility follows the countdown end time: zero or less hides the
        // float, and a positive value shows it with its countdown text. Disabled floats return
        // above without any change.
        if (AppConfig.newbieWelfareFloat != null) {
            if (CountdownManager.getInstance().getEndTime() <= 0) {
                Logger.d(CountdownManager.TAG, "倒计时参数<=0,不显示新人福利浮标");
                binding.layoutNewbieFloat.setVisibility(View.GONE);
            } else {
                Logger.d(CountdownManager.TAG, "倒计时参数 显示个人中心tab上的新人福利浮标和倒计时");
                //显示该浮标
                binding.layoutNewbieFloat.setVisibility(View.VISIBLE);
                //倒计时
                binding.tvNewbieCountdown.setVisibility(View.VISIBLE);
            }
        } else {
            binding.layoutNewbieFloat.setVisibility(View.GONE);
        }
    }

    /**
     * 浮标点击统计
     */
    public final void reportFloatClick(int viewId, String event) {
        // Attributes the event to the current pager fragment's page source and name. An
        // out-of-range page, a fragment that is not a BaseLifeCycleFragment, or a view id matching
        // none of the four float containers reports nothing.
        int currentItem = binding.viewPager.getCurrentItem();
        if (currentItem < 0 || fragments == null || currentItem >= fragments.size())
            return;
        Fragment fragment = fragments.get(currentItem);
        if (!(fragment instanceof BaseLifeCycleFragment)) return;
        BaseLifeCycleFragment baseFragment = (BaseLifeCycleFragment) fragment;
        String pageSource = baseFragment.getPageSource();
        String tabName = baseFragment.getPageName();
        if (binding.layoutNewbieFloat.getId() == viewId) {
            ActionTracker.track(pageSource, tabName, "悬浮按钮-新人福利", event);
        } else if (binding.layoutActivityFloat.getId() == viewId) {
            ActionTracker.track(pageSource, tabName, "悬浮按钮-活动", event);
        } else if (binding.layoutBannerFloat.getId() == viewId) {
            ActionTracker.track(pageSource, tabName, "悬浮按钮-banner", event);
        } else if (binding.layoutVideoFloat.getId() == viewId) {
            ActionTracker.track(pageSource, tabName, "悬浮按钮-video", event);
        }
    }

}
