/*
 * SdkPageActivity page; this title is used when no title extra is given.
 */
package com.brivivia.sdk.ui.activity;

/**
 * 领券中心
 */
public class SdkCouponCenterActivity extends SdkPageActivity {

    @Override
    public String getDefaultTitle() {
        return "领券中心";
    }
}
