/*
 * setDatas clears the existing rows and inflates the coupon row layout once per coupon, filling
 * its four text fields from the CouponInfo getters, with a "¥" prefix on the amount. pageSource is
 * kept through setPageSource.
 */
package com.brivivia.android.ui.widget.container;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.sdk.common.entity.CouponInfo;

import java.util.List;

/**
 * Vertical list of coupons, one row each: amount, condition, title and validity.
 */
public class CouponListVView extends LinearLayout {

    public String pageSource;

    public CouponListVView(Context context) {
        this(context, null);
    }

    public CouponListVView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setDatas(List<CouponInfo> coupons) {
        removeAllViews();
        // A null list leaves the view empty.
        if (coupons == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (CouponInfo coupon : coupons) {
            // Inflating with this as parent but not attached gives the row LinearLayout params
            // from its XML; addView then attaches it.
            View row = inflater.inflate(R.layout.app_item_coupon_list_v, this, false);
            ((TextView) row.findViewById(R.id.tv_coupon_money)).setText("¥" + coupon.getMoney());
            ((TextView) row.findViewById(R.id.tv_coupon_condition)).setText(coupon.getCondition());
            ((TextView) row.findViewById(R.id.tv_coupon_title)).setText(coupon.getTitle());
            ((TextView) row.findViewById(R.id.tv_coupon_validity)).setText(coupon.getValidity());
            addView(row);
        }
    }

    public void setPageSource(String pageSource) {
        this.pageSource = pageSource;
    }
}
