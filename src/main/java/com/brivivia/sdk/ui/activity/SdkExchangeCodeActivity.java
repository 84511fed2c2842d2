/*
 * SdkPageActivity page; this title is used when no title extra is given.
 */
package com.brivivia.sdk.ui.activity;

/**
 * 兑换码
 */
public class SdkExchangeCodeActivity extends SdkPageActivity {

    @Override
    public String getDefaultTitle() {
        return "兑换码";
    }
}
