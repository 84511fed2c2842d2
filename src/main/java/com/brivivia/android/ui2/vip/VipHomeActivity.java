/*
 * Drives the member-center screen: it loads member data through VipHomePresenter, then fills the
 * user's card, the tab-specific goods list, return-coin panels, equity list and comparison tables
 * from the VipHomeResp it receives. Data reaches the screen through the VipHomeView callbacks,
 * which store the response in homeResp; tab switches, goods selection and purchase all read that
 * stored response later. currentTab is shared state that decides which goods list, colors, compare
 * mode and table container are shown, and it must be set before setGoodsList runs, because
 * updateSelectedGoods reads it for the buy button. A one-second CountDownTimer advances a shared
 * time offset in VipGoodsAdapter and posts a bus event once the goods view reports its countdown
 * flag. The scroll listener fades the title bar in and shows a sticky table header as the page
 * moves.
 */
package com.brivivia.android.ui2.vip;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.brivivia.android.R;
import com.brivivia.android.common.helper.FeatureSwitch;
import com.brivivia.android.common.helper.JumpHelper;
import com.brivivia.android.databinding.AppActivityVipHomeBinding;
import com.brivivia.android.ui2.vip.adapter.VipComparisonTableAdapter;
import com.brivivia.android.ui2.vip.adapter.VipGoodsAdapter;
import com.brivivia.android.ui2.vip.bean.UserVipInfo;
import com.brivivia.android.ui2.vip.bean.VipCompareItem;
import com.brivivia.android.ui2.vip.bean.VipEquityItem;
import com.brivivia.android.ui2.vip.bean.VipGoodsItemInfo;
import com.brivivia.android.ui2.vip.bean.VipHomeResp;
import com.brivivia.android.ui2.vip.bean.VipOpenReturnImmediatelyInfo;
import com.brivivia.android.ui2.vip.table.locktableview.LockTableView;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.user.UserManager;
import com.brivivia.sdk.common.utils.AppUtils;
import com.brivivia.sdk.common.utils.CommonUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import bus.BusDispatcher;

import app.config.AppContext;

import java.util.ArrayList;
import java.util.List;

import log.Logger;

import payment.VipHelper;

import presenter.VipHomePresenter;

import tracking.ActionTracker;

import app.common.DimenUtils;
import app.common.StatusBarHelper;

import app.helper.PageJumper;
import app.helper.StatusLayoutHelper;

import toast.ToastUtils;

import vip.VipTableHelper;
import vip.VipUtils;

/**
 * 会员中心主页
 */
public class VipHomeActivity extends BaseTitleActivity<VipHomePresenter> implements VipHomePresenter.VipHomeView {

    //当前显示的 选项卡
    public static final int TAB_NORMAL = 1; // 尊享会员
    /**
     * The values 1 and 2 are what currentTab holds; the code compares currentTab against TAB_SUPER
     * to get the super flag it passes to tracking, payment parameters and the buy button.
     */
    public static final int TAB_SUPER = 2; // 超级会员
    //vip 商品项的倒计时完成
    public static final String BUS_VIP_GOODS_ITEM_COUNT_DOWN_FINISH = "BUS_VIP_GOODS_ITEM_COUNT_DOWN_FINISH";
    public static final String TAG = "VipHomeActivity";
    public AppActivityVipHomeBinding binding;
    /**
     * Status bar height in pixels, measured once in initView and reused by title layout, title
     * fade distance and the compare scroll target, so all three agree on where content begins.
     */
    public int statusBarHeight; // 状态栏高度
    public StatusLayoutHelper statusLayoutHelper; // 加载状态
    /**
     * Mutated copy of the white color drawable behind the title; updateTitleStyle changes its
     * alpha on every scroll.
     */
    public Drawable titleBackground; // 顶部的背景
    public VipHomeResp homeResp; // 会员信息
    public VipHelper vipHelper; // 会员助手
    public String equityDesc; // 会员权益说明
    /**
     * The goods item last reported as entered; onPause, onResume and updateSelectedGoods use it to
     * pair exit and enter tracking events.
     */
    public VipGoodsItemInfo selectedGoods; // 会员购买项
    public VipComparisonTableAdapter comparisonAdapter; // 对比表格
    /**
     * Starts at TAB_NORMAL, which is why initView must force selectNormalTab(true), otherwise the
     * early return for the same tab would skip all first-time styling.
     */
    public int currentTab = TAB_NORMAL; // 选择tab  1. 尊享 2.超级
    /**
     * Null whenever no countdown runs: startCountDown clears it before deciding whether to start a
     * new one, and cancelCountDown clears it on destroy.
     */
    public CountDownTimer countDownTimer; // 倒计时
    /**
     * These two flags make each table layout get added to its header container at most once, even
     * though setupLockTable runs on every successful load.
     */
    public boolean normalTableAdded = false; // 尊享会员的表格是否已添加
    public boolean superTableAdded = false; // 超级会员的表格是否已添加

    @Override
    public VipHomePresenter createPresenter() {
        return new VipHomePresenter(this);
    }

