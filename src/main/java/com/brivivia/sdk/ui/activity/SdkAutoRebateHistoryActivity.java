/*
 * Gives SdkPageActivity a fixed default title and changes nothing else.
 */
package com.brivivia.sdk.ui.activity;

/**
 * 自动返利记录
 */
public class SdkAutoRebateHistoryActivity extends SdkPageActivity {

    @Override
    public String getDefaultTitle() {
        return "自动返利记录";
    }
}
