/*
 * Overrides only getDefaultTitle; all other behaviour comes from SdkPageActivity unchanged.
 */
package com.brivivia.sdk.ui.activity;

/**
 * 自动返利详情
 */
public class SdkAutoRebateDetailActivity extends SdkPageActivity {

    @Override
    public String getDefaultTitle() {
        return "自动返利详情";
    }
}
