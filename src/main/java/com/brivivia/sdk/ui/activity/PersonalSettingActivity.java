/*
 * Overrides only getDefaultTitle; all other behaviour comes from SdkPageActivity unchanged.
 */
package com.brivivia.sdk.ui.activity;

/**
 * 个人设置
 */
public class PersonalSettingActivity extends SdkPageActivity {

    @Override
    public String getDefaultTitle() {
        return "个人设置";
    }
}
