/*
 * Overrides only getDefaultTitle; all other behaviour comes from SdkPageActivity unchanged.
 */
package com.brivivia.sdk.ui.activity;

/**
 * 我的礼包
 */
public class MyGiftListActivity extends SdkPageActivity {

    @Override
    public String getDefaultTitle() {
        return "我的礼包";
    }
}
