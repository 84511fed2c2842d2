/*
 * Runs the customer-service screen. initViews finds and wires the views, then fills them from the
 * ServiceInfo cached in SdkGlobalConfig or, when that is null, asks ServiceCenterPresenter to load
 * it; the ServiceView callbacks onRequestStart and onServiceInfoLoaded then switch the
 * StatusLayoutHelper between loading, error and content. updateServiceInfo is the single place
 * that maps ServiceInfo fields to text and visibility, and it depends on views that initViews
 * looks up. Clicks arrive by two paths: onClick for views wired by hand, and the ButterKnife
 * onViewClicked for the numbered feedback tiles. Many of them check UserManager.isLogin before
 * opening a page. A promotion banner and a VIP customer entry are built from other global config,
 * and the VIP entry is refreshed on every visibility change.
 */
package com.brivivia.android.ui.fragment;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.RollMsgInfo;
import com.brivivia.android.common.helper.AppPreferences;
import com.brivivia.android.common.helper.FeatureSwitch;
import com.brivivia.android.common.helper.JumpHelper;
import com.brivivia.android.common.helper.PendingActionHolder;
import com.brivivia.android.ui.widget.SmallBannerLayout;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.base.BaseMvpFragment;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.BannerMsgInfo;
import com.brivivia.sdk.common.entity.OtherConfigInfo;
import com.brivivia.sdk.common.entity.PromotionConfigItem;
import com.brivivia.sdk.common.entity.ServiceInfo;
import com.brivivia.sdk.common.entity.VipServiceConfigInfo;
import com.brivivia.sdk.common.user.UserManager;
import com.brivivia.sdk.common.utils.CommonUtils;
import com.brivivia.sdk.common.utils.PromotionUtils;
import com.brivivia.sdk.ui.widget.button.AlphaButton;
import com.brivivia.sdk.ui.widget.button.AlphaLinearLaoyut;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.common.LoginRequiredHelper;

import tracking.ActionTracker;

import java.util.ArrayList;
import java.util.List;

import toast.ToastUtils;

import presenter.ServiceCenterPresenter;

import app.helper.PageJumper;
import app.helper.StatusLayoutHelper;

import vip.VipServiceHelper;
import app.common.DimenUtils;

public class HomeServiceFragment extends BaseMvpFragment<ServiceCenterPresenter> implements View.OnClickListener, ServiceCenterPresenter.ServiceView
{
    /**
     * These views are found with findViewById in initViews rather than bound by ButterKnife, so
     * they stay null until initViews runs; onClick identifies the clicked view by comparing it
     * against them.
     */
    public LinearLayout qqLayout;
    public AlphaLinearLaoyut wechatLayout;
    public View rebateLayout;
    public View gameLayout;
    public View serviceLayout;
    public View rebateDivider;
    public View gameDivider;
    public View qqDivider;
    public TextView playerQqGroupTips;
    public TextView playerQqGroup;
    public AlphaLinearLaoyut faqLayout;
    /**
     * Wraps container and switches it between loading, error-with-retry and content states for the
     * service info request.
     */
    public StatusLayoutHelper stateView;
    public View container;
    public TextView wechatText;
    public TextView wechatTitle;
    public TextView rebateQqTips;
    public TextView rebateQq;
    public TextView gameQqTips;
    public TextView gameQq;
    public TextView servicePhoneTips;
    public TextView servicePhone;
    public AlphaLinearLaoyut feedbackLayout;
    public AlphaLinearLaoyut complaintLayout;
    public View tipLayout;
    public TextView tipText;
    /**
     * VIP customer entry, shown only when the global config carries a VIP service config; see
     * updateVipCustomer.
     */
    @BindView(R.id.layout_vip_customer)
    public View mLayoutVipCustomer;
    @BindView(R.id.iv_vip_customer_icon)
    public ImageView mIvVipCustomerIcon;
    @BindView(R.id.tv_vip_customer_title)
    public TextView mTvVipCustomerName;
    @BindView(R.id.vip_customer_red_point)
    public View mVipCustomerRedPoint;


