/*
 * Shows a list of coupons in a dialog that spans the full display width and sits at the bottom of
 * the screen. The constructor stores the activity, coupons and page source and sets up the window.
 * onCreate then binds the views and pushes the coupons into the list view through refreshCoupons.
 * A close button dismisses the dialog, and an info icon opens a separate notice dialog on the host
 * activity.
 */
package com.brivivia.android.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.container.CouponListVView;
import com.brivivia.sdk.common.entity.CouponInfo;
import com.brivivia.sdk.ui.widget.button.AlphaButton;
import com.brivivia.sdk.ui.widget.button.AlphaImageView;

import sdk.dialog.NoticeDialog;

import java.util.List;

public class AppCouponListDialog extends Dialog {

    public Activity activity;
    public List<CouponInfo> coupons;
    public String pageSource;

    @BindView(R.id.tv_title_text_btn)
    public AlphaButton mTvTitleTextBtn;
    @BindView(R.id.tv_titlebar_name)
    public TextView mTvTitlebarName;
    @BindView(R.id.iv_title_coupon_intro)
    public AlphaImageView mIvTitleCouponIntro;
    @BindView(R.id.collection_coupon)
    public CouponListVView mCollectionCoupon;

    public AppCouponListDialog(Activity activity, List<CouponInfo> couponInfos, String pageSource) {
        super(activity, R.style.PpxAppTheme_Dialog);
        this.activity = activity;
        this.coupons = couponInfos;
        this.pageSource = pageSource;
        setCanceledOnTouchOutside(true);
        // The layout is set here, before onCreate, so the views already exist when onCreate binds
        // them.
        setContentView(R.layout.app_dialog_app_coupon_list);

        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Width comes from the host activity's display metrics, so the dialog spans the full
        // screen width. WRAP_CONTENT height with BOTTOM gravity makes it rise from the bottom
        // edge.
        layoutParams.width = dm.widthPixels;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(layoutParams);
    }

    /**
     * The views must already be bound by onCreate. With a null or empty coupon list the list view
     * is left unchanged rather than cleared.
     */
    public final void refreshCoupons() {
        if (coupons != null && coupons.size() > 0) {
            mCollectionCoupon.setDatas(coupons);
            mCollectionCoupon.setPageSource(pageSource);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        refreshCoupons();
    }

    @OnClick({R.id.tv_title_text_btn, R.id.iv_title_coupon_intro})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title_text_btn:
                dismiss();
                break;
            case R.id.iv_title_coupon_intro:
                NoticeDialog dialog = new NoticeDialog(activity);
                dialog.setTitleText(activity.getString(R.string.ppx_instructions));
                dialog.show();
                break;

        }
    }
}
