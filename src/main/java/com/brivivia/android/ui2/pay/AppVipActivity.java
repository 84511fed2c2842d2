/*
 * Extends VipActivity so that the submit button shows a notice dialog instead of going to the
 * parent's click handling, and so that result queries use a VipPayPresenter with this page's own
 * callbacks. The callbacks drive the progress dialog: on success they show a purchase toast,
 * report the purchase and refresh the page; on a timeout they offer to close the page or query the
 * same order again.
 */
package com.brivivia.android.ui2.pay;

import android.view.Gravity;
import android.view.View;

import com.brivivia.sdk.common.entity.DownloadAppTipInfo;
import com.brivivia.sdk.common.entity.PayResultOtherInfo;
import com.brivivia.sdk.common.entity.VipOptionInfo;
import com.brivivia.sdk.ui.activity.VipActivity;

import dialog.ConfirmDialog;

import presenter.PayResultQueryPresenter;

import tracking.ActionTracker;

import vippay.VipPayPresenter;

import sdk.dialog.CommonDialog;

/**
 * VIP 会员
 */
public class AppVipActivity extends VipActivity {

    @Override
    public void onClick(View v) {
        // Clicks on other views go to VipActivity.onClick unchanged.
        if (v.getId() == com.brivivia.android.R.id.ppx_btn_submit) {
            String msg = "由于服务调整，自2023年8月16日 起，会员卡停止购买/续费。有效期内的会员权益服务正常享受，不受影响。\n" +
                    "感恩您的支持与陪伴，为您带来不便敬请谅解，如有疑问可咨询客服处理。";
            final ConfirmDialog cd = new ConfirmDialog(AppVipActivity.this, msg);
            cd.setTitleText("尊敬的用户");
            cd.setMessageGravity(Gravity.START);
            cd.setSingleButton(true);
            cd.setPositiveText("确认");
            cd.show();
            // Returning here keeps super.onClick from handling the submit button.
            return;
        }
        super.onClick(v);
    }

    @Override
    public void queryPayResult(String orderId) {
        // Each call replaces the inherited queryPresenter with a new one bound to these callbacks.
        queryPresenter = new VipPayPresenter(new PayResultQueryPresenter.Callback() {
            @Override
            public void onQueryStart() {
                progressDialog.setMessage("正在查询支付结果...");
                progressDialog.show();
            }

            @Override
            public void onQueryFailed(String msg) {
                showToast("查询结果失败，请五分钟后在首页->我的界面下拉刷新");
                progressDialog.dismiss();
            }

            @Override
            public void onQuerySuccess(int state, double money, String zyMoney, String payMsg, DownloadAppTipInfo tipInfo, PayResultOtherInfo resultInfo) {
                // VipPayPresenter calls this only for a paid order (an unpaid one ends in
                // onQueryTimeOut). The toast needs a selected option, but refreshData always runs.
                progressDialog.dismiss();
                // No selected option means no toast or tracking, but the page is still refreshed.
                VipOptionInfo info = optionsAdapter.getSelectedOption();
                if (info != null) {
                    showToast("已成功购买" + info.getTitle() + "," + info.getRebateCoin() + ",已赠送到您的账户中");
                    ActionTracker.onVipPurchased(info);
                }

                refreshData();
            }

            @Override
            public void onQueryTimeOut() {
                progressDialog.dismiss();
                // Cancel closes the activity; confirm reruns the same presenter with the same
                // orderId, so onQueryStart shows the progress dialog again.
                final CommonDialog cd = new ConfirmDialog(AppVipActivity.this, "查询支付结果超时，是否重新查询？");
                cd.setNegativeButton("取消", v -> cancelRetry(v));
                cd.setPositiveButton("确定", v -> retryQuery(orderId, v));
                cd.show();
            }

            private void cancelRetry(View v) {
                AppVipActivity.this.finish();
            }

            private void retryQuery(String orderId, View v) {
                queryPresenter.queryPayResult(orderId);
            }
        });
        // Starts the first query right after the presenter is created, so the callbacks above are
        // in place before any of them fire.
        queryPresenter.queryPayResult(orderId);
    }
}
