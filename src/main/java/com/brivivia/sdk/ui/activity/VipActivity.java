package com.brivivia.sdk.ui.activity;

/**
 * 会员
 */
public class VipActivity extends SdkPageActivity {

    @Override
    public String getDefaultTitle() {
        return "会员";
    }
}