    @Override
    public View createContentView() {
        binding = AppActivityVipHomeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * A completed login changes what the card shows, so the whole page is reloaded rather than
     * patched.
     */
    @Override
    public void onLoginSuccess() {
        requestHomeData();
    }

    /**
     * Views are set up before the first request so that data callbacks always find the listeners,
     * adapter and tab styling already in place.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        requestHomeData();
    }

    /**
     * Stops the countdown so its onTick cannot touch the binding after the activity is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelCountDown();
    }

    /**
     * Every result is handed to vipHelper whenever it exists; handleActivityResult decides itself
     * which request codes it cares about.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (vipHelper != null) {
            vipHelper.handleActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Leaving the page closes the tracking window of the currently selected goods; onResume
     * reopens it, so the pair stays balanced across pause and resume.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (selectedGoods != null) {
            ActionTracker.reportGoodsExit(selectedGoods.getGoodsId());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (selectedGoods != null) {
            ActionTracker.reportGoodsEnter();
        }
    }

    /**
     * 初始化 view
     */
    public final void initView() {
        //状态栏配置
        StatusBarHelper.setStatusBarStyle(this, false);
        // Title setup runs before the title background and style helpers, which rely on titleBar,
        // titleView and backButton from the base activity.
        setTitleText("会员中心"); // title

        // vipHelper is created here, before any callback that reads it, such as
        // updateSelectedGoods and onBuyClick.
        vipHelper = new VipHelper();
        // The status helper wraps the scroll view, so loading, error and content states replace
        // the page body while the title bar stays.
        statusLayoutHelper = new StatusLayoutHelper(binding.scrollView);

        //状态栏高度
        statusBarHeight = CommonUtils.getStatusBarHeight(this);

        // The background must exist before updateTitleStyle(0), which reads viewTitleBg's
        // background and sets its alpha to 0, giving a transparent title over the top of the page.
        initTitleBackground(); // 标题栏背景色
        updateTitleStyle(0); // 初始字体色
        initScrollListener(); // 滚动监听
        initTitleLayout(); // 标题栏坐标

        // 设置 文字渐变方向
        initGradientDirection();

        // 设置 table 的管理类
        initCompareList();

        // 默认 普通的选项卡被选择
        selectNormalTab(true);

        // 其他事件监听
        initListeners();

        // Stay tracking fires one second after setup; checkStayReport re-checks the activity state
        // because the posted runnable is not removed if the page closes sooner.
        binding.getRoot().postDelayed(this::checkStayReport, 1000);
    }


    /**
     * 请求界面数据
     */
    public final void requestHomeData() {
        // A local copy of the presenter is checked for null, so calls arriving before
        // createPresenter or after it is released return quietly.
        VipHomePresenter presenter = this.presenter;
        if (presenter == null) {
            return;
        }
        presenter.loadHomeData();
    }

    /**
     * 领取今日奖励
     */
    public final void requestReceive() {
        // The receive button ends here; it asks the presenter for loadVipData, and
        // onReceiveSuccess follows when the presenter reports a success.
        VipHomePresenter presenter = this.presenter;
        if (presenter == null) {
            return;
        }
        presenter.loadVipData();
    }

    /**
     * When loading ends, the page data is requested again so the cards reflect the new state.
     */
    @Override
    public void onLoadingEnd() {
        requestHomeData();
    }

    /**
     * The status layout switches to content before the null check, so a null response still
     * removes the loading view but leaves previous data on screen.
     */
    @Override
    public void onLoadSuccess(VipHomeResp resp) {
        if (statusLayoutHelper != null) {
            statusLayoutHelper.showContent();
        }

        if (resp == null) { // 判空处理
            return;
        }

        // homeResp is stored first because selectNormalTab, selectSuperTab, onBuyClick and the
        // equity jumps all read it later.
        homeResp = resp;
        equityDesc = resp.getEquityDesc();

        // 会员等级数据
        updateUserVipInfo(resp); // 持有的会员等级
        // The goods list follows the current tab, so a reload while the super tab is open keeps
        // showing super goods instead of jumping back to the normal ones.
        setGoodsList(currentTab == TAB_NORMAL ? resp.getNormalGoodsList() : resp.getSuperGoodsList()); // 会员数据


        // 对比表格数据
        setupLockTable(VipTableHelper.buildTableData(homeResp, false), binding.llNormalTableContent, false, true); //尊享会员
        setupLockTable(VipTableHelper.buildTableData(homeResp, true), binding.llSuperTableContent, true, false); //超级会员

        // 倒计时
        VipGoodsAdapter.setTimeOffset(0);
        // The offset is reset to zero just before this call, so countdown text starts again from
        // the fresh response data rather than from time counted against the old one.
        startCountDown();

        // 标题
        binding.tvUpgradeTitle.setText(TextUtils.isEmpty(homeResp.getUpgradeTitle()) ? "超级会员权益焕新升级" : homeResp.getUpgradeTitle());
    }

    /**
     * The error message is ignored; the error view only offers a retry that repeats the full home
     * request.
     */
    @Override
    public void onLoadError(String msg) {
        if (statusLayoutHelper != null) {
            statusLayoutHelper.showError(view -> onRetryClick(view));
        }
    }

    private void onRetryClick(View view) {
        requestHomeData();
    }

    /**
     * Empty messages are dropped, so the presenter can call this without checking its message
     * first.
     */
    @Override
    public void onToast(String msg, int result, int type) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        ToastUtils.show(msg);
    }

    /**
     * A server message wins over the built-in success text when it is present.
     */
    @Override
    public void onReceiveSuccess(String msg, int result, int type) {
        if (TextUtils.isEmpty(msg)) {
            ToastUtils.show("领取成功，明天也记得要来哦");
        } else {
            ToastUtils.show(msg);
        }
        // Both receive buttons are disabled at once so a second tap cannot fire before the reload
        // below redraws them through updateReceiveButton.
        binding.cardNormal.btnReceive.setEnabled(false);
        binding.cardSuper.btnReceive.setEnabled(false);
        // The reload brings the new reward state; VipUtils.refresh then lets other screens update
        // their member info too.
        requestHomeData();
        //重新触发主页会员弹框更新信息
        VipUtils.refresh();
    }

    @Override
    public void showLoading() {
        if (statusLayoutHelper != null) {
            statusLayoutHelper.showLoading();
        }
    }

    @Override
    public void onRefresh() {
        requestHomeData();
    }

    /**
     * 选中项发生改变时，回调
     */
    @Override
    public void onSelectedGoodsChanged() {
        updateSelectedGoods();
    }

    /**
     * 标题栏背景色
     */
    public final void initTitleBackground() {
        // The base title bar becomes transparent so that the separate viewTitleBg beneath it
        // carries the color, which updateTitleStyle fades in as the user scrolls.
        titleBar.setBackgroundResource(android.R.color.transparent);
        // mutate gives this drawable its own state, so the setAlpha calls in updateTitleStyle do
        // not change other drawables loaded from the same color resource.
        titleBackground = getResources().getDrawable(R.color.ppx_view_white).mutate();
        binding.viewTitleBg.setBackground(titleBackground);
    }

    @Override
    public void onClose() {
        finish();
    }

    /**
     * 点击监听
     */
    public final void initListeners() {
        // Tapping a card area opens the card logic in onVipCardClick, while tapping a card's
        // receive button claims the daily reward through requestReceive.
        binding.layoutRecord.setOnClickListener(VipHomeActivity::onRecordClick);
        binding.layoutDesc.setOnClickListener(this::onEquityDescClick);
        binding.layoutHelp.setOnClickListener(VipHomeActivity::onHelpClick);
        binding.layoutGoodsEquity.setOnClickListener(this::onEquityClick);
        binding.cardNormal.layoutCard.setOnClickListener(this::onFirstReceiveClick);
        binding.cardSuper.layoutCard.setOnClickListener(this::onSecondReceiveClick);
        binding.cardNormal.btnReceive.setOnClickListener(this::onFirstRefreshClick);
        binding.cardSuper.btnReceive.setOnClickListener(this::onSecondRefreshClick);

        // The tab handlers report tracking first and then switch; switching to the tab already
        // shown returns early without redrawing.
        binding.btnBuy.setOnClickListener(this::onBuyClick);
        binding.layoutNormalTab.setOnClickListener(this::onNormalTabClick);
        binding.layoutSuperTab.setOnClickListener(this::onSuperTabClick);
        binding.equityView.setOnClickCallback(this::onEquityItemClick);
        binding.layoutCompareEntry.setOnClickListener(this::onCompareEntryClick);
    }

    // 会员记录
    public static void onRecordClick(View view) {
        JumpHelper.startVipRecordActivity();
    }

    public static void onHelpClick(View view) {
        JumpHelper.startVipHelpActivity();
    }

    // 权益说明
    private void onEquityDescClick(View view) {
        // Nothing opens until a response with a non-empty equity description has arrived.
        if (!TextUtils.isEmpty(equityDesc)) {
            PageJumper.openTextMsg("会员权益说明", equityDesc, true);
        }
    }

    private void onEquityClick(View view) {
        ActionTracker.reportEquityClick(getPageSource(), getSourceInfo(), currentTab == TAB_SUPER);
        JumpHelper.startVipEquityActivity(homeResp, currentTab);
    }

    private void onFirstReceiveClick(View view) {
        onVipCardClick();
    }

    private void onSecondReceiveClick(View view) {
        onVipCardClick();
    }

    private void onFirstRefreshClick(View view) {
        requestReceive();
    }

    private void onSecondRefreshClick(View view) {
        requestReceive();
    }

    /**
     * 购买按钮
     */
    private void onBuyClick(View view) {
        // Payment parameters are built from the stored response and the tab flag, so the purchase
        // matches the tab the user is looking at.
        if (vipHelper != null) {
            vipHelper.buy(VipUtils.buildPayParams(homeResp, currentTab == TAB_SUPER), getPageSource());
        }
    }

    /**
     * 普通选项卡
     */
    private void onNormalTabClick(View view) {
        ActionTracker.reportNormalTab(getPageSource(), getSourceInfo());
        // Passes false so tapping the normal tab while it is already selected does nothing beyond
        // the tracking call.
        selectNormalTab(false);
    }

