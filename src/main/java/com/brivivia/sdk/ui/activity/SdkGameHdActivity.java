/*
 * SdkPageActivity page; this title is used when no title extra is given.
 */
package com.brivivia.sdk.ui.activity;

/**
 * 游戏活动
 */
public class SdkGameHdActivity extends SdkPageActivity {

    @Override
    public String getDefaultTitle() {
        return "游戏活动";
    }
}
