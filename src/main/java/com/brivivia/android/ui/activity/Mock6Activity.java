/*
 * Hosts a two-page home screen: a strategy list page and a mine page in a ViewPager, kept in step
 * with a bottom tab bar. onCreate sets the static isActive flag and calls initView. initView
 * restores fragments the FragmentManager already holds, builds the page list reusing them,
 * attaches the adapter, wires listeners and selects tab 0. Tab clicks and page swipes both end in
 * selectTab, which moves the tab bar and the pager together. After the views exist it starts the
 * phone-login auth SDK, initialises the dimension helper and fires a remote config request whose
 * result is not used here.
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
import com.brivivia.android.common.helper.JumpHelper;
import com.brivivia.android.databinding.AppActivityMockBinding;
import com.brivivia.android.ui.fragment.MockMineFragment;
import com.brivivia.android.ui.fragment.MockStrategyListFragment;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.helper.AsyncTaskHelper;
import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.sdk.common.user.UserManager;
import com.brivivia.sdk.ui.adapter.MainFragmentPagerAdapter;

import request.RemoteConfigRequest;

import presenter.MainPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */
public class Mock6Activity extends BaseTitleActivity<MainPresenter> implements MainPresenter.MainView {

    /**
     * Static, so one value is shared by every instance: onCreate sets it true and onDestroy sets
     * it false.
     */
    public static boolean isActive;

    public AppActivityMockBinding binding;

    /**
     * Cached page instances. restoreFragments may fill them from the FragmentManager, and
     * initFragments creates only the ones still null, so existing fragments are reused.
     */
    public MockStrategyListFragment strategyFragment;
    public MockMineFragment mineFragment;

    /**
     * Starts at 0, so the first back press is always more than 2000 ms later and only shows the
     * toast.
     */
    public long lastBackPressTime; // 上次按下返回的时间
    public ArrayList<Fragment> fragments;
    public MainFragmentPagerAdapter pagerAdapter;

    /**
     * A click on the tab already showing does nothing, so the pager and status bar are not touched
     * again. The -1 type is not read by this selectTab.
     */
    private void onTabItemClick(int which) {
        if (which != binding.viewPager.getCurrentItem()) {
            selectTab(which, -1);
        }
    }

    @Override
    public View createContentView() {
        binding = AppActivityMockBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Order matters. restoreFragments must run before initFragments so restored instances are
     * reused rather than duplicated, and the adapter must be set before selectTab calls
     * setCurrentItem.
     */
    public final void initView() {
        restoreFragments();
        initFragments();
        setupAdapter();
        setupListeners();
        selectTab(0, 0);
    }

    public final void initData() {

    }

    public final void setupListeners() {
        // Both paths reach selectTab: tab clicks through onTabItemClick, and swipes through
        // onPageSelected and switchTab.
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
                // This also fires when selectTab itself moves the pager to a new page, which
                // re-enters selectTab once. The second setCurrentItem with the same item selects
                // no new page, so the recursion stops there.
                switchTab(Mock6Activity.this, position, -1);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Two presses within 2000 ms exit. Example: a press at t=10000 shows the toast and records
        // the time; a second press at t=11500 gives 1500, which is not greater than 2000, so the
        // else branch runs.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            showToast("再按一次退出");
            lastBackPressTime = System.currentTimeMillis();
        } else {
            // Marks the exit helper as not alive before this activity finishes.
            AppExitHelper.getInstance().setAlive(false);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isActive = true;
        initData();
        initView();
        // Runs after initView, so the auth SDK, the dimension setup and the config request start
        // only once the pages and adapter are in place.
        PhoneLoginHelper.getInstance().initAuthSdk();
        DimenUtils.init();
        queryRemoteConfig();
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
        // A null user skips the check. Any identity flag other than 1, such as 0, sends the user
        // to real-name verification.
        if (userInfo != null && userInfo.getIsIdentityReg() != 1) {
            //未实名
            JumpHelper.toRealNameAuth();
        }
    }


    /**
     * Rebuilds the list in a fixed order, strategy at index 0 and mine at index 1, matching the
     * indexes selectTab uses. Clearing first keeps repeated calls from adding duplicate pages.
     */
    public final void initFragments() {
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        fragments.clear();
        if (strategyFragment == null) {
            strategyFragment = MockStrategyListFragment.newInstance();
        }
        fragments.add(strategyFragment);
        if (mineFragment == null) {
            mineFragment = MockMineFragment.newInstance();
        }
        fragments.add(mineFragment);
    }

    public final void setupAdapter() {
        pagerAdapter = new MainFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        binding.viewPager.setAdapter(pagerAdapter);
        // A limit of 2 covers both pages, so once created neither is torn down while the user
        // swipes.
        binding.viewPager.setOffscreenPageLimit(2);
    }

    public final void restoreFragments() {
        try {
            List<Fragment> subList = getSupportFragmentManager().getFragments();
            // Fragments are matched by type only when at least two are already attached. Any
            // exception is printed and swallowed, which leaves the fields null so initFragments
            // creates fresh instances.
            if (subList.size() >= 2) {
                for (Fragment fragment : subList) {
                    if (fragment instanceof MockStrategyListFragment) {
                        strategyFragment = (MockStrategyListFragment) fragment;
                    } else if (fragment instanceof MockMineFragment) {
                        mineFragment = (MockMineFragment) fragment;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * type is not read here. Both known indexes call setStatusBarStyle with false, and any other
     * index only moves the tab bar and pager.
     */
    public final void selectTab(int which, int type) {
        binding.tabBar.setCurrentTab(which);
        binding.viewPager.setCurrentItem(which);
        switch (which) {
            case 0:
                StatusBarHelper.setStatusBarStyle(this, false);
                break;
            case 1:
                StatusBarHelper.setStatusBarStyle(this, false);
                break;
            default:
                break;
        }
    }

    /**
     * Static forwarder used by the page listener to reach selectTab on the given instance.
     */
    public static void switchTab(Mock6Activity activity, int which, int type) {
        activity.selectTab(which, type);
    }

    public void queryRemoteConfig() {
        // The request runs on the background task. The result callback body is empty, so nothing
        // in this class reacts to the outcome.
        AsyncTaskHelper.execute(new AsyncTaskHelper.BackgroundTask<RemoteConfigRequest>() {
            @Override
            public RemoteConfigRequest doInBackground() {
                return new RemoteConfigRequest().execute();
            }
        }, new AsyncTaskHelper.AsyncCallback<RemoteConfigRequest>() {
            @Override
            public void onResult(RemoteConfigRequest request) {
            }
        });
    }
}