    /**
     * 超级选项卡
     */
    private void onSuperTabClick(View view) {
        ActionTracker.reportSuperTab(getPageSource(), getSourceInfo());
        selectSuperTab();
    }

    /**
     * 会员权益跳转
     */
    private void onEquityItemClick(VipEquityItem equity) {
        // 权益按钮
        ActionTracker.reportEquityClick(getPageSource(), getSourceInfo(), currentTab == TAB_SUPER);
        JumpHelper.startVipEquityActivity(homeResp, currentTab);
    }

    /**
     * 滚动到对比表格
     */
    private void onCompareEntryClick(View view) {
        // Scroll failures are caught and logged, so a tap can never crash the page.
        try {
            if (binding.layoutCompare.getVisibility() != View.VISIBLE) {
                return;
            }

            // getLocationOnScreen gives the compare block's top relative to the screen, not to the
            // scroll content.
            int[] location = new int[2];
            binding.layoutCompare.getLocationOnScreen(location);
            // The target is shifted up by the status bar plus the 48dp title so the block lands
            // just below the overlaid title; e.g. screen top 1500, status bar 72, title 144 gives
            // 1284.
            float targetScrollY = location[1] - (statusBarHeight + DimenUtils.dpToPx(48.0F)) * 1.0F;
            float currentScrollY = binding.scrollView.getScrollY();

            // Adding the current scroll turns the screen offset into a content offset; continuing
            // the example, with scrollY 400 the target becomes 1684.
            targetScrollY += currentScrollY;
            // A block already above the title area would give a negative target, so it is clamped
            // to the top of the content.
            if (targetScrollY < 0) {
                targetScrollY = 0;
            }

            // The three-argument smoothScrollTo is tried first with a 250 ms duration; if it
            // throws, the page jumps to the same position without animation.
            try {
                //noinspection WrongConstant
                binding.scrollView.smoothScrollTo(0, (int) targetScrollY, 250);
            } catch (Exception e) {
                binding.scrollView.scrollTo(0, (int) targetScrollY);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * VIP用户等级 UI 处理(个人信息的状态处理)
     */
    public final void updateUserVipInfo(VipHomeResp vipInfo) {
        // Both a missing response and a missing user block leave the card exactly as it was.
        if (vipInfo == null) {
            return;
        }

        if (vipInfo.getUserVipInfo() == null) {
            return;
        }
        UserVipInfo userVipInfo = vipInfo.getUserVipInfo();

        // Text gradients, card choice, tab titles, user tag and equity icons are set before the
        // state branch, so they apply in every login state.
        setCardTextGradient(userVipInfo); // vip 卡片文字渐变色
        // The visible card is chosen first, and the state setters below then write to both cards,
        // so either card is correct whichever one ends up visible.
        updateCardVisibility(userVipInfo); // 切换显示的会员卡片
        updateTabTitles(vipInfo); // 选项卡标题文字
        binding.cardNormal.tvUserName.setText("" + userVipInfo.getVipTag());
        setEquityIcons(userVipInfo); // 权益图标显示

        // Login is checked before status, so a logged-out user always sees the logged-out card,
        // whatever status the response holds; any status other than 1, 2 or 3 leaves the state
        // views untouched.
        if (!UserManager.isLogin()) {
            showLoggedOutState();
        } else if (userVipInfo.getStatus() == 1) {
            // 有尊享
            showExclusiveState(userVipInfo);
        } else if (userVipInfo.getStatus() == 2) {
            // 有超级特权身份
            showSuperState(vipInfo, userVipInfo);
        } else if (userVipInfo.getStatus() == 3) {
            // 有特权身份，并且过期了
            showExpiredState(userVipInfo);
        }

        // The card background uses the same two colors as the card text gradient set above.
        setCardGradient(userVipInfo.getTextStartColor(), userVipInfo.getTextEndColor());// 卡片背景渐变色

        loadUserAvatar(userVipInfo);// 用户头像

        loadVipLogo(userVipInfo); // VIP Logo
    }

    /**
     * vip 卡片文字渐变色
     */
    public final void setCardTextGradient(UserVipInfo info) {
        // The same start and end colors go to every text view on the normal card; only cardNormal
        // views receive them here.
        String startColor = info.getTextStartColor();
        String endColor = info.getTextEndColor();
        VipUtils.setTextGradient(binding.cardNormal.tvUserName, startColor, endColor);
        VipUtils.setTextGradient(binding.cardNormal.tvExpireTime, startColor, endColor);
        VipUtils.setTextGradient(binding.cardNormal.tvCoin, startColor, endColor);
        VipUtils.setTextGradient(binding.cardNormal.tvCoinLabel, startColor, endColor);
        VipUtils.setTextGradient(binding.cardNormal.tvCardTitle, startColor, endColor);
        VipUtils.setTextGradient(binding.cardNormal.tvStatusDesc, startColor, endColor);
        VipUtils.setTextGradient(binding.cardNormal.tvStatus, startColor, endColor);
    }

    /**
     * 过期状态下UI数据处理
     */
    public final void showExpiredState(UserVipInfo data) {
        // An expired member sees the plain state block and no receive area; INVISIBLE rather than
        // GONE keeps the receive area's space so the card height does not change.
        binding.cardNormal.layoutNormalState.setVisibility(View.VISIBLE);
        binding.cardNormal.layoutVipState.setVisibility(View.GONE);
        binding.cardNormal.layoutReceive.setVisibility(View.INVISIBLE);

        binding.cardSuper.layoutNormalState.setVisibility(View.VISIBLE);
        binding.cardSuper.layoutVipState.setVisibility(View.GONE);
        binding.cardSuper.layoutReceive.setVisibility(View.INVISIBLE);
        binding.cardSuper.layoutTodayCoin.setVisibility(View.GONE);

        // Both cards show the same expiry text built from getExpiretimeStr.
        binding.cardNormal.tvStatus.setText("已过期" + ""); // 状态
        String expiredTime = "过期时间:" + data.getExpiretimeStr();
        binding.cardNormal.tvStatusDesc.setText(expiredTime);

        binding.cardSuper.tvStatus.setText("已过期" + ""); // 状态
        binding.cardSuper.tvStatusDesc.setText(expiredTime);
    }

    /**
     * 尊享会员状态下，UI处理
     */
    public final void showExclusiveState(UserVipInfo data) {
        // Status 1 reuses the plain state layout but fills it with the response's unopen title and
        // description.
        binding.cardNormal.layoutNormalState.setVisibility(View.VISIBLE);
        binding.cardNormal.layoutVipState.setVisibility(View.GONE);
        binding.cardNormal.layoutReceive.setVisibility(View.INVISIBLE);
        // The empty-string concatenation turns a null title or description into the text "null"
        // instead of passing null to setText.
        String status = "" + data.getUnopenTitle();
        String expiredTime = "" + data.getUnopenDesc();
        binding.cardNormal.tvStatus.setText(status); // 状态
        binding.cardNormal.tvStatusDesc.setText(expiredTime);

        binding.cardSuper.layoutNormalState.setVisibility(View.VISIBLE);
        binding.cardSuper.layoutVipState.setVisibility(View.GONE);
        binding.cardSuper.layoutReceive.setVisibility(View.INVISIBLE);
        binding.cardSuper.tvStatus.setText(status); // 状态
        binding.cardSuper.tvStatusDesc.setText(expiredTime);
        binding.cardSuper.layoutTodayCoin.setVisibility(View.GONE);
    }

    /**
     * 超级会员状态下，UI处理
     *
     * @param vipInfo  vipInfo
     * @param userInfo userInfo
     */
    public final void showSuperState(VipHomeResp vipInfo, UserVipInfo userInfo) {
        // Status 2 is the only state that shows the member block, the receive area and the super
        // card's today-coin row.
        binding.cardNormal.layoutNormalState.setVisibility(View.GONE);
        binding.cardNormal.layoutVipState.setVisibility(View.VISIBLE);
        binding.cardNormal.layoutReceive.setVisibility(View.VISIBLE);
        binding.cardSuper.layoutNormalState.setVisibility(View.GONE);
        binding.cardSuper.layoutVipState.setVisibility(View.VISIBLE);
        binding.cardSuper.layoutReceive.setVisibility(View.VISIBLE);
        binding.cardSuper.layoutTodayCoin.setVisibility(View.VISIBLE);

        // The expiry line goes to both cards, while the coin label and value below are split
        // differently: the normal card uses two views, the super card one combined line.
        String expiredTime = "过期时间:" + userInfo.getExpiretimeStr();
        binding.cardNormal.tvExpireTime.setText(expiredTime);
        binding.cardSuper.tvExpireTime.setText(expiredTime);
        binding.cardNormal.tvCoinLabel.setText("今日可领取" + vipInfo.getCoinName() + "：");
        // formatNumber is passed 3 as its second argument, and the same call formats the super
        // card's combined line below, so both cards show the same figure.
        binding.cardNormal.tvCoin.setText(AppUtils.formatNumber(userInfo.getCoin(), 3));

        binding.cardSuper.tvTodayCoin.setText("今日可领取" + vipInfo.getCoinName() + "：" + AppUtils.formatNumber(userInfo.getCoin(), 3));

        // The receive button state comes last because it depends only on the reward state, not on
        // which views were just made visible.
        updateReceiveButton(userInfo);
    }

    /**
     * 点击会员卡片：未登录时去登录，超级会员时展示领取弹框
     */
    public final void onVipCardClick() {
        // A logged-out user is sent to login, and the rest of the method is skipped.
        if (!UserManager.isLogin()) {
            JumpHelper.openLogin();
            return;
        }

        // Only a stored response whose status is 2 opens the receive dialog; other statuses and a
        // response not yet loaded make the tap do nothing.
        if (homeResp != null && homeResp.getUserVipInfo() != null) {
            if (homeResp.getUserVipInfo().getStatus() == 2) {
                ActionTracker.reportOpenClick(getPageSource(), getSourceInfo());
                JumpHelper.showVipReceiveDialog();
            }
        }
    }

    /**
     * 领取按钮展示
     */
    public final void updateReceiveButton(UserVipInfo data) {
        // 可领取
        if (data.getRewardState() == 1) {
            // Reward state 1 enables both buttons with a gradient from the card's text colors;
            // state 2 disables them, and any other value leaves the buttons as they were.
            binding.cardNormal.btnReceive.setText("立即领取");
            binding.cardNormal.btnReceive.setEnabled(true);
            binding.cardSuper.btnReceive.setText("立即领取");
            binding.cardSuper.btnReceive.setEnabled(true);
            // Despite their names, these locals hold the gradient's start and end colors.
            String status = data.getTextStartColor();
            String expiredTime = data.getTextEndColor();
            //领取渐变色
            binding.cardNormal.btnReceive.setBackground(VipUtils.createGradientDrawable(status, expiredTime));
            binding.cardSuper.btnReceive.setBackground(VipUtils.createGradientDrawable(status, expiredTime));

            String textColor = data.getBtnTextColor(); //领取 字体颜色
            VipUtils.setTextColor(binding.cardNormal.btnReceive, textColor);
            VipUtils.setTextColor(binding.cardSuper.btnReceive, textColor);
        } else if (data.getRewardState() == 2) { // 已经领取
            binding.cardNormal.btnReceive.setText("已领取");
            binding.cardNormal.btnReceive.setEnabled(false);
            binding.cardSuper.btnReceive.setText("已领取");
            binding.cardSuper.btnReceive.setEnabled(false);
            String bgColor = data.getReceivedBgColor();

            // 字体颜色处理
            binding.cardNormal.btnReceive.setBackground(VipUtils.createColorDrawable(bgColor));
            binding.cardSuper.btnReceive.setBackground(VipUtils.createColorDrawable("#a4ffffff"));
            VipUtils.setTextColor(binding.cardNormal.btnReceive, VipUtils.getTextColorForBackground(bgColor));
            VipUtils.setTextColor(binding.cardSuper.btnReceive, "#a4ffffff");
        }
    }

    /**
     * 提示文字以及选项卡标题
     */
    public final void updateTabTitles(VipHomeResp vipInfo) {
        // The tips line is hidden rather than left blank when the response has no tips.
        String tips = vipInfo.getTips();
        if (!TextUtils.isEmpty(tips)) {
            binding.tvTips.setText(tips);
            binding.tvTips.setVisibility(View.VISIBLE);
        } else {
            binding.tvTips.setVisibility(View.GONE);
        }

        // Missing titles fall back to built-in defaults, while missing subtitles become empty
        // text; the equity title here always uses the normal-tab value, and the tab switch methods
        // change it later.
        binding.tvNormalTabTitle.setText(TextUtils.isEmpty(vipInfo.getNormalTabTitle()) ? "尊享会员" : vipInfo.getNormalTabTitle());
        binding.tvNormalTabSubtitle.setText(TextUtils.isEmpty(vipInfo.getNormalTabSubtitle()) ? "" : vipInfo.getNormalTabSubtitle());
        binding.tvSuperTabTitle.setText(TextUtils.isEmpty(vipInfo.getSuperTabTitle()) ? "超级会员" : vipInfo.getSuperTabTitle());
        binding.tvSuperTabSubtitle.setText(!TextUtils.isEmpty(vipInfo.getSuperTabSubtitle()) ? vipInfo.getSuperTabSubtitle() : "");
        binding.tvEquityTitle.setText(TextUtils.isEmpty(vipInfo.getNormalEquityTitle()) ? "升级会员权益" : vipInfo.getNormalEquityTitle());
    }

    /**
     * 会员卡片背景渐变色
     *
     * @param status      起始颜色
     * @param expiredTime 结束颜色
     */
    public final void setCardGradient(String status, String expiredTime) {
        // A malformed color string makes Color.parseColor throw; the catch logs it and leaves the
        // card gradient from the previous load.
        try {
            // 背景色
            int[] colors = {Color.parseColor(status), Color.parseColor(expiredTime)};
            binding.cardNormal.viewGradientStart.setGradientColors(colors);
            binding.cardNormal.viewGradientEnd.setGradientColors(colors);
            binding.cardNormal.viewGradientBg.setGradientColors(colors);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 用户头像
     */
    public final void loadUserAvatar(UserVipInfo data) {
        // The avatar URL is loaded into both cards, because either card may be the visible one.
        String userIcon = data.getAvatarUrl();
        Glide.with(BaseApplication.getAppContext())
                .load(userIcon)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(binding.cardNormal.ivAvatar);

        Glide.with(BaseApplication.getAppContext())
                .load(userIcon)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(binding.cardSuper.ivAvatar);
    }

    /**
     * vip Logo
     */
    public final void loadVipLogo(UserVipInfo data) {
        // The same logo goes to both cards for the same reason; the application context lets the
        // loads continue regardless of this activity's lifecycle.
        String logoUrl = data.getVipIcon();
        Glide.with(BaseApplication.getAppContext())
                .load(logoUrl)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(binding.cardNormal.ivVipLogo);

        Glide.with(BaseApplication.getAppContext())
                .load(logoUrl)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(binding.cardSuper.ivVipLogo);
    }


    /**
     * 卡片上的权益图标
     */
    public final void setEquityIcons(UserVipInfo equityList) {
        // A null or empty history list returns without clearing the icons, so icons from an
        // earlier response stay visible.
        if (equityList == null) {
            return;
        }

        if (equityList.getVipActiveHistoryLists() == null || equityList.getVipActiveHistoryLists().isEmpty()) {
            return;
        }

        binding.cardNormal.equityIconView.setDatas(equityList.getVipActiveHistoryLists());
        binding.cardSuper.equityIconView.setDatas(equityList.getVipActiveHistoryLists());
    }

    /**
     * 未登录状态下，UI数据处理
     */
    public final void showLoggedOutState() {

        // Both cards get the same logged-out text and hide the member and receive areas.
        binding.cardNormal.layoutNormalState.setVisibility(View.VISIBLE);
        binding.cardNormal.layoutVipState.setVisibility(View.GONE);
        binding.cardNormal.layoutReceive.setVisibility(View.INVISIBLE);
        binding.cardNormal.tvStatus.setText("未登录");
        binding.cardNormal.tvStatusDesc.setText("请前往登录>>");

        binding.cardSuper.layoutNormalState.setVisibility(View.VISIBLE);
        binding.cardSuper.layoutVipState.setVisibility(View.GONE);
        binding.cardSuper.layoutReceive.setVisibility(View.INVISIBLE);
        binding.cardSuper.tvStatus.setText("未登录");
        binding.cardSuper.tvStatusDesc.setText("请前往登录>>");
    }

    /**
     * 根据会员类型和状态切换显示的会员卡片
     */
    public final void updateCardVisibility(UserVipInfo vipInfo) {

        // The super card appears only for a logged-in level-2 user whose status is not 1; e.g.
        // level 2 with status 3 shows the super card, while level 2 with status 1, or any
        // logged-out user, shows the normal card.
        if (vipInfo.getVipLevel() == 2 && UserManager.isLogin() && vipInfo
                .getStatus() != 1) {
            binding.cardNormal.getRoot().setVisibility(View.GONE);
            binding.cardSuper.getRoot().setVisibility(View.VISIBLE);
        } else {
            binding.cardNormal.getRoot().setVisibility(View.VISIBLE);
            binding.cardSuper.getRoot().setVisibility(View.GONE);
        }
    }


    /**
     * 滚动监听
     */
    public final void initScrollListener() {
        // The cast picks NestedScrollView's own scroll listener type, and every scroll change is
        // passed on to handleScrollChanged.
        binding.scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> handleScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY));
    }

    /**
     * 标题栏坐标
     */
    public final void initTitleLayout() {
        // The status bar spacer gets the measured height, and each card's top space is raised by
        // that height plus the 48dp title, so card content starts below the overlaid title bar.
        binding.viewStatusBar.getLayoutParams().height = statusBarHeight;
        int titleHeight = DimenUtils.dpToPx(48.0F);
        binding.cardNormal.viewTopSpace.getLayoutParams().height = statusBarHeight + titleHeight;
        binding.cardSuper.viewTopSpace.getLayoutParams().height = statusBarHeight + titleHeight;

    }

    /**
     * 滚动时回调
     */
    private void handleScrollChanged(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // 滚动时调整状态栏透明度
        updateTitleStyle(scrollY);

        // The floating table's screen position is read on every scroll to decide whether the
        // sticky header should cover it.
        int[] locations = new int[2];
        // 获取当前浮动表对于手机窗口左上角的绝对坐标
        binding.layoutFloatTable.getLocationOnScreen(locations);

        //浮动表距离窗体顶部的高度小于标题高度，显示悬浮栏
        if ((float) locations[1] < binding.viewTitleBg.getHeight()) {
            // The sticky header appears once the floating table's top passes above the bottom of
            // the title background, and hides again when it scrolls back below.
            binding.layoutStickyHeader.setVisibility(View.VISIBLE);
        } else {
            binding.layoutStickyHeader.setVisibility(View.GONE);
        }
    }


    /**
     * 滚动时调整状态栏透明度
     */
    public final void updateTitleStyle(int scrollY) {
        // 最大变透明的距离
        int maxScrollY = statusBarHeight + DimenUtils.dpToPx(48.0F);
        // The title fades linearly from alpha 0 to 255 over the status bar plus 48dp of scroll.
        float startAlpha = 0;
        float endAlpha = 255;

        // 滚动的高度占总高度的比例
        float rate = scrollY * 1.0F / maxScrollY;
        // The rate is capped at 1, so scrolling further than the fade distance keeps the title
        // fully opaque; e.g. with a 216px fade distance, scrollY 108 gives rate 0.5 and scrollY
        // 400 gives 1.
        rate = Math.min(1, rate);

        // 对应比例的 透明度
        float rateAlpha = startAlpha + (endAlpha - startAlpha) * rate;
        // A rate of 0.5 gives 127.5, truncated to alpha 127 by the cast below.
        rateAlpha = Math.min(255, rateAlpha);

        // The cast truncates rather than rounds, so full opacity is reached only when rate is
        // exactly 1.
        int alpha = (int) (rateAlpha);

        // 设置
        Drawable drawable = binding.viewTitleBg.getBackground();
        // The background may be null if initTitleBackground has not run, so the alpha is only set
        // when it exists.
        if (drawable != null) {
            drawable.setAlpha(alpha);
        }

        // 字体颜色
        if (rate > 0) { // 滑动距离大于0
            // Any scroll above zero switches the title, record and description entries to dark
            // text and dark icons on the fading white bar; only scrollY 0 restores the white
            // variants.
            titleView.setTextColor(AppContext.getContext().getResources()
                            .getColor(R.color.ppx_text_title));
            // Clearing the tint shows the back icon in its own colors, while the top-of-page
            // branch tints it white.
            ImageViewCompat.setImageTintList(backButton, null);
            binding.layoutRecord.setSelected(true);
            binding.tvRecord.setTextColor(AppContext.getContext().getResources()
                                      .getColor(R.color.ppx_text_title));
            binding.ivRecord.setImageResource(R.drawable.app_ic_vip_title_record);
            binding.layoutDesc.setSelected(true);
            binding.tvDesc.setTextColor(AppContext.getContext().getResources()
                                      .getColor(R.color.ppx_text_title));
            binding.ivDesc.setImageResource(R.drawable.app_ic_vip_title_desc);
            // Status bar icon brightness is switched together with the title colors so they stay
            // readable against the current background.
            StatusBarHelper.setLightStatusBar(this, false);
        } else { // 回到顶部
            titleView.setTextColor(AppContext.getContext().getResources().getColor(R.color
                                                                                   .ppx_text_white));
            binding.layoutRecord.setSelected(false);
            binding.tvRecord.setTextColor(AppContext.getContext().getResources().getColor(R.color.ppx_text_white));
            binding.ivRecord.setImageResource(R.drawable.app_ic_vip_title_record_white);
            binding.layoutDesc.setSelected(false);
            binding.tvDesc.setTextColor(AppContext.getContext().getResources().getColor(R.color.ppx_text_white));
            binding.ivDesc.setImageResource(R.drawable.app_ic_vip_title_desc_white);
            // 返回按钮着色为白色
            ImageViewCompat.setImageTintList(backButton, ColorStateList.valueOf(getResources().getColor(R.color.ppx_view_white)));
            // At the very top the white title elements sit over the tab's dark background color,
            // so the status bar style is switched back as well.
            StatusBarHelper.setLightStatusBar(this, true);
        }
    }


    /**
     * 设置 文字渐变方向
     */
    public final void initGradientDirection() {
        // Each of these gradient text views is given direction 1 once here; the gradient colors
        // themselves are set later by setCardTextGradient, the tab methods and
        // updateSelectedGoods.
        binding.cardNormal.tvUserName.setDirection(1);
        binding.cardNormal.tvExpireTime.setDirection(1);
        binding.cardNormal.tvCoinLabel.setDirection(1);
        binding.cardNormal.tvCoin.setDirection(1);
        binding.cardNormal.tvCardTitle.setDirection(1);
        binding.cardNormal.tvStatus.setDirection(1);
        binding.cardNormal.tvStatusDesc.setDirection(1);
        binding.tvOtherEquity.setDirection(1);
        binding.tvNormalTabTitle.setDirection(1);
        binding.tvNormalTabSubtitle.setDirection(1);
        binding.tvSuperTabTitle.setDirection(1);
        binding.tvSuperTabSubtitle.setDirection(1);
    }


    /**
     * 对比表格列表初始化
     */
    public final void initCompareList() {
        // The compare list uses one adapter for the activity's lifetime, and setCompareData and
        // setCompareMode reuse it.
        binding.rvCompare.setLayoutManager(new LinearLayoutManager(this));
        comparisonAdapter = new VipComparisonTableAdapter();
        binding.rvCompare.setAdapter(comparisonAdapter);
        binding.rvCompare.setHasFixedSize(false);
        // Nested scrolling is turned off so the outer NestedScrollView handles all scrolling while
        // the list sits inside it.
        binding.rvCompare.setNestedScrollingEnabled(false);
    }

    /**
     * 点击普通的状态
     *
     * @param changeVip 为 true 时即使已是尊享选项卡也重新刷新
     */
    public final void selectNormalTab(boolean changeVip) {
        // With changeVip false, tapping the already active normal tab only logs and returns.
        if (currentTab == TAB_NORMAL && !changeVip) { // 同一个选项卡
            Logger.d(TAG, "已经是尊享会员");
            return;
        }

        // currentTab is updated before setGoodsList below, because updateSelectedGoods reads it
        // for the buy button's super flag; the scroll reset that follows is posted, so it runs
        // after this method's view changes.
        currentTab = TAB_NORMAL;

        // 滚动到 0，0
        binding.scrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.scrollView.scrollTo(0, 0);
            }
        }, 50);

        // 选中处理
        binding.layoutNormalTabSelected.setVisibility(View.VISIBLE);
        // The selected-state block and indicator of one tab are shown while the other's are hidden
        // or made invisible, which keeps the indicator row's spacing.
        binding.layoutSuperTabSelected.setVisibility(View.GONE);
        binding.normalTabIndicator.setVisibility(View.VISIBLE);
        binding.superTabIndicator.setVisibility(View.INVISIBLE);

        // 背景颜色
        binding.layoutTopBackground.setBackgroundColor(AppContext.getContext().getResources().getColor(R.color.ppx_view_2B2B2B));
        // The top background and sticky header share one color so the header blends into the page
        // when it appears.
        binding.layoutStickyHeader.setBackgroundColor(AppContext.getContext().getResources().getColor(R.color.ppx_view_2B2B2B));
        binding.rlTabBackground.setBackgroundResource(R.drawable.app_bg_vip_home_normal_tab);
        binding.layoutReturnCoinLeft.setBackgroundResource(R.drawable.app_bg_vip_home_return_coin);
        binding.layoutReturnCoinRight.setBackgroundResource(R.drawable.app_bg_vip_home_return_coin);

        // 渐变色
        VipUtils.setTextGradient(binding.tvNormalTabTitle, "#FFFFFF", "#FFCF8C");
        VipUtils.setTextGradient(binding.tvNormalTabSubtitle, "#FFFFFF", "#FFCF8C");
        VipUtils.setTextGradient(binding.tvSuperTabTitle, "#FFFFFF", "#FFFFFF");
        VipUtils.setTextGradient(binding.tvSuperTabSubtitle, "#FFFFFF", "#FFFFFF");


        // 套餐数据
        if (homeResp != null) {
            // Goods and the equity title are refreshed only when a response is stored; before the
            // first load these steps are skipped.
            setGoodsList(homeResp.getNormalGoodsList());
            binding.tvEquityTitle.setText(TextUtils.isEmpty(homeResp.getNormalEquityTitle()) ? "升级会员权益" : homeResp.getNormalEquityTitle());
        }

        // 模式处理
        binding.goodsView.setMode(1);

        // 文本颜色
        binding.tvReturnLeftTitle.setTextColor(Color.parseColor("#895C1C"));
        binding.tvReturnLeftDesc.setTextColor(Color.parseColor("#895C1C"));
        binding.tvReturnRightTitle.setTextColor(Color.parseColor("#895C1C"));
        binding.tvReturnRightDesc.setTextColor(Color.parseColor("#895C1C"));

        // 图标处理
        binding.ivReturnLeftTagStart.setImageResource(R.drawable.app_ic_vip_home_return_coin_left_tag);
        binding.ivReturnLeftTagEnd.setImageResource(R.drawable.app_ic_vip_home_return_coin_right_tag);
        binding.ivReturnRightTagStart.setImageResource(R.drawable.app_ic_vip_home_return_coin_left_tag);
        binding.ivReturnRightTagEnd.setImageResource(R.drawable.app_ic_vip_home_return_coin_right_tag);

        // The normal tab uses the adapter's selectedMode and the super tab uses alternateMode,
        // both static values defined in VipComparisonTableAdapter.
        setCompareMode(VipComparisonTableAdapter.selectedMode);

        // Only the normal table's content and header are shown; setupLockTable fills both
        // containers on each load, so switching tabs needs no rebuild.
        binding.llNormalTableContent.setVisibility(View.VISIBLE);
        binding.llSuperTableContent.setVisibility(View.GONE);
        binding.llNormalTableHeader.setVisibility(View.VISIBLE);
        binding.llSuperTableHeader.setVisibility(View.GONE);
    }

