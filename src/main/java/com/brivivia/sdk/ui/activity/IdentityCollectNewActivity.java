/*
 * Overrides only getDefaultTitle; all other behaviour comes from SdkPageActivity unchanged.
 */
package com.brivivia.sdk.ui.activity;

/**
 * 实名认证
 */
public class IdentityCollectNewActivity extends SdkPageActivity {

    @Override
    public String getDefaultTitle() {
        return "实名认证";
    }
}
