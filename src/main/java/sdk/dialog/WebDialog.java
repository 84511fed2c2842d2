/*
 * Shows a web page inside the common dialog with its own title text, close button and WebView.
 * After the parent builds the frame and adds the web content, onCreate resizes the window, binds
 * the views, configures the WebView and loads the URL. loadUrl appends common query parameters for
 * two listed domains, and the WebView client sends http(s) navigations back through it. The page
 * title replaces the title text only when no explicit title was given.
 */
package sdk.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brivivia.sdk.common.utils.ResourceIds;

import base.UrlParamsHelper;
import utils.NetworkHelper;

public class WebDialog extends CommonDialog {

    /**
     * These fields hide the inherited title and titleView. The parent's own title therefore stays
     * unset, and its title bar is hidden in onCreate.
     */
    public String url;
    public String title;

    public ImageView closeButton;
    public TextView titleView;

    public WebView webView;

    public ProgressBar progressBar;

    public WebDialog(Context context,  String url, String title) {
        super(context);

        this.url = url;
        this.title = title;
    }

    @Override
    public View createContentView() {
        return View.inflate(context, ResourceIds.layout.dialogWebContent, null);
    }

    /**
     * Does not call super and uses this class's titleView, so it must only be called after
     * initViews has bound that view.
     */
    @Override
    public void setTitleText(String title) {
        this.title = title;
        titleView.setText(title);
    }

    public final void loadUrl(String url) {
        // Does nothing for an empty URL or before initViews has created the WebView; the stored
        // url is updated only when loading goes ahead.
        if (!TextUtils.isEmpty(url) && webView != null) {
            this.url = url;
            String loadUrl = url;
            // 指定域名的页面追加公共参数
            if (isHostOf(this.url, "game-portal.example") ||
                    isHostOf(this.url, "test-api.example".toLowerCase())) {
                // Passes whether the URL lacks a query string, so the builder can choose how to
                // join the parameters to it.
                loadUrl = this.url + UrlParamsHelper.buildQuery(!this.url.contains("?"), UrlParamsHelper.getCommonParams());
            }
            webView.loadUrl(loadUrl);
        }
    }

    /**
     * Returns false when the URL has no parseable host. Requiring a leading dot means that
     * m.game-portal.example matches, but xgame-portal.example does not.
     */
    private static boolean isHostOf(String url, String domain) {
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        host = host.toLowerCase();
        return host.equals(domain) || host.endsWith("." + domain);
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    public final void setupWebView() {
        webView.setWebChromeClient(new TitleChromeClient());
        webView.setWebViewClient(new UrlLoadClient());
        webView.setHorizontalScrollBarEnabled(false);

        WebSettings settings = webView.getSettings();
        settings.setTextZoom(80);
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("utf-8"); // 设置字符编码
        settings.setUseWideViewPort(true); // 支持viewport宽度设置
        settings.setLoadWithOverviewMode(true); // 设置加载进来的页面自适应手机屏幕
        // When offline, cached pages are preferred, so previously loaded content can still appear.
        if (NetworkHelper.isConnected()) {
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        // Safe browsing is turned off only on API 26 and above. AbstractMethodError is caught as
        // well, in case the installed WebView does not implement the method.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                settings.setSafeBrowsingEnabled(false);
            } catch (Exception e) {
                e.printStackTrace();
            } catch (AbstractMethodError e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back walks the page history; with no history it closes the dialog.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;

        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // This overrides the parent's width and wrap-content height. In landscape, 1920x1080
        // becomes 768x972 px; in portrait, 1080x1920 becomes 864x1152 px. Unlike the parent, a
        // square screen takes the portrait branch here.
        if (screenWidth > screenHeight) {
            layoutParams.width = (int) (screenWidth * 0.4);
            layoutParams.height = (int) (screenHeight * 0.9);
        } else {
            layoutParams.width = (int) (screenWidth * 0.8);
            layoutParams.height = (int) (screenHeight * 0.6);
        }
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);

        initViews();

        setTitleText(title);
    }

    /**
     * Separate from the parent's private initViews, which has already run inside super.onCreate.
     * Loading starts here, once the WebView is set up.
     */
    public final void initViews() {
        titleView = findViewById(ResourceIds.id.titleText);
        closeButton = findViewById(ResourceIds.id.closeButton);
        webView = findViewById(ResourceIds.id.webView);
        webView.setLayerType(View.LAYER_TYPE_NONE, null);

        titleView.setText(title);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setupWebView();
        loadUrl(url);
    }

    /**
     * http and https links go through loadUrl, so matching hosts get the common parameters;
     * returning true stops the WebView's own load. Other schemes return false and are left to the
     * WebView.
     */
    public class UrlLoadClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (!TextUtils.isEmpty(url) && (url.toLowerCase().startsWith("http") || url.toLowerCase().startsWith("https"))) {
                loadUrl(url);
                return true;
            }
            return false;
        }
    }

    /**
     * The page title is shown only when the dialog has no explicit title; otherwise the explicit
     * title is reapplied over it.
     */
    public class TitleChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);

            if (!TextUtils.isEmpty(title) && TextUtils.isEmpty(WebDialog.this.title)) {
                titleView.setText(title);
            } else {
                setTitleText(WebDialog.this.title);
            }
        }
    }
}
