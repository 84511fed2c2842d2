/*
 * SdkPageActivity page; this title is used when no title extra is given.
 */
package com.brivivia.sdk.ui.activity;

/**
 * 礼包领取记录
 */
public class SdkGiftHistoryActivity extends SdkPageActivity {

    @Override
    public String getDefaultTitle() {
        return "礼包领取记录";
    }
}
