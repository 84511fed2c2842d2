/*
 * Shows the user's messages in two pages, system messages and comment interactions, in a ViewPager
 * whose tab indicator can show an unread count. onCreate builds the pages, routes swipes and
 * indicator clicks to selectTab, and opens the tab index passed in the intent. It then registers
 * as a red dot listener, so refreshUnreadBadge keeps the comment tab's count current; onDestroy
 * removes the listener. Viewing the comment tab, by click or swipe, dismisses red dot 21. No
 * presenter is created.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.brivivia.android.R;
import com.brivivia.android.common.helper.JumpHelper;
import com.brivivia.android.common.helper.RedDotManager;
import com.brivivia.android.ui.fragment.CommentMsgFragment;
import com.brivivia.android.ui.fragment.MsgFragment;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.ui.adapter.MainFragmentPagerAdapter;
import com.brivivia.sdk.ui.widget.SimpleViewPagerIndicator;

import tracking.ActionTracker;

import mvp.BasePresenter;

import java.util.ArrayList;

/**
 * 我的消息页面
 */
public class MsgActivity extends BaseTitleActivity
        implements RedDotManager.RedDotListener {

    /**
     * Intent extra holding the tab to open, defaulting to 0. ViewPager clamps an out-of-range
     * index, but currentTab keeps the raw value.
     */
    public static final String EXTRA_TAB_INDEX = "key_tab_index";

    public static final int TAB_SYSTEM_MSG = 0;
    public static final int TAB_COMMENT = 1;

    @BindView(R.id.simple_view_pager_indicator)
    public SimpleViewPagerIndicator mSimpleViewPagerIndicator;

    @BindView(R.id.view_pager)
    public ViewPager mViewPager;

    public int currentTab = TAB_SYSTEM_MSG;

    public String[] tabTitles = {"系统消息", "评价互动"};
    /**
     * Initial counts shown beside each title. refreshUnreadBadge overwrites the count at index 1.
     */
    public int[] tabCounts = {0,0};

    public ArrayList<Fragment> fragments = new ArrayList<>();

    public MainFragmentPagerAdapter pagerAdapter;
    @Override
    public int getLayoutId() {
        return R.layout.app_activity_common_tabpageindicator;
    }

    public final void selectTab(int which) {
        mViewPager.setCurrentItem(which);
        currentTab = which;

        // When a click moves to tab 1, red dot 21 is dismissed here and again in onPageSelected.
        if (which == 1) {
            RedDotManager.getInstance().dismissRedDot(21);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActionTracker.track("OPEN_TAB_MSG");

        setTitleText("我的消息");
        setTitleViewClickListener(R.id.iv_title_service, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpHelper.jumpToCustomerService(getPageSource());
            }
        });

        // Defaults to the system message tab when the extra is absent.
        currentTab = getIntent().getIntExtra(EXTRA_TAB_INDEX, 0);

        fragments.add(MsgFragment.newInstance());
        fragments.add(CommentMsgFragment.newInstance());

        pagerAdapter = new MainFragmentPagerAdapter(getSupportFragmentManager(), fragments);

        mViewPager.setAdapter(pagerAdapter);
        // A limit of 1 is enough to keep both pages attached.
        mViewPager.setOffscreenPageLimit(1);
        mSimpleViewPagerIndicator.setHasRedNumBackground(true);

        mSimpleViewPagerIndicator.setTitles(tabTitles,tabCounts);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
                mSimpleViewPagerIndicator.onPageScrolled(arg0, arg1);
            }

            @Override
            public void onPageSelected(int position) {
                mSimpleViewPagerIndicator.onPageSelected(position);

                if (position == 1) {
                    // Swiping onto the comment tab dismisses its red dot, matching what selectTab
                    // does for clicks.
                    RedDotManager.getInstance().dismissRedDot(21);
                }
            }
        });


        mSimpleViewPagerIndicator.setOnIndicatorItemClickListener(new SimpleViewPagerIndicator.OnIndicatorItemClickListener() {
            @Override
            public void onItemClick(int which) {
                switchTab(MsgActivity.this, which);
            }
        });
        // Runs after the page listener is attached, so opening directly on tab 1 also updates the
        // indicator through onPageSelected.
        selectTab(currentTab);

        // Registers first and then refreshes once, so the current count appears without waiting
        // for a change event.
        RedDotManager.getInstance().addListener(this);
        refreshUnreadBadge();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters so red dot changes no longer call back into a destroyed activity.
        RedDotManager.getInstance().removeListener(this);
    }

    public static void switchTab(MsgActivity activity, int which) {
        activity.selectTab(which);
    }

    /**
     * 刷新角标
     */
    public void refreshUnreadBadge() {
        int count = RedDotManager.getInstance().getRedDotCount(21);

        // Both branches set the badge. Any count of 0 or less shows 0: for example, 5 shows 5 and
        // -1 shows 0.
        if (mSimpleViewPagerIndicator != null) {
            if (count > 0) {
                mSimpleViewPagerIndicator.setRedNum(TAB_COMMENT, count);
            } else {
                mSimpleViewPagerIndicator.setRedNum(TAB_COMMENT, 0);
            }
        }
    }

    @Override
    public void onRedDotChanged() {
        // Each red dot change re-reads count 21 and redraws the comment tab badge.
        refreshUnreadBadge();
    }

    @Override
    public BasePresenter createPresenter() {
        // Returns null, so this page runs without a presenter.
        return null;
    }

}
