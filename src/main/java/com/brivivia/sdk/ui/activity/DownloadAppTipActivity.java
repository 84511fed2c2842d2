/*
 * Gives SdkPageActivity a fixed default title and changes nothing else.
 */
package com.brivivia.sdk.ui.activity;

/**
 * 下载提示
 */
public class DownloadAppTipActivity extends SdkPageActivity {

    @Override
    public String getDefaultTitle() {
        return "下载提示";
    }
}
