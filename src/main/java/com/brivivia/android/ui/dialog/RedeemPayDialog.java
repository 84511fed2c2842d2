/*
 * Confirmation dialog for redeeming an alt account that lets the user pick WeChat or Alipay among
 * the enabled channels. onCreate shows the account tip, decides whether WeChat starts hidden
 * behind an "other pay types" entry and preselects Alipay, then WeChat, then nothing.
 * updatePayOption styles each option and records the chosen layout in selectedLayout. The positive
 * button reads that field to build a PayInfo and start payment on the top activity.
 */
package com.brivivia.android.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.AltAccountInfo;
import com.brivivia.android.common.entity.RecycleAltAccountInfo;
import com.brivivia.sdk.api.PayInfo;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.utils.AppUtils;
import com.brivivia.sdk.common.utils.SdkSettings;

import pay.PayChannelUtils;
import pay.PayLauncher;

import stack.ActivityStack;

import toast.ToastUtils;

import sdk.dialog.CommonDialog;

/**
 * 询问充值渠道
 */
public class RedeemPayDialog extends CommonDialog {

    @BindView(R.id.ppx_layout_alipay)
    public LinearLayout mBtgoLayoutAlipay;
    @BindView(R.id.ppx_layout_wechat)
    public LinearLayout mBtgoLayoutWechat;
    @BindView(R.id.ppx_tv_dialog_message)
    public TextView mBtgoTvDialogMessage;
    @BindView(R.id.layout_show_other_pay_type)
    public LinearLayout mLayoutShowOtherPayType;

    /**
     * Assigned only for an enabled option that is selected and never set back to null, so it keeps
     * the last valid choice.
     */
    public View selectedLayout;
    public RecycleAltAccountInfo recycleInfo;
    public AltAccountInfo altInfo;

    /**
     * @param recycleAltInfo 小号回收业务信息。
     * @param altAccountInfo 小号信息。
     */
    public RedeemPayDialog(Context context, RecycleAltAccountInfo recycleAltInfo, AltAccountInfo altAccountInfo, int hbHsVisibleLev) {
        super(context);

        recycleInfo = recycleAltInfo;
        altInfo = altAccountInfo;

        setTitleText("赎回小号提示");
        setNegativeText("取消");
        setPositiveButton("赎回小号", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A price that parses to zero stops here with a toast before any channel check.
                int amount = AppUtils.parsePrice(altInfo.getPrice());
                if (amount == 0) {
                    ToastUtils.show("支付金额异常");
                    return;
                }
                if(selectedLayout == null){
                    ToastUtils.show("暂无可用的支付方式");
                    return;
                }

                // Any choice other than the WeChat layout uses type 32.
                int payType = (selectedLayout == mBtgoLayoutWechat) ? 33 : 32;//支付类型

                PayInfo payInfo = new PayInfo();
                payInfo.setAmount(amount);
                payInfo.setAltId(altInfo.getAltId());
                payInfo.setAppId(recycleInfo.getAppInfo().getAppId());

                // The scene is 15 only when hbHsVisibleLev is 2, and 5 otherwise.
                int sceneId = (hbHsVisibleLev == 2) ? 15 : 5;

                // Payment starts on the current top activity, not on this dialog's context.
                PayLauncher.startPay(ActivityStack.getInstance().getTopActivity(), payType, sceneId, payInfo);
            }
        });

    }

    @Override
    public View createContentView() {
        return View.inflate(context, R.layout.app_dialog_redeem_pay, null);
    }

    /**
     * Updates both options each time. A null argument deselects both check marks but leaves
     * selectedLayout as it was.
     */
    public final void selectPayType(LinearLayout layout) {
        updatePayOption(mBtgoLayoutWechat, PayChannelUtils.isWechatEnabled(), layout == mBtgoLayoutWechat);
        updatePayOption(mBtgoLayoutAlipay, PayChannelUtils.isAlipayEnabled(), layout == mBtgoLayoutAlipay);
    }

    /**
     * Child views are found by tag. Once the layout is non-null, icon, name and check must exist,
     * or the calls below throw. Tips and the tag are only ever made visible here, never hidden.
     */
    public final void updatePayOption(LinearLayout layout, boolean enable, boolean selected) {
        if (layout == null) {
            return;
        }
        ImageView icon = layout.findViewWithTag("icon");
        TextView name = layout.findViewWithTag("name");
        ImageView check = layout.findViewWithTag("check");
        TextView tips = layout.findViewWithTag("tips");
        TextView tag = layout.findViewWithTag("tag");

        if (tips != null && SdkGlobalConfig.getInstance().getPayTipConfig() != null && !TextUtils.isEmpty(SdkGlobalConfig.getInstance().getPayTipConfig().getTips())) {
            tips.setVisibility(View.VISIBLE);
            if (tag != null){
                tag.setVisibility(View.VISIBLE);
            }
            tips.setText(SdkGlobalConfig.getInstance().getPayTipConfig().getTips());
        }

        if (enable) {
            // Any layout other than the Alipay one gets the WeChat icon.
            icon.setImageResource(layout == mBtgoLayoutAlipay ? R.drawable.ppx_img_pay_alipay : R.drawable.ppx_img_pay_weixin);
            name.setTextColor(getContext().getResources().getColor(R.color.ppx_text_title));
            check.setSelected(selected);
            if (selected) {
                selectedLayout = layout;
            }
        } else {
            icon.setImageResource(layout == mBtgoLayoutAlipay ? R.drawable.ppx_img_pay_alipay_unenable : R.drawable.ppx_img_pay_weixin_unenable);
            name.setTextColor(getContext().getResources().getColor(R.color.ppx_view_disable));
            check.setSelected(false);
        }
    }

    /**
     * true shows the "other pay types" entry and hides WeChat; tapping that entry calls this with
     * false to reveal WeChat.
     */
    public final void setOtherPayTypeVisible(boolean visible) {
        mLayoutShowOtherPayType.setVisibility(visible ? View.VISIBLE : View.GONE);
        mBtgoLayoutWechat.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        mBtgoTvDialogMessage.setText(Html.fromHtml(altInfo.getTip()));
        mLayoutShowOtherPayType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setOtherPayTypeVisible(false);
            }
        });

        // WeChat starts hidden only for users who have used Alipay before.
        setOtherPayTypeVisible(SdkSettings.getInstance().hasUsedAlipay());

        // Alipay is preferred when both channels are enabled.
        if (PayChannelUtils.isAlipayEnabled()) {
            selectPayType(mBtgoLayoutAlipay);
        } else if (PayChannelUtils.isWechatEnabled()) {
            selectPayType(mBtgoLayoutWechat);
        } else {
            selectPayType(null);
        }
    }

    @OnClick({R.id.ppx_layout_wechat, R.id.ppx_layout_alipay})
    public void onViewClicked(View view) {
        // Tapping a disabled channel only shows a toast, and the current selection is kept.
        if (view == mBtgoLayoutWechat && !PayChannelUtils.isWechatEnabled()) {
            ToastUtils.show("微信支付暂未开通，请使用支付宝支付");
        } else if (view == mBtgoLayoutAlipay && !PayChannelUtils.isAlipayEnabled()) {
            ToastUtils.show("支付宝支付暂未开通，请使用微信支付");
        } else {
            selectPayType((LinearLayout) view);
        }
    }
}
