/*
 * Shows a pull-to-refresh list of apps with their luxury gifts, lets a logged-in user claim a
 * gift, and fills the header icon, banner and rule text from each loaded page. Loading runs
 * through the base list machinery, and both success callbacks pass the page to applyGiftResponse,
 * which acts only when the page is a Gift648VipDL.Gift648VipResp. A gift button tap either copies
 * an existing code or shows the blocking dialog, stores the gift in selectedGift and asks the
 * presenter to receive it. The presenter answers through onGiftReceived or onGiftReceiveFailed,
 * and both dismiss the dialog. Every onResume reloads the list and scrolls back to the top.
 */
package com.brivivia.android.ui2.welfare;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.common.helper.AppPreferences;
import com.brivivia.android.common.helper.JumpHelper;
import com.brivivia.android.databinding.AppActivityGiftVipAllListBinding;
import com.brivivia.android.ui2.welfare.adapter.GiftVipAllListAdapter;
import com.brivivia.android.ui2.welfare.loader.Gift648VipDL;
import com.brivivia.android.ui2.welfare.model.GiftVipAppEntity;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.base.list.BaseListHelper;
import com.brivivia.sdk.common.base.list.ListContract.ListAdapterHelper;
import com.brivivia.sdk.common.base.list.ListContract.ListRefreshLayout;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.GiftInfo;
import com.brivivia.sdk.common.entity.PageResult;
import com.brivivia.sdk.common.user.UserManager;
import com.brivivia.sdk.common.utils.CommonUtils;
import com.brivivia.sdk.ui.widget.LoadingDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import tracking.ActionTracker;
import dialog.ConfirmDialog;
import giftdialog.GiftReceiveDialog;
import presenter.GiftVipAllListPresenter;
import toast.ToastUtils;

/**
 * 豪华礼包所有 Activity
 *
 */
public class GiftVipAllListActivity extends BaseListActivity<GiftVipAllListPresenter, GiftVipAppEntity> implements GiftVipAllListPresenter.Callback {

    /**
     * Set in createContentView; every later view access assumes it is already non-null.
     */
    public AppActivityGiftVipAllListBinding binding;
    //豪华礼包列表 Adapter
    public GiftVipAllListAdapter adapter;
    //加载 dialog
    public LoadingDialog loadingDialog;
    //活动规则
    public String activityRule = null;
    //选中的礼包
    public GiftInfo selectedGift;

