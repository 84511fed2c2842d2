/*
 * onCreate binds the views of sdk_simple_page, sets the bar title from getPageTitle, then passes
 * the intent's extras to showExtras. showExtras sends each extra to showImage, showWeb or a
 * collected text block that showText displays. Subclasses mostly override getDefaultTitle, which
 * getPageTitle falls back to. The view fields are set only in onCreate, so the show methods must
 * not run before it. Back presses step through the web view's history before the base class
 * handles them.
 */
package com.brivivia.sdk.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.util.Arrays;
import java.util.List;

import mvp.BasePresenter;

/**
 * The plain SDK page: its title (the opener's title extra, else the page's name) and what the
 * opener's extras carry - an image extra as the image, a link extra in a web view, the others as
 * text lines. The pages PageJumper opens by class are its subclasses.
 */
public class SdkPageActivity extends BaseTitleActivity<BasePresenter> {

    /**
     * Checked in this order: the first non-empty one wins. These keys are also never shown as text
     * lines.
     */
    public static final List<String> TITLE_KEYS = Arrays.asList("title", "INTENT_TITLE", "KEY_TITLE", "key_title");

    public ImageView imageView;

    public TextView textView;

    public WebView webView;

    public Button actionButton;

    @Override
    public int getLayoutId() {
        return R.layout.sdk_simple_page;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imageView = findViewById(R.id.iv_page_image);
        textView = findViewById(R.id.tv_page_text);
        webView = findViewById(R.id.web_page);
        actionButton = findViewById(R.id.btn_page_action);
        setTitleText(getPageTitle());
        // An activity started without extras returns null here. The empty bundle then hides the
        // text view and shows nothing else.
        showExtras(getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras());
    }

    /**
     * The name shown when the opener gives no title.
     */
    public String getDefaultTitle() {
        return "";
    }

    public String getPageTitle() {
        // An empty title is skipped. For example, "title" = "" and "KEY_TITLE" = "A" gives "A".
        // Only when all four keys are empty or absent is the default used.
        for (String key : TITLE_KEYS) {
            String title = getIntent().getStringExtra(key);
            if (!TextUtils.isEmpty(title)) {
                return title;
            }
        }
        return getDefaultTitle();
    }

    public void showExtras(Bundle extras) {
        StringBuilder text = new StringBuilder();
        for (String key : extras.keySet()) {
            Object value = extras.get(key);
            if (value == null || TITLE_KEYS.contains(key)) {
                continue;
            }
            String lower = key.toLowerCase();
            if (value instanceof String && (lower.contains("image") || lower.contains("img"))) {
                showImage((String) value);
            } else if (value instanceof String && lower.endsWith("url") && ((String) value).startsWith("http")) {
                showWeb((String) value);
            } else {
                text.append(key).append("：").append(describe(value)).append('\n');
            }
        }
        // The trim drops the last newline. An empty result hides the text view.
        showText(text.toString().trim());
    }

    /**
     * Strings, numbers and booleans are shown as-is. Other values are serialised as JSON, with
     * toString as the fallback if Gson throws.
     */
    public static String describe(Object value) {
        if (value instanceof String || value instanceof Number || value instanceof Boolean) {
            return String.valueOf(value);
        }
        try {
            return new Gson().toJson(value);
        } catch (Exception e) {
            return String.valueOf(value);
        }
    }

    public void showText(CharSequence text) {
        textView.setText(text);
        textView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    public void showImage(String path) {
        // An empty path leaves the image view's visibility unchanged.
        if (!TextUtils.isEmpty(path)) {
            imageView.setVisibility(View.VISIBLE);
            Glide.with(this).load(path).into(imageView);
        }
    }

    /**
     * Loads the link in the page's web view; a page title fills an empty bar title.
     */
    public void showWeb(String url) {
        webView.setVisibility(View.VISIBLE);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Only fills the bar when neither a title extra nor getDefaultTitle gave a title,
                // so an explicit title is never replaced.
                if (titleView != null && TextUtils.isEmpty(titleView.getText())) {
                    setTitleText(title);
                }
            }
        });
        webView.loadUrl(url);
    }

    @Override
    public void handleBack() {
        // Back first walks the web page history; it leaves the activity only when there is no web
        // history left.
        if (webView != null && webView.getVisibility() == View.VISIBLE && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.handleBack();
        }
    }
}
