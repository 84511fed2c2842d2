/*
 * Shows a game's detail page: a collapsing header over a sticky-nav layout, with a single gift tab
 * in a ViewPager. onCreate reads the app id and name from the intent, builds views and listeners,
 * then asks the presenter to load the detail. The presenter's loading, loaded and failed callbacks
 * switch the status layout between loading, content and error views. Scrolling the sticky layout
 * maps scrollY to scrollProgress between 0 and 1. updateTitleBar turns that progress into the
 * title background alpha, back icon, title visibility and status bar style, but only once the
 * loaded app has a landscape thumbnail. Static helpers expose reload, the binding and the scroll
 * state.
 */
package com.brivivia.android.ui.activity;

import android.app.ProgressDialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.common.DimenUtils;
import app.common.StatusBarHelper;
import app.common.ItemBindingHelper;
import app.helper.StatusLayoutHelper;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppActivityMockGameDetailBinding;
import com.brivivia.android.ui.dialog.AppCouponListDialog;
import com.brivivia.android.ui.fragment.GameGiftFragment;
import com.brivivia.android.ui.widget.stickynavlayout.StickyNavLayout;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.CouponInfo;
import com.brivivia.sdk.common.entity.GiftInfo;
import com.brivivia.sdk.common.entity.ShareInfo;
import com.brivivia.sdk.common.utils.CommonUtils;
import com.brivivia.sdk.ui.adapter.ViewPagerAdapter;

import presenter.GameDetailPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏详情
 */
public class MockGameDetailActivity extends BaseTitleActivity<GameDetailPresenter> implements GameDetailPresenter.GameDetailView, View.OnClickListener {
    /**
     * Intent extra keys read in initParams. A missing extra leaves appId or appName null.
     */
    public static final String EXTRA_APP_ID = "key_app_id";
    public static final String EXTRA_APP_NAME = "key_app_name";
    public AppActivityMockGameDetailBinding binding;

    public static final int TAB_FIRST = 0;
    public static final int TAB_SECOND = 1;
    public String appId;
    public String appName;

    public ProgressDialog loadingDialog;
    public GameGiftFragment giftFragment;
    public ViewPagerAdapter pagerAdapter;
    public AppCouponListDialog couponListDialog;

    public int currentTab = TAB_FIRST;
    /**
     * Set in onScrollChanged to scrollY divided by 110 dp, capped at 1.
     */
    public float scrollProgress = 0F;//0 - 1
    public StatusLayoutHelper stickyHelper;

    /**
     * A white color drawable, mutated in initParams so that changing its alpha in updateTitleBar
     * does not change other drawables loaded from the same resource.
     */
    public Drawable titleBackground;

    /**
     * There is one title and one fragment, so the pager has only page 0, and TAB_SECOND has no
     * page behind it.
     */
    public String[] tabTitles = new String[]{"礼包"};
    public ArrayList<Fragment> fragments = new ArrayList<>();
    public AppInfo appInfo;

