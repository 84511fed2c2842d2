/*
 * Shows a swipeable tab page with a discount activity list and, unless single-tab mode is on, a
 * strategy list, starting on the tab index passed in the intent. A title-bar gift button carries a
 * red dot kept in sync with RedDotManager entry 9, through a listener added in onCreate and
 * removed in onDestroy. Tapping the button opens the gift list and dismisses the dot. Page stay
 * time is reported under a fixed entrance ID.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.helper.JumpHelper;
import com.brivivia.android.common.helper.RedDotManager;
import com.brivivia.android.ui.fragment.ActivityListFragment;
import com.brivivia.android.ui.fragment.StrategyListFragment;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.ui.adapter.MainFragmentPagerAdapter;
import com.brivivia.sdk.ui.widget.SimpleViewPagerIndicator;

import tracking.ActionTracker;

import app.common.DimenUtils;

import mvp.BasePresenter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 活动攻略页面，显示优惠活动和游戏攻略两个tab，或只显示优惠活动
 */
public class ActivityAndStrategyActivity extends BaseTitleActivity implements RedDotManager.RedDotListener {

    @BindView(R.id.simple_view_pager_indicator)
    public SimpleViewPagerIndicator mSimpleViewPagerIndicator;
    @BindView(R.id.view_pager)
    public ViewPager mViewPager;
    @BindView(R.id.iv_title_gift)
    public ImageView mIvTitleGift;
    @BindView(R.id.view_title_gift_red_dot)
    public View mViewTitleGiftRedDot;
    @BindView(R.id.layout_title_gift)
    public View mLayoutGift;

    /**
     * Titles and badge counts are parallel arrays; the one-entry gift pair replaces them in
     * single-tab mode.
     */
    public String[] titles = new String[]{"优惠活动", "游戏攻略"};
    public int[] titleBadges = new int[]{0, 0};
    public String[] giftTitles = new String[]{"优惠活动"};
    public int[] giftBadges = new int[]{0};

    public MainFragmentPagerAdapter pagerAdapter;
    public ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Index last chosen through selectTab; swipes move the indicator but do not update it.
     */
    public int currentTab = 0;

    //优惠活动
    public static final int activityTab = 0;
    // 游戏攻略
    public static final int strategyTab = 1;
    /**
     * Intent extra for the starting tab; a missing extra means activityTab.
     */
    public static final String tabIndexKey = "INTENT_KEY_TABINDEX";

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_common_tabpageindicator;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    public final void initViews() {
        // The indicator titles and the fragment list have the same length, so tab indexes match
        // pages.
        if (DimenUtils.isSingleTabMode()) {
            //只有优惠活动一个tab
            mSimpleViewPagerIndicator.setTitles(giftTitles, giftBadges);
            fragments.add(ActivityListFragment.newInstance());
        }else{
            mSimpleViewPagerIndicator.setTitles(titles, titleBadges);
            fragments.add(ActivityListFragment.newInstance());
            fragments.add(StrategyListFragment.newInstance());
        }
        pagerAdapter = new MainFragmentPagerAdapter(getSupportFragmentManager(),
                fragments);
        mViewPager.setAdapter(pagerAdapter);
        // Keeps one page on each side alive, so with two tabs neither list is destroyed while
        // swiping.
        mViewPager.setOffscreenPageLimit(1);

        // Forwards scroll offsets and selection to the indicator so its highlight follows swipes.
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
                mSimpleViewPagerIndicator
                        .onPageScrolled(arg0, arg1);

            }

            @Override
            public void onPageSelected(int arg0) {
                mSimpleViewPagerIndicator
                        .onPageSelected(arg0);

            }
        });

        mSimpleViewPagerIndicator
                .setOnIndicatorItemClickListener(new SimpleViewPagerIndicator.OnIndicatorItemClickListener() {
                    @Override
                    public void onItemClick(int tabIndex) {
                        selectTab(tabIndex);
                    }
                });

        // In single-tab mode, a requested index of 1 is clamped by ViewPager to the only page.
        selectTab(currentTab);
    }

    /**
     * 切换TAB
     */
    public final void selectTab(int tabIndex) {
        mViewPager.setCurrentItem(tabIndex);
        currentTab = tabIndex;
    }

    /**
     * 统计页面停留时长
     */
    @Override
    public void reportPageDuration() {
        super.reportPageDuration();
        // stayDuration is inherited from the base activity; the event carries it as a string along
        // with a fixed entrance ID and name.
        HashMap<String, String> umengTraceMap = new HashMap<String, String>();
        umengTraceMap.put("entranceID", "14");
        umengTraceMap.put("entranceName", "活动攻略");
        umengTraceMap.put("duration", String.valueOf(stayDuration));
        ActionTracker.track("NEW_ACTION_DURATION_HOME_NAVIGATE_ENTRANCE", umengTraceMap);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RedDotManager.getInstance().removeListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Read before initViews, because initViews ends by selecting currentTab.
        currentTab = getIntent().getIntExtra(tabIndexKey, activityTab);
        setTitle("活动攻略");
        mLayoutGift.setVisibility(View.VISIBLE);
        initViews();
        RedDotManager.getInstance().addListener(this);
        // Sets the initial dot state without waiting for a change callback.
        refreshGiftRedDot();
    }

    // 监听右上角按钮点击事件
    @OnClick({R.id.iv_title_gift})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_gift: {
                // Hides the dot at once and also clears entry 9 in RedDotManager.
                mViewTitleGiftRedDot.setVisibility(View.GONE);
                JumpHelper.jumpToGiftList();
                RedDotManager.getInstance().dismissRedDot(9);
            }
            break;
        }
    }

    // 刷新礼包红点
    public final void refreshGiftRedDot() {
        // Does nothing when the dot view is not bound.
        if (mViewTitleGiftRedDot != null) {
            mViewTitleGiftRedDot.setVisibility(
                    RedDotManager.getInstance().hasRedDot(9) ? View.VISIBLE : View.GONE
            );
        }
    }

    @Override
    public void onRedDotChanged() {
        refreshGiftRedDot();
    }
}