    /**
     * Menu block, shown only when shouldHideMenu is false.
     */
    @BindView(R.id.ll_menu)
    public LinearLayout mLlMenu;
    @BindView(R.id.ll_qq_service_menu)
    public LinearLayout mLlQqServiceMenu;
    /**
     * Receives the first non-empty promotion background image, and its measured height sizes
     * mRlServiceBanner.
     */
    @BindView(R.id.iv_service_banner)
    public ImageView mIvServiceBanner;
    @BindView(R.id.tv_service_banner_time)
    public TextView mTvServiceBannerTime;
    @BindView(R.id.tv_online_time)
    public TextView mTvOnlineTime;
    @BindView(R.id.rl_service_banner)
    public RelativeLayout mRlServiceBanner;
    /**
     * Rolling promotion banner filled by loadAdBanner; it is hidden when the promotion config has
     * no items.
     */
    @BindView(R.id.layout_ad_banner)
    public SmallBannerLayout mAdBannerLayout;

    /**
     * layout1 to layout8 map to feedback categories 1 to 8 in onViewClicked.
     */
    @BindView(R.id.layout1)
    public AlphaLinearLaoyut mLayout1;
    @BindView(R.id.layout2)
    public AlphaLinearLaoyut mLayout2;
    @BindView(R.id.layout3)
    public AlphaLinearLaoyut mLayout3;
    @BindView(R.id.layout4)
    public AlphaLinearLaoyut mLayout4;
    @BindView(R.id.layout5)
    public AlphaLinearLaoyut mLayout5;
    @BindView(R.id.layout6)
    public AlphaLinearLaoyut mLayout6;
    @BindView(R.id.layout7)
    public AlphaLinearLaoyut mLayout7;
    @BindView(R.id.layout8)
    public AlphaLinearLaoyut mLayout8;
    /**
     * Visible only when the human service switch in ServiceInfo is 1 and, on the special channel,
     * a link is also present; otherwise INVISIBLE, so it keeps its space.
     */
    @BindView(R.id.layout_human_service)
    public AlphaLinearLaoyut mLayoutHumanService;

    @BindView(R.id.btn_my_list)
    public AlphaButton mBtnMyList;
    @BindView(R.id.btn_titlebar_back)
    public ImageView mBtBack;
    @BindView(R.id.tv_titlebar_name)
    public TextView mTvTitlebarName;

    /**
     * Read only by initBackButton, which initViews calls once, so it has to be set before the view
     * is created.
     */
    public boolean showBack = false;

    /**
     * Calling this after onViewCreated has no visible effect, because the flag is not read again.
     */
    public void setBackVisible(boolean show)
    {
        showBack = show;
    }

    /**
     * The back button gets a click listener only when it is shown, so a hidden button never has
     * one attached.
     */
    public final void initBackButton()
    {
        mBtBack.setVisibility(showBack ? View.VISIBLE : View.GONE);
        if (showBack) {
            mBtBack.setOnClickListener(this::onBackClick);
        }
    }

