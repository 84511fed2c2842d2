/*
 * Gives SdkPageActivity a fixed default title and changes nothing else.
 */
package com.brivivia.sdk.ui.activity;

/**
 * 换绑手机
 */
public class ReBindPhoneActivity extends SdkPageActivity {

    @Override
    public String getDefaultTitle() {
        return "换绑手机";
    }
}
