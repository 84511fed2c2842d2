/*
 * Dialog over the save-money-card screen that shows a recommended coupon with cancel and confirm
 * buttons. onCreate inflates and binds the layout, fills the coupon texts and sizes the window
 * through bindCouponData, then records a display event. Cancel closes the dialog and finishes the
 * host activity. Confirm asks the host activity to start the purchase for the coupon id, leaving
 * the dialog open.
 */
package com.brivivia.android.ui.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.data.bean.SaveMoneyCardPageResp;
import com.brivivia.android.ui.activity.SaveMoneyCardActivity;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import app.common.DimenUtils;

import tracking.ActionTracker;

import base.AppBaseDialog;

/**
 * 智能推荐省钱卡。
 */
public class RecSaveCardDialog extends AppBaseDialog {

    @BindView(R.id.btn_cancel)
    public AlphaButton mBtnCancel;
    @BindView(R.id.btn_confirm)
    public AlphaButton mBtnConfirm;
    @BindView(R.id.space_bottom)
    public Space mSpaceBottom;
    @BindView(R.id.layout_btn)
    public LinearLayout mLayoutBtn;
    @BindView(R.id.tv_coupon_money)
    public TextView mTvCouponMoney;
    @BindView(R.id.tv_coupon_limit)
    public TextView mTvCouponLimit;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;

    /**
     * Kept so that cancel can finish the host and confirm can call its startPurchase.
     */
    public SaveMoneyCardActivity activity;
    public SaveMoneyCardPageResp pageResp;

    public RecSaveCardDialog(SaveMoneyCardActivity activity, SaveMoneyCardPageResp pageResp) {
        super(activity, R.style.PpxAppTheme_Dialog);
        this.activity = activity;
        this.pageResp = pageResp;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_dialog_rec_save_card);
        ButterKnife.bind(this);
        // Must run after ButterKnife.bind because it writes into the bound text views.
        bindCouponData();
        ActionTracker.track("弹窗显示");
    }

    @OnClick({R.id.btn_cancel, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                // Dismisses first, then finishes the host, so leaving the dialog also leaves the
                // screen.
                dismiss();
                Activity current = activity;
                if (current != null) {
                    current.finish();
                }
                ActionTracker.track("狠心放弃");
                break;
            case R.id.btn_confirm:
                // With no page data or coupon the click is only tracked; the dialog stays open in
                // every confirm case.
                if (pageResp != null && pageResp.getCoupon() != null) {
                    activity.startPurchase(pageResp.getCoupon().getId());
                }
                ActionTracker.track("马上抢购");
                break;
        }
    }

    /**
     * Window width is 80% of the screen width, e.g. 1080 gives 864, with the height wrapping the
     * content. Back and outside touches are both disabled, so only the two buttons close the
     * dialog.
     */
    public final void bindCouponData() {
        WindowManager.LayoutParams wlp = getWindow().getAttributes();
        int width = DimenUtils.getScreenSize()[0];
        int height = DimenUtils.getScreenSize()[1];
        wlp.width = (int) (width * 0.8f);
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(wlp);
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        if (pageResp != null && pageResp.getCoupon() != null) {
            mTvCouponMoney.setText(String.valueOf(pageResp.getCoupon().getMoney()));
            // The %d format needs an integral limit value, or String.format throws.
            mTvCouponLimit.setText(String.format("满%d元立减", pageResp.getCoupon().getLimit()));
            // The title is parsed as HTML, so markup in it is rendered.
            mTvTitle.setText(Html.fromHtml(pageResp.getCoupon().getTitle()));
        }
    }
}
