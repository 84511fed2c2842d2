/*
 * SdkPageActivity page; this title is used when no title extra is given.
 */
package com.brivivia.sdk.ui.activity;

/**
 * 多开设置
 */
public class SdkMultipleClickSettingActivity extends SdkPageActivity {

    @Override
    public String getDefaultTitle() {
        return "多开设置";
    }
}
