/*
 * Loads the web page at HttpRequest's base URL with page/vip_help appended, under a fixed default
 * title; the extras passed to showExtras are not read.
 */
package com.brivivia.android.ui2.vip;

import android.os.Bundle;

import com.brivivia.sdk.ui.activity.SdkPageActivity;

import http.HttpRequest;

/**
 * 会员帮助: the server's help page.
 */
public class VipHelpActivity extends SdkPageActivity {

    @Override
    public String getDefaultTitle() {
        return "会员帮助";
    }

    @Override
    public void showExtras(Bundle extras) {
        showWeb(HttpRequest.getBaseUrl() + "page/vip_help");
    }
}
