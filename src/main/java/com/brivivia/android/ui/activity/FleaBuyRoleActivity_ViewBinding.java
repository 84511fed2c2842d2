/*
 * Fills FleaBuyRoleActivity's content, tip, list, price and payment view fields from its window,
 * then routes clicks on the wechat and alipay rows and the two pay buttons to the activity's
 * onClick. Each view found here is required: a missing id or a wrong class throws while binding.
 * The four clicked views are kept in fields so unbind can remove their listeners after it clears
 * the activity's fields.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;

/**
 * Binds the @BindView fields of FleaBuyRoleActivity and routes its @OnClick views to their method.
 */
public class FleaBuyRoleActivity_ViewBinding implements Unbinder {
    public FleaBuyRoleActivity target;
    /**
     * Clicked views held only for unbind; each is the same view as one of the activity's fields,
     * found a second time for the click handler.
     */
    public View view_ppx_layout_wechat;
    public View view_ppx_layout_alipay;
    public View view_ppx_btn_pay;
    public View view_ppx_btn_qrcode_pay;

    @UiThread
    public FleaBuyRoleActivity_ViewBinding(FleaBuyRoleActivity target) {
        // Uses the decor view as the search root, so the activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FleaBuyRoleActivity_ViewBinding(final FleaBuyRoleActivity target, View source) {
        // Saved first so that unbind has the activity to clear.
        this.target = target;

        target.mLayoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'mLayoutContent'", FrameLayout.class);
        target.mTvTransTips = Utils.findRequiredViewAsType(source, R.id.tv_trans_tips, "field 'mTvTransTips'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mBtgoLayoutAlipay = Utils.findRequiredViewAsType(source, R.id.ppx_layout_alipay, "field 'mBtgoLayoutAlipay'", LinearLayout.class);
        target.mBtgoLayoutWechat = Utils.findRequiredViewAsType(source, R.id.ppx_layout_wechat, "field 'mBtgoLayoutWechat'", LinearLayout.class);
        target.mBtgoTvTips = Utils.findRequiredViewAsType(source, R.id.ppx_tv_tips, "field 'mBtgoTvTips'", TextView.class);
        target.mBtgoBtnPay = Utils.findRequiredViewAsType(source, R.id.ppx_btn_pay, "field 'mBtgoBtnPay'", TextView.class);
        target.mTvNeedPay = Utils.findRequiredViewAsType(source, R.id.tv_need_pay, "field 'mTvNeedPay'", TextView.class);
        // The QR pay view must be an AlphaButton; another class throws at bind time.
        target.mBtnPayWithQR = Utils.findRequiredViewAsType(source, R.id.ppx_btn_qrcode_pay, "field 'mBtnPayWithQR'", AlphaButton.class);
        // Looked up again by the same id; this message names only the method, so a failure here
        // reports the click binding.
        View ppxLayoutWechatView = Utils.findRequiredView(source, R.id.ppx_layout_wechat, "method 'onClick'");
        view_ppx_layout_wechat = ppxLayoutWechatView;
        // Every listener calls the same onClick with the clicked view, so the activity must tell
        // the four apart from the view it receives.
        ppxLayoutWechatView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View ppxLayoutAlipayView = Utils.findRequiredView(source, R.id.ppx_layout_alipay, "method 'onClick'");
        view_ppx_layout_alipay = ppxLayoutAlipayView;
        ppxLayoutAlipayView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View ppxBtnPayView = Utils.findRequiredView(source, R.id.ppx_btn_pay, "method 'onClick'");
        view_ppx_btn_pay = ppxBtnPayView;
        ppxBtnPayView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View ppxBtnQrcodePayView = Utils.findRequiredView(source, R.id.ppx_btn_qrcode_pay, "method 'onClick'");
        view_ppx_btn_qrcode_pay = ppxBtnQrcodePayView;
        ppxBtnQrcodePayView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FleaBuyRoleActivity target = this.target;
        // A second unbind throws here, since the first one cleared target before anything else.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mLayoutContent = null;
        target.mTvTransTips = null;
        target.mRecyclerView = null;
        target.mBtgoLayoutAlipay = null;
        target.mBtgoLayoutWechat = null;
        target.mBtgoTvTips = null;
        target.mBtgoBtnPay = null;
        target.mTvNeedPay = null;
        target.mBtnPayWithQR = null;

        // The handlers captured the activity, so without this a later click would still reach its
        // onClick.
        view_ppx_layout_wechat.setOnClickListener(null);
        view_ppx_layout_wechat = null;
        view_ppx_layout_alipay.setOnClickListener(null);
        view_ppx_layout_alipay = null;
        view_ppx_btn_pay.setOnClickListener(null);
        view_ppx_btn_pay = null;
        view_ppx_btn_qrcode_pay.setOnClickListener(null);
        view_ppx_btn_qrcode_pay = null;
    }
}