    /**
     * getActivity() is null once the fragment is detached, so the check keeps a late click from
     * throwing.
     */
    private void onBackClick(View v)
    {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Both arguments are handed to initArgs unchanged.
     */
    public static HomeServiceFragment newInstance(String title, String source)
    {
        HomeServiceFragment fragment = new HomeServiceFragment();
        fragment.initArgs(title, source);
        return fragment;
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.app_fragment_service_center;
    }

    @Override
    public ServiceCenterPresenter createPresenter()
    {
        // The presenter receives this fragment as its ServiceView, which is how onRequestStart and
        // onServiceInfoLoaded get called back.
        return new ServiceCenterPresenter(this);
    }


    /**
     * Re-reads the VIP config on every visibility change, including becoming hidden, so config
     * loaded after the first show still appears.
     */
    @Override
    public void onVisibleChanged(boolean isVisible, boolean first)
    {
        super.onVisibleChanged(isVisible, first);
        updateVipCustomer();
    }

    /**
     * Shows the VIP entry only when both the VIP config and a Context exist; Glide.with needs the
     * Context. In any other case the whole entry is GONE.
     */
    public final void updateVipCustomer()
    {
        OtherConfigInfo otherConfigInfo = SdkGlobalConfig.getInstance().getOtherConfigInfo();
        VipServiceConfigInfo vipServiceInfo = otherConfigInfo != null ? otherConfigInfo.getVipServiceConfig() : null;
        if (vipServiceInfo != null && getContext() != null) {
            mLayoutVipCustomer.setVisibility(View.VISIBLE);
            mTvVipCustomerName.setText(vipServiceInfo.getServiceNickname());
            // DiskCacheStrategy.DATA keeps the downloaded source bytes on disk, and the
            // placeholder shows until the avatar arrives.
            Glide.with(getContext())
                    .load(vipServiceInfo.getServiceAvatar())
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(R.drawable.app_img_default_icon)
                    .into(mIvVipCustomerIcon);

            // 根据红点配对展示决定是否显示
            if (AppPreferences.getInstance().isVipPersonalCenterRedPointShown()) {
                // The red point reflects only the stored preference; clicking the entry hides the
                // view in onClick.
                mVipCustomerRedPoint.setVisibility(View.VISIBLE);
            } else {
                mVipCustomerRedPoint.setVisibility(View.GONE);
            }

            // The listener is attached only in the visible branch, and onClick matches it against
            // mLayoutVipCustomer.
            mLayoutVipCustomer.setOnClickListener(this);
        } else {
            mLayoutVipCustomer.setVisibility(View.GONE);
        }
    }

    /**
     * The order matters: title and back button first, then the view lookups, which must finish
     * before listeners are set and before updateServiceInfo runs on the cached info.
     */
    public final void initViews(View root)
    {
        mTvTitlebarName.setVisibility(View.VISIBLE);
        mTvTitlebarName.setText("客服中心");
        initBackButton();

        container = root.findViewById(R.id.layout_container);
        // Wraps container, so container has to be found first.
        stateView = new StatusLayoutHelper(container);
        wechatText = root.findViewById(R.id.tv_wechat);
        wechatTitle = root.findViewById(R.id.tv_wechat_title);
        rebateQqTips = root.findViewById(R.id.tv_rebate_qq_tips);
        rebateQq = root.findViewById(R.id.tv_rebate_qq);
        gameQqTips = root.findViewById(R.id.tv_game_qq_tips);
        gameQq = root.findViewById(R.id.tv_game_qq);
        servicePhoneTips = root.findViewById(R.id.tv_service_phone_tips);
        servicePhone = root.findViewById(R.id.tv_service_phone);
        qqLayout = root.findViewById(R.id.ll_qq);
        wechatLayout = root.findViewById(R.id.layout_wechat);
        rebateLayout = root.findViewById(R.id.layout_rebate);
        gameLayout = root.findViewById(R.id.layout_game);
        serviceLayout = root.findViewById(R.id.layout_service);
        rebateDivider = root.findViewById(R.id.view_divider_rebate);
        gameDivider = root.findViewById(R.id.view_divider_game);
        qqDivider = root.findViewById(R.id.view_divider_qq);
        playerQqGroupTips = root.findViewById(R.id.tv_player_qqgroup_tips);
        playerQqGroup = root.findViewById(R.id.tv_player_qqgroup);
        faqLayout = root.findViewById(R.id.layout_faq);
        feedbackLayout = root.findViewById(R.id.layout_feedback);
        complaintLayout = root.findViewById(R.id.layout_complaint);
        tipLayout = root.findViewById(R.id.layout_tip);
        tipText = root.findViewById(R.id.tv_tip);


        // Every listener here routes to onClick, which tells the views apart by identity.
        wechatLayout.setOnClickListener(this);
        rebateLayout.setOnClickListener(this);
        gameLayout.setOnClickListener(this);
        faqLayout.setOnClickListener(this);
        feedbackLayout.setOnClickListener(this);
        complaintLayout.setOnClickListener(this);
        serviceLayout.setOnClickListener(this);
        qqLayout.setOnClickListener(this);

        // Posting defers the work until after layout, when getHeight returns the measured size;
        // read straight away it would still be 0.
        mIvServiceBanner.post(new Runnable()
        {
            @Override
            public void run()
            {
                // Guards against the field being null by the time the posted runnable runs.
                if (mIvServiceBanner == null) {
                    return;
                }
                // 获取并重设banner区的高度
                final int h = mIvServiceBanner.getHeight();
                // Copies the image height onto the banner container; for example, a measured
                // height of 360 px sets lp.height to 360 and then reapplies the params.
                final ViewGroup.LayoutParams lp = mRlServiceBanner.getLayoutParams();
                lp.height = h;
                mRlServiceBanner.setLayoutParams(lp);

            }
        });

        // With cached info the views are filled at once; without it the presenter loads the info,
        // and the result arrives through onServiceInfoLoaded.
        ServiceInfo info = SdkGlobalConfig.getInstance().getServiceInfo();
        if (info != null) {
            updateServiceInfo(info);
        } else {
            mPresenter.loadServiceInfo();
        }

        // shouldHideMenu returns true, so this first branch runs: the menu is hidden, and the
        // banner and the feedback and complaint entries are shown.
        if (shouldHideMenu()) {
            mLlMenu.setVisibility(View.GONE);
            mRlServiceBanner.setVisibility(View.VISIBLE);
            feedbackLayout.setVisibility(View.VISIBLE);
            complaintLayout.setVisibility(View.VISIBLE);
        } else {
            mLlMenu.setVisibility(View.VISIBLE);
            mRlServiceBanner.setVisibility(View.GONE);
            feedbackLayout.setVisibility(View.GONE);
            complaintLayout.setVisibility(View.GONE);
        }


        // 广告招租区
        loadAdBanner();
    }

    /**
     * Rebuilds the promotion banner from the service-box promotion config and hides it when the
     * config is null or has no items; onAdItemClick calls it again on failure.
     */
    public final void loadAdBanner()
    {
        PromotionConfigItem promotion = PromotionUtils.getPromotionConfig(PromotionConfigItem.TYPE_PROMOTION_BOX_SERVICE);
        if (promotion == null || promotion.getList() == null || promotion.getList().isEmpty()) {
            mAdBannerLayout.setVisibility(View.GONE);
            return;
        }

        mAdBannerLayout.setVisibility(View.VISIBLE);

        // imgUrl keeps the first non-empty background URL. For example, if the first item has no
        // background and the second and third do, the second one's URL is used.
        String imgUrl = "";
        List<BannerMsgInfo> msgList = promotion.getList();
        List<RollMsgInfo> rollMsgList = new ArrayList<>();
        for (BannerMsgInfo info : msgList) {
            RollMsgInfo rollMsg = new RollMsgInfo();
            rollMsg.setIcon(info.getIcon());
            rollMsg.setJumpData(info.getJumpInfo());
            // Every item is marked as a promotion, so onAdItemClick sends each click through the
            // login path.
            rollMsg.setIsPromotion(1);
            rollMsgList.add(rollMsg);

            if (TextUtils.isEmpty(imgUrl) && !TextUtils.isEmpty(info.getBgImageUrl())) {
                imgUrl = info.getBgImageUrl();
            }
        }

        if (!TextUtils.isEmpty(imgUrl)) {
            // The background goes into mIvServiceBanner, not the ad layout. Glide is given the
            // application context, so the load follows the application lifecycle rather than this
            // fragment's.
            Glide.with(BaseApplication.getAppContext())
                    .load(imgUrl)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(R.drawable.ppx_img_bg_default_icon)
                    .into(mIvServiceBanner);
        }

        mAdBannerLayout.setViewBannerInfos(rollMsgList);
        // The lambda captures this call's rollMsgList, so pos indexes the list built here.
        mAdBannerLayout.setOnBannerItemClickListener(pos -> {
            onAdItemClick(rollMsgList, pos);
        });
    }

    /**
     * pos must be a valid index into rollMsgInfoList. Items marked as promotion run through
     * LoginRequiredHelper.runWithLogin, and the rest open directly.
     */
    private void onAdItemClick(List<RollMsgInfo> rollMsgInfoList, int pos)
    {
        RollMsgInfo rollMsgInfo = rollMsgInfoList.get(pos);
        if (rollMsgInfo != null && rollMsgInfo.getIsPromotion() == 1) {
            LoginRequiredHelper.runWithLogin(PromotionConfigItem.TYPE_PROMOTION_BOX_SERVICE, new PromotionUtils.Callback()
            {
                @Override
                public void onSuccess(int pos)
                {
                    // This uses the item captured from the outer method; the callback's own pos
                    // argument is not used.
                    handleRollMsg(rollMsgInfo);
                }

                @Override
                public void onResult(boolean isCanceled)
                {

                }

                @Override
                public void onFailure(int pos)
                {
                    // On failure the whole banner is rebuilt from the current promotion config.
                    loadAdBanner();
                }
            });
        } else {
            // openRollMsg ignores a null item or one without jump data.
            openRollMsg(rollMsgInfo);
        }
    }


    /**
     * Returns true unconditionally, so the else branch in each caller (menu shown, tip shown,
     * online time shown) does not run.
     */
    public final boolean shouldHideMenu()
    {
        return true;
    }

    /**
     * Does nothing when CommonUtils.isValid(this) is false. Given a null info, it hides every
     * contact row, the online time and the human service entry.
     */
    public final void updateServiceInfo(ServiceInfo info)
    {
        if (!CommonUtils.isValid(this)) {
            return;
        }
        // tipVisible is false when the config is missing or its service tip is empty. When it
        // stays true, otherConfigInfo is non-null, which makes the later dereference sound.
        boolean tipVisible = true;
        OtherConfigInfo otherConfigInfo = SdkGlobalConfig.getInstance().getOtherConfigInfo();
        if ((otherConfigInfo == null || TextUtils.isEmpty(otherConfigInfo.getServiceTip()))) {
            tipVisible = false;
        }
        if (shouldHideMenu()) {
            tipLayout.setVisibility(View.GONE);
        } else {
            tipLayout.setVisibility(tipVisible ? View.VISIBLE : View.GONE);
        }

        // The tip text is parsed as HTML and set even though tipLayout is hidden while
        // shouldHideMenu is true.
        if (tipVisible) {
            tipText.setText(Html.fromHtml(otherConfigInfo.getServiceTip()));
        }

        if (info != null) {
            // The wechat row is shown when there is an id or a URL. With only a URL, the id text
            // is cleared, and a click opens the URL (see onClick).
            if (!TextUtils.isEmpty(info.getWechat())) {
                wechatLayout.setVisibility(View.VISIBLE);
                wechatText.setText(info.getWechat());
                wechatTitle.setText(info.getWechatTitle());
            } else if (!TextUtils.isEmpty(info.getWechatUrl())) {
                wechatLayout.setVisibility(View.VISIBLE);
                wechatText.setText(null);
                wechatTitle.setText(info.getWechatTitle());
            } else {
                wechatLayout.setVisibility(View.GONE);
            }
            // Tip texts are set unconditionally; only the four rows below are hidden when their
            // main value is empty.
            rebateQqTips.setText(info.getRebateQqTips());
            rebateQq.setText(info.getRebateQq());
            gameQqTips.setText(info.getGameQqTips());
            gameQq.setText(info.getGameQq());
            servicePhoneTips.setText(info.getServicePhoneTips());
            servicePhone.setText(info.getServicePhone());
            playerQqGroupTips.setText(info.getPlayerQqGroupTips());
            playerQqGroup.setText(info.getPlayerQqGroup());

            mTvOnlineTime.setText(info.getOnlineTime());
            mTvServiceBannerTime.setText(formatServiceTime(info));

            rebateLayout.setVisibility(TextUtils.isEmpty(info.getRebateQq()) ? View.GONE : View.VISIBLE);
            gameLayout.setVisibility(TextUtils.isEmpty(info.getGameQq()) ? View.GONE : View.VISIBLE);
            serviceLayout.setVisibility(TextUtils.isEmpty(info.getServicePhone()) ? View.GONE : View.VISIBLE);
            qqLayout.setVisibility(TextUtils.isEmpty(info.getPlayerQqGroup()) ? View.GONE : View.VISIBLE);
            if (shouldHideMenu()) {
                mTvOnlineTime.setVisibility(View.INVISIBLE);
            } else {
                mTvOnlineTime.setVisibility(TextUtils.isEmpty(info.getOnlineTime()) ? View.INVISIBLE : View.VISIBLE);
            }
            // For example, a switch of 1 on the special channel with an empty link gives
            // INVISIBLE, while the same switch off that channel gives VISIBLE.
            boolean humanServiceVisible = info.getHumanServiceSwitch() == 1;
            if (FeatureSwitch.isSpecialChannel() && humanServiceVisible && TextUtils.isEmpty(info.getHumanServiceLink())) {
                humanServiceVisible = false;
            }
            mLayoutHumanService.setVisibility(humanServiceVisible ? View.VISIBLE : View.INVISIBLE); //人工服务开关为1时显示
            // Each divider copies its row's visibility, so a hidden row leaves no stray divider.
            rebateDivider.setVisibility(rebateLayout.getVisibility());
            gameDivider.setVisibility(gameLayout.getVisibility());
            qqDivider.setVisibility(qqLayout.getVisibility());
        } else {
            qqLayout.setVisibility(View.GONE);
            wechatLayout.setVisibility(View.GONE);
            rebateLayout.setVisibility(View.GONE);
            gameLayout.setVisibility(View.GONE);
            serviceLayout.setVisibility(View.GONE);
            rebateDivider.setVisibility(View.GONE);
            gameDivider.setVisibility(View.GONE);
            qqDivider.setVisibility(View.GONE);

            mTvOnlineTime.setVisibility(View.INVISIBLE);
            mLayoutHumanService.setVisibility(View.INVISIBLE);
        }
        // The wrapper hides only when all four rows are GONE; the wechat row is not part of this
        // check.
        if (rebateLayout.getVisibility() == View.GONE
                && gameLayout.getVisibility() == View.GONE
                && qqLayout.getVisibility() == View.GONE
                && serviceLayout.getVisibility() == View.GONE
        ) {
            mLlQqServiceMenu.setVisibility(View.GONE);
        } else {
            mLlQqServiceMenu.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Replaces each full-width comma with a newline, so a time such as "9:00-12:00，14:00-18:00"
     * shows as two lines. If getServiceTime returns null, replaceAll throws NullPointerException,
     * which is caught, so null is returned and the TextView shows nothing.
     */
    public final String formatServiceTime(ServiceInfo info)
    {
        String serviceTime = info.getServiceTime();
        try {
            serviceTime = serviceTime.replaceAll("，", "\n");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return serviceTime;
    }

    /**
     * Reads the result from SdkGlobalConfig rather than from a parameter. When it is still null,
     * an error view is shown whose retry repeats the load.
     */
    @Override
    public void onServiceInfoLoaded()
    {
        ServiceInfo serviceInfo = SdkGlobalConfig.getInstance().getServiceInfo();
        if (serviceInfo == null) {
            stateView.showError(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    mPresenter.loadServiceInfo();
                }
            });
        } else {
            stateView.showContent();
            updateServiceInfo(serviceInfo);
        }
    }

    @Override
    public void onRequestStart()
    {
        // Shows the loading state while the service info request runs.
        stateView.showLoading();
    }


    @Override
    public void onClick(View v)
    {
        // info is read fresh on each click; when it is null, the contact rows do nothing.
        ServiceInfo info = SdkGlobalConfig.getInstance().getServiceInfo();
        if (v == wechatLayout) {
            ActionTracker.track(getPageSource(), getPageName(), "添加微信");
            if (info != null) {
                if (!TextUtils.isEmpty(info.getWechatUrl())) {
                    String url = info.getWechatUrl();
                    if (!info.getWechatUrl().contains("http")) {
                        url = "https://" + info.getWechatUrl();
                    }
                    // Jump type 2 stays in the app: wechat links go through openUrlNoPage with a
                    // waiting toast, and other URLs go through JumpHelper. Any other type opens
                    // the system browser.
                    if (info.getWechatJumpType() == 2) {
                        if (CommonUtils.isWechatLink(url)) {
                            PageJumper.openUrlNoPage(url, "正在为您拉起微信，请稍后");
                        } else {
                            JumpHelper.openUrl(url);
                        }
                    } else {
                        CommonUtils.openBrowser(url);
                    }
                } else if (!TextUtils.isEmpty(info.getWechat())) {
                    CommonUtils.copyToClipboard(info.getWechat());
                    ToastUtils.show("已复制微信号，请进入微信联系客服");
                    DimenUtils.launchApp(getActivity(), "com.tencent.mm");
                }
                // Reported whenever info is non-null, even when there is neither a URL nor an id.
                followOfficialAccount();
            }
        } else if (v == rebateLayout) {
            if (info != null) {
                CommonUtils.openQqChat(info.getRebateQq(), info.getQqJumpType());
            }
        } else if (v == gameLayout) {
            if (info != null) {
                CommonUtils.openQqChat(info.getGameQq(), info.getQqJumpType());
            }
        } else if (v == serviceLayout) {
            if (info != null) {
                CommonUtils.callPhone(info.getServicePhone());

            }
        } else if (v == qqLayout) {
            if (info != null) {
                // Without a group key the number is only copied; with a key, joinQqGroup receives
                // both values.
                if (TextUtils.isEmpty(info.getQqGroupKey())) {
                    CommonUtils.copyToClipboard(info.getPlayerQqGroup());
                    ToastUtils.show("已复制QQ群号");
                } else {
                    CommonUtils.joinQqGroup(info.getQqGroupKey(), info.getPlayerQqGroup());
                }
            }
        } else if (v == faqLayout) {
            PageJumper.openServiceFaq();
        } else if (v == feedbackLayout) {
            if (!UserManager.isLogin()) {
                JumpHelper.openLogin();
                showToast("请先登录");
                return;
            }
            JumpHelper.openFeedback(7, "盒子问题");
        } else if (v == complaintLayout) {
            if (!UserManager.isLogin()) {
                JumpHelper.openLogin();
                showToast("请先登录");
                return;
            }
            JumpHelper.openFeedback(8, "举报投诉");
        } else if (v == mLayoutVipCustomer) {
            VipServiceHelper.open();
            mVipCustomerRedPoint.setVisibility(View.GONE);
            ActionTracker.track(getPageSource(), getPageName(), "盒子VIP客服");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // initViews dereferences @BindView fields such as mTvTitlebarName and mIvServiceBanner, so
        // it runs after super.onViewCreated.
        initViews(view);
    }

    @OnClick({R.id.btn_my_list, R.id.layout_human_service,
            R.id.layout1, R.id.layout2, R.id.layout3, R.id.layout4,
            R.id.layout5, R.id.layout6, R.id.layout7, R.id.layout8})
    public void onViewClicked(View view)
    {
        // Every case except layout1 requires login; when logged out it opens login and returns
        // without opening the target page.
        switch (view.getId()) {
            case R.id.btn_my_list: // 我的留言
                // This case opens login without the "please log in" toast that the other cases
                // show.
                if (!UserManager.isLogin()) {
                    JumpHelper.openLogin();
                    return;
                } else {
                    PageJumper.openServiceMsg();
                }
                break;
            case R.id.layout_human_service:
                // The click is tracked before the login check. When logged out, a pending action
                // is stored so that, per the inline comment, the online service opens after login.
                ActionTracker.track(getPageSource(), getPageName(), "在线人工客服");
                if (!UserManager.isLogin()) {
                    JumpHelper.openLogin();
                    showToast("请先登录");
                    // 登录成功后继续打开人工客服
                    PendingActionHolder.getInstance().setPendingAction(() -> openCustomerService());
                } else {
                    JumpHelper.openOnlineService();
                }
                break;
            // 账号申诉
            case R.id.layout1:
                // Account appeal opens without a login check.
                JumpHelper.openFeedback(1, "账号申诉");
                break;
            // 返利问题
            case R.id.layout2:
                if (!UserManager.isLogin()) {
                    JumpHelper.openLogin();
                    showToast("请先登录");
                    return;
                } else {
                    JumpHelper.openFeedback(2, "返利问题");
                }
                break;
            // 支付问题
            case R.id.layout3:
                if (!UserManager.isLogin()) {
                    JumpHelper.openLogin();
                    showToast("请先登录");
                    return;
                } else {
                    JumpHelper.openFeedback(3, "支付问题");
                }
                break;
            // 物品遗失
            case R.id.layout4:
                if (!UserManager.isLogin()) {
                    JumpHelper.openLogin();
                    showToast("请先登录");
                    return;
                } else {
                    JumpHelper.openFeedback(4, "物品遗失");
                }
                break;
            // 游戏异常
            case R.id.layout5:
                if (!UserManager.isLogin()) {
                    JumpHelper.openLogin();
                    showToast("请先登录");
                    return;
                } else {
                    JumpHelper.openFeedback(5, "游戏异常");
                }
                break;
            // 登录问题
            case R.id.layout6:
                if (!UserManager.isLogin()) {
                    JumpHelper.openLogin();
                    showToast("请先登录");
                    return;
                } else {
                    JumpHelper.openFeedback(6, "登录问题");
                }
                break;
            // 盒子问题
            case R.id.layout7:
                if (!UserManager.isLogin()) {
                    JumpHelper.openLogin();
                    showToast("请先登录");
                    return;
                } else {
                    JumpHelper.openFeedback(7, "盒子问题");
                }
                break;
            // 举报投诉
            case R.id.layout8:
                if (!UserManager.isLogin()) {
                    JumpHelper.openLogin();
                    showToast("请先登录");
                    return;
                } else {
                    JumpHelper.openFeedback(8, "举报投诉");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Reports the task key through the presenter; onClick calls this after every wechat click that
     * had info.
     */
    public final void followOfficialAccount()
    {
        mPresenter.reportTask("follow_official_account");
    }

    /**
     * Static, so the pending action set in onViewClicked needs no fragment instance to run later.
     */
    public static void openCustomerService()
    {
        JumpHelper.openOnlineService();
    }

    /**
     * Does nothing when the item or its jump data is null; otherwise it tracks the promotion click
     * and then jumps.
     */
    public static void openRollMsg(RollMsgInfo rollMsgInfo)
    {
        if (rollMsgInfo != null && rollMsgInfo.getJumpData() != null) {
            ActionTracker.track("盒子客服中心推广");
            JumpHelper.jump(rollMsgInfo.getJumpData());
        }
    }

    /**
     * Both login outcomes for a promotion item end here, and this just delegates to openRollMsg.
     */
    public static void handleRollMsg(RollMsgInfo rollMsgInfo)
    {
        openRollMsg(rollMsgInfo);
    }
};
