/*
 * SdkPageActivity page; this title is used when no title extra is given.
 */
package com.brivivia.sdk.ui.activity;

/**
 * 小号出售
 */
public class SdkSellSubAccountActivity extends SdkPageActivity {

    @Override
    public String getDefaultTitle() {
        return "小号出售";
    }
}