    /**
     * 点击超级状态
     */
    public final void selectSuperTab() {
        // No forcing flag exists here, because the activity never starts on the super tab.
        if (currentTab == TAB_SUPER) { // 同一个选项卡
            Logger.d(TAG, "已经是超级会员");
            return;
        }

        // currentTab is set before setGoodsList for the same reason as in selectNormalTab:
        // updateSelectedGoods reads it for the buy button.
        currentTab = TAB_SUPER;

        // 滚动到 0，0
        binding.scrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.scrollView.scrollTo(0, 0);
            }
        }, 50);

        //选项卡的选中处理
        binding.layoutNormalTabSelected.setVisibility(View.GONE);
        binding.layoutSuperTabSelected.setVisibility(View.VISIBLE);
        binding.normalTabIndicator.setVisibility(View.INVISIBLE);
        binding.superTabIndicator.setVisibility(View.VISIBLE);

        //背景颜色
        binding.layoutTopBackground.setBackgroundColor(AppContext.getContext().getResources().getColor(R.color.ppx_view_11124A));
        binding.layoutStickyHeader.setBackgroundColor(AppContext.getContext().getResources().getColor(R.color.ppx_view_11124A));
        binding.rlTabBackground.setBackgroundResource(R.drawable.app_bg_vip_home_super_tab);
        binding.layoutReturnCoinLeft.setBackgroundResource(R.drawable.app_bg_vip_home_super_return_coin);
        binding.layoutReturnCoinRight.setBackgroundResource(R.drawable.app_bg_vip_home_super_return_coin);

        //渐变色
        VipUtils.setTextGradient(binding.tvNormalTabTitle, "#FFFFFF", "#FFFFFF");
        VipUtils.setTextGradient(binding.tvNormalTabSubtitle, "#FFFFFF", "#FFFFFF");
        VipUtils.setTextGradient(binding.tvSuperTabTitle, "#FE96FF", "#97F2FF");
        VipUtils.setTextGradient(binding.tvSuperTabSubtitle, "#FE96FF", "#97F2FF");

        //套餐数据
        if (homeResp != null) {
            // The super tab takes its own goods list; its equity title falls back to a different
            // default than the normal tab.
            setGoodsList(homeResp.getSuperGoodsList());

            binding.tvEquityTitle.setText(TextUtils.isEmpty(homeResp.getSuperEquityTitle()) ? "开通立返" : homeResp.getSuperEquityTitle());
        }

        //模式处理
        binding.goodsView.setMode(2);

        //文本颜色
        binding.tvReturnLeftTitle.setTextColor(Color.parseColor("#1D1E53"));
        binding.tvReturnLeftDesc.setTextColor(Color.parseColor("#1D1E53"));
        binding.tvReturnRightTitle.setTextColor(Color.parseColor("#1D1E53"));
        binding.tvReturnRightDesc.setTextColor(Color.parseColor("#1D1E53"));

        //有图标处理
        binding.ivReturnLeftTagStart.setImageResource(R.drawable.app_ic_vip_home_super_return_coin_left_tag);
        binding.ivReturnLeftTagEnd.setImageResource(R.drawable.app_ic_vip_home_super_return_coin_right_tag);
        binding.ivReturnRightTagStart.setImageResource(R.drawable.app_ic_vip_home_super_return_coin_left_tag);
        binding.ivReturnRightTagEnd.setImageResource(R.drawable.app_ic_vip_home_super_return_coin_right_tag);

        // The compare adapter's mode changes here; the compare rows themselves are only replaced
        // when updateSelectedGoods runs through setGoodsList.
        setCompareMode(VipComparisonTableAdapter.alternateMode);

        // Mirrors selectNormalTab: the super table content and header are shown and the normal
        // ones hidden.
        binding.llNormalTableContent.setVisibility(View.GONE);
        binding.llSuperTableContent.setVisibility(View.VISIBLE);

        binding.llNormalTableHeader.setVisibility(View.GONE);
        binding.llSuperTableHeader.setVisibility(View.VISIBLE);
    }

    /**
     * 有价格套餐
     */
    public final void setGoodsList(List<VipGoodsItemInfo> vipPriceCombo) {
        // A null or empty list hides both the goods view and the equity link, and the previous
        // selection, price and compare data stay as they were.
        if (vipPriceCombo != null && vipPriceCombo.size() > 0) {
            binding.layoutGoodsEquity.setVisibility(View.VISIBLE);

            binding.goodsView.setVisibility(View.VISIBLE);
            // Data goes into the goods view before updateSelectedGoods, which reads the selection
            // back from the view instead of from the list.
            binding.goodsView.setDatas(vipPriceCombo);
            // When no item arrives marked as selected, the first one is marked, so a fresh list
            // always has a default choice.
            if (!hasSelectedGoods(vipPriceCombo)) {
                if (vipPriceCombo.size() > 0) {
                    vipPriceCombo.get(0).setSelected(true);
                }
            }
            // The price, return panels, equities, buy button and compare table are then derived
            // from whatever the goods view reports as selected.
            updateSelectedGoods();

            // Scrolling starts 30 ms later, after the view has had a pass to handle the new data.
            binding.goodsView.postDelayed(() -> startGoodsScroll(), 30);
        } else {
            // With no goods, the equity entry is hidden as well, since it has nothing to open for.
            binding.goodsView.setVisibility(View.GONE);
            binding.layoutGoodsEquity.setVisibility(View.GONE);
        }
    }

    /**
     * 是否有选中项
     */
    public final boolean hasSelectedGoods(List<VipGoodsItemInfo> list) {
        // Null entries are skipped; a null list throws inside the loop, and the catch makes the
        // result false.
        try {
            for (int i = 0; i < list.size(); i++) {
                VipGoodsItemInfo item = list.get(i);
                if (item != null && item.isSelected()) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 开始轮播
     */
    private void startGoodsScroll() {
        // Starts the goods view's own scrolling; this method is only posted from setGoodsList.
        binding.goodsView.startScroll();
    }

    /**
     * 选中项发生改变
     */
    public final void updateSelectedGoods() {
        // The goods view is the source of truth for the selection; a null result returns early,
        // keeping the current selectedGoods and all derived views.
        VipGoodsItemInfo selectedVip = binding.goodsView.getSelectItemInfo();
        if (selectedVip == null) {
            return;
        }

        // 选中项退出
        if (selectedGoods != null) {
            // The old item's exit is reported before the new item replaces it, the same pairing
            // onPause and onResume keep.
            ActionTracker.reportGoodsExit(selectedGoods.getGoodsId());
        }

        // 设置选中项 以及当前选中项 曝光
        selectedGoods = selectedVip;
        ActionTracker.reportGoodsEnter();

        // 价格
        binding.tvPrice.setText("" + selectedVip.getPrice());

        // 返金币
        List<VipOpenReturnImmediatelyInfo> openReturnImmediately = selectedVip.getReturnList();
        // A null return list hides the whole panel, while an empty one keeps the panel but hides
        // both halves.
        if (openReturnImmediately != null) { // 有返金币
            binding.layoutReturnCoin.setVisibility(View.VISIBLE);

            // Entry 0 fills the left half and entry 1 the right; any entries after the second are
            // not shown.
            if (openReturnImmediately.size() > 0) { // 左边的返钱
                VipOpenReturnImmediatelyInfo left = openReturnImmediately.get(0);
                if (left != null) {
                    binding.tvReturnLeftTitle.setText(left.getTitle());
                    binding.tvReturnLeftDesc.setText(left.getDesc());
                    Glide.with(BaseApplication.getAppContext())
                            .load(left.getIconUrl())
                            .diskCacheStrategy(DiskCacheStrategy.DATA)
                            .into(binding.ivReturnLeftIcon);
                }
                binding.layoutReturnCoinLeft.setVisibility(View.VISIBLE);
            } else {
                binding.layoutReturnCoinLeft.setVisibility(View.GONE);
            }

            // A null entry still makes its half visible but keeps the texts and icon set by an
            // earlier selection.
            if (openReturnImmediately.size() > 1) { // 右边的返钱
                VipOpenReturnImmediatelyInfo right = openReturnImmediately.get(1);
                if (right != null) {
                    binding.tvReturnRightTitle.setText(right.getTitle());
                    binding.tvReturnRightDesc.setText(right.getDesc());
                    Glide.with(BaseApplication.getAppContext())
                            .load(right.getIconUrl())
                            .diskCacheStrategy(DiskCacheStrategy.DATA)
                            .into(binding.ivReturnRightIcon);
                }
                binding.layoutReturnCoinRight.setVisibility(View.VISIBLE);
            } else {
                binding.layoutReturnCoinRight.setVisibility(View.GONE);
            }
        } else {
            binding.layoutReturnCoin.setVisibility(View.GONE);
        }

        // 剩余权益
        if (selectedVip.getOtherEquityList() != null && selectedVip.getOtherEquityList().size() > 0) {// 其他权益
            // The label counts the other equities; e.g. three entries give "其他3项可享权益".
            binding.layoutOtherEquity.setVisibility(View.VISIBLE);
            // The text gradient on this label uses fixed colors, the same on both tabs.
            int otherEquity = selectedVip.getOtherEquityList().size();
            binding.tvOtherEquity.setText("其他" + otherEquity + "项可享权益");
            VipUtils.setTextGradient(binding.tvOtherEquity, "#FFFFFF", "#FFCF8C");

            binding.equityView.setVisibility(View.VISIBLE);
            binding.equityView.setTitleColor(ContextCompat.getColor(this, R.color.ppx_text_white));
            binding.equityView.setDatas(selectedVip.getOtherEquityList());
        } else {
            binding.layoutOtherEquity.setVisibility(View.GONE);
            binding.equityView.setVisibility(View.GONE);
        }

        //购买按钮处理
        if (vipHelper != null) {
            // The buy button is updated from the selected goods and the current tab, so currentTab
            // must already be correct when this runs.
            vipHelper.updateBuyButton(binding.btnBuy, selectedVip, currentTab == TAB_SUPER);
        }

        //表格切换
        setCompareData(selectedVip.getCompareList());
    }

    /**
     * 权益表
     */
    public final void setCompareData(List<VipCompareItem> vipTableData) {
        // Missing or empty compare data hides the block and its title and returns before the
        // adapter, so the adapter keeps its old rows.
        if (vipTableData == null || vipTableData.isEmpty()) {
            binding.layoutCompare.setVisibility(View.GONE);
            binding.layoutCompareTitle.setVisibility(View.GONE);
            return;
        } else {
            binding.layoutCompare.setVisibility(View.VISIBLE);
            binding.layoutCompareTitle.setVisibility(View.VISIBLE);
        }

        //匹配界面
        comparisonAdapter.clear();
        // The rows are replaced in full and the whole list is redrawn, not just changed items.
        comparisonAdapter.addAll(vipTableData);
        comparisonAdapter.notifyDataSetChanged();
    }

    /**
     * 切换对比表格显示为尊享or超级
     *
     * @param mode 表格显示模式
     */
    public final void setCompareMode(int mode) {
        // Only the adapter's mode is set here; no redraw call follows, so how the change is
        // displayed is left to the adapter.
        comparisonAdapter.setMode(mode);
    }

    /**
     * 个性化表格 table 处理
     *
     * @param infos        表格数据
     * @param llTable      表格所在的容器
     * @param isTop        是否为超级会员的表格
     * @param hasLeftTable 是否处理表格标题的显示
     */
    public void setupLockTable(ArrayList<ArrayList<String>> infos, ViewGroup llTable, boolean isTop, boolean hasLeftTable) {
        // 无 table 隐藏
        if (infos == null) {
            // Only the call with hasLeftTable true touches the shared table title and floating
            // table, so they follow the normal table's data alone.
            if (hasLeftTable) {
                binding.layoutTableTitle.setVisibility(View.GONE);
                binding.layoutFloatTable.setVisibility(View.GONE);

            }
            return;
        } else {
            if (hasLeftTable) {
                binding.layoutTableTitle.setVisibility(View.VISIBLE);
                binding.layoutFloatTable.setVisibility(View.VISIBLE);
            }
        }

        // table 的创建
        LockTableView v = new LockTableView(this, llTable, infos);

        // 颜色判断
        int backgroundColor = R.color.ppx_view_white;
        // Resource IDs start at day-mode values and night mode overrides them; traced through both
        // branches, odd and even rows end up with the same color within each mode.
        int fixedTextColor = R.color.ppx_text_title;
        int textColor = R.color.ppx_text_content;
        int oddBackground = R.color.ppx_view_2A2B2E;
        int evenBackground = R.color.ppx_view_bg_f9;
        // Night mode also darkens the table background and whitens the first column and body text.
        if (FeatureSwitch.isNightMode()) {
            backgroundColor = R.color.ppx_view_353638;
            fixedTextColor = R.color.ppx_text_white;
            textColor = R.color.ppx_text_white;
            evenBackground = R.color.ppx_view_2A2B2E;
        } else {
            oddBackground = R.color.ppx_view_bg_f9;
        }

        // table 属性设置
        v
                .setLockFirstColumn(true).setLockFirstRow(true).setMaxColumnWidth(150).setMinColumnWidth(94)
                .setMinRowHeight(43).setMaxRowHeight(60).setCellPadding(12)//网格相关
                .setTextSize(14)//字体大小
                .setOddRowColor(oddBackground).setEvenRowColor(evenBackground)//隔行颜色
                .setTableBackgroundColor(backgroundColor)//背景颜色
                .setFirstColumnTextColor(fixedTextColor)//第一列的字体颜色
                .setHeaderTextColor(R.color.ppx_text_white)//顶部字体颜色
                .setContentTextColor(textColor)//表格字体颜色
                .setFirstColumnBackgroundColor(0)//第一列的背景色
                .setNullableText("N/A")//第一列第一行的内容
                .setCornerBackgroundColor(R.color.ppx_view_transparent)//表格右下角的背景色
                .show();

        // The table's list has pull refresh and load-more turned off because the page itself
        // handles loading.
        v.getRecyclerView().setPullRefreshEnabled(false);
        v.getRecyclerView().setLoadingMoreEnabled(false);
        v.getRecyclerView().setRefreshProgressStyle(4);

        // Adding the layout can throw, for example if it already has a parent; the catch logs it
        // so the rest of the load continues.
        try {
            // isTop true means the super table goes into the super header; the flag lets it be
            // added once, and later loads rebuild the table into its content container without
            // adding the header again.
            if (isTop) {
                if (!superTableAdded) {
                    binding.llSuperTableHeader.addView(v.getTableLayout());
                    superTableAdded = true;
                }
            } else {
                if (!normalTableAdded) {
                    binding.llNormalTableHeader.addView(v.getTableLayout());
                    normalTableAdded = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static accessor giving other code the activity's binding.
     */
    public static AppActivityVipHomeBinding getBinding(VipHomeActivity activity) {
        return activity.binding;
    }

    /**
     * Static accessor for the current timer, which can be null when no countdown runs.
     */
    public static CountDownTimer getCountDownTimer(VipHomeActivity activity) {
        return activity.countDownTimer;
    }

    /**
     * 页面停留超过一秒时上报
     */
    private void checkStayReport() {
        // The check runs when the delayed post fires, so a page closed within the first second
        // only logs and reports nothing.
        if (!isFinishing() && !isDestroyed()) {
            Logger.d(TAG, "上报停留用户数");
            ActionTracker.reportStay();
        } else {
            Logger.d(TAG, "显示不到一秒");
        }

    }

    /**
     * 倒计时 事件
     */
    public void startCountDown() {
        // 倒计时处理
        if (countDownTimer != null) {
            // Any running timer is cancelled and cleared first, so repeated loads never leave two
            // timers ticking.
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // If the goods view already counts down by itself, no timer is started and countDownTimer
        // stays null.
        if (binding.goodsView != null && binding.goodsView.isCountingDown()) {
            return;
        }
        // The timer runs 60,000,000 ms (about 16.7 hours) and ticks each second, so in practice it
        // is ended by cancellation, not by reaching its end.
        countDownTimer = new CountDownTimer(60000000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Each tick advances the shared offset by one step, which the goods items read to
                // compute their remaining time.
                VipGoodsAdapter.incrementTimeOffset();
                // The flag is read before the refresh, so the bus event follows the tick on which
                // the goods view already reported it.
                boolean hasCountDown = binding.goodsView.getCountDownFlag();
                binding.goodsView.refreshCountDown();

                // Once the flag is set the timer stops itself and posts the finish event, and
                // there is no further ticking until startCountDown runs again.
                if (hasCountDown) {
                    countDownTimer.cancel();
                    BusDispatcher.post(BUS_VIP_GOODS_ITEM_COUNT_DOWN_FINISH);
                }
            }

            // onFinish does nothing, because the timer is only expected to stop through cancel.
            @Override
            public void onFinish() {

            }
        };
        // start begins ticking about once a second from now.
        countDownTimer.start();
    }

    /**
     * 倒计时 取消
     */
    public void cancelCountDown() {
        // Safe to call more than once: after the first call the field is null and later calls do
        // nothing.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

}
