/*
 * Supplies SdkPageActivity a fixed default title; SdkApplyRebateActivity inherits it unchanged.
 */
package com.brivivia.sdk.ui.activity;

/**
 * 申请返利
 */
public class ApplyRebateActivity extends SdkPageActivity {

    @Override
    public String getDefaultTitle() {
        return "申请返利";
    }
}
