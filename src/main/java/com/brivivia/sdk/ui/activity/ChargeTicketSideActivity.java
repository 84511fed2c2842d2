/*
 * Gives SdkPageActivity a fixed default title and changes nothing else.
 */
package com.brivivia.sdk.ui.activity;

/**
 * 代金券充值
 */
public class ChargeTicketSideActivity extends SdkPageActivity {

    @Override
    public String getDefaultTitle() {
        return "代金券充值";
    }
}
