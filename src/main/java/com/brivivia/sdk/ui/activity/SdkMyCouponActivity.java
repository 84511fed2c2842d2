/*
 * SdkPageActivity page; this title is used when no title extra is given.
 */
package com.brivivia.sdk.ui.activity;

/**
 * 我的代金券
 */
public class SdkMyCouponActivity extends SdkPageActivity {

    @Override
    public String getDefaultTitle() {
        return "我的代金券";
    }
}
