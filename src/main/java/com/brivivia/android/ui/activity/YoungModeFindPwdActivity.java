/*
 * Shows the teen-mode password recovery page by rendering the HTML text held in
 * AppConfig.youngModeFindPwdHtml in a WebView. A service button opens customer service and passes
 * this page as the source. initView applies the WebView settings before loading the content, so
 * the settings govern the first render.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.core.AppConfig;
import com.brivivia.android.common.helper.JumpHelper;
import com.brivivia.sdk.common.base.BaseTitleActivity;

import presenter.OpenPresenter;

/**
 * 找回青少年模式密码界面
 */
public class YoungModeFindPwdActivity extends BaseTitleActivity {

    @BindView(R.id.view_webview)
    public WebView mViewWebview;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("找回青少年模式密码");
        initView();
    }

    public final void initView() {
        initWebView();
        // When the configured HTML is empty or null, the WebView is left blank.
        if(!TextUtils.isEmpty(AppConfig.youngModeFindPwdHtml)) {
            // loadData takes the markup itself, not a URL; the mime type declares UTF-8, and a
            // null encoding means the data is not base64.
            mViewWebview.loadData(AppConfig.youngModeFindPwdHtml, "text/html; charset=UTF-8", null);
        }
    }

    public final void initWebView() {
        mViewWebview.setHorizontalScrollBarEnabled(false);
        WebSettings webSettings = mViewWebview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Pins text zoom at 100 percent for this page.
        webSettings.setTextZoom(100);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadsImagesAutomatically(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_young_mode_find_pwd;
    }

    @OnClick({R.id.btn_service})
    public void onViewClicked(View view) {
        if(view.getId() == R.id.btn_service) {
            JumpHelper.jumpToCustomerService(getPageSource());
        }
    }

    @Override
    public OpenPresenter createPresenter() {
        return null;
    }
}
