/*
 * Overrides only getDefaultTitle; all other behaviour comes from SdkPageActivity unchanged.
 */
package com.brivivia.sdk.ui.activity;

/**
 * 返利申请详情
 */
public class SdkApplyDetailActivity extends SdkPageActivity {

    @Override
    public String getDefaultTitle() {
        return "返利申请详情";
    }
}
