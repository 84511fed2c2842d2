/*
 * SdkPageActivity page; this title is used when no title extra is given.
 */
package com.brivivia.sdk.ui.activity;

/**
 * 小号管理
 */
public class SdkSubAccountActivity extends SdkPageActivity {

    @Override
    public String getDefaultTitle() {
        return "小号管理";
    }
}
