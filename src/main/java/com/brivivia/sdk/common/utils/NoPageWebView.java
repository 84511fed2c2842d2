/*
 * Every link is handled on the main thread through MainThreadHandler. A non-http link goes
 * straight to an ACTION_VIEW intent; an http(s) link loads in one static WebView that is built on
 * first use and never shown. Its client lets http(s) navigation go on and hands any other scheme
 * to openScheme. A start failure is only logged.
 */
package com.brivivia.sdk.common.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.config.AppContext;
import core.MainThreadHandler;
import log.Logger;

/**
 * Loads a link without showing a page (an off-screen WebView), so that a link which redirects
 * to an app scheme (such as weixin://) starts that app. A non-http link starts its app at once.
 */
public class NoPageWebView {

    private static final String TAG = "NoPageWebView";

    /**
     * One WebView, built from the app context and reused by every call.
     */
    @SuppressLint("StaticFieldLeak")
    private static WebView webView;

    public static void loadUrl(final String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        MainThreadHandler.runOnMain(() -> {
            Context context = AppContext.getContext();
            if (context == null) {
                return;
            }
            if (!isHttp(url)) {
                openScheme(context, url);
                return;
            }
            if (webView == null) {
                webView = new WebView(context);
                webView.getSettings().setJavaScriptEnabled(true);
                webView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String link) {
                        // Returning false lets the WebView follow the http(s) link itself.
                        if (isHttp(link)) {
                            return false;
                        }
                        openScheme(view.getContext(), link);
                        return true;
                    }
                });
            }
            webView.loadUrl(url);
        });
    }

    private static boolean isHttp(String url) {
        String lower = url.toLowerCase();
        return lower.startsWith("http://") || lower.startsWith("https://");
    }

    private static void openScheme(Context context, String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // NEW_TASK is needed because the context may not be an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            Logger.d(TAG, "no app for " + url + ": " + e);
        }
    }
}
