/*
 * Builds a two-tab home whose first page depends on a remote config flag: a market page when
 * isYhTrade is set, otherwise a game hub page, with a mine page second. onCreate reads the flags
 * in initData, then initView restores, builds and attaches the fragments and selects tab 0.
 * initData must run first because initFragments reads isYhTrade. Tab clicks and swipes both reach
 * selectTab, which passes the tab type to the game hub page and clears a red dot on the mine tab.
 * After login, queryBlockStatus fetches remote config again. When both shield flags are 0, it
 * saves a passed-channel preference, opens main tab 1 and closes this screen.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.common.DimenUtils;
import app.common.StatusBarHelper;
import app.login.PhoneLoginHelper;

import com.brivivia.android.common.core.AppExitHelper;
import com.brivivia.android.common.helper.AppPreferences;
import com.brivivia.android.common.helper.JumpHelper;
import com.brivivia.android.common.helper.RedDotManager;
import com.brivivia.android.databinding.AppActivityMockBinding;
import com.brivivia.android.ui.fragment.HomeMarketFragment;
import com.brivivia.android.ui.fragment.MockMineFragment;
import com.brivivia.android.ui2.gamehub.HomeGameHubNewFragment;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.OtherConfigInfo;
import com.brivivia.sdk.common.helper.AsyncTaskHelper;
import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.sdk.common.user.UserManager;
import com.brivivia.sdk.ui.adapter.MainFragmentPagerAdapter;

import log.Logger;

import request.RemoteConfigRequest;

import presenter.MainPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */
public class MockActivity extends BaseTitleActivity<MainPresenter> implements MainPresenter.MainView {

    /**
     * Static and shared by every instance: onCreate sets it true and onDestroy sets it false.
     */
    public static boolean isActive;

    /**
     * Static flags that initData resets to false and then recomputes from the global config. Only
     * a config value of exactly 1 turns each one on.
     */
    public static boolean dontShowDownload;
    public static boolean isYhTrade;

    public AppActivityMockBinding binding;

    public MockMineFragment mineFragment;
    public HomeGameHubNewFragment gameHubFragment;
    /**
     * After initFragments, at most one of gameHubFragment and marketFragment is non-null. The
     * other is nulled, so code that checks for null skips it.
     */
    public HomeMarketFragment marketFragment;

    public long lastBackPressTime; // 上次按下返回的时间
    public ArrayList<Fragment> fragments;
    public MainFragmentPagerAdapter pagerAdapter;

    private void onTabItemClick(int which) {
        if (which != binding.viewPager.getCurrentItem()) {
            selectTab(which, -1);
        } else {
            // Clicking tab 0 again while it is showing calls startScrollHelper on the market page.
            // When the game hub is the first page, marketFragment is null and nothing happens.
            if (which == 0) {
                if (marketFragment != null) {
                    marketFragment.startScrollHelper();
                }
            }
        }
    }

