/*
 * Gives SdkPageActivity a fixed default title and changes nothing else.
 */
package com.brivivia.sdk.ui.activity;

/**
 * 礼包详情
 */
public class SdkBagDetailActivity extends SdkPageActivity {

    @Override
    public String getDefaultTitle() {
        return "礼包详情";
    }
}