    /**
     * titleHeight plus statusBarHeight sets both the sticky distance and the header's minimum
     * height.
     */
    public int titleHeight;//标题栏高度
    public int statusBarHeight;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.setStatusBarStyle(this, false);
        // statusBarHeight and initParams must run before setupViews. setupViews reads the status
        // bar height for sizes, appName for the title and titleBackground for the header.
        statusBarHeight = CommonUtils.getStatusBarHeight(this);
        initParams();
        setupViews();
        loadData();
    }

    @Override
    public View createContentView() {
        binding = AppActivityMockGameDetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    public final void setupViews() {

        // Sets the title width to half of DimenUtils.getScreenSize()[0] and centres its text.
        titleView.setWidth(DimenUtils.getScreenSize()[0] / 2);
        titleView.setGravity(Gravity.CENTER);
        // The header background covers the 49 dp bar plus the status bar. Example: at 3x density
        // with a 72 px status bar, this gives 147 + 72 = 219 px.
        binding.layoutTitleBg.getLayoutParams().height = DimenUtils.dpToPx(49) + statusBarHeight;

        //loading
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("正在请求服务器...");
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);

        titleHeight = (int) getResources().getDimension(R.dimen.ppx_common_title_height);
        // Passes the title plus status bar height to setDonotToScrollDistance. The header's parent
        // gets the same minimum height, so it never shrinks below the bar area.
        binding.stickyNavLayout.setDonotToScrollDistance(titleHeight + statusBarHeight);
        binding.stickyNavLayout.setDisableScoll(false);
        ((RelativeLayout) (binding.viewHeader.getParent()))
                .setMinimumHeight(titleHeight + statusBarHeight);
        //View和Viewpager设置
        giftFragment = GameGiftFragment.newInstance();
        fragments.add(giftFragment);
        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        binding.indicator.setTitles(tabTitles);
        pagerAdapter.setFragments(fragments);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.setOffscreenPageLimit(2);
        stickyHelper = new StatusLayoutHelper(binding.stickyNavLayout);
        // If the intent had no name, appName is null and concatenation shows the text "null" until
        // bindAppInfo replaces it.
        setTitleText("" + appName);
        // The header starts with the mutated white drawable, whose alpha updateTitleBar and
        // onGameDetailLoading change later.
        binding.layoutTitleBg.setBackgroundDrawable(titleBackground);
        // The title bar is made transparent so the layoutTitleBg behind it shows through.
        binding.includeTitleBar.layoutTitle.setBackgroundResource(android.R.color.transparent);
        setupListeners();
        selectTab(currentTab);
    }

    //上方切换
    private void onIndicatorClick(int which) {
        selectTab(which);
    }

    public final void setupListeners() {
        // Keeps the indicator in step with pager swipes and page changes.
        binding.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
                binding.indicator.onPageScrolled(arg0, arg1);
            }

            @Override
            public void onPageSelected(int position) {
                binding.indicator.onPageSelected(position);
            }
        });
        binding.indicator.setOnIndicatorItemClickListener(which -> onIndicatorClick(which));
        int donotToShowTopDistance = getResources().getDisplayMetrics().heightPixels / 2;
        binding.stickyNavLayout.setOnStickyNavLayoutListener(new StickyNavLayout.OnStickyNavLayoutListener() {
            @Override
            public void onStickyChanged(boolean sticky) {
            }

            @Override
            public void onScrollChanged(int scrollY) {
                // Example: at 3x density, 110 dp is 330 px. scrollY 165 gives 0.5, and scrollY 500
                // gives about 1.52, which is capped to 1.
                int maxScroll = DimenUtils.dpToPx(110);
                scrollProgress = (1.0F * scrollY) / maxScroll;
                if (scrollProgress > 1) {
                    scrollProgress = 1;
                }
                updateTitleBar();
            }
        });
    }

    /**
     * Changes only the pager and currentTab. The indicator follows through onPageSelected when the
     * page actually changes.
     */
    public final void selectTab(int pos) {
        binding.viewPager.setCurrentItem(pos);
        currentTab = pos;
    }

    public final void updateTitleBar() {
        // Returns early until an app with a landscape thumbnail has loaded. Until then, or for
        // apps without one, the opaque title set by onGameDetailLoading stays.
        if (appInfo == null || TextUtils.isEmpty(appInfo.getMediaThumbLandscape())) {
            return;
        }
        //设置背景和文字透明度
        Drawable background = binding.layoutTitleBg.getBackground();
        if (background != null) {
            // Maps progress to an alpha from 0 to 255. For example, progress 0.5 gives (int) 127.5
            // = 127.
            background.setAlpha((int) (scrollProgress * 255));
        }
        // The back icon swaps only at exactly 0; any scroll at all uses the title-bar icon.
        backButton.setImageResource(
                scrollProgress == 0 ? R.drawable.app_ic_video_back : R.drawable.ppx_ic_title_back);
        // The title is visible only at full progress 1. Any value between 0 and 1 hides it.
        titleView.setAlpha(scrollProgress == 1 ? 1 : 0);
        StatusBarHelper.setLightStatusBar(this, scrollProgress == 0);
    }

    public final void loadData() {
        // Asks the presenter from createPresenter to load by appId, which may be null if the
        // intent had no id.
        presenter.loadGameDetail(appId);
    }

    public final void initParams() {
        appId = getIntent().getStringExtra(EXTRA_APP_ID);
        appName = getIntent().getStringExtra(EXTRA_APP_NAME);
        titleBackground = getResources().getDrawable(R.color.ppx_view_white).mutate();
    }

    /**
     * Static forwarders to the instance. setScrollProgress stores the value without capping it or
     * redrawing, so refreshTitleBar is needed afterwards to show the change.
     */
    public static void reload(MockGameDetailActivity activity) {
        activity.loadData();
    }

    public static AppActivityMockGameDetailBinding getBinding(MockGameDetailActivity activity) {
        return activity.binding;
    }

    public static float getScrollProgress(MockGameDetailActivity activity) {
        return activity.scrollProgress;
    }

    public static float setScrollProgress(MockGameDetailActivity activity, float progress) {
        activity.scrollProgress = progress;
        return progress;
    }

    public static void refreshTitleBar(MockGameDetailActivity activity) {
        activity.updateTitleBar();
    }

    @Override
    public GameDetailPresenter createPresenter() {
        return new GameDetailPresenter(this);
    }

    //==================================presenter callback========================================

    @Override
    public void onGameDetailLoaded(AppInfo appInfo, List<AppInfo> relatedGames, List<GiftInfo> giftInfoList,
                   List<GiftInfo> extraGiftInfoList, ShareInfo shareInfo, Long serviceTime) {
        // Results that arrive after the activity is no longer alive are dropped, so views of a
        // closed screen are not touched.
        if (!CommonUtils.isActivityAlive(this)) {
            return;
        }
        if (stickyHelper != null) {
            stickyHelper.showContent();
        }
        // appInfo must be stored before bindAppInfo and updateTitleBar, because both read it.
        this.appInfo = appInfo;
        giftFragment.setData(appInfo, giftInfoList, extraGiftInfoList);
        bindAppInfo();
        updateTitleBar();
    }

    public final void bindAppInfo() {
        setTitleText("" + appInfo.getAppName());
        // The header and extra views are hidden whatever the loaded data contains.
        binding.viewHeader.setVisibility(View.GONE);
        binding.viewExtra.setVisibility(View.GONE);
        binding.tvName.setText("" + appInfo.getAppName());
        binding.tvSubName.setText("" + appInfo.getMargeName());
        // The sub name is hidden when empty, and its text is still set.
        binding.tvSubName.setVisibility(TextUtils.isEmpty(appInfo.getMargeName()) ? View.GONE : View.VISIBLE);
        // Size is shown only when it is 1 or more, so a size of 0 is hidden, though its formatted
        // text is still set.
        binding.tvSize.setVisibility(appInfo.getSize() >= 1 ? View.VISIBLE : View.GONE);
        binding.tvSize.setText("" + DimenUtils.formatSize(appInfo.getSize()));
        ItemBindingHelper.bindTags(binding.tvAppTag, binding.tvAppTag, appInfo);
        // Read after bindTags so the line copies the tag's final visibility.
        binding.viewTagLine.setVisibility(binding.tvAppTag.getVisibility());
    }

    @Override
    public void onCouponListStart() {

    }

    @Override
    public void onCouponListFailed() {

    }

    @Override
    public void onGameDetailFailed() {
        if (!CommonUtils.isActivityAlive(this)) {
            return;
        }
        if (stickyHelper != null) {
            // The error view's retry calls reload, which asks the presenter for the same appId
            // again.
            stickyHelper.showError(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    reload(MockGameDetailActivity.this);
                }
            });
        }
    }

    @Override
    public void onGameDetailLoading() {
        // While loading, the title background is forced fully opaque and the title fully visible.
        // updateTitleBar later overrides this only for apps with a landscape thumbnail.
        if (stickyHelper != null) {
            stickyHelper.showLoading();
        }
        Drawable background = binding.layoutTitleBg.getBackground();
        if (background != null) {
            background.setAlpha(255);
        }
        titleView.setAlpha(1);
    }

    @Override
    public void onCouponListLoaded(List<CouponInfo> couponInfoList) {

    }

    @Override
    public void onClick(View v) {
    }
}
