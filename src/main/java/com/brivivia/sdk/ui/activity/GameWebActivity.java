/*
 * showExtras turns the extras into one web page load, or into an error text when no URL is given.
 */
package com.brivivia.sdk.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;

import base.UrlParamsHelper;

/**
 * 网页: web_url in the page, with the common parameters appended when
 * need_append_common_params asks for them.
 */
public class GameWebActivity extends SdkPageActivity {

    public static final String KEY_WEB_URL = "web_url";
    public static final String KEY_APPEND_PARAMS = "need_append_common_params";

    @Override
    public void showExtras(Bundle extras) {
        String url = extras.getString(KEY_WEB_URL);
        if (TextUtils.isEmpty(url)) {
            showText("链接为空");
            return;
        }
        if (extras.getBoolean(KEY_APPEND_PARAMS)) {
            // The first argument is true only when the URL has no "?" yet, for example true for
            // "page" and false for "page?a=1".
            url = url + UrlParamsHelper.buildQuery(!url.contains("?"), UrlParamsHelper.getCommonParams());
        }
        showWeb(url);
    }
}
