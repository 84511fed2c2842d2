/*
 * SdkPageActivity page; this title is used when no title extra is given.
 */
package com.brivivia.sdk.ui.activity;

/**
 * 礼包
 */
public class SdkGiftListActivity extends SdkPageActivity {

    @Override
    public String getDefaultTitle() {
        return "礼包";
    }
}
