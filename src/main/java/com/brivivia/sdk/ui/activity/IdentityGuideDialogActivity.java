/*
 * Gives SdkPageActivity a fixed default title and changes nothing else.
 */
package com.brivivia.sdk.ui.activity;

/**
 * 实名认证提示
 */
public class IdentityGuideDialogActivity extends SdkPageActivity {

    @Override
    public String getDefaultTitle() {
        return "实名认证提示";
    }
}
