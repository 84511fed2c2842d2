/*
 * Shows a payment QR code and amount taken from the "payData" intent extra, then polls the payment
 * result until the server reports it paid and returns the outcome through setResult. State lives
 * in static fields shared by the static queryHandler, the presenter callbacks and
 * finishWithResult; onCreate resets the result fields because statics outlive a previous page.
 * Polling is a chain: onCreate schedules the first message, the handler runs one query, and each
 * callback except a paid result schedules the next one 2 seconds later. onDestroy drops queued
 * messages and the presenter reference, and the back key asks for confirmation before returning
 * the current result.
 */
package com.brivivia.android.ui2.pay;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brivivia.android.R;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.entity.DownloadAppTipInfo;
import com.brivivia.sdk.common.entity.PayResultOtherInfo;
import com.brivivia.sdk.common.utils.ResourceIds;

import dialog.ConfirmDialog;

import java.text.DecimalFormat;

import log.Logger;

import org.json.JSONObject;

import pay.PayLauncher;

import presenter.PayResultQueryPresenter;

import toast.ToastUtils;

/**
 * 扫描二维码
 */
public class AppScanQrCodeActivity extends BaseTitleActivity<PayResultQueryPresenter> implements PayResultQueryPresenter.Callback {

    /**
     * 支付结果返回key
     */
    public static String resultStateKey = "QR_PAY_RESULT_STATE_CODE";

    /**
     * 支付结果返回提示消息key
     */
    public static String resultMsgKey = "QR_PAY_RESULT_MSG";

    /**
     * 返回支付结果
     */
    public static int payResultState = -1;

