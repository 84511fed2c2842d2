/*
 * Overrides only getDefaultTitle; all other behaviour comes from SdkPageActivity unchanged.
 */
package com.brivivia.sdk.ui.activity;

/**
 * 选择小号
 */
public class ChooseSubAccountActivity extends SdkPageActivity {

    @Override
    public String getDefaultTitle() {
        return "选择小号";
    }
}
