/*
 * Fills the fragment's view fields from its inflated layout and forwards taps on ten of those
 * views to onViewClicked(View). The constructor first assigns 23 typed fields on the target. It
 * then looks up the clickable views again, keeps them in its own fields and sets debouncing
 * listeners. unbind reverses both steps, nulling the target's fields and then removing each
 * listener. Construction must follow inflation of the layout, and unbind must run once before the
 * fragment drops its view.
 */
package com.brivivia.android.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.brivivia.android.ui.widget.SmallBannerLayout;
import com.brivivia.sdk.ui.widget.button.AlphaButton;
import com.brivivia.sdk.ui.widget.button.AlphaLinearLaoyut;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;

/**
 * Binds the @BindView fields of HomeServiceFragment and routes its @OnClick views to their method.
 */
public class HomeServiceFragment_ViewBinding implements Unbinder {
    /**
     * Set until unbind; null marks the bindings as cleared, and a second unbind throws on it.
     */
    public HomeServiceFragment target;
    /**
     * The ten click views are kept here only so unbind can remove their listeners. They are found
     * by the same ids as mBtnMyList, mLayoutHumanService and mLayout1 to mLayout8 on the target.
     */
    public View view_btn_my_list;
    public View view_layout_human_service;
    public View view_layout1;
    public View view_layout2;
    public View view_layout3;
    public View view_layout4;
    public View view_layout5;
    public View view_layout6;
    public View view_layout7;
    public View view_layout8;

