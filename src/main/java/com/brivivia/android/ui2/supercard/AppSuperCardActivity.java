/*
 * Shows the super savings card page: a title bar that fades in as the page scrolls, plus the
 * savings, bonus, privilege, rule and basic/advanced card sections. onCreate starts the first load
 * through the presenter. onLoadSuccess stores the response in superCardResp, which later click
 * handlers and tab binders read. Opening a card or claiming a bonus needs login; the wanted action
 * is kept in pendingAction and replayed once on the next successful load. A finished payment
 * arrives in onActivityResult and is confirmed by polling a PayQuery, and the selected card type
 * is kept in StartupTracker, shared by the tab, pay and open-card code.
 */
package com.brivivia.android.ui2.supercard;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;

import com.brivivia.android.R;
import com.brivivia.android.common.helper.FeatureSwitch;
import com.brivivia.android.common.helper.JumpHelper;
import com.brivivia.android.common.helper.LoadingDialogHelper;
import com.brivivia.android.databinding.AppActivitySuperCardBinding;
import com.brivivia.android.ui2.supercard.model.SuperCardBonusInfo;
import com.brivivia.android.ui2.supercard.model.SuperCardItemInfo;
import com.brivivia.android.ui2.supercard.model.SuperCardResp;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.entity.BannerMsgInfo;
import com.brivivia.sdk.common.entity.DownloadAppTipInfo;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.common.entity.PayResultOtherInfo;
import com.brivivia.sdk.common.entity.PromotionConfigItem;
import com.brivivia.sdk.common.user.UserManager;
import com.brivivia.sdk.common.utils.CommonUtils;
import com.brivivia.sdk.common.utils.PromotionUtils;
import com.bumptech.glide.Glide;

import tracking.ActionTracker;
import cardhelper.BusHelper;
import cardhelper.SuperCardViewUtil;
import app.config.AppContext;
import sdk.dialog.CommonDialog;
import log.Logger;
import pay.PayQuery;
import paytask.PayQueryImpl;
import presenter.SuperCardPresenter;
import app.helper.StatusLayoutHelper;
import toast.ToastUtils;
import app.common.DimenUtils;
import app.common.LoginRequiredHelper;
import app.common.StatusBarHelper;
import dialog.ConfirmDialog;

public class AppSuperCardActivity extends BaseTitleActivity<SuperCardPresenter> implements SuperCardPresenter.View {

    /**
     * Switches the scroll view between loading, error and content states; it is created in
     * initView, so the presenter callbacks check it for null.
     */
    public StatusLayoutHelper statusLayoutHelper;

    /**
     * Created in createContentView, which must run before onCreate calls initView, because
     * initView reads every view through it.
     */
    public AppActivitySuperCardBinding viewBinding;

    /**
     * Kept in a field so that the timeout dialog's retry can query again with the same instance
     * that reported the timeout.
     */
    public PayQuery payQuery;

    /**
     * Latest loaded response; null until the first onLoadSuccess with data, and read by the click
     * handlers, the tab binders and bindBonus.
     */
    public SuperCardResp superCardResp;

    /**
     * True only for a load started by startRefresh after a confirmed payment; handed to
     * bindCardData and cleared at the end of onLoadSuccess.
     */
    public boolean refreshing = false;
    /**
     * Id of the pay item chosen when the last payment started, set by initPayItemId; -1 when none
     * could be read.
     */
    public int payItemId = -1;

    public int statusBarHeight;

    /**
     * The drawable is mutated so that setting its alpha in updateTitleAlpha changes only this
     * title bar and not other users of the same color resource.
     */
    public Drawable statusBarBackground;

    /**
     * Holds ACTION_OPEN_CARD or ACTION_RECEIVE while a login started by that action is pending,
     * otherwise -1.
     */
    public int pendingAction = -1;

    public static final int ACTION_OPEN_CARD = 1;
    public static final int ACTION_RECEIVE = 2;
    /**
     * Stays true until the first onLoadSuccess with a non-null response finishes; it gates the
     * expiry toast and the delayed switch to the advanced tab.
     */
    public boolean firstLoad = true;

