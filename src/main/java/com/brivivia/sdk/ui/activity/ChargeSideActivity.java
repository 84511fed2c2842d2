/*
 * Overrides only getDefaultTitle; all other behaviour comes from SdkPageActivity unchanged.
 */
package com.brivivia.sdk.ui.activity;

/**
 * 充值
 */
public class ChargeSideActivity extends SdkPageActivity {

    @Override
    public String getDefaultTitle() {
        return "充值";
    }
}
