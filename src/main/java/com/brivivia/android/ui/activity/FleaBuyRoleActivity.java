/*
 * Shows one flea-market role listing and lets the user pay for it by WeChat or Alipay, either
 * directly or by QR code, then offers to rename the bought role. initView uses the goodsId and
 * goodsType that getIntentData read from the intent, and asks the presenter to load the listing.
 * The presenter answers through showGoodsInfo, which fills the single-item list, the notice
 * dialog, the price and the pay button state. A pay click builds a PayInfo and hands it to
 * PayLauncher. A result arriving in onActivityResult starts polling through PayQueryHelper, and a
 * confirmed purchase broadcasts success and opens the rename dialog. The fields goodsInfo,
 * selectedPayLayout and payHelper carry state between these steps.
 */
package com.brivivia.android.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.core.Actions;
import com.brivivia.android.common.core.AppConfig;
import com.brivivia.android.common.entity.GoodsInfo;
import com.brivivia.android.common.helper.LoadingDialogHelper;
import com.brivivia.android.ui.adapter.FleaMarketListAdapter;
import com.brivivia.android.ui.dialog.FleaMarketNoteDialog;
import com.brivivia.android.ui.dialog.ModifyRoleNameDialog;
import com.brivivia.android.ui2.trade.TradePayFailedDialog;
import com.brivivia.sdk.api.PayInfo;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.DownloadAppTipInfo;
import com.brivivia.sdk.common.entity.PayResultOtherInfo;
import com.brivivia.sdk.common.utils.CommonUtils;
import com.brivivia.sdk.common.utils.PriceFormatter;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import pay.PayChannelUtils;
import pay.PayLauncher;

import tracking.ActionTracker;

import helper.RecyclerHelper;
import app.helper.StatusLayoutHelper;

import util.BroadcastHelper;
import toast.ToastUtils;

import payment.PayQueryHelper;

import sdk.dialog.CommonDialog;

import presenter.RolePresenter;

import dialog.ConfirmDialog;

/**
 * Serves as the presenter's RoleView, which receives the loading, error, submitting, goods and
 * rename callbacks, and as the single click listener for the two pay options and the two pay
 * buttons.
 */
