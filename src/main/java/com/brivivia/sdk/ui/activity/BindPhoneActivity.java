/*
 * Overrides only getDefaultTitle with a fixed string; SdkBindPhoneActivity inherits it.
 */
package com.brivivia.sdk.ui.activity;

/**
 * 绑定手机
 */
public class BindPhoneActivity extends SdkPageActivity {

    @Override
    public String getDefaultTitle() {
        return "绑定手机";
    }
}