    @Override
    public View createContentView() {
        binding = AppActivityGiftVipAllListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<GiftVipAppEntity, ?> createAdapter() {
        // Kept with its concrete type because initView sets the gift click listener on it, so this
        // must already have run when initView is called.
        adapter = new GiftVipAllListAdapter();
        return adapter;
    }

    @Override
    public ListAdapterHelper createListHelper() {
        // Uses the nested helper below, which turns paging off and shows a "no more" footer.
        return new NoMoreFooterListAdapter(recyclerView, refreshLayout);
    }

    @Override
    public GiftVipAllListPresenter createPresenter() {
        return new GiftVipAllListPresenter(this);
    }

    @Override
    public void onItemClick(int position, GiftVipAppEntity data) {
        // Assumes every entity carries an app; a null app would throw here.
        JumpHelper.openAppDetail(data.getApp().getAppId(), data.getApp().getAppName(), getSourceInfo());
    }

    @Override
    public void initView() {
        super.initView();

        setTitle("豪华礼包");
        setBackButtonVisible(true);

        // 加载弹框
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setMessage("正在请求服务器...");
        loadingDialog.setCanceledOnTouchOutside(false);
        // Not cancelable, so the user waits for the receive reply; only the two receive callbacks
        // and onDestroy dismiss it.
        loadingDialog.setCancelable(false);

        // Posted so it runs after the first layout pass, when the refresh layout and header have
        // real heights; measuring directly in initView could read zero.
        binding.getRoot().post(this::adjustHeaderLayout);

        // 头部点击
        binding.layoutEntry.setOnClickListener(GiftVipAllListActivity::openRechargePage);

        // 规则点击
        binding.tvRule.setOnClickListener(this::showRuleDialog);

        // 展示弹框，并领取礼包
        adapter.setOnGiftClickListener(view -> onGiftButtonClick(view));
    }

    @Override
    public void onLoadSuccess(PageResult<GiftVipAppEntity> result, boolean isMore) {
        super.onLoadSuccess(result, isMore);
        // Stops the spinner that onResume turns on by hand before it calls refresh.
        binding.swipeRefreshLayout.setRefreshing(false);
        applyGiftResponse(result);
    }

    @Override
    public void onLoadMoreSuccess(PageResult<GiftVipAppEntity> result, boolean isMore) {
        super.onLoadMoreSuccess(result, isMore);
        binding.swipeRefreshLayout.setRefreshing(false);
        applyGiftResponse(result);
    }

    @Override
    public void onDestroy() {
        if (loadingDialog != null) {
            // Dismissed before the activity is torn down so the dialog window is not left attached
            // to a destroyed activity.
            loadingDialog.dismiss();
        }

        super.onDestroy();
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onGiftReceived(GiftInfo giftInfo) {
        // Dismissed before the match check, so a stale reply still clears the dialog.
        loadingDialog.dismiss();

        // Drops replies that do not match the current selection. For example, if the reply carries
        // id 5 but selectedGift has id 7, nothing is updated and no dialog is shown. The ids are
        // compared with equals, so both must be the same non-null object type.
        if (giftInfo == null || selectedGift == null || giftInfo.getId() == null || !giftInfo.getId().equals(selectedGift.getId())) {
            return;
        }
        AppInfo appInfo = selectedGift.getAppInfo();
        // Updates the selected gift in place and redraws the whole list, because this class does
        // not track the item's position. If the new type is 2, the next tap copies the code
        // instead of sending another request.
        selectedGift.setType(giftInfo.getType());
        selectedGift.setCode(giftInfo.getCode());
        adapter.notifyDataSetChanged();

        // 展示领取成功的弹框
        GiftReceiveDialog dialog = new GiftReceiveDialog(this, appInfo, giftInfo.getCode(), getSourceInfo());
        dialog.show();

        ActionTracker.trackGiftReceived(getPageSource(), getRecordId(), "豪华礼包领取", true, giftInfo, appInfo);
    }

    @Override
    public void onGiftReceiveFailed(int code, String msg) {
        loadingDialog.dismiss();

        // Only codes 300041 and 300042 with a selected gift get a dialog. Action types 12, 17 and
        // 13 each open a confirm dialog with a different target. Any other code or action type
        // falls through to a toast of the server message.
        if ((code == 300041 || code == 300042)
                && selectedGift != null) {
            if (selectedGift.getActionType() == 12) {
                ConfirmDialog dialog = new ConfirmDialog(this, msg);
                dialog.setDismissOnPositive(true);
                dialog.setTitleText("领取失败");
                dialog.setMessageGravity(Gravity.START);
                dialog.setPositiveButton("立即购买", GiftVipAllListActivity::openVipRecharge);
                dialog.setNegativeText("取消");
                dialog.show();
                return;
            }
            if (selectedGift.getActionType() == 17) {
                ConfirmDialog dialog = new ConfirmDialog(this, msg);
                dialog.setDismissOnPositive(true);
                dialog.setTitleText("领取失败");
                dialog.setMessageGravity(Gravity.START);
                // An instance method reference, unlike its neighbours, because the target needs
                // getSourceInfo.
                dialog.setPositiveButton("立即购买", this::openGiftPurchase);
                dialog.setNegativeText("取消");
                dialog.show();
                return;
            }
            if (selectedGift.getActionType() == 13) {
                ConfirmDialog dialog = new ConfirmDialog(this, msg);
                dialog.setDismissOnPositive(true);
                dialog.setTitleText("领取失败");
                dialog.setMessageGravity(Gravity.START);
                dialog.setPositiveButton("立即开通", GiftVipAllListActivity::openVipUpgrade);
                dialog.setNegativeText("取消");
                dialog.show();
                return;
            }
        }

        showToast(msg);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The spinner is set by hand because refresh is started from code, not by a pull gesture.
        // The success callbacks clear it.
        binding.swipeRefreshLayout.setRefreshing(true);
        listHelper.refresh();
        // Returns the scroll container to the top, so after each reload the header starts fully
        // shown.
        binding.scrollLayout.scrollTo(0, 0);
    }

    private void adjustHeaderLayout() {
        ViewGroup.LayoutParams layoutParams = binding.viewContent.getLayoutParams();
        // Makes the content area exactly as tall as the measured refresh layout. The header height
        // and the refresh layout's top on the screen are then passed to scrollLayout.
        layoutParams.height = binding.swipeRefreshLayout.getHeight();
        binding.viewContent.setLayoutParams(layoutParams);
        int headViewHeight = binding.layoutHeader.getHeight();

        int[] location = new int[2];
        binding.swipeRefreshLayout.getLocationOnScreen(location);
        // Index 1 of getLocationOnScreen is the y coordinate in screen pixels, measured from the
        // top edge of the screen.
        int headViewVisibleRawTop = location[1];
        binding.scrollLayout.setViewVisibleRawTop(headViewVisibleRawTop);
        binding.scrollLayout.setHeadViewHeight(headViewHeight);
    }

    private void showRuleDialog(View view) {
        if (TextUtils.isEmpty(activityRule)) {
            return;
        }
        ConfirmDialog dialog = new ConfirmDialog(this, activityRule);
        dialog.setTitleText("活动规则");
        dialog.setMessageGravity(Gravity.START);
        dialog.setDismissOnPositive(true);
        dialog.setSingleButtonText("确认");
        dialog.show();
    }

    public static void openVipRecharge(View view) {
        JumpHelper.jumpToVipRecharge();
    }

    private void openGiftPurchase(View view) {
        JumpHelper.jumpToGiftPurchase(getSourceInfo());
    }

    public static void openVipUpgrade(View view) {
        JumpHelper.jumpToVipRecharge();
    }

    public static void openRechargePage(View view) {
        JumpHelper.jumpToCharge();
    }

    private void onGiftButtonClick(View view) {
        // Tracked before the login check, so taps from logged-out users are reported too.
        reportGiftClick(view);

        //是否登陆
        if (!UserManager.isLogin()) {
            JumpHelper.openLogin();
            ToastUtils.show("请先登录");
            return;
        }

        // The adapter puts the gift on the tapped view as its tag; a view without a tag is
        // ignored.
        GiftInfo giftInfo = (GiftInfo) view.getTag();
        if (giftInfo == null) {
            return;
        }

        //兑换码需要复制
        if (giftInfo.getType() == 2) {
            // An empty code shows an error toast rather than copying a blank string.
            if (TextUtils.isEmpty(giftInfo.getCode())) {
                ToastUtils.show("数据错误：没有礼包码信息");
            } else {
                CommonUtils.copyToClipboard(giftInfo.getCode());
                ToastUtils.show("已复制");
            }
        } else {
            //领取
            loadingDialog.show();
            // Stored before the request so onGiftReceived can match the reply to this gift.
            selectedGift = giftInfo;
            presenter.receiveGift(giftInfo.getId());
        }
    }

    public final void applyGiftResponse(PageResult<GiftVipAppEntity> result) {
        // Any other PageResult type leaves the header, the rule and the saved id untouched.
        if (result instanceof Gift648VipDL.Gift648VipResp) {
            Gift648VipDL.Gift648VipResp resp = (Gift648VipDL.Gift648VipResp) result;

            //保存最新的vip礼包id
            if (!TextUtils.isEmpty(resp.getVipGiftId())) {
                // Saved only when the id is non-empty, so a response without an id does not clear
                // the stored one. WelfareCenterGiftVipFragment writes the same preference.
                AppPreferences.getInstance().setMainTabWelfareCenterGiftVipId(resp.getVipGiftId());
            }

            //设置 icon banner
            Glide.with(BaseApplication.getInstance())
                    .load(resp.getIconUrl())
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(R.drawable.app_img_default_icon)
                    .into(binding.ivIcon);

            // The banner has no placeholder, so it stays blank until its image loads.
            Glide.with(BaseApplication.getInstance())
                    .load(resp.getBannerUrl())
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(binding.ivBanner);

            //活动规则
            activityRule = resp.getActivityRule();
        }
    }

    /**
     * A list helper, not an adapter. Load-more is off, so the whole list comes from the first
     * page, and the footer is the white "no more" layout.
     */
    public static class NoMoreFooterListAdapter extends BaseListHelper<GiftVipAppEntity> {

        public NoMoreFooterListAdapter(RecyclerView rv, ListRefreshLayout<GiftVipAppEntity> refreshLayout) {
            super(rv, refreshLayout);
            setLoadMoreEnabled(false);
        }

        @Override
        public View createFooterView() {
            return LayoutInflater.from(getContext())
                    .inflate(R.layout.app_view_footer_base_no_more_white, getParent(), false);
        }

    }

    public final void reportGiftClick(View view) {
        // A null tag fails the instanceof test, so nothing is reported for untagged views. The
        // label matches the one onGiftReceived tracks.
        if (view.getTag() instanceof GiftInfo) {
            GiftInfo gameGiftEntity = (GiftInfo) view.getTag();
            if (gameGiftEntity == null) {
                return;
            }
            ActionTracker.trackGiftButtonClick(getPageSource(), getRecordId(), "豪华礼包领取", "礼包领取按钮", gameGiftEntity, gameGiftEntity.getAppInfo());
        }
    }


}