    @Override
    public View createContentView() {
        binding = AppActivityMockBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    public final void initData() {
        // Both flags are reset to false first, so a null config leaves them off and initFragments
        // picks the game hub page.
        dontShowDownload = false;
        isYhTrade = false;
        OtherConfigInfo curConfig = SdkGlobalConfig.getInstance().getOtherConfigInfo();
        if (curConfig != null) {
            // Example: a value of 1 gives true, while 0 or 2 gives false.
            dontShowDownload = (curConfig.getDontShowDownload() == 1);
            isYhTrade = (curConfig.getIsYhTradeMob() == 1);
            Logger.d("MockActivity", "=== sDontShowDownload=" + dontShowDownload + ",isYhTradeMob=" + isYhTrade);
        }
    }

    /**
     * restoreFragments must come before initFragments so restored instances are reused, and the
     * adapter must exist before selectTab moves the pager.
     */
    public final void initView() {
        restoreFragments();
        initFragments();
        setupAdapter();
        setupListeners();
        selectTab(0, 0);
    }

    public final void setupListeners() {
        binding.tabBar.setOnItemClickListener(which -> onTabItemClick(which));

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // This also fires when selectTab moves the pager to a new page, re-entering
                // selectTab once. The repeated setCurrentItem with the same item selects no new
                // page, which ends the recursion.
                switchTab(MockActivity.this, position, -1);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Two presses within 2000 ms exit. A press at t=5000 and another at t=6200 differ by 1200,
        // which is not over 2000, so the app is marked not alive and the activity finishes.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            showToast("再按一次退出");
            lastBackPressTime = System.currentTimeMillis();
        } else {
            AppExitHelper.getInstance().setAlive(false);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isActive = true;
        // initData must come before initView. initFragments reads isYhTrade, so reversing the
        // calls would use the value left by an earlier instance or the default false.
        initData();
        initView();
        PhoneLoginHelper.getInstance().initAuthSdk();
        DimenUtils.init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isActive = false;
    }

    @Override
    public MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    @Override
    public void onLoginSuccess() {
        // 判断用户是否实名认证
        UserInfo userInfo = UserManager.getUserInfo();
        // A null user skips the check. Any identity flag other than 1 sends the user to real-name
        // verification.
        if (userInfo != null && userInfo.getIsIdentityReg() != 1) {
            //未实名
            JumpHelper.toRealNameAuth();
        }
        // Runs whatever the identity check found, so a user sent to real-name verification still
        // triggers the config query.
        queryBlockStatus();
    }


    public final void initFragments() {
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        fragments.clear();

        // Only one first-page fragment goes into the list, and the other field is nulled. This
        // keeps index 0 as the single first tab and index 1 as the mine page.
        if (isYhTrade) {
            if (marketFragment == null) {
                marketFragment = HomeMarketFragment.newInstance();
            }
            gameHubFragment = null;
            fragments.add(marketFragment);
        } else {
            if (gameHubFragment == null) {
                gameHubFragment = HomeGameHubNewFragment.newInstance();
            }
            marketFragment = null;
            fragments.add(gameHubFragment);
        }

        if (mineFragment == null) {
            mineFragment = MockMineFragment.newInstance();
        }
        fragments.add(mineFragment);
    }

    public final void setupAdapter() {
        pagerAdapter = new MainFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.setOffscreenPageLimit(2);
    }

    public final void restoreFragments() {
        try {
            List<Fragment> subList = getSupportFragmentManager().getFragments();
            // Fragments are matched by type only when at least two are attached. Exceptions are
            // printed and swallowed, leaving null fields for initFragments to fill.
            if (subList.size() >= 2) {
                for (Fragment fragment : subList) {
                    if (fragment instanceof HomeGameHubNewFragment) {
                        gameHubFragment = (HomeGameHubNewFragment) fragment;
                    } else if (fragment instanceof HomeMarketFragment) {
                        marketFragment = (HomeMarketFragment) fragment;
                    } else if (fragment instanceof MockMineFragment) {
                        mineFragment = (MockMineFragment) fragment;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void selectTab(int which, int type) {
        binding.tabBar.setCurrentTab(which);
        binding.viewPager.setCurrentItem(which);
        switch (which) {
            case 0:
                // Forwards type to the game hub page: 0 when initView selects the tab, -1 for
                // clicks and swipes. With the market page in place, gameHubFragment is null and
                // this is skipped.
                if (gameHubFragment != null) {
                    gameHubFragment.onTabSelected(type);
                }
                StatusBarHelper.setStatusBarStyle(this, false);
                break;
            case 1:
                // Selecting the mine tab dismisses red dot id 3 on every selection.
                RedDotManager.getInstance().dismissRedDot(3);
                StatusBarHelper.setStatusBarStyle(this, false);
                break;
            default:
                break;
        }
    }

    public static void switchTab(MockActivity activity, int which, int type) {
        activity.selectTab(which, type);
    }

    /**
     * Takes a color resource id, not a color value, and resolves it before applying it to the
     * window status bar.
     */
    public final void setStatusBarColorRes(int colorId) {
        getWindow().setStatusBarColor(getResources().getColor(colorId));
    }

    public void queryBlockStatus() {
        Logger.d("MockActivity", "=== 查询 ===");
        // The request runs on the background task, and onResult handles the outcome.
        AsyncTaskHelper.execute(new AsyncTaskHelper.BackgroundTask<RemoteConfigRequest>() {
            @Override
            public RemoteConfigRequest doInBackground() {
                return new RemoteConfigRequest().execute();
            }
        }, new AsyncTaskHelper.AsyncCallback<RemoteConfigRequest>() {
            @Override
            public void onResult(RemoteConfigRequest request) {
                // A failed request changes nothing, so the stored preference keeps its previous
                // value.
                if (request.isSuccess()) {
                    OtherConfigInfo curConfig = SdkGlobalConfig.getInstance().getOtherConfigInfo();
                    // The shield flags are read from SdkGlobalConfig, not from the request object.
                    // The block is lifted only when a config exists and both flags are exactly 0.
                    // A null config or any non-zero flag stores false.
                    if (curConfig != null
                            && curConfig.getShieldFlag() == 0
                            && curConfig.getAreaShieldFlag() == 0) {
                        Logger.d("MockActivity", "===解除屏蔽");
                        AppPreferences.getInstance().setPassedChannelPackage(true);
                        // Opens main tab 1 and then finishes this activity, so pressing back from
                        // the main screen does not return here.
                        JumpHelper.openMainTab(1, null);
                        finish();
                    } else {
                        Logger.d("MockActivity", "===保持屏蔽");
                        AppPreferences.getInstance().setPassedChannelPackage(false);
                    }
                }
            }
        });
    }
}