public class FleaBuyRoleActivity extends BaseTitleActivity<RolePresenter> implements View.OnClickListener,
        RolePresenter.RoleView {

    @BindView(R.id.layout_content)
    public FrameLayout mLayoutContent;

    @BindView(R.id.tv_trans_tips)
    public TextView mTvTransTips;
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;

    @BindView(R.id.ppx_layout_alipay)
    public LinearLayout mBtgoLayoutAlipay;
    @BindView(R.id.ppx_layout_wechat)
    public LinearLayout mBtgoLayoutWechat;

    @BindView(R.id.ppx_tv_tips)
    public TextView       mBtgoTvTips;
    @BindView(R.id.ppx_btn_pay)
    public TextView       mBtgoBtnPay;
    @BindView(R.id.tv_need_pay)
    public TextView mTvNeedPay;
    @BindView(R.id.ppx_btn_qrcode_pay)
    public AlphaButton mBtnPayWithQR;

    public FleaMarketListAdapter listAdapter;

    /**
     * Intent extra keys that callers use to pass the goods id, goods type and self state;
     * getIntentData reads them back.
     */
    public static String goodsIdKey = "KEY_GOODS_ID";
    public static String goodsTypeKey = "KEY_GOODS_TYPE";
    public static String selfStateKey = "KEY_ISSELFSTATE";
    public String        goodsId;
    public int           goodsType;
    /**
     * Defaults to 0 when the extra is absent. The value 2, combined with goods status 2, lets
     * showGoodsInfo treat the listing as buyable.
     */
    public int           selfState;
    public StatusLayoutHelper stateLayout;
    public ModifyRoleNameDialog nameDialog;
    public GoodsInfo     goodsInfo;
    /**
     * Assigned only in updatePayOption when an enabled option is selected, and never cleared. It
     * stays null when neither channel is enabled, and onClick then refuses to pay.
     */
    public View selectedPayLayout;
    /**
     * Kept as a field so the retry button of the timeout dialog can restart the same helper.
     */
    public PayQueryHelper payHelper;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_buy_flea_role;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageTitle("购买角色");
        initView();
    }

    @Override
    public void getIntentData() {
        // When the extras are missing, goodsId is null and both ints are 0. A goodsType of 0 is
        // the only type that isSpecialGoodsType can treat as special.
        Intent intent = getIntent();
        if (intent != null) {
            goodsId = intent.getStringExtra(goodsIdKey);
            goodsType = intent.getIntExtra(goodsTypeKey, 0);
            selfState = intent.getIntExtra(selfStateKey, 0);
        }
    }

    public final void initView() {
        mBtgoBtnPay.setText("立即支付");
        mBtnPayWithQR.setText("扫码支付");

        // Must be created before loadGoodsInfo, because showLoading, showError and showGoodsInfo
        // all go through stateLayout.
        stateLayout = new StatusLayoutHelper(mLayoutContent);

        mPresenter.loadGoodsInfo(goodsId, goodsType);

        // 微信支付
        mBtgoLayoutWechat.setVisibility(AppConfig.wechatPaySwitch == 1 ?
                View.VISIBLE : View.GONE);
        // Every pay view routes to onClick, which tells them apart by identity.
        mBtgoLayoutWechat.setOnClickListener(this);
        mBtgoLayoutAlipay.setOnClickListener(this);
        mBtgoBtnPay.setOnClickListener(this);
        mBtnPayWithQR.setOnClickListener(this);
        // The default selection prefers Alipay, then WeChat. With neither enabled, both options
        // are drawn disabled and nothing is selected. Visibility of the WeChat row follows
        // AppConfig.wechatPaySwitch, while its enabled state follows PayChannelUtils, so the two
        // checks are independent.
        if (PayChannelUtils.isAlipayEnabled()) {
            updatePayLayouts(mBtgoLayoutAlipay);
        } else if (PayChannelUtils.isWechatEnabled()) {
            updatePayLayouts(mBtgoLayoutWechat);
        } else {
            updatePayLayouts(null);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showGoodsInfo(GoodsInfo goodsInfo, String tip, String errorMsg) {
        // Content is shown even when goodsInfo is null; the null branch then toasts and finishes.
        stateLayout.showContent();
        this.goodsInfo = goodsInfo;
        // With no goods, the server's error text is shown as a toast and the page closes.
        if (goodsInfo != null) {
            // The transfer tip is only ever made visible here, never hidden.
            if(goodsInfo.getHasTransferred() == 1){
                mTvTransTips.setVisibility(View.VISIBLE);
            }
            mRecyclerView.setLayoutManager(RecyclerHelper.createLayoutManager(true));
            // Reuses the market list adapter, with clicks disabled, to render just this one
            // listing.
            listAdapter = new FleaMarketListAdapter(goodsType);
            listAdapter.setClickEnabled(false);
            listAdapter.addData(goodsInfo);
            mRecyclerView.setAdapter(listAdapter);
            // The server tip is HTML. An empty tip leaves the layout's text as it is.
            if (!TextUtils.isEmpty(tip)) {
                mBtgoTvTips.setText(Html.fromHtml(tip));
            }

            // Special goods use the special notice. If the chosen notice is empty, no dialog
            // appears.
            String tips = AppConfig.buyRoleNotice;
            if(isSpecialGoodsType(goodsType)) {
                tips = AppConfig.specialBuyRoleNotice;
            }
            if(!TextUtils.isEmpty(tips)) {
                final FleaMarketNoteDialog noteDialog = new FleaMarketNoteDialog(this, tips, "购买须知", null);
                // Choosing 再考虑下 closes the dialog and also leaves this page.
                noteDialog.setNegativeButton("再考虑下", view -> closeDialogAndFinish(noteDialog, view));
                noteDialog.setTitleText("购买须知");
                noteDialog.show();
            }

            double goodsMoney = this.goodsInfo.getGoodsMoney();
            // The price is formatted by PriceFormatter and prefixed with the yuan sign.
            mTvNeedPay.setText("￥"+PriceFormatter.format(goodsMoney));

            // For example, selfState 2 with goods status 2 becomes status 1, so the pay button
            // stays enabled instead of showing the in-trade text. Every other combination passes
            // the server status through unchanged.
            int gStatus = goodsInfo.getGoodsStatus();
            if(selfState == 2 && goodsInfo.getGoodsStatus() == 2){
                gStatus = 1;
            }
            updatePayButtonState(gStatus);
        } else {
            showToast(errorMsg);
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only request code 16 with RESULT_OK. The pay_result extra chooses the outcome: 1
        // starts result polling, 2 shows the failure dialog with the message, 3 toasts and cancels
        // the order through the presenter, and any other value is ignored.
        if (resultCode == RESULT_OK && requestCode == 16) {
            int result = data.getIntExtra("pay_result", -1);
            String message = data.getStringExtra("pay_msg");
            String outOrderId = data.getStringExtra("pay_outorderid");
            if (result == 1) {
                // A reported success only starts polling. The purchase continues in the query
                // callbacks.
                queryPayResult(outOrderId);
            } else if (result == 2) {
                new TradePayFailedDialog(this, message, TradePayFailedDialog.MODE_CONTACT).show();
            } else if (result == 3) {
                ToastUtils.show("已取消支付");
                mPresenter.cancelPay(outOrderId, goodsId);
            }
        }
    }

    /**
     * 查询支付结果
     */
    public final void queryPayResult(final String orderId) {
        // Each call creates a new helper, replacing any earlier one held in payHelper.
        payHelper = new PayQueryHelper(new PayQueryHelper.Callback() {
            @Override
            public void onQueryStart() {
                LoadingDialogHelper.getInstance().showLoading("正在查询支付结果...");
            }

            @Override
            public void onPaySuccess(int payChannel, double goodsMoney, String goodsName, String message, DownloadAppTipInfo downloadAppTipInfo, PayResultOtherInfo payResultOtherInfo) {
                LoadingDialogHelper.getInstance().dismiss();
                showToast("购买成功");

                // The broadcast carries the goods id, so receivers can tell which listing was
                // bought.
                Intent intent = new Intent(Actions.BUY_ROLE_SUCCESS);
                intent.putExtra("goodsId", goodsId);
                BroadcastHelper.send(intent);

                // The dialog is prefilled with the role's current name and cannot be dismissed by
                // touching outside it. Cancel closes the page without renaming.
                nameDialog = new ModifyRoleNameDialog(FleaBuyRoleActivity.this, goodsInfo.getRoleName());
                nameDialog.setTitleText("小号改名提示");
                nameDialog.setCanceledOnTouchOutside(false);
                nameDialog.setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                nameDialog.setOnEditConfirmListener(new ModifyRoleNameDialog.OnRoleNameConfirmListener() {
                    @Override
                    public void onConfirm(String rolename) {
                        // Renames use the special account type only for special goods, matching
                        // the notice and pay code chosen elsewhere.
                        int accountType = AppConfig.accountType;

                        if(isSpecialGoodsType(goodsType)) {
                            accountType = AppConfig.specialAccountType;
                        }
                        // The presenter performs the rename and reports back through
                        // onRoleNameModified, which closes the page.
                        mPresenter.modifyRoleName(accountType, goodsId, rolename);
                    }
                });
                // The query can finish after the user has left the page. Showing a dialog on a
                // finished activity raises a window token error, so the show is guarded.
                if(CommonUtils.isActivityAlive(FleaBuyRoleActivity.this)){
                    nameDialog.show();
                }
            }

            @Override
            public void onQueryError(String message) {
                // A query error only hides the loader; the page stays open and shows no message.
                LoadingDialogHelper.getInstance().dismiss();
            }

            @Override
            public void onQueryTimeout() {
                LoadingDialogHelper.getInstance().dismiss();
                // On timeout, confirming re-runs payHelper with the same captured orderId, and
                // cancelling closes the page.
                CommonDialog dlg = new ConfirmDialog(FleaBuyRoleActivity.this, "查询支付结果超时，是否重新查询？");
                dlg.setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                dlg.setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        payHelper.startQuery(orderId);
                    }
                });
                dlg.show();
            }
        });
        payHelper.startQuery(orderId);
    }

    private void closeDialogAndFinish(final FleaMarketNoteDialog dialog, View view) {
        finish();
        dialog.dismiss();
    }

    @Override
    public void onRoleNameModified() {
        LoadingDialogHelper.getInstance().dismiss();
        showToast("修改成功");
        finish();
    }
    @OnClick({R.id.ppx_layout_wechat, R.id.ppx_layout_alipay, R.id.ppx_btn_pay, R.id.ppx_btn_qrcode_pay})
    @Override
    public void onClick(View v) {
        // Tapping an option moves the selection only when that channel is enabled. Otherwise a
        // toast points to the other channel.
        if(v == mBtgoLayoutWechat || v == mBtgoLayoutAlipay) {
            if(v == mBtgoLayoutWechat && !PayChannelUtils.isWechatEnabled()) {
                ToastUtils.show("微信支付暂未开通，请使用支付宝支付");
            } else if(v == mBtgoLayoutAlipay && !PayChannelUtils.isAlipayEnabled()) {
                ToastUtils.show("支付宝支付暂未开通，请使用微信支付");
            } else {
                updatePayLayouts((LinearLayout) v);
            }
        } else if(v == mBtgoBtnPay || v == mBtnPayWithQR) {
            // Does nothing until goods have loaded.
            if (goodsInfo != null) {
                double money = goodsInfo.getGoodsMoney();
                // A zero amount is rejected before launching. For example, a money value of 0.0
                // shows the toast and launches nothing.
                if (money == 0) {
                    showToast("支付金额异常");
                    return;
                }
                if (selectedPayLayout == null) {
                    showToast("暂无可用的支付方式");
                    return;
                }
                // 支付渠道：立即支付与扫码支付各分微信、支付宝
                int payChannel;
                // The pay button gives 33 when WeChat is selected and 32 otherwise, and the QR
                // button gives 38 or 37 the same way. Any selection other than WeChat counts as
                // Alipay.
                if(v == mBtgoBtnPay) {
                    payChannel = selectedPayLayout == mBtgoLayoutWechat ?
                            33 :  32;
                } else {
                    payChannel = selectedPayLayout == mBtgoLayoutWechat ?
                            38 :  37;
                }
                PayInfo payInfo = new PayInfo();
                // The amount is sent as whole cents and rounded rather than truncated. For
                // example, 19.99 * 100 evaluates to 1998.9999999999998, which Math.round turns
                // into 1999, where an int cast would give 1998.
                payInfo.setPayMoney((int) Math.round(money * 100));
                payInfo.setGoodsId(goodsId);
                // Special goods pass 14 as the second code, all others pass 11.
                PayLauncher.startPay(this, payChannel, isSpecialGoodsType(goodsType) ?
                        14 : 11, payInfo);
                // The click is tracked with the listing's alt id and its app id converted to text.
                ActionTracker.track("ACTION_CLICK_BUY_ROLE_NOW", goodsInfo.getAltId(), goodsInfo.getAppId() + "");
            }
        }
    }

    @Override
    public RolePresenter createPresenter() {
        return new RolePresenter(this);
    }

    @Override
    public void showLoading() {
        stateLayout.showLoading("请求中...");
    }

    @Override
    public void showError() {
        // The error view's retry reloads the same goods with the same id and type.
        stateLayout.showError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.loadGoodsInfo(goodsId, goodsType);
            }
        });
    }

    @Override
    public void dismissLoading() {
        // Hides only the dialog-style loader used for submitting and querying. The in-page loading
        // state is replaced by showGoodsInfo or showError.
        LoadingDialogHelper.getInstance().dismiss();
    }

    @Override
    public void showSubmitting() {
        LoadingDialogHelper.getInstance().showLoading("正在提交...");
    }

    /**
     * Status 1 enables both buttons. Status 2 means in trade and status 3 means sold; any other
     * value means off the shelf. Statuses 2, 3 and any other value disable both buttons. Only the
     * main button's text and look change; the QR button is just made unclickable.
     */
    public final void updatePayButtonState(int status) {
        switch (status) {
            case 1:
                mBtgoBtnPay.setText("支付");
                mBtgoBtnPay.setBackgroundResource(R.drawable.app_selector_btn_pay);
                mBtgoBtnPay.setTextColor(getResources().getColor(R.color.ppx_text_white));
                mBtgoBtnPay.setClickable(true);
                mBtnPayWithQR.setClickable(true);
                break;
            case 2:
                mBtgoBtnPay.setText("角色交易中，暂无法购买");
                mBtgoBtnPay.setBackgroundResource(R.drawable.app_selector_btn_pay_disable);
                mBtgoBtnPay.setTextColor(getResources().getColor(R.color.ppx_text_hint));
                mBtgoBtnPay.setClickable(false);
                mBtnPayWithQR.setClickable(false);
                break;
            case 3:
                mBtgoBtnPay.setText("角色已售出");
                mBtgoBtnPay.setBackgroundResource(R.drawable.app_selector_btn_pay_disable);
                mBtgoBtnPay.setTextColor(getResources().getColor(R.color.ppx_text_hint));
                mBtgoBtnPay.setClickable(false);
                mBtnPayWithQR.setClickable(false);
                break;
            default:
                mBtgoBtnPay.setText("该商品已下架");
                mBtgoBtnPay.setBackgroundResource(R.drawable.app_selector_btn_pay_disable);
                mBtgoBtnPay.setTextColor(getResources().getColor(R.color.ppx_text_hint));
                mBtgoBtnPay.setClickable(false);
                mBtnPayWithQR.setClickable(false);
                break;
        }
    }

    /**
     * Redraws both options. A layout that is not one of the two options, or null, selects neither.
     */
    public final void updatePayLayouts(LinearLayout selectedLayout) {
        updatePayOption(mBtgoLayoutWechat, PayChannelUtils.isWechatEnabled(), selectedLayout == mBtgoLayoutWechat);
        updatePayOption(mBtgoLayoutAlipay, PayChannelUtils.isAlipayEnabled(), selectedLayout == mBtgoLayoutAlipay);
    }

    public final void updatePayOption(LinearLayout payOptionLayout, boolean isEnabled, boolean isSelected) {
        if (payOptionLayout != null) {
            // Child views are found by tag, so each option layout must tag its children icon, name
            // and check; tips and tag are optional. Icon, name and check are used without null
            // checks.
            ImageView icon = (ImageView) payOptionLayout.findViewWithTag("icon");
            TextView name = (TextView) payOptionLayout.findViewWithTag("name");
            ImageView check = (ImageView) payOptionLayout.findViewWithTag("check");
            TextView tips = (TextView) payOptionLayout.findViewWithTag("tips");
            TextView tag = (TextView) payOptionLayout.findViewWithTag("tag");
            // The same global pay tip text is shown under both options whenever it is non-empty.
            // An empty tip leaves those views untouched.
            if(tips != null && SdkGlobalConfig.getInstance().getPayTipConfig() != null
                    && !TextUtils.isEmpty(SdkGlobalConfig.getInstance().getPayTipConfig().getTips())) {
                tips.setVisibility(View.VISIBLE);
                if(tag != null) {
                    tag.setVisibility(View.VISIBLE);
                }
                tips.setText(SdkGlobalConfig.getInstance().getPayTipConfig().getTips());
            }
            if (isEnabled) {
                // Any option layout other than the Alipay one gets the WeChat icon.
                icon.setImageResource(payOptionLayout == mBtgoLayoutAlipay ?
                        R.drawable.ppx_img_pay_alipay : R.drawable.ppx_img_pay_weixin);
                name.setTextColor(getResources().getColor(R.color.ppx_text_title));
                // A disabled option is never marked checked and never becomes selectedPayLayout,
                // even if it was requested.
                check.setSelected(isSelected);
                if (isSelected) {
                    selectedPayLayout = payOptionLayout;
                }
            } else {
                icon.setImageResource(payOptionLayout == mBtgoLayoutAlipay ?
                        R.drawable.ppx_img_pay_alipay_unenable : R.drawable.ppx_img_pay_weixin_unenable);
                name.setTextColor(getResources().getColor(R.color.ppx_view_disable));
                check.setSelected(false);
            }
        }
    }
    
    /**
     * True only when the special-trade switch is 1 and the goods type is 0. It selects the special
     * notice, the special rename account type and pay code 14.
     */
    public final boolean isSpecialGoodsType(int goodsType) {
        return AppConfig.specialTradeSwitch == 1 && goodsType == 0;
    }
}
