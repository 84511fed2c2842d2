/*
 * SdkPageActivity page; this title is used when no title extra is given.
 */
package com.brivivia.sdk.ui.activity;

/**
 * 游戏建议
 */
public class SdkGameSuggestionsActivity extends SdkPageActivity {

    @Override
    public String getDefaultTitle() {
        return "游戏建议";
    }
}
