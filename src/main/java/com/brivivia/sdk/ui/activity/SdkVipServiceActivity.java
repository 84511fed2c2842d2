/*
 * SdkPageActivity page; this title is used when no title extra is given.
 */
package com.brivivia.sdk.ui.activity;

/**
 * 会员专属客服
 */
public class SdkVipServiceActivity extends SdkPageActivity {

    @Override
    public String getDefaultTitle() {
        return "会员专属客服";
    }
}