    /**
     * Runs on the main thread, since it looks up views and sets listeners on them.
     */
    @UiThread
    public HomeServiceFragment_ViewBinding(final HomeServiceFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not of the given class;
        // layout1, for example, must be an AlphaLinearLaoyut. The quoted field name appears in
        // that error.
        target.mLayoutVipCustomer = Utils.findRequiredViewAsType(source, R.id.layout_vip_customer, "field 'mLayoutVipCustomer'", View.class);
        target.mIvVipCustomerIcon = Utils.findRequiredViewAsType(source, R.id.iv_vip_customer_icon, "field 'mIvVipCustomerIcon'", ImageView.class);
        target.mTvVipCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_vip_customer_title, "field 'mTvVipCustomerName'", TextView.class);
        target.mVipCustomerRedPoint = Utils.findRequiredViewAsType(source, R.id.vip_customer_red_point, "field 'mVipCustomerRedPoint'", View.class);
        target.mLlMenu = Utils.findRequiredViewAsType(source, R.id.ll_menu, "field 'mLlMenu'", LinearLayout.class);
        target.mLlQqServiceMenu = Utils.findRequiredViewAsType(source, R.id.ll_qq_service_menu, "field 'mLlQqServiceMenu'", LinearLayout.class);
        target.mIvServiceBanner = Utils.findRequiredViewAsType(source, R.id.iv_service_banner, "field 'mIvServiceBanner'", ImageView.class);
        target.mTvServiceBannerTime = Utils.findRequiredViewAsType(source, R.id.tv_service_banner_time, "field 'mTvServiceBannerTime'", TextView.class);
        target.mTvOnlineTime = Utils.findRequiredViewAsType(source, R.id.tv_online_time, "field 'mTvOnlineTime'", TextView.class);
        target.mRlServiceBanner = Utils.findRequiredViewAsType(source, R.id.rl_service_banner, "field 'mRlServiceBanner'", RelativeLayout.class);
        target.mAdBannerLayout = Utils.findRequiredViewAsType(source, R.id.layout_ad_banner, "field 'mAdBannerLayout'", SmallBannerLayout.class);
        target.mLayout1 = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'mLayout1'", AlphaLinearLaoyut.class);
        target.mLayout2 = Utils.findRequiredViewAsType(source, R.id.layout2, "field 'mLayout2'", AlphaLinearLaoyut.class);
        target.mLayout3 = Utils.findRequiredViewAsType(source, R.id.layout3, "field 'mLayout3'", AlphaLinearLaoyut.class);
        target.mLayout4 = Utils.findRequiredViewAsType(source, R.id.layout4, "field 'mLayout4'", AlphaLinearLaoyut.class);
        target.mLayout5 = Utils.findRequiredViewAsType(source, R.id.layout5, "field 'mLayout5'", AlphaLinearLaoyut.class);
        target.mLayout6 = Utils.findRequiredViewAsType(source, R.id.layout6, "field 'mLayout6'", AlphaLinearLaoyut.class);
        target.mLayout7 = Utils.findRequiredViewAsType(source, R.id.layout7, "field 'mLayout7'", AlphaLinearLaoyut.class);
        target.mLayout8 = Utils.findRequiredViewAsType(source, R.id.layout8, "field 'mLayout8'", AlphaLinearLaoyut.class);
        target.mLayoutHumanService = Utils.findRequiredViewAsType(source, R.id.layout_human_service, "field 'mLayoutHumanService'", AlphaLinearLaoyut.class);
        target.mBtnMyList = Utils.findRequiredViewAsType(source, R.id.btn_my_list, "field 'mBtnMyList'", AlphaButton.class);
        // The title bar's back button and name are bound only as fields; no click listener is set
        // on them here.
        target.mBtBack = Utils.findRequiredViewAsType(source, R.id.btn_titlebar_back, "field 'mBtBack'", ImageView.class);
        target.mTvTitlebarName = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_name, "field 'mTvTitlebarName'", TextView.class);
        // Views already bound as fields are looked up again by id for the click wiring, and both
        // lookups return the view with that id in source.
        View btnMyListView = Utils.findRequiredView(source, R.id.btn_my_list, "method 'onViewClicked'");
        view_btn_my_list = btnMyListView;
        // The debouncing listener drops a second tap that arrives before the first is handled, so
        // a double tap calls onViewClicked once. All ten views share that method, which must tell
        // them apart by id.
        btnMyListView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View layoutHumanServiceView = Utils.findRequiredView(source, R.id.layout_human_service, "method 'onViewClicked'");
        view_layout_human_service = layoutHumanServiceView;
        layoutHumanServiceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View layout1View = Utils.findRequiredView(source, R.id.layout1, "method 'onViewClicked'");
        view_layout1 = layout1View;
        layout1View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View layout2View = Utils.findRequiredView(source, R.id.layout2, "method 'onViewClicked'");
        view_layout2 = layout2View;
        layout2View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View layout3View = Utils.findRequiredView(source, R.id.layout3, "method 'onViewClicked'");
        view_layout3 = layout3View;
        layout3View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View layout4View = Utils.findRequiredView(source, R.id.layout4, "method 'onViewClicked'");
        view_layout4 = layout4View;
        layout4View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View layout5View = Utils.findRequiredView(source, R.id.layout5, "method 'onViewClicked'");
        view_layout5 = layout5View;
        layout5View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View layout6View = Utils.findRequiredView(source, R.id.layout6, "method 'onViewClicked'");
        view_layout6 = layout6View;
        layout6View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View layout7View = Utils.findRequiredView(source, R.id.layout7, "method 'onViewClicked'");
        view_layout7 = layout7View;
        layout7View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View layout8View = Utils.findRequiredView(source, R.id.layout8, "method 'onViewClicked'");
        view_layout8 = layout8View;
        layout8View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeServiceFragment target = this.target;
        // A repeated unbind fails here with a clear message instead of a NullPointerException
        // further down.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before anything else, so any later call is caught by the check above.
        this.target = null;

        // Nulling the fragment's fields drops its references to the old views. Any use of them
        // after unbind then fails on null.
        target.mLayoutVipCustomer = null;
        target.mIvVipCustomerIcon = null;
        target.mTvVipCustomerName = null;
        target.mVipCustomerRedPoint = null;
        target.mLlMenu = null;
        target.mLlQqServiceMenu = null;
        target.mIvServiceBanner = null;
        target.mTvServiceBannerTime = null;
        target.mTvOnlineTime = null;
        target.mRlServiceBanner = null;
        target.mAdBannerLayout = null;
        target.mLayout1 = null;
        target.mLayout2 = null;
        target.mLayout3 = null;
        target.mLayout4 = null;
        target.mLayout5 = null;
        target.mLayout6 = null;
        target.mLayout7 = null;
        target.mLayout8 = null;
        target.mLayoutHumanService = null;
        target.mBtnMyList = null;
        target.mBtBack = null;
        target.mTvTitlebarName = null;

        // Each listener captures the fragment as target; removing it stops taps from reaching the
        // fragment after unbind.
        view_btn_my_list.setOnClickListener(null);
        view_btn_my_list = null;
        view_layout_human_service.setOnClickListener(null);
        view_layout_human_service = null;
        view_layout1.setOnClickListener(null);
        view_layout1 = null;
        view_layout2.setOnClickListener(null);
        view_layout2 = null;
        view_layout3.setOnClickListener(null);
        view_layout3 = null;
        view_layout4.setOnClickListener(null);
        view_layout4 = null;
        view_layout5.setOnClickListener(null);
        view_layout5 = null;
        view_layout6.setOnClickListener(null);
        view_layout6 = null;
        view_layout7.setOnClickListener(null);
        view_layout7 = null;
        view_layout8.setOnClickListener(null);
        view_layout8 = null;
    }
}
