/*
 * SdkPageActivity page; this title is used when no title extra is given.
 */
package com.brivivia.sdk.ui.activity;

/**
 * 返利
 */
public class SdkRebateMainActivity extends SdkPageActivity {

    @Override
    public String getDefaultTitle() {
        return "返利";
    }
}
