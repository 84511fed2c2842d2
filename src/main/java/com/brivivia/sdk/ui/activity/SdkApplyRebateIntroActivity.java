/*
 * Gives SdkPageActivity a fixed default title and changes nothing else.
 */
package com.brivivia.sdk.ui.activity;

/**
 * 返利说明
 */
public class SdkApplyRebateIntroActivity extends SdkPageActivity {

    @Override
    public String getDefaultTitle() {
        return "返利说明";
    }
}