    @Override
    public void getIntentData() {
        super.getIntentData();
        // A page show is tracked with the page source each time the intent data is read.
        ActionTracker.trackSuperCardShow(getPageSource());
    }

    /**
     * Lays out a transparent title bar over the scrolling header and wires the scroll fade, click
     * listeners and promotion banner. Called once from onCreate after super.onCreate, when
     * viewBinding and the base title views already exist.
     */
    public final void initView() {
        StatusBarHelper.setStatusBarStyle(this, true);

        statusLayoutHelper = new StatusLayoutHelper(viewBinding.scrollView);

        // 获取状态栏高度并设置为状态栏布局的高度
        statusBarHeight = CommonUtils.getStatusBarHeight(this);
        // The placeholder takes the real status bar height, so the custom title bar starts just
        // below the status bar.
        viewBinding.viewStatusBar.getLayoutParams().height = statusBarHeight;

        // 隐藏原始标题栏
        titleBar.setBackgroundResource(android.R.color.transparent);

        // 设置自定义标题栏背景（纯白色，初始透明）
        statusBarBackground = getResources().getDrawable(R.color.ppx_view_white).mutate();
        viewBinding.layoutTitleBar.setBackground(statusBarBackground);

        viewBinding.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX,
                    int oldScrollY) {
                updateTitleAlpha(scrollY);
            }
        });

        // Starts fully transparent, with white title text and back icon, before any scroll event
        // arrives.
        updateTitleAlpha(0);

        setPageTitle("超级省钱卡");

        showPromotionBanner();

        final int titleHeight = DimenUtils.dpToPx(48); // 标题栏高度

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewBinding.layoutCardHeader.getLayoutParams();
        // The title bar overlays the scroll content, so the card header is pushed down by the
        // status bar plus the 48dp title height.
        params.topMargin = statusBarHeight + titleHeight;
        viewBinding.layoutCardHeader.setLayoutParams(params);

        // 头部背景高度 = 状态栏高度 + 标题栏高度 + 卡片高度 + 28dp
        viewBinding.layoutCardHeader.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int cardHeight = viewBinding.layoutCardHeader.getHeight();
                int additionalHeight = DimenUtils.dpToPx(28);
                ViewGroup.LayoutParams layoutParams = viewBinding.viewHeaderBg.getLayoutParams();
                // The header background reaches from the top of the screen to 28dp below the card.
                // For example, at 3x density a 72px status bar, 144px title and 600px card give 72
                // + 144 + 600 + 84 = 900px.
                // The listener stays, so the background follows the card header's height as the
                // loaded content changes it; an unchanged height asks for no new layout.
                int height = statusBarHeight + titleHeight + cardHeight + additionalHeight;
                if (layoutParams.height == height) {
                    return;
                }
                layoutParams.height = height;
                viewBinding.viewHeaderBg.setLayoutParams(layoutParams);
            }
        });

        viewBinding.tvBonusDesc.setOnClickListener(receiveListener);
        viewBinding.layoutBonus.setOnClickListener(receiveListener);
        viewBinding.layoutCardTips.setOnClickListener(view -> onSuperCardHelpClick(view));

        // BusHelper state is reset here and again in onDestroy, so it only spans this page's
        // lifetime.
        BusHelper.resetState();

        // Simple mode hides the extra entry and extra info sections.
        if (FeatureSwitch.isSimpleMode()) {
            viewBinding.layoutExtraEntry.setVisibility(View.GONE);
            viewBinding.layoutExtraInfo.setVisibility(View.GONE);
        }
    }

    /**
     * Maps the scroll offset onto title bar opacity over the first 48dp. At 3x density the
     * distance is 144px: scrollY 72 gives alpha 0.5 and alphaValue 127, and scrollY 200 caps at
     * 1.0 and 255. Any offset above zero switches to the dark title color and dark back icon; only
     * 0 keeps the white ones.
     */
    public final void updateTitleAlpha(int scrollY) {
        final int titleHeight = DimenUtils.dpToPx(48);
        final int targetDistance = titleHeight;

        float alpha = Math.min(1.0f, scrollY * 1.0f / targetDistance);
        int alphaValue = (int) Math.min(255.0f, alpha * 255.0f);

        Drawable background = viewBinding.layoutTitleBar.getBackground();
        if (background != null) {
            background.setAlpha(alphaValue);
        }

        if (alpha > 0) {
            titleView.setTextColor(AppContext.getContext().getResources().getColor(R.color.ppx_text_title));
            backButton.setImageResource(R.drawable.app_ic_title_back);
            StatusBarHelper.setLightStatusBar(AppSuperCardActivity.this, false);
        } else {
            titleView.setTextColor(AppContext.getContext().getResources().getColor(R.color.ppx_text_white));
            backButton.setImageResource(R.drawable.app_ic_title_white);
            StatusBarHelper.setLightStatusBar(AppSuperCardActivity.this, true);
        }
    }

    private void onSuperCardHelpClick(View view) {
        BusHelper.showHelpDialog(this, superCardResp);
    }

    @Override
    public View createContentView() {
        viewBinding = AppActivitySuperCardBinding.inflate(getLayoutInflater());
        return viewBinding.getRoot();
    }

    @Override
    public SuperCardPresenter createPresenter() {
        return new SuperCardPresenter(this, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The first load starts only after initView, because the load callbacks write into the
        // views it prepares.
        initView();
        resetRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Banner tracking is started in showPromotionBanner only when the banner becomes visible,
        // so it is ended only in that case.
        if (viewBinding.layoutPromotionBanner.getVisibility() == View.VISIBLE) {
            ActionTracker.trackEnd("box_app_supercard_promotion_banner_show");
        }
        BusHelper.resetState();
    }

    @Override
    public void onError(String strMsg, int requestCode) {
        // The error view's click starts a plain reload through resetRefresh.
        if (statusLayoutHelper != null) {
            statusLayoutHelper.showError(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    resetRefresh();
                }
            });
        }
    }

    /**
     * Used after a confirmed payment; marks the load as a refresh so the next onLoadSuccess hands
     * true to bindCardData.
     */
    public final void startRefresh() {
        refreshing = true;
        loadData();
    }

    /**
     * Plain reload with refreshing cleared; used for the first load, error retry, login and bonus
     * receipt.
     */
    public final void resetRefresh() {
        refreshing = false;
        loadData();
    }

    public final void loadData() {
        if (presenter != null) {
            presenter.requestData();
        }
    }

    @Override
    public void onLoadSuccess(SuperCardResp resp, int requestCode) {
        if (statusLayoutHelper != null) {
            statusLayoutHelper.showContent();
        }

        if (resp == null) {
            return;
        }

        // Stored before binding, because bindBonus and the tab code read the field rather than the
        // parameter.
        this.superCardResp = resp;
        bindSavings(resp);
        // payItemId carries the item chosen before the last payment into the card binding.
        BusHelper.bindCardData(refreshing, payItemId, viewBinding.cardItemView, viewBinding.layoutCardTips, viewBinding.tvCardTips, viewBinding.tvCardDesc, viewBinding.btnOpenCard, viewBinding.btnOpenCardTop, viewBinding.btnOpenCardBottom, resp, requestCode);

        viewBinding.btnOpenCard.setText(SuperCardViewUtil.getOpenButtonText(resp.getStatus()));
        viewBinding.btnOpenCard.setOnClickListener(openCardListener);
        BusHelper.bindOpenButtons(resp, requestCode, viewBinding.btnOpenCard, viewBinding.btnOpenCardTop, viewBinding.btnOpenCardBottom);
        viewBinding.tvPrivilegeDesc.setText(Html.fromHtml("" + resp.getPrivilegeDesc()));

        bindBonus(resp);
        if (resp.getPrivileges() != null && resp.getPrivileges().size() > 0) {
            viewBinding.privilegeView.setDatas(resp.getPrivileges());
        }
        viewBinding.tvRuleDesc.setText(Html.fromHtml("" + resp.getRules()));
        viewBinding.btnOpenCardBottom.setText(SuperCardViewUtil.getOpenButtonText(resp.getStatus()));
        viewBinding.btnOpenCardBottom.setOnClickListener(openCardListener);

        // Status 3 shows the expiry toast, but only on the first load of this page.
        if (resp.getStatus() == 3 && firstLoad) {
            ToastUtils.show("超级省钱卡已过期，请及时续费");
        }

        // The basic/advanced tabs appear only when advanced items exist; otherwise the indicator
        // is hidden and the basic binding from bindCardData stays.
        if (resp.getAdvancedItems() != null && resp.getAdvancedItems().size() > 0) {
            viewBinding.tabIndicator.setVisibility(View.VISIBLE);
            viewBinding.tabIndicator.setColorTextSelected(AppContext.getContext().getResources().getColor(R.color.ppx_text_white));
            viewBinding.tabIndicator.setColorTextNormal(AppContext.getContext().getResources().getColor(R.color.ppx_text_white_64));
            viewBinding.tabIndicator.setTextDpSize(16);
            viewBinding.tabIndicator.setTextSelectDpSize(16);
            String[] titles = {"基础卡", "进阶卡"};
            viewBinding.tabIndicator.setTitles(titles);

            viewBinding.tabIndicator.setOnIndicatorItemClickListener(position -> {
                selectCardTab(position);
            });

            // 切换到进阶卡页面
            if (firstLoad && SuperCardViewUtil.findAdvancedItem(superCardResp) != null) {
                // On the first load with an advanced item, the switch to the advanced tab is
                // posted on the main looper 200ms later instead of running now.
                new Handler(Looper.getMainLooper()).postDelayed(() -> selectDefaultTab(), 200);
            } else {
                // Otherwise only the indicator moves to the stored card type, 0 to tab 0 and any
                // other value to tab 1, without rebinding the items.
                int defaultTabIndex = StartupTracker.getCardType() == 0 ? 0 : 1;
                viewBinding.tabIndicator.onPageScrolled(defaultTabIndex, 0.0f);
                viewBinding.tabIndicator.onPageSelected(defaultTabIndex);
            }
        } else {
            viewBinding.tabIndicator.setVisibility(View.GONE);
        }

        BusHelper.showTipDialogIfNeeded(this, superCardResp);
        // Both flags are cleared only after all binding, so every check above saw the values for
        // this load.
        firstLoad = false;
        refreshing = false;
        // 登录后只执行一次之前未完成的操作
        int action = pendingAction;
        // Cleared before dispatch, so the action runs once, and a handler that still finds the
        // user logged out can set it again.
        pendingAction = -1;
        if (action == ACTION_RECEIVE) {
            handleReceive();
        } else if (action == ACTION_OPEN_CARD) {
            handleOpenCard();
        }
    }

    @Override
    public void onBasicPayItemUpdated(int type) {
        try {
            viewBinding.cardItemView.resetSelection();
            BusHelper.bindNormalSelection(viewBinding.cardItemView, superCardResp);
            viewBinding.btnOpenCard.setText(SuperCardViewUtil.getOpenButtonText(superCardResp.getStatus()));
            viewBinding.btnOpenCardTop.setText(SuperCardViewUtil.getOpenButtonText(superCardResp.getStatus()));
            viewBinding.btnOpenCardBottom.setText(SuperCardViewUtil.getOpenButtonText(superCardResp.getStatus()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPayItemUpdated(int payTypeUpdated) {
        try {
            viewBinding.cardItemView.resetSelection();
            BusHelper.bindAdvancedItems(viewBinding.cardItemView, viewBinding.layoutCardTips,
                    viewBinding.tvCardTips, viewBinding.tvCardDesc,
                    viewBinding.btnOpenCard, viewBinding.btnOpenCardTop,
                    viewBinding.btnOpenCardBottom,
                    superCardResp, payTypeUpdated);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReceiveResult(String receiveMsg, int requestCode) {
        if (TextUtils.isEmpty(receiveMsg)) {
            ToastUtils.show("领取成功，明天也记得要来哦");
        } else {
            ToastUtils.show(receiveMsg);
        }
        viewBinding.btnReceive.setEnabled(false);
        resetRefresh();
        BusHelper.sendRefreshBroadcast();
    }

    @Override
    public void onLoginSuccess() {
        resetRefresh();
    }

    @Override
    public void onStatusChanged(int statusCode) {
        if (statusLayoutHelper != null) {
            statusLayoutHelper.showLoading();
        }
    }

    @Override
    public void onMessage(String message, int requestCode) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        ToastUtils.show(message);
    }

    /**
     * Shared by the middle, top and bottom open buttons, so each of them starts the same open-card
     * flow.
     */
    public View.OnClickListener openCardListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            handleOpenCard();
        }
    };

    /**
     * Attached to the bonus description and the bonus layout; the receive button itself goes
     * through onPayButtonClick.
     */
    public View.OnClickListener receiveListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            handleReceive();
        }
    };

    /**
     * Binds the savings line, the top open button, the card description and the tips. The line
     * reads 累计为您节省{amount}元 with only the amount colored.
     */
    public final void bindSavings(SuperCardResp resp) {
        if (resp == null) {
            return;
        }
        BusHelper.bindNormalTips(viewBinding.layoutCardTips, viewBinding.tvCardTips, resp);

        SpannableStringBuilder builder = new SpannableStringBuilder();
        String sum = TextUtils.isEmpty(resp.getSavedMoney()) ? "0" : resp.getSavedMoney();
        builder.append("累计为您节省");
        builder.append(sum);
        builder.append("元");
        int color = AppContext.getContext().getResources().getColor(R.color.ppx_text_white_64);
        // Offset 6 is the length of the six-character prefix; for a saved amount of "12.5" the
        // span covers characters 6 to 10. A null or empty amount shows "0".
        builder.setSpan(new ForegroundColorSpan(color), 6, 6 + sum.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        viewBinding.tvSavedMoney.setText(builder);
        viewBinding.tvSavedMoney.setOnClickListener(view -> AppSuperCardActivity.openHelpPage(view));

        viewBinding.btnOpenCardTop.setText(SuperCardViewUtil.getOpenButtonText(resp.getStatus()));
        viewBinding.btnOpenCardTop.setOnClickListener(openCardListener);
        BusHelper.setCardDesc(viewBinding.tvCardDesc, resp.getCardDesc());
        BusHelper.updateTipsByStatus(viewBinding.layoutCardTips, resp.getStatus());
    }

    /**
     * Binds the bonus icon, text, receive button and hint. The hint comes from the superCardResp
     * field, so that field must be assigned before this runs, as onLoadSuccess does.
     */
    public final void bindBonus(SuperCardResp resp) {
        SuperCardBonusInfo bonusInfo = resp.getBonusInfo();
        final String iconUrl;
        if (bonusInfo == null || TextUtils.isEmpty(bonusInfo.getIconUrl())) {
            iconUrl = "";
        } else {
            iconUrl = bonusInfo.getIconUrl();
        }

        // Placeholder and error both use the coin drawable, so an empty or failing icon URL still
        // shows the coin.
        Glide.with(this).asBitmap().load(iconUrl).placeholder(R.drawable.app_ic_super_card_coin)
                .error(R.drawable.app_ic_super_card_coin).dontAnimate().into(viewBinding.ivBonusIcon);
        viewBinding.tvBonusDesc.setText(SuperCardViewUtil.getBonusText(resp));
        viewBinding.btnReceive.setText(SuperCardViewUtil.getReceiveButtonText(resp));
        boolean isReceiveEnable = SuperCardViewUtil.isReceiveEnabled(resp);
        viewBinding.btnReceive.setEnabled(isReceiveEnable);
        // An enabled receive button gets dark text, a disabled one a dimmed white.
        if (isReceiveEnable) {
            viewBinding.btnReceive.setTextColor(AppContext.getContext().getResources().getColor(R.color.ppx_view_black_21));
        } else {
            viewBinding.btnReceive.setTextColor(AppContext.getContext().getResources().getColor(R.color.ppx_text_white_36));
        }
        // The receive button routes through onPayButtonClick, which acts on the card status rather
        // than on the bonus list.
        viewBinding.btnReceive.setOnClickListener(view -> onPayButtonClick(view));

        String hintString = superCardResp.getBonusHint();
        if (TextUtils.isEmpty(hintString)) {
            viewBinding.tvBonusHint.setVisibility(View.GONE);
            hintString = "";
        } else {
            viewBinding.tvBonusHint.setVisibility(View.VISIBLE);
        }
        viewBinding.tvBonusHint.setText(Html.fromHtml("" + hintString));
    }

    /**
     * Writes card type 1 to StartupTracker first, because the following binder calls read the type
     * back from there.
     */
    public final void bindAdvancedCard() {
        if (superCardResp == null) {
            return;
        }
        StartupTracker.setCardType(1);
        viewBinding.cardItemView.setType(1);
        viewBinding.cardItemView.setDatas(superCardResp.getAdvancedItems());
        BusHelper.bindAdvancedItems(viewBinding.cardItemView, viewBinding.layoutCardTips,
                viewBinding.tvCardTips, viewBinding.tvCardDesc,
                viewBinding.btnOpenCard, viewBinding.btnOpenCardTop,
                viewBinding.btnOpenCardBottom,
                superCardResp, StartupTracker.getCardType());
        BusHelper.setCardDesc(viewBinding.tvCardDesc, SuperCardViewUtil.getCardDesc(StartupTracker.getCardType(), superCardResp));
        BusHelper.bindAdvancedTips(viewBinding.layoutCardTips, viewBinding.tvCardTips, superCardResp);
    }

    /**
     * Writes card type 0 first, then rebinds the basic items, all three open buttons, the basic
     * selection, the description and the tips.
     */
    public final void bindNormalCard() {
        if (superCardResp == null) {
            return;
        }
        StartupTracker.setCardType(0);
        viewBinding.cardItemView.setType(0);
        viewBinding.cardItemView.setDatas(superCardResp.getNormalItems());
        BusHelper.bindOpenButtons(superCardResp, StartupTracker.getCardType(),
                viewBinding.btnOpenCard, viewBinding.btnOpenCardTop,
                viewBinding.btnOpenCardBottom);
        viewBinding.btnOpenCard.setText(SuperCardViewUtil.getOpenButtonText(superCardResp.getStatus()));
        viewBinding.btnOpenCardTop.setText(SuperCardViewUtil.getOpenButtonText(superCardResp.getStatus()));
        viewBinding.btnOpenCardBottom.setText(SuperCardViewUtil.getOpenButtonText(superCardResp.getStatus()));
        BusHelper.bindNormalSelection(viewBinding.cardItemView, superCardResp);
        BusHelper.setCardDesc(viewBinding.tvCardDesc, superCardResp.getCardDesc());
        BusHelper.bindNormalTips(viewBinding.layoutCardTips, viewBinding.tvCardTips, superCardResp);
    }

    /**
     * A logged-out user gets a toast and the login page, and the action is remembered;
     * onLoginSuccess reloads and onLoadSuccess replays it. A logged-in user has the pay item id
     * recorded and payment started for the current card type.
     */
    public final void handleOpenCard() {
        if (!UserManager.isLogin()) {
            ToastUtils.show("请先登录");
            JumpHelper.openLogin();
            pendingAction = ACTION_OPEN_CARD;
            return;
        }
        initPayItemId();
        BusHelper.startPay(this, StartupTracker.getCardType(), superCardResp, this.getPageSource());
    }

    /**
     * Needs login like handleOpenCard. A non-empty bonus card list opens the list dialog;
     * otherwise statuses 1 and 3 get a not-opened toast and any other status does nothing.
     */
    public final void handleReceive() {
        if (!UserManager.isLogin()) {
            ToastUtils.show("请先登录");
            JumpHelper.openLogin();
            pendingAction = ACTION_RECEIVE;
            return;
        }
        if (superCardResp == null) {
            return;
        }
        if (superCardResp.getBonusCardList() != null && superCardResp.getBonusCardList().size() > 0) {
            SuperCardListDialog.show(this, superCardResp.getBonusCardList());
        } else {
            if (superCardResp.getStatus() == 1 || superCardResp.getStatus() == 3) {
                ToastUtils.show("您还未开通超级省钱卡");
            }
        }
    }

    /**
     * Statuses 2 and 4 request payment with the bonus info type, or 0 when there is no bonus info;
     * status 3 goes to the open-card flow; other statuses are ignored.
     */
    private void onPayButtonClick(View view) {
        if (superCardResp == null) {
            return;
        }
        if (superCardResp.getStatus() == 2 || superCardResp.getStatus() == 4) {
            int payType = 0;
            SuperCardBonusInfo bonusInfo = superCardResp.getBonusInfo();
            if (bonusInfo != null) {
                payType = bonusInfo.getType();
            }
            if (presenter != null) {
                presenter.requestPay(payType);
            }
        } else if (superCardResp.getStatus() == 3) {
            handleOpenCard();
        }
    }

    /**
     * Each call replaces payQuery with a new instance whose listener drives the loading dialog; a
     * timeout retry queries the same order id again on that instance.
     */
    public final void queryPayResult(String outOrderId) {
        payQuery = new PayQueryImpl(new PayQuery.Listener() {
            @Override
            public void onPaySuccess(int rebateAmount, double payAmount, String money, String orderId,
                    DownloadAppTipInfo tipInfo, PayResultOtherInfo otherInfo) {
                LoadingDialogHelper.getInstance().dismiss();
                if (superCardResp != null) {
                    // The status is set to 2 locally so code reading the response sees it before
                    // the refreshed data arrives.
                    superCardResp.setStatus(2);
                }
                BusHelper.showPaySuccess(AppSuperCardActivity.this);
                // startRefresh, not resetRefresh, so the next load tells bindCardData it follows a
                // payment.
                startRefresh();
            }

            @Override
            public void onQueryTimeout() {
                LoadingDialogHelper.getInstance().dismiss();
                final CommonDialog commonDialog = new ConfirmDialog(AppSuperCardActivity.this, "查询支付结果超时，是否重新查询？");
                commonDialog.setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancelling the timeout dialog closes the whole page.
                        cancel(v);
                    }
                });

                commonDialog.setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        retry(outOrderId, v);
                    }
                });
                commonDialog.show();
            }

            @Override
            public void onQueryFailed(String msg) {
                // A failed query only shows the toast and hides the loading dialog; the page is
                // not reloaded.
                showToast("查询结果失败，请五分钟后在首页->我的界面下拉刷新");
                LoadingDialogHelper.getInstance().dismiss();
            }

            private void cancel(View v) {
                finish();
            }

            private void retry(String outOrderId, View v) {
                payQuery.query(outOrderId);
            }

            @Override
            public void onQueryStart() {
                LoadingDialogHelper.getInstance().showLoading("正在查询支付结果...");
            }
        });
        payQuery.query(outOrderId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results for request code 16 are handled: result 1 confirms the order and tracks
        // the payment, 2 shows the returned message, 3 shows a cancelled toast, and other values
        // are ignored.
        if (resultCode == RESULT_OK && requestCode == 16) {
            int result = data.getIntExtra("pay_result", -1);
            String message = data.getStringExtra("pay_msg");
            String outorderid = data.getStringExtra("pay_outorderid");
            if (result == 1) {
                BusHelper.onPayFinished();
                queryPayResult(outorderid);
                BusHelper.sendRefreshBroadcast();
                ActionTracker.trackSuperCardPay(getPageSource(), viewBinding.cardItemView.getSelectItemInfo());
            } else if (result == 2) {
                ToastUtils.show(message);
            } else if (result == 3) {
                ToastUtils.show("已取消支付");
            }
        }
    }

    /**
     * Reads the selected item for the current card type; any exception, such as no selected item,
     * leaves payItemId at -1.
     */
    public final void initPayItemId() {
        try {
            SuperCardItemInfo itemInfo = SuperCardViewUtil.getSelectedItem(StartupTracker.getCardType(), superCardResp);
            payItemId = itemInfo.getId();
            String logInfo = itemInfo.getName();
            Logger.d("SuperCardViewUtil", "initPayItemId = " + payItemId + " name = " + logInfo);
        } catch (Exception e) {
            payItemId = -1;
            Logger.d("SuperCardViewUtil", "获取支付档位id异常 = ");
        }
    }

    @SuppressLint("SetTextI18n")
    public final void showPromotionBanner() {
        // Hidden first, so a rebuild after a failed login starts from a hidden banner.
        viewBinding.layoutPromotionBanner.setVisibility(View.GONE);
        PromotionConfigItem promotionConfigItem = PromotionUtils.getPromotionConfig(PromotionConfigItem.TYPE_PROMOTION_BOX_SUPERCARD_CONNECTION);
        if (promotionConfigItem == null || promotionConfigItem.getList() == null || promotionConfigItem.getList().isEmpty()
                || promotionConfigItem.getList().get(0) == null) {
            return;
        }
        // Only the first entry of the configured list is used.
        BannerMsgInfo bannerMsgInfo = promotionConfigItem.getList().get(0);

        String bannerTips = bannerMsgInfo.getTips();
        if (!TextUtils.isEmpty(bannerTips)) {
            // Concatenating with "" turns the parsed HTML into a plain String, so the tips keep
            // their text but lose styling spans.
            viewBinding.tvPromotionTips.setText("" + Html.fromHtml(bannerTips));
            viewBinding.layoutPromotionBanner.setVisibility(View.VISIBLE);
            // Tracking starts only when the banner is shown; onDestroy ends it under the same
            // visibility check.
            ActionTracker.trackStart("box_app_supercard_promotion_banner_show");
        }

        String buttonString = bannerMsgInfo.getButtonText();
        if (!TextUtils.isEmpty(buttonString)) {
            viewBinding.tvPromotionButton.setText(buttonString);
        }

        JumpInfo jumpInfo = bannerMsgInfo.getJumpInfo();
        // Without jump info the banner and its button get no click listeners.
        if (jumpInfo == null) {
            return;
        }
        viewBinding.layoutPromotionBanner.setOnClickListener(view -> onBannerClick(jumpInfo, view));
        viewBinding.layoutPromotionButton.setOnClickListener(view -> onBannerButtonClick(jumpInfo, view));
    }

    private void onBannerClick(JumpInfo jumpInfo, View view) {
        runJumpAfterLogin(jumpInfo);
    }

    /**
     * Runs the banner jump through a login check: success jumps, failure rebuilds the banner, and
     * onResult does nothing.
     */
    public final void runJumpAfterLogin(JumpInfo jumpInfo) {
        LoginRequiredHelper.runWithLogin(PromotionConfigItem.TYPE_PROMOTION_BOX_SUPERCARD_CONNECTION, new PromotionUtils.Callback() {
            @Override
            public void onSuccess(int typeLogin) {
                sendBannerJump(jumpInfo);
            }

            @Override
            public void onResult(boolean loginSuccess) {
            }

            @Override
            public void onFailure(int typeLogin) {
                showPromotionBanner();
            }
        });
    }

    private void onBannerButtonClick(JumpInfo jumpInfo, View view) {
        runJumpAfterLogin(jumpInfo);
    }

    /**
     * Tracks the banner click event before jumping.
     */
    public final void sendBannerJump(JumpInfo bannerJumpInfo) {
        ActionTracker.track("盒子超省卡消息推送建联推广");
        JumpHelper.jump(bannerJumpInfo);
    }

    public static void openHelpPage(View view) {
        JumpHelper.goToSuperCardSavings();
    }

    /**
     * Moves the indicator, then rebinds the basic items for tab 0 or the advanced items for tab 1;
     * other positions only move the indicator.
     */
    private void selectCardTab(int position) {
        viewBinding.tabIndicator.onPageScrolled(position, 0.0f);
        viewBinding.tabIndicator.onPageSelected(position);
        if (position == 0) {
            bindNormalCard();
        } else if (position == 1) {
            bindAdvancedCard();
        }
    }

    private void selectDefaultTab() {
        // bindAdvancedCard sets the card type to 1 whenever a response exists, so the index below
        // then comes out as 1.
        bindAdvancedCard();
        int defaultIndex = StartupTracker.getCardType() == 0 ? 0 : 1;
        viewBinding.tabIndicator.onPageScrolled(defaultIndex, 0.0f);
        viewBinding.tabIndicator.onPageSelected(defaultIndex);
    }
}
