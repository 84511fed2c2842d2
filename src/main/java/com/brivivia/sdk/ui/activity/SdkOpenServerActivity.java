/*
 * SdkPageActivity page; this title is used when no title extra is given.
 */
package com.brivivia.sdk.ui.activity;

/**
 * 开服表
 */
public class SdkOpenServerActivity extends SdkPageActivity {

    @Override
    public String getDefaultTitle() {
        return "开服表";
    }
}
