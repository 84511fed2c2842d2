package com.brivivia.android.ui.activity;

import com.brivivia.sdk.api.PayInfo;
import com.brivivia.sdk.ui.activity.SdkPageActivity;

import pay.PayChannelUtils;
import pay.PayLauncher;

/**
 * 省钱卡: the plain page (title and the opener's extras); startPurchase buys a card coupon through
 * the pay launcher, whose order stays unpaid here.
 */
public class SaveMoneyCardActivity extends SdkPageActivity {
    public static final int PAY_TYPE_ALIPAY = 32;
    public static final int PAY_TYPE_WECHAT = 33;
    public static final int PAY_TARGET_SAVE_MONEY_CARD = 20;

    @Override
    public String getDefaultTitle() {
        return "省钱卡";
    }

    public void startPurchase(String couponId) {
        PayInfo payInfo = new PayInfo();
        payInfo.setGoodsId(couponId);
        PayLauncher.startPay(this, PayChannelUtils.isAlipayEnabled() ? PAY_TYPE_ALIPAY : PAY_TYPE_WECHAT,
                PAY_TARGET_SAVE_MONEY_CARD, payInfo);
    }
}
