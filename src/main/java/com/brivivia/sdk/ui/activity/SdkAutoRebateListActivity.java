/*
 * Overrides only getDefaultTitle; all other behaviour comes from SdkPageActivity unchanged.
 */
package com.brivivia.sdk.ui.activity;

/**
 * 自动返利
 */
public class SdkAutoRebateListActivity extends SdkPageActivity {

    @Override
    public String getDefaultTitle() {
        return "自动返利";
    }
}
