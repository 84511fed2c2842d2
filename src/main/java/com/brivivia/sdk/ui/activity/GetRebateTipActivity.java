/*
 * Gives SdkPageActivity a fixed default title and changes nothing else.
 */
package com.brivivia.sdk.ui.activity;

/**
 * 返利提示
 */
public class GetRebateTipActivity extends SdkPageActivity {

    @Override
    public String getDefaultTitle() {
        return "返利提示";
    }
}