    /**
     * 返回支付结果提示消息
     */
    public static String payResultMsg = "未完成支付";
    public static final String TAG = "ScanQRCodeActivity";
    public static final int MSG_QUERY_RESULT = 0x2268;
    public static int queryRetryTimes = 0;
    @SuppressLint("StaticFieldLeak")
    public static PayResultQueryPresenter queryPresenter = null;
    public static String orderId;
    public static String qrCodeBase64;
    public static String moneyText;
    /**
     * Static, so onDestroy removes the queries still queued for a closed page. Each
     * MSG_QUERY_RESULT triggers one query of the current static orderId.
     */
    public static final Handler queryHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if (msg.what == MSG_QUERY_RESULT) {
                // Once a query has reported paid, any message still queued does nothing.
                if (payResultState != 1) {
                    Logger.d(TAG, "##==开始请求，拿取结果,currentRTimes=" + queryRetryTimes);
                    // Null after onDestroy, so a message delivered after the page closed triggers
                    // no query.
                    if (queryPresenter != null) {
                        queryPresenter.queryPayResult(orderId);
                    }
                }
                return true;
            }
            // Returning false for other codes lets the Handler's own handleMessage run.
            return false;
        }
    });

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_app_scan_qr_code;
    }

    @Override
    public PayResultQueryPresenter createPresenter() {
        queryPresenter = new PayResultQueryPresenter(this);
        return queryPresenter;
    }

    @Override
    public void getIntentData() {
        Intent itt = getIntent();
        //订单ID
        orderId = itt.getStringExtra("orderId");
        try {
            //支付信息
            String payInfoStr = itt.getStringExtra("payData");
            // A missing or malformed payData throws and is caught, leaving qrCodeBase64 and
            // moneyText with whatever they held before.
            JSONObject payInfo = new JSONObject(payInfoStr);
            qrCodeBase64 = payInfo.optString("qrcode");
            int totalMoney = payInfo.optInt("money");
            DecimalFormat df=new DecimalFormat("0.00");
            // The amount is in cents: 1990 gives "19.90", and a missing "money" gives optInt's 0,
            // shown as "0.00".
            String money=df.format(totalMoney/100.0f);
            moneyText = money + "元";
        } catch (Exception e) {
            e.printStackTrace();
            Logger.d(TAG, "解析payData出错。e=" + e.getMessage());
        }
    }

    public final void initView() {
        TextView tvPayType = (TextView) findViewById(ResourceIds.id.tv_pay_type);
        //支付方式：37-支付宝支付
        if (PayLauncher.getPayType() == 37) {
            tvPayType.setText("支付宝");
        } else {
            tvPayType.setText("微信");
        }

        TextView tvMoney = (TextView) findViewById(ResourceIds.id.tv_money);
        ImageView ivQRCode = (ImageView) findViewById(ResourceIds.id.iv_qr_code);

        tvMoney.setText(moneyText);
        try {
            //二维码base64数据
            byte[] bitmapArray = Base64.decode(qrCodeBase64, Base64.DEFAULT);
            Bitmap bimg = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
            ivQRCode.setImageBitmap(bimg);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show("加载二维码出错，稍后重试");
        }
    }

    public final void finishWithResult() {
        Intent itt = new Intent();
        itt.putExtra(resultStateKey, payResultState);
        itt.putExtra(resultMsgKey, payResultMsg);
        // The paying pages (request PayLauncher.REQUEST_PAY) read the channels' keys: 1 paid, 2 not.
        itt.putExtra("pay_result", payResultState == 1 ? 1 : 2);
        itt.putExtra("pay_msg", payResultMsg);
        itt.putExtra("pay_outorderid", orderId);
        setResult(RESULT_OK, itt);
        finish();
    }

    @Override
    public void handleBack() {
        // Back never closes the page directly; it always goes through the confirmation dialog.
        confirmCancelPay();
    }

    public final void confirmCancelPay() {
        try {
            //提示取消支付
            final ConfirmDialog tipDialog = new ConfirmDialog(this, "您是否要取消此次充值？");
            // Leaving returns the current state, which before a paid result is -1 or 0, so
            // pay_result is 2.
            tipDialog.setNegativeButton("确认离开", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finishWithResult();
                }
            });
            tipDialog.setPositiveButton("继续支付", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tipDialog.dismiss();
                }
            });
            tipDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageTitle("扫码支付");

        // These statics keep their values from an earlier page, so they are reset before the first
        // query is scheduled.
        payResultState = -1;
        payResultMsg = "未完成支付";
        queryRetryTimes = 0;

        initView();

        // The first query runs 2 seconds after creation, not at once.
        scheduleQuery();
    }

    @Override
    public void onQueryStart() {
        Logger.d(TAG, "##==onQueryStart");
    }

    @Override
    public void onQuerySuccess(int state, double payMoney, String zyMoneyAccount, String payMsg, DownloadAppTipInfo downloadAppTipInfo, PayResultOtherInfo payResultOtherInfo) {
        // Any nonzero state counts as paid; only 0 means still pending.
        payResultState = state != 0 ? 1 : 0;
        Logger.d(TAG, "##==onQuerySuccess，state=" + state + ",money=" + payMoney + ",msg=" + payMsg);
        if (state == 0) {
            //待支付状态，重新查询
            payResultMsg = payMsg;
            // The server's message is kept so leaving now returns it with state 0.
            scheduleQuery();
        } else {
            payResultMsg = "支付成功";
            finishWithResult();
        }
    }

    @Override
    public void onQueryTimeOut() {
        Logger.d(TAG, "##==onQueryTimeOut");
        // Timeouts, like failures, retry every 2 seconds with no limit until a paid result or
        // onDestroy.
        scheduleQuery();
    }

    @Override
    public void onQueryFailed(String errorMsg) {
        Logger.d(TAG, "##==onQueryFailed，errorMsg=" + errorMsg);
        scheduleQuery();
    }

    @Override
    public void onDestroy() {
        // A query already running may still call back and schedule a message; the handler then
        // finds queryPresenter null and does nothing.
        queryHandler.removeMessages(MSG_QUERY_RESULT);
        queryPresenter = null;
        super.onDestroy();
    }

    public static void scheduleQuery() {
        // Each call queues its own message, so two calls before one is handled give two queries.
        queryHandler.sendEmptyMessageDelayed(MSG_QUERY_RESULT, 2 * 1000);
    }
}
