/*
 * Overrides only getDefaultTitle with a fixed string; ChargeHistorySideActivity inherits it.
 */
package com.brivivia.sdk.ui.activity;

/**
 * 充值记录
 */
public class ChargeHistoryActivity extends SdkPageActivity {

    @Override
    public String getDefaultTitle() {
        return "充值记录";
    }
}
